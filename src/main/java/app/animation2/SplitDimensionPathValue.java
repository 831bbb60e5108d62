/*
 * Combines two float keyframe groups, one per axis, into one tracked path value whose animation is
 * built from both. It has no keyframe list of its own, so getKeyframes throws, and it counts as
 * static only when both axes are static.
 */
package app.animation2;

import keyframe.FloatKeyframeAnimation;
import keyframe.KeyframeAnimation;
import keyframe.SplitDimensionPathKeyframeAnimation;

import java.util.List;

public final class SplitDimensionPathValue implements Tracked
{
    public final ShapeKeyframeGroup xValue;
    public final ShapeKeyframeGroup yValue;

    public SplitDimensionPathValue(ShapeKeyframeGroup k, ShapeKeyframeGroup k2)
    {
        this.xValue = k; this.yValue = k2;
    }


    @Override
    public final List getKeyframes() {
        // Callers that need keyframes must read xValue and yValue separately.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final KeyframeAnimation createContent()
    {
        KeyframeAnimation bVar1 = this.xValue.createContent();
        KeyframeAnimation bVar2 = this.yValue.createContent();

        {
            // The casts hold because ShapeKeyframeGroup.createContent returns a
            // FloatKeyframeAnimation; each call builds fresh x and y animations.
            return new SplitDimensionPathKeyframeAnimation((FloatKeyframeAnimation) bVar1, (FloatKeyframeAnimation) bVar2);
        }
    }


    @Override
    public final boolean isStatic()
    {
        return this.xValue.isStatic() && this.yValue.isStatic();
    }
}
