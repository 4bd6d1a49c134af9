/*
 * Declares an empty subclass of AvatarCache, carrying a Meta annotation.
 */
package app.CollectionUtils.FileUtils.Concurrency.Extra;

import app.CollectionUtils.FileUtils.Concurrency.Meta;

@Meta(a= 7,b="24")public class AppContextHolder extends AvatarCache {

}
