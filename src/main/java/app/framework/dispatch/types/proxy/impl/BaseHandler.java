/*
 * Adapts a Target to the Invoker interface: invoke forwards arguments straight to the target,
 * while call routes through Proxies.dispatch and rethrows any failure unchanged.
 */
package app.framework.dispatch.types.proxy.impl;

import app.framework.dispatch.types.Args;
import app.framework.dispatch.types.InvokeException;
import app.framework.dispatch.types.Mode;
import app.framework.dispatch.types.Target;
import app.framework.dispatch.types.proxy.Invoker;
import app.framework.dispatch.types.proxy.Proxies;
import java.io.Serializable;

public class BaseHandler implements Invoker, Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Fixed at construction; every invoke delegates to it.
	 */
	protected final Target<?> id;
	
	public BaseHandler(Target<?> target) {
		this.id = target;
	}

	@Override
	public Mode.Kind kind() {
		return Mode.Kind.DYNAMIC;
	}

	@Override
	public Object invoke(Args params) throws InvokeException {
		return id.invoke(params);
	}

	@Override
	public Object call(Args params) {
		try {
			return Proxies.dispatch(this, params);
		} catch (Throwable e) {
			// sneakyThrow never returns; the outer throw only satisfies the compiler.
			throw sneakyThrow(e);
		}
	}


	// Rethrows any throwable without declaring it as a checked exception.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t)throws T {
	    // Erasure makes this cast unchecked, so the original throwable propagates as is.
	    throw (T) t;
	}
	
}
