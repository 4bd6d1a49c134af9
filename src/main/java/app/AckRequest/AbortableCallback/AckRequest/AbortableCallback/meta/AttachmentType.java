/*
 * Declares an empty interface visible only inside this package.
 */
package app.AckRequest.AbortableCallback.AckRequest.AbortableCallback.meta;

interface AttachmentType { }
