/*
 * Checks a small parser runtime against one hand-built graph of seven nodes. TestParser reads
 * tokens it creates into the shared list, writes syntax errors to errors and listener callbacks to
 * events, and resolves expected tokens through the graph. JUnit makes a new instance per test, so
 * the constructor rebuilds the graph and the lists start empty each time. Other tests cover lexer
 * steps, edge kinds, the NodeWalker lookahead, a visitor, and two map types. The caseless visitor
 * also serves as ChainedHashMap's hasher.
 */
package com.github.ralmelia.spider.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;

public class ParserRuntimeTest {
    /**
     * Callbacks in call order: name plus ">" on enter, "<" on exit, the token type for a terminal
     * and "!" for an error node.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * One entry per reported syntax error: offending token, line, column and exception.
     */
    private final List<Object[]> errors = new ArrayList<>();
    private final List<Token> tokens = new ArrayList<>();
    /**
     * Graph(n) gives the token range 1..n: the Negation of {2, 3} in this Graph(5) yields 1, 4 and
     * 5.
     */
    private final Graph graph = new Graph(5);

    /** Keys compare and hash without case; as a visitor it visits children. */
    private final AbstractNodeVisitor caseless = new AbstractNodeVisitor() {
        @Override
        public int computeIndex(Object target) {
            // Hashes the lower-cased text so keys that differ only in case share a bucket, in step
            // with matches below.
            return target.toString().toLowerCase().hashCode();
        }

        @Override
        public boolean matches(Object nodeKey, Object target) {
            return nodeKey.toString().equalsIgnoreCase(target.toString());
        }
    };

    private class TestParser extends BaseParser {
        TestParser(int... types) {
            super(new TokenStream(tokens));
            for (int type : types) {
                tokens.add(new Token(type, 1, tokens.size() * 2, tokens.size()));
            }
        }

        @Override
        public Graph getResolver() {
            return graph;
        }

        @Override
        public ErrorListener getErrorListener() {
            // Records each report instead of printing it, so the test can check the token,
            // position and exception.
            return (parser, token, line, column, message, e) -> errors.add(new Object[] {token, line, column, e});
        }
    }

    /**
     * Rule 0: node 0 calls rule 1 (returning to node 1), then reads anything but 2..3 or ends at
     * node 5. Rule 1 (nodes 2 to 4): calls itself, reads 10..12, and loops 2 -> 3 -> 2 through
     * predicates before ending at node 4.
     */
    public ParserRuntimeTest() {
        // Nodes 0, 1, 5 and 6 belong to rule 0, and nodes 2, 3 and 4 to rule 1.
        Node n0 = new Node(0, 0), n1 = new Node(1, 0), n2 = new Node(2, 1), n6 = new Node(6, 0);
        TargetState n3 = new TargetState(3, 1);
        RuleStopNode n4 = new RuleStopNode(4, 1), n5 = new RuleStopNode(5, 0);
        graph.nodes.addAll(Arrays.asList(n0, n1, n2, n3, n4, n5, n6));
        // Enters rule 1 at node 2 and returns to node 1 when rule 1 ends.
        n0.edges.add(new RuleEdge(n2, n1));
        n1.edges.addAll(Arrays.asList(new Negation(n6, IntSet.of(2, 3)), new PredicateNode(n5, 0, 0, false)));
        // Node 2 calls rule 1 again with node 3 as the return point, a recursion the walker must
        // stop on.
        n2.edges.addAll(Arrays.asList(new RuleEdge(n2, n3), new CharRange(n3, 10, 12), new PredicateNode(n3, 1, 0, false)));
        n3.edges.addAll(Arrays.asList(new PredicateNode(n2, 1, 1, false), new PredicateNode(n4, 1, 2, false)));
    }

    private ParseListener listener(String name) {
        return new ParseListener() {
            @Override
            public void enterEveryRule(ParserContext context) {
                events.add(name + ">");
            }

            @Override
            public void exitEveryRule(ParserContext context) {
                events.add(name + "<");
            }

            @Override
            public void visitTerminal(TerminalNode node) {
                events.add(name + node.token.getType());
            }

            @Override
            public void visitErrorNode() {
                events.add(name + "!");
            }
        };
    }

