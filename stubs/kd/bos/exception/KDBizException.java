// Stand-in for the host platform's KDBizException: an unchecked business error.
package kd.bos.exception;

/**
 * Carries no message or error code, unlike the host class.
 */
public class KDBizException extends KDException {
}
