/*
 * Dialog click handler whose body is empty, so a click has no effect beyond what the dialog itself
 * does.
 */
package app.dialog.listeners;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    public NoOpClickListener(int i) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
