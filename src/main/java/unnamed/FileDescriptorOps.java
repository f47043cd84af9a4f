/*
 * Static wrappers over android.system.Os that close, seek and duplicate a FileDescriptor. Each
 * passes any ErrnoException up to the caller.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

public abstract class FileDescriptorOps {


  public static void closeFd(FileDescriptor fd) throws ErrnoException {
      Os.close(fd);
  }

  public static long seekFd(FileDescriptor fd, long offset, int whence) throws ErrnoException {
      // Returns the resulting offset measured from the start of the file, as lseek does.
      return Os.lseek(fd, offset, whence);
  }

  public static FileDescriptor dupFd(FileDescriptor fd) throws ErrnoException {
      return Os.dup(fd);
  }

}
