/*
 * Wraps a list of keyframes and, according to an integer kind fixed at construction, builds the
 * matching keyframe animation and pooled item from it. createContent reads the inherited state as
 * a List for every kind, and createObject hands this group to the item it makes. The ArrayList
 * constructor handles gradient keyframes: it first rewrites them so each start and end color share
 * one position set, then fixes the kind at 1.
 */
package app.animation2;

import keyframe.ColorKeyframeAnimation;
import keyframe.IntegerKeyframeAnimation;
import keyframe.KeyframeAnimation;
import keyframe.ShapeKeyframeAnimation;
import keyframe.TextKeyframeAnimation;
import keyframe.TypedKeyframeAnimation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.shimmer.ShimmerHolder;

import model.GradientColor;

import pool.ColorPooledItem;
import pool.DefaultPooledItem;
import pool.GradientPooledItem;
import pool.PooledItem;

import value.Keyframe;

public final class ContentGroup extends ShimmerHolder {

    // Selects which keyframe animation and pooled item this group creates.
    public final int type2;

    /**
     * Stores the caller's kind; the list goes to the superclass with the value 5.
     */
    public ContentGroup(int type, List list) {
        super(list, 5);
        this.type2 = type;
    }

    @Override
    public KeyframeAnimation createContent() {

        // Kinds 0 to 5 each map to one animation, and any other value, negatives included, falls
        // through to the text animation. Kinds 1, 3 and 4 share one typed animation class, told
        // apart by its first argument 0, 1 or 2.
        switch (type2) {
            case 0:
                return new ColorKeyframeAnimation((List) state);

            case 1:
                return new TypedKeyframeAnimation(0, (List) state);

            case 2:
                return new IntegerKeyframeAnimation((List) state);

            case 3:
                return new TypedKeyframeAnimation(1, (List) state);

            case 4:
                return new TypedKeyframeAnimation(2, (List) state);

            case 5:
                return new ShapeKeyframeAnimation((List) state);

            default:
                return new TextKeyframeAnimation((List) state);
        }
    }

    /**
     * Passes no list to the superclass, only the value 7.
     */
    public ContentGroup(int type) {
        super(7);
        this.type2 = type;
    }

    /**
     * The helper is static because Java requires the super call first, and only static code can
     * run on the list before it.
     */
    public ContentGroup(ArrayList arrayList) {
        super(ensureMatchingPositions(arrayList), 5);
        this.type2 = 1;
    }

    // Gives the start and end value of each keyframe the same sorted, distinct set of positions
    // when their position counts differ.
    private static ArrayList ensureMatchingPositions(ArrayList list) {
        // Changes the given list in place and returns that same list; a keyframe whose start or
        // end is null, or whose position counts already match, is written back unchanged.
        for (int i = 0; i < list.size(); i++) {
            Keyframe keyframe = (Keyframe) list.get(i);
            GradientColor start = (GradientColor) keyframe.startValue;
            GradientColor end = (GradientColor) keyframe.endValue;
            if (start != null && end != null) {
                float[] startPositions = start.positions;
                int startLength = startPositions.length;
                float[] endPositions = end.positions;
                // Only differing lengths trigger the merge; equal lengths holding different values
                // are left as they are.
                if (startLength != endPositions.length) {
                    // Example: start positions {0, 0.5, 1} and end positions {0, 1} concatenate to
                    // five values, sort to {0, 0, 0.5, 1, 1}, and the loop below keeps {0, 0.5,
                    // 1}.
                    int total = startPositions.length + endPositions.length;
                    float[] merged = new float[total];
                    System.arraycopy(startPositions, 0, merged, 0, startPositions.length);
                    System.arraycopy(endPositions, 0, merged, startPositions.length, endPositions.length);
                    Arrays.sort(merged);
                    // NaN equals nothing, so the first value always counts as new; later
                    // duplicates sit next to each other after the sort and are skipped.
                    float last = Float.NaN;
                    int count = 0;
                    for (int j = 0; j < total; j++) {
                        float position = merged[j];
                        if (position != last) {
                            // Writing back into merged is safe because count never passes j, so no
                            // value is overwritten before it is read.
                            merged[count] = position;
                            count++;
                            last = merged[j];
                        }
                    }
                    float[] positions = Arrays.copyOfRange(merged, 0, count);
                    // Both ends receive the same merged positions; fitting the colors to them is
                    // left to copyWithPositions.
                    GradientColor startCopy = start.copyWithPositions(positions);
                    GradientColor endCopy = end.copyWithPositions(positions);
                    // A new keyframe built from the two copies replaces the original at index i.
                    keyframe = new Keyframe(startCopy, endCopy);
                }
            }
            list.set(i, keyframe);
        }
        return list;
    }

    @Override
    public PooledItem createObject() {
        // Only kinds 0 and 1 get their own pooled item; every other kind uses the default one.
        switch (this.type2) {
            case 0:
                return new ColorPooledItem(this);

            case 1:
                return new GradientPooledItem(this);

            default:
                return new DefaultPooledItem(this);
        }
    }
}
