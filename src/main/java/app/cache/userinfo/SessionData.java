/*
 * Holds one immutable session record, built either from explicit values or from a row read through
 * BaseTask. For a row, column 1 is split into a session type and id, and columns 2 to 4 give the
 * ext string and two long timestamps. The getters only return the stored fields.
 */
package app.cache.userinfo;

import android.text.TextUtils;
import android.util.Pair;

import com.qiyukf.nimlib.sdk.msg.model.u8c8bu636au5816u869cu9c4fu848a;

import app.cache.userinfo.im.db.userinfo.BaseTask;
import app.im.session.sdk.msg.constant.SessionTypeEnum;

public final class SessionData implements u8c8bu636au5816u869cu9c4fu848a {

  private final String sessionId;

  private final SessionTypeEnum type;

  private final String ext;

  private final long time;

  private final long lastMessageTime;

  public SessionData(BaseTask output) {
    String v = output.getString(1);

    Pair<SessionTypeEnum, String> left_right;

    // Column 1 holds "<session type>|<session id>"
    if (TextUtils.isEmpty(v)) {
      // A null or empty column gives a null type and an empty id instead of failing.
      left_right = new Pair<>((SessionTypeEnum) null, "");
    } else {
      // split takes a regex, so the pipe must be escaped; parts after the second are ignored, e.g.
      // "team|42|x" gives Team and id "42".
      String[] vs = v.split("\\|");
      // A missing separator gives fewer than two parts, and so does a trailing one like "p2p|",
      // since split drops trailing empty strings.
      if (vs.length < 2) {
        left_right = new Pair<SessionTypeEnum, String>((SessionTypeEnum) null, "");
      } else {
        SessionTypeEnum ty;
        switch (vs[0]) {
          case "p2p":
            ty = SessionTypeEnum.P2P;
            break;
          case "team":
            ty = SessionTypeEnum.Team;
            break;

          case "super_team":
            ty = SessionTypeEnum.SUPER_TEAM;
            break;

          // An unrecognised prefix leaves the type null but still keeps the id.
          default:
            ty = null;
            break;
        }
        left_right = new Pair<SessionTypeEnum, String>(ty, vs[1]);
      }
    }

    this.sessionId = left_right.second;
    this.type = left_right.first;
    this.ext = output.getString(2);
    this.time = output.getLong(3);
    this.lastMessageTime = output.getLong(4);
  }

  @Override
  public final String getExt() {
    return this.ext;
  }

  @Override
  public final String getSessionId() {
    return this.sessionId;
  }

  @Override
  public final long 棞佹掰檅嬚挋戸澀景鑯琿() {
    return this.time;
  }

  @Override
  public final SessionTypeEnum 玃軁快珙啧鑜牆畢() {
    return this.type;
  }

  @Override
  public final long 耴鱕() {
    return this.lastMessageTime;
  }

  public SessionData(
    String sessionId,
    SessionTypeEnum type,
    String ext,
    long time,
    long lastMessageTime
  ) {
    this.sessionId = sessionId;
    this.type = type;
    this.ext = ext;
    this.time = time;
    this.lastMessageTime = lastMessageTime;
  }

}
