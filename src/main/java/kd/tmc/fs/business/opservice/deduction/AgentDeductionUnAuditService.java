/*
 * Prepares agent deduction bills for unaudit. It clears each bill's reason and puts every entry
 * row back to the waiting pay status with its return comment cleared. Unlike the settlement
 * submit, it runs no other operation first, so the reset is unconditional.
 */
package kd.tmc.fs.business.opservice.deduction;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.exception.KDException;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;
import kd.tmc.fs.common.enums.PayStatusEnum;

/**
 * @description: 代扣代缴反审核操作服务
 */
public class AgentDeductionUnAuditService extends AbstractTmcBizOppService {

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
		for (DynamicObject dynamicObject : dynamicObjects) {
			dynamicObject.set("reason", null);
			DynamicObjectCollection entry = dynamicObject.getDynamicObjectCollection("entryentity");
			// A bill with an empty entry collection only has its reason cleared.
			for (DynamicObject row : entry) {
				row.set("paystatus", PayStatusEnum.WAIT.getValue());
				row.set("returncomment", null);
			}
		}
	}
}
