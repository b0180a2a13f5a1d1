// Stand-in for the host platform's KDException: an unchecked error of an operation.
package kd.bos.exception;

public class KDException extends RuntimeException {
}
