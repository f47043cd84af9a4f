/*
 * Draws a highlight band that moves across a rounded rectangle, driven by one progress value
 * shared by all instances. Each constructor registers a weak reference in a static list. If no
 * animation is running, it also records the start time and posts the shared frame callback to the
 * main-thread handler after 24 ms. draw reads the shared progress once per call and draws nothing
 * once it reaches 1, so idle drawables stay invisible.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ShimmerDrawable extends Drawable {
    public static final boolean ENABLED = true;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final RectF bounds = new RectF();
    public final float cornerRadius;
    public final int color;

    /**
     * Weak references keep registration from holding a drawable alive by itself.
     */
    public static final ArrayList<WeakReference<ShimmerDrawable>> instances = new ArrayList<>();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static volatile float progress = 1f;
    public static boolean animationRunning = false;
    public static long startTimeMillis = 0;

    public static final BackgroundTask frameCallback = new BackgroundTask(2);

    public ShimmerDrawable(float cornerRadius, int baseColor) {
        this.cornerRadius = cornerRadius;
        this.color = baseColor;

        instances.add(new WeakReference<>(this));
        if (!animationRunning) {
            animationRunning = true;
            startTimeMillis = System.currentTimeMillis();
            handler.postDelayed(frameCallback, 24);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!ENABLED) return;

        Rect rect = getBounds();
        int w = rect.width();
        int h = rect.height();
        if (w <= 0 || h <= 0) return;
        // Read the shared progress once per frame
        float currentProgress = progress;
        // Progress of 1 or more means no sweep is in progress, so the drawable paints nothing.
        if (currentProgress >= 1f) return;

        float sweep = w * 0.32f;
        if (sweep < 1f) return;

        // The band starts one sweep width left of the bounds and travels the width plus two
        // sweeps, so it is off-shape at both ends. For example, w=100 gives sweep 32 and travel
        // 164, and progress 0.5 puts the band at left+50.
        float startX = rect.left - sweep;
        float travel = w + 2f * sweep;
        float centerX = startX + travel * currentProgress;

        int highlightColor = color;
        // Clearing the alpha byte keeps the RGB, so the gradient fades from invisible to the full
        // colour and back.
        int transparent = highlightColor & 0x00FFFFFF;

        LinearGradient gradient = new LinearGradient(
                centerX, rect.top, centerX + sweep, rect.bottom,
                new int[]{ transparent, highlightColor, transparent },
                new float[]{ 0f, 0.5f, 1f },
                Shader.TileMode.CLAMP
        );
        paint.setShader(gradient);

        bounds.set(rect.left, rect.top, rect.right, rect.bottom);
        path.reset();
        path.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
