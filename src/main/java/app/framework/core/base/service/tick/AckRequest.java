package app.framework.core.base.service.tick;

import app.framework.core.base.service.ServiceManager;
import app.framework.core.base.service.id.UniqueId;

/**
 * A registrable service: it has a unique id and is initialised on register, destroyed on
 * unregister.
 */
public interface AckRequest extends ServiceManager {

    UniqueId getUniqueId();
}