    /**
     * The HashSet and BitSet are fresh visited sets, so each walk starts clean; the tests expect
     * the values in ascending order.
     */
    private static List<Integer> look(Graph graph, Node node, CallStack stack) {
        IntSet out = new IntSet();
        new NodeWalker(graph).walk(node, stack, out, new HashSet<>(), new BitSet());
        return new ArrayList<>(out);
    }

    @Test
    public void parserBuildsTreeNotifiesListenersAndReportsSyntaxError() {
        // Two tokens, 10 and 7, then the end-of-input token -1.
        TestParser p = new TestParser(10, 7, -1);
        ParseListener a = listener("A"), b = listener("B");
        // Listeners run in list order on enter and terminals, and in reverse order on exit, as the
        // events show.
        p.listeners = new ArrayList<>(Arrays.asList(a, b));
        ParserContext root = new ParserContext(null, -1), rule = new ParserContext(root, 0);
        p.enter(root, 0);
        p.enter(rule, 2);
        // A matching type returns the current token and moves past it.
        assertSame(tokens.get(0), p.matchType(10));
        // State 3 is where the error below is reported and where resolving the expected tokens
        // starts.
        p.setStateNumber(3);
        // Type 7 does not match 11: an error is reported and an error leaf holds a made-up token
        // with index -1, while 7 stays unread.
        Token missing = p.matchType(11);
        assertEquals(-1, missing.getTokenIndex());
        // consume then reads 7 and adds it under the rule as a second error leaf.
        assertSame(tokens.get(1), p.consume());
        p.exit();
        assertEquals(0, p.getIndex());
        assertSame(root, p.getCurrent());
        // Matching -1 at the root adds a terminal for the end of input.
        p.matchType(-1);
        p.exit();
        assertNull(p.getCurrent());
        // Exiting the root leaves no current context and an index of -1.
        assertEquals(-1, p.getIndex());

        assertEquals(Arrays.asList("A>", "B>", "A>", "B>", "A10", "B10", "A!", "B!", "B<", "A<", "A-1", "B-1", "B<", "A<"), events);
        assertEquals(Arrays.asList(rule, TerminalNode.class), Arrays.asList(root.children.get(0), root.children.get(1).getClass()));
        List<Object> leaves = rule.children;
        assertEquals(Arrays.asList(TerminalNode.class, ErrorNode.class, ErrorNode.class),
                Arrays.asList(leaves.get(0).getClass(), leaves.get(1).getClass(), leaves.get(2).getClass()));
        assertSame(missing, ((TerminalNode) leaves.get(1)).token);
        assertSame(tokens.get(1), ((TerminalNode) leaves.get(2)).token);
        // A rule stops at the last token read; the rule that reads the end stops at the end token.
        assertEquals(Arrays.asList(tokens.get(0), tokens.get(1), tokens.get(0), tokens.get(2)),
                Arrays.asList(rule.start, rule.stop, root.start, root.stop));

        assertEquals(1, errors.size());
        Object[] error = errors.get(0);
        assertEquals(Arrays.asList(tokens.get(1), 1, 2), Arrays.asList(error[0], error[1], error[2]));
        ResolveException e = (ResolveException) error[3];
        assertSame(tokens.get(1), e.getState());
        // Expected at node 3 inside rule 1 called from node 0: rule 1's values, then what follows
        // the call in rule 0, then the end of input (-1).
        assertEquals(Arrays.asList(-1, 1, 4, 5, 10, 11, 12), new ArrayList<>(e.resolve()));
        // A ResolveException built from nulls resolves to null instead of walking.
        assertNull(new ResolveException(null, null, null).resolve());

        p.removeListener(a);
        p.removeListener(b);
        // Removing the last listener sets the list to null rather than leaving it empty.
        assertNull(p.listeners);
    }

