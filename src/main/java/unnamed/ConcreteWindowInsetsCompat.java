/*
 * Wraps platform WindowInsets in a compat object whose behaviour lives in impl, picked by SDK
 * level when constructed. fromWindowInsets builds the wrapper and, for an attached view, hands
 * impl the insets read from that view before applying impl to the root view. Equality and hashing
 * both go through impl.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Field;
import java.util.Objects;

public final class ConcreteWindowInsetsCompat extends WindowInsetsCompat {


    static {
        // Touches the implementation class for this SDK level so it is initialized early.
        int value = Build.VERSION.SDK_INT;
        // Only the class matching the impl the constructors pick for this SDK level is touched.
        if (value >= 30) {
            int flags = ConsumedWindowInsets.consumedFlags;
        } else {
            int none = WindowInsetsCompatImpl.INITIAL_VALUE;
        }
    }

    public ConcreteWindowInsetsCompat() {
        impl =  new WindowInsetsCompatImpl(this);
    }

    public ConcreteWindowInsetsCompat(WindowInsets insets) {
        int value = Build.VERSION.SDK_INT;
        // Checked from the newest level down: 30 and up, 29, 28, then the base; SDK 29 gets
        // WindowInsetsImpl29.
        if (value >= 30) {
            impl = new ConsumedWindowInsets(this, insets);
        } else if (value >= 29) {
            impl = new WindowInsetsImpl29(this, insets);
        } else if (value >= 28) {
            impl = new WindowInsetsImpl28(this, insets);
        } else {
            impl = new WindowInsetsImplBase(this, insets);
        }
    }

    public static ConcreteWindowInsetsCompat fromWindowInsets(WindowInsets insets, View view) {
        ConcreteWindowInsetsCompat compat = new ConcreteWindowInsetsCompat(Objects.requireNonNull(insets));
        if (view != null) {
            Field viewField = ViewFieldHolder.viewField;
            // Only an attached view contributes insets; for a detached or null view the wrapper is
            // returned as built.
            if (ViewAttachCheck.isAttached(view)) {
                ConcreteWindowInsetsCompat rootWindow = ViewInsetsHelper.fromView(view);
                WindowInsetsCompatImpl impl = compat.impl;
                // The view's insets are set on impl before impl is applied to the root view.
                impl.setInsets(rootWindow);
                impl.onApplyToView(view.getRootView());
            }
        }
        return compat;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConcreteWindowInsetsCompat)) {
            return false;
        }
        // Two wrappers are equal when their impls are equal by Util.areEqual.
        return Util.areEqual(impl, ((ConcreteWindowInsetsCompat) obj).impl);
    }

    @Override
    public final int hashCode() {
        // A null impl hashes to 0.
        return impl == null ? 0 : impl.hashCode();
    }
}
