/*
 * Session view of AccountInfo that re-declares its name, account and title getters.
 */
package com.qiyukf.unicorn.notify.message;

import imsdk.core.client.service.account.model.AccountInfo;

public interface SessionInfo extends AccountInfo {

    @Override
    String getName();

    @Override
    String getAccount();

    @Override
    String getTitle();
}
