/*
 * Empty final subclass; all its behavior comes unchanged from ResultInfo.
 */
package app.message.content.summary.AbortableCallback;

import app.message.content.Concurrency.BaseTask.support.ResultInfo;

public final class BaseTask extends ResultInfo {
}
