/*
 * Loads bitmaps for URLs through three layers: an in-memory BitmapCache keyed by URL and size, a
 * disk directory of raw downloaded bytes named by a hash of the URL, and network fetches through
 * HttpClient2. displayImage tags the view and tries memory first, then calls loadImage. loadImage
 * skips recently recorded URLs, holds back duplicate in-flight keys through pendingKeys, and hands
 * an ImageLoadTask to the three-thread executor. loadBitmap does the blocking work: it reads disk
 * or the network with host-specific headers, then decodes with power-of-two downsampling.
 * initCache must run first to set cacheDir; without it disk caching is skipped.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.lantario.sunodl.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ImageLoader {
    /**
     * Three worker threads; further loads queue behind them.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Runs on the UI thread; loadImage uses it to post delayed retries for keys already loading.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Cache keys currently being loaded, guarded by synchronizing on the set itself.
     */
    public static final HashSet<String> pendingKeys = new HashSet<>();
    /**
     * URL mapped to the millisecond time of its last recordRequest, guarded by synchronizing on
     * the map.
     */
    public static final HashMap<String, Long> requestTimes = new HashMap<>();
    /**
     * Five minutes.
     */
    private static final long REQUEST_DELAY_MS = 300000L;
    /**
     * Once more than 256 URLs are tracked, recordRequest clears the whole map instead of evicting
     * one entry.
     */
    private static final int MAX_TRACKED_REQUESTS = 256;

    private static final int FETCH_TIMEOUT_MS = 30000;
    /**
     * 24 MiB total, enforced by initCache.
     */
    private static final int MAX_DISK_CACHE_BYTES = 25165824;
    /**
     * 4 MiB. Larger downloads are decoded but not written to disk.
     */
    private static final int MAX_SINGLE_FILE_BYTES = 4194304;
    /**
     * Volatile because initCache writes it while worker threads read it in loadBitmap.
     */
    public static volatile File cacheDir;
    // An eighth of the heap, clamped between 4 MiB and 24 MiB.
    public static final BitmapCache memoryCache = new BitmapCache(
            (int) Math.min(24L * 1024L * 1024L, Math.max(4L * 1024L * 1024L, Runtime.getRuntime().maxMemory() / 8L)));

    /**
     * Two headers are always present. At most one extra branch applies, chosen by the first
     * substring found in the lowercased URL. A null URL gets only the two base headers. Locale.US
     * keeps the lowercasing independent of the device locale.
     */
    public static HashMap<String, String> buildHeaders(String url) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        // Extra headers depend on which host the URL points at.
        String lower = url == null ? "" : url.toLowerCase(Locale.US);
        if (lower.contains(StringDecoder.decode("", ""))
                || lower.contains(StringDecoder.decode("", ""))
                || lower.contains(StringDecoder.decode("", ""))) {
            headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else if (lower.contains(StringDecoder.decode("", "")) || lower.contains(StringDecoder.decode("", ""))) {
            headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else if (lower.contains(StringDecoder.decode("", "")) || lower.contains(StringDecoder.decode("", ""))) {
            headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else if (lower.contains(StringDecoder.decode("", "")) || lower.contains(StringDecoder.decode("", ""))) {
            headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else if (lower.contains(StringDecoder.decode("", "")) || lower.contains(StringDecoder.decode("", ""))) {
            headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else if (lower.contains(StringDecoder.decode("", "")) || lower.contains(StringDecoder.decode("", ""))) {
            headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else if (lower.contains(StringDecoder.decode("", ""))) {
            headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }

        return headers;
    }

    /**
     * Non-positive sizes collapse to 0, so cacheKey("u", -5) and cacheKey("u", 0) both give
     * "u\n0". The newline separates the URL from the size.
     */
    public static String cacheKey(String url, int maxDimension) {
        return url + "\n" + (maxDimension > 0 ? maxDimension : 0);
    }

    /**
     * Returns null for a null, missing or empty file, or when fewer bytes arrive than the file
     * length. Files written by saveToFile are at most 4 MiB, so the int cast fits.
     */
    public static byte[] readBytes(File cacheFile) {
        if (cacheFile == null || !cacheFile.exists() || cacheFile.length() == 0) return null;

        java.io.FileInputStream input = null;
        try {
            input = new java.io.FileInputStream(cacheFile);
            int size = (int) cacheFile.length();
            byte[] data = new byte[size];
            int offset = 0;

            // A single read may return fewer bytes than asked, so the loop keeps reading until the
            // buffer is full or the stream ends.
            while (offset < size) {
                int read = input.read(data, offset, size - offset);
                if (read < 0) break;
                offset += read;
            }

            // Touching the modification time on each hit makes recently used files look new to the
            // eviction sort in initCache.
            cacheFile.setLastModified(System.currentTimeMillis());
            return offset == size ? data : null;
        } catch (Exception ignored) {
            return null;
        } finally {
            try {
                if (input != null) input.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static void saveToFile(File cacheFile, byte[] data) {
        // A null file (no cacheDir or empty hash), empty data, or data over 4 MiB is not stored,
        // so that image is fetched again on its next disk miss.
        if (cacheFile == null || data.length == 0 || data.length > MAX_SINGLE_FILE_BYTES) return;

        java.io.FileOutputStream output = null;
        try {
            output = new java.io.FileOutputStream(cacheFile);
            output.write(data);
            output.flush();
        } catch (Exception ignored) {
        } finally {
            try {
                if (output != null) output.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Entries expire lazily here. With a record at t=0, a check at t=299999 ms returns true and
     * one at t=300001 ms removes the entry and returns false.
     */
    public static boolean isRecentlyRequested(String url) {
        synchronized (requestTimes) {
            Long lastTime = requestTimes.get(url);
            if (lastTime == null) return false;

            if (System.currentTimeMillis() - lastTime > REQUEST_DELAY_MS) {
                requestTimes.remove(url);
                return false;
            }

            return true;
        }
    }

    public static void recordRequest(String url) {
        synchronized (requestTimes) {
            if (requestTimes.size() > MAX_TRACKED_REQUESTS) requestTimes.clear();
            requestTimes.put(url, System.currentTimeMillis());
        }
    }

    /**
     * A URL inside its five-minute window gets an immediate null callback on the caller's thread.
     * Otherwise the key is claimed in pendingKeys under its lock, so only one task per key is
     * queued at a time.
     */
    public static void loadImage(String imageUrl, int maxDimension, BitmapCallback callback) {
        if (isRecentlyRequested(imageUrl)) {
            callback.onBitmapReady(null);
            return;
        }

        String key = cacheKey(imageUrl, maxDimension);
        synchronized (pendingKeys) {
            // The same image is already loading; retry shortly instead of fetching it twice.
            if (pendingKeys.contains(key)) {
                mainHandler.postDelayed(new TaskRunnable(imageUrl, maxDimension, callback), 250L);
                return;
            }
            pendingKeys.add(key);
        }

        executor.execute(new ImageLoadTask(imageUrl, maxDimension, key, callback));
    }

    /**
     * cacheDir is set before trimming, so the disk cache is usable even if trimming fails.
     * Trimming runs only when total size exceeds 24 MiB: files are sorted with
     * OldestFirstComparator and deleted from the front until the running total is at or below 24
     * MiB. For example, at 30 MiB total, front files are deleted until at least 6 MiB is gone.
     */
    public static void initCache(Context context) {
        try {
            File root = new File(context.getApplicationContext().getCacheDir(), StringDecoder.decode("", ""));
            if (!root.exists()) root.mkdirs();
            cacheDir = root;

            File dir = cacheDir;
            if (dir == null) return;
            File[] files = dir.listFiles();
            if (files == null) return;

            long size = 0;
            for (int j = 0; j < files.length; j++) size += files[j].length();
            if (size <= MAX_DISK_CACHE_BYTES) return;

            Arrays.sort(files, new OldestFirstComparator(4));
            for (int i = 0; i < files.length && size > MAX_DISK_CACHE_BYTES; i++) {
                size -= files[i].length();
                files[i].delete();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Blocks on disk and network I/O, so it belongs off the UI thread. An empty hash leaves
     * cacheFile null, so readBytes returns null and every call fetches. Any exception or
     * OutOfMemoryError while fetching or decoding gives null.
     */
    public static Bitmap loadBitmap(String imageUrl, int maxDimension) {
        try {
            File cacheFile = null;
            File dir = cacheDir;
            if (dir != null) {
                String name = MediaUtils.hashString(imageUrl);
                if (name.length() != 0) cacheFile = new File(dir, name);
            }

            byte[] data = readBytes(cacheFile);
            if (data == null) {
                data = HttpClient2.fetchBytes(imageUrl, buildHeaders(imageUrl), FETCH_TIMEOUT_MS);
                if (data == null || data.length == 0) return null;
                saveToFile(cacheFile, data);
            }

            // This first pass decodes only the width and height, not the pixels.
            android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeByteArray(data, 0, data.length, bounds);

            // The sample size doubles until the largest side divided by it is at most
            // maxDimension. For 3000 px and a maximum of 512: 3000, 1500, 750, then 375 at 8. If
            // the bounds pass fails, the sizes are -1 and the sample stays 1.
            int sampleSize = 1;
            int largest = Math.max(bounds.outWidth, bounds.outHeight);
            if (maxDimension > 0) {
                while (largest / sampleSize > maxDimension) sampleSize *= 2;
            }

            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            return android.graphics.BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception ignored) {
            return null;
        } catch (OutOfMemoryError ignored) {
            return null;
        }
    }

    /**
     * Must run on the UI thread because it sets the view's image. The tag records which URL the
     * view should show now. A memory hit is applied at once; otherwise the callback holds the view
     * only weakly, so a pending load does not keep it alive.
     */
    public static void displayImage(int maxDimension, ImageView target, String imageUrl) {
        if (imageUrl == null || imageUrl.length() == 0) return;

        target.setTag(R.id.image_url_tag, imageUrl);

        Bitmap cached = getCachedBitmap(imageUrl, maxDimension);
        if (cached != null) {
            target.setImageBitmap(cached);
            return;
        }

        loadImage(
                imageUrl,
                maxDimension,
                new TypedHolder(new WeakReference<ImageView>(target), imageUrl, 16)
        );
    }

    /**
     * Tries the exact URL and size key first, then the size fallback below.
     */
    public static Bitmap getCachedBitmap(String imageUrl, int maxDimension) {
        String key = cacheKey(imageUrl, maxDimension);
        Bitmap bitmap = (Bitmap) memoryCache.get(key);
        if (bitmap != null) return bitmap;

        // Fall back to a cached copy of the same image at another usable size.
        int[] sizes = new int[]{};
        for (int i = 0; i < sizes.length; i++) {
            int size = sizes[i];
            // A fallback size is accepted if it is 0 or at least as large as the requested
            // positive size.
            if (size == 0 || (maxDimension > 0 && size >= maxDimension)) {
                bitmap = (Bitmap) memoryCache.get(cacheKey(imageUrl, size));
                if (bitmap != null) return bitmap;
            }
        }

        return null;
    }
}
