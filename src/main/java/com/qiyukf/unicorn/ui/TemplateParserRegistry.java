/*
 * Maps template ids to BotTemplate classes and builds template objects from attachments and
 * notifications. The single instance from getInstance fills the id-to-class map once, from the
 * Component annotation of each listed class. parse and parseNotify then read an "id" from JSON,
 * look up its class, create an instance with the no-argument constructor, let it parse the JSON
 * and then init it with the source object. Both return null when the id is unknown or any step
 * throws.
 */
package com.qiyukf.unicorn.ui;

import android.text.TextUtils;

import com.qiyukf.unicorn.AvatarCache;
import com.qiyukf.unicorn.BaseNode;
import com.qiyukf.unicorn.BotTemplate;
import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.app.bot.extra.ExtraEntry;
import com.qiyukf.unicorn.app.bot.extra.ExtraField;
import com.qiyukf.unicorn.app.bot.extra.ExtraItem;
import com.qiyukf.unicorn.app.bot.form.AudioConfig;
import com.qiyukf.unicorn.app.bot.form.BaseHandler;
import com.qiyukf.unicorn.app.bot.form.Call;
import com.qiyukf.unicorn.app.bot.form.CacheStore;
import com.qiyukf.unicorn.app.bot.form.ChatMessage2;
import com.qiyukf.unicorn.app.bot.form.ChatRoom;
import com.qiyukf.unicorn.app.bot.form.ClientOptions;
import com.qiyukf.unicorn.app.bot.form.ChatMessage3;
import com.qiyukf.unicorn.app.bot.form.AbortableCallback;
import com.qiyukf.unicorn.app.bot.form.AppContextHolder;
import com.qiyukf.unicorn.app.bot.form.BaseCallback;
import com.qiyukf.unicorn.app.bot.form.Cursor2;
import com.qiyukf.unicorn.app.bot.form.FormBlock;
import com.qiyukf.unicorn.app.bot.form.FormCard;
import com.qiyukf.unicorn.app.bot.form.FormEntry;
import com.qiyukf.unicorn.app.bot.form.FormField;
import com.qiyukf.unicorn.app.bot.form.FormItem;
import com.qiyukf.unicorn.app.bot.form.FormSection;
import com.qiyukf.unicorn.app.bot.form.MatchConfig;
import com.qiyukf.unicorn.app.bot.form.AttachmentType;
import com.qiyukf.unicorn.app.bot.form.Session;
import com.qiyukf.unicorn.app.botitem.ConnectStatus;
import com.qiyukf.unicorn.common.BaseTask;
import com.qiyukf.unicorn.common.CommonEntry;
import com.qiyukf.unicorn.shared.SharedEntry;
import com.qiyukf.unicorn.shared.SharedItem;

import java.util.HashMap;
import java.util.Map;

import lib.core.log.impl.writer.LogUtil;
import im.sdk.lib.util.JsonUtil;

import org.json.JSONObject;

public final class TemplateParserRegistry {

    /**
     * Filled only in the constructor and read by both parse methods, so the set of known ids is
     * fixed once the instance exists.
     */
    private Map<String, Class<? extends BotTemplate>> SCOPE_ALL;
    /**
     * Holds the instance that getInstance creates on first use.
     */
    private static TemplateParserRegistry NO_TAG;

    /**
     * When two listed classes carry the same Component value, HashMap.put keeps the one registered
     * later, so the order of these calls decides which class wins.
     */
    private TemplateParserRegistry() {
        SCOPE_ALL = new HashMap<>();
        register(AppContextHolder.class);
        register(BaseHandler.class);
        register(ClientOptions.class);
        register(MatchConfig.class);
        register(AudioConfig.class);
        register(Call.class);
        register(AbortableCallback.class);
        register(ChatMessage2.class);
        register(FormItem.class);
        register(CacheStore.class);
        register(ConnectStatus.class);
        register(BaseCallback.class);
        register(AttachmentType.class);
        register(ChatMessage3.class);
        register(FormEntry.class);
        register(Cursor2.class);
        register(Session.class);
        register(BaseTask.class);
        register(CommonEntry.class);
        register(FormField.class);
        register(ChatRoom.class);
        register(FormBlock.class);
        register(FormSection.class);
        register(FormCard.class);

        register(SharedItem.class);
        register(SharedEntry.class);
        register(ExtraItem.class);
        register(ExtraEntry.class);
        register(ExtraField.class);
    }

    // Templates are keyed by the id given in their Component annotation
    private void register(Class<? extends BotTemplate> elementClass) {
        Component component = elementClass.getAnnotation(Component.class);
        // A class without the annotation is skipped with no error, so parse can never produce it.
        if (component != null) {
            SCOPE_ALL.put(component.value(), elementClass);
        }
    }

    public static TemplateParserRegistry getInstance() {
        // Creation happens on the first call without locking; every later call returns the same
        // object.
        if (NO_TAG == null) {
            NO_TAG = new TemplateParserRegistry();
        }
        return NO_TAG;
    }

    /**
     * A null attachment throws inside the try and, like an unknown id, ends in a null result.
     */
    public final BotTemplate parse(BaseNode attachment) {
        try {
            JSONObject json = attachment.toJson();
            String id = JsonUtil.getString(json, "id");
            Class<? extends BotTemplate> element = SCOPE_ALL.get(id);
            if (element != null) {
                // Needs an accessible no-argument constructor; if creation fails, the exception is
                // caught below and null is returned.
                BotTemplate template = element.newInstance();
                // parse runs before init, so init sees fields already filled from the JSON.
                template.parse(json);
                template.init(attachment);
                return template;
            }
        } catch (Exception e) {
            // The error is only printed, so callers must be ready for null.
            e.printStackTrace();
        }
        return null;
    }

    public final BotTemplate parseNotify(AvatarCache notify) {
        try {
            // "01": the content is handed to the template as it is
            if (TextUtils.equals(notify.getType(), "01")) {
                ChatMessage2 element = new ChatMessage2();
                // For this type, the value from getId goes to setType as it is, with no JSON
                // parsing.
                element.setType(notify.getId());
                element.init(notify);
                return element;
            }
            // "11": the content is a JSON template looked up by its "id"
            if (TextUtils.equals(notify.getType(), "11")) {
            JSONObject json = JsonUtil.getJsonObject(notify.getId());
            // If getJsonObject yields null, the method falls through to the final null.
            if (json != null) {
                    String id = JsonUtil.getString(json, "id");
                    Class<? extends BotTemplate> template = SCOPE_ALL.get(id);
                    if (template != null) {
                        BotTemplate element = template.newInstance();
                        element.parse(json);
                        element.init(notify);
                        return element;
                    }
                }
            }
        } catch (Exception e) {
            // Unlike parse, failures here go to the log under the tag "BotTemplateParser".
            LogUtil.logError("BotTemplateParser", "parseNotifyTemplate", e);
        }
        // Any other type value, such as "02", reaches this line and gets null.
        return null;
    }
}
