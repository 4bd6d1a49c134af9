/*
 * Declares an empty subclass of Base, carrying a Meta annotation.
 */
package app.CollectionUtils.FileUtils.Concurrency.Extra;

import app.CollectionUtils.FileUtils.Concurrency.Meta;

@Meta(a=7,b="3")public class ConvertingCallback extends Base {
}
