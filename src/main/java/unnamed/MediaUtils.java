/*
 * Static helpers for a media downloader. One group turns a page or API address into a MediaInfo
 * holding typed links: extractMedia picks a site-specific extractor, each extractor fills links
 * through addLink (which drops duplicates), and normalizeMediaInfo with normalizeLink then fixes
 * each link's type, extension and MIME type. A second group handles media containers and codecs:
 * it builds and parses pssh boxes, muxes one audio and one video track with MediaExtractor and
 * MediaMuxer, writes ID3v2 frames, checks FLAC frame headers, reads Opus durations and transport
 * stream PCRs, walks WAV chunks, and asks an SNTP server for the clock offset. The rest covers
 * overflow-aware arithmetic, ASCII case helpers, logging and an update dialog. Shared static state
 * is limited to the update flags and fields, and to the locks: logLock serializes every log
 * helper.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.versionedparcelable.ParcelImpl;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Abstract only because of decode/decodeBuffer: a subclass supplies decodeBuffer, and every other
 * member is static and usable without an instance.
 */
public abstract class MediaUtils {
    public static volatile long pendingTimestamp;
    public static boolean featureEnabled;
    /**
     * Offered update waiting to be shown; showUpdateDialog clears it when the update is neither
     * newer than the installed build nor mandatory.
     */
    public static volatile ServiceSession pendingUpdate;
    /**
     * Guard so showUpdateDialog builds at most one dialog at a time; set before the layout is
     * built and cleared again here if show() throws.
     */
    public static volatile boolean updateDialogShowing;
    public static volatile boolean updateChecked;
    public static long lastTimestamp;
    public static volatile boolean busy;
    /**
     * Four-byte Annex B start code that precedes each NAL unit in an H.264/H.265 byte stream.
     */
    public static final byte[] NAL_START_CODE = {0, 0, 0, 1};
    public static final String[] tagNames = {"", "", "", ""};
    /**
     * Held by every log helper and by formatLog while it walks a cause chain, so those calls run
     * one at a time.
     */
    public static final Object logLock = new Object();
    public static final Object stateLock = new Object();
    public static final Object ntpLock = new Object();

    /**
     * Layout: 4-byte size, 4-byte type, 4-byte version and flags, 16-byte system id, then for
     * version 1 a key id count and 16 bytes per key id, then a 4-byte data size and the data.
     * ByteBuffer writes big-endian by default, as the box format needs.
     */
    public static byte[] buildPsshBox(UUID uuid, UUID[] uuidArr, byte[] bArr) {
        int length;
        if (bArr != null) {
            length = bArr.length;
        } else {
            length = 0;
        }
        // The fixed 32 bytes are size 4 + type 4 + version/flags 4 + system id 16 + data size 4.
        // Example: no key ids and 10 data bytes gives 42; two key ids and no data gives 32 + 2*16
        // + 4 = 68.
        length += 32;
        if (uuidArr != null) {
            length += uuidArr.length * 16 + 4;
        }
        ByteBuffer allocate = ByteBuffer.allocate(length);
        allocate.putInt(length);
        allocate.putInt(1886614376);
        // 16777216 is 0x01000000, putting version 1 in the top byte with zero flags; key ids are
        // only legal in version 1, so the version follows from whether uuidArr is given.
        allocate.putInt(uuidArr != null ? 16777216 : 0);
        allocate.putLong(uuid.getMostSignificantBits());
        allocate.putLong(uuid.getLeastSignificantBits());
        if (uuidArr != null) {
            allocate.putInt(uuidArr.length);
            for (UUID uuid2 : uuidArr) {
                allocate.putLong(uuid2.getMostSignificantBits());
                allocate.putLong(uuid2.getLeastSignificantBits());
            }
        }
        // Null and empty data both write a data size of 0, so a size is always present.
        if (bArr == null || bArr.length == 0) {
            allocate.putInt(0);
        } else {
            allocate.putInt(bArr.length);
            allocate.put(bArr);
        }
        return allocate.array();
    }

    /**
     * Copies every remaining sample of the extractor's selected track into muxer track i, reusing
     * one buffer and one BufferInfo. The caller must have selected the track, added it to the
     * muxer and started the muxer; the loop ends when readSampleData returns a negative count.
     */
    public static void copySamples(MediaExtractor mediaExtractor, MediaMuxer mediaMuxer, int i, ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) {
        long j = -1;
        while (true) {
            int readSampleData = mediaExtractor.readSampleData(byteBuffer, 0);
            if (readSampleData < 0) {
                return;
            }
            long sampleTime = mediaExtractor.getSampleTime();
            // A sample with no timestamp gets 0 if it is the first, otherwise one microsecond past
            // the previous one.
            if (sampleTime < 0) {
                sampleTime = j < 0 ? 0 : j + 1;
            }
            // Timestamps are forced to rise strictly. Example: extractor times 0, 0, 33 are
            // written as 0, 1, 33; a later time of 20 after 33 would become 34.
            if (sampleTime <= j) {
                sampleTime = j + 1;
            }
            bufferInfo.offset = 0;
            bufferInfo.size = readSampleData;
            bufferInfo.presentationTimeUs = sampleTime;
            bufferInfo.flags = mediaExtractor.getSampleFlags();
            mediaMuxer.writeSampleData(i, byteBuffer, bufferInfo);
            mediaExtractor.advance();
            j = sampleTime;
        }
    }

    /**
     * Lowers the raw url through unescapeText and trim, then keeps it only if it is at least eight
     * characters long and starts with a fixed prefix. A null url is ignored. Links already present
     * with an identical url are not added again, so the first call for a url decides its type and
     * label.
     */
    public static void addLink(MediaInfo info, String url, int type, String label, String extension, String mimeType) {
        if (url == null) {
            return;
        }
        String cleaned = unescapeText(url).trim();
        if (cleaned.length() >= 8 && cleaned.startsWith(StringDecoder.decode("", ""))) {
            ArrayList links = info.links;
            // Linear scan over the links so far; cost grows with the list, which stays small for
            // one page.
            for (int i = 0; i < links.size(); i++) {
                if (cleaned.equals(((MediaItem) links.get(i)).url)) {
                    return;
                }
            }
            links.add(new MediaItem(type, cleaned, TextBuilder.decodeJoin("", "", TextBuilder.formatArgument(label)),
                    extension, mimeType));
        }
    }

