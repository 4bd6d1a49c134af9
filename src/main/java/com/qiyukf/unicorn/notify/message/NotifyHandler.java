/*
 * Abstract hooks for notification actions; by default each one reports disabled, resolves to null
 * and declines to handle the action.
 */
package com.qiyukf.unicorn.notify.message;

import android.content.Context;

public abstract class NotifyHandler {

	public boolean isEnabled(Context context) {
		return false;
	}

	public String resolveUrl(Context context, String actionUrl) {
		return null;
	}

	public boolean handleAction(Context context, String actionUrl)
	{
		return false;
	}
}
