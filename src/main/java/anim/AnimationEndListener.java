/*
 * Turns the Animator end callback into a no-argument onAnimationEnd for subclasses; the animator
 * itself is not passed on.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public abstract class AnimationEndListener extends AnimatorListenerAdapter {

    public abstract void onAnimationEnd();

    @Override
    public final void onAnimationEnd(Animator animation) {
        onAnimationEnd();
    }
}
