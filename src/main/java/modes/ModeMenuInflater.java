/*
 * MenuInflater on the given context, with no behaviour of its own.
 */
package modes;

import android.content.Context;
import android.view.MenuInflater;

public final class ModeMenuInflater extends MenuInflater {

    public ModeMenuInflater(Context context) {
        super(context);
    }
}
