/*
 * Holds the animatable parts of a shape: a point value, a tracked path value, two content groups
 * and five float keyframe groups, all set once in the constructor. toContent returns null, so this
 * set builds no content of its own.
 */
package app.animation2;

import composition.Composition;

import content.Content;

import layer.BaseLayer;

import model.ContentModel;

import point.PointValue;

public final class ShapeContentSet implements ContentModel
{
    public final PointValue composition;

    public final Tracked pathValue;

    public final ContentGroup rotation;

    public final ContentGroup scale;

    public final ShapeKeyframeGroup anchor;

    public final ShapeKeyframeGroup opacity;

    public final ShapeKeyframeGroup startOpacity;



    public final ShapeKeyframeGroup position;

    public final ShapeKeyframeGroup trim;


    /**
     * Parameter order differs from field order: position comes fourth and scale fifth, and
     * startOpacity sixth before opacity, so callers must follow this signature rather than the
     * field listing.
     */
    public ShapeContentSet(PointValue composition1, Tracked pathValue1, ContentGroup rotation1, ShapeKeyframeGroup position1, ContentGroup scale1, ShapeKeyframeGroup startOpacity1, ShapeKeyframeGroup opacity1, ShapeKeyframeGroup anchor1, ShapeKeyframeGroup trim1)
    {
        this.composition = composition1;
        this.pathValue = pathValue1;
        this.rotation = rotation1;
        this.position = position1;
        this.scale = scale1;
        this.opacity = opacity1;
        this.startOpacity = startOpacity1;
        this.anchor = anchor1;
        this.trim = trim1;
    }

    @Override
    public final Content toContent(com.airbnb.lottie.b_2 lottieDrawable, Composition layer, BaseLayer baseLayer)
    {
        return null;
    }
}
