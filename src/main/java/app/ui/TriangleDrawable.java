/*
 * Fills a solid triangle that spans the drawable's bounds, using its own paint color. The path is
 * built whenever the bounds change, or on the first draw if none exists yet, and the shape value
 * picks which edge the triangle points toward. Color, alpha and color filter changes all go to the
 * paint, and getOpacity is worked out from it.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

public final class TriangleDrawable extends ColorDrawable {

    public final Paint paint;
    public Path path;
    public final int shape;

    public TriangleDrawable(int color, int shape) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        this.shape = shape;
    }

    // Builds a triangle filling the bounds; the shape value selects the direction it points.
    public final synchronized void buildPath(Rect bounds) {
        path = new Path();
        // 0 points left, 1 up, 2 right and 3 down; any other value leaves the path empty, so
        // nothing is drawn. Coordinates start at 0,0 rather than at the bounds' left and top, and
        // halves use integer division. Example: bounds 20 by 10 with shape 1 give the points
        // (0,10), (10,0) and (20,10).
        switch (shape) {
            case 0:
                path.moveTo(bounds.width(), bounds.height());
                path.lineTo(0, bounds.height() / 2);
                path.lineTo(bounds.width(), 0);
                path.lineTo(bounds.width(), bounds.height());
                break;
            case 2:
                path.moveTo(0, 0);
                path.lineTo(bounds.width(), bounds.height() / 2);
                path.lineTo(0, bounds.height());
                path.lineTo(0, 0);
                break;
            case 1:
                path.moveTo(0, bounds.height());
                path.lineTo(bounds.width() / 2, 0);
                path.lineTo(bounds.width(), bounds.height());
                path.lineTo(0, bounds.height());
                break;
            case 3:
                path.moveTo(0, 0);
                path.lineTo(bounds.width() / 2, bounds.height());
                path.lineTo(bounds.width(), 0);
                path.lineTo(0, 0);
                break;
        }
        path.close();
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawColor(0);
        // Covers a draw that comes before any bounds change has built the path.
        if (path == null) {
            buildPath(getBounds());
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public final void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        if (paint.getColorFilter() != null) {
            // The values -3, -2 and -1 are the PixelFormat constants TRANSLUCENT, TRANSPARENT and
            // OPAQUE; any color filter forces TRANSLUCENT.
            return -3;
        }
        // The top byte of the color is its alpha, which setAlpha also changes: 0 gives
        // transparent, 255 opaque, and anything else translucent.
        switch (paint.getColor() >>> 24) {
            case 0:
                return -2;
            case 255:
                return -1;
            default:
                return -3;
        }
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Rebuilds on every bounds change, so the triangle follows the new size.
        buildPath(bounds);
    }
}
