/*
 * Wraps ChangeLog: reads the last-run and current version codes once at construction, and
 * createDialog(full) returns ChangeLog's dialog.
 */
package update;

import android.app.AlertDialog;
import android.content.Context;

import de.cketti.library.changelog.ChangeLog;

public final class UpdateCheck extends ChangeLog {

    public final int installedVersion;
    public final int latestVersion;

    public UpdateCheck(Context context) {
        super(context);
        installedVersion = getLastVersionCode();
        latestVersion = getCurrentVersionCode();
    }

    public final AlertDialog createDialog(boolean full) {
        return getDialog(full);
    }
}
