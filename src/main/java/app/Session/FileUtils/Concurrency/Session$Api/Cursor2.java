/*
 * Adds no members and only tags Holder with its own annotation values.
 */
package app.Session.FileUtils.Concurrency.Session$Api;

import app.Session.FileUtils.Concurrency.Session$ApiResult;

@Session$ApiResult(a = 8, b = "4")
public class Cursor2
   extends app.Session.FileUtils.Concurrency.Session$Core.Holder
{
}
