/*
 * Static helpers for HTTP fetching, media file handling and a few Android shims. Every
 * HttpURLConnection in this class comes from openConnection, which turns off automatic redirects.
 * fetchResponse, fetchBytes, fetchContentLength, resolveRedirects, downloadWithResume and the
 * raw-TLS fetchViaSocket therefore each follow redirects in their own bounded loop: they resolve
 * the next URL with resolveRelativeUrl and pass the headers through filterHeaders whenever the
 * host changes. Fetched text and bytes feed downloadHls, the MP4-style box editing in
 * embedMetadata (findBox, buildMetadataPayload, replaceBoxPayload, shiftChunkOffsets) and several
 * audio bitstream parsers. cacheAudioFile drives conversion through static fields on
 * OkDownloadSessionHolder and reports its outcome in the static lastStatus. The two library import
 * methods add rows to HistoryStore2 and keep the message of their last failure in lastScanError.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaExtractor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Xml;
import android.widget.EdgeEffect;
import androidx.core.provider.FontsContractCompat.FontInfo;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public abstract class HttpClient2 {
    /**
     * Set only by importFromDocumentTree and importFromMediaStore, from errorMessageOf, when their
     * query or row loop throws; successful imports leave the previous value in place.
     */
    public static String lastScanError = "";
    public static Boolean cachedFlag;
    public static final Object NO_VALUE = null;
    /**
     * Outcome text of the last cacheAudioFile call. It is reset to "" when the call starts and
     * again on success, and holds a decoded failure message or the converter's status otherwise.
     */
    public static String lastStatus = "";
    public static volatile Context appContext;

    /**
     * Looked up by readSamplingFrequency with a 4-bit index that has already been checked to be
     * below 13.
     */
    public static final int[] aacSampleRateTable = {};
    /**
     * Indexed by the 4-bit channel configuration in parseAudioSpecificConfig; an entry of -1 makes
     * that method throw a malformed-stream exception.
     */
    public static final int[] channelConfigTable = {};
    public static final String[] placeholderStrings = {"", "", ""};
    /**
     * MPEG-1 sample rates, indexed by the two sample-rate bits of an MPEG audio header;
     * computeFrameLength halves them for version 2 and quarters them for version 2.5.
     */
    public static final int[] sampleRateTable = {44100, 48000, 32000};
    /**
     * computeFrameLength picks one of these five tables from the version and layer bits and
     * indexes it with bitrateIndex - 1, so header index 1 reads element 0.
     */
    public static final int[] frameSizeTableA = {};
    public static final int[] frameSizeTableB = {};
    public static final int[] frameSizeTableC = {};
    public static final int[] frameSizeTableD = {};
    public static final int[] frameSizeTableE = {};

    public static PooledHolder fetchResponse(String str, Map map, int i) throws IOException {
        // One counter covers all hops; after eight redirects the loop gives up and returns a
        // holder whose size is 0 rather than a real status code.
        int i2 = 0;
        while (i2 < 8) {
            HttpURLConnection httpURLConnection = null;
            InputStream errorStream = null;
            String location;
            try {
                // openConnection disables automatic redirects, so each 3xx response comes back
                // here and the next hop can be resolved and its headers filtered.
                httpURLConnection = openConnection(str, map, i);
                int responseCode = httpURLConnection.getResponseCode();
                if (isRedirect(responseCode)) {
                    // A redirect status without the decoded header ends the chain early; the
                    // holder carries the redirect code and no body.
                    String headerField = httpURLConnection.getHeaderField(StringCipher.decode("", ""));
                    if (headerField == null) {
                        PooledHolder httpResponse2 = new PooledHolder(7, (byte) 0);
                        httpResponse2.size = responseCode;
                        return httpResponse2;
                    }
                    // The header value may be relative; resolveRelativeUrl resolves it against the
                    // URL that produced the redirect.
                    location = resolveRelativeUrl(str, headerField);
                    // Headers are only filtered when the host string actually changes. isSameHost
                    // decides whether the one conditionally kept header survives, so a hop from
                    // a.example.com to b.example.com keeps it, while a hop to another domain drops
                    // it.
                    if (!getHost2(location).equals(getHost2(str))) {
                        map = filterHeaders(map, isSameHost(getHost2(location), getHost2(str)));
                    }
                } else {
                    // Codes from 400 up are read from the error stream, so callers still receive
                    // the server's error body together with the status in size.
                    if (responseCode < 400) {
                        errorStream = httpURLConnection.getInputStream();
                    } else {
                        errorStream = httpURLConnection.getErrorStream();
                    }
                    // getErrorStream can return null when the server sent no body, which yields an
                    // empty string instead of an exception.
                    String body = errorStream != null ? readStreamToString(errorStream) : "";
                    PooledHolder httpResponse22 = new PooledHolder(7, (byte) 0);
                    httpResponse22.size = responseCode;
                    httpResponse22.storage = body;
                    return httpResponse22;
                }
            } finally {
                // Runs on the redirect path too, where errorStream is still null; closeQuietly and
                // disconnectQuietly both accept null.
                closeQuietly(errorStream);
                disconnectQuietly(httpURLConnection);
            }
            // location is assigned only in the redirect branch, because every other branch has
            // already returned by this point.
            i2++;
            str = location;
        }
        PooledHolder httpResponse23 = new PooledHolder(7, (byte) 0);
        httpResponse23.size = 0;
        return httpResponse23;
    }

    public static PooledHolder fetchWithQuery(String str, String str2, HashMap hashMap) throws IOException {
        StringBuilder builder = new StringBuilder();
        // The first argument is URL-encoded; the decoded separator and the second argument are
        // appended without encoding, so the caller must pass that part already encoded.
        builder.append(URLEncoder.encode(str, TextBuilder.decodeInto("", "", builder, "", "")));
        builder.append(StringCipher.decode("", ""));
        builder.append(str2);
        // fetchWithFallback tries the raw socket client first and the HttpURLConnection client
        // second, with a 20-second timeout for both.
        return fetchWithFallback(builder.toString(), hashMap, 20000);
    }

    public HttpClient2() {
        new ConcurrentHashMap<>();
    }

    public static String postFormData(String str, HashMap hashMap, HashMap hashMap2, int i) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // Builds an application/x-www-form-style body: every key and value is URL-encoded and
            // the pairs are joined with '&'. With keys a and b the body is a=..&b=.. (map
            // iteration order). A null key or value makes the encoder throw.
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append('&');
                }
                stringBuilder.append(URLEncoder.encode((String) entry.getKey(), StringCipher.decode("", "")));
                stringBuilder.append('=');
                stringBuilder.append(URLEncoder.encode((String) entry.getValue(), StringCipher.decode("", "")));
            }
            // The body is converted to bytes before the connection opens, so an encoding failure
            // never leaves a half-open request behind.
            byte[] bytes = stringBuilder.toString().getBytes(StringCipher.decode("", ""));
            OutputStream outputStream = null;
            InputStream errorStream = null;
            HttpURLConnection httpURLConnection = null;
            try {
                // The second map supplies the request headers. Redirects are not followed here, so
                // a 3xx response is returned as its body text.
                httpURLConnection = openConnection(str, hashMap2, i);
                httpURLConnection.setRequestMethod(StringCipher.decode("", ""));
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setRequestProperty(StringCipher.decode("", ""), StringCipher.decode("", ""));
                outputStream = httpURLConnection.getOutputStream();
                outputStream.write(bytes);
                outputStream.flush();
                // The output stream is closed before the response code is read; the repeat close
                // in finally only covers exceptions thrown before this line.
                closeQuietly(outputStream);
                // Status 400 and above reads the error stream, so error bodies are returned as
                // normal strings and the caller cannot tell them apart from success.
                errorStream = httpURLConnection.getResponseCode() >= 400 ? httpURLConnection.getErrorStream() : httpURLConnection.getInputStream();
                return errorStream != null ? readStreamToString(errorStream) : "";
            } finally {
                closeQuietly(outputStream);
                closeQuietly(errorStream);
                disconnectQuietly(httpURLConnection);
            }
        } catch (Throwable t) {
            // sneakyThrow rethrows every Throwable unchanged, including checked IOExceptions,
            // without declaring them; the throw keyword only satisfies the compiler.
            throw sneakyThrow(t);
        }
    }

    /** Returns the length in bytes of the MPEG audio frame with the given header, or -1 if the header is invalid. */
    public static int computeFrameLength(int i) {
        // The eleven sync bits must all be set: masking off the low 21 bits of 0xFFFB9064 leaves
        // 0xFFE00000, which equals -2097152, so that header passes.
        if ((i & ~0x1fffff) != -2097152) {
            return -1;
        }
        // Version bits: 3 is MPEG-1, 2 is MPEG-2, 0 is MPEG-2.5 and 1 is reserved. For 0xFFFB9064
        // the value is 3.
        int version = (i >>> 19) & 3;
        if (version == 1) {
            return -1;
        }
        // Layer bits: 3 is Layer I, 2 is Layer II, 1 is Layer III and 0 is reserved. For
        // 0xFFFB9064 the value is 1, so Layer III.
        int layer = (i >>> 17) & 3;
        if (layer == 0) {
            return -1;
        }
        // Index 0 (free format) has no fixed frame size and 15 is invalid, so both make the length
        // unknown.
        int bitrateIndex = (i >>> 12) & 0xf;
        if (bitrateIndex == 0 || bitrateIndex == 15) {
            return -1;
        }
        // For 0xFFFB9064 the index is 0, which selects 44100 Hz from sampleRateTable; index 3 is
        // reserved.
        int sampleRateIndex = (i >>> 10) & 3;
        if (sampleRateIndex == 3) {
            return -1;
        }
        int sampleRate = sampleRateTable[sampleRateIndex];
        if (version == 2) {
            sampleRate /= 2;
        } else if (version == 0) {
            sampleRate /= 4;
        }
        // The padding bit adds one slot to the frame: four bytes for Layer I, one byte for the
        // other layers.
        int padding = (i >>> 9) & 1;
        if (layer == 3) {
            int bitrate = version == 3 ? frameSizeTableA[bitrateIndex - 1] : frameSizeTableB[bitrateIndex - 1];
            return (bitrate * 12 / sampleRate + padding) * 4;
        }
        // MPEG-1 uses separate tables for Layer II and Layer III, while MPEG-2 and 2.5 share one
        // table for both layers.
        int bitrate;
        if (version == 3) {
            if (layer == 2) {
                bitrate = frameSizeTableC[bitrateIndex - 1];
            } else {
                bitrate = frameSizeTableD[bitrateIndex - 1];
            }
        } else {
            bitrate = frameSizeTableE[bitrateIndex - 1];
        }
        if (version == 3) {
            return bitrate * 144 / sampleRate + padding;
        }
        // Lower-rate Layer III frames carry half as many samples as MPEG-1 frames, so the
        // coefficient drops from 144 to 72. Layer II keeps 144.
        return (layer == 1 ? 72 : 144) * bitrate / sampleRate + padding;
    }

    public Typeface createFromResource(Context context, Resources resources, int i, String str) {
        // Typeface can only be built from a file path here, so the resource is copied to a
        // temporary file first; that file is deleted on every exit path.
        File tempFile = Dispatcher.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!Dispatcher.copyResourceToFile(tempFile, resources, i)) {
                tempFile.delete();
                return null;
            }
            Typeface createFromFile = Typeface.createFromFile(tempFile.getPath());
            tempFile.delete();
            return createFromFile;
        } catch (RuntimeException unused) {
            tempFile.delete();
            return null;
        } catch (Throwable th) {
            tempFile.delete();
            throw th;
        }
    }

    public static String postText(String str, String str2, HashMap hashMap, int i) throws IOException {
        // The text is encoded once up front because its byte count must be known for the
        // fixed-length streaming mode.
        byte[] bytes = str2.getBytes(StringCipher.decode("", ""));
        OutputStream outputStream = null;
        InputStream errorStream = null;
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = openConnection(str, hashMap, i);
            httpURLConnection.setRequestMethod(StringCipher.decode("", ""));
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestProperty(StringCipher.decode("", ""), StringCipher.decode("", ""));
            // Must be set before getOutputStream. It sends a length header instead of buffering or
            // chunking, and the connection then expects exactly bytes.length bytes to be written.
            httpURLConnection.setFixedLengthStreamingMode(bytes.length);
            outputStream = httpURLConnection.getOutputStream();
            outputStream.write(bytes);
            outputStream.flush();
            closeQuietly(outputStream);
            // As in postFormData, an error status yields the error body as the return value rather
            // than an exception.
            errorStream = httpURLConnection.getResponseCode() >= 400 ? httpURLConnection.getErrorStream() : httpURLConnection.getInputStream();
            return errorStream != null ? readStreamToString(errorStream) : "";
        } finally {
            closeQuietly(outputStream);
            closeQuietly(errorStream);
            disconnectQuietly(httpURLConnection);
        }
    }

    public static byte[] replaceBoxPayload(byte[] bArr, BoxInfo boxInfo, byte[] bArr2) throws IOException {
        // Payload length without the header. For a box of size 1000 with an 8-byte header this is
        // 992, and i2 = 1000 is the size of the rewritten box before new data is appended.
        int i = boxInfo.size - boxInfo.headerSize;
        int i2 = i + 8;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(bArr2.length + i2);
        // The new size is the old payload plus an 8-byte header plus the appended bytes: 992 + 8 +
        // 300 = 1300 for a 300-byte addition.
        writeIntBeToStream(byteArrayOutputStream, bArr2.length + i2);
        // Copies the original 4-byte type. A box that had a 16-byte large-size header is rewritten
        // with a plain 8-byte header.
        byteArrayOutputStream.write(bArr, boxInfo.offset + 4, 4);
        // The old payload is copied from after the original header, whatever its length, and the
        // new data follows it, so the appended bytes end up at the end of the box.
        byteArrayOutputStream.write(bArr, boxInfo.offset + boxInfo.headerSize, i);
        byteArrayOutputStream.write(bArr2);
        return byteArrayOutputStream.toByteArray();
    }

    public static String outOfBoundsMessage(int i, int i2, String str) {
        // Chooses the message by which value is bad: a negative index is reported alone, a
        // negative size is an argument error, and otherwise both values are reported.
        if (i < 0) return TextUtil.format("", str, i);
        else if (i2 < 0) throw new IllegalArgumentException(TextBuilder.concatInt("", i2));
        else return TextUtil.format("", str, i, i2);
    }

    public static void writeTaggedChunk(ByteArrayOutputStream byteArrayOutputStream, byte[] bArr, String str, int i, byte[] bArr2) throws IOException {
        byte[] buildBox;
        // With no text and no binary data, nothing is written, so empty fields leave no trace in
        // the output.
        if ((str != null && str.length() != 0) || (bArr2 != null && bArr2.length != 0)) {
        } else {
            return;
        }
        ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
        // The first word holds the data type with its value in the last byte only, so values above
        // 255 would be truncated. Callers pass 1 for text and 13 or 14 for images.
        byteArrayOutputStream2.write(new byte[]{0, 0, 0, (byte) i});
        // A second word of zeros precedes the actual data.
        byteArrayOutputStream2.write(new byte[]{0, 0, 0, 0});
        if (bArr2 != null) {
            byteArrayOutputStream2.write(bArr2);
        } else {
            byteArrayOutputStream2.write(str.getBytes(StandardCharsets.UTF_8));
        }
        // The type word, zero word and data become the payload of a box; "Hi" gives 8 + 2 = 10
        // payload bytes and an 18-byte box.
        buildBox = buildBox(StringCipher.decode("", ""), byteArrayOutputStream2.toByteArray());
        ByteArrayOutputStream byteArrayOutputStream3 = new ByteArrayOutputStream();
        byteArrayOutputStream3.write(bArr);
        byteArrayOutputStream3.write(buildBox);
        byte[] toByteArray = byteArrayOutputStream3.toByteArray();
        // The outer size counts its own 4 bytes plus bArr and the inner box, so an empty bArr and
        // the 18-byte box above give a size of 22.
        writeIntBeToStream(byteArrayOutputStream, toByteArray.length + 4);
        byteArrayOutputStream.write(toByteArray);
    }

    public static List loadBase64ArrayResource(Resources resources, int i) {
        List emptyList;
        int i2 = 0;
        // Resource id 0 means the attribute was not set, so an empty list is returned without
        // touching resources.
        if (i == 0) {
            emptyList = Collections.emptyList();
            return emptyList;
        }
        TypedArray obtainTypedArray = resources.obtainTypedArray(i);
        try {
            if (obtainTypedArray.length() == 0) {
                emptyList = Collections.emptyList();
                return emptyList;
            }
            emptyList = new ArrayList();
            // When the helper reports type 1 for the first element, every element is treated as a
            // reference to its own string array and yields one inner list. Elements whose id is 0
            // are skipped.
            if (TypedArrayHelper.getType(obtainTypedArray, 0) == 1) {
                while (i2 < obtainTypedArray.length()) {
                    int resourceId = obtainTypedArray.getResourceId(i2, 0);
                    if (resourceId != 0) {
                        String[] stringArray = resources.getStringArray(resourceId);
                        List arrayList = new ArrayList();
                        for (String decode : stringArray) {
                            // Each string is Base64 text decoded with default flags; malformed
                            // Base64 throws IllegalArgumentException out of this method.
                            arrayList.add(Base64.decode(decode, 0));
                        }
                        emptyList.add(arrayList);
                    }
                    i2++;
                }
            } else {
                // Otherwise the resource itself is read as a single string array, so the result is
                // a list that holds exactly one inner list.
                String[] stringArray2 = resources.getStringArray(i);
                List arrayList2 = new ArrayList();
                int length = stringArray2.length;
                while (i2 < length) {
                    arrayList2.add(Base64.decode(stringArray2[i2], 0));
                    i2++;
                }
                emptyList.add(arrayList2);
            }
            return emptyList;
        } finally {
            // A TypedArray must be recycled once and not used afterwards; finally covers the early
            // empty return as well.
            obtainTypedArray.recycle();
        }
    }

    public static int[] toIntArray(Collection collection) {
        // The fast path copies only the live range start..end of the backing array instead of
        // boxing and unboxing each element.
        if (collection instanceof IntArrayList) {
            IntArrayList intArrayList = (IntArrayList) collection;
            return Arrays.copyOfRange(intArrayList.array, intArrayList.start, intArrayList.end);
        }
        // Other collections are unboxed through Number, so any numeric wrapper works; a null
        // element throws NullPointerException.
        Object[] array = collection.toArray();
        int length = array.length;
        int[] iArr = new int[length];
        for (int i2 = 0; i2 < length; i2++) {
            iArr[i2] = ((Number) array[i2]).intValue();
        }
        return iArr;
    }

    public static ItemSource parseFontFamilyXml(XmlResourceParser xmlResourceParser, Resources resources) throws IOException, XmlPullParserException {
        int next;
        // Skips the prolog up to the first start tag (2) or the end of the document (1); a
        // document without any element is an error.
        do {
            next = xmlResourceParser.next();
        } while (next != 2 && next != 1);
        if (next != 2) throw new XmlPullParserException("");
        xmlResourceParser.require(2, null, "");
        if (xmlResourceParser.getName().equals("")) {
            // The three string attributes at indices 0, 4 and 5 decide the form. When all three
            // are present the family describes a provider request; otherwise it is parsed as a
            // list of font file entries.
            TypedArray obtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlResourceParser), FontAttributes.familyAttrs);
            String string = obtainAttributes.getString(0);
            String string2 = obtainAttributes.getString(4);
            String string3 = obtainAttributes.getString(5);
            int resourceId = obtainAttributes.getResourceId(1, 0);
            int integer = obtainAttributes.getInteger(2, 1);
            int integer2 = obtainAttributes.getInteger(3, 500);
            String string4 = obtainAttributes.getString(6);
            obtainAttributes.recycle();
            // File-list form: each matching child element becomes one FontFileEntry, and any other
            // child element is skipped with its whole subtree.
            if (string == null || string2 == null || string3 == null) {
                List arrayList = new ArrayList();
                while (xmlResourceParser.next() != 3) {
                    if (xmlResourceParser.getEventType() != 2) {
                        continue;
                    }
                    if (xmlResourceParser.getName().equals("")) {
                        TypedArray fontAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlResourceParser), FontAttributes.fontAttrs);
                        // Each font attribute can come from two indices, and the higher index wins
                        // when present. Weight defaults to 400, and style counts as italic only
                        // when its value is exactly 1.
                        int weight = fontAttributes.getInt(fontAttributes.hasValue(8) ? 8 : 1, 400);
                        boolean z = 1 == fontAttributes.getInt(fontAttributes.hasValue(6) ? 6 : 2, 0);
                        int indexAttr = fontAttributes.hasValue(9) ? 9 : 3;
                        int settingsAttr = fontAttributes.hasValue(7) ? 7 : 4;
                        String settings = fontAttributes.getString(settingsAttr);
                        int index = fontAttributes.getInt(indexAttr, 0);
                        int fileAttr = fontAttributes.hasValue(5) ? 5 : 0;
                        int resourceId2 = fontAttributes.getResourceId(fileAttr, 0);
                        String fileName = fontAttributes.getString(fileAttr);
                        fontAttributes.recycle();
                        // The font element's own children are consumed until its end tag, so the
                        // outer loop resumes at the next sibling.
                        while (xmlResourceParser.next() != 3) {
                            skipXmlElement(xmlResourceParser);
                        }
                        arrayList.add(new FontFileEntry(fileName, weight, z, settings, index, resourceId2));
                        continue;
                    }
                    skipXmlElement(xmlResourceParser);
                }
                // A family with no usable font entries gives null instead of an empty list.
                if (arrayList.isEmpty()) return null;
                return new ItemList((FontFileEntry[]) arrayList.toArray(new FontFileEntry[0]));
            }
            // Provider form: the family's child elements are not used, but they must be consumed
            // so the parser ends on the family's end tag.
            while (xmlResourceParser.next() != 3) {
                skipXmlElement(xmlResourceParser);
            }
            // The weight and italic defaults of 1 and 500 read earlier are passed through with the
            // certificate lists loaded from the Base64 array resource.
            return new ProviderFontResource(new FontProviderRequest(string, string2, string3, loadBase64ArrayResource(resources, resourceId)), integer, integer2, string4);
        }
        // Any other root element is skipped entirely and yields no font resource.
        skipXmlElement(xmlResourceParser);
        return null;
    }

    public static String readFourCC(byte[] bArr, int i) {
        // The type sits in bytes 4..7 of the box header, and a header that does not fit wholly in
        // the array gives "". ISO-8859-1 maps each byte to exactly one char.
        return i + 8 > bArr.length ? "" : new String(bArr, i + 4, 4, StandardCharsets.ISO_8859_1);
    }

    public static void writeAscii(byte[] bArr, int i, String str) {
        // Only the low 8 bits of each char are stored, and the caller must leave room for
        // str.length() bytes starting at i.
        for (int i2 = 0; i2 < str.length(); i2++) {
            bArr[i + i2] = (byte) str.charAt(i2);
        }
    }

    public Typeface createTypefaceFromStream(Context context, InputStream inputStream) {
        // Same temporary-file approach as createFromResource; the input stream is not closed here,
        // so the caller keeps ownership of it.
        File tempFile = Dispatcher.getTempFile(context);
        if (tempFile == null) return null;
        try {
            if (!Dispatcher.copyToFile(tempFile, inputStream)) {
                tempFile.delete();
                return null;
            }
            Typeface createFromFile = Typeface.createFromFile(tempFile.getPath());
            tempFile.delete();
            return createFromFile;
        } catch (RuntimeException unused) {
            tempFile.delete();
            return null;
        } catch (Throwable th) {
            tempFile.delete();
            throw th;
        }
    }

    public static void startServiceCompat(Context context, Intent intent) {
        // From API 26 the helper's foreground start is used; on older versions a plain
        // startService is enough.
        if (Build.VERSION.SDK_INT >= 26) {
            ServiceLauncher.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
        return;
    }

    public static File cacheAudioFile(File file, File file2, ConversionCallback callback) {
        String str = "";
        // Cleared first so that a stale message from an earlier call never survives a new attempt.
        lastStatus = str;

        // Files under 1 KiB are rejected before any sniffing or conversion.
        if (!file.exists() || file.length() < 1024) {
            lastStatus = StringCipher.decode("", "");
            return null;
        }
        boolean audio = false;
        if (file.exists() && file.length() >= 256) {
            // A matching extension alone counts as audio; otherwise the first bytes are inspected.
            if (Dispatcher.hasExtension(file, StringCipher.decode("", ""))) {
                audio = true;
            } else {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(file);
                    byte[] b = new byte[16];
                    // At least four bytes must be read for either signature test. The MPEG test
                    // needs the first byte to be 0xFF and the top three bits of the second byte
                    // set, which together form the 11 sync bits.
                    int n = fis.read(b);
                    // ID3 tag or MPEG frame sync
                    audio = n >= 4 && (
                            (b[0] == 0x49 && b[1] == 0x44 && b[2] == 0x33) ||
                                    ((b[0] & 0xFF) == 0xFF && (b[1] & 0xE0) == 0xE0)
                    );
                } catch (Exception e) {
                    audio = false;
                } finally {
                    closeQuietly(fis);
                }
            }
        }
        // Audio that is already usable is copied byte for byte into the destination without any
        // conversion.
        if (audio) {
            boolean copied = false;
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try {
                fis = new FileInputStream(file);
                fos = new FileOutputStream(file2);
                byte[] buf = new byte[65536];
                int len;
                while ((len = fis.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
                // The copy counts only if it exceeds 1024 bytes, so a 1024-byte source yields a
                // failure status even after a complete copy.
                copied = file2.length() > 1024;
            } catch (Exception e) {
                lastStatus = e.getMessage() != null ? e.getMessage() : StringCipher.decode("", "");
            } finally {
                closeQuietly(fos);
                closeQuietly(fis);
            }
            if (copied) {
                return file2;
            } else {
                lastStatus = StringCipher.decode("", "");
                return null;
            }
        }
        // These static fields are how the conversion helpers receive the status buffer, a deadline
        // three minutes (180000 ms) from now and the progress callback; the callback is cleared
        // again in the finally block.
        OkDownloadSessionHolder.status = str;
        OkDownloadSessionHolder.deadline = System.currentTimeMillis() + 180000;
        OkDownloadSessionHolder.callback = callback;
        File result = null;
        try {
            if (file.exists() && file.length() >= 1024) {
                if (file2.exists()) file2.delete();
                boolean converted = false;
                String apiKey = OkDownloadSessionHolder.getApiKey();
                // A primary conversion is tried only when an API key is configured; otherwise a
                // decoded status is recorded and the fallback attempts run.
                if (apiKey.length() > 0) {
                    OkDownloadSessionHolder.setProgressText(StringCipher.decode("", ""));
                    result = OkDownloadSessionHolder.convertPrimary(file, file2);
                    if (OkDownloadSessionHolder.isValidOutput(result, file)) {
                        converted = true;
                    } else {
                        try {
                            // A rejected output is deleted so the next attempt starts from a
                            // missing destination file.
                            if (file2.exists()) file2.delete();
                        } catch (Exception ignore) {}
                    }
                } else {
                    OkDownloadSessionHolder.status = StringCipher.decode("", "");
                }
                if (!converted) {
                    result = null;
                    // The fallback tries up to 3 servers × 2 labels = 6 attempts, server by
                    // server, and stops at the first output that isValidOutput accepts.
                    String[] servers = {StringCipher.decode("", ""), StringCipher.decode("", ""), StringCipher.decode("", "")};
                    String[] modelLabels = {StringCipher.decode("", ""), StringCipher.decode("", "")};
                    search:
                    {
                        for (int i = 0; i < 3; i++) {
                            for (int j = 0; j < 2; j++) {
                                // Checked before each attempt, so once the time limit is reported
                                // no further attempt starts; a running attempt is not interrupted
                                // here.
                                if (OkDownloadSessionHolder.isTimedOut()) break search;
                                OkDownloadSessionHolder.setProgressText(StringCipher.decode("", "") + (i + 1) + StringCipher.decode("", "") + "");
                                String liteModel = servers[i];
                                String regularModel = servers[i] + modelLabels[j];
                                // Only the very first fallback attempt passes true, letting the
                                // helper treat it differently from the retries.
                                boolean isFirst = i == 0 && j == 0;
                                File candidate = OkDownloadSessionHolder.convertWith(file, file2, liteModel, regularModel, isFirst);
                                if (OkDownloadSessionHolder.isValidOutput(candidate, file)) {
                                    result = candidate;
                                    break search;
                                }
                                try {
                                    if (file2.exists()) file2.delete();
                                } catch (Exception ignore) {}
                            }
                        }
                        // Reached only when all six attempts ran and failed, since both the
                        // timeout and success leave the block through break; a default status is
                        // set if the helpers left none.
                        if (OkDownloadSessionHolder.status.length() == 0) {
                            OkDownloadSessionHolder.status = StringCipher.decode("", "");
                        }
                    }
                }
            } else {
                OkDownloadSessionHolder.status = StringCipher.decode("", "");
            }
        } finally {
            // Runs even when a helper throws, so the callback does not stay attached to the shared
            // holder after this call.
            OkDownloadSessionHolder.callback = null;
        }

        lastStatus = OkDownloadSessionHolder.status;
        // The result is validated again against the source before success is reported, and only
        // success clears lastStatus.
        if (result != null && OkDownloadSessionHolder.isValidOutput(result, file)) {
            lastStatus = "";
            return result;
        }
        // Any partial output is removed on failure, and lastStatus is given a decoded fallback so
        // failures never report an empty message.
        if (file2.exists()) file2.delete();
        if (lastStatus.length() == 0) {
            lastStatus = StringCipher.decode("", "");
        }
        return null;
    }

    public static final void throwIfFailed(Object obj) {
        // Results that wrap a throwable are turned back into that throwable unchanged; any other
        // value passes silently.
        if (obj instanceof ThrowableWrapper) throw sneakyThrow(((ThrowableWrapper) obj).throwable);
        return;
    }

    public static void downloadWithResume(String str, File file, HashMap hashMap, ProgressTracker progressTracker, boolean z) throws IOException {
        // Resuming is requested only when z is true and the file exists, and the start offset is
        // the current file length.
        long length = (z && file.exists()) ? file.length() : 0;
        int i = 0;
        // Redirects and the single restart after a failed resume share these eight iterations,
        // after which an IOException is thrown.
        while (i < 8) {
            // A fresh copy of the caller's headers is made each round, so the range header
            // reflects the current offset and is re-added after any header filtering.
            HashMap hashMap3 = new HashMap();
            if (hashMap != null) {
                hashMap3.putAll(hashMap);
            }
            if (length > 0) {
                // The range header asks for bytes from length onward; with 4000 bytes on disk, the
                // request starts at offset 4000.
                hashMap3.put(StringCipher.decode("", ""), StringCipher.decode("", "") + length + StringCipher.decode("", ""));
            }
            HttpURLConnection openConnection = null;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                openConnection = openConnection(str, hashMap3, 45000);
                int responseCode = openConnection.getResponseCode();
                // Redirects are handled by hand so that headers can be filtered when the host
                // changes; a redirect without the decoded header is an error.
                if (isRedirect(responseCode)) {
                    String location = openConnection.getHeaderField(StringCipher.decode("", ""));
                    if (location == null) {
                        throw new IOException(StringCipher.decode("", ""));
                    }
                    String str2 = resolveRelativeUrl(str, location);
                    // When the relative resolution yields an unusable URL, the raw header value is
                    // normalized against the current URL instead.
                    if (isInvalidUrl(str2)) {
                        str2 = resolveUrl(location, str);
                    }
                    // The filtered map replaces the caller's headers for the remaining rounds, so
                    // later hops start from the filtered set.
                    if (!getHost2(str2).equals(getHost2(str))) {
                        hashMap = filterHeaders(hashMap, isSameHost(getHost2(str2), getHost2(str)));
                    }
                    i++;
                    str = str2;
                    continue;
                }
                // 416 means the requested range lies beyond the resource, which is taken as the
                // file already being complete.
                if (responseCode == 416) {
                    return;
                }
                // An error on a fresh download is fatal. An error on a resumed download discards
                // the partial file and retries once from offset 0, using up one iteration.
                if (responseCode >= 400) {
                    if (length <= 0) {
                        throw new IOException(StringCipher.decode("", "") + responseCode);
                    }
                    file.delete();
                    i++;
                    length = 0;
                    continue;
                }
                // A resume counts only when the server answers 206. A 200 means the range was
                // ignored, so the file is rewritten from the start.
                boolean z2 = length > 0 && responseCode == 206;
                if (length > 0 && !z2) {
                    length = 0;
                }
                long contentLengthHeader = getContentLengthHeader(openConnection);
                // A 206 response reports only the remaining bytes, so the offset is added to get
                // the full size: 4000 on disk plus 6000 sent gives 10000.
                if (z2 && contentLengthHeader > 0) {
                    contentLengthHeader += length;
                }
                inputStream = openConnection.getInputStream();
                // The second argument selects append mode only for a real partial response;
                // otherwise the existing file is truncated.
                fileOutputStream = new FileOutputStream(file, z2);
                byte[] bArr = new byte[65536];
                if (!z2) {
                    length = 0;
                }
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    // Cancellation is checked before every write, so a detached task stops within
                    // one 64 KiB buffer.
                    if (progressTracker != null && progressTracker.owner.task.isDetached()) {
                        throw new IOException(StringCipher.decode("", ""));
                    }
                    fileOutputStream.write(bArr, 0, read);
                    length += (long) read;
                    if (progressTracker != null) {
                        // Progress receives the total bytes in the file, including resumed bytes,
                        // and the expected total, which is -1 or less when unknown.
                        progressTracker.updateProgress(length, contentLengthHeader);
                    }
                }
                fileOutputStream.flush();
                try {
                    // Forces the data to storage; a failing sync is ignored because the bytes are
                    // already written.
                    fileOutputStream.getFD().sync();
                } catch (Exception r4) {
                }
                // A body shorter than the announced size is an error unless the decoded header is
                // present. The message reports received and expected counts, so a later call with
                // z = true can resume from what was kept.
                if (contentLengthHeader > 0 && length < contentLengthHeader && openConnection.getHeaderField(StringCipher.decode("", "")) == null) {
                    throw new IOException(StringCipher.decode("", "") + length + StringCipher.decode("", "") + contentLengthHeader);
                }
                return;
            } finally {
                closeQuietly(fileOutputStream);
                closeQuietly(inputStream);
                disconnectQuietly(openConnection);
            }
        }
        throw new IOException(StringCipher.decode("", ""));
    }

    public static void trimStackTrace(RuntimeException runtimeException, String str) {
        StackTraceElement[] stackTrace = runtimeException.getStackTrace();
        int length = stackTrace.length;
        int i = -1;
        int i2 = 0;
        // Finds the last frame belonging to the named class; every frame up to and including it is
        // dropped.
        while (i2 < length) {
            if (str.equals(stackTrace[i2].getClassName())) {
                i = i2;
            }
            i2++;
        }
        // With frames [A, A, B] and class A the last match is index 1, so only [B] remains; with
        // no match, i stays -1 and the whole trace is kept.
        runtimeException.setStackTrace(Arrays.copyOfRange(stackTrace, i + 1, length));
    }

    public static String normalizeUrl(String str) {
        // No base URL is passed, so resolveUrl's relative-resolution branch never runs here.
        return resolveUrl(str, null);
    }

    public static boolean embedMetadata(File file, DownloadRecord rec, byte[] coverArt) {
        // Fewer than 16 bytes cannot hold the headers this method checks, so small or missing
        // files are rejected at once.
        if (rec == null || !file.exists() || file.length() < 16) return false;
        File backup = null;
        try {
            // The whole file is held in memory, because box offsets are edited in place and the
            // file is rebuilt in one piece.
            byte[] data = readFileBytes(file);
            // The file must contain a box of the first decoded type, and must not already have the
            // second decoded box at top level, so metadata is never added twice.
            if (!hasBoxOfType(StringCipher.decode("", ""), data)) return false;
            if (findBox(StringCipher.decode("", ""), data) != null) return false;
            // findBox only walks top-level boxes, so this is the first top-level box of the
            // decoded type.
            BoxInfo moov = findBox(StringCipher.decode("", ""), data);
            if (moov == null) return false;
            // Fewer than 8 bytes cannot even form one box header, so such a payload is treated as
            // a failure.
            byte[] metaPayload = buildMetadataPayload(rec, coverArt);
            if (metaPayload == null || metaPayload.length < 8) return false;
            // Offsets at or beyond this end point into data that follows the box and moves when
            // the box grows.
            int moovEnd = moov.offset + moov.size;
            byte[] newMoov = replaceBoxPayload(data, moov, metaPayload);
            // For a box at offset 32 of size 1000 that gains 300 bytes, moovEnd is 1032 and delta
            // is 300.
            int delta = newMoov.length - moov.size;
            // The walk starts after the rewritten 8-byte header. With the numbers above, a chunk
            // offset of 1500 becomes 1800, while an offset of 20 in front of the box stays.
            shiftChunkOffsets(newMoov, 8, newMoov.length, moovEnd, delta);
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length + delta);
            // The file is rebuilt as the bytes before the box, the grown box and the bytes after
            // it, so only positions behind the box shift.
            out.write(data, 0, moov.offset);
            out.write(newMoov);
            out.write(data, moov.offset + moov.size, data.length - (moov.offset + moov.size));
            byte[] result = out.toByteArray();
            // The rebuilt bytes are checked again before anything is written, so a malformed
            // result never touches the file.
            if (!hasBoxOfType(StringCipher.decode("", ""), result)) return false;
            if (findBox(StringCipher.decode("", ""), result) == null) return false;
            // A full backup is taken before writing and is used to restore the file on failure.
            backup = new File(file.getAbsolutePath() + StringCipher.decode("", ""));
            copyFile(file, backup);
            File tmp = new File(file.getAbsolutePath() + StringCipher.decode("", ""));
            FileOutputStream fos = new FileOutputStream(tmp);
            fos.write(result);
            fos.flush();
            fos.close();
            // Renaming over the original is tried first; if the rename fails, the bytes are
            // written directly into the file and the temporary copy is removed.
            if (!tmp.renameTo(file)) {
                FileOutputStream direct = new FileOutputStream(file);
                direct.write(result);
                direct.close();
                tmp.delete();
            }
            // verify
            FileInputStream check = new FileInputStream(file);
            byte[] verify = new byte[16];
            int vread = check.read(verify);
            check.close();
            // A short read gives a shorter slice; if read returned -1, Math.max turns it into an
            // empty array.
            byte[] vslice = vread == 16 ? verify : Arrays.copyOf(verify, Math.max(0, vread));
            // The backup is restored only when both the type check fails and the file is still
            // shorter than 16 bytes.
            if (!hasBoxOfType(StringCipher.decode("", ""), vslice) && file.length() < 16) {
                if (backup.exists()) copyFile(backup, file);
                if (backup.exists()) backup.delete();
                return false;
            }
            if (backup.exists()) backup.delete();
            return true;
        } catch (Exception e) {
            // Any exception after the backup exists restores the original content, and failures
            // during the restore are ignored.
            if (backup != null) {
                try {
                    if (backup.exists()) copyFile(backup, file);
                } catch (Exception ignored) {}
            }
            if (backup != null && backup.exists()) backup.delete();
            return false;
        } catch (Error e) {
            if (backup != null && backup.exists()) backup.delete();
            throw e;
        }
    }

    public static void checkNotNullWithCaller(String errMsg, Object obj) {
        if (obj == null) {
            // Takes the frame four levels down the current thread's stack, so the class and method
            // named depend on how deep the call chain and the runtime's own frames are.
            java.lang.StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
            NullPointerException npe = new NullPointerException(
                    "" + caller.getClassName() + "" + caller.getMethodName() + "" + errMsg
            );
            // Frames from this class are removed, so the exception appears to be thrown by the
            // caller.
            trimStackTrace(npe, HttpClient2.class.getName());
            throw npe;
        }
    }

    public static void checkArgument(boolean z, String str, long j) {
        if (!z) {
            throw new IllegalArgumentException(TextUtil.format(str, Long.valueOf(j)));
        }
    }

    /** Reads four bytes at {@code i} as an unsigned big-endian value. */
    public static long readUnsignedInt64(byte[] bArr, int i) {
        // The bytes are masked with 0xffL before shifting, so the value stays between 0 and
        // 4294967295. The bytes 00 00 01 00 give 256. Four bytes must exist from i.
        long l = (bArr[i] & 0xffL) << 24 | (bArr[i + 1] & 0xffL) << 16 | (bArr[i + 2] & 0xffL) << 8;
        return bArr[i + 3] & 0xffL | l;
    }

    /** Moves chunk offsets that point behind {@code moovEnd} by {@code delta} within the given box range. */
    public static void shiftChunkOffsets(byte[] data, int start, int end, int moovEnd, int delta) {
        int pos = start;
        while (pos + 8 <= end) {
            // A size field of 0 means the box runs to the end of the whole array, not to the end
            // of the range being walked.
            int boxSize = (int) readUnsignedInt64(data, pos);
            if (boxSize == 0) boxSize = data.length - pos;
            // A size under 8 cannot be a box; this covers a 64-bit size marker of 1 as well and
            // ends the walk at this level.
            if (boxSize < 8) return;
            // A box that runs past the range ends the walk, leaving later offsets unchanged.
            if (pos + boxSize > end) break;

            String type = readFourCC(data, pos);

            // 32-bit offset table: the entry count follows the 8-byte header and 4 bytes of
            // version and flags, and the entries start at pos + 16. The loop also stops at the box
            // end, whatever the count says.
            if (StringCipher.decode("", "").equals(type)) {
                if (boxSize >= 16) {
                    int count = (int) readUnsignedInt64(data, pos + 12);
                    int offPos = pos + 16;
                    for (int i = 0; i < count && offPos + 4 <= pos + boxSize; i++) {
                        long off = readUnsignedInt64(data, offPos);
                        if (off >= moovEnd) {
                            long newVal = off + delta;
                            // A shifted offset that would no longer fit in 32 bits is clamped to
                            // 0xFFFFFFFF rather than wrapping around.
                            if (newVal > 0xFFFFFFFFL) newVal = 0xFFFFFFFFL;
                            putIntBe(data, offPos, (int) newVal);
                        }
                        offPos += 4;
                    }
                }
            } else if (StringCipher.decode("", "").equals(type)) {
                if (boxSize >= 16) {
                    int count = (int) readUnsignedInt64(data, pos + 12);
                    int offPos = pos + 16;
                    for (int i = 0; i < count && offPos + 8 <= pos + boxSize; i++) {
                        // 64-bit offset table: each entry is built from two unsigned 32-bit words,
                        // high word first, and written back the same way.
                        long off = (readUnsignedInt64(data, offPos) << 32) | readUnsignedInt64(data, offPos + 4);
                        if (off >= moovEnd) {
                            long newVal = off + delta;
                            putIntBe(data, offPos, (int) (newVal >>> 32));
                            putIntBe(data, offPos + 4, (int) newVal);
                        }
                        offPos += 8;
                    }
                }
            } else if (StringCipher.decode("", "").equals(type)
                    || StringCipher.decode("", "").equals(type)
                    || StringCipher.decode("", "").equals(type)) {
                // skip
            } else {
                // Any other box is treated as a container and its payload is walked recursively;
                // that inner walk ends when a size is under 8 or runs past the box.
                shiftChunkOffsets(data, pos + 8, pos + boxSize, moovEnd, delta);
            }
            pos += boxSize;
        }
    }

    public static void copyFile(File src, File dst) throws IOException {
        FileInputStream fis = new FileInputStream(src);
        FileOutputStream fos = new FileOutputStream(dst);
        // Copies in 64 KiB blocks; the destination is created or truncated by the FileOutputStream
        // constructor.
        byte[] buf = new byte[65536];
        int len;
        while ((len = fis.read(buf)) > 0) fos.write(buf, 0, len);
        fis.close();
        fos.close();
    }

    public static void processPacket(long j, ParsableByteArray parsableByteArray, TrackDecoder[] encryptionInfoArr) {
        int ccFlags = parsableByteArray.readUnsignedByte();
        // Bit 64 of the flags byte marks the data as present. The low five bits give the number of
        // 3-byte constructs, so a flags byte of 0x43 means 3 × 3 = 9 bytes.
        if ((ccFlags & 64) != 0) {
            parsableByteArray.skipBytes(1);
            // One byte is skipped first, and the data starts at the position saved here.
            int i = (ccFlags & 31) * 3;
            int i2 = parsableByteArray.position;
            for (TrackDecoder encryptionInfo : encryptionInfoArr) {
                // Each output rewinds to the same start, so every track receives an identical copy
                // of the bytes.
                parsableByteArray.setPosition(i2);
                encryptionInfo.sampleData(parsableByteArray, i, 0);
                // The timestamp must be a real time and not the Long.MIN_VALUE + 1 sentinel before
                // sample metadata is written.
                MediaHelpers.checkState(j != -9223372036854775807L);
                encryptionInfo.sampleMetadata(j, 1, i, 0, null);
            }
        }
    }

    public static void parseStreamPackets(long j, ParsableByteArray parsableByteArray, TrackDecoder[] encryptionInfoArr) {
        // The loop needs more than one byte left, so a single trailing byte is never read as the
        // start of a message.
        while (parsableByteArray.bytesLeft() > 1) {
            int payloadType = 0;
            int value;
            // Payload type and size are both coded as runs of bytes summed while the byte is 255;
            // FF 05 gives 255 + 5 = 260. Running out of bytes gives -1.
            do {
                if (parsableByteArray.bytesLeft() == 0) {
                    payloadType = -1;
                    break;
                }
                value = parsableByteArray.readUnsignedByte();
                payloadType += value;
            } while (value == 255);
            int payloadSize = 0;
            do {
                if (parsableByteArray.bytesLeft() == 0) {
                    payloadSize = -1;
                    break;
                }
                value = parsableByteArray.readUnsignedByte();
                payloadSize += value;
            } while (value == 255);
            // The end of this payload is computed before any fields are read, so the position can
            // jump there whatever processPacket consumed.
            int i4 = parsableByteArray.position + payloadSize;
            // A missing or oversized payload size makes the rest of the buffer unreliable, so a
            // warning is logged and the position jumps to the limit, which ends the loop.
            if (payloadSize != -1 && payloadSize <= parsableByteArray.bytesLeft()) {
                // Only type 4 payloads of at least 8 bytes are inspected; every other payload is
                // skipped whole.
                if (payloadType == 4 && payloadSize >= 8) {
                    int countryCode = parsableByteArray.readUnsignedByte();
                    int providerCode = parsableByteArray.readUnsignedShort();
                    // The 4-byte user identifier exists only for provider code 49, while provider
                    // 47 instead has one extra byte skipped after the type code.
                    int userIdentifier = providerCode == 49 ? parsableByteArray.readInt() : 0;
                    int userDataTypeCode = parsableByteArray.readUnsignedByte();
                    if (providerCode == 47) parsableByteArray.skipBytes(1);
                    // Passing needs country code 181, provider 49 or 47 and data type code 3;
                    // provider 49 must also carry the identifier 1195456820.
                    boolean z = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
                    if (providerCode == 49) {
                        z = (userIdentifier == 1195456820) & z;
                    }
                    if (z) {
                        processPacket(j, parsableByteArray, encryptionInfoArr);
                    }
                }
            } else {
                TextUtil.logWarning("", "");
                i4 = parsableByteArray.limit;
            }
            // Moves to the payload end computed above, or to the limit after a bad size.
            parsableByteArray.setPosition(i4);
        }
    }

    public static int toIntChecked(long j) {
        int i = (int) j;
        // The long must survive the round trip through int; 2147483648 becomes -2147483648 and so
        // throws IllegalArgumentException.
        checkArgument(((long) i) == j, "", j);
        return i;
    }

    public static float pullEdge(EdgeEffect edgeEffect, float f, float f2) {
        int i = Build.VERSION.SDK_INT;
        // From API 31 the helper returns how much of the pull the effect consumed.
        if (i >= 31) return EdgeEffectCompat.onPull(edgeEffect, f, f2);
        // Older platforms have no stretch effect to report, so the full requested amount is
        // returned as consumed.
        EdgeEffectHelper.pull(edgeEffect, f, f2);
        return f;
    }

    public static void throwIfNull(Object o) {
        if (o == null) {
            NullPointerException e = new NullPointerException();
            // Frames from this class are trimmed so the NullPointerException points at the caller.
            trimStackTrace(e, HttpClient2.class.getName());
            throw e;
        }
    }

    public static String resolveUrl(String s, String base) {
        // Null and blank input both become "" rather than an exception.
        if (s == null) {
            return "";
        }
        String cleaned = cleanUrl(s);
        if (cleaned.length() == 0) {
            return "";
        }
        // Input with the first decoded prefix is rebuilt before the other checks run.
        if (cleaned.startsWith(StringCipher.decode("", ""))) {
            cleaned = TextBuilder.appendAndBuild("", "", new StringBuilder(), cleaned);
        }
        // A URL embedded in the text is used only when the text itself is not a usable absolute
        // URL.
        String embedded = extractEmbeddedUrl(cleaned);
        if (embedded.length() > 0 && isInvalidUrl(cleaned)) {
            if (base != null && base.toLowerCase(Locale.US).contains(StringCipher.decode("", ""))) {
                return TextBuilder.appendAndBuild("", "", new StringBuilder(), embedded);
            }
            return TextBuilder.appendAndBuild("", "", new StringBuilder(), embedded);
        }
        // Input without either decoded prefix is returned as cleaned. Only when it has the other
        // decoded prefix and a base with the matching prefix is given does java.net.URL resolve it
        // against the base; resolution errors keep the cleaned text.
        if (!cleaned.startsWith(StringCipher.decode("", ""))
                && !cleaned.startsWith(StringCipher.decode("", ""))) {
            if (cleaned.startsWith(StringCipher.decode("", "")) && base != null
                    && base.startsWith(StringCipher.decode("", ""))) {
                try {
                    cleaned = new URL(new URL(base), cleaned).toString();
                } catch (Exception e) {}
            }
            return cleaned;
        }
        // With a prefix, 6 characters are dropped for the first prefix and 5 for the second, and
        // the remainder is rebuilt through TextBuilder.
        String rest = cleaned.substring(cleaned.startsWith(StringCipher.decode("", "")) ? 6 : 5);
        return TextBuilder.appendAndBuild("", "", new StringBuilder(), rest);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Failures while closing are ignored, so cleanup never replaces the exception that
                // is already being thrown.
                closeable.close();
            } catch (Exception e) {}
        }
    }

    public static String friendlyErrorMessage(String s) {
        if (s == null || s.length() == 0) {
            return StringCipher.decode("", "");
        }
        // Lower-cased with Locale.US so the substring checks do not depend on the device locale.
        String lower = s.toLowerCase(Locale.US);
        // Checks run in a fixed order, and the first matching group decides the fixed message, so
        // a text matching several groups gets the earliest one.
        if (lower.contains(StringCipher.decode("", "")) || lower.contains(StringCipher.decode("", ""))) {
            return StringCipher.decode("", "");
        }
        if (lower.contains(StringCipher.decode("", ""))) {
            return StringCipher.decode("", "");
        }
        if (lower.contains(StringCipher.decode("", "")) || lower.contains(StringCipher.decode("", ""))) {
            return StringCipher.decode("", "");
        }
        if (lower.contains(StringCipher.decode("", "")) || lower.contains(StringCipher.decode("", ""))) {
            return StringCipher.decode("", "");
        }
        if (lower.contains(StringCipher.decode("", "")) || lower.contains(StringCipher.decode("", ""))) {
            return StringCipher.decode("", "");
        }
        if (lower.contains(StringCipher.decode("", ""))) {
            return StringCipher.decode("", "");
        }
        if (lower.contains(StringCipher.decode("", "")) || lower.contains(StringCipher.decode("", ""))) {
            return StringCipher.decode("", "");
        }
        // Unmatched messages over 160 characters are cut to 157 and get a decoded suffix; a
        // 200-character message becomes its first 157 characters plus that suffix.
        return s.length() > 160 ? s.substring(0, 157) + StringCipher.decode("", "") : s;
    }

    public static void writeShortLe(byte[] bs, int i, short s) {
        // Little-endian: the low byte comes first, so 0x1234 is stored as 34 12.
        bs[i] = (byte) (s & 0xff);
        bs[i + 1] = (byte) (s >> 8 & 0xff);
    }

    /** Performs a GET over a raw TLS socket, following up to five redirects. */
    public static PooledHolder fetchViaSocket(String url, HashMap headers, int timeout) throws IOException {
        int redirects = 0;
        while (redirects < 5) {
            URL parsed = new URL(url);
            // URLs with any other protocol go to fetchResponse, which follows its own redirects up
            // to eight times.
            if (!StringCipher.decode("", "").equalsIgnoreCase(parsed.getProtocol())) {
                return fetchResponse(url, headers, timeout);
            }
            String host = parsed.getHost();
            int port;
            if (parsed.getPort() > 0) {
                port = parsed.getPort();
            } else {
                port = 443;
            }
            // The Host header carries the port only when it is explicit and not 443, so host:8443
            // keeps its port and host:443 does not.
            String hostHeader = parsed.getPort() > 0 && parsed.getPort() != 443
                    ? TextBuilder.builderOf(host).append(StringCipher.decode("", "")).append(parsed.getPort()).toString()
                    : host;
            String file = parsed.getFile();
            // An empty path is replaced by a decoded default.
            if (file == null || file.length() == 0) {
                file = StringCipher.decode("", "");
            }
            Socket socket = new Socket();
            SSLSocket sslSocket = null;
            PooledHolder response = null;
            String location = null;
            try {
                // One timeout value covers both the TCP connect and every later read.
                socket.connect(new InetSocketAddress(host, port), timeout);
                socket.setSoTimeout(timeout);
                // TLS is layered over the already connected socket, and autoClose = true makes
                // closing sslSocket also close the plain socket.
                sslSocket = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault())
                        .createSocket(socket, host, port, true);
                sslSocket.startHandshake();
                // SSLSocket checks the certificate chain but not the host name, so the default
                // HTTPS host name verifier is applied to the session before any request bytes are
                // sent.
                if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSocket.getSession())) {
                    throw new IOException(StringCipher.decode("", ""));
                }
                // Request line and headers are written by hand and end with CRLF; the empty line
                // appended after the caller's headers ends the header block.
                StringBuilder builder = new StringBuilder();
                builder.append(StringCipher.decode("", ""));
                builder.append(file);
                builder.append(StringCipher.decode("", ""));
                builder.append(StringCipher.decode("", ""));
                builder.append(hostHeader);
                builder.append("\r\n");
                builder.append(StringCipher.decode("", ""));
                builder.append(StringCipher.decode("", ""));
                builder.append("\r\n");
                builder.append(StringCipher.decode("", ""));
                builder.append(StringCipher.decode("", ""));
                // Caller headers are added after the fixed ones with a decoded separator between
                // name and value; their values are not checked for line breaks.
                if (headers != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                        builder.append((String) entry.getKey());
                        builder.append(StringCipher.decode("", ""));
                        builder.append((String) entry.getValue());
                        builder.append("\r\n");
                    }
                }
                builder.append("\r\n");
                OutputStream outputStream = sslSocket.getOutputStream();
                outputStream.write(builder.toString().getBytes(StringCipher.decode("", "")));
                outputStream.flush();
                InputStream inputStream = sslSocket.getInputStream();
                ByteArrayOutputStream received = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Reads until end of stream. A read that would push the total past 50331648 bytes
                // (48 MiB) stops silently and keeps what was already received.
                while (true) {
                    try {
                        int read = inputStream.read(buffer);
                        if (read == -1 || received.size() + read > 50331648) {
                            break;
                        }
                        received.write(buffer, 0, read);
                    } catch (IOException e) {
                        // A read error after data has arrived is treated as the end of the
                        // response, so a timeout on a connection that stays open still returns the
                        // bytes received.
                        if (received.size() == 0) {
                            throw e;
                        }
                        break;
                    }
                }
                byte[] raw = received.toByteArray();
                int headerEnd = -1;
                // The first CRLF CRLF pair separates headers from body; without it the response is
                // rejected.
                for (int i = 0; i + 3 < raw.length; i++) {
                    if (raw[i] == 13 && raw[i + 1] == 10 && raw[i + 2] == 13 && raw[i + 3] == 10) {
                        headerEnd = i;
                        break;
                    }
                }
                if (headerEnd < 0) {
                    throw new IOException(StringCipher.decode("", ""));
                }
                String head = new String(raw, 0, headerEnd, StringCipher.decode("", ""));
                // Everything after the blank line is the body, and it may still be chunk-encoded.
                int bodyLength = raw.length - headerEnd - 4;
                byte[] body = new byte[bodyLength];
                System.arraycopy(raw, headerEnd + 4, body, 0, bodyLength);
                // The status is the text after the first space up to the next space or CR:
                // "HTTP/1.1 302 Found" gives 302. Unparsable text leaves 0.
                int statusCode = 0;
                int space = head.indexOf(' ');
                if (space >= 0) {
                    space++;
                    int end = head.indexOf(' ', space);
                    if (end < 0) {
                        end = head.indexOf('\r', space);
                    }
                    if (end >= 0) {
                        try {
                            statusCode = Integer.parseInt(head.substring(space, end).trim());
                        } catch (Exception e) {
                            statusCode = 0;
                        }
                    }
                }
                // A redirect with the decoded header sets the next URL, and headers are filtered
                // on a host change. A redirect without the header falls through and is returned as
                // a normal response.
                if (isRedirect(statusCode)) {
                    String locationHeader = getHeaderValue(head, StringCipher.decode("", ""));
                    if (locationHeader != null) {
                        location = resolveRelativeUrl(url, locationHeader);
                        if (!getHost2(location).equals(getHost2(url))) {
                            headers = filterHeaders(headers, isSameHost(getHost2(location), getHost2(url)));
                        }
                    }
                }
                if (location == null) {
                    // A chunked transfer encoding is undone before the body is turned into text;
                    // other bodies are used as received.
                    String transferEncoding = getHeaderValue(head, StringCipher.decode("", ""));
                    byte[] content = transferEncoding != null && transferEncoding.toLowerCase(Locale.US)
                            .contains(StringCipher.decode("", "")) ? decodeChunked(body) : body;
                    response = new PooledHolder(7, (byte) 0);
                    response.size = statusCode;
                    response.storage = new String(content, StringCipher.decode("", ""));
                }
            } catch (Throwable e) {
                try {
                    if (sslSocket != null) {
                        sslSocket.close();
                    } else {
                        socket.close();
                    }
                } catch (IOException e1) {}
                throw e;
            }
            // sslSocket is always set when this point is reached, because any failure before it
            // was created has already been rethrown.
            try {
                sslSocket.close();
            } catch (IOException e) {}
            if (response != null) {
                return response;
            }
            // Only redirects reach this point; after five of them a holder with size 0 is
            // returned.
            redirects++;
            url = location;
        }
        PooledHolder response = new PooledHolder(7, (byte) 0);
        response.size = 0;
        return response;
    }

    public static boolean isSameHost(String s, String s1) {
        String domain = registrableDomain(s);
        String otherDomain = registrableDomain(s1);
        return domain.length() > 0 && domain.equals(otherDomain);
    }

    public static int findTrackWithMimePrefix(MediaExtractor extractor) {
        // Returns the first track whose MIME type starts with the decoded prefix; tracks with no
        // MIME value are skipped.
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(StringCipher.decode("", ""));
            if (mime != null && mime.startsWith(StringCipher.decode("", ""))) {
                return i;
            }
        }
        return -1;
    }

    public static long fetchContentLength(String s, HashMap map, int i) {
        // Up to six requests; any exception, a missing redirect header or an error status all give
        // -1 instead of an exception.
        int redirects = 0;
        while (redirects < 6) {
            HttpURLConnection connection = null;
            String next;
            try {
                try {
                    connection = openConnection(s, map, i);
                    // The request method is set before the response code is read, because reading
                    // the code sends the request.
                    connection.setRequestMethod(StringCipher.decode("", ""));
                    int responseCode = connection.getResponseCode();
                    if (!isRedirect(responseCode)) {
                        if (responseCode >= 400) {
                            return -1L;
                        }
                        // getContentLengthHeader itself returns -1 when the header is absent or
                        // not a number.
                        return getContentLengthHeader(connection);
                    }
                    String headerField = connection.getHeaderField(StringCipher.decode("", ""));
                    if (headerField == null) {
                        return -1L;
                    }
                    next = resolveRelativeUrl(s, headerField);
                    if (!getHost2(next).equals(getHost2(s))) {
                        map = filterHeaders(map, isSameHost(getHost2(next), getHost2(s)));
                    }
                } finally {
                    disconnectQuietly(connection);
                }
            } catch (Exception e) {
                break;
            }
            redirects++;
            s = next;
        }
        return -1L;
    }

    public static String resolveRedirects(String s) throws IOException {
        // Follows at most eight hops with no extra headers and a 20-second timeout, and returns
        // the last URL reached; connection failures are thrown to the caller.
        int redirects = 0;
        while (redirects < 8) {
            HttpURLConnection connection = null;
            try {
                connection = openConnection(s, null, 20000);
                if (!isRedirect(connection.getResponseCode())) {
                    return s;
                }
                String headerField = connection.getHeaderField(StringCipher.decode("", ""));
                // A redirect without the decoded header stops the chain, and the current URL is
                // returned as final.
                if (headerField == null) {
                    return s;
                }
                s = resolveRelativeUrl(s, headerField);
            } finally {
                disconnectQuietly(connection);
            }
            redirects++;
        }
        return s;
    }

    public static void putIfNotBlank(ContentValues values, String s, String s1) {
        // Blank and null values leave the key unset, so an existing value in values is not
        // overwritten with empty text.
        if (s1 != null && s1.trim().length() > 0) {
            values.put(s, s1.trim());
        }
    }

    public static float getEdgeDistance(EdgeEffect effect) {
        // Before API 31 edge effects have no measurable stretch distance, so 0 is reported.
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectCompat.getDistance(effect);
        }
        return 0.0F;
    }

    public static int readSamplingFrequency(ParsableBitArray reader) throws BitstreamException {
        // A 4-bit index into the rate table; 15 means the rate follows explicitly as 24 bits.
        int index = reader.readBits(4);
        int sampleRate;
        // The 24-bit form is read only after checking that enough bits remain, so a truncated
        // stream gives a malformed-stream exception instead of a read past the end.
        if (index == 15) {
            if (reader.bitsLeft() < 24) {
                throw BitstreamException.createForMalformed(null, "");
            }
            sampleRate = reader.readBits(24);
        } else {
            // Indices 13 and 14 have no rate assigned and are rejected.
            if (index >= 13) {
                throw BitstreamException.createForMalformed(null, "");
            }
            sampleRate = aacSampleRateTable[index];
        }
        return sampleRate;
    }

    public static byte[] fetchBytes(String s, Map map, int i) throws IOException {
        // Follows up to eight hops. Failures such as an error status, a missing redirect header or
        // too many redirects return an empty array rather than throwing, so callers test the
        // length.
        int redirects = 0;
        while (redirects < 8) {
            InputStream stream = null;
            HttpURLConnection connection = null;
            String next;
            try {
                connection = openConnection(s, map, i);
                int responseCode = connection.getResponseCode();
                if (isRedirect(responseCode)) {
                    String headerField = connection.getHeaderField(StringCipher.decode("", ""));
                    if (headerField == null) {
                        return new byte[0];
                    }
                    next = resolveRelativeUrl(s, headerField);
                    if (!getHost2(next).equals(getHost2(s))) {
                        map = filterHeaders(map, isSameHost(getHost2(next), getHost2(s)));
                    }
                } else {
                    if (responseCode >= 400) {
                        return new byte[0];
                    }
                    stream = connection.getInputStream();
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    long total = 0L;
                    while (true) {
                        int read = stream.read(buffer);
                        if (read == -1) {
                            return output.toByteArray();
                        }
                        total += (long) read;
                        // The total is checked before writing, so at most 50331648 bytes (48 MiB)
                        // are buffered before the IOException.
                        if (total > 50331648L) {
                            throw new IOException(StringCipher.decode("", ""));
                        }
                        output.write(buffer, 0, read);
                    }
                }
            } finally {
                closeQuietly(stream);
                disconnectQuietly(connection);
            }
            redirects++;
            s = next;
        }
        return new byte[0];
    }

    public static void writeIntLe(byte[] bs, int i, int i1) {
        // Little-endian: 0x01020304 is stored as 04 03 02 01.
        bs[i] = (byte) (i1 & 0xff);
        bs[i + 1] = (byte) (i1 >> 8 & 0xff);
        bs[i + 2] = (byte) (i1 >> 16 & 0xff);
        bs[i + 3] = (byte) (i1 >> 24 & 0xff);
    }

    public static String extractMainUrl(JSONObject object) {
        // The top-level field is tried first, then the same field inside the nested object, and a
        // decoded replacement is applied to whichever value is found.
        String s = object.optString(StringCipher.decode("", ""), "");
        if (s.length() == 0) {
            JSONObject nested = object.optJSONObject(StringCipher.decode("", ""));
            if (nested != null) {
                s = nested.optString(StringCipher.decode("", ""), "");
            }
        }
        return s.replace(StringCipher.decode("", ""), StringCipher.decode("", ""));
    }

    public static void writeIntBeToStream(ByteArrayOutputStream stream, int i) {
        // Big-endian: the highest byte is written first, as box sizes require.
        stream.write(i >>> 24 & 0xff);
        stream.write(i >>> 16 & 0xff);
        stream.write(i >>> 8 & 0xff);
        stream.write(i & 0xff);
    }

    public static String errorMessageOf(Exception e) {
        String message = e.getMessage();
        // Exceptions without a message are reported by their simple class name, such as
        // SocketTimeoutException.
        return message == null || message.length() == 0 ? e.getClass().getSimpleName() : message;
    }

    /** Writes a 44-byte 16-bit PCM WAV header at the start of the file. */
    public static void writeWavHeader(RandomAccessFile file, long dataLength, int channels, int sampleRate) throws IOException {
        // 16-bit samples take 2 bytes per channel, so a stereo frame is 4 bytes.
        int blockAlign = channels * 2;
        byte[] bs = new byte[44];
        writeAscii(bs, 0, StringCipher.decode("", ""));
        // The RIFF size excludes the first 8 bytes of the 44-byte header, which leaves 36 +
        // dataLength.
        writeIntLe(bs, 4, (int) (36L + dataLength));
        writeAscii(bs, 8, StringCipher.decode("", ""));
        writeAscii(bs, 12, StringCipher.decode("", ""));
        // The format chunk is 16 bytes long, and format code 1 marks uncompressed PCM.
        writeIntLe(bs, 16, 16);
        writeShortLe(bs, 20, (short) 1);
        writeShortLe(bs, 22, (short) channels);
        writeIntLe(bs, 24, sampleRate);
        // Byte rate is the sample rate times the frame size: 44100 × 4 = 176400 for 16-bit stereo.
        writeIntLe(bs, 28, sampleRate * blockAlign);
        writeShortLe(bs, 32, (short) blockAlign);
        writeShortLe(bs, 34, (short) 16);
        writeAscii(bs, 36, StringCipher.decode("", ""));
        writeIntLe(bs, 40, (int) dataLength);
        // Seeks to 0 so the header can be written before the data or rewritten after it; the file
        // pointer is left at byte 44.
        file.seek(0L);
        file.write(bs);
    }

    public static MediaInfo filterStreams(MediaInfo info, int mode) {
        // Mode 0 or a null info returns the input object itself.
        if (info != null && mode != 0) {
            MediaInfo filtered = new MediaInfo();
            filtered.title = info.title;
            filtered.author = info.author;
            filtered.mainUrl = info.mainUrl;
            filtered.sourceId = info.sourceId;
            filtered.secondaryCount = info.secondaryCount;
            filtered.primaryCount = info.primaryCount;
            filtered.details = info.details;
            filtered.durationSeconds = info.durationSeconds;
            filtered.origin = info.origin;
            filtered.label = info.label;
            filtered.state = info.state;
            ArrayList streams = info.streams;
            for (int i = 0; i < streams.size(); i++) {
                StreamEntry entry = (StreamEntry) streams.get(i);
                // Modes map to stream types 1 → 2, 2 → 0 and 3 → 1; any other mode matches no
                // stream.
                if (mode == 1 && entry.type == 2) {
                    filtered.streams.add(entry);
                } else if (mode == 2 && entry.type == 0) {
                    filtered.streams.add(entry);
                } else if (mode == 3 && entry.type == 1) {
                    filtered.streams.add(entry);
                }
            }
            // When nothing matches, the unfiltered original is returned, so a filter never
            // produces an empty stream list.
            if (filtered.streams.isEmpty()) {
                return info;
            }
            return filtered;
        }
        return info;
    }

    /** Keeps the links of the kind the mode asks for (1 audio, 2 video, 3 other); all when none match. */
    public static MediaInfo3 filterTracks(MediaInfo3 info, int mode) {
        if (info == null || mode == 0) {
            return info;
        }
        // Mode 1 selects type 2, mode 2 selects type 0, and every other non-zero mode selects type
        // 1, so mode 5 behaves like mode 3.
        int type = mode == 1 ? 2 : mode == 2 ? 0 : 1;
        MediaInfo3 filtered = new MediaInfo3();
        for (MediaItem item : info.tags) {
            if (item.type == type) {
                filtered.tags.add(item);
            }
        }
        // Metadata is copied only when at least one link matched; otherwise the original object is
        // returned.
        if (filtered.tags.isEmpty()) {
            return info;
        }
        filtered.url = info.url;
        filtered.sourceType = info.sourceType;
        filtered.title = info.title;
        filtered.artist = info.artist;
        filtered.album = info.album;
        filtered.genre = info.genre;
        filtered.createdAt = info.createdAt;
        filtered.modifiedAt = info.modifiedAt;
        filtered.lastPlayedAt = info.lastPlayedAt;
        filtered.rating = info.rating;
        filtered.durationMs = info.durationMs;
        filtered.coverUrl = info.coverUrl;
        filtered.filePath = info.filePath;
        filtered.mimeType = info.mimeType;
        filtered.lyrics = info.lyrics;
        return filtered;
    }

    public static int importFromDocumentTree(Context context) {
        SettingsStore settings = new SettingsStore(context);
        // Only mode 1 with a saved tree URI scans a document tree; anything else adds nothing.
        if (settings.getMode() != 1) {
            return 0;
        }
        String treeUri = settings.prefs.getString(SettingsStore.keyTreeUri, "");
        if (treeUri == null || treeUri.length() == 0) {
            return 0;
        }
        HistoryStore2 database = new HistoryStore2(context);
        Cursor cursor = null;
        int added = 0;
        try {
            Uri uri = Uri.parse(treeUri);
            // Lists the direct children of the tree's root document only; subfolders are not
            // entered.
            Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri,
                    DocumentsContract.getTreeDocumentId(uri));
            cursor = context.getContentResolver().query(childrenUri,
                    new String[]{StringCipher.decode("", ""),
                            StringCipher.decode("", ""),
                            StringCipher.decode("", "")}, null, null, null);
            if (cursor == null) {
                return 0;
            }
            int scanned = 0;
            // At most 2000 rows are examined; rows that are skipped still count toward that limit.
            while (cursor.moveToNext() && scanned < 2000) {
                scanned++;
                String documentId = cursor.getString(0);
                String name = cursor.getString(1);
                String mimeType = cursor.getString(2);
                // A row needs an id and a name, and its MIME type must differ from the decoded
                // excluded value. It must then have an audio file name or a MIME type with the
                // decoded prefix.
                if (documentId != null && name != null && (mimeType == null
                        || !StringCipher.decode("", "").equals(mimeType)) && (isAudioFileName(name) || mimeType != null
                        && mimeType.startsWith(StringCipher.decode("", "")))) {
                    String documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, documentId).toString();
                    // Rows whose document URI is already stored are skipped, so repeated scans do
                    // not add duplicates.
                    if (database.findEntry(documentUri) == null) {
                        int dot = name.lastIndexOf('.');
                        // The extension is dropped only when the dot is not the first character:
                        // "song.final.m4a" becomes "song.final", while ".hidden" stays as it is.
                        if (dot > 0) {
                            name = name.substring(0, dot);
                        }
                        database.upsertEntry(name, documentUri, "", "", "", 0);
                        added++;
                    }
                }
            }
            return added;
        } catch (Exception e) {
            lastScanError = errorMessageOf(e);
            return added;
        } finally {
            closeQuietly(cursor);
        }
    }

    public static String getHeaderValue(String s, String s1) {
        String[] lines = s.split("\r\n");
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            // colon > 0 skips lines that start with a colon. The value is trimmed, and null means
            // no such header.
            if (colon > 0 && lines[i].substring(0, colon).trim().equalsIgnoreCase(s1)) {
                return lines[i].substring(colon + 1).trim();
            }
        }
        return null;
    }

    /** Downloads a segmented playlist into one file, decrypting segments that carry a key. */
    public static void downloadHls(String url, File file, HashMap headers, ProgressTracker tracker) throws IOException {
        String baseUrl = url;
        // The body is used whatever the status code; an empty body means no playlist and fails at
        // once.
        String playlist = (String) fetchResponse(url, headers, 45000).storage;
        if (playlist.length() == 0) {
            throw new IOException(StringCipher.decode("", ""));
        }
        int depth = 0;
        // follow nested playlists, picking the entry with the largest attribute value
        while (playlist.contains(StringCipher.decode("", "")) && depth < 4) {
            String[] lines = playlist.split("\n");
            long bestScore = -1L;
            String bestUrl = null;
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i].trim();
                if (line.startsWith(StringCipher.decode("", ""))) {
                    // The attribute value is parsed as a long; a missing or non-numeric value
                    // scores 0.
                    String value = getAttribute(line, StringCipher.decode("", ""));
                    long score;
                    if (value != null) {
                        try {
                            score = Long.parseLong(value.trim());
                        } catch (Exception e) {
                            score = 0L;
                        }
                    } else {
                        score = 0L;
                    }
                    // The URL for a tag is the next line that is neither blank nor a comment.
                    for (int j = i + 1; j < lines.length; j++) {
                        String next = lines[j].trim();
                        if (next.length() != 0 && next.charAt(0) != '#') {
                            // Only a strictly higher score replaces the current choice, so among
                            // equal scores the earliest entry wins; scores 800000 and 1400000 pick
                            // the second.
                            if (score > bestScore) {
                                bestUrl = resolveRelativeUrl(baseUrl, next);
                                bestScore = score;
                            }
                            break;
                        }
                    }
                }
            }
            // With no candidate the current text is treated as the media playlist.
            if (bestUrl == null) {
                break;
            }
            playlist = (String) fetchResponse(bestUrl, headers, 45000).storage;
            depth++;
            // Later relative URIs, for segments and keys, resolve against the playlist they appear
            // in.
            baseUrl = bestUrl;
        }
        ArrayList segments = new ArrayList<>();
        ArrayList keys = new ArrayList<>();
        ArrayList sequences = new ArrayList<>();
        String[] lines = playlist.split("\n");
        SegmentKey currentKey = null;
        long sequence = 0L;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            // A sequence tag sets the number of the next segment; unparsable values leave the
            // current number.
            if (line.startsWith(StringCipher.decode("", ""))) {
                try {
                    sequence = Long.parseLong(line.substring(line.indexOf(':') + 1).trim());
                } catch (Exception e) {}
            } else if (line.startsWith(StringCipher.decode("", ""))) {
                String method = getAttribute(line, StringCipher.decode("", ""));
                // A missing method or the first decoded method clears the key for the following
                // segments. The second decoded method loads a key, and any other method fails the
                // whole download.
                if (method != null && !method.equalsIgnoreCase(StringCipher.decode("", ""))) {
                    if (!method.equalsIgnoreCase(StringCipher.decode("", ""))) {
                        StringBuilder builder = new StringBuilder();
                        TextBuilder.appendDecoded("", "", builder, method);
                        throw new IOException(TextBuilder.finishString("", "", builder));
                    }
                    String keyUri = getAttribute(line, StringCipher.decode("", ""));
                    if (keyUri == null) {
                        throw new IOException(StringCipher.decode("", ""));
                    }
                    // The key is fetched on every key tag, and fetchBytes returns an empty array
                    // on failure, which the length check below turns into an IOException.
                    byte[] key = fetchBytes(resolveRelativeUrl(baseUrl, keyUri), headers, 45000);
                    // Exactly 16 key bytes are required.
                    if (key == null || key.length != 16) {
                        throw new IOException(StringCipher.decode("", ""));
                    }
                    currentKey = new SegmentKey();
                    currentKey.key = key;
                    // An explicit IV is parsed as hex after an optional two-character prefix is
                    // removed; "0A0B" gives the bytes 10 and 11.
                    String ivValue = getAttribute(line, StringCipher.decode("", ""));
                    if (ivValue != null && ivValue.length() > 0) {
                        String hex = ivValue.trim();
                        if (hex.startsWith(StringCipher.decode("", ""))
                                || hex.startsWith(StringCipher.decode("", ""))) {
                            hex = hex.substring(2);
                        }
                        // An odd number of hex digits is padded through TextBuilder so the digits
                        // can be read in pairs.
                        if (hex.length() % 2 != 0) {
                            hex = TextBuilder.appendAndBuild("", "", new StringBuilder(), hex);
                        }
                        // The IV length follows from the text, and a length other than 16 makes
                        // the cipher setup fail during decryption.
                        int size = hex.length() / 2;
                        byte[] initVector = new byte[size];
                        for (int k = 0; k < size; k++) {
                            int p = k * 2;
                            initVector[k] = (byte) Integer.parseInt(hex.substring(p, p + 2), 16);
                        }
                        currentKey.iv = initVector;
                        currentKey.hasIv = true;
                    }
                } else {
                    currentKey = null;
                }
            } else if (line.length() != 0 && line.charAt(0) != '#') {
                segments.add(resolveRelativeUrl(baseUrl, line));
                keys.add(currentKey);
                sequences.add(Long.valueOf(sequence));
                sequence += 1L;
                // More than 10000 segments is treated as an error before any download starts.
                if (segments.size() > 10000) {
                    throw new IOException(StringCipher.decode("", ""));
                }
            }
        }
        if (segments.isEmpty()) {
            throw new IOException(StringCipher.decode("", ""));
        }
        // append = false truncates any earlier content, so this method never resumes.
        FileOutputStream stream = new FileOutputStream(file, false);
        try {
            long written = 0L;
            for (int i = 0; i < segments.size(); i++) {
                // tracker is dereferenced without a null check, so unlike downloadWithResume this
                // method requires one.
                if (tracker.owner.task.isDetached()) {
                    throw new IOException(StringCipher.decode("", ""));
                }
                // An empty array is how fetchBytes reports failure, so it aborts the download with
                // the 1-based segment number.
                byte[] data = fetchBytes((String) segments.get(i), headers, 45000);
                if (data.length == 0) {
                    throw new IOException(StringCipher.decode("", "") + (i + 1)
                            + StringCipher.decode("", ""));
                }
                SegmentKey segmentKey = (SegmentKey) keys.get(i);
                if (segmentKey != null) {
                    try {
                        byte[] initVector;
                        if (segmentKey.hasIv) {
                            initVector = segmentKey.iv;
                        } else {
                            // without an explicit IV the big-endian sequence number is used
                            long segmentSequence = (Long) sequences.get(i);
                            initVector = new byte[16];
                            for (int k = 0; k < 8; k++) {
                                // Sequence 5 gives fifteen zero bytes followed by 05; only the low
                                // 8 bytes of the 16-byte IV are filled.
                                initVector[15 - k] = (byte) (int) (segmentSequence >> k * 8 & 0xffL);
                            }
                        }
                        // The cipher, key algorithm and IV come from the strings and values above,
                        // and doFinal also removes the padding.
                        Cipher cipher = Cipher.getInstance(StringCipher.decode("", ""));
                        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(segmentKey.key, StringCipher.decode("", "")),
                                new IvParameterSpec(initVector));
                        data = cipher.doFinal(data);
                    } catch (Exception e) {
                        throw new IOException(StringCipher.decode("", "") + (i + 1));
                    }
                }
                // The running total is checked before writing, so the file never grows past
                // 536870912 bytes (512 MiB).
                if (data.length + written > 536870912L) {
                    throw new IOException(StringCipher.decode("", ""));
                }
                stream.write(data);
                written += (long) data.length;
                // Progress counts segments, not bytes: after segment 3 of 40 it reports 3 of 40.
                tracker.updateProgress(i + 1, segments.size());
            }
            stream.flush();
            try {
                // A failed sync is ignored because the data has already been written and flushed.
                stream.getFD().sync();
            } catch (Exception e) {}
        } finally {
            closeQuietly(stream);
        }
    }

    public static int readIntBe(byte[] bs) {
        int length = bs.length;
        if (length < 4) {
            throw new IllegalArgumentException(TextUtil.format("", Integer.valueOf(length),
                    Integer.valueOf(4)));
        }
        // The first byte is not masked because shifting it by 24 already puts its bits at the top;
        // {0x80, 0, 0, 1} gives -2147483647.
        return bs[3] & 0xff | (bs[0] << 24 | (bs[1] & 0xff) << 16 | (bs[2] & 0xff) << 8);
    }

    /** Decodes an HTTP body sent with chunked transfer encoding. */
    public static byte[] decodeChunked(byte[] bs) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int start = 0;
        while (start < bs.length) {
            int lineEnd = start;
            int next;
            // Scans for the CRLF ending the size line; lineEnd stops on the CR.
            while (true) {
                next = lineEnd + 1;
                if (next >= bs.length || bs[lineEnd] == 13 && bs[next] == 10) {
                    break;
                }
                lineEnd = next;
            }
            // No CRLF before the end of the data means an incomplete size line, and decoding stops
            // with what was collected.
            if (next >= bs.length) {
                break;
            }
            String sizeLine = new String(bs, start, lineEnd - start).trim();
            // Chunk extensions after ';' are ignored and the size is read as hexadecimal.
            int semicolon = sizeLine.indexOf(';');
            if (semicolon >= 0) {
                sizeLine = sizeLine.substring(0, semicolon);
            }
            int size;
            try {
                // Size 0 marks the last chunk, so decoding stops there and any trailer lines are
                // never read; a size that does not parse also stops.
                size = Integer.parseInt(sizeLine.trim(), 16);
                if (size <= 0) {
                    break;
                }
            } catch (Exception e) {
                break;
            }
            lineEnd += 2;
            // A chunk cut short by the end of the data is truncated to the bytes present.
            if (lineEnd + size > bs.length) {
                size = bs.length - lineEnd;
            }
            if (size <= 0) {
                break;
            }
            stream.write(bs, lineEnd, size);
            // The next size line starts after the data and its CRLF. "5\r\nhello\r\n0\r\n\r\n"
            // decodes to "hello".
            start = lineEnd + size + 2;
        }
        return stream.toByteArray();
    }

    public static String cleanUrl(String s) {
        if (s == null) {
            return "";
        }
        // Trims the text and applies three decoded replacements before stripping characters from
        // both ends.
        String s1 = s.trim().replace(StringCipher.decode("", ""), StringCipher.decode("", ""))
                .replace(StringCipher.decode("", ""), StringCipher.decode("", ""))
                .replace(StringCipher.decode("", ""), StringCipher.decode("", ""));
        while (s1.startsWith(StringCipher.decode("", "")) || s1.startsWith(StringCipher.decode("", ""))
                || s1.startsWith(StringCipher.decode("", ""))
                || s1.startsWith(StringCipher.decode("", ""))) {
            // Exactly one character is removed per pass, so the decoded prefixes are expected to
            // be single characters; the text is trimmed again after each removal.
            s1 = s1.substring(1).trim();
        }
        // Trailing characters from six decoded endings are removed one at a time until none
        // matches.
        while (s1.endsWith(StringCipher.decode("", "")) || s1.endsWith(StringCipher.decode("", ""))
                || s1.endsWith(StringCipher.decode("", "")) || s1.endsWith(StringCipher.decode("", ""))
                || s1.endsWith(StringCipher.decode("", "")) || s1.endsWith(StringCipher.decode("", ""))) {
            s1 = s1.substring(0, s1.length() - 1).trim();
        }
        return s1;
    }

    public static long getLocalFileSize(TrackInfo4 track) {
        try {
            // Only the two decoded location prefixes are measured; any other form of path reports
            // 0.
            String location = track.filePath;
            if (location == null) {
                return 0L;
            }
            // The first prefix is parsed as a URI and its path used, while the second is used as a
            // file path directly. File.length() is 0 for files that do not exist.
            if (location.startsWith(StringCipher.decode("", "")) || location.startsWith(StringCipher.decode("", ""))) {
                return new File(location.startsWith(StringCipher.decode("", "")) ? Uri.parse(location).getPath()
                        : location).length();
            }
        } catch (Exception e) {}
        return 0L;
    }

    public static boolean isAudioFileName(String s) {
        String lower = s.toLowerCase(Locale.US);
        // Case-insensitive suffix test against seven decoded extensions; a null name throws.
        return lower.endsWith(StringCipher.decode("", ""))
                || lower.endsWith(StringCipher.decode("", ""))
                || lower.endsWith(StringCipher.decode("", ""))
                || lower.endsWith(StringCipher.decode("", ""))
                || lower.endsWith(StringCipher.decode("", ""))
                || lower.endsWith(StringCipher.decode("", ""))
                || lower.endsWith(StringCipher.decode("", ""));
    }

    public static void checkElementIndex(int i, int i1) {
        // A valid index satisfies 0 <= i < size, so size 0 rejects every index.
        if (i >= 0 && i < i1) {
            return;
        }
        String message;
        if (i >= 0) {
            // A negative size is an argument error even though the index is the value being
            // checked.
            if (i1 < 0) {
                throw new IllegalArgumentException(TextBuilder.concatInt("", i1));
            }
            message = TextUtil.format("", "", i, i1);
        } else {
            message = TextUtil.format("", "", i);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static String readStreamToString(InputStream stream) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        long total = 0L;
        while (true) {
            // Reads the whole stream; the stream is not closed here, so callers close it in their
            // finally blocks.
            int read = stream.read(buffer);
            if (read == -1) {
                return new String(output.toByteArray(), StringCipher.decode("", ""));
            }
            total += (long) read;
            // More than 25165824 bytes (24 MiB) stops reading and throws instead of returning a
            // partial string.
            if (total > 25165824L) {
                break;
            }
            output.write(buffer, 0, read);
        }
        throw new IOException(StringCipher.decode("", ""));
    }

    public static long getContentLengthHeader(HttpURLConnection connection) {
        try {
            // Missing, blank or non-numeric values all give -1, so callers treat any value of 0 or
            // below as unknown.
            String headerField = connection.getHeaderField(StringCipher.decode("", ""));
            if (headerField != null && headerField.trim().length() > 0) {
                return Long.parseLong(headerField.trim());
            }
        } catch (Exception e) {}
        return -1L;
    }

    public static boolean isRedirect(int i) {
        // 300 and 304 are not listed, so they are handled as ordinary responses.
        return i == 301 || i == 302 || i == 303 || i == 307 || i == 308;
    }

    /** Reads the value of {@code name} from an attribute list, quoted or up to the next comma. */
    public static String getAttribute(String s, String name) {
        // Finds the first place where name is followed by the decoded separator, anywhere in the
        // line.
        int index = s.indexOf(TextBuilder.builderOf(name).append(StringCipher.decode("", "")).toString());
        if (index < 0) {
            return null;
        }
        // The value starts one character after the name, so the separator is taken to be one
        // character long.
        int i = name.length() + index;
        int valueStart = i + 1;
        // Quoted values run to the next quote and may contain commas; a missing closing quote
        // returns null.
        if (valueStart < s.length() && s.charAt(valueStart) == '"') {
            i += 2;
            int closingQuote = s.indexOf('"', i);
            if (closingQuote < 0) {
                return null;
            }
            return s.substring(i, closingQuote);
        }
        // Unquoted values end at the next comma or at the end of the line, and are trimmed.
        int comma = s.indexOf(',', valueStart);
        return s.substring(valueStart, comma < 0 ? s.length() : comma).trim();
    }

    public static boolean hasBoxOfType(String s, byte[] bs) {
        // Besides a proper top-level box match, it also accepts the type in bytes 4..7 or 8..11.
        // That lets the 16-byte slice checked in embedMetadata pass even when the first box's size
        // runs past the slice.
        return bs != null && bs.length >= 8
                && (findBox(s, bs) != null || readFourCC(bs, 0).equals(s) || bs.length > 8 && readFourCC(bs, 4).equals(s));
    }

    public static void skipXmlElement(XmlResourceParser parser) throws IOException, XmlPullParserException {
        // The parser must sit on a start tag; depth counts nested start and end tags until the
        // matching end tag has been read.
        int depth = 1;
        while (depth > 0) {
            int next = parser.next();
            if (next == 2) {
                depth++;
            } else if (next == 3) {
                depth--;
            }
        }
    }

    /** Reduces a host name to its last two labels, or three for short second-level suffixes. */
    public static String registrableDomain(String s) {
        if (s == null) {
            return "";
        }
        String lower = s.toLowerCase(Locale.US);
        String[] parts = lower.split(StringCipher.decode("", ""));
        // By default the last two labels are kept; a.b.example.com becomes example.com.
        int keep = 2;
        // Host names with a single label, and an empty string, are returned as they are.
        if (parts.length < 2) {
            return lower;
        }
        if (parts.length >= 3) {
            String second = parts[parts.length - 2];
            // With three or more labels, a second-to-last label of at most three characters that
            // equals one of five decoded values keeps three labels.
            if (second.length() <= 3 && (StringCipher.decode("", "").equals(second)
                    || StringCipher.decode("", "").equals(second) || StringCipher.decode("", "").equals(second)
                    || StringCipher.decode("", "").equals(second) || StringCipher.decode("", "").equals(second))) {
                keep = 3;
            }
        }
        StringBuilder builder = new StringBuilder();
        // The kept labels are joined again with '.'.
        for (int i = parts.length - keep; i < parts.length; i++) {
            if (builder.length() > 0) {
                builder.append('.');
            }
            builder.append(parts[i]);
        }
        return builder.toString();
    }

    public static AudioConfig parseAudioSpecificConfig(ParsableBitArray reader, boolean strict) throws BitstreamException {
        // A 5-bit object type, where 31 is an escape followed by 6 more bits plus 32, so escape
        // value 5 gives type 37.
        int objectType = reader.readBits(5);
        if (objectType == 31) {
            objectType = reader.readBits(6) + 32;
        }
        // The header 0x12 0x10 gives object type 2, frequency index 4 and channel configuration 2.
        int sampleRate = readSamplingFrequency(reader);
        int channelConfig = reader.readBits(4);
        // The codec string is built from the object type read first, before any extension type
        // replaces it below.
        String codecs = TextBuilder.concatInt("", objectType);
        // Types 5 and 29 signal an extension: the extension's sampling frequency replaces the
        // first one, and the real object type follows.
        if (objectType == 5 || objectType == 29) {
            sampleRate = readSamplingFrequency(reader);
            int extensionType = reader.readBits(5);
            objectType = extensionType == 31 ? reader.readBits(6) + 32 : extensionType;
            // For type 22 a second channel configuration follows and replaces the first.
            if (objectType == 22) {
                channelConfig = reader.readBits(4);
            }
        }
        // Only strict mode checks the type and reads the general audio specific fields; non-strict
        // parsing stops after the header fields.
        if (strict) {
            if (objectType != 1 && objectType != 2 && objectType != 3 && objectType != 4 && objectType != 6
                    && objectType != 7 && objectType != 17) {
                switch (objectType) {
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        break;
                    default:
                        throw BitstreamException.createUnsupported("" + objectType);
                }
            }
            // A set frame-length flag only logs a warning; a set core-coder flag is followed by 14
            // bits that are skipped.
            if (reader.readBit()) {
                TextUtil.logWarning("", "");
            }
            if (reader.readBit()) {
                reader.skipBits(14);
            }
            boolean extensionFlag = reader.readBit();
            // Channel configuration 0 is rejected in strict mode only; non-strict mode takes the
            // value straight to the table lookup.
            if (channelConfig == 0) {
                throw new UnsupportedOperationException();
            }
            // Types 6 and 20 carry 3 extra bits, which are skipped.
            if (objectType == 6 || objectType == 20) {
                reader.skipBits(3);
            }
            // When the extension flag is set, type 22 skips 16 bits, types 17, 19, 20 and 23 skip
            // 3, and every type then skips 1 more bit.
            if (extensionFlag) {
                if (objectType == 22) {
                    reader.skipBits(16);
                }
                if (objectType == 17 || objectType == 19 || objectType == 20 || objectType == 23) {
                    reader.skipBits(3);
                }
                reader.skipBits(1);
            }
            switch (objectType) {
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23: {
                    // Error-resilient types end with a 2-bit value; 2 and 3 are rejected as
                    // unsupported.
                    int epConfig = reader.readBits(2);
                    if (epConfig == 2 || epConfig == 3) {
                        throw BitstreamException.createUnsupported("" + epConfig);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // An out-of-range channel configuration would throw ArrayIndexOutOfBoundsException here; a
        // table entry of -1 is reported as malformed instead.
        int channelCount = channelConfigTable[channelConfig];
        if (channelCount == -1) {
            throw BitstreamException.createForMalformed(null, null);
        }
        AudioConfig config = new AudioConfig(0);
        config.sampleRate = sampleRate;
        config.channelCount = channelCount;
        config.codecs = codecs;
        return config;
    }

    public static boolean isInvalidUrl(String s) {
        // Null counts as invalid, so callers never need their own null check before using this.
        if (s == null) {
            return true;
        }
        String trimmed = s.trim();
        // Text with either decoded prefix is always invalid. Other text must parse as a URL with a
        // non-empty host.
        if (!trimmed.startsWith(StringCipher.decode("", ""))
                && !trimmed.startsWith(StringCipher.decode("", ""))) {
            try {
                String host = new URL(trimmed).getHost();
                return host == null || host.length() == 0;
            } catch (Exception e) {
                // Text java.net.URL cannot parse is invalid unless it has the third decoded
                // prefix.
                return !trimmed.startsWith(StringCipher.decode("", ""));
            }
        }
        return true;
    }

    public static BoxInfo findBox(String s, byte[] bs) {
        // All top-level boxes are collected first and searched afterwards, so the first box of the
        // requested type is returned.
        ArrayList<BoxInfo> boxes = new ArrayList<>();
        int i = 0;
        while (true) {
            int headerEnd = i + 8;
            if (headerEnd > bs.length) {
                break;
            }
            long size = readUnsignedInt64(bs, i);
            int headerSize;
            // Size 1 means a 64-bit size follows the type, which makes the header 16 bytes.
            if (size == 1L) {
                if (i + 16 > bs.length) {
                    break;
                }
                size = readUnsignedInt64(bs, headerEnd) << 32 | readUnsignedInt64(bs, i + 12);
                headerSize = 16;
            } else {
                // Size 0 means the box runs to the end of the array.
                if (size == 0L) {
                    size = bs.length - i;
                }
                headerSize = 8;
            }
            // A size smaller than its header or running past the array stops the walk. With boxes
            // of 24 and 100 bytes in a 200-byte array, a third box claiming 200 bytes at offset
            // 124 stops it, and only the first two can match.
            if (size < headerSize || i + size > bs.length) {
                break;
            }
            BoxInfo box = new BoxInfo();
            box.offset = i;
            box.headerSize = headerSize;
            box.size = (int) size;
            boxes.add(box);
            i += box.size;
        }
        // Types are compared as exact 4-character strings, so the match is case-sensitive.
        for (BoxInfo box : boxes) {
            if (s.equals(readFourCC(bs, box.offset))) {
                return box;
            }
        }
        return null;
    }

    public static int importFromMediaStore(Context context) {
        // The configured folder becomes a case-insensitive substring filter on the file path; an
        // empty folder means no filter.
        String folder = new SettingsStore(context).getNormalizedPath();
        String filter = (folder == null ? "" : folder).trim();
        HistoryStore2 database = new HistoryStore2(context);
        String[] projection = {StringCipher.decode("", ""), StringCipher.decode("", ""),
                StringCipher.decode("", ""), StringCipher.decode("", ""),
                StringCipher.decode("", ""), StringCipher.decode("", "")};
        int added = 0;
        Cursor cursor = null;
        try {
            // Sorted by a decoded column; every column index is looked up by name below and may be
            // -1, so each read is guarded.
            cursor = context.getContentResolver()
                    .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                            StringCipher.decode("", ""));
            if (cursor == null) {
                return 0;
            }
            int idColumn = cursor.getColumnIndex(StringCipher.decode("", ""));
            int titleColumn = cursor.getColumnIndex(StringCipher.decode("", ""));
            int artistColumn = cursor.getColumnIndex(StringCipher.decode("", ""));
            int albumColumn = cursor.getColumnIndex(StringCipher.decode("", ""));
            int durationColumn = cursor.getColumnIndex(StringCipher.decode("", ""));
            int nameColumn = cursor.getColumnIndex(StringCipher.decode("", ""));
            int pathColumn;
            // Before API 29 the path comes from one decoded column and from API 29 on from
            // another.
            if (Build.VERSION.SDK_INT < 29) {
                pathColumn = cursor.getColumnIndex(StringCipher.decode("", ""));
            } else {
                pathColumn = cursor.getColumnIndex(StringCipher.decode("", ""));
            }
            int scanned = 0;
            // At most 4000 rows are examined, including rows the folder filter rejects.
            while (cursor.moveToNext() && scanned < 4000) {
                scanned++;
                String path = pathColumn >= 0 ? cursor.getString(pathColumn) : null;
                // Rows with no path are not filtered out; only a known path that lacks the folder
                // text is skipped.
                if (filter.length() > 0 && path != null && path.length() > 0) {
                    Locale locale = Locale.US;
                    if (!path.toLowerCase(locale).contains(filter.toLowerCase(locale))) {
                        continue;
                    }
                }
                // Each entry is keyed by its content URI built from the row id; rows without an id
                // column are skipped.
                long id = idColumn >= 0 ? cursor.getLong(idColumn) : -1L;
                if (id >= 0L) {
                    Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                    String title = titleColumn >= 0 ? cursor.getString(titleColumn) : null;
                    // A blank title falls back to the file name column.
                    if (title == null || title.trim().length() == 0) {
                        title = nameColumn >= 0 ? cursor.getString(nameColumn) : "";
                    }
                    String artist = artistColumn >= 0 ? cursor.getString(artistColumn) : "";
                    // An artist equal to the decoded placeholder value is stored as empty.
                    if (StringCipher.decode("", "").equals(artist)) {
                        artist = "";
                    }
                    String album = albumColumn >= 0 ? cursor.getString(albumColumn) : "";
                    // The duration is read as a long and cast to int.
                    int duration = durationColumn >= 0 ? (int) cursor.getLong(durationColumn) : 0;
                    String uriString = uri.toString();
                    // URIs already stored are skipped, so only new rows count toward the returned
                    // number.
                    if (database.findEntry(uriString) == null) {
                        if (title == null) {
                            title = "";
                        }
                        String artistValue = artist == null ? "" : artist;
                        if (album == null) {
                            album = "";
                        }
                        database.upsertEntry(title, uriString, album, artistValue, "", 0);
                        added++;
                    }
                }
            }
            return added;
        } catch (Exception e) {
            lastScanError = errorMessageOf(e);
            return added;
        } finally {
            closeQuietly(cursor);
        }
    }

    public static MediaInfo parseMediaInfo(JSONObject object, String s, StringBuilder builder) throws Exception {
        // Builds the info from one JSON object. s becomes the source id, and builder collects text
        // from StreamUrlResolver that ends up in the failure message.
        MediaInfo info = new MediaInfo();
        info.sourceId = s;
        info.title = object.optString(StringCipher.decode("", ""),
                StringCipher.decode("", ""));
        JSONObject owner = object.optJSONObject(StringCipher.decode("", ""));
        // The author comes from a field of a nested object; if that object is missing, the author
        // is empty.
        info.author = owner != null ? owner.optString(StringCipher.decode("", ""), "") : "";
        info.mainUrl = extractMainUrl(object);
        // Milliseconds are converted to whole seconds by integer division, so 215999 becomes 215.
        info.durationSeconds = (int) (object.optLong(StringCipher.decode("", ""), 0L) / 1000L);
        // Both counts default to -1 when absent, so 0 means a real zero count.
        info.primaryCount = object.optLong(StringCipher.decode("", ""), -1L);
        info.secondaryCount = object.optLong(StringCipher.decode("", ""), -1L);
        // Streams come from an array inside a container object; items without the nested format
        // object or without a URL are skipped.
        JSONObject container = object.optJSONObject(StringCipher.decode("", ""));
        if (container != null) {
            JSONArray array = container.optJSONArray(StringCipher.decode("", ""));
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        JSONObject format = item.optJSONObject(StringCipher.decode("", ""));
                        if (format != null) {
                            String kind = format.optString(StringCipher.decode("", ""), "");
                            String mimeType = format.optString(StringCipher.decode("", ""),
                                    StringCipher.decode("", ""));
                            String rawUrl = item.optString(StringCipher.decode("", ""), "");
                            if (rawUrl.length() != 0) {
                                // Each raw URL goes through StreamUrlResolver, and an empty result
                                // drops that item.
                                String streamUrl = StreamUrlResolver.resolve(rawUrl, builder);
                                if (streamUrl.length() != 0) {
                                    String labelText;
                                    String labelKey;
                                    if (StringCipher.decode("", "").equals(kind)) {
                                        labelText = "";
                                        labelKey = "";
                                    } else {
                                        labelText = "";
                                        labelKey = "";
                                    }
                                    String label = StringCipher.decode(labelText, labelKey);
                                    String formatText;
                                    String formatKey;
                                    if (mimeType.contains(StringCipher.decode("", ""))) {
                                        formatText = "";
                                        formatKey = "";
                                    } else {
                                        formatText = "";
                                        formatKey = "";
                                    }
                                    String formatName = StringCipher.decode(formatText, formatKey);
                                    // Entries from this array all have type 2. Their label and
                                    // format name are chosen by kind and MIME type, and each
                                    // records the main URL as its parent.
                                    StreamEntry entry = new StreamEntry(2, streamUrl, label, formatName, mimeType);
                                    // An entry is marked preferred when its kind equals the
                                    // decoded value.
                                    entry.preferred = StringCipher.decode("", "").equals(kind);
                                    entry.parentUrl = info.mainUrl;
                                    info.streams.add(entry);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Having no stream at all is an error; the exception message includes whatever the
        // resolver wrote into builder.
        if (info.streams.isEmpty()) {
            throw new Exception(StringCipher.decode("", "") + builder);
        }
        // The main URL, when present, is added last as a type 1 entry after all parsed streams.
        if (info.mainUrl.length() > 0) {
            info.streams.add(new StreamEntry(1, info.mainUrl, StringCipher.decode("", ""),
                    StringCipher.decode("", ""), StringCipher.decode("", "")));
        }
        return info;
    }

    /** Wraps the supplier so that its value is computed once, unless it is already wrapped. */
    public static ValueSupplier memoize(ValueSupplier supplier) {
        // Suppliers that already cache are returned unchanged, so memoizing twice never stacks
        // wrappers.
        if (!(supplier instanceof CachingSupplier) && !(supplier instanceof SerializableCachingSupplier)) {
            ValueSupplier wrapped;
            // A serializable supplier gets a serializable wrapper, so memoizing does not take away
            // serializability.
            if (supplier instanceof Serializable) {
                wrapped = new SerializableCachingSupplier(supplier);
            } else {
                CachingSupplier caching = new CachingSupplier();
                wrapped = caching;
                caching.delegate = supplier;
            }
            return wrapped;
        }
        return supplier;
    }

    public static void disconnectQuietly(HttpURLConnection connection) {
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Exception e) {}
        }
    }

    public static void checkPositionIndex(int i, int i1) {
        // A position may equal size, because it marks a gap between elements: with size 5, 5 is
        // accepted and 6 throws.
        if (i < 0 || i > i1) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i, i1, ""));
        }
    }

    /** Adds a normalized form of the URL to the set; returns whether it was new. */
    public static boolean addUniqueUrl(HashSet set, String s) {
        // The key ignores case in scheme and host, default ports and the fragment, so two
        // spellings of the same address count once.
        String cleaned = cleanUrl(s);
        String key = "";
        if (cleaned.length() != 0) {
            try {
                URI uri = new URI(cleaned);
                String scheme;
                if (uri.getScheme() == null) {
                    scheme = "";
                } else {
                    scheme = uri.getScheme().toLowerCase(Locale.US);
                }
                String host;
                if (uri.getHost() == null) {
                    host = "";
                } else {
                    host = uri.getHost().toLowerCase(Locale.US);
                }
                int port = uri.getPort();
                // The port stays in the key unless it is 80 for the first decoded scheme or 443
                // for the second.
                if (port > 0 && (!StringCipher.decode("", "").equals(scheme) || port != 80)
                        && (!StringCipher.decode("", "").equals(scheme) || port != 443)) {
                    host = host + StringCipher.decode("", "") + port;
                }
                // Raw path and query are used as they are, so percent-encoding differences still
                // produce different keys.
                String path = uri.getRawPath() == null ? "" : uri.getRawPath();
                String query;
                if (uri.getRawQuery() == null) {
                    query = "";
                } else {
                    query = uri.getRawQuery();
                }
                // The key is the scheme, a decoded separator, host, path and, when present, a
                // decoded marker followed by the query.
                StringBuilder builder = new StringBuilder().append(scheme).append(StringCipher.decode("", ""))
                        .append(host).append(path);
                if (query.length() != 0) {
                    key = StringCipher.decode("", "") + query;
                }
                key = builder.append(key).toString();
            } catch (Exception e) {
                int hash = cleaned.indexOf('#');
                key = (hash >= 0 ? cleaned.substring(0, hash) : cleaned).trim();
            }
        }
        // Empty input is never added; HashSet.add returns false for an existing key.
        return key.length() > 0 && set.add(key);
    }

    public static void putIntBe(byte[] bs, int i, int i1) {
        // Big-endian, the in-place counterpart of writeIntBeToStream; the 4 bytes from i must
        // exist.
        bs[i] = (byte) (i1 >>> 24 & 0xff);
        bs[i + 1] = (byte) (i1 >>> 16 & 0xff);
        bs[i + 2] = (byte) (i1 >>> 8 & 0xff);
        bs[i + 3] = (byte) (i1 & 0xff);
    }

    public static String colorToCss(int i) {
        // Alpha is turned into a fraction: 255 gives 1.0 and 128 gives about 0.502.
        Object[] os = {Color.red(i), Color.green(i), Color.blue(i), Color.alpha(i) / 255.0};
        int formatMode = FormatConfig.mode;
        return String.format(Locale.US, "", os);
    }

    public static byte[] buildBox(String s, byte[] bs) throws IOException {
        // The size covers the 8-byte header plus the payload; the type must have exactly four
        // single-byte characters for the header to be 8 bytes.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(bs.length + 8);
        writeIntBeToStream(stream, bs.length + 8);
        stream.write(s.getBytes(StandardCharsets.ISO_8859_1));
        stream.write(bs);
        return stream.toByteArray();
    }

    public static String getHost2(String s) {
        // Unparsable URLs give "", and every host comparison in this class sees such URLs as
        // having the same host.
        String host = "";
        try {
            String urlHost = new URL(s).getHost();
            if (urlHost != null) {
                host = urlHost.toLowerCase(Locale.US);
            }
        } catch (Exception e) {}
        return host;
    }

    public static RequestSpec buildRequestSpec(MediaRepresentation representation, String s, ByteRange range, int flags) {
        // A GET-style builder is prepared first; the range then fills in the URI, start and
        // length.
        RequestSpecBuilder builder = new RequestSpecBuilder();
        builder.httpMethod = 1;
        builder.headers = Collections.emptyMap();
        builder.length = -1L;
        // The range's reference is resolved against s to give the request URI.
        builder.uri = MediaHelpers.resolveUri(s, range.reference);
        builder.position = range.start;
        builder.length = range.length;
        String cacheKey = representation.getCacheKey();
        // Without its own cache key the representation falls back to the first base URL resolved
        // with the range reference, so baseUrls must not be empty in that case.
        builder.key = cacheKey == null ? MediaHelpers.resolveUri(((ServerUrl) representation.baseUrls.get(0)).url, range.reference).toString() : cacheKey;
        builder.flags = flags;
        builder.headers = HeaderMaps.EMPTY;
        return builder.build();
    }

    public static int indexOf(int[] is, int target, int start, int end) {
        // Searches the half-open range from start up to but not including end, and returns -1 when
        // no element matches.
        for (; start < end; start++) {
            if (is[start] == target) {
                return start;
            }
        }
        return -1;
    }

    public static List asList(int... is) {
        // An empty input returns the shared immutable empty list instead of a wrapper.
        if (is.length == 0) {
            return Collections.emptyList();
        }
        return new IntArrayList(0, is.length, is);
    }

    public static PooledHolder fetchWithFallback(String s, HashMap map, int i) throws IOException {
        try {
            // The raw-socket client is tried first; it itself hands non-matching protocols to
            // fetchResponse.
            return fetchViaSocket(s, map, i);
        } catch (IOException e) {
            // A host that does not resolve is reported at once without a second attempt; other I/O
            // failures retry through HttpURLConnection.
            if (e instanceof UnknownHostException) {
                throw e;
            }
            return fetchResponse(s, map, i);
        }
    }

    public static void requireNonNullValue(String s, Object o) {
        // Throws with s as the message and without trimming the stack, unlike the other null
        // checks in this class.
        if (o == null) {
            throw new NullPointerException(s);
        }
    }

    public static String extractEmbeddedUrl(String s) {
        if (s == null) {
            return "";
        }
        // Either decoded marker is accepted, with the first one preferred.
        int index = s.indexOf(StringCipher.decode("", ""));
        if (index < 0) {
            index = s.indexOf(StringCipher.decode("", ""));
        }
        if (index < 0) {
            return "";
        }
        // The URL starts 6 characters after the marker's start for both markers, and anything
        // after '#' is dropped.
        index += 6;
        String rest = s.substring(index);
        int hash = rest.indexOf('#');
        return hash >= 0 ? rest.substring(0, hash) : rest;
    }

    public static int saturatedCast(long l) {
        // Values outside the int range clamp to the nearest bound: 3000000000 becomes 2147483647.
        if (l > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (l < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) l;
    }

    public static HttpURLConnection openConnection(String s, Map map, int i) throws IOException {
        // The URL is normalized before validation, and an unusable URL fails with an IOException
        // before any connection is made.
        String resolved = resolveUrl(s, null);
        if (isInvalidUrl(resolved)) {
            throw new IOException(TextBuilder.appendAndBuild("", "", new StringBuilder(), resolved));
        }
        URL url = new URL(resolved);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Redirects are followed by the callers so they can filter headers per hop, and caching is
        // off so every call reaches the server.
        connection.setInstanceFollowRedirects(false);
        connection.setUseCaches(false);
        connection.setConnectTimeout(i);
        connection.setReadTimeout(i);
        // The default header is set first, so a caller header with the same name replaces it.
        connection.setRequestProperty(StringCipher.decode("", ""),
                StringCipher.decode("", ""));
        // Caller headers are applied in map iteration order; later calls replace earlier ones with
        // the same name.
        if (map != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
        }
        String host;
        if (url.getHost() == null) {
            host = "";
        } else {
            host = url.getHost().toLowerCase(Locale.US);
        }
        // For hosts containing one of four decoded fragments, three extra headers are added unless
        // the caller supplied them. The key check is case-sensitive, so a caller key spelled
        // differently does not count.
        if (host.contains(StringCipher.decode("", ""))
                || host.contains(StringCipher.decode("", ""))
                || host.contains(StringCipher.decode("", ""))
                || host.contains(StringCipher.decode("", ""))) {
            if (map == null || !map.containsKey(StringCipher.decode("", ""))) {
                connection.setRequestProperty(StringCipher.decode("", ""),
                        StringCipher.decode("", ""));
            }
            if (map == null || !map.containsKey(StringCipher.decode("", ""))) {
                connection.setRequestProperty(StringCipher.decode("", ""),
                        StringCipher.decode("", ""));
            }
            if (map == null || !map.containsKey(StringCipher.decode("", ""))) {
                connection.setRequestProperty(StringCipher.decode("", ""),
                        StringCipher.decode("", ""));
            }
        }
        return connection;
    }

    public static String firstNonBlank(String s, String s1) {
        // The trimmed first value wins when it is not blank, then the trimmed second one, else "".
        if (s != null && s.trim().length() > 0) {
            return s.trim();
        }
        if (s1 != null && s1.trim().length() > 0) {
            return s1.trim();
        }
        return "";
    }

    public static void checkValueNotNull(String s, Object o) {
        if (o == null) {
            // The message is s unchanged, and frames from this class are trimmed from the trace.
            NullPointerException e = new NullPointerException(s.concat(""));
            trimStackTrace(e, HttpClient2.class.getName());
            throw e;
        }
    }

    /** Parses a decimal integer, returning null when the text is not a valid int. */
    public static Integer tryParseInt(String s) {
        Long l = null;
        // Empty text and a lone "-" both give null.
        if (!s.isEmpty()) {
            // Only '-' is accepted as a sign, so "+5" gives null.
            int start = s.charAt(0) == '-' ? 1 : 0;
            if (start != s.length()) {
                int pos = start + 1;
                char first = s.charAt(start);
                // Characters from 128 up are rejected without a table lookup; table values of 10
                // or more also fail, so only decimal digits pass.
                byte digit = first < '\u0080' ? DigitTable.values[first] : -1;
                if (digit >= 0 && digit < 10) {
                    // accumulate negatively so that Long.MIN_VALUE can be represented
                    long accum = -digit;
                    long limit = Long.MIN_VALUE / 10;
                    boolean valid = true;
                    while (pos < s.length()) {
                        char c = s.charAt(pos++);
                        byte d = c < '\u0080' ? DigitTable.values[c] : -1;
                        // Overflow is checked in two steps: before multiplying by 10 (accum <
                        // limit) and before subtracting the digit (scaled < d + Long.MIN_VALUE).
                        if (d < 0 || d >= 10 || accum < limit) {
                            valid = false;
                            break;
                        }
                        long scaled = accum * 10;
                        if (scaled < d + Long.MIN_VALUE) {
                            valid = false;
                            break;
                        }
                        accum = scaled - d;
                    }
                    // "-12" builds -1, then -12, and is returned as is; "12" builds -12 and is
                    // negated to 12. A positive value equal to Long.MIN_VALUE cannot be negated
                    // and gives null.
                    if (valid) {
                        if (start != 0) {
                            l = accum;
                        } else if (accum != Long.MIN_VALUE) {
                            l = -accum;
                        }
                    }
                }
            }
        }
        // Values that fit in a long but not in an int, such as 2147483648, give null.
        return l != null && l.longValue() == l.intValue() ? Integer.valueOf(l.intValue()) : null;
    }

    public static String resolveRelativeUrl(String s, String s1) {
        // First tries the target on its own with s as base; the result is used only when it has
        // the decoded prefix and passes isInvalidUrl.
        String resolved = resolveUrl(s1, s);
        if (resolved != null && resolved.startsWith(StringCipher.decode("", "")) && !isInvalidUrl(resolved)) {
            return resolved;
        }
        // Otherwise java.net.URL resolves the target against the base, turning base .../a/b.m3u8
        // and seg1.ts into .../a/seg1.ts, and the result is normalized. If that throws, the target
        // is normalized on its own.
        try {
            return resolveUrl(new URL(new URL(s), s1).toString(), s);
        } catch (Exception e) {
            return resolveUrl(s1, s);
        }
    }

    public static byte[] readFileBytes(File file) throws IOException {
        FileInputStream stream = new FileInputStream(file);
        // The buffer is capped at Integer.MAX_VALUE bytes, since arrays cannot be larger.
        int size = (int) Math.min(2147483647L, file.length());
        byte[] bs = new byte[size];
        int offset;
        int read;
        // Reads until the buffer is full or the stream ends.
        for (offset = 0; offset < size; offset += read) {
            read = stream.read(bs, offset, size - offset);
            if (read <= 0) {
                break;
            }
        }
        stream.close();
        // A file that shrank while being read returns only the bytes actually read.
        return offset != size ? Arrays.copyOf(bs, offset) : bs;
    }

    public static HashMap filterHeaders(Map map, boolean z) {
        // A null map stays null, so the next request again gets no caller headers.
        if (map == null) {
            return null;
        }
        HashMap result = new HashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            // Names are compared in lower case, and entries with a null name are dropped.
            if (key == null) {
                continue;
            }
            String lower = key.toLowerCase(Locale.US);
            // One decoded header is kept only when z is true, which callers pass when both hosts
            // share a registrable domain.
            if (lower.equals(StringCipher.decode("", ""))) {
                if (!z) {
                    continue;
                }
                result.put(key, (String) entry.getValue());
                continue;
            }
            // Three decoded names and a decoded prefix are always dropped; every other header
            // passes through unchanged.
            if (!lower.equals(StringCipher.decode("", ""))
                    && !lower.equals(StringCipher.decode("", ""))
                    && !lower.equals(StringCipher.decode("", ""))
                    && !lower.startsWith(StringCipher.decode("", ""))) {
                result.put(key, (String) entry.getValue());
            }
        }
        return result;
    }

    public static void checkPositionIndexes(int i, int i1, int i2) {
        // A valid range has 0 <= start <= end <= size. The message names start if it is outside
        // 0..size, else end if it is outside, else the reversed order.
        if (i < 0 || i1 < i || i1 > i2) {
            throw new IndexOutOfBoundsException(i >= 0 && i <= i2
                    ? i1 >= 0 && i1 <= i2
                    ? TextUtil.format("", Integer.valueOf(i1),
                    Integer.valueOf(i)) : outOfBoundsMessage(i1, i2, "") : outOfBoundsMessage(i, i2, ""));
        }
    }

    public static byte[] buildMetadataPayload(DownloadRecord rec, byte[] bs) throws IOException {
        // Each field becomes one tagged chunk, and blank fields write nothing.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        writeTaggedChunk(stream, new byte[]{}, rec.title, 1, null);
        writeTaggedChunk(stream, new byte[]{}, rec.artist, 1, null);
        writeTaggedChunk(stream, new byte[]{}, rec.album, 1, null);
        // Album artist falls back to the artist when blank, and the composer below falls back to
        // the uploader.
        writeTaggedChunk(stream, new byte[]{}, firstNonBlank(rec.albumArtist, rec.artist), 1, null);
        writeTaggedChunk(stream, new byte[]{}, rec.genre, 1, null);
        writeTaggedChunk(stream, new byte[]{}, rec.year, 1, null);
        writeTaggedChunk(stream, new byte[]{}, rec.comment, 1, null);
        String composer = firstNonBlank(rec.composer, rec.uploader);
        writeTaggedChunk(stream, new byte[]{}, composer, 1, null);
        writeTaggedChunk(stream, new byte[]{}, rec.description, 1, null);
        // A decoded fixed text is written on every call.
        writeTaggedChunk(stream, new byte[]{}, StringCipher.decode("", ""), 1, null);
        String lyrics = rec.lyrics;
        // Lyrics are written only when non-empty.
        if (lyrics != null && lyrics.length() > 0) {
            writeTaggedChunk(stream, new byte[]{}, rec.lyrics, 1, null);
        }
        if (bs != null && bs.length > 0) {
            // a PNG signature selects the PNG image data type, anything else is stored as JPEG
            int type = bs.length > 3 && bs[0] == -119 && bs[1] == 80 && bs[2] == 78 ? 14 : 13;
            writeTaggedChunk(stream, new byte[]{}, null, type, bs);
        }
        // All chunks are wrapped in one box, which follows a zeroed 4-byte word and an empty box
        // in the next level.
        byte[] items = buildBox(StringCipher.decode("", ""), stream.toByteArray());
        ByteArrayOutputStream meta = new ByteArrayOutputStream();
        meta.write(new byte[]{0, 0, 0, 0});
        meta.write(buildBox(StringCipher.decode("", ""),
                new byte[]{}));
        meta.write(items);
        // That inner level is wrapped in two more boxes; the outer one is the payload
        // replaceBoxPayload appends.
        return buildBox(StringCipher.decode("", ""),
                buildBox(StringCipher.decode("", ""), meta.toByteArray()));
    }

    public static void checkClipboardForLink(Activity activity, SettingsStore settings, ClipboardListener listener) {
        // Nothing is checked without an activity or settings, or when clipboard watching is turned
        // off; it is on by default.
        if (activity != null && settings != null) {
            String key = SettingsStore.keyClipboardWatch;
            SharedPreferences preferences = settings.prefs;
            if (preferences.getBoolean(key, true)) {
                try {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(StringCipher.decode("",
                            ""));
                    if (clipboard != null && clipboard.hasPrimaryClip()) {
                        ClipData primaryClip = clipboard.getPrimaryClip();
                        if (primaryClip != null && primaryClip.getItemCount() != 0) {
                            // Only the first clip item is read, coerced to text, and it must begin
                            // with the decoded prefix.
                            CharSequence sequence = primaryClip.getItemAt(0).coerceToText(activity);
                            if (sequence == null) {
                                return;
                            }
                            String text = sequence.toString().trim();
                            // Text without the prefix is ignored and not recorded.
                            if (!text.startsWith(StringCipher.decode("", ""))) {
                                return;
                            }
                            // The last offered text is stored in preferences, so the same
                            // clipboard content is offered only once across checks.
                            String last = preferences.getString(StringCipher.decode("", ""), "");
                            if (text.equals(last != null ? last : "")) {
                                return;
                            }
                            // The value is saved before the listener runs, so a failure inside the
                            // listener does not cause the same text to be offered again;
                            // exceptions are swallowed by the catch below.
                            preferences.edit().putString(StringCipher.decode("", ""), text).apply();
                            listener.showMessage(text);
                        }
                    }
                } catch (Exception e) {}
            }
        }
    }

    /** Fonts from a font provider: the font info holds no file to load, so none is made here. */
    public Typeface createFromFontInfo(Context context, FontInfo[] variants) {
        return null;
    }

    /** Loads the family's file closest to regular weight, preferring upright over italic. */
    public Typeface createFromFamilyResource(Context context, ItemList itemList, Resources resources) {
        FontFileEntry best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontFileEntry entry : itemList.items) {
            // Weight distance counts double and italic adds 1. A weight of 400 italic scores 1 and
            // a weight of 500 upright scores 200, so the italic file wins. Ties keep the earlier
            // entry.
            int score = Math.abs(entry.weight - 400) * 2 + (entry.italic ? 1 : 0);
            if (best == null || bestScore > score) {
                best = entry;
                bestScore = score;
            }
        }
        return best == null ? null : createFromResource(context, resources, best.resourceId, best.fileName);
    }

    /** Picks the variant closest to regular weight, preferring upright over italic. */
    public FontInfo findBestFont(FontInfo[] variants) {
        FontInfo best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontInfo variant : variants) {
            // A weight of 300 upright scores 200, while a weight of 500 italic scores 201, so the
            // upright 300 wins.
            int score = Math.abs(variant.getWeight() - 400) * 2 + (variant.isItalic() ? 1 : 0);
            if (best == null || bestScore > score) {
                best = variant;
                bestScore = score;
            }
        }
        return best;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, and T is inferred as RuntimeException at call sites, so
        // checked exceptions escape without being declared.
        throw (T) thrown;
    }
}
