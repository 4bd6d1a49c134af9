/*
 * Immutable holder that answers the ReceiptCallback getters with the code and the two lists given
 * to its constructor; the lists are stored as passed, with no copy or null check.
 */
package app.core.team.model;

import java.util.List;

import app.core.team.sdk.msg.team.Receipt;
import app.core.team.sdk.msg.team.ReceiptCallback;

public final class ApiResult implements ReceiptCallback {
    private final int id;
    private final List<Receipt> icon;
    private final List<Long> name;

    /**
     * sequence is returned by getCode, urlCallback by getList and nameCallback by getIds.
     */
    public ApiResult(int sequence, List<Receipt> urlCallback, List<Long> nameCallback) {
        this.id = sequence;
        this.icon = urlCallback;
        this.name = nameCallback;
    }

    @Override
    public final int getCode() {
        return this.id;
    }

    @Override
    public final List<Receipt> getList() {
        return this.icon;
    }

    @Override
    public final List<Long> getIds() {
        return this.name;
    }
}
