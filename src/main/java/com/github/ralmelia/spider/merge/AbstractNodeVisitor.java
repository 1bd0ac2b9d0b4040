/*
 * Base visitor whose begin and end hooks do nothing and whose child traversal passes itself to
 * each child's accept in index order, leaving index computation and key matching to subclasses.
 */
package com.github.ralmelia.spider.merge;

/**
 * 节点访问者抽象基类
 * 默认按顺序访问所有子节点
 */
public abstract class AbstractNodeVisitor implements Visitor {

    /**
     * 默认空实现
     */
    @Override
    public void begin() { }

    /**
     * 默认空实现
     */
    @Override
    public void end() { }

    /**
     * 遍历子节点
     * 按从左到右的顺序访问所有子节点
     * @param node 当前节点
     * @return 最后一个子节点的访问结果
     */
    @Override
    public Object visitChildren(VisitableNode node) {
        // Stays null when the node has no children; otherwise each child's result overwrites the
        // previous one, so only the last survives.
        Object result = null;
        int childCount = node.childCount();
        for (int i = 0; i < childCount; i++) {
            result = node.child(i).accept(this);
        }
        return result;
    }

    public abstract int computeIndex(Object target);

    public abstract boolean matches(Object nodeKey, Object target);
}
