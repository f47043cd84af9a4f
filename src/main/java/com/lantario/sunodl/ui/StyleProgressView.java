/*
 * Draws the progress bar itself for styles 1 to 3. Style 0, indeterminate mode and a max of zero
 * or less are left to the platform ProgressBar drawing. Each custom draw paints a faint full-width
 * rounded track, then the filled part in the tint color. Style 2 adds light stripes clipped to the
 * filled part, and style 3 makes the bar thinner.
 */
package com.lantario.sunodl.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Horizontal progress bar drawn in one of a few styles (0 keeps the platform look). */
public class StyleProgressView extends ProgressBar {
    /**
     * Reused on every draw; onDraw resets its color and alpha each time.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int style;

    public StyleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Style names, in the order of setStyle's values. */
    public static String[] getStrings() {
        return new String[]{"Classic", "Rounded", "Striped", "Thin"};
    }

    public void setStyle(int style) {
        this.style = style;
        invalidate();
    }

    int tint(ColorStateList list, int fallback) {
        return list == null ? fallback : list.getDefaultColor();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (style <= 0 || isIndeterminate() || getMax() <= 0) {
            super.onDraw(canvas);
            return;
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        // Style 3 uses a quarter of the view height, at least 2 px; for example, a view 24 px tall
        // gives a 6 px bar, centred through top.
        float h = style == 3 ? Math.max(2f, getHeight() / 4f) : getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft(), top = (getHeight() - h) / 2f, r = h / 2f;
        // The filled end scales with progress: width 200, progress 30 and max 100 give end = left
        // + 60.
        float end = left + w * getProgress() / getMax();
        int color = tint(getProgressTintList(), 0xff3d8bfd);
        paint.setColor(color);
        paint.setAlpha(50);
        canvas.drawRoundRect(left, top, left + w, top + h, r, r, paint);
        paint.setAlpha(255);
        canvas.drawRoundRect(left, top, end, top + h, r, r, paint);
        if (style == 2) {
            paint.setColor(0x40ffffff);
            canvas.save();
            canvas.clipRect(left, top, end, top + h);
            // Stripes start one bar height left of the track, so the first one enters only partly.
            // With h of 20, each stripe is 12 px wide and they repeat every 30 px.
            for (float x = left - h; x < end; x += h * 1.5f) {
                canvas.drawRect(x, top, x + h * 0.6f, top + h, paint);
            }
            canvas.restore();
        }
    }
}
