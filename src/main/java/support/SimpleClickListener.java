package support;

import android.content.DialogInterface;

public final class SimpleClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public SimpleClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
