/*
 * Declares an empty interface visible only inside this session package.
 */
package app.core.AbortableCallback.BaseTask.session;

interface BaseHandler {}
