/*
 * Drives a recursive-descent parse over a TokenStream. enter makes a ParserContext current and,
 * while history tracking is on, attaches it to its parent; matchType and consume take tokens and
 * add terminal or error nodes to the current context; exit records the stop token and moves
 * current back to the parent. Each listener is told about every rule entry, rule exit, terminal
 * and error node. The error strategy supplies a token when matchType sees a mismatch. An int stack
 * holds the precedence levels that checkPrecedence tests against.
 */
package com.github.ralmelia.spider.merge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public abstract class BaseParser extends BaseRecognizer<Token, ParserSimulator> {
    protected ParserContext current;
    protected TokenStream source;
    protected ErrorStrategy state;
    protected final IntStack stack;
    protected boolean trackingHistory;
    protected boolean atEof;
    private Hook pendingHook;
    protected ArrayList listeners;

    static {
        new WeakHashMap<>();
    }

    public final class Hook implements ParseListener {
    }

    /**
     * Puts the parser into a clean starting state before the input is attached: the recovery flags
     * are reset, the stack is left holding exactly one 0, and the interpreter is reset if one
     * exists.
     */
    public BaseParser(TokenStream input) {
        this.state = new ErrorStrategy();
        this.stack = new IntStack();
        this.stack.push(0);
        this.trackingHistory = true;
        this.source = null;
        ErrorStrategy strategy = this.state;
        strategy.recovering = false;
        strategy.lastErrorStates = null;
        strategy.lastErrorIndex = -1;
        this.current = null;
        this.atEof = false;
        // listeners is still null here, so this call returns at once and only clears pendingHook.
        removeListener(this.pendingHook);
        this.pendingHook = null;
        this.stack.clear();
        this.stack.push(0);
        RecognizerSimulator simulator = this.interpreter;
        if (simulator != null) {
            simulator.reset();
        }
        this.source = input;
    }

    @Override
    public final boolean checkPrecedence(int index) {
        IntList values = this.stack;
        if (index >= values.get(values.size() - 1)) {
            return true;
        }
        return false;
    }

    /**
     * Returns -1 on an empty stack rather than reading past the end.
     */
    public final int peekIndex() {
        if (this.stack.isEmpty()) {
            return -1;
        }
        IntList values = this.stack;
        return values.get(values.size() - 1);
    }

    public final void setState(ErrorStrategy state) {
        this.state = state;
    }

    public final void removeListener(ParseListener contextListener) {
        ArrayList arrayList = this.listeners;
        // The list is set back to null once it empties, so the null checks in enter, exit and
        // consume skip their loops.
        if (arrayList != null && arrayList.remove(contextListener) && this.listeners.isEmpty()) {
            this.listeners = null;
        }
    }

    public final void setCurrent(ParserContext newCurrent) {
        if (this.trackingHistory) {
            ContextNode context = this.current;
            // Replacing the parent's last child assumes the old current context was the child
            // added most recently.
            if (!(context == newCurrent || context.parent == null)) {
                // Swap the last child of the parent for the new context
                ParserContext parent = (ParserContext) this.current.parent;
                ArrayList arrayList = parent.children;
                if (arrayList != null) {
                    arrayList.remove(arrayList.size() - 1);
                }
                parent.addChild(newCurrent);
            }
        }
        this.current = newCurrent;
    }

    public final ParserContext getCurrent() {
        return this.current;
    }

    public final void enter(ParserContext node, int stateNumber) {
        setStateNumber(stateNumber);
        this.current = node;
        // The start token is the lookahead at entry, before the rule consumes anything.
        node.start = this.source.peek(1);
        if (this.trackingHistory) {
            ContextNode context = this.current;
            ParserContext parent = (ParserContext) context.parent;
            if (parent != null) {
                parent.addChild(context);
            }
        }
        ArrayList arrayList = this.listeners;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ParseListener contextListener = (ParseListener) it.next();
                // Each listener gets the generic callback first, then the context's own
                // rule-specific hook.
                contextListener.enterEveryRule(this.current);
                this.current.enterRule(contextListener);
            }
        }
    }

    public final void exit() {
        // Once EOF has been matched, the EOF token itself is the stop token; otherwise it is the
        // last token consumed.
        if (this.atEof) {
            this.current.stop = this.source.peek(1);
        } else {
            this.current.stop = this.source.peek(-1);
        }
        ArrayList arrayList = this.listeners;
        if (arrayList != null) {
            // Listeners are called in reverse order, so exits nest inside the enters made in
            // forward order.
            for (int i = arrayList.size() - 1; i >= 0; i--) {
                ParseListener contextListener = (ParseListener) this.listeners.get(i);
                this.current.exitRule(contextListener);
                contextListener.exitEveryRule(this.current);
            }
        }
        // Restores the state number the rule was invoked from before returning to the parent
        // context.
        setStateNumber(this.current.invokingState);
        this.current = (ParserContext) this.current.parent;
    }

    public final Token matchType(int type) {
        Token t = lookAhead();
        if (t.getType() == type) {
            // Matching type -1 sets atEof, which changes how exit picks the stop token.
            if (type == -1) {
                this.atEof = true;
            }
            this.state.onMatch();
            consume();
        } else {
            t = this.state.recoverInline(this);
            // A token index of -1 marks a token the strategy created rather than read from the
            // stream, and only that kind is recorded as an error node.
            if (this.trackingHistory && t.getTokenIndex() == -1) {
                ParserContext parent = this.current;
                ErrorNode errorNode = new ErrorNode(t);
                parent.addChild(errorNode);
            }
        }
        return t;
    }

    public final void reportError(Token token, String message, ResolveException exception) {
        int line = token.getLine();
        int column = token.getColumn();
        ErrorListener listener = getErrorListener();
        listener.syntaxError(this, token, line, column, message, exception);
    }

    public final Token lookAhead() {
        return this.source.peek(1);
    }

    public final Token consume() {
        Token currentSymbol = lookAhead();
        // The stream does not advance past a type -1 token, so repeated calls at the end keep
        // returning that same token.
        if (currentSymbol.getType() != -1) {
            this.source.advance();
        }
        ArrayList arrayList = this.listeners;
        boolean listenerHasWords = arrayList != null && !arrayList.isEmpty();
        // Tree nodes are built only when history is tracked or a listener would see them.
        if (this.trackingHistory || listenerHasWords) {
            // Tokens consumed while recovering become error nodes instead of terminals.
            if (this.state.recovering) {
                ParserContext parent = this.current;
                ErrorNode deadNode = new ErrorNode(currentSymbol);
                parent.addChild(deadNode);
                ArrayList arrayList2 = this.listeners;
                if (arrayList2 != null) {
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        ((ParseListener) it.next()).visitErrorNode();
                    }
                }
            } else {
                ParserContext parent = this.current;
                TerminalNode terminalNode = new TerminalNode(currentSymbol);
                parent.addChild(terminalNode);
                ArrayList arrayList3 = this.listeners;
                if (arrayList3 != null) {
                    Iterator it2 = arrayList3.iterator();
                    while (it2.hasNext()) {
                        ((ParseListener) it2.next()).visitTerminal(terminalNode);
                    }
                }
            }
        }
        return currentSymbol;
    }
}
