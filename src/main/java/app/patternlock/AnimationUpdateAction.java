/*
 * Applies each animation frame's Float value, chosen by kind. Kind 0 writes the value into a
 * PatternDot's dotSize and invalidates the PatternLockView so it redraws. Any other kind uses the
 * value as both X and Y scale of a TextView. The animator must produce Float values or the cast
 * fails.
 */
package app.patternlock;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;

public final class AnimationUpdateAction implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object lockView;
    public final Object target;

    public AnimationUpdateAction(int kind, Object lockView, Object target) {
        this.kind = kind;
        this.lockView = lockView;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                PatternDot dot = (PatternDot) obj;
                PatternLockView lockView = (PatternLockView) this.lockView;
                float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
                dot.dotSize = floatValue;
                // Schedules a redraw so the new dot size becomes visible.
                lockView.invalidate();
                return;
            default:
                float value = ((Float) animation.getAnimatedValue()).floatValue();
                TextView v = (TextView) obj;
                // Using one value for both axes keeps the proportions; for example, 0.5 halves
                // both width and height.
                v.setScaleX(value);
                v.setScaleY(value);
                return;
        }
    }
}
