/*
 * Forwards an avatar result to BaseHandler.process with its AvatarValues values on success; a
 * failed record passes null and is never cast to AvatarValues.
 */
package app.im.session.model.abstractrecord.apiresult;

import app.im.session.model.Records;
import app.im.session.model.Records.AbstractRecord;
import app.im.session.model.abstractrecord.BaseHandler;

public final class AvatarCache extends BaseHandler {

    @Override
    public final void handle(final AbstractRecord output) {
        BaseHandler.process(output, output.isOk() ? ((Records.ValueResults.AvatarValues) output).getValues() : null);
    }
}
