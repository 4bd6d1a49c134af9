/*
 * Builds Android status bar notifications for incoming chat messages, posts them, and cancels
 * them. The constructor reads the shared status bar config, creates a style object for its style
 * type and sets up notification channels. showStatusBarNotify then works out the sender name,
 * session label, ticker, icons, channel and sound, vibrate and light settings, and posts the
 * result through NotificationManager under the style's id. The style object supplies the title,
 * content, id, tap intent and cancel rules, so the show and cancel paths do nothing while it is
 * null. lastNotifyTime and the cached appIcon persist across calls, and setNotificationStyle
 * cancels the old style's notifications before replacing it.
 */
package app.sdk.im.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.u648eu9492;

import com.qiyukf.nimlib.sdk.msg.model.u5c8du88cfu8caau66f9u6579u7435u665bu68fcu6b06u9540u9554u65cd;

import java.util.List;
import java.util.Map;

import app.sdk.im.AppContextHolder;
import app.sdk.im.DbHelper;
import app.sdk.im.api.NotificationStyleType;
import app.sdk.im.api.StatusBarConfig;
import app.sdk.im.api.msg.ExtendedNotifierCustomization;
import app.sdk.im.api.msg.NotifierCustomization;
import app.sdk.im.api.msg.constant.SessionType;
import app.sdk.im.api.superteam.SuperTeamMember;
import app.sdk.im.api.team.model.TeamMember;
import app.sdk.im.api.uinfo.UserInfoProvider;
import app.sdk.im.database.SqlEscaper;
import app.sdk.im.log.NotifyLogger;
import app.sdk.im.message.ChatMessage;
import app.sdk.im.notification.compat.builder.NotificationBuilder;
import app.sdk.im.superteam.SuperTeamMemberCache;
import app.sdk.im.team.TeamMemberCache;
import app.sdk.im.util.StringUtil;

final class StatusBarNotifier {
    private BaseNotificationStyle notificationStyle;
    /**
     * Cached bitmap of the launcher icon, used when no avatar is found; it is reloaded whenever it
     * is null or has been recycled.
     */
    private Bitmap appIcon;
    private NotificationManager notificationManager;
    /**
     * elapsedRealtime of the last notification that was allowed to ring or vibrate; it starts at
     * zero and is not updated by throttled calls.
     */
    private long lastNotifyTime = 0;
    private Context context = AppContextHolder.getContext();
    /**
     * Stays null when no status bar config existed at construction, until setNotificationStyle
     * assigns a value.
     */
    private NotificationStyleType styleType;

    StatusBarNotifier() {
        StatusBarConfig statusBarConfig = AppContextHolder.getConfig().statusBarConfig;

        // Without a status bar config no style is created, so showStatusBarNotify returns early
        // and the cancel methods do nothing until setNotificationStyle is called.
        if (statusBarConfig != null) {
            // The ALL default is written back into the shared config, so later readers of the
            // config see the same style.
            if (statusBarConfig.style == null) {
                statusBarConfig.style = NotificationStyleType.ALL;
            }
            styleType = statusBarConfig.style;
            initNotificationStyle();
        }

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannels.initChannels(context);
    }

    private void initNotificationStyle() {
        // styleType is never null here, because both callers set it first; a type not handled
        // below leaves the current style in place.
        switch (styleType) {
            case ALL:
                notificationStyle = new AllNotificationStyle(context);
                break;
            case EXPAND:
                notificationStyle = new ExpandNotificationStyle(context);
                break;
            case CONTACT:
                notificationStyle = new ContactNotificationStyle(context);
                break;
        }
    }

    /**
     * Any throwable from the style becomes null, and showStatusBarNotify treats null as a reason
     * to skip posting.
     */
    private PendingIntent buildPendingIntent(Map<String, ChatMessage> map) {
        try {
            return notificationStyle.makePendingIntent(map);
        } catch (Throwable e) {
            return null;
        }
    }

    final void cancelMessages(List<u5c8du88cfu8caau66f9u6579u7435u665bu68fcu6b06u9540u9554u65cd> msgs) {
        // Only the given messages travel in this request, whereas cancelAll sends a request that
        // carries no messages.
        NotificationCancelRequest request = new NotificationCancelRequest(2);
        request.setMessages(msgs);
        if (notificationStyle != null) {
            notificationStyle.cancel(notificationManager, request);
        }
    }

    final void cancelAll() {
        if (notificationStyle != null) {
            notificationStyle.cancel(notificationManager, new NotificationCancelRequest(0));
        }
    }

