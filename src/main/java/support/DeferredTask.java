/*
 * Sets BaseActivity.backPressPending back to false when it runs, so the next Back press counts as
 * a first press again.
 */
package support;

import de.elraLix.LibraryAllgemein.BaseActivity;

/**
 * Posted when Back is first pressed on a map screen: once it runs, Back asks again.
 */
public final class DeferredTask implements Runnable {

    public final BaseActivity activity;

    public DeferredTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.backPressPending = false;
    }
}
