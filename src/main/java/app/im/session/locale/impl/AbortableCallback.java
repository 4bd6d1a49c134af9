/*
 * Empty tagged subclass of ChildNode, carrying only its registry tag.
 */
package app.im.session.locale.impl;

import app.im.session.registry.Registry.NodeGroup.ChildNode;
import app.im.session.registry.Registry.Tag;

@Tag(parent = 4, id = "101")
public class AbortableCallback extends ChildNode {


}
