/*
 * Builds window insets from scratch for a compat layer. It starts from an empty WindowInsets
 * created by reflection, lets attach overwrite its system window insets, keeps the spacing given
 * to detach, and getConfig wraps the result. The reflective lookups are cached in static fields.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public final class WindowInsetsCompatImpl2 extends BaseController {
    public static boolean insetsConstructorFetched;
    public static boolean consumedFieldFetched;
    public static Field consumedField;
    public static Constructor insetsConstructor;
    public WindowInsets insets;
    public Spacing stableInsets;

    // Obtains an empty WindowInsets through reflection: first a copy of CONSUMED, else the Rect constructor
    private static WindowInsets createInsets() {
        // The fetched flag is set whether or not the lookup succeeded, so a missing field is never
        // searched for again in this process.
        if (!consumedFieldFetched) {
            try {
                consumedField = WindowInsets.class.getDeclaredField("CONSUMED");
            } catch (ReflectiveOperationException unused) {
            }
            consumedFieldFetched = true;
        }
        Field field = consumedField;
        if (field != null) {
            try {
                WindowInsets obj = (WindowInsets) field.get(null);
                if (obj != null) {
                    // A new WindowInsets is built from CONSUMED, so the shared constant itself is
                    // never handed out.
                    return new WindowInsets(obj);
                }
            } catch (ReflectiveOperationException unused2) {
            }
        }
        if (!insetsConstructorFetched) {
            try {
                insetsConstructor = WindowInsets.class.getConstructor(Rect.class);
            } catch (ReflectiveOperationException unused3) {
            }
            insetsConstructorFetched = true;
        }
        Constructor constructor = insetsConstructor;
        if (constructor != null) {
            try {
                return (WindowInsets) constructor.newInstance(new Rect());
            } catch (ReflectiveOperationException unused4) {
                return null;
            }
        }
        return null;
    }

    @Override
    public void attach(Spacing spacing) {
        WindowInsets windowInsets = this.insets;
        // When both reflective routes failed, insets is null and the spacing is ignored.
        if (windowInsets != null) {
            int i = spacing.left;
            int i2 = spacing.right;
            int i3 = spacing.bottom;
            this.insets = windowInsets.replaceSystemWindowInsets(i, spacing.top, i2, i3);
        }
    }

    public WindowInsetsCompatImpl2() {
        this.insets = createInsets();
    }

    @Override
    public final void detach(Spacing spacing) {
        this.stableInsets = spacing;
    }

    @Override
    public final ConcreteWindowInsetsCompat getConfig() {
        // reset() runs before the insets are wrapped; the spacing kept by detach, null if detach
        // was never called, is then passed to setTypeMask.
        reset();
        ConcreteWindowInsetsCompat obj = ConcreteWindowInsetsCompat.fromWindowInsets(this.insets, null);
        WindowInsetsCompatImpl insetsCompat = obj.impl;
        insetsCompat.setTypeMasks(null);
        insetsCompat.setTypeMask(this.stableInsets);
        return obj;
    }
}
