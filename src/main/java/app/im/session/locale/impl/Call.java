/*
 * Empty BaseNode subclass tagged with id 100 under parent 4.
 */
package app.im.session.locale.impl;

import app.im.session.registry.Registry.NodeGroup.BaseNode;
import app.im.session.registry.Registry.Tag;

@Tag(parent = 4, id = "100")
public class Call extends BaseNode {
}
