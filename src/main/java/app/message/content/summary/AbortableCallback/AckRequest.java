/*
 * Final subclass adding nothing, so it behaves exactly like StatsPageLoader.
 */
package app.message.content.summary.AbortableCallback;

import app.message.content.Concurrency.BaseTask.support.StatsPageLoader;

public final class AckRequest extends StatsPageLoader {
}
