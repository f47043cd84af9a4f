/*
 * Static pass-throughs that forward each call unchanged to the View method of the same name,
 * covering keyboard navigation clusters, default focus, tooltips and autofill. No method adds
 * checks or state, so each call needs a runtime whose View class has these methods.
 */
package unnamed;

import android.view.View;

import java.util.Collection;

public abstract class ViewCompatHelper2 {

    public static void setKeyboardNavigationCluster(View view, boolean isCluster) {
        view.setKeyboardNavigationCluster(isCluster);
    }

    /**
     * The platform adds the cluster views it finds to the passed collection rather than returning
     * them.
     */
    public static void addKeyboardNavigationClusters(View view, Collection<View> views, int direction) {
        view.addKeyboardNavigationClusters(views, direction);
    }


    public static void setFocusedByDefault(View view, boolean isFocusedByDefault) {
        view.setFocusedByDefault(isFocusedByDefault);
    }


    public static void setTooltipText(View view, CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }


    public static void setAutofillHints(View v, String... hints) {
        v.setAutofillHints(hints);
    }

    /**
     * Returns the platform's autofill importance mode as an int, unchanged.
     */
    public static int getImportantForAutofill(View v) {
        return v.getImportantForAutofill();
    }

    public static void setImportantForAutofill(View v, int mode) {
        v.setImportantForAutofill(mode);
    }

    public static boolean isImportantForAutofill(View v) {
        return v.isImportantForAutofill();
    }

    public static boolean hasExplicitFocusable(View v) {
        return v.hasExplicitFocusable();
    }

    public static boolean restoreDefaultFocus(View view) {
        return view.restoreDefaultFocus();
    }

    public static boolean isKeyboardNavigationCluster(View v) {
        return v.isKeyboardNavigationCluster();
    }

    public static boolean isFocusedByDefault(View v) {
        return v.isFocusedByDefault();
    }

    /**
     * Returns whatever cluster the platform search finds from the current cluster in the given
     * direction, which may be null.
     */
    public static View keyboardNavigationClusterSearch(View view, View currentCluster, int direction) {
        return view.keyboardNavigationClusterSearch(currentCluster, direction);
    }

    public static void setNextClusterForwardId(View v, int nextId) {
        v.setNextClusterForwardId(nextId);
    }

    public static int getNextClusterForwardId(View v) {
        return v.getNextClusterForwardId();
    }



}
