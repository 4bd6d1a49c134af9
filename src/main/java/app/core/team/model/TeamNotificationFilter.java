/*
 * Decides whether an incoming team or super-team message should be blocked, based on the team's
 * notification setting and the role of the member identified by userId. A static flag picks
 * between two lookup paths. When it is set, team and member records are read from the shared
 * CacheStore, and on a miss they are fetched from TeamStore or SuperTeamStore and then cached.
 * Otherwise flags and roles are queried from those stores on each call. reset turns the flag off
 * and calls register on the cache for each of the four cached record classes.
 */
package app.core.team.model;

import app.im.session.cache.CacheStore;
import app.im.session.constant.msg.sessiontype.SessionTypes;
import app.im.session.constant.team.enums.AttachmentType;
import app.im.session.constant.team.enums.NotifyType;
import app.im.session.superteam.Call;
import app.im.session.superteam.Output;
import app.im.session.superteam.SuperTeamStore;
import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;

public final class TeamNotificationFilter {
  /**
   * Starts false, so the direct store path is used until setEnabled(true) is called.
   */
  private static boolean enabled;

  public static void setEnabled(boolean isModeV2) {
    enabled = isModeV2;
  }

  /**
   * Returns true only for Team or SUPER_TEAM sessions whose setting is Mute, or Manager while the
   * member is neither Manager nor Owner; any other session type yields false.
   */
  public static boolean isMessageBlocked(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message) {
    if (message.玃軁快珙啧鑜牆畢() == SessionTypes.Team) {
      String teamId = message.getSessionId();
      String userId = message.焅訖醅嵿篧倜禮();
      // While enabled, team and member data are resolved through the cache store
      if (enabled) {
        CacheStore cache = CacheStore.Holder.INSTANCE;
        AckRequest callModeConfig = cache.get(AckRequest.class, teamId);
        if (callModeConfig == null) {
          // On a miss the record is built once and stored under teamId, so later messages for the
          // same team skip the store.
          callModeConfig = TeamStore.createCall(teamId);
          cache.put(teamId, callModeConfig);
        }
        if (callModeConfig.getFlags() == NotifyType.Mute) {
          return true;
        }
        if (callModeConfig.getFlags() == NotifyType.Manager) {
          // Member records are keyed by a team-and-user Config, so they never collide with team
          // records keyed by teamId alone.
          Config config = new Config(teamId, userId);
          Session teamMemberCache = cache.get(
              Session.class, config);
          if (teamMemberCache == null) {
            teamMemberCache = TeamStore.create(teamId, userId);
            cache.put(config, teamMemberCache);
          }
          if (teamMemberCache.getType() != AttachmentType.Manager
              && teamMemberCache.getType() != AttachmentType.Owner) {
            return true;
          }
        }
        return false;
      }
      // The first flag blocks outright; the second blocks only when the member's role is neither
      // Manager nor Owner.
      long callFlags = TeamStore.getFlags(teamId);
      if (MsgFlags.isFirstFlagSet(callFlags)) {
        return true;
      }
      if (MsgFlags.isSecondFlagSet(callFlags)) {
        AttachmentType memberType = TeamStore.getRole(teamId, userId);
        if (memberType != AttachmentType.Manager && memberType != AttachmentType.Owner) {
          return true;
        }
      }
      return false;
    }
    // Mirrors the team branch, using SuperTeamStore with Call and Output in place of AckRequest
    // and Session.
    if (message.玃軁快珙啧鑜牆畢() == SessionTypes.SUPER_TEAM) {
      String teamId = message.getSessionId();
      String userId = message.焅訖醅嵿篧倜禮();
      if (enabled) {
        CacheStore cache = CacheStore.Holder.INSTANCE;
        Call superTeam = cache.get(Call.class, teamId);
        if (superTeam == null) {
          superTeam = SuperTeamStore.createTeam(teamId);
          cache.put(teamId, superTeam);
        }
        if (superTeam.getFlags() == NotifyType.Mute) {
          return true;
        }
        if (superTeam.getFlags() == NotifyType.Manager) {
          Config config = new Config(teamId, userId);
          Output superTeamMember = cache.get(
              Output.class, config);
          if (superTeamMember == null) {
            superTeamMember = SuperTeamStore.createMember(teamId, userId);
            cache.put(config, superTeamMember);
          }
          if (superTeamMember.getType() != AttachmentType.Manager
              && superTeamMember.getType() != AttachmentType.Owner) {
            return true;
          }
        }
        return false;
      }
      long superTeamFlags = SuperTeamStore.getFlags(teamId);
      if (MsgFlags.isFirstFlagSet(superTeamFlags)) {
        return true;
      }
      if (MsgFlags.isSecondFlagSet(superTeamFlags)) {
        AttachmentType memberType = SuperTeamStore.getRole(teamId, userId);
        if (memberType != AttachmentType.Manager && memberType != AttachmentType.Owner) {
          return true;
        }
      }
    }
    // Also reached by super-team messages that pass both flag checks.
    return false;
  }

  public static void reset() {
    // When already disabled, nothing is registered and the call does nothing.
    if (enabled) {
      enabled = false;
      CacheStore cache = CacheStore.Holder.INSTANCE;
      cache.register(AckRequest.class);
      cache.register(Session.class);
      cache.register(Call.class);
      cache.register(Output.class);
    }
  }
}
