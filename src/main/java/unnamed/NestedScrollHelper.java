/*
 * Static pass-throughs that forward each nested-scrolling callback to the given ViewParent with
 * unchanged arguments. Where the callback returns a value, the parent's result is returned. A
 * child view uses these to report a scroll start and its acceptance, pre-scroll and scroll steps,
 * pre-fling and fling, and the stop to its parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public abstract class NestedScrollHelper {
  public static void onNestedScroll(
      ViewParent parent, View view, int i, int i2, int i3, int i4) {
    parent.onNestedScroll(view, i, i2, i3, i4);
  }

  public static boolean onStartNestedScroll(ViewParent parent, View view, View view2, int i) {
    return parent.onStartNestedScroll(view, view2, i);
  }

  public static boolean onNestedFling(
      ViewParent parent, View view, float f, float f2, boolean z) {
    return parent.onNestedFling(view, f, f2, z);
  }

  public static void onNestedScrollAccepted(ViewParent parent, View view, View view2, int i) {
    parent.onNestedScrollAccepted(view, view2, i);
  }

  /**
   * The parent writes the distances it consumes into iArr, so the caller reads that array after
   * the call returns.
   */
  public static void onNestedPreScroll(ViewParent parent, View view, int i, int i2, int[] iArr) {
    parent.onNestedPreScroll(view, i, i2, iArr);
  }

  public static void onStopNestedScroll(ViewParent parent, View view) {
    parent.onStopNestedScroll(view);
  }

  public static boolean onNestedPreFling(ViewParent parent, View view, float f, float f2) {
    return parent.onNestedPreFling(view, f, f2);
  }
}
