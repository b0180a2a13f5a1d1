/*
 * Blocks saving an agent deduction bill whose received total is zero, or whose entry rows have a
 * missing or zero pay amount. Errors are collected per bill through addErrorMessage rather than
 * thrown, so one bill can carry both kinds of message.
 */
package kd.tmc.fs.business.validator.deduction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.exception.KDBizException;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * @description: 代扣代缴保存操作校验器
 */
public class AgentDeductionSaveValidator extends AbstractTmcBizOppValidator {

	@Override
	public List<String> getSelector() {
		List<String> selector = new ArrayList<>();
		selector.add("receiveamount");
		selector.add("payamount");
		return selector;
	}

	@Override
	public void validate(ExtendedDataEntity[] extendedDataEntities) throws KDBizException {
		for (ExtendedDataEntity extendedDataEntity : extendedDataEntities) {
			DynamicObject dataEntity = extendedDataEntity.getDataEntity();
			//收款总金额=0时提示
			if (dataEntity.getBigDecimal("receiveamount").compareTo(BigDecimal.ZERO) == 0) {
				// compareTo ignores scale, so a stored total of 0.00 is rejected just like 0.
				this.addErrorMessage(extendedDataEntity,
						ResManager.loadKDString("收款总金额不能为0，请至少维护一条扣款明细。", "AgentDeductionSaveValidator_0",
								"tmc-fs-business"));
			}
			//付款金额=0时提示
			DynamicObjectCollection entryEntity = dataEntity.getDynamicObjectCollection("entryentity");
			for (DynamicObject row : entryEntity) {
				// The null check short-circuits before compareTo is reached. Each failing row adds
				// its own copy of the message, so three zero rows give three identical errors.
				if (Objects.isNull(row.get("payamount")) || row.getBigDecimal("payamount").compareTo(BigDecimal.ZERO)
						== 0) {
					this.addErrorMessage(extendedDataEntity,
							ResManager.loadKDString("付款金额不能为0。", "AgentDeductionSaveValidator_1",
									"tmc-fs-business"));
				}
			}
		}
	}

}
