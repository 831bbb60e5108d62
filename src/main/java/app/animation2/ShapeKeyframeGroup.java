/*
 * Builds a float keyframe animation from the inherited state after handing its keyframe list and
 * the value 5 to the superclass.
 */
package app.animation2;

import keyframe.FloatKeyframeAnimation;
import keyframe.KeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

import app.shimmer.ShimmerHolder;

public final class ShapeKeyframeGroup extends ShimmerHolder
{
    public ShapeKeyframeGroup(ArrayList arrayList)
    {
        super(arrayList, 5);
    }

    @Override
    public final KeyframeAnimation createContent()
    {
        return new FloatKeyframeAnimation((List) state);
    }
}
