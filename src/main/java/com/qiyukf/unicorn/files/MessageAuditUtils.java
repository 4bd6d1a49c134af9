/*
 * Applies content-audit results to chat messages and reads them back for display.
 * processAuditResult looks up the message by id and writes the flagged words and the audit result
 * code into its remote extension. When the code is 2 it masks those words with asterisks, then
 * passes the message to sendMessage on the service obtained from ServiceLocator. isYidunRejected
 * and getAuditTip read the same "auditResult" key from outgoing messages, where 1 gives the
 * prohibited-content tip and 2 the sensitive-word tip.
 */
package com.qiyukf.unicorn.files;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.theme.ThemeManager;
import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.SessionMessageInfo;
import com.qiyukf.unicorn.ui.QuoteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import app.im.sdk.msg.model.constant.Direction;
import app.im.sdk.msg.model.constant.MsgType;
import app.im.session.MixPushTypes.ServiceLocator;
import app.media.upload.file.service.AbortableCallback;
import im.sdk.lib.util.JsonUtil;
import app.CollectionUtils.FileUtils.message.TeamMsgAckHelper;

public final class MessageAuditUtils {

    public static void processAuditResult(SessionMessageInfo sessionMessageInfo) {
        // Returns early for null or invalid info, and whenever the configured audit flag reports
        // enabled.
        if (sessionMessageInfo == null || !sessionMessageInfo.isValid() || ThemeManager.getConfig().getAudit().isEnabled()) {
            return;
        }
        Message2 message = TeamMsgAckHelper.findMessage(sessionMessageInfo.getMsgId());
        if (message == null) {
            return;
        }
        Map<String, Object> map = message.getRemoteExtension();
        // A message without an extension gets a new map, so the audit keys can still be stored.
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("trashWords", sessionMessageInfo.getTrashWords());
        map.put("auditResult", sessionMessageInfo.getAuditResult());
        message.setRemoteExtension(map);
        // Only code 2 rewrites the text; other codes just record the keys.
        if (sessionMessageInfo.getAuditResult() == 2) {
            message.setContent(maskTrashWords(message.getContent(), sessionMessageInfo.getTrashWords()));
        }
        ServiceLocator.getService(AbortableCallback.class).sendMessage(message, true);
    }

    /**
     * Replaces each non-empty flagged word with an asterisk run of the same length. A null array,
     * no usable words or empty content return the content unchanged.
     */
    private static String maskTrashWords(String contentText, JSONArray trashWordsArray) {
        if (trashWordsArray == null) {
            return contentText;
        }
        List<String> trashWordsList = new ArrayList<>(trashWordsArray.length());
        for (int i = 0; i < trashWordsArray.length(); i++) {
            String trashWord = JsonUtil.getString(trashWordsArray, i);
            if (!TextUtils.isEmpty(trashWord)) {
                trashWordsList.add(trashWord);
            }
        }
        if (trashWordsList.isEmpty()) {
            return contentText;
        }
        if (TextUtils.isEmpty(contentText)) {
            return contentText;
        }
        // Longest words go first so a shorter word inside a longer one cannot break it up before
        // it is masked; with "abc" and "ab", "abcd" becomes "***d" rather than "**cd".
        Collections.sort(trashWordsList, LENGTH_DESC);
        for (String trashWord : trashWordsList) {
            String maskStr = buildMask(trashWord.length());
            // String.replace swaps every literal occurrence, not a regex match.
            contentText = contentText.replace(trashWord, maskStr);
        }
        return contentText;
    }

    /**
     * A count of zero or less yields an empty string.
     */
    private static String buildMask(int count) {
        StringBuilder maskStr = new StringBuilder();
        for (int i = 0; i < count; i++) {
            maskStr.append("*");
        }
        return maskStr.toString();
    }

    /**
     * True only for outgoing text, image or CustomAttachment messages whose stored auditResult is
     * 1; a missing map or key counts as not rejected.
     */
    public static boolean isYidunRejected(Message2 message) {
        if (message.getDirect() != Direction.Out ||
            (message.getMsgType() != MsgType.text.getValue() &&
                message.getMsgType() != MsgType.image.getValue() &&
                !(message.getAttachment() instanceof CustomAttachment))) {
            return false;
        }
        Map<String, Object> map = message.getRemoteExtension();
        return map != null && map.get("auditResult") != null && ((Integer) map.get("auditResult")) == 1;
    }

    /**
     * True when getAuditTip yields non-empty text.
     */
    public static boolean hasAuditTips(Context context, Message2 message) {
        return !TextUtils.isEmpty(getAuditTip(context, message));
    }

    /**
     * Unlike isYidunRejected, this also accepts QuoteMessage attachments. Any code other than 1 or
     * 2, or a missing key, gives null, and without a Context the English fallback text is
     * returned.
     */
    public static String getAuditTip(Context context, Message2 message) {
        if (message.getDirect() != Direction.Out ||
            (message.getMsgType() != MsgType.text.getValue() &&
                message.getMsgType() != MsgType.image.getValue() &&
                !(message.getAttachment() instanceof CustomAttachment) &&
                !(message.getAttachment() instanceof QuoteMessage))) {
            return null;
        }
        Map<String, Object> map = message.getRemoteExtension();
        if (map == null || map.get("auditResult") == null) {
            return null;
        }
        if ((Integer) map.get("auditResult") == 1) {
            return context != null ? context.getString(R.string.ysf_message_text_yidun_tips) :
                "The message contains prohibited information and failed to send";
        } else if ((Integer) map.get("auditResult") == 2) {
            return context != null ? context.getString(R.string.ysf_message_text_trash_word) :
                "Message contains sensitive words";
        }
        return null;
    }

    /**
     * Sorts longer strings first; the subtraction cannot overflow because lengths are never
     * negative.
     */
    private static Comparator<String> LENGTH_DESC = (o1, o2) -> o2.length() - o1.length();
}
