/*
 * Forwards a dialog's dismissal to the held target, chosen by kind. Kind 0 calls
 * DialogHolder.onDismissed and any other kind calls EntryMap.clear, so target must be of the
 * matching type or the cast throws.
 */
package com.github.ralmelia.spider.merge;

import android.content.DialogInterface;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int   kind;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                DialogHolder.onDismissed((DialogHolder) this.target);
                break;
            default:
                EntryMap.clear((EntryMap) this.target);
                break;
        }
    }

    public DismissHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
