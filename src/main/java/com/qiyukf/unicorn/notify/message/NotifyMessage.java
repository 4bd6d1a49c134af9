/*
 * Concrete notification message holding text, link, timing and a command number parsed from its
 * description. Setting a description passes the level and description to YsfService's manager,
 * stores the returned entry as parent, and parses the description's cmd field. Setting a parent
 * instead copies the parent's text into the description. getContent relies on that parsed command
 * together with the float setting's mute mode to choose between the stored content and fixed
 * string resources.
 */
package com.qiyukf.unicorn.notify.message;

import android.text.TextUtils;

import com.qiyukf.unicorn.R;

import app.Session.AckRequest.AppContext;
import app.Session.AckRequest.Media.Cache.AvatarCache.AvatarCache;
import app.Session.AckRequest.Media.Cache.AvatarCache.NotifySetting;
import app.Session.AckRequest.Media.Cache.message.MessageEntry;
import app.Session.AckRequest.NonNull.YsfService;
import im.sdk.lib.util.JsonUtil;

public class NotifyMessage implements NotifyContent {

	private int type;
	private String title;
	private String subtitle;
	private String description;
	private String content;
	private String url;
	private long timestamp;
	private long createTime;
	/**
	 * Stays -1 until a description parses with an integer cmd, so by default no placeholder case
	 * matches.
	 */
	private int command = -1;
	private int level;

	private AvatarCache handler;
	private NotifySetting floatConfig;
	private com.qiyukf.unicorn.notify.message.NotifyMessage extra;

	private MessageEntry parent;
	private app.Session.AckRequest.Media.Cache.AvatarCache.NotifyMessage reply;

	@Override
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Call setLevel first, because level is passed to the lookup; a failed JSON parse leaves
	 * command unchanged and only prints the stack trace.
	 */
	public void setDescription(String description) {
		this.description = description;
		if (!TextUtils.isEmpty(description)) {
			this.parent = YsfService.SCOPE_ALL().getManager().SCOPE_ALL(level, description);
		}
		try {
			command = JsonUtil.parseObject(description).getInt("cmd");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getContent() {
		// setFloatConfig must be called before this. For example, command 11045 under mode 100
		// yields the label string, while any unlisted command keeps the stored content.
		String result = content;
		// in mode 100 some commands are shown as a fixed placeholder text
		if (floatConfig.getMuteMode() == 100) {
			switch (command) {
				case 121:
				case 124:
				case 89761:
					result = AppContext.getContext().getString(R.string.ysf_msg_notify_card);
					break;
				case 11045:
					result = AppContext.getContext().getString(R.string.ysf_msg_notify_label);
					break;
				case 89757:
					result = AppContext.getContext().getString(R.string.ysf_msg_notify_leave);
			}
		}
		return result;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	@Override
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setFloatConfig(NotifySetting floatConfig) {
		this.floatConfig = floatConfig;
	}

	public void setHandler(AvatarCache handler) {
		this.handler = handler;
	}

	public void setExtra(com.qiyukf.unicorn.notify.message.NotifyMessage extra) {
		this.extra = extra;
	}

	@Override
	public app.Session.AckRequest.Media.Cache.AvatarCache.NotifyMessage getReply() {
		return reply;
	}

	public void setParent(MessageEntry parent) {
		this.parent = parent;
		if (parent != null) {
			// Unlike setDescription, this neither re-parses command nor looks up an entry; the
			// text is taken with getText(false).
			this.description = parent.getText(false);
		}
	}

	public void setReply(app.Session.AckRequest.Media.Cache.AvatarCache.NotifyMessage reply) {
		this.reply = reply;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
