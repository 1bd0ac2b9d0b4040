package com.github.ralmelia.spider.merge;

import java.util.BitSet;
import java.util.Set;

public final class NodeWalker {
    public final Graph graph;

    /**
     * Each pair of node and call stack is expanded at most once per visited set, which stops
     * cycles from recursing forever. -2 is added for a null call stack and -1 for a conflicting one.
     */
    protected final void walk(Node node, CallStack callStack, IntSet out, Set visited, BitSet activeMask) {
        if (visited.add(new VisitKey(node, 0, callStack, Marker.START))) {
            if (node == null && callStack == null) {
                out.add(-2);
                return;
            }
            if (node == null && callStack.isConflict()) {
                out.add(-1);
                return;
            }
            if (node instanceof RuleStopNode) {
                if (callStack == null) {
                    out.add(-2);
                    return;
                }
                if (callStack.isConflict()) {
                    out.add(-1);
                    return;
                } else if (callStack != CallStack.ANY) {
                    // This node's mask bit is cleared while each entry of the call stack is
                    // walked, then set back only if it was set before, even when the walk throws.
                    boolean wasActive = activeMask.get(node.index);
                    try {
                        activeMask.clear(node.index);
                        for (int i = 0; i < callStack.size(); i++) {
                            walk(this.graph.nodes.get(callStack.getVar(i)), callStack.getValue(i), out, visited, activeMask);
                        }
                        if (wasActive) {
                            activeMask.set(node.index);
                            return;
                        }
                        return;
                    } catch (Throwable e) {
                        if (wasActive) {
                            activeMask.set(node.index);
                        }
                        throw e;
                    }
                }
            }
            int count = node.size();
            for (int i = 0; i < count; i++) {
                Edge c = node.getConstraint(i);
                // A RuleEdge edge is followed only when its target's bit is clear. The bit is held
                // for the recursive call and cleared in finally, so the same target cannot be
                // re-entered through itself.
                if (c.getClass() == RuleEdge.class) {
                    RuleEdge e = (RuleEdge) c;
                    if (!activeMask.get(e.node.index)) {
                        CallStack carried = Link.of(callStack, e.source.name);
                        try {
                            activeMask.set(((RuleEdge) c).node.index);
                            walk(c.node, carried, out, visited, activeMask);
                        } finally {
                            activeMask.clear(e.node.index);
                        }
                    }
                } else if ((c instanceof ConfigLoader) || c.isPassThrough()) {
                    walk(c.node, callStack, out, visited, activeMask);
                } else if (c.getClass() == WildcardEdge.class) {
                    out.addAll(IntSet.of(1, this.graph.trueValue));
                } else {
                    IntSet opts = c.getStore();
                    if (opts != null) {
                        // A Negation's options are combined with the trueValue set: nothing is
                        // added if that set is empty, only a copy of it if the options are empty,
                        // and the merge of the two otherwise.
                        if (c instanceof Negation) {
                            IntSet truth = IntSet.of(1, this.graph.trueValue);
                            if (truth.isEmpty()) {
                                opts = null;
                            } else if (opts.isEmpty()) {
                                IntSet inverted = new IntSet();
                                inverted.addAll(truth);
                                opts = inverted;
                            } else {
                                opts = IntSet.merge(truth, opts);
                            }
                        }
                        out.addAll(opts);
                    }
                }
            }
        }
    }

    public NodeWalker(Graph graph) {
        this.graph = graph;
    }
}
