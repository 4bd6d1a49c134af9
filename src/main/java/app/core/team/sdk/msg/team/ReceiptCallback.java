package app.core.team.sdk.msg.team;

import java.util.List;

/** A team receipt batch result: its sequence, the receipts and the ids they cover. */
public interface ReceiptCallback {
    int getCode();

    List<Receipt> getList();

    List<Long> getIds();
}
