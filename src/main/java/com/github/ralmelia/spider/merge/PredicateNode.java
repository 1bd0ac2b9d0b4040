/*
 * Edge that reports itself as pass-through and never conflicting, so a walker follows it to its
 * node with the call stack unchanged. It carries a variable, a value and a negated flag, and
 * getKind returns 4.
 */
package com.github.ralmelia.spider.merge;

public final class PredicateNode extends ConfigLoader {
    public final int variable, value;
    public final boolean negated;

    @Override
    public final java.lang.String toString() {
        return StringBuilders.literal("pred_").append(variable).append(":").append(value).toString();
    }

    public PredicateNode(Node node, int variable, int value, boolean negated) {
        super(node);
        this.variable = variable;
        this.value = value;
        this.negated = negated;
    }

    @Override // com.github.ralmelia.spider.merge.Edge
    public final boolean isPassThrough() {
        return true;
    }

    @Override // com.github.ralmelia.spider.merge.Edge
    public final boolean isConflicting(int variable, int value) {
        return false;
    }

    @Override // com.github.ralmelia.spider.merge.Edge
    public final int getKind() {
        return 4;
    }
}
