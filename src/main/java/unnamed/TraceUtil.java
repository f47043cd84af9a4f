/*
 * Static pass-throughs to android.os.Trace. Pair every begin with an end.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceUtil {

  public static void beginSection(String sectionName) {
    Trace.beginSection(sectionName);
  }

  public static void endSection() {
    Trace.endSection();
  }

}
