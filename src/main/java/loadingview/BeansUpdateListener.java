/*
 * Copies each frame's animated value into the LVEatBeans view's progress and invalidates the view;
 * the animator must produce Float values, since the cast throws otherwise.
 */
package loadingview;

import android.animation.ValueAnimator;

import com.ldoublem.loadingviewlib.view.LVEatBeans;

public final class BeansUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final LVEatBeans view;

    public BeansUpdateListener(LVEatBeans view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        view.progress = (float) animation.getAnimatedValue();
        view.invalidate();
    }
}
