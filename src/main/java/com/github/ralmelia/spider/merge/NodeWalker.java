package com.github.ralmelia.spider.merge;

import java.util.BitSet;
import java.util.Set;

public final class NodeWalker {
    public final Graph graph;

    /**
     * Each node/assignment pair is expanded at most once per visited set, which stops cycles from
     * recursing forever. -2 is added for a null assignment and -1 for a conflicting one.
     */
    protected final void walk(Node node, Assignment assignment, ArrayStore out, Set visited, BitSet activeMask) {
        if (visited.add(new VisitKey(node, 0, assignment, Marker.START))) {
            if (node == null && assignment == null) {
                out.add(-2);
                return;
            }
            if (node == null && assignment.isConflict()) {
                out.add(-1);
                return;
            }
            if (node instanceof JsonConverter) {
                if (assignment == null) {
                    out.add(-2);
                    return;
                }
                if (assignment.isConflict()) {
                    out.add(-1);
                    return;
                } else if (assignment != Assignment.ANY) {
                    // This node's mask bit is cleared while each assignment entry is walked, then
                    // set back only if it was set before, even when the walk throws.
                    boolean wasActive = activeMask.get(node.index);
                    try {
                        activeMask.clear(node.index);
                        for (int i = 0; i < assignment.size(); i++) {
                            walk((Node) this.graph.nodes.get(assignment.getVar(i)), assignment.getValue(i), out, visited, activeMask);
                        }
                        if (wasActive) {
                            activeMask.set(node.index);
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        if (wasActive) {
                            activeMask.set(node.index);
                        }
                        throw th;
                    }
                }
            }
            int count = node.size();
            for (int i = 0; i < count; i++) {
                Constraint c = node.getConstraint(i);
                // A Hasher edge is followed only when its target's bit is clear. The bit is held
                // for the recursive call and cleared in finally, so the same target cannot be
                // re-entered through itself.
                if (c.getClass() == Hasher.class) {
                    Hasher e = (Hasher) c;
                    if (!activeMask.get(e.node.index)) {
                        Assignment carried = Link.of(assignment, e.source.name);
                        try {
                            activeMask.set(((Hasher) c).node.index);
                            walk(c.node, carried, out, visited, activeMask);
                        } finally {
                            activeMask.clear(e.node.index);
                        }
                    }
                } else if ((c instanceof ConfigLoader) || c.isPassThrough()) {
                    walk(c.node, assignment, out, visited, activeMask);
                } else if (c.getClass() == Ignored.class) {
                    out.addAll(ArrayStore.of(1, this.graph.trueValue));
                } else {
                    ArrayStore opts = c.getStore();
                    if (opts != null) {
                        // A Negation's options are combined with the trueValue set: nothing is
                        // added if that set is empty, only a copy of it if the options are empty,
                        // and the merge of the two otherwise.
                        if (c instanceof Negation) {
                            ArrayStore truth = ArrayStore.of(1, this.graph.trueValue);
                            if (truth.isEmpty()) {
                                opts = null;
                            } else if (opts.isEmpty()) {
                                ArrayStore inverted = new ArrayStore();
                                inverted.addAll(truth);
                                opts = inverted;
                            } else {
                                opts = ArrayStore.merge(truth, opts);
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