    /**
     * Fetches the page and reads its title, description and links from the HTML. Returns null when
     * the page body is null; otherwise a MediaInfo that may still have no links.
     */
    public static MediaInfo extractFromPage(String url) {
        String pageUrl;
        // Addresses containing a fixed marker are first fetched to learn the final url after
        // redirects; that url is used only if it still contains the marker, and any failure falls
        // back to the given address.
        if (url.contains(StringDecoder.decode("", ""))) {
            try {
                HttpResponse response = HttpUtils.fetchResponse(url, HttpUtils.defaultHeaders(), 15000);
                String location = (String) response.url;
                if (location != null && location.contains(StringDecoder.decode("", ""))) {
                    pageUrl = (String) response.url;
                } else {
                    pageUrl = url;
                }
            } catch (Exception e) {
                pageUrl = url;
            }
        } else {
            pageUrl = url;
        }
        // Page fetch with a 25-second timeout; exceptions from this fetch reach the caller, unlike
        // the redirect probe above.
        String body = (String) HttpUtils.fetchResponse(pageUrl, HttpUtils.defaultHeaders(), 25000).body;
        if (body == null) {
            return null;
        }
        MediaInfo info = new MediaInfo();
        info.sourceUrl = url;
        if ((info.title = findMetaValue(body, StringDecoder.decode("", ""))).length() == 0) {
            info.title = StringDecoder.decode("", "");
        }
        info.description = findMetaValue(body, StringDecoder.decode("", ""));
        Matcher matcher = TextBuilder.matchDecoded("", "", body);
        while (matcher.find()) {
            addLink(info, matcher.group(), 0, StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        }
        // Second pass over the same body with another pattern, adding type 1 links after the type
        // 0 ones.
        Matcher matcher1 = TextBuilder.matchDecoded("", "", body);
        int count = 0;
        // At most eight links of the second kind are taken from the page.
        while (matcher1.find() && count < 8) {
            String found = matcher1.group();
            // Matches containing either of two fixed substrings are skipped and do not count
            // toward the limit; a match that addLink drops as a duplicate still counts.
            if (!found.contains(StringDecoder.decode("", ""))
                    && !found.contains(StringDecoder.decode("", ""))) {
                addLink(info, found, 1, StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                count++;
            }
        }
        // With no links at all, one type 1 link from a meta value is tried as a last resort;
        // addLink ignores it if that value is empty or lacks the required prefix.
        if (info.links.isEmpty()) {
            addLink(info, findMetaValue(body, StringDecoder.decode("", "")), 1, StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        return info;
    }

    /**
     * Warning with an optional throwable, formatted by formatLog; holding logLock serializes it
     * with the other log helpers.
     */
    public static void logWarning(String str, String str2, Throwable th) {
        synchronized (logLock) {
            Log.w(str, MediaUtils.formatLog(str2, th));
        }
    }

    /**
     * Posts the address as a form field to a fixed endpoint and collects links from the reply with
     * one regex. Any exception, including a network failure, yields null.
     */
    public static MediaInfo extractFromPostedPage(String url) {
        try {
            HashMap map = new HashMap<>();
            // The address is rewritten with one fixed replacement before it is posted.
            map.put(StringDecoder.decode("", ""),
                    url.replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            String response = HttpUtils.postFormText(StringDecoder.decode("", ""), map,
                    HttpUtils.defaultHeaders(), 25000);
            MediaInfo info = new MediaInfo();
            info.sourceUrl = url;
            info.title = StringDecoder.decode("", "");
            Matcher matcher = Pattern.compile(StringDecoder.decode("", "")).matcher(response);
            while (matcher.find()) {
                String link = matcher.group(1);
                if (link.contains(StringDecoder.decode("", ""))) {
                    addLink(info, link, 0, StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                }
                // A match may pass both checks; because addLink drops duplicate urls, a url
                // already added as type 0 is not added again as type 1.
                if (!link.contains(StringDecoder.decode("", ""))
                        && !link.contains(StringDecoder.decode("", ""))) {
                    continue;
                }
                addLink(info, link, 1, StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
            }
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Three fixed replacements applied in sequence, each on the output of the one before; null
     * yields an empty string, so callers can call trim or length on the result directly.
     */
    public static String unescapeText(String text) {
        if (text == null) {
            return "";
        }
        return text.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    public static void logError(String str, String str2) {
        synchronized (logLock) {
            Log.e(str, MediaUtils.formatLog(str2, null));
        }
    }

    // Removes the matching entry from a compact hash table chain; returns its index or -1.
    public static int findInTable(Object key, Object value, int mask, Object table, int[] entries, Object[] keys,
            Object[] values) {
        // Low bits of the hash (hash & mask) pick the bucket; the remaining high bits are stored
        // in each entry so most mismatches are rejected without calling equals.
        int hash = MediaFileUtils.hashObject(key);
        int tableIndex = hash & mask;
        int next = readArrayValue(tableIndex, table);
        // Bucket slots hold 1-based entry indexes, so 0 means empty; entry index = slot value - 1.
        if (next == 0) {
            return -1;
        }
        int hashPrefixMask = ~mask;
        int hashPrefix = hash & hashPrefixMask;
        int lastEntryIndex = -1;
        while (true) {
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            // Each entry packs the next link (again 1-based, 0 ends the chain) in the mask bits
            // and the hash prefix above them. Example: mask 0xF and hash 0x35 give bucket 5 and
            // prefix 0x30.
            int newNext = entry & mask;
            // With values null only keys are compared; otherwise key and value must both match.
            if ((entry & hashPrefixMask) == hashPrefix && DialogFactory.objectsEqual(key, keys[entryIndex])
                    && (values == null || DialogFactory.objectsEqual(value, values[entryIndex]))) {
                // Unlinking the chain head rewrites the bucket slot; otherwise mergeBits replaces
                // only the predecessor's next bits and keeps its stored hash prefix.
                if (lastEntryIndex == -1) {
                    setArrayValue(tableIndex, newNext, table);
                } else {
                    entries[lastEntryIndex] = mergeBits(entries[lastEntryIndex], newNext, mask);
                }
                return entryIndex;
            }
            if (newNext == 0) {
                return -1;
            }
            lastEntryIndex = entryIndex;
            next = newNext;
        }
    }

    /**
     * Only audio links (type 2) are changed, and only when the normalized declared extension is a
     * known audio one; otherwise the link keeps its extension and MIME type.
     */
    public static void applyDeclaredExtension(MediaItem link, String declared) {
        if (link.type == 2 && declared != null) {
            String extension = normalizeExtension(declared);
            if (!isAudioExtension(extension)) {
                return;
            }
            link.extension = TextBuilder.appendDecoded("", "", new StringBuilder(), extension);
            link.mimeType = audioMimeType(extension);
        }
    }

    public static boolean isAudioExtension(String extension) {
        return StringDecoder.decode("", "").equals(extension) || StringDecoder.decode("", "").equals(extension)
                || StringDecoder.decode("", "").equals(extension) || StringDecoder.decode("", "").equals(extension)
                || StringDecoder.decode("", "").equals(extension) || StringDecoder.decode("", "").equals(extension)
                || StringDecoder.decode("", "").equals(extension) || StringDecoder.decode("", "").equals(extension);
    }

    /**
     * Division with an explicit rounding mode. The quotient is truncated first and then moved one
     * step away from zero when the mode calls for it. A q of 0 throws ArithmeticException from the
     * division itself.
     */
    public static long divide(long p, long q, RoundingMode mode) {
        // Fails fast with a NullPointerException on a null mode before any arithmetic.
        mode.getClass();
        long div = p / q;
        long rem = p - q * div;
        if (rem == 0L) {
            return div;
        }
        // (p ^ q) >> 63 is 0 when the signs match and -1 when they differ; OR-ing with 1 turns
        // that into +1 or -1, the direction away from zero for this quotient.
        int signum = (int) ((p ^ q) >> 63) | 1;
        switch (mode) {
            case UNNECESSARY:
                if (rem != 0L) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                return div;
            case DOWN:
                return div;
            case FLOOR:
                if (signum < 0) {
                    break;
                }
                return div;
            case UP:
                break;
            case CEILING:
                if (signum > 0) {
                    break;
                }
                return div;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN: {
                long absRem = Math.abs(rem);
                // Compares the remainder with half the divisor as absRem - (|q| - absRem), which
                // avoids doubling the remainder. Example: -7 / 2 gives div -3, rem -1 and signum
                // -1; the comparison is 0, so HALF_UP and HALF_EVEN (div is odd) step to -4,
                // HALF_DOWN keeps -3, FLOOR gives -4 and CEILING -3.
                long cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
                if (cmpRemToHalfDivisor == 0L
                        ? mode == RoundingMode.HALF_UP || mode == RoundingMode.HALF_EVEN && (1L & div) != 0L
                        : cmpRemToHalfDivisor > 0L) {
                    break;
                }
                return div;
            }
            default:
                throw new AssertionError();
        }
        // Reached only by the modes that round away from zero here; moves the truncated quotient
        // one step in the sign of the true result.
        div += (long) signum;
        return div;
    }

    /**
     * Posts the address to a fixed endpoint and collects links from regex group 1 of the reply.
     * Matches that carry an embedded token are replaced by the url read out of that token. Any
     * exception yields null.
     */
    public static MediaInfo extractFromTokenLinks(String url) {
        try {
            HashMap map = new HashMap<>();
            map.put(StringDecoder.decode("", ""), url);
            String response = HttpUtils.postFormText(StringDecoder.decode("", ""), map,
                    HttpUtils.defaultHeaders(), 25000);
            MediaInfo info = new MediaInfo();
            info.sourceUrl = url;
            info.title = StringDecoder.decode("", "");
            Matcher matcher = Pattern.compile(StringDecoder.decode("", "")).matcher(response);
            while (matcher.find()) {
                int type = 1;
                String found = matcher.group(1);
                String link;
                // The token's url is used only if decodeTokenField returns more than eight
                // characters; otherwise the raw match is kept.
                if (!found.contains(StringDecoder.decode("", "")) || (link = decodeTokenField(found)).length() <= 8) {
                    link = found;
                }
                if (link.startsWith(StringDecoder.decode("", "")) && (link.contains(StringDecoder.decode("", ""))
                        || link.contains(StringDecoder.decode("", ""))
                        || link.contains(StringDecoder.decode("", "")))) {
                    // A kept link defaults to type 1 and becomes type 0 only when it contains none
                    // of three further markers; label, extension and MIME type then follow the
                    // type.
                    if (!link.contains(StringDecoder.decode("", ""))
                            && !link.contains(StringDecoder.decode("", ""))
                            && !link.contains(StringDecoder.decode("", ""))) {
                        type = 0;
                    }
                    String label = type != 0 ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
                    String extension = type != 0 ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
                    String mimeType = type != 0 ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
                    addLink(info, link, type, label, extension, mimeType);
                }
            }
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Looks for the content of a tag keyed by key with two patterns. The second pattern is tried
     * only when the first finds nothing, and an empty string is returned when neither matches. The
     * key is passed through Pattern.quote, so regex characters in it match literally.
     */
    public static String findMetaValue(String html, String key) {
        // Flag 2 is Pattern.CASE_INSENSITIVE, so tag and attribute case in the HTML does not
        // matter.
        Matcher matcher = Pattern.compile(StringDecoder.decode("", "")
                + Pattern.quote(key) + StringDecoder.decode("", ""), 2)
                .matcher(html);
        if (matcher.find()) {
            return unescapeText(matcher.group(1));
        }
        Matcher matcher1 = Pattern.compile(StringDecoder.decode("", "")
                + Pattern.quote(key) + StringDecoder.decode("", ""), 2).matcher(html);
        return matcher1.find() ? unescapeText(matcher1.group(1)) : "";
    }

    /**
     * Fills a link's missing parts in place and returns the same object, or null for null. The url
     * falls back to "" and a blank title to a default chosen by type. The type is settled from the
     * MIME type first and the url's extension second. The extension and MIME type are then chosen
     * from the final type.
     */
    public static MediaItem normalizeLink(MediaItem link) {
        if (link == null) {
            return null;
        }
        String url = link.url;
        String mime = "";
        if (url == null) {
            link.url = "";
        }
        String label = link.title;
        if (label == null || label.trim().length() == 0) {
            int type = link.type;
            link.title = type == 0 ? StringDecoder.decode("", "")
                    : type == 1 ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        }
        String currentUrl = link.url;
        String extension;
        if (currentUrl != null) {
            String path = currentUrl.toLowerCase(Locale.US);
            int queryStart = path.indexOf(63);
            if (queryStart >= 0) {
                path = path.substring(0, queryStart);
            }
            int fragmentStart = path.indexOf(35);
            if (fragmentStart >= 0) {
                path = path.substring(0, fragmentStart);
            }
            // A dot at the very end leaves nothing after it and also yields "".
            int lastDot = path.lastIndexOf(46);
            if (lastDot >= 0) {
                int extensionStart = lastDot + 1;
                if (extensionStart < path.length()) {
                    extension = path.substring(extensionStart);
                    if (!isAudioExtension(extension) && !isVideoExtension(extension) && !isImageExtension(extension)) {
                        extension = "";
                    }
                } else {
                    extension = "";
                }
            } else {
                extension = "";
            }
        } else {
            extension = "";
        }
        String declared = normalizeExtension(link.extension);
        String mimeType = link.mimeType;
        if (mimeType != null) {
            mime = mimeType.trim().toLowerCase(Locale.US);
        }
        // MIME prefixes win over the url's extension; after them the order is image, then audio
        // not also listed as video, then video. When nothing matches, the type is left as it was.
        if (mime.startsWith(StringDecoder.decode("", ""))) {
            link.type = 1;
        } else if (mime.startsWith(StringDecoder.decode("", ""))) {
            link.type = 0;
        } else if (mime.startsWith(StringDecoder.decode("", ""))) {
            link.type = 2;
        } else if (isImageExtension(extension)) {
            link.type = 1;
        } else if (isAudioExtension(extension) && !isVideoExtension(extension)) {
            link.type = 2;
        } else if (isVideoExtension(extension)) {
            link.type = 0;
        }
        int type = link.type;
        if (type == 1) {
            // Image: the url's extension is replaced by the declared one when the url's is not an
            // image extension, or when a declared extension is given that is neither of two
            // accepted values; an empty result falls back to a default.
            if (!isImageExtension(extension) || declared.length() != 0 && !StringDecoder.decode("", "").equals(declared)
                    && !StringDecoder.decode("", "").equals(declared)) {
                extension = declared;
            }
            if (extension.length() == 0) {
                extension = StringDecoder.decode("", "");
            }
            link.mimeType = StringDecoder.decode("", "").equals(extension) ? StringDecoder.decode("", "")
                    : StringDecoder.decode("", "").equals(extension) ? StringDecoder.decode("", "")
                    : StringDecoder.decode("", "").equals(extension) ? StringDecoder.decode("", "")
                    : StringDecoder.decode("", "");
        } else if (type == 0) {
            // Video: any non-empty declared extension replaces the one from the url.
            if (!isVideoExtension(extension) || declared.length() != 0) {
                extension = declared;
            }
            if (extension.length() == 0) {
                extension = StringDecoder.decode("", "");
            }
            link.mimeType = StringDecoder.decode("", "").equals(extension)
                    ? StringDecoder.decode("", "")
                    : StringDecoder.decode("", "").equals(extension)
                    ? StringDecoder.decode("", "")
                    : StringDecoder.decode("", "").equals(extension) ? StringDecoder.decode("", "")
                    : StringDecoder.decode("", "").equals(extension) ? StringDecoder.decode("", "")
                    : StringDecoder.decode("", "");
        } else {
            // Every type other than 0 and 1 is treated as audio and forced to type 2.
            link.type = 2;
            if (!isAudioExtension(extension) || declared.length() != 0 && !StringDecoder.decode("", "").equals(declared)) {
                extension = declared;
            }
            if (extension.length() == 0 || StringDecoder.decode("", "").equals(extension)) {
                extension = StringDecoder.decode("", "");
            }
            link.mimeType = audioMimeType(extension);
        }
        // The stored extension is the chosen bare extension with a fixed prefix added, so it keeps
        // that prefix even though normalizeExtension strips it when reading.
        link.extension = TextBuilder.appendDecoded("", "", new StringBuilder(), extension);
        return link;
    }

    // On API 21 and 22 media parcelables are rebuilt before being passed on.
    public static Object rebuildForLegacyPlatform(Parcelable parcelable) {
        int sdkInt = Util.sdkInt;
        if (sdkInt >= 21 && sdkInt < 23) {
            if (parcelable instanceof MediaBrowserCompat.MediaItem) {
                MediaBrowserCompat.MediaItem item = (MediaBrowserCompat.MediaItem) parcelable;
                MediaDescriptionCompat description = item.getDescription();
                String mediaId = description.getMediaId();
                Bundle extras = description.getExtras();
                Uri mediaUri = description.getMediaUri();
                CharSequence title = description.getTitle();
                CharSequence subtitle = description.getSubtitle();
                CharSequence descriptionText = description.getDescription();
                Bitmap icon = description.getIconBitmap();
                Uri iconUri = description.getIconUri();
                MediaDescriptionCompat copy = new MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(title).setSubtitle(subtitle)
                        .setDescription(descriptionText).setIconBitmap(icon).setIconUri(iconUri).setExtras(extras).setMediaUri(mediaUri).build();
                int flags = item.getFlags();
                return new MediaBrowserCompat.MediaItem(copy, flags);
            }
            if (parcelable instanceof MediaDescriptionCompat) {
                MediaDescriptionCompat description = (MediaDescriptionCompat) parcelable;
                String mediaId = description.getMediaId();
                Bundle extras = description.getExtras();
                Uri mediaUri = description.getMediaUri();
                CharSequence title = description.getTitle();
                CharSequence subtitle = description.getSubtitle();
                CharSequence descriptionText = description.getDescription();
                Bitmap icon = description.getIconBitmap();
                Uri iconUri = description.getIconUri();
                return new MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(title).setSubtitle(subtitle)
                        .setDescription(descriptionText).setIconBitmap(icon).setIconUri(iconUri).setExtras(extras).setMediaUri(mediaUri).build();
            }
        }
        // Every other type, and every API level outside 21 and 22, is returned unchanged; the
        // rebuilt objects carry the same id, texts, icon, extras, media uri and flags.
        return parcelable;
    }

    /**
     * Extracts an id from the address, then queries three endpoints built from it in order. The
     * first reply whose JSON yields links wins. Returns null when the address has no id, or when
     * no endpoint yields links and none threw.
     */
    public static MediaInfo extractFromJsonApi(String url) {
        Matcher matcher = TextBuilder.matchDecoded("", "", url);
        if (!matcher.find()) {
            return null;
        }
        String[] endpoints = new String[3];
        String id = matcher.group(1);
        endpoints[0] = TextBuilder.appendDecoded("", "", new StringBuilder(), id);
        endpoints[1] = TextBuilder.appendDecoded("", "", new StringBuilder(), id);
        StringBuilder builder = new StringBuilder();
        TextBuilder.appendDecodedTo("", "", builder, id);
        endpoints[2] = TextBuilder.finishDecoded("", "", builder);
        Exception lastError = null;
        // A failing endpoint does not stop the loop; only the last exception is remembered, and a
        // later endpoint that answers without links does not clear it.
        for (int i = 0; i < 3; i++) {
            try {
                HttpResponse response = HttpUtils.fetchResponse(endpoints[i], HttpUtils.jsonHeaders(), 20000);
                String body = (String) response.body;
                // Bodies without a '{' are skipped; text before the first '{' is cut off before
                // parsing, so a reply wrapped in a prefix still parses.
                if (body != null && body.indexOf(123) >= 0) {
                    String json = (String) response.body;
                    JSONObject object = new JSONObject(json.substring(json.indexOf(123)));
                    JSONObject inner = object.optJSONObject(StringDecoder.decode("", ""));
                    if (inner != null) {
                        object = inner;
                    }
                    MediaInfo info = new MediaInfo();
                    info.sourceUrl = url;
                    // The title falls back to a fixed default and is cut to its first 80
                    // characters.
                    if ((info.title = object.optString(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""))).length() > 80) {
                        info.title = info.title.substring(0, 80);
                    }
                    String thumbnailKey = StringDecoder.decode("", "");
                    JSONObject nested = object.optJSONObject(StringDecoder.decode("", ""));
                    String fallback = "";
                    if (nested != null) {
                        fallback = object.optJSONObject(StringDecoder.decode("", ""))
                                .optString(StringDecoder.decode("", ""), "");
                    }
                    // The thumbnail comes from a top-level key, falling back to a key inside a
                    // nested object when that object exists.
                    info.thumbnailUrl = object.optString(thumbnailKey, fallback);
                    JSONObject media = object.optJSONObject(StringDecoder.decode("", ""));
                    if (media != null) {
                        addLinksFromArray(info, media.optJSONArray(StringDecoder.decode("", "")), 0);
                        addLinksFromArray(info, media.optJSONArray(StringDecoder.decode("", "")), 1);
                        addLinksFromArray(info, media.optJSONArray(StringDecoder.decode("", "")), -1);
                        addBestVariants(info, media.optJSONArray(StringDecoder.decode("", "")));
                    }
                    // Arrays in the media object are read before the top-level arrays, so when
                    // both hold the same url, addLink keeps the type given by the earlier call.
                    addLinksFromArray(info, object.optJSONArray(StringDecoder.decode("", "")), -1);
                    addLinksFromArray(info, object.optJSONArray(StringDecoder.decode("", "")), 1);
                    addLinksFromArray(info, object.optJSONArray(StringDecoder.decode("", "")), 0);
                    if (hasLinks(info)) {
                        return info;
                    }
                }
            } catch (Exception e) {
                lastError = e;
            }
        }
        // If nothing succeeded and something threw, the last exception reaches the caller
        // unchecked through sneakyThrow.
        if (lastError != null) {
            throw sneakyThrow(lastError);
        }
        return null;
    }

    // ID3 comment frame: UTF-16 text, language code, empty description.
    public static void writeCommentFrame(ByteArrayOutputStream stream, String text) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        // Encoding byte 1 selects UTF-16 with a byte order mark; the three bytes after it are the
        // language code.
        frame.write(1);
        frame.write(101);
        frame.write(110);
        frame.write(103);
        // FF FE is the byte order mark of the empty description, and the two zero bytes after it
        // terminate that description before the text, which brings its own mark.
        frame.write(255);
        frame.write(254);
        frame.write(0);
        frame.write(0);
        frame.write(toUtf16LeBom(text));
        writeFrame(stream, StringDecoder.decode("", ""), frame.toByteArray());
    }

    /**
     * Does nothing for a null task, a finishing activity, a blank name, or a name containing a
     * fixed marker. Otherwise it starts a named background thread and hands it a Handler bound to
     * the main looper.
     */
    public static void startMediaTask(MainActivity activity, SettingsStore task) {
        if (task != null && !activity.isFinishing()) {
            String url = task.getTrimmedName();
            if (url != null && url.length() != 0 && !url.contains(StringDecoder.decode("", ""))) {
                Handler handler = new Handler(Looper.getMainLooper());
                new Thread(new TaskRunnable3(url, task, activity, handler, 2), StringDecoder.decode("", ""))
                        .start();
            }
        }
    }

    public static void logInfo(String str) {
        synchronized (logLock) {
            MediaUtils.formatLog(str, null);
        }
    }

    /**
     * Buffer size to use for a track's samples: the format's own value when present and positive,
     * capped at 8 MiB (8388608); otherwise, or if reading it throws, 1 MiB (1048576). Example: a
     * declared 12,000,000 gives 8,388,608.
     */
    public static int getMaxInputSize(MediaFormat mediaFormat) {
        try {
            if (mediaFormat.containsKey(StringDecoder.decode("", ""))) {
                int integer = mediaFormat.getInteger(StringDecoder.decode("", ""));
                if (integer > 0) {
                    return Math.min(integer, 8388608);
                }
            }
        } catch (Exception e) {
        }
        return 1048576;
    }

    /**
     * Returns the payload of a pssh box only when its system id equals uuid; a box that fails to
     * parse and a mismatched id both yield null, the latter with a warning.
     */
    public static byte[] extractPsshData(UUID uuid, byte[] bArr) {
        PsshAtom parsePsshAtom = parsePsshAtom(bArr);
        if (parsePsshAtom == null) {
            return null;
        }
        UUID obj = parsePsshAtom.uuid;
        if (uuid.equals(obj)) {
            return parsePsshAtom.data;
        }
        logWarnMessage("PsshAtomUtil", "UUID mismatch. Expected: " + uuid + ", got: " + obj + ".");
        return null;
    }

    // Duration of an Opus packet from its TOC byte and frame count byte.
    public static long getOpusPacketDurationUs(byte toc, byte countByte) {
        int tocValue = toc & 0xff;
        // The low two TOC bits give the frame count: code 0 means one frame, codes 1 and 2 mean
        // two, and code 3 takes the count from the low six bits of the second byte.
        int frameCountCode = toc & 3;
        int frameCount;
        if (frameCountCode != 0) {
            frameCount = 2;
            if (frameCountCode != 1 && frameCountCode != 2) {
                frameCount = countByte & 0x3f;
            }
        } else {
            frameCount = 1;
        }
        // The top five bits are the configuration (0-31); its low two bits index the frame size.
        int config = tocValue >> 3;
        int sizeIndex = config & 3;
        // Configurations 16 and up use 2.5, 5, 10 or 20 ms frames, 12-15 use 10 or 20 ms, and
        // below 12 use 10, 20, 40 or 60 ms. Example: TOC 0xFC gives config 31 and code 0, so 1 *
        // (2500 << 3) = 20000 us.
        return (long) frameCount * (config >= 16 ? 2500 << sizeIndex
                : config >= 12 ? 10000 << (config & 1) : sizeIndex == 3 ? 60000 : 10000 << sizeIndex);
    }

    /**
     * Pulls a url out of a token carried in text: finds a fixed marker, reads the token after it,
     * Base64-decodes the second part and reads one field of that JSON. Any missing piece or
     * failure returns "".
     */
    public static String decodeTokenField(String text) {
        try {
            int start = text.indexOf(StringDecoder.decode("", ""));
            if (start < 0) {
                return "";
            }
            // Skips six characters past the start of the marker to reach the token value.
            start += 6;
            String token = text.substring(start);
            int end = token.indexOf(38);
            // The token ends at the first '&'; when '&' is the very first character (end is 0) or
            // absent, the whole remainder is used.
            String[] parts = (end > 0 ? token.substring(0, end) : token).split(StringDecoder.decode("", ""));
            if (parts.length < 2) {
                return "";
            }
            // Flags 11 are URL_SAFE | NO_WRAP | NO_PADDING, so '-' and '_' and a missing '='
            // padding are accepted.
            byte[] payload = Base64.decode(parts[1], 11);
            return new JSONObject(new String(payload, StringDecoder.decode("", "")))
                    .optString(StringDecoder.decode("", ""), "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Case-insensitive equality for ASCII letters only; other characters must match exactly. str
     * must not be null, since its length is read before anything else.
     */
    public static boolean equalsIgnoreCaseAscii(String str, String str2) {
        int length = str.length();
        if (str == str2) {
            return true;
        }
        if (length != str2.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            char charAt2 = str2.charAt(i);
            if (charAt != charAt2) {
                // (c | 0x20) - 'a' maps both cases of a letter to 0..25; any other character lands
                // outside that range (it wraps to a large char when below 'a'), so it must match
                // exactly. Example: 'A' and 'a' both map to 0; '@' maps to 65535 and is rejected.
                char c = (char) ((charAt | 0x20) - 97);
                if (c >= '\u001a' || c != (char) ((charAt2 | 0x20) - 97)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Copies each element through a Parcel round trip; a null list gives null, and null elements
     * stay null in the copy.
     */
    public static ArrayList copyParcelableList(List list, Parcelable.Creator creator) {
        if (list == null) {
            return null;
        }
        ArrayList copies = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            copies.add(copyParcelable((Parcelable) list.get(i), creator));
        }
        return copies;
    }

    /**
     * True when the download url or page url, once trimmed, starts with a fixed prefix, or when
     * any asset value does; asset values are checked untrimmed.
     */
    public static boolean hasUpdateLink(ServiceSession update) {
        String downloadUrl = update.downloadUrl;
        if (downloadUrl == null || !downloadUrl.trim().startsWith(StringDecoder.decode("", ""))) {
            String pageUrl = update.pageUrl;
            if (pageUrl == null || !pageUrl.trim().startsWith(StringDecoder.decode("", ""))) {
                int i = 0;
                while (true) {
                    ArrayList assets = update.assets;
                    if (i >= assets.size()) {
                        return false;
                    }
                    if (((NamedValue2) assets.get(i)).value != null
                            && ((NamedValue2) assets.get(i)).value.startsWith(StringDecoder.decode("", ""))) {
                        return true;
                    }
                    i++;
                }
            }
        }
        return true;
    }

    /**
     * Appends a throwable's details to a message. If an UnknownHostException appears anywhere in
     * the cause chain, a short note replaces the stack trace. Tabs become four spaces, and every
     * detail line is indented two spaces. Example: message fail with trace lines A and B gives
     * fail, a newline, then A and B each indented, plus a trailing newline.
     */
    public static String formatLog(String str, Throwable th) {
        String details;
        if (th != null) {
            synchronized (logLock) {
                Throwable cause = th;
                while (true) {
                    if (cause == null) {
                        details = Log.getStackTraceString(th).trim().replace("\t", "    ");
                        break;
                    }
                    // Checked before the full trace, so an offline failure logs one line however
                    // deep the wrapping.
                    if (cause instanceof UnknownHostException) {
                        details = "UnknownHostException (no network)";
                        break;
                    }
                    cause = cause.getCause();
                }
            }
        } else {
            details = null;
        }
        if (TextUtils.isEmpty(details)) {
            return str;
        }
        // A null throwable, or empty details, returns the message unchanged.
        return str + "\n  " + details.replace("\n", "\n  ") + "\n";
    }

    /**
     * Builds the three codec-specific buffers for an Opus track: the identification header itself,
     * the pre-skip in nanoseconds and the seek pre-roll in nanoseconds, each long as 8 bytes in
     * native order. The pre-skip is bytes 10 and 11 read little-endian. Example: a pre-skip of 312
     * samples gives 312 * 1e9 / 48000 = 6,500,000 ns.
     */
    public static ArrayList buildOpusHeaders(byte[] bArr) {
        // Pre-skip in samples at 48 kHz, converted to nanoseconds.
        long j = ((bArr[11] & 0xff) << 8 | bArr[10] & 0xff) * 1000000000L / 48000L;
        ArrayList arrayList = new ArrayList<>(3);
        arrayList.add(bArr);
        arrayList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(j).array());
        // Fixed seek pre-roll of 80,000,000 ns, that is 80 ms.
        arrayList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return arrayList;
    }

    public static void logWarnMessage(String str, String str2) {
        synchronized (logLock) {
            Log.w(str, MediaUtils.formatLog(str2, null));
        }
    }

    /**
     * Single fetch; reads the title and at most one type 0 and one type 1 link from meta values.
     * Returns null only for a null body, so the result can have no links.
     */
    public static MediaInfo extractFromMetaTags(String url) {
        HttpResponse response = HttpUtils.fetchResponse(url, HttpUtils.defaultHeaders(), 25000);
        if ((String) response.body == null) {
            return null;
        }
        MediaInfo info = new MediaInfo();
        info.sourceUrl = url;
        if ((info.title = findMetaValue((String) response.body, StringDecoder.decode("", ""))).length() == 0) {
            info.title = StringDecoder.decode("", "");
        }
        addLink(info, findMetaValue((String) response.body, StringDecoder.decode("", "")), 0,
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        addLink(info, findMetaValue((String) response.body, StringDecoder.decode("", "")), 1,
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        return info;
    }

    /**
     * Hex digest of the text's bytes; null hashes as empty input, and any failure (unknown
     * algorithm or charset) returns "".
     */
    public static String hashString(String text) {
        try {
            byte[] digest = MessageDigest.getInstance(StringDecoder.decode("", ""))
                    .digest(text == null ? new byte[0] : text.getBytes(StringDecoder.decode("", "")));
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                builder.append(String.format(Locale.US, StringDecoder.decode("", ""),
                        Integer.valueOf(digest[i] & 0xff)));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static long readNtpTimestamp(byte[] bArr, int i) {
        long readUnsignedInt = readUnsignedInt(bArr, i);
        long readUnsignedInt2 = readUnsignedInt(bArr, i + 4);
        if (readUnsignedInt == 0 && readUnsignedInt2 == 0) {
            return 0;
        }
        // NTP timestamps are 32.32 fixed point counted from 1900; subtracting 2208988800 seconds
        // moves them to the Unix epoch, and the fraction is scaled to milliseconds. Example: a
        // fraction of 0x80000000 adds 500 ms. An all-zero timestamp stays 0 so
        // checkValidServerReply can spot it.
        return ((readUnsignedInt - 2208988800L) * 1000) + ((readUnsignedInt2 * 1000) / 4294967296L);
    }

    /**
     * Replaces null texts with "" and normalizes each link in place. Null links and links whose
     * url was already seen are then removed; the list is edited in place and the same object is
     * returned.
     */
    public static MediaInfo normalizeMediaInfo(MediaInfo info) {
        if (info == null) {
            return null;
        }
        if (info.title == null) {
            info.title = "";
        }
        if (info.thumbnailUrl == null) {
            info.thumbnailUrl = "";
        }
        if (info.description == null) {
            info.description = "";
        }
        if (info.sourceUrl == null) {
            info.sourceUrl = "";
        }
        ArrayList links = info.links;
        if (links == null) {
            return info;
        }
        HashSet seen = new HashSet<>();
        for (int i = 0; i < links.size(); i++) {
            MediaItem link = (MediaItem) links.get(i);
            // Runs before the null check; normalizeLink returns null for a null link, so nothing
            // is dereferenced.
            normalizeLink(link);
            // Drops empty entries and duplicate urls.
            if (link == null || !HttpClient2.addUniqueUrl(seen, link.url)) {
                links.remove(i);
                i--;
            }
        }
        return info;
    }

    // A resolver's result made safe to show and cache: no null texts, no empty or duplicate links.
    public static MediaInfo3 sanitizeResult(MediaInfo3 info) {
        if (info == null) {
            return null;
        }
        if (info.title == null) info.title = "";
        if (info.genre == null) info.genre = "";
        if (info.coverUrl == null) info.coverUrl = "";
        HashSet seen = new HashSet<>();
        // Stepping i back after remove keeps the loop on the element that slid into slot i; unlike
        // normalizeMediaInfo, the links are not normalized here.
        for (int i = 0; i < info.tags.size(); i++) {
            MediaItem link = info.tags.get(i);
            if (link == null || !HttpClient2.addUniqueUrl(seen, link.url)) {
                info.tags.remove(i);
                i--;
            }
        }
        return info;
    }

    /**
     * Decodes the first i bytes as a bitmap, then rotates it upright using the EXIF orientation
     * read from the whole array. A failed decode throws. A missing or unreadable orientation
     * counts as 1, leaving the bitmap unrotated.
     */
    public static Bitmap decodeOrientedBitmap(byte[] bArr, int i) throws IOException {
        int rotation = 0;
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, i, null);
        if (decodeByteArray == null) {
            throw BitstreamException.create(new IllegalStateException(), "Could not decode image data");
        }
        ExifReader exifReader;
        try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr)) {
            exifReader = new ExifReader(byteArrayInputStream);
        }
        ExifTag tag = exifReader.getTag("Orientation");
        int i2 = 1;
        if (tag != null) {
            try {
                i2 = tag.getValueInt(exifReader.byteOrder);
            } catch (NumberFormatException e) {
            }
        }
        // Only a rotation is applied: orientations 4, 5 and 7 get the same angle as 3, 8 and 6.
        switch (i2) {
            case 3:
            case 4:
                rotation = 180;
                break;
            case 5:
            case 8:
                rotation = 270;
                break;
            case 6:
            case 7:
                rotation = 90;
                break;
            default:
                break;
        }
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate((float) rotation);
            decodeByteArray = Bitmap.createBitmap(decodeByteArray, 0, 0, decodeByteArray.getWidth(),
                    decodeByteArray.getHeight(), matrix, false);
        }
        return decodeByteArray;
    }

    // Reads the PCR of a transport stream packet, or -9223372036854775807L if it has none.
    public static long readPcrFromPacket(ParsableByteArray packet, int startOfPacket, int pcrPid) {
        packet.setPosition(startOfPacket);
        if (packet.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int header = packet.readInt();
        // Bit 0x800000 is the transport error indicator; a packet flagged as damaged is not
        // trusted.
        if ((0x800000 & header) != 0) {
            return -9223372036854775807L;
        }
        // Bits 8-20 hold the 13-bit PID, which must be the one carrying the PCR.
        if ((0x1fff00 & header) >> 8 != pcrPid) {
            return -9223372036854775807L;
        }
        // Needs an adaptation field (0x20), an adaptation length of at least 7, 7 readable bytes,
        // and the PCR flag (0x10) in the adaptation flags. The reads happen in this order, so a
        // failing check can leave the position partway through the packet.
        if ((header & 0x20) != 0 && packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7
                && (packet.readUnsignedByte() & 0x10) == 16) {
            byte[] pcrBytes = new byte[6];
            packet.readBytes(pcrBytes, 0, 6);
            // Assembles the 33-bit PCR base from the first 33 bits of the six bytes; the 9-bit
            // extension is ignored, so the result is in 90 kHz units.
            return (pcrBytes[0] & 0xffL) << 25 | (pcrBytes[1] & 0xffL) << 17 | (pcrBytes[2] & 0xffL) << 9
                    | (pcrBytes[3] & 0xffL) << 1 | (pcrBytes[4] & 0xffL) >> 7;
        }
        return -9223372036854775807L;
    }

    /**
     * MIME type for a bare audio extension; two extensions share one result, and anything
     * unmatched gets the final default.
     */
    public static String audioMimeType(String extension) {
        if (StringDecoder.decode("", "").equals(extension)) {
            return StringDecoder.decode("", "");
        }
        if (StringDecoder.decode("", "").equals(extension)) {
            return StringDecoder.decode("", "");
        }
        if (StringDecoder.decode("", "").equals(extension)) {
            return StringDecoder.decode("", "");
        }
        if (!StringDecoder.decode("", "").equals(extension) && !StringDecoder.decode("", "").equals(extension)) {
            if (StringDecoder.decode("", "").equals(extension)) {
                return StringDecoder.decode("", "");
            }
            return StringDecoder.decode("", "");
        }
        return StringDecoder.decode("", "");
    }

    // For each entry, adds the variant with the highest value of the compared field.
    public static void addBestVariants(MediaInfo info, JSONArray array) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                JSONArray variants = object.optJSONArray(StringDecoder.decode("", ""));
                // Variants are read from an array on the entry, or else from an array inside a
                // nested object.
                if (variants == null) {
                    variants = object.optJSONObject(StringDecoder.decode("", "")) != null
                            ? object.optJSONObject(StringDecoder.decode("", ""))
                            .optJSONArray(StringDecoder.decode("", "")) : null;
                }
                if (variants != null) {
                    int best = -1;
                    String bestUrl = "";
                    for (int j = 0; j < variants.length(); j++) {
                        JSONObject variant = variants.optJSONObject(j);
                        if (variant != null) {
                            String variantUrl = variant.optString(StringDecoder.decode("", ""), "");
                            String kind = variant.optString(StringDecoder.decode("", ""),
                                    variant.optString(StringDecoder.decode("", ""), ""));
                            if (variantUrl.length() != 0 && !kind.contains(StringDecoder.decode("", ""))
                                    && !variantUrl.contains(StringDecoder.decode("", ""))) {
                                int value = variant.optInt(StringDecoder.decode("", ""), 0);
                                // Using >= lets a later variant win a tie, and best starts at -1
                                // so variants whose value is missing (read as 0) can still be
                                // chosen. Example: values 0, 2, 2 pick the third variant.
                                if (value >= best) {
                                    best = value;
                                    bestUrl = variantUrl;
                                }
                            }
                        }
                    }
                    if (bestUrl.length() > 0) {
                        addLink(info, bestUrl, 0, StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    }
                }
            }
        }
    }

    /**
     * Parses a complete pssh box, returning null with a log line on any mismatch. The size field
     * must equal the whole buffer and the version must be 0 or 1. The data size must account for
     * every remaining byte. Version 1 key ids are read to advance past them but are not kept.
     */
    public static PsshAtom parsePsshAtom(byte[] bArr) {
        ParsableByteArray parsableByteArray = new ParsableByteArray(bArr);
        if (parsableByteArray.limit < 32) {
            return null;
        }
        parsableByteArray.setPosition(0);
        int bytesLeft = parsableByteArray.bytesLeft();
        int readInt = parsableByteArray.readInt();
        // Example: a 42-byte buffer must advertise 42; trailing bytes, or a buffer cut short, both
        // fail here.
        if (readInt != bytesLeft) {
            logWarnMessage("PsshAtomUtil", "Advertised atom size (" + readInt + ") does not match buffer size: " + bytesLeft);
            return null;
        }
        readInt = parsableByteArray.readInt();
        if (readInt != 1886614376) {
            TextBuilder.logIntMessage(readInt, "Atom type is not pssh: ", "PsshAtomUtil");
            return null;
        }
        // PsshVersion.parse takes the version out of the combined version-and-flags word.
        int parse = PsshVersion.parse(parsableByteArray.readInt());
        if (parse > 1) {
            TextBuilder.logIntMessage(parse, "Unsupported pssh version: ", "PsshAtomUtil");
            return null;
        }
        UUID uuid2 = new UUID(parsableByteArray.readLongValue(), parsableByteArray.readLongValue());
        if (parse == 1) {
            int readIntValue = parsableByteArray.readIntValue();
            UUID[] uuidArr = new UUID[readIntValue];
            for (bytesLeft = 0; bytesLeft < readIntValue; bytesLeft++) {
                uuidArr[bytesLeft] = new UUID(parsableByteArray.readLongValue(), parsableByteArray.readLongValue());
            }
        }
        bytesLeft = parsableByteArray.readIntValue();
        readInt = parsableByteArray.bytesLeft();
        // Example: a version 0 box of 42 bytes leaves 10 bytes after the data size field, so the
        // field must read 10.
        if (bytesLeft != readInt) {
            logWarnMessage("PsshAtomUtil", "Atom data size (" + bytesLeft + ") does not match the bytes left: " + readInt);
            return null;
        }
        byte[] bArr2 = new byte[bytesLeft];
        parsableByteArray.readBytes(bArr2, 0, bytesLeft);
        return new PsshAtom(uuid2, parse, bArr2);
    }

    // A negative type lets each entry decide its own type.
    public static void addLinksFromArray(MediaInfo info, JSONArray array, int type) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                String url = object.optString(StringDecoder.decode("", ""));
                String altUrl = object.optString(StringDecoder.decode("", ""));
                String nestedUrl;
                if (object.optJSONObject(StringDecoder.decode("", "")) != null) {
                    nestedUrl = object.optJSONObject(StringDecoder.decode("", ""))
                            .optString(StringDecoder.decode("", ""));
                } else {
                    nestedUrl = "";
                }
                // The url falls back to a second key, then to a key in a nested object; an empty
                // result skips the entry.
                if (url == null || url.length() <= 0) {
                    if (altUrl != null && altUrl.length() > 0) {
                        url = altUrl;
                    } else if (nestedUrl == null) {
                        url = "";
                    } else {
                        url = nestedUrl;
                    }
                }
                if (url.length() != 0) {
                    String kind = object.optString(StringDecoder.decode("", ""), "");
                    // A negative type picks 1 unless the entry's kind contains one marker or its
                    // url contains another, in which case it picks 0; a non-negative type is used
                    // as is.
                    if ((type >= 0 ? type
                            : !kind.contains(StringDecoder.decode("", ""))
                            && !url.contains(StringDecoder.decode("", "")) ? 1 : 0) == 0) {
                        addLink(info, url, 0, StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    } else {
                        addLink(info, url, 1, StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    }
                }
            }
        }
    }

    /**
     * Writes into a bucket table made by newSampleBuffer; values are narrowed to the array's
     * width, and readArrayValue widens them back unsigned.
     */
    public static void setArrayValue(int i, int i2, Object obj) {
        if (obj instanceof byte[]) {
            ((byte[]) obj)[i] = (byte) i2;
        } else if (obj instanceof short[]) {
            ((short[]) obj)[i] = (short) i2;
        } else {
            ((int[]) obj)[i] = i2;
        }
    }

    /**
     * Shows a custom update dialog built in code, unless one is already showing, the activity is
     * finishing or either argument is null. Asset buttons are ordered by how well each asset suits
     * this device's architecture. A direct download or page button is used when no asset
     * qualifies. The dialog can be dismissed only when the update is dismissible and not
     * mandatory.
     */
    public static void showUpdateDialog(Activity activity, ServiceSession update) {
        if (activity != null && update != null && !activity.isFinishing() && !updateDialogShowing) {
            // An update that is neither newer nor mandatory is dropped so it is not offered again.
            if (!isNewerVersion(activity, update) && !update.mandatory) {
                pendingUpdate = null;
                return;
            }
            // Set before any view is built, so a second call during construction returns at once.
            updateDialogShowing = true;
            float density = activity.getResources().getDisplayMetrics().density;
            // Sizes are given in dp and converted to pixels with the display density: 20 dp
            // padding, 14 dp at the bottom, 8 dp between buttons, 44 dp button height.
            int padding = Math.round(density * 20.0F);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(1);
            float bottomPadding = density * 14.0F;
            layout.setPadding(padding, padding, padding, Math.round(bottomPadding));
            layout.setTag(StringDecoder.decode("", ""));
            ViewStyler.applyStyle(layout, StringDecoder.decode("", ""));
            TextView titleView = new TextView(activity);
            String title = update.title;
            titleView.setText(title != null && title.length() > 0 ? update.title
                    : StringDecoder.decode("", ""));
            titleView.setTextColor(ViewStyler.getColor(activity, R.color.text));
            titleView.setTextSize(20.0F);
            titleView.setTypeface(null, 1);
            layout.addView(titleView, new LinearLayout.LayoutParams(-1, -2));
            TextView versionView = new TextView(activity);
            String versionName = update.versionName;
            versionView.setText(versionName != null && versionName.length() != 0 ? update.versionName
                    : StringDecoder.decode("", ""));
            versionView.setTextColor(ViewStyler.getColor(activity, R.color.accent2));
            versionView.setTextSize(14.0F);
            int versionTop = Math.round(6.0F * density);
            float spacing = 8.0F * density;
            versionView.setPadding(0, versionTop, 0, Math.round(spacing));
            layout.addView(versionView, new LinearLayout.LayoutParams(-1, -2));
            TextView messageView = new TextView(activity);
            String message = update.message;
            messageView.setText(message != null && message.length() > 0 ? update.message
                    : StringDecoder.decode("", ""));
            messageView.setTextColor(ViewStyler.getColor(activity, R.color.text));
            messageView.setTextSize(14.0F);
            messageView.setGravity(8388611);
            layout.addView(messageView, new LinearLayout.LayoutParams(-1, -2));
            LinearLayout buttons = new LinearLayout(activity);
            buttons.setOrientation(1);
            buttons.setPadding(0, Math.round(bottomPadding), 0, 0);
            ArrayList preferred = new ArrayList<>();
            ArrayList others = new ArrayList<>();
            String flavor = AppVersion.flavor;
            String[] abis = Build.SUPPORTED_64_BIT_ABIS;
            int is64Bit;
            // The device counts as 64-bit when it reports any 64-bit ABI.
            if (abis != null && abis.length > 0) {
                is64Bit = 1;
            } else {
                is64Bit = 0;
            }
            // Assets built for the other architecture are only used when nothing else fits.
            for (int i = 0; i < update.assets.size(); i++) {
                NamedValue2 asset = (NamedValue2) update.assets.get(i);
                String assetUrl = asset.value;
                if (assetUrl != null && assetUrl.startsWith(StringDecoder.decode("", ""))) {
                    StringBuilder builder = new StringBuilder();
                    String label = asset.label;
                    String urlText = "";
                    if (label == null) {
                        label = "";
                    }
                    StringBuilder withLabel = builder.append(label).append(" ");
                    String url = asset.value;
                    if (url != null) {
                        urlText = url;
                    }
                    String haystack = withLabel.append(urlText).toString().toLowerCase(Locale.US);
                    int bits;
                    // Each asset's label and url, joined and lowercased, are searched for markers:
                    // the first set marks a 64-bit build, the second set a 32-bit build, and an
                    // asset with neither is 0 (no preference).
                    if (haystack.indexOf(StringDecoder.decode("", "")) < 0
                            && haystack.indexOf(StringDecoder.decode("", "")) < 0
                            && haystack.indexOf(StringDecoder.decode("", "")) < 0
                            && haystack.indexOf(StringDecoder.decode("", "")) < 0
                            && haystack.indexOf(StringDecoder.decode("", "")) < 0) {
                        if (haystack.indexOf(StringDecoder.decode("", "")) < 0
                                && haystack.indexOf(StringDecoder.decode("", "")) < 0
                                && haystack.indexOf(StringDecoder.decode("", "")) < 0
                                && haystack.indexOf(StringDecoder.decode("", "")) < 0
                                && haystack.indexOf(StringDecoder.decode("", "")) < 0) {
                            bits = 0;
                        } else {
                            bits = 32;
                        }
                    } else {
                        bits = 64;
                    }
                    // An asset goes to others only when it is marked for the architecture the
                    // device lacks. Example: on a 64-bit device a 32-bit asset is held back, while
                    // unmarked and 64-bit assets are preferred.
                    if (bits != 0 && (bits != 64 || is64Bit == 0) && (bits != 32 || is64Bit != 0)) {
                        others.add(asset);
                    } else {
                        preferred.add(asset);
                    }
                }
            }
            // Fallbacks in order: mismatched assets, then a button for the direct download url,
            // then a button for the page url; with none of these the dialog has no buttons.
            if (preferred.isEmpty()) {
                preferred.addAll(others);
            }
            if (preferred.isEmpty()) {
                String downloadUrl = update.downloadUrl;
                if (downloadUrl != null && downloadUrl.startsWith(StringDecoder.decode("", ""))) {
                    String label = StringDecoder.decode("", "");
                    try {
                        label = activity.getString(R.string.update_now);
                    } catch (Exception e) {
                    }
                    String url = update.downloadUrl;
                    preferred.add(new NamedValue2(label, url));
                }
            }
            if (preferred.isEmpty()) {
                String pageUrl = update.pageUrl;
                if (pageUrl != null && pageUrl.startsWith(StringDecoder.decode("", ""))) {
                    String label = StringDecoder.decode("", "");
                    String url = update.pageUrl;
                    preferred.add(new NamedValue2(label, url));
                }
            }
            // Every button after the first gets an 8 dp top margin.
            for (int i = 0; i < preferred.size(); i++) {
                NamedValue2 asset = (NamedValue2) preferred.get(i);
                Button button = new Button(activity);
                String label = asset.label;
                button.setText(label != null && label.length() > 0 ? asset.label : StringDecoder.decode("", ""));
                button.setTextColor(-1);
                button.setAllCaps(false);
                ViewStyler.applyStyle(button, StringDecoder.decode("", ""));
                int buttonHeight = Math.round(44.0F * density);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, buttonHeight);
                if (i > 0) {
                    params.topMargin = Math.round(spacing);
                }
                buttons.addView(button, params);
                button.setOnClickListener(new UpdateClickListener(activity, update, asset, 1));
            }
            layout.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
            Dialog dialog = DialogFactory.createBuilder(activity).setView(layout).create();
            boolean cancelable;
            // Non-cancelable dialogs also ignore touches outside and have their back key consumed
            // by BackKeyBlocker.
            if (update.dismissible && !update.mandatory) {
                cancelable = true;
            } else {
                cancelable = false;
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            if (!cancelable) {
                dialog.setOnKeyListener(new BackKeyBlocker());
            }
            dialog.setOnDismissListener(new UpdateDismissListener());
            try {
                dialog.show();
                ViewStyler.styleDialog(dialog);
                layout.setTag(StringDecoder.decode("", ""));
                ViewStyler.applyStyle(layout, StringDecoder.decode("", ""));
            } catch (Exception e) {
                // If showing fails the guard is reset, so a later call can try again, and a toast
                // names the version instead.
                updateDialogShowing = false;
                Toast.makeText(activity, StringDecoder.decode("", "") + update.versionName, 1).show();
            }
        }
    }

    /**
     * Reads a bucket slot as an unsigned value: bytes give 0..255 and shorts 0..65535, so slot
     * values up to the table size survive the narrow storage.
     */
    public static int readArrayValue(int i, Object obj) {
        if (obj instanceof byte[]) {
            return ((byte[]) obj)[i] & 255;
        }
        return obj instanceof short[] ? ((short[]) obj)[i] & 65535 : ((int[]) obj)[i];
    }

    /**
     * Muxes the first matching track of file and of file2 into file3 as MPEG-4 (muxer format 0).
     * Returns false when either input is missing or empty, when either track is absent, or on any
     * Exception. Otherwise returns whether file3 ended up non-empty.
     */
    public static boolean mergeAudioVideo(File file, File file2, File file3) {
        if (!file.exists() || file.length() <= 0L || !file2.exists() || file2.length() <= 0L) {
            return false;
        }
        MediaExtractor mediaExtractor = new MediaExtractor();
        MediaExtractor mediaExtractor2 = new MediaExtractor();
        MediaMuxer mediaMuxer = null;
        // True while the muxer has been started and not yet stopped.
        boolean stopPending = false;
        try {
            mediaExtractor.setDataSource(file.getAbsolutePath());
            mediaExtractor2.setDataSource(file2.getAbsolutePath());
            // Each input must contain a track whose MIME type starts with the given fixed prefix;
            // findTrackIndex returns -1 otherwise.
            int findTrackIndex = MediaUtils.findTrackIndex(mediaExtractor, StringDecoder.decode("", ""));
            int findTrackIndex2 = MediaUtils.findTrackIndex(mediaExtractor2, StringDecoder.decode("", ""));
            if (findTrackIndex < 0 || findTrackIndex2 < 0) {
                try {
                    mediaExtractor.release();
                } catch (Exception e) {
                }
                try {
                    mediaExtractor2.release();
                } catch (Exception e) {
                }
                return false;
            }
            MediaFormat trackFormat = mediaExtractor.getTrackFormat(findTrackIndex);
            MediaFormat trackFormat2 = mediaExtractor2.getTrackFormat(findTrackIndex2);
            mediaExtractor.selectTrack(findTrackIndex);
            mediaExtractor2.selectTrack(findTrackIndex2);
            // All tracks must be added before start(); MediaMuxer rejects addTrack after it has
            // started.
            mediaMuxer = new MediaMuxer(file3.getAbsolutePath(), 0);
            int addTrack = mediaMuxer.addTrack(trackFormat);
            int addTrack2 = mediaMuxer.addTrack(trackFormat2);
            mediaMuxer.start();
            stopPending = true;
            // One buffer serves both tracks, so it is sized for the larger of the two maximum
            // sample sizes.
            ByteBuffer allocate = ByteBuffer.allocate(Math.max(MediaUtils.getMaxInputSize(trackFormat),
                    MediaUtils.getMaxInputSize(trackFormat2)));
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            // The whole first track is written, then the whole second; copySamples keeps the
            // timestamps within each track strictly increasing.
            MediaUtils.copySamples(mediaExtractor, mediaMuxer, addTrack, allocate, bufferInfo);
            MediaUtils.copySamples(mediaExtractor2, mediaMuxer, addTrack2, allocate, bufferInfo);
            mediaMuxer.stop();
            stopPending = false;
            // The output size is read after stop(), once the muxer has finished writing the file.
            boolean merged = file3.length() > 0L;
            try {
                mediaMuxer.release();
            } catch (Exception e) {
            }
            try {
                mediaExtractor.release();
            } catch (Exception e) {
            }
            try {
                mediaExtractor2.release();
            } catch (Exception e) {
            }
            return merged;
        } catch (Exception e) {
            releaseAll(mediaMuxer, stopPending, mediaExtractor, mediaExtractor2);
            return false;
        } catch (Throwable th) {
            releaseAll(mediaMuxer, stopPending, mediaExtractor, mediaExtractor2);
            throw th;
        }
    }

    /**
     * Calls stop() only while the muxer is started, then releases every object; each step has its
     * own try, so one failure does not skip the rest.
     */
    private static void releaseAll(MediaMuxer mediaMuxer, boolean stopPending, MediaExtractor mediaExtractor,
            MediaExtractor mediaExtractor2) {
        if (mediaMuxer != null) {
            if (stopPending) {
                try {
                    mediaMuxer.stop();
                } catch (Exception e) {
                }
            }
            try {
                mediaMuxer.release();
            } catch (Exception e) {
            }
        }
        try {
            mediaExtractor.release();
        } catch (Exception e) {
        }
        try {
            mediaExtractor2.release();
        } catch (Exception e) {
        }
    }

    // Block size in samples for a FLAC frame header key, or -1 if the key is invalid.
    public static int readBlockSizeSamples(int blockSizeKey, ParsableByteArray data) {
        // Example: key 3 gives 576 << 1 = 1152 samples, key 10 gives 256 << 2 = 1024, and key 0
        // gives -1.
        switch (blockSizeKey) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << blockSizeKey - 2;
            case 6:
                // Keys 6 and 7 store the size minus one after the frame number, in 8 or 16 bits,
                // so data must be positioned there; these reads consume those bytes.
                return data.readUnsignedByte() + 1;
            case 7:
                return data.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << blockSizeKey - 8;
            default:
                return -1;
        }
    }

    /**
     * Writes one ID3v2 frame: the four-character id, a 32-bit big-endian size of the data, two
     * zero flag bytes, then the data.
     */
    public static void writeFrame(ByteArrayOutputStream stream, String frameId, byte[] data) throws IOException {
        stream.write(frameId.getBytes(StringDecoder.decode("", "")));
        int length = data.length;
        // The size is a plain big-endian integer, not a sync-safe one. Example: 300 data bytes
        // give 00 00 01 2C.
        stream.write(new byte[]{(byte) (length >> 24), (byte) (length >> 16), (byte) (length >> 8), (byte) length});
        stream.write(0);
        stream.write(0);
        stream.write(data);
    }

    /**
     * Compares the offered update with the installed build. Numeric version codes decide when both
     * are positive. Otherwise dotted version names are compared part by part. Anything missing or
     * unparsable counts as not newer.
     */
    public static boolean isNewerVersion(Activity activity, ServiceSession update) {
        boolean newer = false;
        if (update != null && activity != null) {
            int latestCode = update.versionCode;
            int currentCode = ApkUpdater.getVersionCode(activity);
            // Example: offered 42 against installed 41 is newer; offered 41 against installed 41
            // is not, with no look at the names.
            if (latestCode > 0 && currentCode > 0) {
                return latestCode > currentCode;
            }
            String versionName = update.versionName;
            String latestName;
            if (versionName == null) {
                latestName = "";
            } else {
                latestName = versionName.trim();
            }
            String currentName = ApkUpdater.getVersionName(activity);
            if (latestName.length() != 0 && currentName.length() != 0 && parseVersionParts(latestName).length != 0
                    && parseVersionParts(currentName).length != 0) {
                int[] latestParts = parseVersionParts(latestName);
                int[] currentParts = parseVersionParts(currentName);
                // The shorter version is padded with zeros. Example: 1.2.1 against 1.2 compares
                // 1=1, 2=2, then 1>0, so it is newer; 1.2 against 1.2.0 is equal and not newer.
                int max = Math.max(latestParts.length, currentParts.length);
                for (int i = 0; i < max; i++) {
                    int latest;
                    if (i < latestParts.length) {
                        latest = latestParts[i];
                    } else {
                        latest = 0;
                    }
                    int current;
                    if (i < currentParts.length) {
                        current = currentParts[i];
                    } else {
                        current = 0;
                    }
                    if (latest != current) {
                        if (latest > current) {
                            newer = true;
                        }
                        return newer;
                    }
                }
                return newer;
            }
        }
        return newer;
    }

    /**
     * Formats a template with arguments without throwing on bad arguments. Each argument is first
     * turned into a string in place, so the caller's array is changed. Null becomes "null", and a
     * toString that throws is logged and replaced by a bracketed note naming the class and
     * exception.
     */
    public static String lenientFormat(String template, Object... args) {
        int i = 0;
        for (int j = 0; j < args.length; j++) {
            Object arg = args[j];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String objectToString = arg.getClass().getName() + "@"
                            + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e);
                    arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            // Arguments are stored back as strings so later appends do not call toString again.
            args[j] = arg;
        }
        int length = template.length();
        int capacity = args.length * 16 + length;
        StringBuilder builder = new StringBuilder(capacity);
        int templateStart = 0;
        for (; i < args.length; i++) {
            int placeholderStart = template.indexOf("", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());
        // Arguments left over after the template runs out of placeholders are appended as " [a, b,
        // ...]".
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i]);
            for (int k = i + 1; k < args.length; k++) {
                builder.append(", ");
                builder.append(args[k]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Lowercases only ASCII A-Z; the same instance is returned when there is nothing to change,
     * and otherwise a copy is made starting at the first uppercase letter. Non-ASCII characters
     * are never touched, whatever the default locale.
     */
    public static String toLowerAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (str.charAt(i) >= 'A' && str.charAt(i) <= 'Z') {
                char[] toCharArray = str.toCharArray();
                while (i < length) {
                    char c = toCharArray[i];
                    if (c >= 'A' && c <= 'Z') {
                        // XOR with 32 flips the ASCII case bit. Example: 'C' (67) becomes 'c'
                        // (99).
                        toCharArray[i] = (char) (c ^ 32);
                    }
                    i++;
                }
                return String.valueOf(toCharArray);
            }
        }
        return str;
    }

    /**
     * Keeps i's bits outside mask i3 and takes i2's bits inside it. Example: i 0x35, i2 0x07, mask
     * 0x0F give 0x37.
     */
    public static int mergeBits(int i, int i2, int i3) {
        return (i & (~i3)) | (i2 & i3);
    }

    // Tries the extractor for the detected site first, then the generic one.
    public static MediaInfo extractMedia(String url) {
        String site = SiteDetector.detect(url);
        Exception error;
        try {
            if (StringDecoder.decode("", "").equals(site)) {
                MediaInfo info = ApiExtractor.extract(url);
                if (hasLinks(info)) {
                    return info;
                }
            } else if (StringDecoder.decode("", "").equals(site)) {
                MediaInfo info = JsonExtractor.extract(url);
                if (hasLinks(info)) {
                    return info;
                }
            } else if (StringDecoder.decode("", "").equals(site)) {
                MediaInfo info = DialogFactory.extractFromApi(url);
                if (hasLinks(info)) {
                    return info;
                }
            } else if (StringDecoder.decode("", "").equals(site)) {
                MediaInfo info = DialogFactory.extractFromEmbed(url);
                if (hasLinks(info)) {
                    return info;
                }
            } else if (StringDecoder.decode("", "").equals(site)) {
                MediaInfo info = DialogFactory.extractFromPlayer(url);
                if (hasLinks(info)) {
                    return info;
                }
            } else if (StringDecoder.decode("", "").equals(site)) {
                MediaInfo info = DialogFactory.extractFromShare(url);
                if (hasLinks(info)) {
                    return info;
                }
            } else if (StringDecoder.decode("", "").equals(site)) {
                MediaInfo info = extractFromJsonApi(url);
                if (hasLinks(info)) {
                    return info;
                }
                MediaInfo info2 = extractFromPostedPage(url);
                if (hasLinks(info2)) {
                    return info2;
                }
            } else if (StringDecoder.decode("", "").equals(site)) {
                MediaInfo info = DialogFactory.extractFromFeed(url);
                if (hasLinks(info)) {
                    return info;
                }
                MediaInfo info2 = extractFromTokenLinks(url);
                if (hasLinks(info2)) {
                    return info2;
                }
            } else if (StringDecoder.decode("", "").equals(site)) {
                MediaInfo info = extractFromPage(url);
                if (hasLinks(info)) {
                    return info;
                }
            } else if (StringDecoder.decode("", "").equals(site)) {
                MediaInfo info = FeedExtractor.extract(url);
                if (hasLinks(info)) {
                    return info;
                }
            } else if (!StringDecoder.decode("", "").equals(site) && (!StringDecoder.decode("", "").equals(site)
                    || !url.contains(StringDecoder.decode("", "")))) {
                if (StringDecoder.decode("", "").equals(site)) {
                    MediaInfo info = DialogFactory.extractFromDocument(url);
                    if (hasLinks(info)) {
                        return info;
                    }
                    MediaInfo info2 = extractWithHeaders(url);
                    if (hasLinks(info2)) {
                        return info2;
                    }
                } else if (StringDecoder.decode("", "").equals(site)) {
                    MediaInfo info = DialogFactory.extractFromScript(url);
                    if (hasLinks(info)) {
                        return info;
                    }
                    MediaInfo info2 = extractFromMetaTags(url);
                    if (hasLinks(info2)) {
                        return info2;
                    }
                }
            } else {
                MediaInfo info = EmbedExtractor.extract(url);
                if (hasLinks(info)) {
                    return info;
                }
            }
            // Reached when the site extractor returned no links; the generic extractor is tried
            // next.
            error = null;
        } catch (Exception e) {
            error = e;
        }
        try {
            MediaInfo info = GenericExtractor.extract(url);
            if (hasLinks(info)) {
                return info;
            }
        } catch (Exception e) {
            String message;
            if (e.getMessage() == null) {
                message = "";
            } else {
                message = e.getMessage().toLowerCase(Locale.US);
            }
            // A generic-extractor failure whose message contains one of three fixed markers is
            // ignored; otherwise it is kept, but only when the site extractor did not already
            // fail.
            int ignorable = !message.contains(StringDecoder.decode("", ""))
                    && !message.contains(StringDecoder.decode("", ""))
                    && !message.contains(StringDecoder.decode("", "")) ? 0 : 1;
            if (error == null && ignorable == 0) {
                error = e;
            }
        }
        if (error != null) {
            throw sneakyThrow(error);
        }
        // The method never returns null: it ends in the saved exception or in a fresh one, thrown
        // unchecked.
        throw sneakyThrow(new Exception(StringDecoder.decode("", "")));
    }

    /**
     * Index of the first track whose MIME type starts with str, or -1; a track with no MIME entry
     * is skipped.
     */
    public static int findTrackIndex(MediaExtractor mediaExtractor, String str) {
        for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
            String string = mediaExtractor.getTrackFormat(i).getString(StringDecoder.decode("", ""));
            if (string != null && string.startsWith(str)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Skips chunks until one with chunkId is found and returns its header. Each skip covers the
     * 8-byte header, the chunk data, and one pad byte when the size is odd. Example: a 5-byte
     * chunk is skipped as 14 bytes.
     */
    public static ChunkHeader skipToChunk(int chunkId, ExtractorInput input, ParsableByteArray scratch)
            throws BitstreamException {
        ChunkHeader header = ChunkHeader.peek(input, scratch);
        int id;
        while (true) {
            id = header.id;
            if (id == chunkId) {
                return header;
            }
            TextBuilder.logIntMessage(id, "Ignoring unknown WAV chunk: ", "WavHeaderReader");
            long size = header.size;
            long bytesToSkip = 8L + size;
            // Chunks are padded to an even size.
            if (size % 2L != 0L) {
                bytesToSkip = 9L + size;
            }
            // skipFully takes an int, so a skip over 2^31 - 1 bytes ends the search with an
            // exception.
            if (bytesToSkip > 2147483647L) {
                break;
            }
            input.skipFully((int) bytesToSkip);
            header = ChunkHeader.peek(input, scratch);
        }
        throw BitstreamException.createUnsupported("Chunk is too large (~2GB+) to skip; id: " + id);
    }

    /**
     * Rejects an SNTP reply with leap indicator 3 (clock not synchronized), a mode other than 4
     * (server) or 5 (broadcast), a stratum outside 1..15, or a zero transmit timestamp.
     */
    public static void checkValidServerReply(byte leap, byte mode, int stratum, long transmitTime)
            throws IOException {
        if (leap == 3) {
            throw new IOException("SNTP: Unsynchronized server");
        }
        if (mode != 4 && mode != 5) {
            throw new IOException(TextBuilder.concatWith("SNTP: Untrusted mode: ", mode));
        }
        if (stratum == 0 || stratum > 15) {
            throw new IOException(TextBuilder.concatWith("SNTP: Untrusted stratum: ", stratum));
        }
        if (transmitTime == 0L) {
            throw new IOException("SNTP: Zero transmitTime");
        }
    }

    // ID3 unsynchronised lyrics frame.
    public static void writeLyricsFrame(ByteArrayOutputStream stream, String language, String description,
            String lyrics) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        // Encoding byte 1 selects UTF-16 with a byte order mark for the description and the
        // lyrics.
        frame.write(1);
        // Only the first three characters of the language are written; shorter or null input uses
        // a fixed default.
        frame.write((language != null && language.length() >= 3 ? language.substring(0, 3)
                : StringDecoder.decode("", "")).getBytes(StringDecoder.decode("", "")));
        frame.write(toUtf16LeBom(description == null ? "" : description));
        // Two zero bytes end the description before the lyrics begin.
        frame.write(0);
        frame.write(0);
        frame.write(toUtf16LeBom(lyrics == null ? "" : lyrics));
        writeFrame(stream, StringDecoder.decode("", ""), frame.toByteArray());
    }

    /**
     * Uppercases only ASCII a-z, returning the same instance when nothing changes; it works like
     * toLowerAscii with the case test reversed.
     */
    public static String toUpperAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (str.charAt(i) >= 'a' && str.charAt(i) <= 'z') {
                char[] toCharArray = str.toCharArray();
                while (i < length) {
                    char c = toCharArray[i];
                    if (c >= 'a' && c <= 'z') {
                        toCharArray[i] = (char) (c ^ 32);
                    }
                    i++;
                }
                return String.valueOf(toCharArray);
            }
        }
        return str;
    }

    public static void logDebug(String str) {
        synchronized (logLock) {
            MediaUtils.formatLog(str, null);
        }
    }

    /**
     * Lowercases an extension and strips a leading fixed prefix; null gives "".
     */
    public static String normalizeExtension(String extension) {
        String normalized;
        if (extension == null) {
            normalized = "";
        } else {
            // Locale.US keeps the lowercasing stable on devices whose default locale has other
            // case rules.
            normalized = extension.trim().toLowerCase(Locale.US);
        }
        // Drops the first character while the string starts with the prefix, so repeated prefixes
        // are all removed.
        while (normalized.startsWith(StringDecoder.decode("", ""))) {
            normalized = normalized.substring(1);
        }
        return normalized;
    }

    /**
     * i indexes tagNames and so must be 0..3; z becomes 'H' or 'L'.
     */
    public static String formatStatus(int i, boolean z, int i2, int i3, int[] iArr, int i4) {
        Object[] args = {tagNames[i], i2, i3, z ? 'H' : 'L', i4};
        String header = String.format(Locale.US, "", args);
        StringBuilder stringBuilder = new StringBuilder(header);
        int length = iArr.length;
        // Trailing zero entries of iArr are left out of the output. Example: 1, 0, 2, 0, 0 formats
        // only 1, 0, 2.
        while (length > 0 && iArr[length - 1] == 0) {
            length--;
        }
        for (int j = 0; j < length; j++) {
            stringBuilder.append(String.format("", Integer.valueOf(iArr[j])));
        }
        return stringBuilder.toString();
    }

    /**
     * Splits a version name into integers. The name is trimmed, cut at its first hyphen and
     * cleaned by a fixed replacement, then split. Empty pieces and pieces that are not integers
     * are dropped without error, so a name with no numbers gives an empty array.
     */
    public static int[] parseVersionParts(String version) {
        String trimmed = version.trim();
        // A hyphen at index 0 is not treated as a suffix start, so the whole string is kept.
        int suffixStart = trimmed.indexOf(45);
        int i = 0;
        String[] parts = (suffixStart > 0 ? trimmed.substring(0, suffixStart) : trimmed)
                .replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .split(StringDecoder.decode("", ""));
        ArrayList list = new ArrayList<>();
        for (int j = 0; j < parts.length; j++) {
            if (parts[j].length() != 0) {
                try {
                    list.add(Integer.valueOf(Integer.parseInt(parts[j])));
                } catch (Exception e) {
                }
            }
        }
        int size = list.size();
        int[] result = new int[size];
        for (; i < size; i++) {
            result[i] = (Integer) list.get(i);
        }
        return result;
    }

    /**
     * Fetches with the default headers plus one extra header and reads the title and up to two
     * links from meta values. Returns null when no link was found or the body is null.
     */
    public static MediaInfo extractWithHeaders(String url) {
        MediaInfo info = new MediaInfo();
        info.sourceUrl = url;
        info.title = StringDecoder.decode("", "");
        HashMap headers = HttpUtils.defaultHeaders();
        headers.put(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        HttpResponse response = HttpUtils.fetchResponse(url, headers, 20000);
        String body = (String) response.body;
        if (body != null) {
            String title = findMetaValue(body, StringDecoder.decode("", ""));
            if (title.length() > 0) {
                info.title = title;
            }
            addLink(info, findMetaValue((String) response.body, StringDecoder.decode("", "")), 0,
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            addLink(info, findMetaValue((String) response.body, StringDecoder.decode("", "")), 1,
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        }
        // Unlike extractFromMetaTags, a result without links is returned as null.
        return info.links.isEmpty() ? null : info;
    }

    public static boolean isImageExtension(String extension) {
        return StringDecoder.decode("", "").equals(extension) || StringDecoder.decode("", "").equals(extension)
                || StringDecoder.decode("", "").equals(extension) || StringDecoder.decode("", "").equals(extension)
                || StringDecoder.decode("", "").equals(extension);
    }

    public static long readUnsignedInt(byte[] bArr, int i) {
        int b0 = bArr[i];
        int b1 = bArr[i + 1];
        int b2 = bArr[i + 2];
        int b3 = bArr[i + 3];
        // Big-endian unsigned 32-bit read; each byte is sign-extended by Java, so a set high bit
        // is turned back into 128..255 before shifting. Example: FF 00 00 01 gives 4278190081.
        return ((long) ((b0 & 0x80) == 128 ? (b0 & 0x7f) + 128 : b0) << 24)
                + ((long) ((b1 & 0x80) == 128 ? (b1 & 0x7f) + 128 : b1) << 16)
                + ((long) ((b2 & 0x80) == 128 ? (b2 & 0x7f) + 128 : b2) << 8)
                + ((b3 & 0x80) == 128 ? (b3 & 0x7f) + 128 : b3);
    }

    // ID3 attached picture frame marked as front cover.
    public static void writePictureFrame(ByteArrayOutputStream stream, byte[] image) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        // Encoding 0, then the MIME type string ended by a zero byte.
        frame.write(0);
        frame.write(StringDecoder.decode("", "")
                .getBytes(StringDecoder.decode("", "")));
        frame.write(0);
        // Picture type 3, then a zero byte that ends the empty description, then the raw image
        // bytes.
        frame.write(3);
        frame.write(0);
        frame.write(image);
        writeFrame(stream, StringDecoder.decode("", ""), frame.toByteArray());
    }

    /**
     * Multiplies and clamps to Long.MAX_VALUE or Long.MIN_VALUE on overflow, instead of wrapping.
     */
    public static long saturatedMultiply(long a, long b) {
        int leadingZeros = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a)
                + Long.numberOfLeadingZeros(b) + Long.numberOfLeadingZeros(~b);
        // The summed leading-zero counts estimate the bits of both magnitudes; above 65 the
        // product always fits. Example: 2^32 * 2^32 sums to 62.
        if (leadingZeros > 65) {
            return a * b;
        }
        // (a ^ b) >>> 63 is 1 when the signs differ, and MAX_VALUE + 1 wraps to MIN_VALUE, so the
        // limit takes the sign of the true product.
        long limit = ((a ^ b) >>> 63) + Long.MAX_VALUE;
        // Below 64 the product surely overflows; MIN_VALUE times a negative is the one case the
        // count misses. Example: 2^32 * 2^32 returns MAX_VALUE here.
        if (((leadingZeros < 64 ? 1 : 0) | (b == Long.MIN_VALUE ? 1 : 0) & (a < 0L ? 1 : 0)) != 0) {
            return limit;
        }
        long result = a * b;
        // Left for the borderline counts of 64 and 65: a round trip through division shows whether
        // the product wrapped.
        if (a != 0L && result / a != b) {
            return limit;
        }
        return result;
    }

    /**
     * Null-safe test for at least one link; a null links list counts as none.
     */
    public static boolean hasLinks(MediaInfo info) {
        if (info != null) {
            ArrayList links = info.links;
            if (links != null && !links.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tests whether data starts a FLAC frame consistent with streamInfo, and sets sampleNumber as
     * a side effect. Fields are read in header order, and each read advances the position. Returns
     * false on the first mismatch, leaving the position wherever it stopped.
     */
    public static boolean checkFrameHeader(ParsableByteArray data, FlacStreamInfo streamInfo, int frameStartMarker,
            SampleNumber sampleNumber) {
        int frameStartPosition = data.position;
        long frameHeaderBytes = data.readUnsignedInt();
        // The upper 16 bits are the sync code plus the blocking strategy bit; the caller's marker
        // fixes both.
        long marker = frameHeaderBytes >>> 16;
        if (marker != frameStartMarker) {
            return false;
        }
        boolean isBlockSizeVariable = (marker & 1L) == 1L;
        int sampleRateKey = (int) (frameHeaderBytes >> 8 & 0xfL);
        int channelAssignmentKey = (int) (frameHeaderBytes >> 4 & 0xfL);
        int blockSizeKey = (int) (frameHeaderBytes >> 12 & 0xfL);
        int bitsPerSampleKey = (int) (frameHeaderBytes >> 1 & 7L);
        boolean reservedBit = (frameHeaderBytes & 1L) == 1L;
        // Channel keys 0-7 mean key + 1 independent channels; keys 8-10 are stereo decorrelation
        // modes, valid only for 2 channels. A bits-per-sample key of 0 means "take it from the
        // stream info", and the reserved bit must be 0.
        if ((channelAssignmentKey <= 7 ? channelAssignmentKey == streamInfo.channels - 1
                : channelAssignmentKey <= 10 && streamInfo.channels == 2)
                && (bitsPerSampleKey == 0 || bitsPerSampleKey == streamInfo.bitsPerSampleCode) && !reservedBit) {
            long utf8Value;
            try {
                utf8Value = data.readUtf8EncodedLong();
            } catch (NumberFormatException e) {
                return false;
            }
            // With fixed block size the coded number is a frame index, so it is scaled to a sample
            // number. Example: frame 10 with maxBlockSize 4096 gives sample 40960.
            sampleNumber.value = !isBlockSizeVariable ? utf8Value * streamInfo.maxBlockSize : utf8Value;
            // Must come after the coded number and before the sample rate bytes, because keys 6
            // and 7 read their size from the stream.
            int blockSizeSamples = readBlockSizeSamples(blockSizeKey, data);
            if (blockSizeSamples != -1 && blockSizeSamples <= streamInfo.maxBlockSize) {
                // Sample rate key 0 means "from stream info"; 1-11 must equal the stream's code;
                // 12 stores kHz in a byte, 13 Hz in 16 bits and 14 tens of Hz in 16 bits; 15 is
                // invalid. Example: 44100 Hz with key 14 is stored as 4410.
                if (sampleRateKey != 0) {
                    if (sampleRateKey <= 11) {
                        if (sampleRateKey != streamInfo.sampleRateCode) {
                            return false;
                        }
                    } else {
                        int sampleRate = streamInfo.sampleRate;
                        if (sampleRateKey == 12) {
                            if (data.readUnsignedByte() * 1000 != sampleRate) {
                                return false;
                            }
                        } else {
                            if (sampleRateKey > 14) {
                                return false;
                            }
                            int value = data.readUnsignedShort();
                            if ((sampleRateKey == 14 ? value * 10 : value) != sampleRate) {
                                return false;
                            }
                        }
                    }
                }
                // The CRC byte covers every header byte from the frame start up to the CRC byte
                // itself.
                int expectedCrc = data.readUnsignedByte();
                int crcPosition = data.position;
                byte[] bytes = data.data;
                int end = crcPosition - 1;
                int crc = 0;
                // CRC-8 over the header bytes before the CRC byte.
                for (int i = frameStartPosition; i < end; i++) {
                    int index = crc ^ bytes[i] & 0xff;
                    crc = Util.crc8Table[index];
                }
                if (expectedCrc == crc) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads a versioned session token nested in bundle. A missing token gives null. A value of the
     * wrong type, and any other RuntimeException while unparceling, also give null.
     */
    public static SessionTokenParcel readSessionToken(Bundle bundle) {
        try {
            Bundle tokenBundle = (Bundle) bundle.getParcelable("android.support.v4.media.session.SESSION_TOKEN2");
            if (tokenBundle == null) {
                return null;
            }
            // The inner bundle must use this class's loader so the versioned parcel classes can be
            // found when unmarshalled.
            tokenBundle.setClassLoader(MediaUtils.class.getClassLoader());
            Parcelable parcelable = tokenBundle.getParcelable("");
            if (!(parcelable instanceof ParcelImpl)) {
                throw new IllegalArgumentException("Invalid parcel");
            }
            return ((ParcelImpl) parcelable).getVersionedParcel();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Hex digest of a file read in 8 KiB chunks; any failure returns "", and the stream is closed
     * in all cases.
     */
    public static String hashFile(File file) {
        String algorithm = StringDecoder.decode("", "");
        FileInputStream stream = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            stream = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            byte[] hash = digest.digest();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < hash.length; i++) {
                builder.append(String.format(Locale.US, StringDecoder.decode("", ""),
                        Integer.valueOf(hash[i] & 0xff)));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static void logErrorWithThrowable(String str, String str2, Throwable th) {
        synchronized (logLock) {
            Log.e(str, MediaUtils.formatLog(str2, th));
        }
    }

    public static boolean isVideoExtension(String extension) {
        return StringDecoder.decode("", "").equals(extension) || StringDecoder.decode("", "").equals(extension)
                || StringDecoder.decode("", "").equals(extension) || StringDecoder.decode("", "").equals(extension)
                || StringDecoder.decode("", "").equals(extension) || StringDecoder.decode("", "").equals(extension);
    }

    /**
     * Deep-copies a parcelable by writing it to a Parcel and recreating it with creator; on API
     * 21-22 both the source and the copy are rebuilt first. Null gives null.
     */
    public static Parcelable copyParcelable(Parcelable parcelable, Parcelable.Creator creator) {
        if (parcelable == null) {
            return null;
        }
        Parcelable source = (Parcelable) rebuildForLegacyPlatform(parcelable);
        Parcel parcel = Parcel.obtain();
        try {
            // The position must be reset to 0 before reading, or createFromParcel would start at
            // the end of the written data.
            source.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return (Parcelable) rebuildForLegacyPlatform((Parcelable) creator.createFromParcel(parcel));
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Makes a bucket table of power-of-two size between 2 and 2^30, using the narrowest of byte,
     * short and int that fits the size. Example: 1024 gives short[1024], 100000 gives int[], and
     * 1000 is rejected as not a power of two.
     */
    public static Object newSampleBuffer(int i) {
        if (i < 2 || i > 1073741824 || Integer.highestOneBit(i) != i) {
            throw new IllegalArgumentException(TextBuilder.concatWith("must be power of 2 between 2^1 and 2^30: ", i));
        } else if (i <= 256) {
            return new byte[i];
        } else {
            return i <= 65536 ? new short[i] : new int[i];
        }
    }

    /**
     * Throws a BitstreamException with message and no cause when the expression is false.
     */
    public static void checkContainerInput(String message, boolean expression) throws BitstreamException {
        if (!expression) {
            throw BitstreamException.create(null, message);
        }
    }

    /**
     * True when the input starts with a chunk carrying one of two accepted RIFF ids, followed by
     * the accepted form type; an unknown form type is logged.
     */
    public static boolean checkRiffHeader(ExtractorInput input) {
        ParsableByteArray scratch = new ParsableByteArray(8);
        int riffFormat = ChunkHeader.peek(input, scratch).id;
        if (riffFormat != 1380533830 && riffFormat != 1380333108) {
            return false;
        }
        // The four form-type bytes are peeked rather than read, and peekFully with false throws if
        // the input ends first.
        input.peekFully(scratch.data, 0, 4, false);
        scratch.setPosition(0);
        int formType = scratch.readInt();
        if (formType != 1463899717) {
            logError("WavHeaderReader", "Unsupported form type: " + formType);
            return false;
        }
        return true;
    }

    // Offset in milliseconds between the SNTP server clock and SystemClock.elapsedRealtime().
    public static long fetchNtpTime() throws IOException {
        synchronized (ntpLock) {
        }
        InetAddress byName = InetAddress.getByName("time.android.com");
        try (DatagramSocket datagramSocket = new DatagramSocket()) {
            // Waits at most 10 seconds for the reply; a timeout surfaces as an IOException. Port
            // 123 is the standard NTP port.
            datagramSocket.setSoTimeout(10000);
            byte[] bArr = new byte[48];
            DatagramPacket datagramPacket = new DatagramPacket(bArr, 48, byName, 123);
            // Leap indicator 0, version 3, client mode.
            bArr[0] = 27;
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            // A wall clock of 0 leaves the transmit field zero; otherwise it is filled with the
            // request time in NTP form.
            if (requestTime == 0L) {
                Arrays.fill(bArr, 40, 48, (byte) 0);
            } else {
                long seconds = requestTime / 1000L;
                long milliseconds = requestTime - seconds * 1000L;
                seconds += 2208988800L;
                bArr[40] = (byte) (int) (seconds >> 24);
                bArr[41] = (byte) (int) (seconds >> 16);
                bArr[42] = (byte) (int) (seconds >> 8);
                bArr[43] = (byte) (int) seconds;
                // Milliseconds scaled to units of 1/2^32 second. Example: 500 ms gives 2147483648.
                // The last byte is random, so the client's timestamp is not exact below a few
                // microseconds.
                long fraction = milliseconds * 4294967296L / 1000L;
                bArr[44] = (byte) (int) (fraction >> 24);
                bArr[45] = (byte) (int) (fraction >> 16);
                bArr[46] = (byte) (int) (fraction >> 8);
                bArr[47] = (byte) (int) (Math.random() * 255.0);
            }
            datagramSocket.send(datagramPacket);
            datagramSocket.receive(new DatagramPacket(bArr, 48));
            long responseTicks = SystemClock.elapsedRealtime();
            // The response time is the request wall time plus the elapsed-realtime round trip, so
            // a wall clock change during the exchange does not affect it.
            long responseTime = responseTicks - requestTicks + requestTime;
            byte header = bArr[0];
            int stratum = bArr[1] & 0xff;
            long originateTime = readNtpTimestamp(bArr, 24);
            long receiveTime = readNtpTimestamp(bArr, 32);
            long transmitTime = readNtpTimestamp(bArr, 40);
            // The leap indicator is the top two bits of the first byte and the mode its low three;
            // the stratum is byte 1.
            checkValidServerReply((byte) (header >> 6 & 3), (byte) (header & 7), stratum, transmitTime);
            // Standard SNTP offset ((T2 - T1) + (T3 - T4)) / 2. Example: originate 1000, receive
            // 1550, transmit 1560 and response 1100 give (460 + 550) / 2 = 505.
            long clockOffset = (transmitTime - responseTime + (receiveTime - originateTime)) / 2L;
            // Server time at the response, minus elapsedRealtime then. Adding elapsedRealtime
            // later gives the current server time without trusting the device clock. Example: with
            // the numbers above the estimate is 1605 minus the response ticks.
            return responseTime + clockOffset - responseTicks;
        }
    }

    /**
     * Both inputs must be non-negative; gcd(0, b) is b and gcd(a, 0) is a.
     */
    public static long gcd(long a, long b) {
        DialogFactory.checkNonNegative("", a);
        DialogFactory.checkNonNegative("", b);
        if (a == 0) {
            return b;
        }
        if (b == 0) {
            return a;
        }
        int aTwos = Long.numberOfTrailingZeros(a);
        a >>= aTwos;
        int bTwos = Long.numberOfTrailingZeros(b);
        b >>= bTwos;
        // Binary GCD on the odd parts.
        while (a != b) {
            long delta = a - b;
            // minDeltaOrZero is min(a - b, 0) computed without a branch; a becomes |a - b| and b
            // becomes min(a, b), and since both were odd the difference is even and its twos are
            // stripped.
            long minDeltaOrZero = delta >> 63 & delta;
            a = delta - minDeltaOrZero - minDeltaOrZero;
            b += minDeltaOrZero;
            a >>= Long.numberOfTrailingZeros(a);
        }
        // Restores the common power of two. Example: gcd(12, 18) reduces to odd parts 3 and 9,
        // ends at 3, and returns 3 << 1 = 6.
        return a << Math.min(aTwos, bTwos);
    }

    /**
     * Prepends the bytes FF FE to the encoded text, as the ID3 UTF-16 frames here expect.
     */
    public static byte[] toUtf16LeBom(String str) throws UnsupportedEncodingException {
        byte[] bytes = str.getBytes(StringDecoder.decode("", ""));
        byte[] bArr = new byte[(bytes.length + 2)];
        bArr[0] = (byte) -1;
        bArr[1] = (byte) -2;
        System.arraycopy(bytes, 0, bArr, 2, bytes.length);
        return bArr;
    }

    /**
     * Overflow is only possible when both operands have the same sign and the sum's sign differs
     * from them. Example: Long.MAX_VALUE + 1 throws, while Long.MAX_VALUE + -1 does not.
     */
    public static long checkedAdd3(long j, long j2) {
        long j3 = j + j2;
        if ((((j ^ j2) < 0 ? 1 : 0) | ((j ^ j3) >= 0 ? 1 : 0)) != 0) {
            return j3;
        }
        StringBuilder stringBuilder = new StringBuilder("overflow: checkedAdd(");
        stringBuilder.append(j);
        stringBuilder.append(", ");
        stringBuilder.append(j2);
        stringBuilder.append(")");
        throw new ArithmeticException(stringBuilder.toString());
    }

    /**
     * Text frame: encoding byte 1, then the text with its byte order mark; no terminator is
     * appended.
     */
    public static void writeTextFrame(ByteArrayOutputStream stream, String frameId, String text) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(1);
        frame.write(toUtf16LeBom(text));
        writeFrame(stream, frameId, frame.toByteArray());
    }

    /**
     * Checks that the buffer is non-null, array-backed, with zero array offset and position 0, so
     * decodeBuffer can index buffer.array() directly with buffer positions; it then hands off to
     * the subclass.
     */
    public Metadata decode(FrameBuffer2 inputBuffer) {
        ByteBuffer buffer = inputBuffer.data;
        buffer.getClass();
        MediaFileUtils.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
        return decodeBuffer(inputBuffer, buffer);
    }

    /**
     * Supplied by each subclass; receives the buffer already checked by decode.
     */
    public abstract Metadata decodeBuffer(FrameBuffer2 inputBuffer, ByteBuffer buffer);

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked exception pass unchecked; it never returns, and the
        // RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
