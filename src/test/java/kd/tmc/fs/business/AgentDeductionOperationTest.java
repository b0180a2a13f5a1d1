/*
 * Tests the save and submit validators and the submit-settlement and unaudit services on in-memory
 * bills made by bill(). The validator tests run each validator through validate() and compare the
 * messages it collects, in order. The service tests call process and then check the bill's fields.
 * One test swaps TmcOperateServiceHelper.execOperate for a static mock that fails; the other tests
 * use the helper's success answer.
 */
package kd.tmc.fs.business;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.mockito.MockedStatic;
import org.mockito.Mockito;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.operate.result.OperationResult;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.common.helper.TmcOperateServiceHelper;
import kd.tmc.fs.business.opservice.deduction.AgentDeductionSubmitSettlementService;
import kd.tmc.fs.business.opservice.deduction.AgentDeductionUnAuditService;
import kd.tmc.fs.business.validator.deduction.AgentDeductionSaveValidator;
import kd.tmc.fs.business.validator.deduction.AgentDeductionSubmitValidator;
import kd.tmc.fs.common.enums.PayStatusEnum;

class AgentDeductionOperationTest {

	/**
	 * Expected message texts, compared exactly and in order.
	 */
	private static final String RECEIVE_ZERO = "收款总金额不能为0，请至少维护一条扣款明细。";
	private static final String PAY_ZERO = "付款金额不能为0。";

	/** A bill whose rows are returned with a comment; a null pay amount leaves the row's unset. */
	private static DynamicObject bill(String receiveAmount, String... payAmounts) {
		DynamicObject bill = new DynamicObject();
		bill.set("receiveamount", new BigDecimal(receiveAmount));
		bill.set("reason", "bank returned");
		DynamicObjectCollection rows = new DynamicObjectCollection();
		for (String payAmount : payAmounts) {
			DynamicObject row = new DynamicObject();
			if (payAmount != null) {
				row.set("payamount", new BigDecimal(payAmount));
			}
			// Every row starts with paystatus "returned" and comment "account closed", and the
			// bill with reason "bank returned", so a reset field can be told from an untouched
			// one.
			row.set("paystatus", "returned");
			row.set("returncomment", "account closed");
			rows.add(row);
		}
		bill.set("entryentity", rows);
		return bill;
	}

	/**
	 * Messages pile up in the validator's own list, so each call passes a fresh validator to keep
	 * earlier runs out of the result.
	 */
	private static List<String> validate(AbstractTmcBizOppValidator validator, DynamicObject bill) {
		validator.validate(new ExtendedDataEntity[] { new ExtendedDataEntity(bill) });
		return validator.getErrorMessages();
	}

	/**
	 * After a reset, reason must be cleared, every row's paystatus must be WAIT's value and its
	 * returncomment must be cleared.
	 */
	private static void assertReset(DynamicObject bill) {
		assertNull(bill.get("reason"));
		for (DynamicObject row : bill.getDynamicObjectCollection("entryentity")) {
			assertEquals(PayStatusEnum.WAIT.getValue(), row.get("paystatus"));
			assertNull(row.get("returncomment"));
		}
	}

	@Test
	void saveRejectsZeroReceiveTotalAndEachZeroOrUnsetPayAmount() {
		// For bill("0", null, "0", "50"), the zero receive total gives RECEIVE_ZERO, the unset and
		// zero rows give one PAY_ZERO each and the 50 row gives none, so three messages in that
		// order.
		assertEquals(List.of(RECEIVE_ZERO, PAY_ZERO, PAY_ZERO),
				validate(new AgentDeductionSaveValidator(), bill("0", null, "0", "50")));
		assertEquals(List.of(), validate(new AgentDeductionSaveValidator(), bill("100", "60", "40")));
	}

	@Test
	void submitRejectsZeroReceiveTotalAndEachZeroOrUnsetPayAmount() {
		assertEquals(List.of(RECEIVE_ZERO, PAY_ZERO, PAY_ZERO),
				validate(new AgentDeductionSubmitValidator(), bill("0", null, "0", "50")));
	}

	@Test
	void submitSettlementResetsTheBillWhenPushAndSaveSucceeds() {
		DynamicObject bill = bill("100", "60", "40");
		new AgentDeductionSubmitSettlementService().process(new DynamicObject[] { bill });
		// The expected value is the Character '1', and assertEquals compares with equals, so a
		// String "1" would not match.
		assertEquals('1', bill.get("issubmit"));
		assertReset(bill);
	}

	@Test
	void submitSettlementLeavesTheBillWhenPushAndSaveFails() {
		DynamicObject bill = bill("100", "60", "40");
		// The mock answers false only for "pushandsave" on "fs_agentdeduction". Try-with-resources
		// closes it, so later tests get the helper's success answer again.
		try (MockedStatic<TmcOperateServiceHelper> helper = Mockito.mockStatic(TmcOperateServiceHelper.class)) {
			helper.when(() -> TmcOperateServiceHelper.execOperate(eq("pushandsave"), eq("fs_agentdeduction"), any(), any()))
					.thenReturn(new OperationResult(false));
			new AgentDeductionSubmitSettlementService().process(new DynamicObject[] { bill });
		}
		// On failure nothing may be written: issubmit stays unset and the reason and row fields
		// keep the values from bill().
		assertNull(bill.get("issubmit"));
		assertEquals("bank returned", bill.get("reason"));
		for (DynamicObject row : bill.getDynamicObjectCollection("entryentity")) {
			assertEquals("returned", row.get("paystatus"));
			assertEquals("account closed", row.get("returncomment"));
		}
	}

	@Test
	void unauditResetsTheBill() {
		DynamicObject bill = bill("100", "60", "40");
		new AgentDeductionUnAuditService().process(new DynamicObject[] { bill });
		assertReset(bill);
	}
}
