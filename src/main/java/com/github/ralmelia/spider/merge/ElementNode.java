/*
 * A TreeNode subclass that adds nothing but a constructor taking the parent.
 */
package com.github.ralmelia.spider.merge;

/** A node that filters can select, as against plain content nodes. */
public class ElementNode extends TreeNode {

    public ElementNode(TreeNode parent) {
        super(parent);
    }
}
