package imsdk.core.client.service.account.model;

/**
 * Who a conversation is with, as the session list shows it.
 */
public interface AccountInfo {
    String getName();

    String getAccount();

    String getTitle();
}