    @Test
    public void precedenceStackContextSwapAndEndOfInput() {
        TestParser p = new TestParser(-1);
        // A fresh parser's stack has 0 on top: a precedence of 0 passes and -1 fails.
        assertEquals(0, p.peekIndex());
        assertTrue(p.checkPrecedence(0));
        assertFalse(p.checkPrecedence(-1));
        ParserContext root = new ParserContext(null, -1), first = new ParserContext(root, 0), second = new ParserContext(root, 0);
        p.enter(root, 0);
        p.enter(first, 2);
        // setCurrent swaps second in for first among root's children.
        p.setCurrent(second);
        assertSame(second, p.getCurrent());
        assertEquals(Collections.singletonList(second), root.children);
        // At the end token consume returns it and stays there, so a second call gives the same
        // token.
        Token end = p.consume();
        assertSame(end, p.consume());
        p.stack.clear();
        // With the stack cleared, peekIndex gives -1.
        assertEquals(-1, p.peekIndex());
        try {
            p.checkPrecedence(0);
            fail();
        } catch (IndexOutOfBoundsException expected) {
            // An empty stack has no top to compare with.
        }
    }

    @Test
    public void lexerStepsSetTypeOrSkip() {
        LexerState lexer = new LexerState();
        Step type = new TypeMarker(4), skip = SkipState.INSTANCE;
        // TypeMarker sets the token type to 4, and SkipState sets the state to -3.
        type.execute(lexer);
        skip.execute(lexer);
        assertEquals(Arrays.asList(4, -3), Arrays.asList(lexer.tokenType, lexer.state));
        assertFalse(type.isPositionDependent() || skip.isPositionDependent());
        // Equality and hashCode follow the type value alone.
        assertEquals(new TypeMarker(4), type);
        assertEquals(new TypeMarker(4).hashCode(), type.hashCode());
        assertNotEquals(new TypeMarker(5), type);
        assertNotEquals(new TypeMarker(5).hashCode(), type.hashCode());
        assertEquals("type(4) skip", type + " " + skip);
    }

    @Test
    public void rangeIncludesBothEndsAndPredicatePassesThrough() {
        CharRange range = new CharRange(new TargetState(0, 0), 'a', 'z');
        // Both ends are included, and values just outside either end are not.
        assertTrue(range.isConflicting('a', 0) && range.isConflicting('z', 0));
        assertFalse(range.isConflicting('a' - 1, 0) || range.isConflicting('z' + 1, 0));
        // The store holds all 26 values from 'a' to 'z'.
        assertEquals(26, range.getStore().size());
        assertEquals("'a'..'z'", range.toString());
        // The flag true marks a pass-through predicate, and a predicate matches no value.
        PredicateNode predicate = new PredicateNode(range.node, 1, 2, true);
        assertTrue(predicate.isPassThrough());
        assertFalse(predicate.isConflicting(1, 2));
        assertEquals("pred_1:2", predicate.toString());
    }

    @Test
    public void lookaheadFollowsCallsAndStopsOnCycles() {
        Node start = graph.nodes.get(0);
        // Without a stack the end of rule 0 gives -2; with the empty stack it is the end of input.
        assertEquals(Arrays.asList(-2, 1, 4, 5, 10, 11, 12), look(graph, start, null));
        assertEquals(Arrays.asList(-1, 1, 4, 5, 10, 11, 12), look(graph, start, CallStack.ANY));
        // With no node, only the end marker for the given stack is produced.
        assertEquals(Collections.singletonList(-2), look(graph, null, null));
        assertEquals(Collections.singletonList(-1), look(graph, null, CallStack.ANY));
    }

    @Test
    public void negatedAndAnyValueEdgesUseTheWholeRange() {
        Node end = new Node(1, 0), negated = new Node(0, 0), any = new Node(2, 0);
        // end is a plain Node without edges, not a RuleStopNode, so reaching it adds no end
        // marker; an empty Negation and a wildcard both cover the whole range 1..3.
        negated.edges.add(new Negation(end, new IntSet()));
        any.edges.add(new WildcardEdge(end));
        assertEquals(Arrays.asList(1, 2, 3), look(new Graph(3), negated, null));
        assertEquals(Arrays.asList(1, 2, 3), look(new Graph(3), any, null));
        // Graph(0) has an empty range, so nothing is added at all.
        assertEquals(Collections.emptyList(), look(new Graph(0), negated, null));
    }

