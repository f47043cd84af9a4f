package unnamed;

import android.view.View;

/**
 * Helper for the state description of a {@link View}.
 */
public abstract class ViewStateHelper {
    public static CharSequence getDescription(final View view) {
        return view.getStateDescription();
    }

    public static void setDescription(final View view, final CharSequence stateDescription) {
        view.setStateDescription(stateDescription);
    }
}
