// Stand-in: plain stand-in for the font loader's result delivery, written from its callers; it keeps the typeface or the failure code.
package unnamed;

import android.graphics.Typeface;

public class FontResultRunnable implements Runnable {
    public final Object holder;
    public final Typeface typeface;
    public final int resultCode;

    public FontResultRunnable(Object holder, Typeface typeface) {
        this.holder = holder;
        this.typeface = typeface;
        this.resultCode = 0;
    }

    public FontResultRunnable(Object holder, int resultCode) {
        this.holder = holder;
        this.typeface = null;
        this.resultCode = resultCode;
    }

    public void run() {
    }
}
