/*
 * Static helpers for a media pipeline: saving finished downloads to shared storage, dropping old
 * MP3 tags while copying, resolving relative URLs, emitting timed cues, reading motion-photo XMP,
 * plus small checks, hashes and searches. saveMedia and saveBytes use a document tree when
 * PlayerSettings names one. Otherwise they try a MediaStore insert on API 29 and up, then direct
 * file writes as fallbacks, and each returns a StringPair of a name or path and a URI string.
 * resolveUrl combines parseUriParts with normalizePathSegments. The shared mutable statics are the
 * rotation reflection handles, the probe cache reflectionAvailable and appContext, which
 * fetchRemoteMetadata needs set first.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.customview.poolingcontainer.PoolingContainerListener;

import com.lantario.sunodl.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Holds only static members; nothing here creates an instance, and abstract keeps it from being
 * constructed directly.
 */
public abstract class MediaFileUtils {
    /**
     * Shared zero-length arrays, so callers can return an empty result without allocating; having
     * no elements, they carry no state between users.
     */
    public static final int[] emptyInts = new int[0];
    public static final Object[] emptyObjects = new Object[0];
    public static final MediaBox emptyBox = new MediaBox(null, null, null, 7);
    public static MediaBox cachedBox;
    /**
     * XMP attribute names for the motion-photo flag, tried in array order by parseXmpMetadata; the
     * first one present on an rdf:Description decides, so reordering changes which name wins when
     * several are set.
     */
    public static final String[] motionPhotoKeys = {"Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo", "GCamera:MicroVideo"};
    /**
     * Presentation-timestamp attribute names, searched in the same first-present-wins order; a
     * value of -1 in the first one found becomes the unset sentinel.
     */
    public static final String[] presentationTimestampKeys = {"Camera:MotionPhotoPresentationTimestampUs", "GCamera:MotionPhotoPresentationTimestampUs", "Camera:MicroVideoPresentationTimestampUs", "GCamera:MicroVideoPresentationTimestampUs"};
    /**
     * Attribute names for the embedded video's offset; the first one present yields the two-entry
     * image plus video list.
     */
    public static final String[] microVideoOffsetKeys = {"Camera:MicroVideoOffset", "GCamera:MicroVideoOffset"};

    /**
     * Reflection handles for the media3 rotation builder, filled together by loadRotationReflect;
     * a null in any one of the three makes that method resolve all of them again.
     */
    public static Method rotationBuildMethod;
    public static Constructor rotationBuilderCtor;
    public static Method rotationSetter;

    /**
     * Tri-state cache for fetchRemoteMetadata's class probe: null means not probed yet, otherwise
     * it holds the probe's result. volatile makes a stored result visible to other threads; two
     * threads making the first call at once may both probe before either stores.
     */
    public static volatile Boolean reflectionAvailable = null;
    /**
     * Must hold a Context before fetchRemoteMetadata runs; while it is null that method throws
     * before any reflective work.
     */
    public static Context appContext = null;

    /**
     * True only when CodecUtils.apiLevel is 34 and the error is a NoSuchMethodError whose message
     * names a constructor of android.media.ResourceBusyException, letting callers recognise that
     * specific linkage failure; a null message gives false instead of throwing.
     */
    public static boolean isResourceBusyError(Throwable ex) {
        return CodecUtils.apiLevel == 34 && ex instanceof NoSuchMethodError && ex.getMessage() != null && ex.getMessage().contains("Landroid/media/ResourceBusyException;.<init>(");
    }

    /**
     * Same test as isResourceBusyError, but for a NotProvisionedException constructor.
     */
    public static boolean isNotProvisionedError(Throwable ex) {
        return CodecUtils.apiLevel == 34 && ex instanceof NoSuchMethodError && ex.getMessage() != null && ex.getMessage().contains("Landroid/media/NotProvisionedException;.<init>(");
    }

