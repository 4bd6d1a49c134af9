/*
 * Read-only view of a notification's type, title, text, link, reply object and timestamp,
 * implemented by NotifyMessage.
 */
package com.qiyukf.unicorn.notify.message;

import java.io.Serializable;

public interface NotifyContent extends Serializable {

	int getType();

	String getTitle();

	String getContent();

	String getUrl();

	app.Session.AckRequest.Media.Cache.AvatarCache.NotifyMessage getReply();

	long getTimestamp();
}
