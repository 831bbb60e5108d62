/*
 * Covers the whole view with a tinted layer that has a transparent cut-out over an anchor view,
 * shaped as a rectangle, a rounded rectangle or an oval. The layer is rendered into a cached
 * bitmap and reused on later draws. setAnchorView and onLayout mark it stale, and dispatchDraw
 * rebuilds it only when it is stale, missing or recycled and the view has a nonzero size.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import app.resources2.IntegerIds;

import tooltip.ViewFinder;

public final class SimpleTooltipOverlay extends View {

    /**
     * Holds a resource id; the alpha value itself is read from resources each time the bitmap is
     * rebuilt.
     */
    public static final int overlayAlpha = IntegerIds.simpletooltip_overlay_alpha;
    public final float padding, cornerRadius;

    public final int shape;
    public final int color;

    public Bitmap overlayBitmap;
    public View anchor;
    public boolean needsRedraw = true;

    public SimpleTooltipOverlay(Context context, View view, int shape, float padding, int color) {
        super(context);
        this.anchor = view;
        this.padding = padding;

        // The corner radius is always 0, so shape 2 draws a cut-out with square corners, like
        // shape 1.
        cornerRadius = 0;


        this.shape = shape;
        this.color = color;
    }

    public void setAnchorView(View view) {
        anchor = view;
        // Setting the flag before invalidate makes the next draw rebuild the bitmap instead of
        // reusing the cut-out around the old anchor.
        needsRedraw = true;
        invalidate();
    }


    public View getAnchorView() {
        return anchor;
    }

    @Override
    public final boolean isInEditMode() {
        return true;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A change in size or position can move the anchor relative to this view, so the cached
        // bitmap must be rebuilt.
        needsRedraw = true;
    }

    // Draws a dimmed overlay with a transparent cut-out around the anchor view.
    @Override
    public final void dispatchDraw(Canvas canvas) {
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        if (needsRedraw || overlayBitmap == null || overlayBitmap.isRecycled()) {
            // With zero width or height no bitmap is made and needsRedraw stays set, so the next
            // draw tries again.
            if (w > 0) {
                if (h > 0) {
                    // The old bitmap is recycled before being replaced, so its memory is released
                    // at once.
                    if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
                        overlayBitmap.recycle();
                    }


                    overlayBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

                    Canvas overlayCanvas = new Canvas(overlayBitmap);

                    RectF overlayRect = new RectF(0, 0, w, h);

                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(color);
                    paint.setAntiAlias(true);
                    // Alpha is set after setColor because setColor replaces the paint's alpha with
                    // the color's own.
                    paint.setAlpha(getResources().getInteger(overlayAlpha));
                    overlayCanvas.drawRect(overlayRect, paint);

                    paint.setColor(0);
                    // With SRC_OUT the drawn shape takes the transparent source where the overlay
                    // exists, clearing the overlay inside the shape and leaving the rest
                    // untouched.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

                    RectF anchorRect = ViewFinder.getViewRect(anchor);
                    RectF thisRect = ViewFinder.getViewRect(SimpleTooltipOverlay.this);

                    // Subtracting this view's origin turns the anchor position into overlay
                    // coordinates. Example: an anchor at (120, 300), an overlay at (0, 80) and
                    // padding 8 give a cut-out whose top-left corner is at (112, 212).
                    float anchorX = anchorRect.left - thisRect.left;
                    float anchorY = anchorRect.top - thisRect.top;
                    RectF anchorRectF = new RectF(anchorX - padding, anchorY - padding, anchorX + anchor.getMeasuredWidth() + padding, anchorY + anchor.getMeasuredHeight() + padding);

                    // Shape 1 is a rectangle, shape 2 a rounded rectangle, and any other value an
                    // oval.
                    if (shape == 1) {
                        overlayCanvas.drawRect(anchorRectF, paint);
                    } else if (shape == 2) {
                        overlayCanvas.drawRoundRect(anchorRectF, cornerRadius, cornerRadius, paint);
                    } else {
                        overlayCanvas.drawOval(anchorRectF, paint);
                    }
                    needsRedraw = false;
                }
            }
        }
        // Draws the cached bitmap whenever one exists, even on a pass that could not rebuild it.
        if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
            canvas.drawBitmap(overlayBitmap, 0, 0, null);
        }
    }
}
