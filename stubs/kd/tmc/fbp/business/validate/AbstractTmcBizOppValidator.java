// Stand-in for the host platform's base class of operation validators: keeps the error messages.
package kd.tmc.fbp.business.validate;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.ExtendedDataEntity;
import kd.bos.exception.KDBizException;

public abstract class AbstractTmcBizOppValidator {

	private final List<String> errorMessages = new ArrayList<>();

	public abstract List<String> getSelector();

	public abstract void validate(ExtendedDataEntity[] extendedDataEntities) throws KDBizException;

	public void addErrorMessage(ExtendedDataEntity extendedDataEntity, String message) {
		// The entity is ignored and only the text is kept. The same list is returned each time, so
		// messages accumulate across calls.
		errorMessages.add(message);
	}

	public List<String> getErrorMessages() {
		return errorMessages;
	}
}
