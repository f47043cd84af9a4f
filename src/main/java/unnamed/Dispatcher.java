package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.lantario.sunodl.ui.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** The download panel's save-folder naming and its confirmation before a download starts. */
public final class Dispatcher {
    private Dispatcher() {}

    /** The site name of a link: its host without a leading "www."; "" when it has none. */
    public static String extractLabel(String url) {
        String host = url == null ? null : Uri.parse(url.trim()).getHost();
        if (host == null) return "";
        host = host.toLowerCase(Locale.US);
        return host.startsWith("www.") ? host.substring(4) : host;
    }

    /** The save folder with the site's own sub-folder under it. */
    public static String resolveLabel(String folder, String label) {
        if (label == null || label.length() == 0) return folder;
        return SettingsStore.normalizePath((folder == null ? "" : folder) + "/" + label);
    }

    /** Asks before downloading {@code name} of the result; runs {@code onConfirm} on yes. */
    public static void showDialogAndRun(MainActivity activity, MediaInfo3 info, String name, ResultCallback2 onConfirm) {
        AlertDialog dialog = DialogFactory.createBuilder(activity)
                .setTitle(info != null && info.title.length() > 0 ? info.title : name)
                .setMessage(name)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener3(dialog, onConfirm));
    }

    // Helpers of the engine (lists, Vorbis comments) and of the font loader (temp files).

    /** A Vorbis comment block: the vendor string and the "KEY=value" comments. */
    public static final class CommentHeader {
        public final String vendor;
        public final String[] values;

        CommentHeader(String vendor, String[] values) {
            this.vendor = vendor;
            this.values = values;
        }
    }

    public static Object[] checkNoNulls(int length, Object[] array) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) throw new NullPointerException("at index " + i);
        }
        return array;
    }

    public static Object last(java.util.List list) {
        return list.get(list.size() - 1);
    }

    public static Object lastOf(java.util.List list) {
        return last(list);
    }

    /** Reads a Vorbis comment block (little-endian lengths), with or without its 7-byte header and framing bit. */
    public static CommentHeader readVorbisComment(ParsableByteArray data, boolean hasHeader, boolean hasFramingBit) {
        if (hasHeader) data.skipBytes(7);
        String vendor = data.readString((int) data.readLittleEndianUnsignedInt(), StandardCharsets.UTF_8);
        String[] comments = new String[(int) data.readLittleEndianUnsignedInt()];
        for (int i = 0; i < comments.length; i++) {
            comments[i] = data.readString((int) data.readLittleEndianUnsignedInt(), StandardCharsets.UTF_8);
        }
        if (hasFramingBit && (data.readUnsignedByte() & 1) == 0) {
            throw new IllegalStateException("framing bit expected to be set");
        }
        return new CommentHeader(vendor, comments);
    }

    /** Turns "KEY=value" comments into metadata entries (UTF-8 text values); null when none are usable. */
    public static Metadata buildSeekTable(java.util.List comments) {
        java.util.ArrayList entries = new java.util.ArrayList();
        for (Object o : comments) {
            String comment = (String) o;
            int eq = comment.indexOf('=');
            if (eq <= 0) continue;
            entries.add(new MetadataEntry(comment.substring(0, eq), comment.substring(eq + 1).getBytes(StandardCharsets.UTF_8), 0, 1));
        }
        return entries.isEmpty() ? null : new Metadata(entries);
    }

    public static File getTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) return null;
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) return file;
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    public static boolean copyToFile(File file, InputStream in) {
        try (OutputStream out = new FileOutputStream(file, false)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        try (InputStream in = resources.openRawResource(id)) {
            return copyToFile(file, in);
        } catch (IOException | Resources.NotFoundException e) {
            return false;
        }
    }

    public static boolean copyFile(File from, File to) {
        try (InputStream in = new FileInputStream(from)) {
            return copyToFile(to, in);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean hasExtension(File file, String extension) {
        return file.getName().toLowerCase(Locale.US).endsWith(extension.toLowerCase(Locale.US));
    }
}
