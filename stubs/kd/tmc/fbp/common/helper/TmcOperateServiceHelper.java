// Stand-in for the host platform's TmcOperateServiceHelper: no operation engine here, so it answers success.
package kd.tmc.fbp.common.helper;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;

public class TmcOperateServiceHelper {

	public static OperationResult execOperate(String operationKey, String entityNumber,
			DynamicObject[] dataEntities, OperateOption option) {
		// Answers success for any operation without running it, whereas the host runs the named
		// operation.
		return new OperationResult(true);
	}
}
