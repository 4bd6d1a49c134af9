/*
 * Decides whether an account in a message's session is muted. Any session whose type is not
 * SUPER_TEAM returns false. When SCOPE_ALL is set, the session's Call and the member's BaseTask
 * come from the shared CacheStore. On a cache miss they are fetched from TeamStore and stored
 * back. Otherwise TeamStore and TeamStatus are queried directly on each call.
 */
package app.im.session.mute;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;

import app.im.session.cache.CacheStore;
import app.core.team.model.StringPair;
import app.im.session.model.TeamStatus;
import app.im.session.sdk.msg.ChatSession;
import app.im.session.sdk.team.TeamConstants.AttachmentType;
import app.im.session.sdk.team.TeamConstants.Session;

public final class AckRequest {
    // when set, team and member data are read through CacheStore
    private static boolean SCOPE_ALL = false;

    public static boolean isMuted(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e msg) {
        if (msg.玃軁快珙啧鑜牆畢() != ChatSession.Type.SUPER_TEAM) {
            return false;
        }

        boolean res;
        String sessionId = msg.getSessionId();
        String account = msg.焅訖醅嵿篧倜禮();
        if (SCOPE_ALL) {
            CacheStore cacheStore = CacheStore.Holder.INSTANCE;
            Call info = cacheStore.get(Call.class, sessionId);
            // On a miss the Call is fetched and stored under the session id, so later calls for
            // this session skip TeamStore.
            if (info == null) {
                info = TeamStore.getCall(sessionId);
                cacheStore.put(sessionId, info);
            }

            // check mute
            if (info.getMode() == Session.Mute) {
                // Mute mode mutes every account, Manager mode exempts only Manager and Owner
                // roles, and any other mode returns false.
                res = true;
            } else if (info.getMode() == Session.Manager) {
                // The key pairs the session id with the account, so each member's role is cached
                // separately per session.
                StringPair key = new StringPair(sessionId, account);
                BaseTask task = cacheStore.get(BaseTask.class, key);
                if (task == null) {
                    task = TeamStore.getTask(sessionId, account);
                    cacheStore.put(key, task);
                }
                AttachmentType manager = task.getType();
                // managers and owners are not muted
                res = !(manager == AttachmentType.Manager || manager == AttachmentType.Owner);
            } else {
                res = false;
            }
        } else {
            long teamId = TeamStore.getTeamId(sessionId);
            // Checks run in order: a super-team id returns true at once, a non-owner returns
            // false, and only then is the account's role looked up.
            if (TeamStatus.isSuperTeam(teamId)) {
                res = true;
            } else if (!TeamStatus.isOwner(teamId)) {
                res = false;
            } else {
                AttachmentType manager = TeamStore.getPair(sessionId, account);
                // managers and owners are not muted
                res = !(manager == AttachmentType.Manager || manager == AttachmentType.Owner);
            }
        }

        return res;
    }
}
