package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Crash handler: writes the stack trace to {@link #crashFileName} in the files directory, where the
 * main screen finds it at the next start, then hands the crash on to the previous handler.
 */
public final class CacheFileNames implements Thread.UncaughtExceptionHandler {
    public static final String crashFileName = "last_crash.txt";

    public final Context context;
    public final Thread.UncaughtExceptionHandler previous;

    public CacheFileNames(Context context, Thread.UncaughtExceptionHandler previous) {
        this.context = context.getApplicationContext();
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            pw.println(System.currentTimeMillis() + " " + Build.MODEL + " API " + Build.VERSION.SDK_INT);
            pw.println(thread.getName());
            error.printStackTrace(pw);
            pw.flush();
            try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), crashFileName))) {
                out.write(sw.toString().getBytes("UTF-8"));
            }
        } catch (Throwable ignored) {
        }
        if (previous != null) previous.uncaughtException(thread, error);
    }
}
