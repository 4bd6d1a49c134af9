package app.core.team.sync.receipt;

/**
 * Team read receipts kept by the SDK.
 */
public final class ReceiptSync {

    public static final class Refresher {

        /** Called when the stored receipts change; nothing in this build reads them again yet. */
        public static void refresh() {
        }
    }
}
