/*
 * Runs RecordLoader until it reports success, then skips it until reset; with the config toggle
 * off, both calls do nothing.
 */
package app.cache.userinfo;

import app.cache.userinfo.config.Config;
import app.cache.userinfo.config.loader.RecordLoader;

public final class SessionLoader {

  private boolean loaded = false;

  public final void reset() {
    if (!Config.Toggle.INSTANCE.isEnabled())
      return;
    this.loaded = false;
  }

  public final SessionLoader load(
    IMMessageImpl abortable
  ) {
    if (!Config.Toggle.INSTANCE.isEnabled())
      return this;

    if (!this.loaded) {
      // A false result leaves loaded clear, so the next call tries again.
      this.loaded = RecordLoader.load(abortable);
    }

    return this;
  }

}
