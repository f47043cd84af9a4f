/*
 * Wraps EdgeEffect calls that exist only on newer Android versions. Each call tries the newer API
 * first and falls back to the older constructor, to onPull, or to a zero distance when the call
 * throws.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {
  public static EdgeEffect create(Context context, AttributeSet attributeSet) {
    try {
      return new EdgeEffect(context, attributeSet);
    }
    catch (Throwable throwable) {
      return new EdgeEffect(context);
    }
  }

  public static float onPull(EdgeEffect edgeEffect, float f, float f2) {
    try {
      return edgeEffect.onPullDistance(f, f2);
    }
    catch (Throwable throwable) {
      edgeEffect.onPull(f, f2);
      // The older onPull reports no consumed distance, so 0 is returned in its place.
      return 0.0f;
    }
  }

  public static float getDistance(EdgeEffect edgeEffect) {
    try {
      return edgeEffect.getDistance();
    }
    catch (Throwable throwable) {
      // Zero is reported when the platform cannot supply the current stretch distance.
      return 0.0f;
    }
  }
}
