/*
 * An empty package-private marker that limits which classes the ApiResult registry accepts.
 */
package app.im.session.interact.registry;

interface AckRequest {
}
