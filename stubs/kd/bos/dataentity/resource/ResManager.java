// Stand-in for the host platform's ResManager: no language packs here, so it gives back the text.
package kd.bos.dataentity.resource;

public class ResManager {

	public static String loadKDString(String text, String resourceId, String project) {
		// The resource id and project are ignored. The host looks up a translated string.
		return text;
	}
}
