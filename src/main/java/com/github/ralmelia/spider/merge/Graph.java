/*
 * Holds the parser's nodes, indexed by node number, and answers lookahead queries. It turns a rule
 * context into a call stack and lets NodeWalker walk from a node.
 */
package com.github.ralmelia.spider.merge;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashSet;

/**
 * A parser's graph: its nodes by number and trueValue, the highest value a symbol can have.
 */
public class Graph {
    public final ArrayList<Node> nodes = new ArrayList<>();
    public final int trueValue;

    public Graph(int trueValue) {
        this.trueValue = trueValue;
    }

    /** The values that can come next at node state inside context; -1 marks the end of input. */
    public IntSet lookup(int state, ExecContext context) {
        IntSet out = new IntSet();
        // Every lookup starts a new NodeWalker with a fresh, empty HashSet and BitSet, so nothing
        // is cached between calls.
        new NodeWalker(this).walk(this.nodes.get(state), stackOf(context), out, new HashSet<>(), new BitSet());
        return out;
    }

    /** Each calling rule's return node, innermost on top; the outermost rule has the empty stack. */
    private CallStack stackOf(ContextNode context) {
        // A null context and the outermost context, which has no parent, both give CallStack.ANY.
        if (context == null || context.parent == null) {
            return CallStack.ANY;
        }
        // The invoking node's first edge is cast to RuleEdge. The recursion builds the outer
        // contexts first, so the innermost call's return node ends up on top.
        RuleEdge call = (RuleEdge) this.nodes.get(context.invokingState).getConstraint(0);
        return Link.of(stackOf(context.parent), call.source.name);
    }
}
