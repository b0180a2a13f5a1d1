// Stand-in for the host platform's OperateOption: the options of an operation; none are set here.
package kd.bos.dataentity;

/**
 * Unlike the host class, this one has no options to set or read.
 */
public class OperateOption {

	public static OperateOption create() {
		return new OperateOption();
	}
}
