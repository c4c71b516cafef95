/*
 * On a dialog click, wraps the stored message in a plain-text SEND intent inside a chooser titled
 * "Share via" and starts it through j1_2.p with owner.a. Which button was pressed is ignored.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;

import app.ads.j1_2;
import app.ads.o_2;

public final class ShareClickListener implements DialogInterface.OnClickListener {

    public final o_2 owner;
    public final String message;


    public ShareClickListener(final o_2 owner, final String message) {

        this.owner = owner;
        this.message = message;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        final j1_2 util = g5.r.A.c;
        final Intent intent = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain")
                .putExtra("android.intent.extra.TEXT", message),
            "Share via"
        );

        j1_2.p(owner.a, intent);
    }
}
