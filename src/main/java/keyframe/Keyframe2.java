/*
 * Describes one animation keyframe: a start and end value, optional interpolators, and the frame
 * range it covers within a LottieComposition. getStartProgress and getEndProgress turn that range
 * into fractions of the composition's length, computing each once and then caching it. Without a
 * composition the keyframe spans the whole range from 0 to 1.
 */
package keyframe;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe2 {
  public final Object startValue;
  public Object endValue;
  public final Interpolator interpolator;
  public final Interpolator xInterpolator;
  public final Interpolator yInterpolator;

  public final float startFrame;
  public Float endFrame;

  public final LottieComposition composition;
  /**
   * Float.MIN_VALUE marks a progress as not yet computed; the getters replace it on first use.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;

  public float startValueFloat = -3.9876458E6F;
  public float endValueFloat = -3.9876458E6F;

  public int startValueInt = 784923401;
  public int endValueInt = 784923401;

  public PointF startValuePoint = null;
  public PointF endValuePoint = null;

  public Keyframe2(LottieComposition composition, Object startValue, Object endValue, BaseInterpolator interpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Form with separate x and y interpolators; endFrame is left null, so with a composition
   * getEndProgress yields 1.0.
   */
  public Keyframe2(LottieComposition composition, Object startValue, Object endValue, BaseInterpolator xInterpolator, BaseInterpolator yInterpolator, float startFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = null;
  }

  public Keyframe2(LottieComposition composition, PointF startValue, PointF endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Without a composition these frame bounds are not used for progress; both progress getters
   * return a fixed 0 and 1.
   */
  public Keyframe2(Object startValue, Object endValue) {
    composition = null;
    this.startValue = startValue;
    this.endValue = endValue;
    interpolator = null;
    xInterpolator = null;
    yInterpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

  /**
   * A constant keyframe: the same object serves as both start and end value.
   */
  public Keyframe2(Object startEndValue) {
    composition = null;
    this.startValue = startEndValue;
    this.endValue = startEndValue;
    interpolator = null;
    xInterpolator = null;
    yInterpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

  public final float getEndProgress() {
    if (this.composition == null) {
      return 1.0F;
    } else {
      // The result is cached, so endFrame must be set before the first call; later changes to it
      // are not picked up.
      if (this.endProgress == Float.MIN_VALUE) {
        if (this.endFrame == null) {
          this.endProgress = 1.0F;
        } else {
          float start = this.getStartProgress();
          // Example: composition frames 0 to 100, startFrame 25 and endFrame 50 give 0.25 + 25/100
          // = 0.5.
          this.endProgress = (float) (this.endFrame - this.startFrame) / (this.composition.getEndFrame() - this.composition.getStartFrame()) + start;
        }
      }

      return this.endProgress;
    }
  }

  public final boolean isLinear() {
    return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
  }

  public final float getStartProgress() {
    if (this.composition == null) {
      return 0.0F;
    } else {
      if (startProgress == Float.MIN_VALUE) {
        float compositionStartFrame = composition.getStartFrame();
        // Example: startFrame 25 in a composition spanning frames 0 to 100 gives 0.25. This is
        // float division, so a composition whose end frame equals its start frame gives NaN or
        // infinity here rather than throwing.
        this.startProgress = (startFrame - compositionStartFrame) / (composition.getEndFrame() - compositionStartFrame);
      }

      return this.startProgress;
    }
  }

  @Override
  public final String toString() {
    // The x and y interpolators are not included in this text.
    return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
  }
}
