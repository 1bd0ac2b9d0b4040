/*
 * handleClick forwards to the owner's onClick. A null owner throws NullPointerException.
 */
package com.github.ralmelia.spider.merge;

/** Whatever shows a dialog and acts when one of its buttons is clicked. */
public interface DialogOwner {
    void onClick();

    static void handleClick(DialogOwner owner) {
        owner.onClick();
    }
}
