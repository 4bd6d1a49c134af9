/*
 * Empty ChatMessage2.Item subclass tagged under parent 100, Call's id.
 */
package app.im.session.locale.impl;

import app.im.session.registry.Registry.ChatMessage2;
import app.im.session.registry.Registry.Tag;

@Tag(parent = 100, id = "1")
public class ApiResult extends ChatMessage2.Item {


}
