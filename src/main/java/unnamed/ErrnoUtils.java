/*
 * Tells whether a throwable is itself an ErrnoException carrying EACCES; causes are not examined,
 * and null or any other exception type gives false.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.OsConstants;

public abstract class ErrnoUtils {
    private static boolean isEaccesError(Throwable throwable) {
        if (throwable instanceof ErrnoException) {
            ErrnoException errnoException = (ErrnoException) throwable;
            if (errnoException.errno == OsConstants.EACCES) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPermissionDenied(Throwable throwable) {
        return isEaccesError(throwable);
    }
}
