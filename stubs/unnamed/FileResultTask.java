// Stand-in: plain stand-in for a file job's result delivery to the main screen, written from its callers; it keeps the file and its outcome.
package unnamed;

import java.io.File;

public class FileResultTask implements Runnable {
    public final int kind;
    public final Object source;
    public final File file;
    public final boolean success;

    public FileResultTask(int kind, Object source, File file, boolean success) {
        this.kind = kind;
        this.source = source;
        this.file = file;
        this.success = success;
    }

    public void run() {
    }
}
