/*
 * onDismissed forwards to the holder's onDismiss. A null holder throws NullPointerException.
 */
package com.github.ralmelia.spider.merge;

/** Whatever holds a shown dialog and learns when it is dismissed. */
public interface DialogHolder {
    void onDismiss();

    static void onDismissed(DialogHolder holder) {
        holder.onDismiss();
    }
}