    /**
     * flag is passed to both makeTitle and applyExtras; map feeds the title, content and tap
     * intent and can turn off avatars; background suppresses sound and vibration.
     */
    final void showStatusBarNotify(@u648eu9492 ChatMessage message, Map<String, ChatMessage> map, String account, int flag, boolean background) {
        StatusBarConfig config = AppContextHolder.getConfig().statusBarConfig;

        // The config is read again on every call, so changes made after construction take effect,
        // and removing it stops all posting.
        if (config == null || notificationStyle == null) {

            String.format("showStatusBarNotify config is null %b notificationStyle is null %b", config == null, notificationStyle == null);
            NotifyLogger.report();
            return;
        }

        String subject = null;
        // Sender name order: for Ysf, the Ysf provider's display name, else the sender account.
        // For other types, the provider's name, then the team nick for team sessions, then the
        // account argument, then the sender account. For example, a team message with an empty
        // provider name and nick "Bob" gives subject "Bob". The assignment inside the condition
        // stores the provider result even when it is empty.
        if (message.getSessionType() == SessionType.Ysf) {
            UserInfoProvider provider = AppContextHolder.getYsfUserInfoProvider();
            if (provider == null || TextUtils.isEmpty(subject = provider.getDisplayName(message.getFromAccount(), message.getSessionId(), message.getSessionType()))) {
                subject = message.getFromAccount();
            }
        } else {
            UserInfoProvider provider = AppContextHolder.getConfig().userInfoProvider;
            if (provider == null || TextUtils.isEmpty(subject = provider.getDisplayName(message.getFromAccount(), message.getSessionId(), message.getSessionType()))) {
                if (message.getSessionType() == SessionType.Team) {
                    TeamMember member = TeamMemberCache.getTeamMember(message.getSessionId(), message.getFromAccount());
                    if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
                        subject = member.getTeamNick();
                    }
                } else if (message.getSessionType() == SessionType.SUPER_TEAM) {
                    SuperTeamMember member = SuperTeamMemberCache.getSuperTeamMember(message.getSessionId(), message.getFromAccount());
                    if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
                        subject = member.getTeamNick();
                    }
                }

                if (TextUtils.isEmpty(subject)) {
                    if (!TextUtils.isEmpty(account)) {
                        subject = account;
                    } else {
                        subject = message.getFromAccount();
                    }
                }
            }
        }

        String session;
        // P2P and Ysf sessions use the sender name as the label, team sessions use the stored team
        // name, and any other type uses the application label.
        if (message.getSessionType() != SessionType.P2P) {
            if (message.getSessionType() == SessionType.Team || message.getSessionType() == SessionType.SUPER_TEAM) {
                String sessionId = message.getSessionId();
                String sql;
                if (message.getSessionType() == SessionType.Team) {
                    // The session id is escaped before it is placed inside the quoted SQL literal.
                    sql = "SELECT name from team where id='" + SqlEscaper.escape(sessionId) + "'";
                } else {
                    sql = "SELECT name from super_team where id='" + SqlEscaper.escape(sessionId) + "'";
                }
                Cursor cursor = DbHelper.getInstance().getDatabase().query(sql);
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        session = cursor.getString(0);
                    } else {
                        session = null;
                    }
                    // Only the first row is read, and then the cursor is closed.
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                } else {
                    session = null;
                }

                // An empty stored name is replaced by the configured title; if the label is still
                // null after that, the session id is used.
                if (TextUtils.isEmpty(session)) {
                    StatusBarConfig latestConfig = AppContextHolder.getConfig().statusBarConfig;
                    if (latestConfig != null && !TextUtils.isEmpty(latestConfig.title)) {
                        session = latestConfig.title;
                    }
                }

                if (session == null) {
                    session = sessionId;
                }
            } else if (message.getSessionType() == SessionType.Ysf) {
                session = subject;
            } else {
                /** ========== 设置应用程序名称 ========== */
                session = context.getString(context.getApplicationInfo().labelRes);
            }
        } else {
            session = subject;
        }

        // With hideText set, a fixed title replaces the style title, and hideText is also passed
        // into makeContent.
        String title = config.hideText ? "\u65b0\u6d88\u606f" : notificationStyle.makeTitle(message, flag, map, session, config.titleStyle);

        /** ========== 通知栏内容 ==========**/
        CharSequence text = notificationStyle.makeContent(message, subject, map, config.hideText);
        // Posting again with the same id and the MESSAGE tag replaces the notification already
        // shown.
        int id = notificationStyle.getNotifyId(message);

        CharSequence ticker = null;
        /** ==========  tickerText经过外部设置过 ========== **/
        NotifierCustomization customization = AppContextHolder.getConfig().notifierCustomization;
        // An extended customization's makeTickerText takes precedence over makeTicker, and an
        // empty result falls back to tickerFormat filled with the session label.
        if (customization != null) {
            if (customization instanceof ExtendedNotifierCustomization) {
                ticker = ((ExtendedNotifierCustomization) customization).makeTickerText(subject, message);
            } else {
                ticker = customization.makeTicker(subject, message);
            }

            if (TextUtils.isEmpty(ticker)) {
                ticker = String.format(AppContextHolder.getNotificationStrings().tickerFormat, session);
            }
        } else {

            ticker = String.format(AppContextHolder.getNotificationStrings().tickerFormat, session);
        }

        int iconId = config.iconRes;

        // An iconRes of zero means the application icon is used.
        if (iconId == 0) {
            iconId = context.getApplicationInfo().icon;
        }

        /** ========== 是否改用默认图标 ========== **/
        try {
            // getDrawable throws for an id with no resource, and that error switches the icon to
            // the application icon.
            context.getResources().getDrawable(iconId);
        } catch (Throwable e) {
            iconId = context.getApplicationInfo().icon;
        }

        long when = message.getTime();

        Bitmap icon = null;
        UserInfoProvider avatarProvider;
        // Avatars are loaded only when text is not hidden, a main provider is set, and the style
        // is not AllNotificationStyle or the map holds at most one message. A Ysf avatar also
        // needs this main provider, even though it comes from the Ysf provider.
        if ((!config.hideText) && (avatarProvider = AppContextHolder.getConfig().userInfoProvider) != null && (!(notificationStyle instanceof AllNotificationStyle) || map.size() <= 1)) {
            if (message.getSessionType() == SessionType.P2P) {
                icon = avatarProvider.getAvatar(SessionType.P2P, message.getFromAccount());
            } else if (message.getSessionType() == SessionType.Team) {
                icon = avatarProvider.getAvatar(SessionType.Team, message.getSessionId());

            } else if (message.getSessionType() == SessionType.SUPER_TEAM) {
                icon = avatarProvider.getAvatar(SessionType.SUPER_TEAM, message.getSessionId());
            } else if (message.getSessionType() == SessionType.Ysf) {
                UserInfoProvider ysfProvider = AppContextHolder.getYsfUserInfoProvider();
                if (ysfProvider != null) {
                    icon = ysfProvider.getAvatar(SessionType.Ysf, message.getFromAccount());
                }
            }
        }

        // 没有头像时使用应用图标，并缓存下来
        if (icon == null) {
            // If loadIcon returns something other than a BitmapDrawable, icon stays null and
            // nothing is cached, so the next call tries again.
            if (appIcon != null && !appIcon.isRecycled()) {
                icon = appIcon;
            } else {
                PackageManager packageManager = context.getPackageManager();
                Drawable drawable = context.getApplicationInfo().loadIcon(packageManager);
                if (drawable instanceof BitmapDrawable) {
                    icon = ((BitmapDrawable) drawable).getBitmap();
                    appIcon = icon;
                }
            }
        }

        NotifierCustomization categoryCustomization = AppContextHolder.getConfig().notifierCustomization;
        String category = categoryCustomization != null ? categoryCustomization.makeCategory(message) : null;

        PendingIntent intent = buildPendingIntent(map);

        // Without a tap intent the notification is logged and not posted.
        if (intent == null) {
            NotifyLogger.report();
            return;
        }

        // 1.5 秒内的重复通知不响铃、不振动
        boolean isTooShortTime = false;
        boolean enableSound = config.ring;
        boolean enableVibrate = config.vibrate;

        long now = SystemClock.elapsedRealtime();

        // Example: last at 10,000 ms and now 10,900 ms gives a 900 ms gap, which is too short, so
        // lastNotifyTime stays 10,000. A call at 11,600 ms then passes, because the window is
        // measured from the last notification that was allowed to sound, not the last one posted.
        if (now - lastNotifyTime >= 1500) {
            lastNotifyTime = now;
        } else {
            isTooShortTime = true;
        }

        enableSound &= !isTooShortTime;
        enableVibrate &= !isTooShortTime;

        // An empty channel id from selectChannel triggers the fallback below.
        String channelId = NotificationChannels.selectChannel(context, background, isTooShortTime, enableSound, enableVibrate);

        // 所选渠道不可用时，按响铃和振动设置改选渠道
        if (!StringUtil.isNotEmpty(channelId)) {
            // Background, throttled, or neither ring nor vibrate configured gives the default
            // channel. Otherwise enableSound and enableVibrate equal the configured ring and
            // vibrate values, so one of the later branches matches.
            if (background || !(config.ring || config.vibrate) || isTooShortTime) {
                channelId = NotificationChannels.getDefaultChannel(context);
            } else if (enableSound && enableVibrate) {
                channelId = NotificationChannels.getSoundVibrateChannel(context);
            } else if (enableSound) {
                channelId = NotificationChannels.getSoundChannel(context);
            } else if (enableVibrate) {
                channelId = NotificationChannels.getVibrateChannel(context);
            }
        }

        NotificationBuilder builder = new NotificationBuilder(context, channelId);
        // The setters return the builder, and the notification field is changed directly;
        // FLAG_AUTO_CANCEL removes the notification when it is tapped.
        builder.setContentTitle(title).setContentText(text).notification.flags |= Notification.FLAG_AUTO_CANCEL;
        builder.setContentIntent(intent).setTicker(ticker)
                .setSmallIcon(iconId).notification.when = when;
        builder.largeIcon = icon;
        builder.setColor(config.colorRes).setCategory(category);
        // 后台不响铃、不振动
        enableSound = enableSound && !background;
        enableVibrate = enableVibrate && !background;
        // Custom lights need ledColor other than -1 and positive on and off durations; otherwise
        // DEFAULT_LIGHTS is requested.
        boolean customLights = config.ledColor != -1 && config.ledOnMs > 0 && config.ledOffMs > 0;
        int notificationDefaults = 0;
        if (!customLights) {
            notificationDefaults |= Notification.DEFAULT_LIGHTS;
        }

        if (enableVibrate) {
            notificationDefaults |= Notification.DEFAULT_VIBRATE;
        }

        if (enableSound) {
            // A configured sound URI is set instead of DEFAULT_SOUND, so the two are never
            // combined.
            if (config.sound != null) {
                Uri uri = Uri.parse(config.sound);
                builder.notification.sound = uri;
                builder.notification.audioStreamType = Notification.AUDIO_STREAM_DEFAULT;
            } else {
                notificationDefaults |= Notification.DEFAULT_SOUND;
            }
        }

        /**
         * 设置Notification的默认属性
         */
        builder.notification.defaults = notificationDefaults;

        // FLAG_SHOW_LIGHTS is added here only in the default-lights case, because custom lights
        // set their own flag below.
        if ((notificationDefaults & Notification.DEFAULT_LIGHTS) != 0) {
            builder.notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        }

        if (customLights) {
            int color = config.ledColor;
            int onMs = config.ledOnMs;
            int offMs = config.ledOffMs;

            /**
             * 设置自定义呼吸灯属性
             */
            builder.notification.ledARGB = color;
            builder.notification.ledOnMS = onMs;
            builder.notification.ledOffMS = offMs;

            boolean showLights = onMs != 0 && offMs != 0;
            // FLAG_SHOW_LIGHTS is cleared and then set again only when both durations are nonzero.
            builder.notification.flags = (builder.notification.flags & ~Notification.FLAG_SHOW_LIGHTS) | (showLights ? Notification.FLAG_SHOW_LIGHTS : 0);
        }

        Notification notification = builder.build();
        String.format("showStatusBarNotify notification category: %s, title: %s, content: %s ", notification.category, builder.contentTitle, builder.contentText);
        NotifyLogger.report();
        // The style adjusts the built notification using flag before it is posted.
        notificationStyle.applyExtras(notification, flag);

        // The tag and id pair identifies this notification, and the style's cancel rules must use
        // the same pair to remove it.
        notificationManager.notify(NotificationType.MESSAGE.getTag(), id, notification);
    }

    /**
     * A null argument means ALL, and asking for the current type returns without cancelling
     * anything. For example, going from EXPAND to null cancels the EXPAND notifications and
     * creates an AllNotificationStyle.
     */
    final void setNotificationStyle(NotificationStyleType newStyleType) {
        if (styleType == null && newStyleType == null) {
            newStyleType = NotificationStyleType.ALL;
        } else if (newStyleType == styleType) {
            return;
        } else if (newStyleType == null) {
            newStyleType = NotificationStyleType.ALL;
        }

        // The choice is stored in the shared config, when one is set, so that the constructor and
        // other readers agree.
        StatusBarConfig statusBarConfig = AppContextHolder.getConfig().statusBarConfig;
        if (statusBarConfig != null) {
            statusBarConfig.style = newStyleType;
        }

        styleType = newStyleType;

        // 清除原有的样式通知
        cancelAll();

        // cancelAll has already run with the old style, so old notifications are removed by the
        // old style's own rules; if there was no style, nothing is cancelled.
        initNotificationStyle();
    }
}
