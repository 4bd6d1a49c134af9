/*
 * Static helpers that reach session data through BotProductAdapter, gated on its dialog existing.
 * Lookups run on the calling thread and return null or an empty list when there is no dialog. The
 * three void methods queue their work on TaskRunner and check for the dialog again inside the
 * task, so they do nothing if it is gone by then.
 */
package com.qiyukf.unicorn.notify.message;

import com.qiyukf.nimlib.sdk.msg.model.RecentMessage;
import com.qiyukf.unicorn.EvaluateDialog;
import com.qiyukf.unicorn.files.TaskRunner;
import com.qiyukf.unicorn.notify.chunksend.ChunkSendInfo;

import java.util.ArrayList;
import java.util.List;

import imsdk.core.client.SdkContext.DbHelper;
import imsdk.core.client.service.DaoRegistry;
import imsdk.core.client.service.msg.MessageDao;
import imsdk.core.client.service.msg.constant.AvatarCache;

public class SessionUtils {

    /**
     * Returns null with no dialog; otherwise delegates to the session manager's session service.
     */
    public static SessionInfo getSessionInfo(String sessionId) {
        if (com.qiyukf.unicorn.BotProductAdapter.getDialog() == null) {
            return null;
        }
        return com.qiyukf.unicorn.BotProductAdapter.getSessionManager().getSessionService().getSessionInfoById(sessionId);
    }

    /**
     * Looks up through the session manager directly, with no dialog check.
     */
    public static ChunkSendInfo getChunkSendInfo(String title) {
        return com.qiyukf.unicorn.BotProductAdapter.getSessionManager().getChunkSendInfo(title);
    }

    /**
     * An empty new list, not null, lets callers iterate without a null check.
     */
    public static List<SessionEntry> getSessionList() {
        EvaluateDialog dialog = com.qiyukf.unicorn.BotProductAdapter.getDialog();
        if (dialog == null) {
            return new ArrayList<>();
        }
        return dialog.getSessions();
    }

    /**
     * Both a dialog and a ready database are required; if either is missing, this returns null.
     */
    public static RecentMessage getRecentMessage(String sessionId) {
        if (com.qiyukf.unicorn.BotProductAdapter.getDialog() == null || !DbHelper.getInstance().isReady()) {
            return null;
        }
        return DaoRegistry.getDao(MessageDao.class).queryRecent(sessionId, AvatarCache.Ysf);
    }

    public static void markSessionRead(String sessionId, boolean b) {
        // The dialog is read inside the task, at run time rather than at call time.
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                EvaluateDialog dialog = com.qiyukf.unicorn.BotProductAdapter.getDialog();
                if (dialog != null) {
                    dialog.markRead(sessionId, b);
                }
            }
        });
    }

    public static void registerListener(SessionListener listener, boolean register) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                EvaluateDialog dialog = com.qiyukf.unicorn.BotProductAdapter.getDialog();
                if (dialog != null) {
                    // The register flag is passed to addListener unchanged.
                    dialog.addListener(listener, register);
                }
            }
        });
    }

    public static void sendMessage(String message) {
        // Calls MessageDao.markRead with the given string on TaskRunner; it does nothing if the
        // dialog or database is unavailable when the task runs.
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (com.qiyukf.unicorn.BotProductAdapter.getDialog() == null || !DbHelper.getInstance().isReady()) {
                    return;
                }
                DaoRegistry.getDao(MessageDao.class).markRead(message, AvatarCache.Ysf);
            }
        });
    }
}
