/*
 * Picks the BaseAction subclass that renders a chat message, using static tables shared by every
 * caller. Text, tip and notification messages are resolved by message type; any other message is
 * resolved by its attachment's class, climbing ItemHolder supertypes until an entry matches. A
 * later registration for the same key replaces the earlier one.
 */
package app.message.chat.ui.audio;

import app.message.chat.ui.chat.TextMessageFilter;
import app.message.sdk.msg.model.attachment.AckAttachment;
import app.message.sdk.msg.model.attachment.FilterAttachment;
import app.message.sdk.msg.model.attachment.ItemHolder;
import com.qiyukf.nimlib.sdk.msg.model.Message2;
import app.message.sdk.msg.model.attachment.SessionAttachment;
import app.message.sdk.msg.model.attachment.TypeAttachment;
import app.message.sdk.msg.model.constant.MessageType;
import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;
import com.qiyukf.unicorn.bridge.cache.filter.u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194;
import com.qiyukf.unicorn.bridge.cache.filter.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823;
import com.qiyukf.unicorn.u7105u8a16u9185u5d7fu7be7u501cu79ae.u8034u9c55.u6614u5349;
import com.qiyukf.unicorn.ui.viewholder.u92adu9989u6033u847cu588cu6266;

import java.util.HashMap;

public class BaseTask {
    /**
     * Default attachment-class table, consulted after NO_TAG at each level of the class walk.
     */
    private static HashMap<Class<? extends ItemHolder>, Class<? extends BaseAction>> SCOPE_ALL = new HashMap<>();
    /**
     * Entries registered with the flag set; they win over SCOPE_ALL for the same class.
     */
    private static HashMap<Class<? extends ItemHolder>, Class<? extends BaseAction>> NO_TAG = new HashMap<>();
    private static HashMap<MessageType, Class<? extends BaseAction>> holdersByType = new HashMap<>();
    private static u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 filterFactory;

    static {
        // All five defaults go into SCOPE_ALL, so a flagged registration for the same class
        // overrides them during lookup.
        register(SessionAttachment.class, Session.class, false);
        register(FilterAttachment.class, FilterFactory.class, false);
        register(TypeAttachment.class, AttachmentType.class,
                false);
        register(AckAttachment.class, AckRequest.class, false);
        register(Message2.class, BaseNode.class, false);
    }

    public static void registerAttachment(MessageType attachment, Class<? extends BaseAction> c) {
        holdersByType.put(attachment, c);
    }

    // Nearest superclass or interface that is still an attachment type, or null.
    private static Class<? extends ItemHolder> findSuperType(Class<? extends ItemHolder> dataClass) {
        // The superclass is tried before interfaces, and interfaces in declaration order, so only
        // the first ItemHolder branch is followed upward.
        Class<?> interfaceOfData = dataClass.getSuperclass();
        if (interfaceOfData != null && ItemHolder.class.isAssignableFrom(interfaceOfData)) {
            return (Class<? extends ItemHolder>) interfaceOfData;
        }

        for (Class<?> aClass : dataClass.getInterfaces()) {
            if (ItemHolder.class.isAssignableFrom(aClass)) {
                return (Class<? extends ItemHolder>) aClass;
            }
        }
        return null;
    }

    public static void register(Class<? extends ItemHolder> message, Class<? extends BaseAction> activName, boolean type) {
        if (type) {
            NO_TAG.put(message, activName);
        } else {
            SCOPE_ALL.put(message, activName);
        }
    }

    /**
     * Counts only SCOPE_ALL entries plus a fixed three; NO_TAG and holdersByType are not included.
     */
    public static int getLength() {
        return SCOPE_ALL.size() + 3;
    }

    @Deprecated
    public static void registerHolder(Class<? extends ItemHolder> data, Class<? extends BaseAction> holderClass) {
        register(data, holderClass, false);
    }

    public static Class<? extends BaseAction> getPosition(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message) {
        // A text message accepted by TextMessageFilter gets the special view holder ahead of any
        // registered text handler.
        if (message.熕伣鐮() == MessageType.text) {
            if (TextMessageFilter.accept(message)) {
                return u92adu9989u6033u847cu588cu6266.class;
            }
            if (holdersByType.get(MessageType.text) == null) {
                return AppContextHolder.class;
            }
            return holdersByType.get(MessageType.text);
        }
        // Notifications share the tip registration; an entry registered under
        // MessageType.notification is not read here.
        if (message.熕伣鐮() == MessageType.tip || message.熕伣鐮() == MessageType.notification) {
            if (holdersByType.get(MessageType.tip) == null) {
                return AvatarCache.class;
            }
            return holdersByType.get(MessageType.tip);
        }
        Class activityName = null;
        // A missing attachment is set on the message itself, so this call can change the message
        // and a later createFilter sees the result.
        if (message.楓曳飵軤刻枌薙幟() == null) {
            message.舂譔(u6614u5349.蝿挵臣擷犈(message.弔脧曑欷鎺甅擒獬()));
        }
        if (message.楓曳飵軤刻枌薙幟() != null) {
            Class clazz = message.楓曳飵軤刻枌薙幟().getClass();
            // Example: for a subclass of SessionAttachment with no entry of its own, the first
            // pass misses both tables, findSuperType returns SessionAttachment, and the second
            // pass returns Session.class; the loop ends when findSuperType yields null.
            while (activityName == null && clazz != null) {
                activityName = NO_TAG.get(clazz);

                if (activityName == null) {
                    activityName = SCOPE_ALL.get(clazz);
                }

                if (activityName == null) {
                    clazz = findSuperType(clazz);
                }
            }
        }

        // Messages whose attachment stays null or matches nothing fall back to the unknown-message
        // view.
        if (activityName == null) {
            return ChatMessage2.class;
        } else {
            return activityName;
        }
    }

    public static void setFilterFactory(u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 value) {
        filterFactory = value;
    }

    public static u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194 createFilter(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message) {
        // Returns null until setFilterFactory has been called, or when the message has no
        // attachment; unlike getPosition it does not fill one in.
        if (message.楓曳飵軤刻枌薙幟() != null && filterFactory != null) {
            return filterFactory.鼾觛项塘灅荩钭蘸烞愯堣(message);
        }

        return null;
    }
}
