/*
 * When its animator ends, sets the LVEatBeans view's progress back to 0 and invalidates the view
 * so it redraws; BeansUpdateListener moves progress during the run.
 */
package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ldoublem.loadingviewlib.view.LVEatBeans;

public final class AnimatorStateListener extends AnimatorListenerAdapter {

    public final LVEatBeans view;

    public AnimatorStateListener(LVEatBeans view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        view.progress = 0.0F;
        view.invalidate();
    }
}
