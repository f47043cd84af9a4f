package unnamed;

import android.os.IInterface;

/** A binder-backed interface (see BinderWrapper). */
public interface ExtraBinder extends IInterface {
}
