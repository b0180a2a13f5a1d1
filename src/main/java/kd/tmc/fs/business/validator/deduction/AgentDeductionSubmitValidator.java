/*
 * Applies, at submit, the same two checks as the save validator: a zero received total and any
 * entry row with a missing or zero pay amount each add an error message. The messages use resource
 * keys of their own. Every bill in the batch is checked, and errors are recorded rather than
 * thrown.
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
 * @description: 代扣代缴提交校验器
 */
public class AgentDeductionSubmitValidator extends AbstractTmcBizOppValidator {
    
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
            //收款总金额=0时提示
            DynamicObject dataEntity = extendedDataEntity.getDataEntity();
            // Because compareTo ignores scale, 0.00 counts as zero here too.
            if (dataEntity.getBigDecimal("receiveamount").compareTo(BigDecimal.ZERO) == 0) {
                this.addErrorMessage(extendedDataEntity,
                        ResManager.loadKDString("收款总金额不能为0，请至少维护一条扣款明细。", "AgentDeductionSubmitValidator_0",
                                "tmc-fs-business"));
            }
            //付款金额=0时提示
            DynamicObjectCollection entryEntity = dataEntity.getDynamicObjectCollection("entryentity");
            // A bill with no rows passes this loop untouched and is only stopped if its received
            // total is zero. Every failing row adds another copy of the same message.
            for (DynamicObject row : entryEntity) {
                if (Objects.isNull(row.get("payamount")) || row.getBigDecimal("payamount").compareTo(BigDecimal.ZERO)
                        == 0) {
                    this.addErrorMessage(extendedDataEntity,
                            ResManager.loadKDString("付款金额不能为0。", "AgentDeductionSubmitValidator_1",
                                    "tmc-fs-business"));
                }
            }
        }
        
    }
}
