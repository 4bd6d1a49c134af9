/*
 * Implements the label provider as a session task whose label list and display text are null for
 * every input.
 */
package app.team.receipt;

import java.util.List;

import app.sdk.im.service.display.LabelProvider;
import app.rpc.transaction.BaseSessionTask;

public class AppContextHolder extends BaseSessionTask implements LabelProvider {

    @Override
    public List<String> getLabels() {
        return null;
    }

    @Override
    public String toDisplayText(Object item) {
        return null;
    }
}
