package ads;

import de.elraLix.LibraryAllgemein.BaseActivity;

/**
 * Posted when Back is first pressed on a map screen: once it runs, Back asks again.
 */
public final class DeferredTask implements Runnable {

    public final BaseActivity activity;
    public final int kind;

    public DeferredTask(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.backPressPending = false;
    }
}
