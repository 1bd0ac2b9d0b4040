/*
 * Click callback that passes every click to DialogOwner.handleClick with the stored owner,
 * ignoring both the dialog and which button was pressed.
 */
package com.github.ralmelia.spider.merge;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final DialogOwner owner;

    public DialogClickListener(DialogOwner owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        DialogOwner.handleClick(this.owner);
    }
}
