/*
 * Static pass-throughs to View methods for system gesture exclusion rects, the accessibility
 * delegate getter and saveAttributeDataForStyleable. Each of these View methods exists only on API
 * level 29 and above, so callers must check SDK_INT before using them.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public abstract class ViewCompatHelper3 {

   public static void setGestureExclusionRects(View view, List<Rect> rects) {
    view.setSystemGestureExclusionRects(rects);
  }
   
   public static View.AccessibilityDelegate getViewAccessibilityDelegate(View view) {
    return view.getAccessibilityDelegate();
  }

   public static void saveStyleableAttributes(
      View view,
      Context context,
      int[] styleable,
      AttributeSet attrs,
      TypedArray t,
      int defStyleAttr,
      int defStyleRes) {
    // Records which attribute values came from the AttributeSet, style or theme, for layout
    // inspection tools.
    view.saveAttributeDataForStyleable(context, styleable, attrs, t, defStyleAttr, defStyleRes);
  }

  public static List<Rect> getGestureExclusionRects(View view) {
    return view.getSystemGestureExclusionRects();
  }

}