    /**
     * Searches the first size entries of values, which must be sorted ascending. Returns the index
     * of an equal entry (any one of several duplicates) or, if none, the bitwise complement of the
     * insertion point, which is always negative. Example: values {2, 5, 9}, key 6: mid 1 gives 5 <
     * 6 so low = 2; mid 2 gives 9 > 6 so high = 1; the loop ends and ~2 = -3 is returned, and
     * ~(-3) recovers insertion point 2.
     */
    public static int binarySearchInts(int size, int key, int[] values) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even when low + high exceeds
            // Integer.MAX_VALUE.
            int mid = (low + high) >>> 1;
            int value = values[mid];
            if (value < key) {
                low = mid + 1;
            } else {
                // Here value >= key, so value <= key means the two are equal.
                if (value <= key) return mid;
                high = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * Emits entry i as one Cue lasting until entry i + 1 starts. An entry with no samples emits
     * nothing, so the last entry passes only when it is empty; a non-empty last entry throws
     * IllegalStateException because it has no end time. Example: times 1000 and 3000 give a cue
     * starting at 1000 with duration 2000.
     */
    public static void emitSingleSampleRun(CueSubtitle table, int i, SampleSink sampleSink) {
        long timeUs = table.timeUsAt(i);
        List samples = table.samplesAt(timeUs);
        if (samples.isEmpty()) return;
        if (i == table.sampleCount() - 1) throw new IllegalStateException();
        long durationUs = table.timeUsAt(i + 1) - table.timeUsAt(i);
        // Equal or decreasing times give zero or negative durations, and such entries are dropped
        // instead of emitted.
        if (durationUs > 0) {
            sampleSink.accept(new Cue(samples, timeUs, durationUs));
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static boolean isStartTag(XmlPullParser parser) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG;
    }

    /**
     * Resolves ref against base in the manner of RFC 3986 reference resolution, using the four
     * boundaries from parseUriParts ([0] scheme colon or -1, [1] authority end, [2] path end, [3]
     * fragment start or length). Each branch copies a prefix of base, appends ref whole and then
     * removes dot segments only inside the path range. Null arguments count as empty strings, so
     * an empty ref yields base without its fragment.
     */
    public static String resolveUrl(String base, String ref) {
        StringBuilder result = new StringBuilder();
        String baseUrl = base != null ? base : "";
        String refUrl = ref != null ? ref : "";

        int[] refMeta = parseUriParts(refUrl);

        // ref has its own scheme, so base is ignored entirely.
        if (refMeta[0] != -1) {
            result.append(refUrl);
            return normalizePathSegments(result, refMeta[1], refMeta[2]);
        }

        int[] baseMeta = parseUriParts(baseUrl);

        // ref is empty or only a fragment: base is kept up to its fragment and ref is appended.
        if (refMeta[3] == 0) {
            result.append(baseUrl, 0, baseMeta[3]).append(refUrl);
            return result.toString();
        }

        // ref starts with a query: base's scheme, authority and path are kept, and its query and
        // fragment are replaced.
        if (refMeta[2] == 0) {
            result.append(baseUrl, 0, baseMeta[2]).append(refUrl);
            return result.toString();
        }

        // ref starts with an authority ("//host..."): only base's scheme and colon are kept.
        // baseEnd shifts ref's path offsets into result; a base without a scheme has baseMeta[0] =
        // -1, so baseEnd is 0.
        if (refMeta[1] != 0) {
            int baseEnd = baseMeta[0] + 1;
            result.append(baseUrl, 0, baseEnd).append(refUrl);
            return normalizePathSegments(result, baseEnd + refMeta[1], baseEnd + refMeta[2]);
        }

        // refMeta[1] is 0 here, so this tests ref's first character: an absolute path replaces
        // base's path after base's authority.
        if (refUrl.charAt(refMeta[1]) == '/') {
            result.append(baseUrl, 0, baseMeta[1]).append(refUrl);
            return normalizePathSegments(result, baseMeta[1], baseMeta[1] + refMeta[2]);
        }

        int colonIndex = baseMeta[0];
        if (colonIndex + 2 < baseMeta[1] && baseMeta[1] == baseMeta[2]) {
            result.append(baseUrl, 0, baseMeta[1]).append('/').append(refUrl);
            return normalizePathSegments(result, baseMeta[1], baseMeta[1] + 1 + refMeta[2]);
        }

        int lastSlash = baseUrl.lastIndexOf('/', baseMeta[2] - 1);
        int pathEnd = lastSlash == -1 ? baseMeta[1] : lastSlash + 1;
        result.append(baseUrl, 0, pathEnd).append(refUrl);
        return normalizePathSegments(result, baseMeta[1], pathEnd + refMeta[2]);
    }

    // Removes "." and ".." segments between start and end, in place.
    public static String normalizePathSegments(StringBuilder builder, int start, int end) {
        // A leading '/' at start is kept and skipped. A ".." climbs to the previous '/' but never
        // below start, so ".." at the top of the path is simply removed. end shrinks by each
        // deleted span, so the query and fragment after it stay untouched. Example: "/a/b/../c"
        // with start 0 becomes "/a/c". An empty range returns the text unchanged.
        if (start >= end) {
            return builder.toString();
        }
        if (builder.charAt(start) == '/') {
            start++;
        }
        int position = start;
        int segmentStart = position;
        while (position <= end) {
            int nextSegmentStart;
            // Reaching end closes the final segment, which has no trailing slash to delete.
            if (position == end) {
                nextSegmentStart = position;
            } else {
                if (builder.charAt(position) != '/') {
                    position++;
                    continue;
                }
                nextSegmentStart = position + 1;
            }
            int afterFirst = segmentStart + 1;
            // A single-dot segment is deleted with its trailing slash; position is not advanced,
            // because the next segment now begins at segmentStart.
            if (position == afterFirst && builder.charAt(segmentStart) == '.') {
                builder.delete(segmentStart, nextSegmentStart);
                end -= nextSegmentStart - segmentStart;
            } else {
                // A ".." segment: stepping segmentStart back by two lands on the last character of
                // the previous segment, and lastIndexOf then finds the slash before it. Everything
                // from just after that slash through this segment's trailing slash is deleted,
                // clamped at start.
                if (position == segmentStart + 2 && builder.charAt(segmentStart) == '.' && builder.charAt(afterFirst) == '.') {
                    segmentStart -= 2;
                    position = builder.lastIndexOf("/", segmentStart) + 1;
                    int deleteFrom;
                    if (position > start) {
                        deleteFrom = position;
                    } else {
                        deleteFrom = start;
                    }
                    builder.delete(deleteFrom, nextSegmentStart);
                    end -= nextSegmentStart - deleteFrom;
                } else {
                    // Ordinary segment: step past its slash and start the next segment there.
                    position++;
                }
                segmentStart = position;
            }
            position = segmentStart;
        }
        return builder.toString();
    }

    /**
     * Returns fallback for a null or empty value; a value of only spaces counts as non-empty and
     * is returned as is.
     */
    public static String firstNonEmpty(String value, String fallback) {
        return (value == null || value.length() <= 0) ? fallback : value;
    }

    public static StringPair saveAudioLegacy(Context context, String baseFolder, boolean scanMedia, String baseName, String extension, String mime, byte[] metadata, File source) throws IOException {
        File baseDir = Environment.getExternalStoragePublicDirectory(isImageMime(mime) ? Environment.DIRECTORY_PICTURES : (isVideoMime(mime) ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_MUSIC));
        File baseFolderDir = new File(baseDir, baseFolder);
        // The result of mkdirs is not checked; if the folder is still missing, the
        // FileOutputStream constructor throws FileNotFoundException, which is an IOException.
        if (!baseFolderDir.exists()) baseFolderDir.mkdirs();
        File outFile = new File(baseFolderDir, baseName + extension);
        int counter = 2;
        while (outFile.exists()) {
            String newName = TextUtils2.concatParts("", "", TextUtils2.builderOf(baseName).append(StringDecoder.decode("", "")).append(counter), extension);
            outFile = new File(baseFolderDir, newName);
            counter++;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outFile);
            writeWithMetadata(fos, metadata, source, mime);
            try {
                // Pushes the bytes to the device before the scan; failures are ignored because the
                // data has already been written and flushed.
                fos.getFD().sync();
            } catch (Exception ignored) {
            }
        } finally {
            // Runs on every path, so the descriptor is released even when writing throws; close
            // errors are swallowed so they cannot replace the original exception.
            closeQuietly(fos);
        }
        if (scanMedia) {
            MediaScannerConnection.scanFile(context, new String[]{outFile.getAbsolutePath()}, null, null);
        }
        StringPair res = new StringPair(0);
        res.first = outFile.getName();
        outFile.getAbsolutePath();
        res.second = Uri.fromFile(outFile).toString();
        return res;
    }

    /**
     * Copies source unchanged, with no tag rewriting, into a folder under the public directory for
     * mediaTypeIndex, using directoryForMediaType and uniqueFile, then syncs it and optionally
     * triggers a media scan. Returns StringPair(3) carrying the absolute path rather than the bare
     * name. saveMedia calls it directly below API 29 and as its first fallback on newer versions.
     */
    public static StringPair saveToAppFiles(Context context, String baseFolder, boolean scanMedia, String baseName, String extension, int mediaTypeIndex, File source) throws IOException {
        File baseDir = Environment.getExternalStoragePublicDirectory(directoryForMediaType(mediaTypeIndex));
        File baseFolderDir = new File(baseDir, baseFolder);
        if (!baseFolderDir.exists()) baseFolderDir.mkdirs();
        File outFile = uniqueFile(baseFolderDir, baseName, extension);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outFile);
            copyFile(source, fos);
            try {
                fos.getFD().sync();
            } catch (Exception ignored) {
            }
        } finally {
            try {
                if (fos != null) fos.close();
            } catch (IOException ignored) {
            }
        }
        if (scanMedia) {
            MediaScannerConnection.scanFile(context, new String[]{outFile.getAbsolutePath()}, null, null);
        }
        StringPair res = new StringPair(3);
        outFile.getName();
        res.first = outFile.getAbsolutePath();
        res.second = Uri.fromFile(outFile).toString();
        return res;
    }

    /**
     * Last fallback of saveMedia: writes into the app's external files directory for the media
     * type, or, when that returns null, into a same-named folder under the internal files
     * directory. The copy is not synced, and a media scan is always attempted with any failure
     * ignored. Returns StringPair(3) with the absolute path.
     */
    public static StringPair saveToFallbackDir(Context context, String baseFolder, String baseName, String extension, int mediaTypeIndex, File source) throws IOException {
        File baseDir = context.getExternalFilesDir(directoryForMediaType(mediaTypeIndex));
        if (baseDir == null) baseDir = new File(context.getFilesDir(), directoryForMediaType(mediaTypeIndex));
        File baseFolderDir = new File(baseDir, baseFolder);
        if (!baseFolderDir.exists()) baseFolderDir.mkdirs();
        File outFile = uniqueFile(baseFolderDir, baseName, extension);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outFile);
            copyFile(source, fos);
        } finally {
            try {
                if (fos != null) fos.close();
            } catch (IOException ignored) {
            }
        }
        try {
            MediaScannerConnection.scanFile(context, new String[]{outFile.getAbsolutePath()}, null, null);
        } catch (Exception ignored) {
        }
        StringPair res = new StringPair(3);
        outFile.getName();
        res.first = outFile.getAbsolutePath();
        res.second = Uri.fromFile(outFile).toString();
        return res;
    }

    /**
     * Returns baseName + extension in dir if that name is free. Otherwise it tries baseName, the
     * StringDecoder separator text and a counter starting at 2, then 3 and so on, until a name is
     * unused. Only existence is checked; nothing is created here, so the caller opens the file
     * afterwards.
     */
    public static File uniqueFile(File dir, String baseName, String extension) {
        File candidate = new File(dir, baseName + extension);
        int counter = 2;
        while (candidate.exists()) {
            String alt = TextUtils2.concatParts("", "", TextUtils2.builderOf(baseName).append(StringDecoder.decode("", "")).append(counter), extension);
            candidate = new File(dir, alt);
            counter++;
        }
        return candidate;
    }

    /**
     * Streams all of src into out through a 64 KiB buffer. The input is closed by
     * try-with-resources, while out is only flushed and stays open, so the caller still owns it
     * and must close it.
     */
    public static void copyFile(File src, OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(src)) {
            byte[] buf = new byte[65536];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        }
        out.flush();
    }

    /**
     * Unlike checkState, carries a message; String.valueOf turns a null message into the text
     * "null" instead of failing.
     */
    public static void checkStateWithMessage(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /**
     * A null argument is ignored, and any exception from close, checked or runtime, is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Calls onRelease on every PoolingContainerListener attached to view and to each of its
     * descendants, running each view's listeners from the last added to the first. A view without
     * a holder gets an empty one stored in its tag, so after this call every visited view carries
     * a holder.
     */
    public static final void releasePoolingContainer(View view) {
        CommonUtils.checkNotNullParam("<this>", view);
        // Walks the view and all of its descendants.
        SuspendBlock descendants = new DescendantsBlock(view, null);
        // The iterator pulls views lazily from DescendantsBlock; nextStep must be assigned before
        // the first hasNext, since it is what drives the walk.
        SequenceIterator iterator = new SequenceIterator();
        iterator.nextStep = descendants.create(iterator, iterator);
        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            PoolingListenerHolder holder = (PoolingListenerHolder) child.getTag(R.id.pooling_container_listener_holder_tag);
            if (holder == null) {
                holder = new PoolingListenerHolder();
                child.setTag(R.id.pooling_container_listener_holder_tag, holder);
            }
            ArrayList listeners = holder.listeners;
            CommonUtils.checkNotNullParam("<this>", listeners);
            // Indexing downward instead of iterating forward releases the most recently registered
            // listener first.
            int last = listeners.size() - 1;
            while (-1 < last) {
                ((PoolingContainerListener) listeners.get(last)).onRelease();
                last--;
            }
        }
    }

    /**
     * Fetches metadata for url from a runtime reached only by reflection and turns its JSON reply
     * into a MediaInfo3 with one MediaItem per qualifying array entry. Every failure surfaces as a
     * plain Exception: runtime classes missing, appContext unset, blank url, null or empty reply,
     * no array, or no qualifying entry. Runtime setup runs under the class lock, so concurrent
     * callers cannot start the runtime twice.
     */
    public static MediaInfo3 fetchRemoteMetadata(String url, String name) throws Exception {
        Boolean available = reflectionAvailable;
        boolean isAvailable;
        // The two runtime classes are probed once and the answer is kept in reflectionAvailable;
        // later calls skip Class.forName entirely.
        if (available != null) {
            isAvailable = available;
        } else {
            isAvailable = false;
            try {
                Class.forName(StringDecoder.decode("", ""));
                Class.forName(StringDecoder.decode("", ""));
                isAvailable = true;
            } catch (Throwable ignored) {
            }
            reflectionAvailable = isAvailable;
        }
        if (!isAvailable) {
            throw new Exception(StringDecoder.decode("", ""));
        }
        Context context = appContext;
        if (context == null || url == null || url.trim().length() == 0) {
            throw new Exception(StringDecoder.decode("", ""));
        }
        Object module;
        synchronized (MediaFileUtils.class) {
            Class<?> runtimeClass = Class.forName(StringDecoder.decode("", ""));
            // When the runtime reports that it is not started, it is started with a platform
            // object built from the application context; because this stays inside the
            // synchronized block, only one caller performs the start.
            if (!(Boolean) runtimeClass.getMethod(StringDecoder.decode("", ""), (Class<?>[]) null).invoke(null, (Object[]) null)) {
                Class[] argTypes = {Class.forName(StringDecoder.decode("", ""))};
                Object platform = Class.forName(StringDecoder.decode("", "")).getConstructor(Context.class).newInstance(context.getApplicationContext());
                runtimeClass.getMethod(StringDecoder.decode("", ""), argTypes).invoke(null, platform);
            }
            Object instance = runtimeClass.getMethod(StringDecoder.decode("", ""), (Class<?>[]) null).invoke(null, (Object[]) null);
            module = runtimeClass.getMethod(StringDecoder.decode("", ""), String.class).invoke(instance, StringDecoder.decode("", ""));
        }
        // Argument packing for the reflective call: the target takes (String, Object[]), so
        // callArgs holds the function name and wrappedArgs, whose only element is the one-element
        // array holding the trimmed URL.
        Object[] callArgs = new Object[2];
        Object[] wrappedArgs = new Object[1];
        Object[] urlArgs = {url.trim()};
        Class<?> objectClass = Class.forName(StringDecoder.decode("", ""));
        Method callMethod = objectClass.getMethod(StringDecoder.decode("", ""), String.class, Object[].class);
        String functionName = StringDecoder.decode("", "");
        wrappedArgs[0] = urlArgs;
        callArgs[0] = functionName;
        callArgs[1] = wrappedArgs;
        Object result = callMethod.invoke(module, callArgs);
        if (result == null) {
            throw new Exception(StringDecoder.decode("", ""));
        }
        // The reply object is converted to a String through a conversion method that takes the
        // target Class; a null conversion becomes "" and is rejected just below.
        Object converted = objectClass.getMethod(StringDecoder.decode("", ""), Class.class).invoke(result, String.class);
        String json;
        if (converted == null) {
            json = "";
        } else {
            json = converted.toString();
        }
        if (json.length() == 0) {
            throw new Exception(StringDecoder.decode("", ""));
        }
        JSONObject object = new JSONObject(json);
        MediaInfo3 info = new MediaInfo3();
        info.url = url;
        // Without a name, sourceType and the title fallback both use fixed StringDecoder text.
        info.sourceType = name != null && name.length() != 0 ? TextUtils2.finishBuilder("", "", TextUtils2.builderOf(name))
                : StringDecoder.decode("", "");
        info.title = object.optString(StringDecoder.decode("", ""), name == null ? StringDecoder.decode("", "") : name);
        info.artist = object.optString(StringDecoder.decode("", ""), "");
        info.album = object.optString(StringDecoder.decode("", ""), "");
        info.rating = object.optInt(StringDecoder.decode("", ""), -1);
        JSONArray array = object.optJSONArray(StringDecoder.decode("", ""));
        if (array == null) {
            throw new Exception(StringDecoder.decode("", ""));
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                String entryKey = item.optString(StringDecoder.decode("", ""), "");
                // Entries whose key field is shorter than 8 characters are skipped silently.
                if (entryKey.length() >= 8) {
                    // matches chooses which fallback strings fill missing label, detail and extra
                    // fields, and sets the MediaItem type to 2 instead of 0.
                    boolean matches = StringDecoder.decode("", "")
                            .equalsIgnoreCase(item.optString(StringDecoder.decode("", ""), ""));
                    String labelKey = StringDecoder.decode("", "");
                    String fallbackLeft;
                    String fallbackRight;
                    if (matches) {
                        fallbackLeft = "";
                        fallbackRight = "";
                    } else {
                        fallbackLeft = "";
                        fallbackRight = "";
                    }
                    String labelText = item.optString(labelKey, StringDecoder.decode(fallbackLeft, fallbackRight));
                    // optString only falls back when the field is missing, so an explicitly empty
                    // label is replaced here.
                    if (labelText.length() == 0) {
                        String emptyLeft;
                        String emptyRight;
                        if (matches) {
                            emptyLeft = "";
                            emptyRight = "";
                        } else {
                            emptyLeft = "";
                            emptyRight = "";
                        }
                        labelText = StringDecoder.decode(emptyLeft, emptyRight);
                    }
                    String detailKey = StringDecoder.decode("", "");
                    String detailLeft;
                    String detailRight;
                    if (matches) {
                        detailLeft = "";
                        detailRight = "";
                    } else {
                        detailLeft = "";
                        detailRight = "";
                    }
                    String detailText = item.optString(detailKey, StringDecoder.decode(detailLeft, detailRight));
                    String extraKey = StringDecoder.decode("", "");
                    String extraLeft;
                    String extraRight;
                    if (matches) {
                        extraLeft = "";
                        extraRight = "";
                    } else {
                        extraLeft = "";
                        extraRight = "";
                    }
                    String extraText = item.optString(extraKey, StringDecoder.decode(extraLeft, extraRight));
                    MediaItem entry = new MediaItem(matches ? 2 : 0, entryKey, extraText, labelText, detailText);
                    item.optLong(StringDecoder.decode("", ""),
                            item.optLong(StringDecoder.decode("", ""), -1L));
                    item.optLong(StringDecoder.decode("", ""),
                            item.optLong(StringDecoder.decode("", ""), -1L));
                    item.optInt(StringDecoder.decode("", ""), -1);
                    item.optInt(StringDecoder.decode("", ""), -1);
                    item.optDouble(StringDecoder.decode("", ""), -1.0);
                    item.optString(StringDecoder.decode("", ""), "");
                    item.optString(StringDecoder.decode("", ""), "");
                    // flagged is set either by a boolean field of the entry or by a substring
                    // found in the lowercased key.
                    entry.flagged = item.optBoolean(StringDecoder.decode("", ""), false)
                            || entryKey.toLowerCase().contains(StringDecoder.decode("", ""));
                    entry.note = item.optString(StringDecoder.decode("", ""), "");
                    // Every item shares the album string read from the top-level object.
                    entry.sharedText = info.album;
                    info.tags.add(entry);
                }
            }
        }
        // An array with no usable entry is treated as a failure, not as an empty result.
        if (info.tags.isEmpty()) {
            throw new Exception(StringDecoder.decode("", ""));
        }
        return info;
    }

    /**
     * Inserts a MediaStore row on API 29 and up, writes source through writeWithMetadata so MP3
     * tags can be replaced, then clears the column that was set to 1 at insert time. The insert
     * falls back through three collection URIs. Returns StringPair(0) with the row's display name,
     * or fileName when that cannot be read, and the content URI string. saveBytes tries it first
     * and falls back to saveAudioLegacy on IOException.
     */
    public static StringPair saveToMediaStoreQ(Context context, String baseFolder, String baseName, String extension, String mime, byte[] metadata, File source, DownloadRecord opts) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String fileName = baseName + extension;
        // The relative path is the category directory chosen from mime, a separator from
        // StringDecoder, and then baseFolder.
        String relativePath = (isImageMime(mime) ? Environment.DIRECTORY_PICTURES : (isVideoMime(mime) ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_MUSIC)) + StringDecoder.decode("", "") + baseFolder;
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode("", ""), fileName);
        cv.put(StringDecoder.decode("", ""), mime);
        cv.put(StringDecoder.decode("", ""), relativePath);
        try {
            // A timestamp in whole seconds, from dividing the millisecond clock by 1000.
            cv.put(StringDecoder.decode("", ""), System.currentTimeMillis() / 1000L);
        } catch (Exception ignored) {
        }
        // Set to 1 for the duration of the write and reset to 0 by the update once the stream is
        // closed.
        cv.put(StringDecoder.decode("", ""), 1);
        if (opts != null) {
            // The title fallback is fileName without its last extension: "track.mp3" has its dot
            // at 5, so 9 - (9 - 5) = 5 characters give "track". A name without a dot, or whose
            // only dot is the first character, is kept whole.
            String title = firstNonEmpty(opts.title, fileName.substring(0, fileName.length() - (fileName.lastIndexOf('.') > 0 ? (fileName.length() - fileName.lastIndexOf('.')) : 0)));
            String displayName = firstNonEmpty(opts.displayName, StringDecoder.decode("", ""));
            cv.put(StringDecoder.decode("", ""), title);
            cv.put(StringDecoder.decode("", ""), displayName);
            cv.put(StringDecoder.decode("", ""), firstNonEmpty(opts.artist, ""));
            cv.put(StringDecoder.decode("", ""), firstNonEmpty(opts.album, displayName));
            cv.put(StringDecoder.decode("", ""), firstNonEmpty(opts.genre, ""));
            cv.put(StringDecoder.decode("", ""), firstNonEmpty(opts.comment, ""));
            cv.put(StringDecoder.decode("", ""), firstNonEmpty(opts.description, ""));
            // opts.timestamp is stored multiplied by 1000; zero or negative values leave the
            // column unset.
            if (opts.timestamp > 0L) {
                cv.put(StringDecoder.decode("", ""), opts.timestamp * 1000L);
            }
            String keywords = opts.keywords != null ? opts.keywords : "";
            // subtitle, and below that the coordinates, are added to keywords through
            // TextUtils2.appendSeparator, whose separator choice depends on whether keywords is
            // still empty.
            if (opts.subtitle != null && opts.subtitle.length() > 0) {
                StringBuilder builder = TextUtils2.builderOf(keywords);
                TextUtils2.appendSeparator(builder, keywords.length() > 0 ? "" : "", "", "");
                keywords = builder.append(opts.subtitle).toString();
            }
            // Coordinates are added when at least one of the three is non-negative, as latitude,
            // separator, longitude, separator, altitude.
            if (opts.latitude >= 0 || opts.longitude >= 0 || opts.altitude >= 0) {
                StringBuilder builder = TextUtils2.builderOf(keywords);
                TextUtils2.appendSeparator(builder, keywords.length() > 0 ? "" : "", "", "");
                keywords = builder.append(opts.latitude).append(StringDecoder.decode("", ""))
                        .append(opts.longitude).append(StringDecoder.decode("", "")).append(opts.altitude)
                        .toString();
            }
            if (keywords.length() > 0) cv.put(StringDecoder.decode("", ""), keywords);
        }
        if (mime != null && mime.startsWith(StringDecoder.decode("", ""))) {
            cv.put(StringDecoder.decode("", ""), 1);
        }
        // Picks a volume-specific collection by category; audio covers both the audio-like MIME
        // checks and every remaining type.
        Uri collection = isImageMime(mime) ? MediaStore.Images.Media.getContentUri(StringDecoder.decode("", "")) : isVideoMime(mime) ? MediaStore.Video.Media.getContentUri(StringDecoder.decode("", "")) : (mime != null && mime.startsWith(StringDecoder.decode("", "")) || mime != null && (StringDecoder.decode("", "").equals(mime) || StringDecoder.decode("", "").equals(mime) || mime.startsWith(StringDecoder.decode("", "")))) ? MediaStore.Audio.Media.getContentUri(StringDecoder.decode("", "")) : MediaStore.Audio.Media.getContentUri(StringDecoder.decode("", ""));
        // The insert is tried on the volume collection, then on the category's
        // EXTERNAL_CONTENT_URI, then on the Files collection; the first non-null URI wins, and
        // exceptions from any attempt are ignored.
        Uri[] collections = new Uri[]{
                collection,
                isImageMime(mime) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : (isVideoMime(mime) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI),
                MediaStore.Files.getContentUri(StringDecoder.decode("", ""))
        };
        Uri itemUri = null;
        for (int i = 0; i < 3; i++) {
            try {
                Uri inserted = resolver.insert(collections[i], cv);
                if (inserted != null) {
                    itemUri = inserted;
                    break;
                }
            } catch (Exception ignored) {
            }
        }
        if (itemUri == null) throw new IOException(StringDecoder.decode("", ""));
        OutputStream out = null;
        try {
            out = resolver.openOutputStream(itemUri);
            if (out == null) throw new IOException(StringDecoder.decode("", ""));
            writeWithMetadata(out, metadata, source, mime);
        } catch (IOException e) {
            try {
                resolver.delete(itemUri, null, null);
            } catch (Exception ignored) {
            }
            closeQuietly(out);
            throw e;
        } catch (Throwable t) {
            closeQuietly(out);
            throw t;
        }
        closeQuietly(out);
        // Clearing the column finishes the item. The update is tried twice; if both attempts fail,
        // the item is kept only when it can still be opened for reading, otherwise the row is
        // deleted and an IOException is thrown.
        ContentValues markRead = new ContentValues();
        markRead.put(StringDecoder.decode("", ""), 0);
        boolean updated = false;
        try {
            updated = resolver.update(itemUri, markRead, null, null) > 0;
        } catch (Exception ignored) {
        }
        if (!updated) {
            try {
                updated = resolver.update(itemUri, markRead, null, null) > 0;
            } catch (Exception ignored) {
            }
        }
        if (!updated) {
            boolean readable = false;
            try (InputStream in = context.getContentResolver().openInputStream(itemUri)) {
                readable = in != null;
            } catch (Exception ignored) {
            }
            if (!readable) {
                try {
                    resolver.delete(itemUri, null, null);
                } catch (Exception ignored) {
                }
                throw new IOException(StringDecoder.decode("", ""));
            }
        }
        // The display name is read back because the provider may store a different name than
        // requested; any query error keeps fileName.
        String resultPath = fileName;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(itemUri, new String[]{StringDecoder.decode("", "")}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String displayName = cursor.getString(0);
                if (displayName != null && displayName.length() > 0) resultPath = displayName;
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
        StringPair res = new StringPair(0);
        res.first = resultPath;
        StringDecoder.decode("", "");
        res.second = itemUri.toString();
        return res;
    }

    /**
     * Prefix test on the MIME string; null never counts as video.
     */
    public static boolean isVideoMime(String mime) {
        return mime != null && mime.startsWith(StringDecoder.decode("", ""));
    }

    /**
     * Despite its name, this is saveMedia's first choice on API 29 and up. It inserts a MediaStore
     * row for mediaTypeIndex (0 video, 1 image, any other value audio), copies source unchanged
     * and finishes the row as saveToMediaStoreQ does. Which metadata columns are filled depends on
     * the category and on whether the device runs API 30 or later. Returns StringPair(3), whose
     * first element joins relPath with the final display name.
     */
    public static StringPair saveToMediaStoreLegacy(Context context, String baseFolder, String baseName, String extension, String mime, int mediaTypeIndex, File source, DownloadRecord opts) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String fileName = baseName + extension;
        String relPath = directoryForMediaType(mediaTypeIndex) + StringDecoder.decode("", "") + baseFolder;
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode("", ""), fileName);
        cv.put(StringDecoder.decode("", ""), mime);
        // The relative-path column and the in-progress flag are only added on API 29 and later.
        if (relPath != null && relPath.length() > 0 && Build.VERSION.SDK_INT >= 29) {
            cv.put(StringDecoder.decode("", ""), relPath);
        }
        if (Build.VERSION.SDK_INT >= 29) {
            cv.put(StringDecoder.decode("", ""), 1);
        }
        try {
            // Two date columns get the same current time in seconds.
            cv.put(StringDecoder.decode("", ""), System.currentTimeMillis() / 1000L);
            cv.put(StringDecoder.decode("", ""), System.currentTimeMillis() / 1000L);
        } catch (Exception ignored) {
        }
        if (opts != null) {
            String title = opts.title;
            // The title is opts.title trimmed, else fileName without its last extension; nothing
            // is stored when both are empty.
            String base = (fileName == null) ? "" : (fileName.lastIndexOf('.') > 0 ? fileName.substring(0, fileName.lastIndexOf('.')) : fileName);
            String nameOut = (title != null && title.trim().length() > 0) ? title.trim() : (base != null ? base : "");
            if (nameOut.length() > 0) cv.put(StringDecoder.decode("", ""), nameOut);
            // Named q but true only from API 30. For music and video, or on API 30 and later,
            // display name and artist are stored. Album (falling back to display name), genre,
            // comment and description are stored only on API 30 and later, and comment and
            // description also for music on older versions.
            boolean q = Build.VERSION.SDK_INT >= 30;
            boolean isMusicCategory = mediaTypeIndex == 2;
            boolean isVideoCategory = mediaTypeIndex == 0;
            boolean isImageCategory = mediaTypeIndex == 1;
            if (isMusicCategory || isVideoCategory || q) {
                CommonUtils.putTrimmed(cv, StringDecoder.decode("", ""), opts.displayName);
                CommonUtils.putTrimmed(cv, StringDecoder.decode("", ""), opts.artist);
            }
            if (q) {
                String albumVal = opts.album;
                String displayNameVal = opts.displayName;
                String albumOut = (albumVal != null && albumVal.trim().length() > 0) ? albumVal.trim() : (displayNameVal != null ? displayNameVal : "");
                CommonUtils.putTrimmed(cv, StringDecoder.decode("", ""), albumOut);
                CommonUtils.putTrimmed(cv, StringDecoder.decode("", ""), opts.genre);
                CommonUtils.putTrimmed(cv, StringDecoder.decode("", ""), opts.comment);
                CommonUtils.putTrimmed(cv, StringDecoder.decode("", ""), opts.description);
            } else if (isMusicCategory) {
                CommonUtils.putTrimmed(cv, StringDecoder.decode("", ""), opts.comment);
                CommonUtils.putTrimmed(cv, StringDecoder.decode("", ""), opts.description);
            }
            // Images never get this timestamp column.
            if (!isImageCategory && opts.timestamp > 0L) {
                cv.put(StringDecoder.decode("", ""), opts.timestamp * 1000L);
            }
            // Builds one description from caption (or keywords when caption is empty), then
            // subtitle and coordinates, each joined by StringDecoder separators; it is stored only
            // for video, images, or on API 30 and later.
            StringBuilder sbDesc = new StringBuilder();
            if (opts.caption != null && opts.caption.length() > 0) sbDesc.append(opts.caption);
            else if (opts.keywords != null && opts.keywords.length() > 0) sbDesc.append(opts.keywords);
            if (opts.subtitle != null && opts.subtitle.length() > 0) {
                if (sbDesc.length() > 0) sbDesc.append(StringDecoder.decode("", ""));
                sbDesc.append(StringDecoder.decode("", ""));
                sbDesc.append(opts.subtitle);
            }
            if (opts.latitude >= 0 || opts.longitude >= 0 || opts.altitude >= 0) {
                if (sbDesc.length() > 0) sbDesc.append(StringDecoder.decode("", ""));
                sbDesc.append(StringDecoder.decode("", ""));
                sbDesc.append(opts.latitude);
                sbDesc.append(StringDecoder.decode("", ""));
                sbDesc.append(opts.longitude);
                sbDesc.append(StringDecoder.decode("", ""));
                sbDesc.append(opts.altitude);
            }
            String composite = sbDesc.toString();
            if (composite.length() > 0 && (isVideoCategory || isImageCategory || q)) {
                cv.put(StringDecoder.decode("", ""), composite);
            }
            // An extra flag column that is set only for music.
            if (isMusicCategory) {
                try {
                    cv.put(StringDecoder.decode("", ""), 1);
                } catch (Exception ignored) {
                }
            }
        }
        Uri externalUri;
        Uri publicUri;
        // Index 0 maps to video and 1 to images; every other value, including 2, uses the audio
        // collections, in line with directoryForMediaType.
        if (mediaTypeIndex == 0) {
            externalUri = MediaStore.Video.Media.getContentUri(StringDecoder.decode("", ""));
            publicUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (mediaTypeIndex == 1) {
            externalUri = MediaStore.Images.Media.getContentUri(StringDecoder.decode("", ""));
            publicUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            externalUri = MediaStore.Audio.Media.getContentUri(StringDecoder.decode("", ""));
            publicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        Uri filesUri = null;
        try {
            // Wrapped so that a failure only leaves the Files candidate null, which the insert
            // loop skips.
            filesUri = MediaStore.Files.getContentUri(StringDecoder.decode("", ""));
        } catch (Exception ignored) {
        }
        Uri[] candidateUris = new Uri[]{externalUri, publicUri, filesUri};
        Uri insertedUri = null;
        if (resolver != null) {
            // Retry with progressively smaller sets of columns.
            ContentValues cvVariant = cv;
            // There are four variants in order: everything, everything minus six columns,
            // everything minus ten columns, and a minimal set of two copied values plus the
            // relative path and, on API 29 and up, the flag. The outer loop goes by variant, so
            // every URI is tried with the full set before any smaller set.
            List<ContentValues> variants = new ArrayList<>();
            variants.add(cvVariant);
            String[] pathColumns = new String[]{StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")};
            ContentValues cvMinimal = new ContentValues(cvVariant);
            for (String col : pathColumns) cvMinimal.remove(col);
            variants.add(cvMinimal);
            String[] primaryNameColumns = new String[]{StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")};
            ContentValues cvNoPrimary = new ContentValues(cvVariant);
            for (String col : primaryNameColumns) cvNoPrimary.remove(col);
            variants.add(cvNoPrimary);
            ContentValues cvMin2 = new ContentValues();
            cvMin2.put(StringDecoder.decode("", ""), cvVariant.getAsString(StringDecoder.decode("", "")));
            cvMin2.put(StringDecoder.decode("", ""), cvVariant.getAsString(StringDecoder.decode("", "")));
            String relPathVal = cvVariant.getAsString(StringDecoder.decode("", ""));
            if (relPathVal != null && relPathVal.length() > 0) {
                cvMin2.put(StringDecoder.decode("", ""), relPathVal);
            }
            Integer isPendingVal = cvVariant.getAsInteger(StringDecoder.decode("", ""));
            if (isPendingVal != null && Build.VERSION.SDK_INT >= 29) {
                cvMin2.put(StringDecoder.decode("", ""), isPendingVal);
            }
            variants.add(cvMin2);
            // Errors as well as Exceptions are caught per attempt, so a rejected column set or a
            // linkage error just moves on to the next combination.
            for (int vi = 0; vi < variants.size(); vi++) {
                ContentValues v = variants.get(vi);
                for (int ui = 0; ui < 3; ui++) {
                    if (candidateUris[ui] == null) continue;
                    try {
                        Uri inserted = resolver.insert(candidateUris[ui], v);
                        if (inserted != null) {
                            insertedUri = inserted;
                            break;
                        }
                    } catch (Exception | Error ignored) {
                    }
                }
                if (insertedUri != null) break;
            }
        }
        Uri itemUri = insertedUri;
        if (itemUri == null) throw new IOException(StringDecoder.decode("", ""));
        OutputStream out = null;
        // An IOException deletes the row and is rethrown; any other exception deletes the row and
        // is wrapped in an IOException. The outer catch closes the stream on every failure before
        // rethrowing.
        try {
            try {
                out = resolver.openOutputStream(itemUri);
                if (out == null) throw new IOException(StringDecoder.decode("", ""));
                copyFile(source, out);
            } catch (IOException e) {
                try {
                    resolver.delete(itemUri, null, null);
                } catch (Exception ignored) {
                }
                throw e;
            } catch (Exception e) {
                try {
                    resolver.delete(itemUri, null, null);
                } catch (Exception ignored) {
                }
                throw new IOException(StringDecoder.decode("", ""), e);
            }
        } catch (Throwable t) {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            throw t;
        }
        try {
            out.close();
        } catch (IOException ignored) {
        }
        // Same finish-then-verify sequence as in saveToMediaStoreQ.
        ContentValues markRead = new ContentValues();
        markRead.put(StringDecoder.decode("", ""), 0);
        boolean updated = false;
        try {
            updated = resolver.update(itemUri, markRead, null, null) > 0;
        } catch (Exception ignored) {
        }
        if (!updated) {
            try {
                updated = resolver.update(itemUri, markRead, null, null) > 0;
            } catch (Exception ignored) {
            }
        }
        if (!updated) {
            boolean readable = false;
            try (InputStream in = context.getContentResolver().openInputStream(itemUri)) {
                readable = in != null;
            } catch (Exception ignored) {
            }
            if (!readable) {
                try {
                    resolver.delete(itemUri, null, null);
                } catch (Exception ignored) {
                }
                throw new IOException(StringDecoder.decode("", ""));
            }
        }
        String resultPath = fileName;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(itemUri, new String[]{StringDecoder.decode("", "")}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String displayName = cursor.getString(0);
                if (displayName != null && displayName.length() > 0) resultPath = displayName;
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
        StringPair res = new StringPair(3);
        // first joins relPath with the display name the provider reports, giving the file's path
        // relative to the storage root.
        res.first = TextUtils2.concatParts("", "", TextUtils2.builderOf(relPath), resultPath);
        res.second = itemUri.toString();
        return res;
    }

    /**
     * Emits the cues of sampleTable through sampleSink, starting at seekPoint.timeUs. First comes
     * the tail of the entry that spans the seek time, then every whole entry from there on, and,
     * when seekPoint.isFinal, the entries before the seek time and the head of the split entry. A
     * timeUs of -9223372036854775807 means no start time, so every entry from 0 is emitted as a
     * whole run.
     */
    public static void collectSamples(CueSubtitle sampleTable, CueOutputOptions seekPoint, SampleSink sampleSink) {

        long numberOfSamples;
        long timeUs = seekPoint.timeUs;
        boolean isSyncSample = false;

        if (timeUs == -9223372036854775807L) {
            numberOfSamples = 0;
        } else {
            // An index of -1 becomes sampleCount, so nothing after the seek time is emitted as
            // whole runs and no entry is split.
            int sampleIndex = sampleTable.indexFor(timeUs);
            if (sampleIndex == -1) {
                sampleIndex = sampleTable.sampleCount();
            }

            // Step back onto an entry that starts exactly at the seek time.
            if (sampleIndex > 0 && sampleTable.timeUsAt(sampleIndex - 1) == timeUs) {
                sampleIndex--;
            }
            numberOfSamples = sampleIndex;
        }

        // Emit the part of the current entry that lies between the seek time and the next entry.
        if (timeUs != -9223372036854775807L && numberOfSamples < sampleTable.sampleCount()) {
            List samples = sampleTable.samplesAt(timeUs);
            long sampleEndTimeUs = sampleTable.timeUsAt((int) numberOfSamples);
            // Example: entry times 0, 2000 and 5000, seek 3000, and indexFor giving 2. The entry
            // before starts at 2000, not 3000, so there is no step back; a cue from 3000 lasting
            // 2000 is sent and isSyncSample becomes true.
            if (!samples.isEmpty() && seekPoint.timeUs < sampleEndTimeUs) {
                sampleSink.accept(new Cue(samples, seekPoint.timeUs, sampleEndTimeUs - seekPoint.timeUs));
                isSyncSample = true;
            }
        }

        // Continuing the example, j = 2 is the last entry, which emitSingleSampleRun accepts only
        // if it has no samples.
        for (int j = (int) numberOfSamples; j < sampleTable.sampleCount(); j++) {
            emitSingleSampleRun(sampleTable, j, sampleSink);
        }

        // On the final seek point, also emit the entries before the seek time.
        if (seekPoint.isFinal) {
            // With a split entry, index numberOfSamples - 1 is the entry holding the seek time, so
            // it is left out here and sent in two parts instead. In the example endIndex is 1:
            // entry 0 gives a cue over [0, 2000), and the head cue below starts at 2000 with
            // duration 1000.
            int endIndex = isSyncSample ? (int) numberOfSamples - 1 : (int) numberOfSamples;
            for (int i = 0; i < endIndex; i++) {
                emitSingleSampleRun(sampleTable, i, sampleSink);
            }

            // Emit the leading part of the entry that was split at the seek time.
            if (isSyncSample) {
                sampleSink.accept(new Cue(sampleTable.samplesAt(timeUs), sampleTable.timeUsAt(endIndex), timeUs - sampleTable.timeUsAt(endIndex)));
            }
        }
    }

    /**
     * getName is read only after the start-tag check, so other event types give false without any
     * name comparison.
     */
    public static boolean isStartTagNamed(XmlPullParser parser, String expectedName) throws XmlPullParserException {
        return isStartTag(parser) && parser.getName().equals(expectedName);
    }

    /**
     * Scales value by a factor chosen by mode: 0 uses imperial, 1 uses metric, 2 returns value
     * unchanged, and any other mode returns the sentinel -3.4028235E38f (negative
     * Float.MAX_VALUE). The sentinel as input is passed through unchanged. Example: value 1.5,
     * mode 1, metric 16 gives 24.0.
     */
    public static float scaleByMode(float value, int mode, int metric, int imperial) {
        if (value == -3.4028235E38f) {
            return -3.4028235E38f;
        }
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) return -3.4028235E38f;
                return value;
            }
            return value * metric;
        }
        return value * imperial;
    }

    /**
     * Saves a download for mediaTypeIndex (0 video, 1 image, 2 audio) and returns StringPair(3) of
     * a display path and a URI string. Going by the code, ext, built from the normalised
     * mimeTypeRaw, becomes the file-name suffix. safeMime, built from extensionRaw and forced into
     * the category when it lacks the expected prefix, is what is passed on as the MIME type. The
     * destination is a document tree, then MediaStore, then plain files.
     */
    public static StringPair saveMedia(Context context, PlayerSettings request, File source, String baseName, String mimeTypeRaw, String extensionRaw, int mediaTypeIndex, DownloadRecord opts) throws IOException {
        String mime = normalizeMimeType(mimeTypeRaw);
        // For audio, an empty type or one of two given types is replaced by a fixed audio type;
        // video and image get a default only when empty.
        if (mediaTypeIndex == 2 && (StringDecoder.decode("", "").equals(mime) || StringDecoder.decode("", "").equals(mime) || mime.length() == 0)) {
            mime = StringDecoder.decode("", "");
        }
        if (mediaTypeIndex == 0 && mime.length() == 0) {
            mime = StringDecoder.decode("", "");
        }
        if (mediaTypeIndex == 1 && mime.length() == 0) {
            mime = StringDecoder.decode("", "");
        }
        String ext = TextUtils2.concatParts("", "", new StringBuilder(), mime);
        String safeMime = extensionRaw;
        if (safeMime == null) safeMime = "";
        else safeMime = safeMime.trim().toLowerCase(Locale.US);
        String mtype = normalizeMimeType(ext);
        if (mediaTypeIndex == 2) {
            // safeMime is kept when it already starts with the category's StringDecoder prefix;
            // otherwise it is chosen from mtype, with a last-resort default per category. Other
            // categories only replace an empty value.
            if (!safeMime.startsWith(StringDecoder.decode("", ""))) {
                if (StringDecoder.decode("", "").equals(mtype)) safeMime = StringDecoder.decode("", "");
                else if (StringDecoder.decode("", "").equals(mtype)) safeMime = StringDecoder.decode("", "");
                else if (StringDecoder.decode("", "").equals(mtype)) safeMime = StringDecoder.decode("", "");
                else if (StringDecoder.decode("", "").equals(mtype) || StringDecoder.decode("", "").equals(mtype))
                    safeMime = StringDecoder.decode("", "");
                else if (StringDecoder.decode("", "").equals(mtype))
                    safeMime = StringDecoder.decode("", "");
                else safeMime = StringDecoder.decode("", "");
            }
        } else if (mediaTypeIndex == 0) {
            if (!safeMime.startsWith(StringDecoder.decode("", ""))) {
                if (StringDecoder.decode("", "").equals(mtype)) safeMime = StringDecoder.decode("", "");
                else if (StringDecoder.decode("", "").equals(mtype))
                    safeMime = StringDecoder.decode("", "");
                else safeMime = StringDecoder.decode("", "");
            }
        } else if (mediaTypeIndex == 1) {
            if (!safeMime.startsWith(StringDecoder.decode("", ""))) {
                if (StringDecoder.decode("", "").equals(mtype)) safeMime = StringDecoder.decode("", "");
                else if (StringDecoder.decode("", "").equals(mtype))
                    safeMime = StringDecoder.decode("", "");
                else if (StringDecoder.decode("", "").equals(mtype))
                    safeMime = StringDecoder.decode("", "");
                else safeMime = StringDecoder.decode("", "");
            }
        } else {
            if (safeMime.length() <= 0) safeMime = StringDecoder.decode("", "");
        }
        // CommonUtils.embedMetadata is called on source before any copy, only for audio, only when
        // opts is present, and only when safeMime has the given prefix.
        if (mediaTypeIndex == 2 && opts != null && safeMime != null && safeMime.toLowerCase(Locale.US).startsWith(StringDecoder.decode("", ""))) {
            CommonUtils.embedMetadata(source, opts, opts.metadata);
        }
        String baseFolder = StorageFolders.getBaseFolder(request.defaultLabel);

        // selectedIndex 1 with a non-empty emptyText means emptyText holds a document-tree URI,
        // and the file is created under baseFolder inside that tree. With selectedIndex 1 but no
        // URI, the MediaStore and file paths below are used instead.
        if (request.selectedIndex == 1) {
            if (request.emptyText != null && request.emptyText.length() > 0) {
                String treeUriString = request.emptyText;

                ContentResolver resolver = context.getContentResolver();
                Uri treeUri = Uri.parse(treeUriString);
                String nameRaw = baseName + ext;
                Uri parent = DocumentHelper.resolveFolder(context, treeUri, baseFolder);
                if (parent == null) throw new IOException(StringDecoder.decode("", ""));
                Uri docUri;
                try {
                    docUri = DocumentsContract.createDocument(resolver, parent, safeMime, nameRaw);
                } catch (Exception e) {
                    throw new IOException(StringDecoder.decode("", ""));
                }
                if (docUri == null) throw new IOException(StringDecoder.decode("", ""));
                OutputStream out = null;
                try {
                    out = resolver.openOutputStream(docUri);
                    if (out == null) throw new IOException(StringDecoder.decode("", ""));
                    copyFile(source, out);
                } catch (Exception ex) {
                    // A failed copy deletes the created document so that no empty file remains;
                    // the error always leaves as an IOException.
                    try {
                        DocumentsContract.deleteDocument(resolver, docUri);
                    } catch (Exception ignored) {
                    }
                    if (ex instanceof IOException) throw (IOException) ex;
                    throw new IOException(StringDecoder.decode("", ""), ex);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                // Reads the name the provider actually gave the document, with nameRaw as
                // fallback, and puts baseFolder in front of it for the returned path.
                String displayName = DocumentHelper.getDisplayName(context, docUri, nameRaw);
                StringPair res = new StringPair(3);
                res.first = TextUtils2.concatParts("", "", TextUtils2.builderOf(baseFolder), displayName);
                res.second = docUri.toString();
                return res;
            }
        }

        // Fallback chain on API 29 and up: MediaStore, then the public directory, then
        // app-specific storage. If all three fail, the MediaStore exception is thrown and the
        // later ones are discarded.
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                return saveToMediaStoreLegacy(context, baseFolder, baseName, ext, safeMime, mediaTypeIndex, source, opts);
            } catch (IOException primaryEx) {
                try {
                    return saveToAppFiles(context, baseFolder, request.enabledFlagD, baseName, ext, mediaTypeIndex, source);
                } catch (IOException ioRecoveryEx) {
                    try {
                        return saveToFallbackDir(context, baseFolder, baseName, ext, mediaTypeIndex, source);
                    } catch (IOException finalEx) {
                        throw primaryEx;
                    }
                }
            }
        } else {
            return saveToAppFiles(context, baseFolder, request.enabledFlagD, baseName, ext, mediaTypeIndex, source);
        }
    }

    /**
     * Counterpart of saveMedia that keeps the caller's extension and MIME type as given and writes
     * through writeWithMetadata, so MP3 tags can be swapped during the copy. Destinations are the
     * document tree, then saveToMediaStoreQ on API 29 and up with saveAudioLegacy as fallback, or
     * saveAudioLegacy alone below 29. The returned StringPair(0) holds only the display or file
     * name, without the folder.
     */
    public static StringPair saveBytes(Context context, PlayerSettings request, String baseName, String extension, String mimeType, byte[] metadata, File source, DownloadRecord opts) throws IOException {
        String baseFolder = StorageFolders.getBaseFolder(request.defaultLabel);
        // Here embedding runs for any category whenever mimeType has the given prefix and opts is
        // present.
        if (mimeType != null && mimeType.toLowerCase(Locale.US).startsWith(StringDecoder.decode("", "")) && opts != null) {
            CommonUtils.embedMetadata(source, opts, opts.metadata);
        }
        if (request.selectedIndex == 1) {
            if (request.emptyText != null && request.emptyText.length() > 0) {
                String treeUriString = request.emptyText;

                ContentResolver resolver = context.getContentResolver();
                Uri treeUri = Uri.parse(treeUriString);
                String nameRaw = baseName + extension;
                Uri parent = DocumentHelper.resolveFolder(context, treeUri, baseFolder);
                if (parent == null) throw new IOException(StringDecoder.decode("", ""));
                Uri docUri;
                try {
                    docUri = DocumentsContract.createDocument(resolver, parent, mimeType, nameRaw);
                } catch (Exception e) {
                    throw new IOException(StringDecoder.decode("", ""));
                }
                if (docUri == null) throw new IOException(StringDecoder.decode("", ""));
                OutputStream out = null;
                try {
                    out = resolver.openOutputStream(docUri);
                    if (out == null) throw new IOException(StringDecoder.decode("", ""));
                    writeWithMetadata(out, metadata, source, mimeType);
                } catch (Exception ex) {
                    try {
                        DocumentsContract.deleteDocument(resolver, docUri);
                    } catch (Exception ignored) {
                    }
                    if (ex instanceof IOException) throw (IOException) ex;
                    throw new IOException(StringDecoder.decode("", ""), ex);
                } finally {
                    closeQuietly(out);
                }
                String displayName = DocumentHelper.getDisplayName(context, docUri, nameRaw);
                StringPair res = new StringPair(0);
                res.first = displayName;
                StringDecoder.decode("", "");
                res.second = docUri.toString();
                return res;
            }
        }

        if (Build.VERSION.SDK_INT >= 29) {
            try {
                return saveToMediaStoreQ(context, baseFolder, baseName, extension, mimeType, metadata, source, opts);
            } catch (IOException primary) {
                try {
                    return saveAudioLegacy(context, baseFolder, request.enabledFlagD, baseName, extension, mimeType, metadata, source);
                } catch (IOException ignored) {
                    throw primary;
                }
            }
        } else {
            return saveAudioLegacy(context, baseFolder, request.enabledFlagD, baseName, extension, mimeType, metadata, source);
        }
    }

    /**
     * Resolves the media3 ScaleAndRotateTransformation.Builder constructor,
     * setRotationDegrees(float) and build() once and caches them in the static fields. When that
     * library is not on the classpath it throws ClassNotFoundException or NoSuchMethodException,
     * leaving any field assigned before the failure set. There is no locking, so two first calls
     * may both resolve the handles.
     */
    public static void loadRotationReflect() throws ClassNotFoundException, NoSuchMethodException {
        if (rotationBuilderCtor == null || rotationSetter == null || rotationBuildMethod == null) {
            Class<?> b = Class.forName("androidx.media3.effect.ScaleAndRotateTransformation$Builder");
            rotationBuilderCtor = b.getConstructor();
            rotationSetter = b.getMethod("setRotationDegrees", float.class);
            rotationBuildMethod = b.getMethod("build");
        }
    }

    // Returns {scheme colon index, authority end, path end, fragment start or length}.
    public static int[] parseUriParts(String uri) {
        int[] parts = new int[4];
        if (TextUtils.isEmpty(uri)) {
            parts[0] = -1;
            return parts;
        }
        int uriLength = uri.length();
        int fragmentStart = uri.indexOf('#');
        if (fragmentStart != -1) uriLength = fragmentStart;
        int pathEnd = uri.indexOf('?');
        if (pathEnd == -1 || pathEnd > uriLength) pathEnd = uriLength;
        int slashIndex = uri.indexOf('/');
        int schemeLimit = (slashIndex == -1 || slashIndex > pathEnd) ? pathEnd : slashIndex;
        int schemeEnd = uri.indexOf(':');
        // A colon after the first slash or inside the query belongs to the path, not a scheme:
        // "a/b:c" has no scheme.
        if (schemeEnd > schemeLimit) schemeEnd = -1;
        int authStart = schemeEnd + 2;
        int afterAuth;
        if (authStart < pathEnd && uri.charAt(schemeEnd + 1) == '/' && uri.charAt(authStart) == '/') {
            afterAuth = uri.indexOf('/', schemeEnd + 3);
            if (afterAuth == -1 || afterAuth > pathEnd) afterAuth = pathEnd;
        } else {
            // No authority: the path starts right after the colon, or at index 0 when there is no
            // scheme.
            afterAuth = schemeEnd + 1;
        }
        parts[0] = schemeEnd;
        parts[1] = afterAuth;
        parts[2] = pathEnd;
        parts[3] = uriLength;
        return parts;
    }

    /**
     * Null becomes ""; the value is trimmed and lowercased with Locale.US, then one leading
     * character is dropped for as long as the text starts with the StringDecoder prefix.
     */
    public static String normalizeMimeType(String mime) {
        String m = (mime == null) ? "" : mime.trim().toLowerCase(Locale.US);
        while (m.startsWith(StringDecoder.decode("", ""))) m = m.substring(1);
        return m;
    }

    public static boolean isImageMime(String mime) {
        return mime != null && mime.startsWith(StringDecoder.decode("", ""));
    }

    public static void checkNotNullWithMessage(String message, Object obj) {
        if (obj == null) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Checks the lowercased name against groups of substrings in a fixed order and returns the
     * replacement for the first group that matches, so the order decides overlaps. A name matching
     * nothing is returned in its original case, cut to 90 characters; null returns a default.
     */
    public static String sanitizeFileName(String name) {
        if (name == null) return StringDecoder.decode("", "");
        String n = name.toLowerCase(Locale.US);
        if (n.contains(StringDecoder.decode("", ""))
                || n.contains(StringDecoder.decode("", "")) || n.contains(StringDecoder.decode("", ""))
                || n.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        if (n.contains(StringDecoder.decode("", ""))) return StringDecoder.decode("", "");
        if (n.contains(StringDecoder.decode("", "")) || n.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        if (n.contains(StringDecoder.decode("", "")) || n.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        if (n.contains(StringDecoder.decode("", "")) || n.contains(StringDecoder.decode("", ""))
                || n.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        if (n.contains(StringDecoder.decode("", ""))) return StringDecoder.decode("", "");
        if (n.contains(StringDecoder.decode("", "")) || n.contains(StringDecoder.decode("", ""))
                || n.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        if (n.contains(StringDecoder.decode("", "")) || n.contains(StringDecoder.decode("", "")))
            return StringDecoder.decode("", "");
        return name.length() > 90 ? name.substring(0, 90) : name;
    }

    /**
     * Applies two regex replacements, the second replacing its matches with a space, and trims. It
     * then strips trailing characters one at a time while the text ends with the StringDecoder
     * suffix or a space. An empty result becomes a default. A result over 120 characters is cut to
     * its first 117, trimmed and finished by TextUtils2.finishBuilder; a 150-character name, for
     * example, keeps its first 117 characters plus that ending.
     */
    public static String tidyFileName(String name) {
        String cleaned;
        for (cleaned = (name == null ? StringDecoder.decode("", "") : name)
                .replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replaceAll(StringDecoder.decode("", ""), " ").trim();
             cleaned.endsWith(StringDecoder.decode("", "")) || cleaned.endsWith(" ");
             cleaned = cleaned.substring(0, cleaned.length() - 1).trim()) {
        }
        if (cleaned.length() == 0) {
            return StringDecoder.decode("", "");
        }
        return cleaned.length() > 120
                ? TextUtils2.finishBuilder("", "", new StringBuilder().append(cleaned.substring(0, 117).trim())) : cleaned;
    }

    /**
     * Copies source to out. When metadata is non-empty and isMp3 holds, metadata is written first
     * and the source's own ID3v2 header and ID3v1 trailer are left out, so the result carries only
     * the new tag; otherwise the file is copied byte for byte. A header or trailer that cannot be
     * read means nothing is skipped. out is flushed but never closed.
     */
    public static void writeWithMetadata(OutputStream out, byte[] metadata, File source, String mimeType) throws IOException {
        boolean isMp3 = mimeType != null && mimeType.toLowerCase(Locale.US).contains(StringDecoder.decode("", ""));
        long headerSkip = 0;
        long trailerSkip = 0;
        // When new tag bytes are prepended, drop an existing ID3v2 header and ID3v1 trailer.
        if (metadata != null && metadata.length > 0 && isMp3) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(source);
                byte[] tmp = new byte[10];
                if (fis.read(tmp) >= 10) {
                    // Bytes 73, 68, 51 are "ID3". Bytes 6 to 9 hold the size at seven bits per
                    // byte, and the tag spans that size plus the 10-byte header, plus a 10-byte
                    // footer when flag bit 16 is set. Example: size bytes 0, 0, 2, 1 give (2 << 7)
                    // | 1 = 257, so 267 bytes are skipped.
                    if (tmp[0] == 73 && tmp[1] == 68 && tmp[2] == 51) {
                        int flags = tmp[5] & 255;
                        int s0 = tmp[6] & 127;
                        int s1 = tmp[7] & 127;
                        int s2 = tmp[8] & 127;
                        int s3 = tmp[9] & 127;
                        int size = (s0 << 21) | (s1 << 14) | (s2 << 7) | s3;
                        headerSkip = size + 10;
                        if ((flags & 16) != 0) headerSkip += 10;
                        // A size beyond the file's length is treated as no header, so a damaged
                        // tag cannot cause the whole file to be skipped.
                        if (headerSkip < 10 || headerSkip > source.length()) headerSkip = 0;
                    }
                }
            } catch (Exception ignored) {
                headerSkip = 0;
            } finally {
                closeQuietly(fis);
            }

            RandomAccessFile raf2 = null;
            try {
                if (source.length() >= 128) {
                    raf2 = new RandomAccessFile(source, StringDecoder.decode("", ""));
                    raf2.seek(source.length() - 128);
                    byte[] tag = new byte[3];
                    raf2.readFully(tag);
                    // Bytes 84, 65, 71 are "TAG", which marks the 128-byte ID3v1 block at the end
                    // of the file.
                    if (tag[0] == 84 && tag[1] == 65 && tag[2] == 71) trailerSkip = 128;
                }
            } catch (Exception ignored) {
            } finally {
                if (raf2 != null) {
                    try {
                        raf2.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        if (metadata != null && metadata.length > 0 && isMp3) out.write(metadata);
        InputStream in = new FileInputStream(source);
        try {
            if (headerSkip > 0) {
                byte[] skipBuf = new byte[8192];
                long remaining = headerSkip;
                // read may return fewer bytes than asked for, so this loops until the header is
                // consumed or the stream ends.
                while (remaining > 0) {
                    int chunk = (int) Math.min(skipBuf.length, remaining);
                    int read = in.read(skipBuf, 0, chunk);
                    if (read < 0) break;
                    remaining -= read;
                }
            }
            long total = source.length();
            // Only the bytes between header and trailer are copied; if the two together exceed the
            // file length this is negative and nothing is copied.
            long remainBytes = total - headerSkip - trailerSkip;
            byte[] buf = new byte[65536];
            while (remainBytes > 0) {
                int chunk = (int) Math.min(buf.length, remainBytes);
                int read = in.read(buf, 0, chunk);
                if (read == -1) break;
                out.write(buf, 0, read);
                remainBytes -= read;
            }
        } finally {
            closeQuietly(in);
        }
        out.flush();
    }

    /**
     * Adds in 64-bit arithmetic and checks that narrowing keeps the value. Example:
     * Integer.MAX_VALUE + 1 is 2147483648 as a long but -2147483648 as an int, so an
     * ArithmeticException is thrown.
     */
    public static int checkedAdd(int a, int b) {
        long sumLong = (long) a + b;
        int result = (int) sumLong;
        if (((long) result) == sumLong) {
            return result;
        }
        throw new ArithmeticException("overflow: checkedAdd(" + a + ", " + b + ")");
    }

    /**
     * Applies the styles that keys name in map to first, in key order, through TtmlStyle.chain.
     * With first null, null keys or an empty array return null, a single key returns the map's own
     * instance rather than a copy, and several keys chain into a new TtmlStyle. With first
     * present, it is chained into and returned. A key missing from map passes null to chain.
     */
    public static TtmlStyle mergeMaps(TtmlStyle first, String[] keys, Map map) {
        if (first == null) {
            if (keys == null) return null;
            if (keys.length == 1) return (TtmlStyle) map.get(keys[0]);
            if (keys.length > 1) {
                TtmlStyle merged = new TtmlStyle();
                for (String key : keys) {
                    merged.chain((TtmlStyle) map.get(key));
                }
                return merged;
            }
        } else {
            if (keys != null && keys.length == 1) {
                first.chain((TtmlStyle) map.get(keys[0]));
                return first;
            }
            if (keys != null && keys.length > 1) {
                for (String key : keys) {
                    first.chain((TtmlStyle) map.get(key));
                }
                return first;
            }
        }
        return first;
    }

    public static void checkArgumentWithMessage(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * Multiplies by one constant, rotates left by 15 and multiplies by another, keeping the low 32
     * bits, so that inputs differing in few bits give widely spread hashes.
     */
    public static int hashInt(int value) {
        return (int) (Integer.rotateLeft((int) (value * -862048943L), 15) * 461845907L);
    }

    /**
     * A null object hashes the same as 0.
     */
    public static int hashObject(Object obj) {
        return hashInt(obj == null ? 0 : obj.hashCode());
    }

    /**
     * 0 gives Movies and 1 gives Pictures; every other value, including 2 and negatives, gives
     * Music.
     */
    public static String directoryForMediaType(int type) {
        if (type == 0) return Environment.DIRECTORY_MOVIES;
        if (type == 1) return Environment.DIRECTORY_PICTURES;
        return Environment.DIRECTORY_MUSIC;
    }


    /**
     * Clears the size settings of textSpanHolder: relativeSize becomes the -3.4028235E38f
     * sentinel, lineIndex becomes Integer.MIN_VALUE, and every AbsoluteSizeSpan and
     * RelativeSizeSpan is removed from its text. Text that is not Spanned keeps its content
     * unchanged.
     */
    public static void stripSizeSpans(TextSpanHolder textSpanHolder) {
        textSpanHolder.relativeSize = -3.4028235E38f;
        textSpanHolder.lineIndex = Integer.MIN_VALUE;
        CharSequence charSequence = textSpanHolder.text;
        if (charSequence instanceof Spanned) {
            // Read-only spanned text is first copied into a SpannableString, because spans can
            // only be removed from a Spannable.
            if (!(charSequence instanceof Spannable)) {
                textSpanHolder.text = SpannableString.valueOf(charSequence);
            }
            CharSequence cs = textSpanHolder.text;
            cs.getClass();
            Spannable spannable = (Spannable) cs;
            int length = spannable.length();
            for (Object obj : spannable.getSpans(0, length, Object.class)) {
                if (obj instanceof AbsoluteSizeSpan || obj instanceof RelativeSizeSpan) {
                    spannable.removeSpan(obj);
                }
            }
        }
    }

    /**
     * Parses an XMP packet for motion-photo layout and returns XmpMetadata(3, presentation
     * timestamp, media items), or null when no items result. Events are read until the x:xmpmeta
     * end tag. An rdf:Description sets the items from camera attributes, while a
     * Container:Directory or GContainer:Directory replaces them with that directory's items, so
     * the last such element wins. The root must be x:xmpmeta or a ParserException is thrown, and
     * non-numeric attribute values throw NumberFormatException.
     */
    public static XmpMetadata parseXmpMetadata(String str) throws IOException, XmlPullParserException {
        XmlPullParser xmlParser = XmlPullParserFactory.newInstance().newPullParser();
        xmlParser.setInput(new StringReader(str));
        xmlParser.next();
        if (!isStartTagNamed(xmlParser, "x:xmpmeta")) {
            throw ParserException.create(null, "Couldn't find xmp metadata");
        }
        FixedListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
        AbstractCollection mediaItems = RegularImmutableList.EMPTY;
        long presentationTimestampUs = -9223372036854775807L;
        do {
            xmlParser.next();
            if (isStartTagNamed(xmlParser, "rdf:Description")) {
                int offsetIndex = 0;
                int flagIndex = 0;
                // The first motion-photo flag attribute that is present decides: value 1 goes on
                // to read the timestamp and offset, while any other value, or no flag at all, ends
                // the whole parse with null.
                while (true) {
                    if (flagIndex < 4) {
                        String motionPhotoFlag = getAttributeValue(xmlParser, motionPhotoKeys[flagIndex]);
                        if (motionPhotoFlag == null) {
                            flagIndex++;
                            continue;
                        }
                        if (Integer.parseInt(motionPhotoFlag) == 1) {
                            int timestampIndex = 0;
                            long timestampUs;
                            while (true) {
                                // Only the first present timestamp attribute counts; a value of -1
                                // there, like having no attribute, yields the unset sentinel
                                // -9223372036854775807.
                                if (timestampIndex < 4) {
                                    String timestampValue = getAttributeValue(xmlParser, presentationTimestampKeys[timestampIndex]);
                                    if (timestampValue == null) {
                                        timestampIndex++;
                                        continue;
                                    }
                                    timestampUs = Long.parseLong(timestampValue);
                                    if (timestampUs != -1L) {
                                        break;
                                    }
                                }
                                timestampUs = -9223372036854775807L;
                                break;
                            }
                            while (true) {
                                if (offsetIndex >= 2) {
                                    FixedListIterator fallbackIterator = ImmutableList.EMPTY_ITERATOR;
                                    mediaItems = RegularImmutableList.EMPTY;
                                    break;
                                }
                                String offsetValue = getAttributeValue(xmlParser, microVideoOffsetKeys[offsetIndex]);
                                if (offsetValue != null) {
                                    // The offset is stored as the video entry's length, after an
                                    // image entry of length 0; without an offset attribute the
                                    // list is empty.
                                    long videoOffset = Long.parseLong(offsetValue);
                                    mediaItems = ImmutableList.of(new ContainerEntry(0L, 0L, "image/jpeg"),
                                            new ContainerEntry(videoOffset, 0L, "video/mp4"));
                                    break;
                                }
                                offsetIndex++;
                            }
                            presentationTimestampUs = timestampUs;
                            break;
                        }
                    }
                    return null;
                }
            } else if (isStartTagNamed(xmlParser, "Container:Directory")) {
                mediaItems = parseContainerItems(xmlParser, "Container", "Item");
            } else if (isStartTagNamed(xmlParser, "GContainer:Directory")) {
                mediaItems = parseContainerItems(xmlParser, "GContainer", "GContainerItem");
            }
        } while (!isEndTagNamed(xmlParser, "x:xmpmeta"));
        // An empty item list, from a directory with an incomplete item or from a flag without an
        // offset, yields null instead of metadata.
        if (mediaItems.isEmpty()) {
            return null;
        }
        return new XmpMetadata(3, presentationTimestampUs, mediaItems);
    }

    /**
     * Resolves relative against base with resolveUrl before parsing, so dot segments are already
     * removed from the path.
     */
    public static Uri parseUri(String base, String relative) {
        return Uri.parse(resolveUrl(base, relative));
    }

    public static boolean isEndTagNamed(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(name);
    }

    /**
     * True only when every bit of i is set in the event's source. Example: i = 0x1002 needs both
     * 0x1000 and 0x0002.
     */
    public static boolean hasSourceFlags(MotionEvent motionEvent, int i) {
        return (motionEvent.getSource() & i) == i;
    }

    /**
     * Linear scan by exact qualified attribute name; the first match is returned, and an absent
     * attribute gives null.
     */
    public static String getAttributeValue(XmlPullParser parser, String name) {
        int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * Collects one ContainerEntry per containerPrefix:Item start tag until the
     * containerPrefix:Directory end tag. Attributes are read with itemPrefix, so "GContainer"
     * items carry "GContainerItem:Mime" and the like. Length and Padding default to 0, while an
     * item lacking Mime or Semantic discards the whole directory by returning the empty list at
     * once.
     */
    public static RegularImmutableList parseContainerItems(XmlPullParser parser, String containerPrefix, String itemPrefix) throws IOException, XmlPullParserException {
        ImmutableListBuilder builder = ImmutableList.builder();
        String itemTag = containerPrefix.concat(":Item");
        String directoryTag = containerPrefix.concat(":Directory");
        do {
            parser.next();
            if (isStartTagNamed(parser, itemTag)) {
                String mimeAttr = itemPrefix.concat(":Mime");
                String semanticAttr = itemPrefix.concat(":Semantic");
                String lengthAttr = itemPrefix.concat(":Length");
                String paddingAttr = itemPrefix.concat(":Padding");
                String mime = getAttributeValue(parser, mimeAttr);
                String semantic = getAttributeValue(parser, semanticAttr);
                String lengthStr = getAttributeValue(parser, lengthAttr);
                String paddingStr = getAttributeValue(parser, paddingAttr);
                if (mime == null || semantic == null) {
                    return RegularImmutableList.EMPTY;
                }
                long length = lengthStr != null ? Long.parseLong(lengthStr) : 0L;
                long padding = paddingStr != null ? Long.parseLong(paddingStr) : 0L;
                builder.add(new ContainerEntry(length, padding, mime));
            }
        } while (!isEndTagNamed(parser, directoryTag));
        return builder.build();
    }

    /**
     * Returns the next allowed index after prev in the cycle 0, 1, 2: 0 is always allowed, 1 only
     * when flagsMask has value 1 set, and 2 only when it has value 2 set. Example: prev 0 with
     * mask 2 skips 1 and returns 2; prev 1 with mask 0 skips 2 and returns 0. prev comes back when
     * neither of the next two is allowed, as with prev 0 and mask 0.
     */
    public static int selectNextIndex(int prev, int flagsMask) {
        for (int step = 1; step <= 2; step++) {
            int idx = (prev + step) % 3;
            if (idx == 0) return idx; // always allowed
            if (idx == 1) {
                if ((flagsMask & 1) != 0) return idx;
            } else if (idx == 2) {
                if ((flagsMask & 2) != 0) return idx;
            }
        }
        return prev; // fallback
    }

    /**
     * Expands the name template format, or a default when it is blank, by replacing each
     * StringDecoder token in turn with track, source, counter, date and playlist values, then
     * cleans the result with tidyFileName. Because replacements run in sequence, a substituted
     * value containing the text of a later token is expanded too. Null optional fields become "",
     * and track must not be null since its label is read directly.
     */
    public static String formatFileName(String format, NameTemplateSource src, NameTemplateMeta track, int counter, String playlistIndex, String playlistTotal) {
        String fmt = (format == null || format.trim().length() == 0) ? StringDecoder.decode("", "") : format;

        String trackLabelRaw = (track.label != null && track.label.length() > 0) ? track.label : StringDecoder.decode("", "");
        // A zero or negative index gives an empty token value.
        String trackIndexTokenValue = (track.index > 0) ? String.valueOf(track.index) : "";
        String safeTitle = src.title == null ? "" : src.title;
        String safeLabel = track.label == null ? "" : track.label;

        String out = fmt
                .replace(StringDecoder.decode("", ""), src.getArtist())
                .replace(StringDecoder.decode("", ""), src.getTitle())
                .replace(StringDecoder.decode("", ""), trackLabelRaw)
                .replace(StringDecoder.decode("", ""), trackIndexTokenValue)
                .replace(StringDecoder.decode("", ""), String.valueOf(counter))
                .replace(StringDecoder.decode("", ""), safeTitle)
                .replace(StringDecoder.decode("", ""), new SimpleDateFormat(StringDecoder.decode("", ""), Locale.US).format(new Date()))
                .replace(StringDecoder.decode("", ""), new SimpleDateFormat(StringDecoder.decode("", ""), Locale.US).format(new Date()))
                .replace(StringDecoder.decode("", ""), src.album == null ? "" : src.album)
                .replace(StringDecoder.decode("", ""), src.genre == null ? "" : src.genre)
                .replace(StringDecoder.decode("", ""), "")
                .replace(StringDecoder.decode("", ""), "")
                .replace(StringDecoder.decode("", ""), playlistIndex == null ? StringDecoder.decode("", "") : playlistIndex)
                .replace(StringDecoder.decode("", ""), playlistTotal == null ? "" : playlistTotal)
                .replace(StringDecoder.decode("", ""), safeLabel)
                .replace(StringDecoder.decode("", ""), src.year == null ? "" : src.year)
                .replace(StringDecoder.decode("", ""), src.track == null ? "" : src.track)
                .replace(StringDecoder.decode("", ""), src.disc == null ? "" : src.disc);

        // The track-index token is replaced only when src.trackIndex is positive; otherwise it
        // stays in the text passed to tidyFileName.
        String safeOut = tidyFileName(src.trackIndex > 0
                ? out.replace(StringDecoder.decode("", ""), String.valueOf(src.trackIndex)) : out);

        // An empty result after tidying falls back to the tidied artist.
        if (safeOut.length() == 0) safeOut = tidyFileName(src.getArtist());

        return safeOut;
    }

    /**
     * Reads a table of times and offsets: one skipped byte, then an int size, then records each
     * counted as 18 bytes: a time, an offset and 2 skipped bytes. A time of -1 ends the table
     * early, and both arrays are cut to the records read. Example: size 40 gives room for 2
     * records.
     */
    public static TypedHolder parseSampleTable(ParsableByteArray mdatReader) {
        mdatReader.skipBytes(1);
        int remaining = mdatReader.readInt();
        // The end position is computed before any record is read, so the final skip lands at the
        // end of the sized region even when the records stop early at -1.
        long mdatEndOffset = (long) mdatReader.position + remaining;
        int sampleCount = remaining / 18;
        long[] timesUs = new long[sampleCount];
        long[] offsets = new long[sampleCount];

        for (int j = 0; j < sampleCount; j++) {
            long sampleTimeUs = mdatReader.readLongValue();
            if (sampleTimeUs == -1) {
                timesUs = Arrays.copyOf(timesUs, j);
                offsets = Arrays.copyOf(offsets, j);
                break;
            }

            timesUs[j] = sampleTimeUs;
            offsets[j] = mdatReader.readLongValue();
            mdatReader.skipBytes(2);
        }
        mdatReader.skipBytes((int) (mdatEndOffset - mdatReader.position));
        return new TypedHolder(timesUs, offsets, 12);
    }

    /**
     * XORs the high 32 bits onto the low 32, the same value Long.hashCode gives.
     */
    public static int hashLong(long o) {
        return (int) (o ^ (o >>> 32));
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Throws IllegalStateException, not NullPointerException, for a null argument.
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new IllegalStateException();
        }
    }

    /**
     * Valid indices run from 0 to size - 1; anything else, including every index when size is 0,
     * throws IndexOutOfBoundsException.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Maps each item in order into a list presized to items.size(); a mapper result that is not a
     * Bundle fails the cast with ClassCastException.
     */
    public static ArrayList mapToBundles(List items, BundleMapper mapper) {
        ArrayList out = new ArrayList<>(items.size());
        for (Object it : items) {
            out.add((Bundle) mapper.apply(it));
        }
        return out;
    }

    /**
     * Same contract as binarySearchInts, for long keys: the index of an equal entry, else
     * ~insertionPoint; only the first size entries are searched, and they must be sorted
     * ascending.
     */
    public static int binarySearchLongs(long[] values, int size, long key) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long value = values[mid];
            if (value < key) {
                low = mid + 1;
            } else {
                if (value <= key) return mid;
                high = mid - 1;
            }
        }
        return ~low;
    }

}
