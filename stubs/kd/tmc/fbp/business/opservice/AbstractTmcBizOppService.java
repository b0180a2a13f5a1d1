// Stand-in for the host platform's base class of operation services: the host calls process.
package kd.tmc.fbp.business.opservice;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDException;

public abstract class AbstractTmcBizOppService {

	public abstract List<String> getSelector();

	public abstract void process(DynamicObject[] dynamicObjects) throws KDException;
}
