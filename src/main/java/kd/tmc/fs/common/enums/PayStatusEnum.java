/*
 * Payment status codes; WAIT stores "wait", read through getValue.
 */
package kd.tmc.fs.common.enums;

/**
 * @description: 付款状态
 */
public enum PayStatusEnum {

	WAIT("wait");

	private final String value;

	PayStatusEnum(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
