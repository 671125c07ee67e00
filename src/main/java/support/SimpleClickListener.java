/*
 * Any button this listener is attached to cancels the dialog, which also fires the dialog's cancel
 * listener.
 */
package support;

import android.content.DialogInterface;

public final class SimpleClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
