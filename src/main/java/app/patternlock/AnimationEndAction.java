/*
 * Runs an action when an animation ends, chosen by kind. Kind 0 clears the animator reference on a
 * PatternDot target. Any other kind runs the target as a Runnable, and a null target does nothing.
 */
package app.patternlock;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndAction extends AnimatorListenerAdapter {
    public final int kind;
    public final Object lockView;
    public final Object target;

    public AnimationEndAction(int kind, Object lockView, Object target) {
        this.kind = kind;
        this.lockView = lockView;
        this.target = target;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Only for kind 0, the target must be a PatternDot, or the cast throws.
            case 0:
                ((PatternDot) obj).animator = null;
                return;
            default:
                Runnable runnable = (Runnable) obj;
                // A null Runnable is allowed and simply means there is nothing to run.
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
        }
    }
}
