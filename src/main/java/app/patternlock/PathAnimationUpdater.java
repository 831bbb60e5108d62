/*
 * Moves a dot's path point along a straight line from (fromX, fromY) to (toX, toY) as the animator
 * runs. Each frame it writes the interpolated point into the shared PatternDot and invalidates the
 * view so the path redraws.
 */
package app.patternlock;

import android.animation.ValueAnimator;

import com.andrognito.patternlockview.PatternLockView;

public final class PathAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final PatternLockView view;
    public final PatternDot dot;
    public final float fromX;
    public final float toX;
    public final float fromY;
    public final float toY;

    public PathAnimationUpdater(PatternLockView view, PatternDot dot, float fromX, float toX, float fromY, float toY) {
        this.view = view;
        this.dot = dot;
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float, normally 0 to 1, where 0 gives the start point and 1
        // the end point.
        final float percent = (float) animation.getAnimatedValue();
        // Example: fromX 0, toX 100, percent 0.25 gives 0 * 0.75 + 100 * 0.25 = 25.
        dot.pathX = fromX * (1.0F - percent) + toX * percent;
        dot.pathY = fromY * (1.0F - percent) + toY * percent;
        view.invalidate();
    }
}
