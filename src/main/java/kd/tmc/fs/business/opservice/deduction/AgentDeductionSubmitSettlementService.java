/*
 * Runs the platform's pushandsave operation on the selected agent deduction bills. Only when that
 * operation reports success does it mark each bill as submitted, clear its reason, and reset every
 * entry row to the waiting pay status with no return comment. getSelector names the fields that
 * process then writes.
 */
package kd.tmc.fs.business.opservice.deduction;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.KDException;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;
import kd.tmc.fbp.common.helper.TmcOperateServiceHelper;
import kd.tmc.fs.common.enums.PayStatusEnum;

/**
 * @description: 代扣代缴发起结算操作服务
 */
public class AgentDeductionSubmitSettlementService extends AbstractTmcBizOppService {

	/**
	 * Written into issubmit as the character '1', not as a Boolean.
	 */
	private static final Character TRUE = '1';

	@Override
	public List<String> getSelector() {
		List<String> selector = new ArrayList<>();
		selector.add("entryentity");
		selector.add("paystatus");
		selector.add("returncomment");
		selector.add("reason");
		return selector;
	}

	@Override
	public void process(DynamicObject[] dynamicObjects) throws KDException {
		//提交结算操作
		OperationResult result = TmcOperateServiceHelper.execOperate("pushandsave", "fs_agentdeduction",
				dynamicObjects, OperateOption.create());
		// If the push fails, no field is touched, so each bill keeps its earlier status, reason
		// and return comments.
		if (result.isSuccess()) {
			for (DynamicObject dynamicObject : dynamicObjects) {
				dynamicObject.set("issubmit", TRUE);
				dynamicObject.set("reason", null);
				DynamicObjectCollection entry = dynamicObject.getDynamicObjectCollection("entryentity");
				for (DynamicObject row : entry) {
					// Every row goes back to waiting, whatever pay status it held before.
					row.set("paystatus", PayStatusEnum.WAIT.getValue());
					row.set("returncomment", null);
				}
			}
		}
	}
}
