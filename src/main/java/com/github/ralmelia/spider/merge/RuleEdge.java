/*
 * Edge subclass whose kind code is always 3 and which carries a second node, source, besides the
 * target it passes to Edge.
 */
package com.github.ralmelia.spider.merge;

/**
 * An edge into another rule: node is the rule's first node, source the node a walk returns to
 * once the rule ends.
 */
public final class RuleEdge extends Edge {
    public final Node source;

    public RuleEdge(Node node, Node source) {
        super(node);
        this.source = source;
    }

    @Override
    public int getKind() {
        return 3;
    }
}
