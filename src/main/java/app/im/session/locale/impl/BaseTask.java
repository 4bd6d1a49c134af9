/*
 * Empty ConvertingCallback subclass, tagged under parent 101 like AckRequest.
 */
package app.im.session.locale.impl;

import app.im.session.registry.Registry.ChatMessage2.ConvertingCallback;
import app.im.session.registry.Registry.Tag;

@Tag(parent = 101, id = "3")
public class BaseTask extends ConvertingCallback {
}