    @Test
    public void visitorKeepsLastChildResult() {
        class Tree implements VisitableNode {
            final Object value;
            final Tree[] children;

            Tree(Object value, Tree... children) {
                this.value = value;
                this.children = children;
            }

            public VisitableNode child(int i) {
                return children[i];
            }

            public int childCount() {
                return children.length;
            }

            public Object accept(Visitor visitor) {
                // Leaves return their value, and inner nodes hand back to the visitor.
                return children.length == 0 ? value : visitor.visitChildren(this);
            }
        }
        // The last child's result wins at each level, so the nested tree's last leaf "c" is
        // returned.
        assertEquals("c", caseless.visitChildren(new Tree(null, new Tree("a"), new Tree(null, new Tree("b"), new Tree("c")))));
        // A tree with no children passed to visitChildren directly gives null.
        assertNull(caseless.visitChildren(new Tree("leaf")));
    }

    /** The visitor is the map's hasher: keys are found in any case. */
    @Test
    public void mapResizeKeepsEveryEntry() {
        ChainedHashMap<String, Integer> map = new ChainedHashMap<>(caseless);
        HashSet<Integer> values = new HashSet<>();
        for (int i = 0; i < 40; i++) {
            // A put with a new key returns null.
            assertNull(map.put("k" + i, i));
            values.add(i);
        }
        assertEquals(40, map.size());
        for (int i = 0; i < 40; i++) {
            // Keys stored as "k" are found with "K", through the caseless hash and match.
            assertEquals(Integer.valueOf(i), map.get("K" + i));
        }
        assertEquals(values, new HashSet<>(map.values()));
        // A put on an existing key in another case returns the old value 7 and keeps the size at
        // 40.
        assertEquals(Integer.valueOf(7), map.put("K7", 70));
        assertEquals(40, map.size());
        assertEquals(Integer.valueOf(70), map.get("k7"));
    }

    @Test
    public void mapHashesKeysOnlyAndRejectsWhatItCannotDo() {
        ChainedHashMap<String, Integer> one = new ChainedHashMap<>(caseless), other = new ChainedHashMap<>(caseless);
        assertEquals("{}", one.toString());
        // A null key is not stored: put returns null and the map stays empty.
        assertNull(one.put(null, 1));
        assertNull(one.get(null));
        assertTrue(one.isEmpty());
        one.put("a", 1);
        other.put("A", 2);
        assertEquals("{a:1}", one.toString());
        // The map's hash comes from its keys only, without case, so {a:1} and {A:2} hash alike.
        assertEquals(one.hashCode(), other.hashCode());
        other.put("b", 2);
        assertNotEquals(one.hashCode(), other.hashCode());
        one.put("n", null);
        // A null value is not stored either.
        assertFalse(one.containsKey("n"));
        try {
            one.remove("a");
            fail();
        } catch (UnsupportedOperationException expected) {
            // Only the lookups and put are supported.
        }
        // clear is supported and empties the map.
        one.clear();
        assertEquals(0, one.size());
    }

    @Test
    public void doubleKeyMapPutsAndGetsPairs() {
        DoubleKeyMap<String, Integer, String> map = new DoubleKeyMap<>();
        assertNull(map.put("a", 1, "x"));
        assertNull(map.put("a", 2, "y"));
        // A put on an existing pair returns its old value; pairs under the same first key are
        // separate.
        assertEquals("x", map.put("a", 1, "z"));
        assertEquals(Arrays.asList("z", "y"), Arrays.asList(map.get("a", 1), map.get("a", 2)));
        // A missing second key or a missing first key both give null.
        assertNull(map.get("a", 3));
        assertNull(map.get("b", 1));
    }
}
