/*
 * Defines a Paint with a fixed Porter-Duff transfer mode. Its setAlpha clamps the value to 0 to
 * 255 and, below API level 30, writes it into the color directly.
 */
package paint;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;


public final class XfermodePaint
extends Paint {
    public XfermodePaint(PorterDuff.Mode mode) {
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    public XfermodePaint(PorterDuff.Mode mode, int ignored) {
        // This constructor passes the flags value 1 to Paint before setting the transfer mode.
        super(1);
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int alpha) {
        // On API level 30 and above, the clamped value goes to Paint.setAlpha. Below that, the RGB
        // bits are kept and the alpha is replaced. For example, color 0xFF336699 with alpha -5
        // becomes 0x00336699.
        if (Build.VERSION.SDK_INT >= 30) {
            super.setAlpha(Math.max(0, Math.min(255, alpha)));
        } else {
            int color = this.getColor();
            // Writes the clamped alpha into the top byte of the current color.
            this.setColor(color & 16777215 | Math.max(0, Math.min(255, alpha)) << 24);
        }
    }

    // Locale changes are ignored.
    @Override
    public void setTextLocales(LocaleList localeList) {
    }
}
