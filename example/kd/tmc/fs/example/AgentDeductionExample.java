// Example that plays the host's part: runs one operation's plug-in on a bill built from the arguments.
package kd.tmc.fs.example;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fs.business.opservice.deduction.AgentDeductionSubmitSettlementService;
import kd.tmc.fs.business.opservice.deduction.AgentDeductionUnAuditService;
import kd.tmc.fs.business.validator.deduction.AgentDeductionSaveValidator;
import kd.tmc.fs.business.validator.deduction.AgentDeductionSubmitValidator;

public class AgentDeductionExample {

	/**
	 * args[0] picks the operation, args[1] is the receive total and args[2] the bill reason, and
	 * each later argument is one row as payamount/paystatus/returncomment. A non-numeric amount
	 * makes new BigDecimal throw NumberFormatException.
	 */
	public static void main(String[] args) {
		// Too few arguments or an unknown operation prints usage and exits with status 1, so the
		// switch's default branch only ever sees "unaudit".
		if (args.length < 3 || !List.of("save", "submit", "submitsettlement", "unaudit").contains(args[0])) {
			System.err.println("usage: AgentDeductionExample save|submit|submitsettlement|unaudit"
					+ " <receiveamount> <reason> <payamount/paystatus/returncomment>...");
			System.exit(1);
		}
		DynamicObject bill = new DynamicObject();
		bill.set("receiveamount", new BigDecimal(args[1]));
		setIfFilled(bill, "reason", args[2]);
		DynamicObjectCollection rows = new DynamicObjectCollection();
		for (int i = 3; i < args.length; i++) {
			// The limit of 3 keeps further slashes inside the comment, and copyOf pads missing
			// parts with null. For example "60" gives ["60", null, null] and "60//x" gives ["60",
			// "", "x"].
			String[] parts = Arrays.copyOf(args[i].split("/", 3), 3);
			DynamicObject row = new DynamicObject();
			// An empty first part, as in "/returned", builds a row with no pay amount.
			if (!parts[0].isEmpty()) {
				row.set("payamount", new BigDecimal(parts[0]));
			}
			setIfFilled(row, "paystatus", parts[1]);
			setIfFilled(row, "returncomment", parts[2]);
			rows.add(row);
		}
		// The collection is set even with no row arguments, so run always finds a list to iterate.
		bill.set("entryentity", rows);
		switch (args[0]) {
		case "save" -> check(new AgentDeductionSaveValidator(), bill);
		case "submit" -> check(new AgentDeductionSubmitValidator(), bill);
		case "submitsettlement" -> run(new AgentDeductionSubmitSettlementService(), bill);
		default -> run(new AgentDeductionUnAuditService(), bill);
		}
	}

	/** An empty or missing argument leaves the field unset. */
	private static void setIfFilled(DynamicObject object, String name, String value) {
		if (value != null && !value.isEmpty()) {
			object.set(name, value);
		}
	}

	/**
	 * Prints each collected message on its own line, or "no errors" when the list is empty.
	 */
	private static void check(AbstractTmcBizOppValidator validator, DynamicObject bill) {
		validator.validate(new ExtendedDataEntity[] { new ExtendedDataEntity(bill) });
		List<String> messages = validator.getErrorMessages();
		System.out.println(messages.isEmpty() ? "no errors" : String.join(System.lineSeparator(), messages));
	}

	/**
	 * process works on this same bill object, so the fields printed afterwards show what the
	 * service changed; unset fields print as null and rows are numbered from 1.
	 */
	private static void run(AbstractTmcBizOppService service, DynamicObject bill) {
		service.process(new DynamicObject[] { bill });
		System.out.println("issubmit=" + bill.get("issubmit") + " reason=" + bill.get("reason"));
		DynamicObjectCollection rows = bill.getDynamicObjectCollection("entryentity");
		for (int i = 0; i < rows.size(); i++) {
			System.out.println("row " + (i + 1) + ": paystatus=" + rows.get(i).get("paystatus")
					+ " returncomment=" + rows.get(i).get("returncomment"));
		}
	}
}
