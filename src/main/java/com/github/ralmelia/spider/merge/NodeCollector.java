/*
 * Finds elements under a root that satisfy a NodeFilter, passing the root to matches along with
 * each candidate. collect walks the tree through NodeTraversor with a visitor that adds every
 * matching ElementNode to a new Marker. FirstMatch instead walks the tree itself, depth first, and
 * stops at the first match.
 */
package com.github.ralmelia.spider.merge;

public final class NodeCollector {

    private static final class CollectingVisitor implements TreeWalkVisitor {
        private final NodeFilter filter;
        private final Marker results;
        private final ElementNode root;

        CollectingVisitor(ElementNode root, Marker impl, NodeFilter filter) {
            this.root = root;
            this.results = impl;
            this.filter = filter;
        }

        @Override
        public final void visit(TreeNode node, int depth) {
            // Nodes that are not ElementNode are never tested or collected; visitEnd has no work.
            if (node instanceof ElementNode) {
                ElementNode element = (ElementNode) node;
                if (this.filter.matches(this.root, element)) {
                    this.results.add(element);
                }
            }
        }

        @Override
        public final void visitEnd(TreeNode node, int depth) {
        }
    }

    /**
     * Can be reused, because findFirst resets root and found on each call.
     */
    static final class FirstMatch {
        private final NodeFilter filter;
        private ElementNode root = null;
        private ElementNode found = null;

        FirstMatch(NodeFilter filter) {
            this.filter = filter;
        }

        // Returns 5 to stop the walk once a match is found, 1 to continue.
        public final int testNode(TreeNode node) {
            if (node instanceof ElementNode) {
                ElementNode element = (ElementNode) node;
                if (this.filter.matches(this.root, element)) {
                    this.found = element;
                    return 5;
                }
            }
            return 1;
        }

        /**
         * Walks in preorder without recursion. i counts the depth below start. A node that does
         * not match descends to its first child, or else the walk climbs to the nearest ancestor
         * that has a next sibling. For start A with childless children B and C, the order is A, B,
         * C; after C the walk climbs back to A and stops, so start's siblings are never visited.
         * Returns null when nothing matches.
         */
        final ElementNode findFirst(ElementNode root, ElementNode start) {
            this.root = root;
            this.found = null;
            TreeNode node = start;
            int i = 0;
            while (node != null) {
                int testNode = testNode(node);
                if (testNode != 5) {
                    if (testNode == 1 && node.childCount() > 0) {
                        node = node.child(0);
                        i++;
                    } else {
                        // Climbs while the node is a last sibling, but never above start.
                        while (node.nextSibling() == null && i > 0) {
                            if (testNode == 1 || testNode == 2) {
                                testNode = 1;
                            }
                            TreeNode parent = node.parent();
                            i--;
                            if (testNode == 4) {
                                node.remove();
                            }
                            node = parent;
                            testNode = 1;
                        }
                        if (testNode == 1 || testNode == 2) {
                            testNode = 1;
                        }
                        if (node == start) {
                            break;
                        }
                        TreeNode next = node.nextSibling();
                        if (testNode == 4) {
                            node.remove();
                        }
                        node = next;
                    }
                } else {
                    break;
                }
            }
            return this.found;
        }
    }

    /**
     * Returns a new Marker, which is empty when nothing matches.
     */
    public static Marker collect(NodeFilter eval, ElementNode root) {
        Marker elements = new Marker();
        NodeTraversor.traverse(new CollectingVisitor(root, elements, eval), root);
        return elements;
    }
}
