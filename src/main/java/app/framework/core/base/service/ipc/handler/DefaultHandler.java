/*
 * Final handler with Object input and output types, taking all its behaviour from BaseHandler.
 */
package app.framework.core.base.service.ipc.handler;

import app.framework.core.base.service.contract.BaseHandler;

public final class DefaultHandler extends BaseHandler<Object, Object>
    implements Handler {}
