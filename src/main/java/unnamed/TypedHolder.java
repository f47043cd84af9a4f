/*
 * Acts as a two-slot holder whose constructors fill primary and secondary with the objects one
 * role needs, and whose methods cast those slots back to the types they expect, so a method only
 * works on an instance built for its role. The int kind picks the branch in run() and resetAll();
 * other methods do not check it. The roles include forwarding media load events after remapping
 * period ids, parsing WebVTT cues with CSS style blocks, creating codec adapters, scanning
 * program-stream pack headers for a seek point, tracking per-item pre and post info, and shifting
 * an int position table. Event methods go through resolveMediaPeriodId first and post a task to a
 * PlayerHolder's handler only when it returns a pair.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TypedHolder implements RequestExecutor, SubtitleCueParser, SourceFactory, UriParser, BitmapCallback, ClickArgs, MediaEventListener, DownloadCallback, PositionSeeker, ResultCallback2, StateCallback, SectionConsumer {
    /**
     * Selects the role for run() and resetAll(); set once by the constructor and never changed.
     */
    public final int kind;
    /**
     * First slot; its runtime type depends on which constructor ran, and methods cast it without
     * checking, so calling a method built for another role throws ClassCastException.
     */
    public Object primary;
    /**
     * Second slot; several roles leave it null at first and fill or clear it later, as
     * getReadOnlyMap, addLoadTask and resetAll do.
     */
    public Object secondary;

    /**
     * Builds two HandlerThreadSupplier objects with the same type and indexes 0 and 1; execute()
     * uses primary for the adapter's callback thread and secondary for the async enqueuer, while
     * kind stays 0 whatever type is passed.
     */
    public TypedHolder(int type) {
        this.kind = 0;
        HandlerThreadSupplier op = new HandlerThreadSupplier(type, 0);
        HandlerThreadSupplier op2 = new HandlerThreadSupplier(type, 1);
        this.primary = op;
        this.secondary = op2;
    }

    /**
     * The byte only separates this overload from the others; the switch on type decides what each
     * slot holds, and types not listed get a HashSet in primary with secondary left null.
     */
    public TypedHolder(int type, byte b) {
        this.kind = type;
        switch (type) {
            case 9:
                // The DataOutputStream writes into this same ByteArrayOutputStream, so
                // serializeEntry can reset the stream and read back only the bytes of one entry.
                ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                this.primary = stream;
                this.secondary = new DataOutputStream(stream);
                break;
            case 14:
                // clearIndexCache empties primary.
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                break;
            case 15:
                // secondary stays null until getReadOnlyMap builds its snapshot of this map.
                this.primary = new HashMap();
                break;
            case 25:
                // secondary holds PositionInfo placeholders; primary stays null until
                // ensureCapacity allocates the int table.
                this.secondary = new ArrayList();
                break;
            case 28:
                // primary maps item holders to their RecycledEntry, and secondary maps long keys
                // to holders for putMappedValue and removeCallback.
                this.primary = new BinderList();
                LongObjectArray staticArr = new LongObjectArray();
                staticArr.garbage = false;
                // smallest (2^n - 12) byte size that holds 80 bytes
                int i = 4;
                int size;
                while (true) {
                    size = 80;
                    if (i >= 32) {
                        break;
                    }
                    size = (1 << i) - 12;
                    if (80 <= size) {
                        break;
                    }
                    i++;
                }
                // The loop stops at the first (2^i - 12) that reaches 80: 4, 20 and 52 are too
                // small and i = 7 gives 116, so 116 / 8 leaves 14 key and value slots.
                int i2 = size / 8;
                staticArr.keys = new long[i2];
                staticArr.values = new Object[i2];
                this.secondary = staticArr;
                break;
            case 29:
                // primary is reused as the input view on each parseWebvttCues call, and secondary
                // parses STYLE blocks.
                this.primary = new ParsableByteArray();
                this.secondary = new CssParser();
                break;
            default:
                // A default holder of this shape is what addLoadTask and releaseAll use, with null
                // secondary meaning no session is being provisioned.
                this.primary = new HashSet();
                break;
        }
    }

    public TypedHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 3;
        this.primary = cryptoInfo;
        // Pairs the crypto info with a pattern built from two zero counts.
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public TypedHolder(BoundsCallback layoutManagerInternal) {
        this.kind = 27;
        this.primary = layoutManagerInternal;
        // One BoundFlags is shared by findViewInRange and isViewInBounds, and each check
        // overwrites all of its bound fields before testing.
        BoundFlags viewBoundsCheck = new BoundFlags();
        viewBoundsCheck.flags = 0;
        this.secondary = viewBoundsCheck;
    }

    public TypedHolder(FrameBuffer frameBuffer) {
        this.kind = 20;
        this.primary = frameBuffer;
        // seekTo uses primary to adjust timestamps and secondary as its peek buffer; reset()
        // empties that buffer.
        this.secondary = new ParsableByteArray();
    }

    public TypedHolder(Object primaryObject, Object secondaryObject, int kind) {
        this.kind = kind;
        this.primary = primaryObject;
        this.secondary = secondaryObject;
    }

    /**
     * The objects are stored crosswise: obj goes into secondary and obj2 into primary; the boolean
     * is not read.
     */
    public TypedHolder(int type, Object obj, Object obj2, boolean z) {
        this.kind = type;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Both slots stay null.
     */
    public TypedHolder(int type, char c) {
        this.kind = type;
    }

    public TypedHolder(Context context, int type) {
        this.kind = type;
        switch (type) {
            case 5:
                // For type 5 the application context is stored instead of the given one, and
                // createFactory pairs it with a data source from the BaseSourceFactory.
                BaseSourceFactory sourceFactory = new BaseSourceFactory(4);
                this.primary = context.getApplicationContext();
                this.secondary = sourceFactory;
                break;
            default:
                this.primary = context;
                break;
        }
    }

    public TypedHolder(ExtensionLoader extensionLoader) {
        this.kind = 7;
        this.primary = extensionLoader;
        // The flag records that the extension class was not found, so createExtractor stops
        // looking it up; the same object is the lock for that check.
        this.secondary = new AtomicBoolean(false);
    }

    public TypedHolder(TsExtractor extractor) {
        this.kind = 26;
        this.secondary = extractor;
        // A 4-byte bit view reused by onResult to decode one table entry at a time.
        this.primary = new ParsableBitArray(new byte[4], 4);
    }

    public TypedHolder(MediaInfo3 willBeDeleted, Exception e, long l) {
        this.kind = 2;
        // The long argument is not stored.
        this.primary = willBeDeleted;
        this.secondary = e;
    }

    /**
     * Counts i items into rows of width i2, with i3 the fill of the current row and i4 the rows
     * completed. For a positive width, i3 is below i2 after every step, so the final check never
     * adds one and the result is i / i2 rounded down: 5 items at width 2 fill rows after items 2
     * and 4 and return 2.
     */
    public static int countWrappedLines(int i, int i2) {
        int i3 = 0;
        int i4 = 0;
        for (int i5 = 0; i5 < i; i5++) {
            i3++;
            if (i3 == i2) {
                i4++;
                i3 = 0;
            } else if (i3 > i2) {
                i4++;
                i3 = 1;
            }
        }
        return i3 + 1 > i2 ? i4 + 1 : i4;
    }

    /**
     * Gets the holder's entry, taking one from the RecycledEntry pool when none exists, then
     * stores the post info and sets bit 8, the bit that removeCallbacks with flag 8 later clears
     * and returns.
     */
    public void setPostCallback(ItemHolder2 holder, HolderInfo info) {
        BinderList map = (BinderList) this.primary;
        RecycledEntry entry = (RecycledEntry) map.getOrDefault(holder, null);
        if (entry == null) {
            entry = RecycledEntry.obtain();
            map.put(holder, entry);
        }
        entry.postInfo = info;
        entry.flags |= 8;
    }

    /**
     * For kind 17, copies the content at the track's URI into a time-stamped file in the internal
     * cache, has Dispatcher.copyFile copy that into a file in the external cache, deletes the
     * internal copy and posts a FileResultTask with the result to the activity's handler. Any
     * other kind hands the stored list to the DownloadPanel.
     */
    @Override
    public void run() {
        switch (kind) {
            case 17:
                MainActivity mainActivity = (MainActivity) this.secondary;
                InputStream inputStream = null;
                OutputStream outputStream = null;
                File file = new File(mainActivity.getExternalCacheDir(),
                        StringDecoder.decode("", "")
                                + System.currentTimeMillis()
                                + StringDecoder.decode("", ""));
                File file2 = new File(mainActivity.getCacheDir(),
                        StringDecoder.decode("", "")
                                + System.currentTimeMillis()
                                + StringDecoder.decode("", ""));
                // Stays false if any Exception is thrown, and then the temporary file is still
                // deleted and the false result is still posted.
                boolean success = false;
                try {
                    TrackInfo4 track = (TrackInfo4) this.primary;
                    inputStream = mainActivity.getContentResolver().openInputStream(Uri.parse(track.filePath));
                    outputStream = new FileOutputStream(file2);
                    byte[] buf = new byte[65536];
                    // If openInputStream returned null the loop never runs, and an empty file is
                    // handed to copyFile.
                    while (inputStream != null) {
                        int read = inputStream.read(buf);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buf, 0, read);
                    }
                    outputStream.flush();
                    outputStream.close();
                    // Cleared after closing so the catch blocks do not close the output stream a
                    // second time.
                    outputStream = null;
                    success = Dispatcher.copyFile(file2, file);
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Exception e5) {
                        }
                    }
                } catch (Exception e) {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Exception e6) {
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Exception e7) {
                        }
                    }
                } catch (Throwable th) {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Exception e8) {
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Exception e9) {
                        }
                    }
                    throw th;
                }
                file2.delete();
                mainActivity.handler.post(new FileResultTask(0, this, file, success));
                return;
            default:
                ArrayList list = (ArrayList) this.primary;
                ((DownloadPanel) this.secondary).beginDownload(list);
                return;
        }
    }

    @Override
    public void dispatchLoadCompleted(int i, MediaItem2 periodId, NetworkResponse loadEventInfo, ResultCallback mediaLoadData) {
        Pair resolveMediaPeriodId = resolveMediaPeriodId(i, periodId);
        if (resolveMediaPeriodId != null) {
            PlayerHolder dispatcher = (PlayerHolder) this.secondary;
            dispatcher.primary.post(new CallbackTask(this, resolveMediaPeriodId, loadEventInfo, mediaLoadData, 1));
        }
    }

    @Override
    public void parseWebvttCues(byte[] bArr, int i, int limit, CueOutputOptions outputOptions, SampleSink sink) {
        ParsableByteArray input = (ParsableByteArray) this.primary;
        // The second argument is an end offset, so the readable range is i up to i + limit.
        input.reset(bArr, i + limit);
        input.setPosition(i);
        ArrayList styles = new ArrayList();
        try {
            HeaderValidator.validateHeader(input);
        } catch (ParserException e10) {
            // A header that fails validation is reported as IllegalArgumentException instead of
            // the checked parser exception.
            throw new IllegalArgumentException(e10);
        }
        while (!TextUtils.isEmpty(input.readLine(Charsets.UTF_8))) {
        }
        ArrayList arrayList = new ArrayList();
        while (true) {
            // block type: 0 = end of input, 1 = NOTE, 2 = STYLE, 3 = cue
            limit = 0;
            int i2 = -1;
            while (i2 == -1) {
                // Remembers where the block's first line starts so it can be read again by the
                // block parser.
                limit = input.position;
                String line = input.readLine(Charsets.UTF_8);
                if (line == null) {
                    i2 = 0;
                } else if ("STYLE".equals(line)) {
                    i2 = 2;
                } else if (line.startsWith("NOTE")) {
                    i2 = 1;
                } else {
                    i2 = 3;
                }
            }
            // Rewinds so the cue or style code reads the block's first line itself.
            input.setPosition(limit);
            if (i2 != 0) {
                if (i2 != 1) {
                    if (i2 != 2) {
                        if (i2 == 3) {
                            Pattern pattern = CueBlockParser.CUE_HEADER_PATTERN;
                            Charset charset = Charsets.UTF_8;
                            String firstLine = input.readLine(charset);
                            CueInfo cue;
                            // A cue block's first line is either its timing line, or an identifier
                            // followed by the timing line; in the second case the trimmed first
                            // line is passed on as the cue id.
                            if (firstLine == null) {
                                cue = null;
                            } else {
                                Pattern pattern2 = CueBlockParser.CUE_HEADER_PATTERN;
                                Matcher matcher = pattern2.matcher(firstLine);
                                if (matcher.matches()) {
                                    cue = CueBlockParser.parseCue(null, matcher, input, styles);
                                } else {
                                    cue = null;
                                    String secondLine = input.readLine(charset);
                                    if (secondLine != null) {
                                        matcher = pattern2.matcher(secondLine);
                                        if (matcher.matches()) {
                                            cue = CueBlockParser.parseCue(firstLine.trim(), matcher, input, styles);
                                        }
                                    }
                                }
                            }
                            // Blocks whose timing line does not match the pattern are dropped
                            // without error.
                            if (cue != null) {
                                arrayList.add(cue);
                            }
                        }
                    } else if (arrayList.isEmpty()) {
                        // Skips the STYLE line itself.
                        input.readLine(Charsets.UTF_8);
                        CssParser cssParser = (CssParser) this.secondary;
                        StringBuilder tokenBuilder = cssParser.stringBuilder;
                        tokenBuilder.setLength(0);
                        // i4 marks where the CSS text begins; reading up to the next blank line
                        // sets the block's end, and styleInput is then reset to view only that
                        // range.
                        int i4 = input.position;
                        while (!TextUtils.isEmpty(input.readLine(Charsets.UTF_8))) {
                        }
                        byte[] bArr2 = input.data;
                        int read = input.position;
                        ParsableByteArray styleInput = cssParser.styleInput;
                        styleInput.reset(bArr2, read);
                        styleInput.setPosition(i4);
                        ArrayList arrayList2 = new ArrayList();
                        // Each pass parses one rule; the loop ends when no selector is found or
                        // the selector is not followed by an opening brace.
                        while (true) {
                            CssParser.skipWhitespaceAndComments(styleInput);
                            String selector;
                            if (styleInput.bytesLeft() < 5 || !"".equals(styleInput.readString(5, Charsets.UTF_8))) {
                                selector = null;
                            } else {
                                // Marks the position so an opening brace can be pushed back.
                                i4 = styleInput.position;
                                String token = CssParser.parseNextToken(styleInput, tokenBuilder);
                                if (token == null) {
                                    selector = null;
                                } else if ("{".equals(token)) {
                                    styleInput.setPosition(i4);
                                    selector = "";
                                } else {
                                    // For a parenthesised selector, scans to the closing
                                    // parenthesis; the loop leaves read one past it, so for text
                                    // "b.loud)" the read length covers "b.loud" only, and the next
                                    // token must then be ")" or the selector is rejected.
                                    if ("(".equals(token)) {
                                        read = styleInput.position;
                                        int i5 = styleInput.limit;
                                        for (int found = 0; read < i5 && found == 0; read++) {
                                            found = ((char) styleInput.data[read]) == ')' ? 1 : 0;
                                        }
                                        selector = styleInput.readString((read - 1) - styleInput.position, Charsets.UTF_8).trim();
                                    } else {
                                        selector = null;
                                    }
                                    if (!")".equals(CssParser.parseNextToken(styleInput, tokenBuilder))) {
                                        selector = null;
                                    }
                                }
                            }
                            if (selector == null || !"{".equals(CssParser.parseNextToken(styleInput, tokenBuilder))) {
                                break;
                            }
                            // The -1 values mark properties the rule does not set.
                            CssStyle style = new CssStyle();
                            style.targetId = "";
                            style.targetTag = "";
                            style.targetClasses = Collections.emptySet();
                            style.targetVoice = "";
                            style.fontFamily = null;
                            style.hasFontColor = false;
                            style.hasBackgroundColor = false;
                            style.underline = -1;
                            style.bold = -1;
                            style.italic = -1;
                            style.fontSizeUnit = -1;
                            style.rubyPosition = -1;
                            style.combineUpright = false;
                            if (!"".equals(selector)) {
                                // Text from '[' on is matched for a voice name in group 1 and then
                                // cut off, so "c.a[voice="x"]" keeps only "c.a" for the rest.
                                int indexOf = selector.indexOf(91);
                                if (indexOf != -1) {
                                    Matcher matcher = CssParser.VOICE_NAME_PATTERN.matcher(selector.substring(indexOf));
                                    if (matcher.matches()) {
                                        String voice = matcher.group(1);
                                        voice.getClass();
                                        style.targetVoice = voice;
                                    }
                                    selector = selector.substring(0, indexOf);
                                }
                                // The part before the first dot is tag and id, split at '#', and
                                // later parts are classes: "v#id.a.b" gives tag "v", id "id" and
                                // classes a and b.
                                String[] parts = selector.split("\\.", -1);
                                String tagAndId = parts[0];
                                int hashIndex = tagAndId.indexOf(35);
                                if (hashIndex != -1) {
                                    style.targetTag = tagAndId.substring(0, hashIndex);
                                    style.targetId = tagAndId.substring(hashIndex + 1);
                                } else {
                                    style.targetTag = tagAndId;
                                }
                                if (parts.length > 1) {
                                    int length = parts.length;
                                    MediaFileUtils.checkArgument(length <= parts.length);
                                    String[] classes = Arrays.copyOfRange(parts, 1, length);
                                    style.targetClasses = new HashSet<>(Arrays.asList(classes));
                                }
                            }
                            // read "property: value;" declarations until the closing brace
                            int done = 0;
                            String blockToken = null;
                            while (done == 0) {
                                int mark = styleInput.position;
                                blockToken = CssParser.parseNextToken(styleInput, tokenBuilder);
                                // A null token (end of input) or a closing brace ends the rule.
                                if (blockToken != null && !"}".equals(blockToken)) {
                                    done = 0;
                                } else {
                                    done = 1;
                                }
                                if (done == 0) {
                                    // Rewinds so the token just peeked is read again as the
                                    // property name.
                                    styleInput.setPosition(mark);
                                    CssParser.skipWhitespaceAndComments(styleInput);
                                    String property = CssParser.parseIdentifier(styleInput, tokenBuilder);
                                    // Declarations without a name or without a colon are skipped
                                    // without storing anything.
                                    if (!"".equals(property) && ":".equals(CssParser.parseNextToken(styleInput, tokenBuilder))) {
                                        CssParser.skipWhitespaceAndComments(styleInput);
                                        StringBuilder builder = new StringBuilder();
                                        int valueDone = 0;
                                        while (true) {
                                            String value;
                                            if (valueDone == 0) {
                                                int valueMark = styleInput.position;
                                                // Tokens are joined into the value until a semicolon
                                                // or closing brace, which is pushed back so the
                                                // terminator check below sees it.
                                                String part = CssParser.parseNextToken(styleInput, tokenBuilder);
                                                if (part != null) {
                                                    if (!"}".equals(part) && !";".equals(part)) {
                                                        builder.append(part);
                                                        continue;
                                                    }
                                                    styleInput.setPosition(valueMark);
                                                    valueDone = 1;
                                                    continue;
                                                }
                                                // Input ending inside a value leaves it null, so
                                                // nothing is stored for that declaration.
                                                value = null;
                                            } else {
                                                value = builder.toString();
                                            }
                                            if (value != null && !"".equals(value)) {
                                                int endMark = styleInput.position;
                                                String terminator = CssParser.parseNextToken(styleInput, tokenBuilder);
                                                // A semicolon is consumed; a closing brace is pushed
                                                // back so the declaration loop sees it and ends the
                                                // rule; any other token leaves the property
                                                // unapplied.
                                                if (!";".equals(terminator)) {
                                                    if (!"}".equals(terminator)) {
                                                        break;
                                                    }
                                                    styleInput.setPosition(endMark);
                                                }
                                                if ("color".equals(property)) {
                                                    style.fontColor = ColorParser.parseColor(value, true);
                                                    style.hasFontColor = true;
                                                    break;
                                                }
                                                if ("background-color".equals(property)) {
                                                    style.backgroundColor = ColorParser.parseColor(value, true);
                                                    style.hasBackgroundColor = true;
                                                    break;
                                                }
                                                if ("ruby-position".equals(property)) {
                                                    if ("over".equals(value)) {
                                                        style.rubyPosition = 1;
                                                        break;
                                                    }
                                                    if ("under".equals(value)) {
                                                        style.rubyPosition = 2;
                                                    }
                                                    break;
                                                }
                                                if ("text-combine-upright".equals(property)) {
                                                    // Set for "all" or any value starting with "digits";
                                                    // any other value clears it.
                                                    style.combineUpright = "all".equals(value) || value.startsWith("digits");
                                                    break;
                                                }
                                                if ("text-decoration".equals(property)) {
                                                    if ("underline".equals(value)) {
                                                        style.underline = 1;
                                                    }
                                                    break;
                                                }
                                                if ("font-family".equals(property)) {
                                                    style.fontFamily = MediaUtils.toLowerAscii(value);
                                                    break;
                                                }
                                                if ("font-weight".equals(property)) {
                                                    if ("bold".equals(value)) {
                                                        style.bold = 1;
                                                    }
                                                    break;
                                                }
                                                if ("font-style".equals(property)) {
                                                    if ("italic".equals(value)) {
                                                        style.italic = 1;
                                                    }
                                                    break;
                                                }
                                                if ("font-size".equals(property)) {
                                                    String lowerValue = MediaUtils.toLowerAscii(value);
                                                    Matcher matcher = CssParser.FONT_SIZE_PATTERN.matcher(lowerValue);
                                                    if (!matcher.matches()) {
                                                        MediaUtils.logWarnMessage("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                                                        break;
                                                    }
                                                    // Group 1 is the number and group 2 the unit:
                                                    // "1.5em" gives size 1.5 with unit code 2, "%" gives
                                                    // 3 and "px" gives 1.
                                                    String unit = matcher.group(2);
                                                    unit.getClass();
                                                    switch (unit) {
                                                        case "%":
                                                            style.fontSizeUnit = 3;
                                                            break;
                                                        case "em":
                                                            style.fontSizeUnit = 2;
                                                            break;
                                                        case "px":
                                                            style.fontSizeUnit = 1;
                                                            break;
                                                        default:
                                                            throw new IllegalStateException();
                                                    }
                                                    String size = matcher.group(1);
                                                    size.getClass();
                                                    style.fontSize = Float.parseFloat(size);
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                            // Only rules closed by a brace are kept; a rule cut off by the end of
                            // input is dropped.
                            if ("}".equals(blockToken)) {
                                arrayList2.add(style);
                            }
                        }
                        // Rules gathered here are passed to every later parseCue call.
                        styles.addAll(arrayList2);
                    } else {
                        throw new IllegalArgumentException("A style block was found after the first cue.");
                    }
                } else {
                    while (!TextUtils.isEmpty(input.readLine(Charsets.UTF_8))) {
                    }
                }
            } else {
                // End of input: all cues collected so far are emitted together.
                MediaFileUtils.collectSamples(new CueSubtitle(arrayList), outputOptions, sink);
                return;
            }
        }
    }

    /**
     * Looks up the extension constructor under the lock unless an earlier lookup found the class
     * missing; a ClassNotFoundException sets the flag so later calls return null at once, and
     * other lookup failures throw. Instantiation runs outside the lock and wraps any failure in
     * IllegalStateException.
     */
    public ContainerExtractor createExtractor(Object... objArr) {
        Constructor constructor;

        synchronized ((AtomicBoolean) this.secondary) {
            if (!((AtomicBoolean) this.secondary).get()) {
                try {
                    constructor = ((ExtensionLoader) this.primary).getConstructor();
                } catch (ClassNotFoundException unused) {
                    ((AtomicBoolean) this.secondary).set(true);
                    constructor = null;
                } catch (Exception e7) {
                    throw new RuntimeException("Error instantiating extension", e7);
                }
            } else {
                constructor = null;
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            return (ContainerExtractor) constructor.newInstance(objArr);
        } catch (Exception e8) {
            throw new IllegalStateException("Unexpected error creating extractor", e8);
        }
    }

    @Override
    public void dispatchLoadCanceled(int i, MediaItem2 periodId, ResultCallback mediaLoadData) {
        Pair resolveMediaPeriodId = resolveMediaPeriodId(i, periodId);
        if (resolveMediaPeriodId != null) {
            PlayerHolder dispatcher = (PlayerHolder) this.secondary;
            dispatcher.primary.post(new MediaDataTask(this, resolveMediaPeriodId, mediaLoadData, 1));
        }
    }

    /**
     * Makes primary hold index i. A null table is created with max(i, 10) + 1 slots filled with
     * -1, so i = 3 gives 11. An existing table is doubled until longer than i, so 11 slots and i =
     * 30 grow to 22 and then 44, with the old values copied and the new tail set to -1.
     */
    public void ensureCapacity(int i) {
        int[] iArr = (int[]) this.primary;
        if (iArr == null) {
            int[] iArr2 = new int[Math.max(i, 10) + 1];
            this.primary = iArr2;
            Arrays.fill(iArr2, -1);
        } else if (i >= iArr.length) {
            int length = iArr.length;
            while (length <= i) {
                length *= 2;
            }
            int[] iArr3 = new int[length];
            this.primary = iArr3;
            System.arraycopy(iArr, 0, iArr3, 0, iArr.length);
            int[] iArr4 = (int[]) this.primary;
            Arrays.fill(iArr4, iArr.length, iArr4.length, -1);
        }
    }

    /**
     * Removes i2 entries starting at i, only when the table exists and i is inside it.
     */
    public void removeRange(int i, int i2) {
        int[] iArr = (int[]) this.primary;
        if (iArr != null && i < iArr.length) {
            int i3 = i + i2;
            // Growing to i + i2 keeps the copy's source start inside the array.
            ensureCapacity(i3);
            int[] iArr2 = (int[]) this.primary;
            // Shifts the tail left by i2 and refills the last i2 slots with -1.
            System.arraycopy(iArr2, i3, iArr2, i, (iArr2.length - i) - i2);
            int[] iArr3 = (int[]) this.primary;
            Arrays.fill(iArr3, iArr3.length - i2, iArr3.length, -1);
            List list = (ArrayList) this.secondary;
            if (list != null) {
                // Walks backwards so removing an element does not skip the next one. Placeholders
                // inside the removed range are dropped and later ones move down: removing 3 from 2
                // drops positions 2 to 4 and moves 7 to 4.
                for (int size = list.size() - 1; size >= 0; size--) {
                    PositionInfo placeholder = (PositionInfo) ((ArrayList) this.secondary).get(size);
                    int i4 = placeholder.position;
                    if (i4 >= i) {
                        if (i4 < i3) {
                            ((ArrayList) this.secondary).remove(size);
                        } else {
                            placeholder.position = i4 - i2;
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a child index and period to the outer timeline. A null period passes through with only
     * the index shifted: i = 2 with indexOffset 5 gives 7. A non-null period must match a stored
     * period by sequence number; it then gets a uid paired with the holder's uid, and with no
     * match the method returns null so callers drop the event.
     */
    public Pair resolveMediaPeriodId(int i, MediaItem2 periodId) {
        MediaItem2 resolved;
        SourceHolder holder = (SourceHolder) this.primary;
        resolved = null;
        if (periodId != null) {
            for (int i2 = 0; i2 < holder.periods.size(); i2++) {
                if (((MediaItem2) holder.periods.get(i2)).sequenceNumber == periodId.sequenceNumber) {
                    Object obj = holder.uid;
                    resolved = periodId.withPeriodUid(Pair.create(obj, periodId.periodUid));
                    break;
                }
            }
            if (resolved == null) {
                return null;
            }
        }
        return Pair.create(i + holder.indexOffset, resolved);
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        ImageView imageView = (ImageView) ((WeakReference) this.primary).get();
        if (imageView != null && ((String) this.secondary).equals(imageView.getTag(R.id.image_url_tag))) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Opens i2 slots at i, only when the table exists and i is inside it. After growing, the tail
     * shifts right, values pushed past the end are dropped, and the new slots are set to -1;
     * placeholders at or after i move up by i2, so inserting 2 at 3 moves 3 to 5 and leaves 1
     * alone.
     */
    public void insertRange(int i, int i2) {
        int[] iArr = (int[]) this.primary;
        if (iArr != null && i < iArr.length) {
            int i3 = i + i2;
            ensureCapacity(i3);
            int[] iArr2 = (int[]) this.primary;
            System.arraycopy(iArr2, i, iArr2, i3, (iArr2.length - i) - i2);
            Arrays.fill((int[]) this.primary, i, i3, -1);
            List list = (ArrayList) this.secondary;
            if (list != null) {
                for (int size = list.size() - 1; size >= 0; size--) {
                    PositionInfo placeholder = (PositionInfo) ((ArrayList) this.secondary).get(size);
                    int i4 = placeholder.position;
                    if (i4 >= i) {
                        placeholder.position = i4 + i2;
                    }
                }
            }
        }
    }

    public void clearIndexCache() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * And with -2 clears only the lowest flag bit; the entry stays in the map even if no bits
     * remain, and a holder without an entry is ignored.
     */
    public void clearPreFlag(ItemHolder2 holder) {
        RecycledEntry entry = (RecycledEntry) ((BinderList) this.primary).getOrDefault(holder, null);
        if (entry == null) {
            return;
        }
        entry.flags &= -2;
    }

    /**
     * Builds the read-only copy once and returns it on every later call; changes to the map after
     * that are not seen until secondary is cleared.
     */
    public synchronized Map getReadOnlyMap() {
        if (((Map) this.secondary) == null) {
            secondary = Collections.unmodifiableMap(new HashMap((HashMap) this.primary));
        }
        return (Map) secondary;
    }

    @Override
    public AsyncCodecAdapter execute(CodecConfig mediaCodecAdapterConfiguration) throws IOException {
        String str = mediaCodecAdapterConfiguration.codecInfo.name;
        AsyncCodecAdapter adapter = null;
        MediaCodec codec = null;
        try {
            Trace.beginSection("createCodec:" + str);
            codec = MediaCodec.createByCodecName(str);
            Format format = mediaCodecAdapterConfiguration.format;
            int i2 = Util.SDK_INT;
            BufferEnqueuer enqueuer;
            int i;
            if (i2 < 34 || i2 < 35 && !MimeTypes.isVideo(format.sampleMimeType)) {
                enqueuer = new AsyncBufferEnqueuer(codec, (HandlerThread) ((HandlerThreadSupplier) this.secondary).get());
                i = 0;
            } else {
                enqueuer = new SyncBufferEnqueuer(codec);
                i = 4;
            }
            adapter = new AsyncCodecAdapter(codec, (HandlerThread) ((HandlerThreadSupplier) this.primary).get(), enqueuer);
            Trace.endSection();
            AsyncCodecAdapter.configure(adapter, mediaCodecAdapterConfiguration.mediaFormat, mediaCodecAdapterConfiguration.surface, mediaCodecAdapterConfiguration.crypto, i);
            return adapter;
        } catch (Exception e) {
            // On failure the adapter is released if it was built, since it owns the codec;
            // otherwise the bare codec is released.
            if (adapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }

    @Override
    public void onError(int i, MediaItem2 periodId, Exception iOException) {
        Pair resolveMediaPeriodId = resolveMediaPeriodId(i, periodId);
        if (resolveMediaPeriodId != null) {
            PlayerHolder dispatcher = (PlayerHolder) this.secondary;
            dispatcher.primary.post(new ViewPostTask(this, resolveMediaPeriodId, iOException, 4));
        }
    }

    /**
     * Stores holder under key j in the sorted key array. A hit replaces the value; a miss gives
     * the insertion point as ~i, and a DELETED slot there is reused directly.
     */
    public void putMappedValue(long j, ItemHolder2 holder) {
        LongObjectArray staticArr = (LongObjectArray) this.secondary;
        int i = MediaFileUtils.binarySearchLongs(staticArr.keys, staticArr.size, j);
        if (i >= 0) {
            staticArr.values[i] = holder;
            return;
        }
        int i2 = ~i;
        if (i2 < staticArr.size && staticArr.values[i2] == LongObjectArray.DELETED) {
            staticArr.keys[i2] = j;
            staticArr.values[i2] = holder;
            return;
        }
        // When full with DELETED slots present, compaction frees room, and the search is redone
        // because indexes have moved.
        if (staticArr.garbage && staticArr.size >= staticArr.keys.length) {
            staticArr.compact();
            i2 = ~MediaFileUtils.binarySearchLongs(staticArr.keys, staticArr.size, j);
        }
        int i3 = staticArr.size;
        if (i3 >= staticArr.keys.length) {
            // Grows to the smallest (2^n - 12) bytes holding (size + 1) * 8: at size 14 that is
            // 120, 116 is too small and 244 fits, giving 30 slots.
            int i4 = (i3 + 1) * 8;
            for (int i5 = 4; i5 < 32; i5++) {
                int ideal = (1 << i5) - 12;
                if (i4 <= ideal) {
                    i4 = ideal;
                    break;
                }
            }
            int i6 = i4 / 8;
            long[] jArr = new long[i6];
            Object[] objArr = new Object[i6];
            long[] jArr2 = staticArr.keys;
            System.arraycopy(jArr2, 0, jArr, 0, jArr2.length);
            Object[] objArr2 = staticArr.values;
            System.arraycopy(objArr2, 0, objArr, 0, objArr2.length);
            staticArr.keys = jArr;
            staticArr.values = objArr;
        }
        // Shifts keys and values after the insertion point right by one before writing the new
        // pair.
        int i7 = staticArr.size - i2;
        if (i7 != 0) {
            long[] jArr3 = staticArr.keys;
            System.arraycopy(jArr3, i2, jArr3, i2 + 1, i7);
            Object[] objArr3 = staticArr.values;
            System.arraycopy(objArr3, i2, objArr3, i2 + 1, staticArr.size - i2);
        }
        staticArr.keys[i2] = j;
        staticArr.values[i2] = holder;
        staticArr.size++;
    }

    @Override
    public Object loadFromUri(Uri uri, SourceStream dataSource) throws IOException {
        FilterableManifest manifest = (FilterableManifest) ((UriParser) this.primary).loadFromUri(uri, dataSource);
        List list = (List) this.secondary;
        return (list == null || list.isEmpty()) ? manifest : (FilterableManifest) manifest.copy(list);
    }

    /**
     * Builds a new kind-11 holder wrapping a fresh PlaylistParser and sharing this holder's list;
     * getClass only fails fast when primary is null.
     */
    public UriParser createWithSource(MasterPlaylist cdnSettingsInternal, WindowTimeline previous) {
        this.primary.getClass();
        TypedHolder holder = new TypedHolder(new PlaylistParser(cdnSettingsInternal, previous), (List) this.secondary, 11);
        return holder;
    }

    @Override
    public int getApiVersion() {
        return 1;
    }

    @Override
    public StreamSource createFactory() {
        StreamSource dataSource = ((BaseSourceFactory) this.secondary).createDataSource();
        Context context = (Context) this.primary;
        return new ContextDataSource(context, dataSource);
    }

    /**
     * Walks child indexes from i toward i2, excluding i2, one step at a time in either direction.
     * A child whose bounds pass the i3 flags is returned at once; otherwise the last child passing
     * the i4 flags is returned, or null. A flag value of 0 skips that test.
     */
    public View findViewInRange(int i, int i2, int i3, int i4) {
        View child;
        BoundsCallback callback = (BoundsCallback) this.primary;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        int i7 = i2 > i ? 1 : -1;
        View view = null;
        while (i != i2) {
            switch (callback.type) {
                case 0:
                    child = callback.layoutManager.getChildAt(i);
                    break;
                default:
                    child = callback.layoutManager.getChildAt(i);
                    break;
            }
            int childStart = callback.getChildStart(child);
            int childEnd = callback.getChildEnd(child);
            BoundFlags flags = (BoundFlags) this.secondary;
            flags.parentStart = parentStart;
            flags.parentEnd = parentEnd;
            flags.childStart = childStart;
            flags.childEnd = childEnd;
            if (i3 != 0) {
                flags.flags = i3;
                if (flags.boundsMatch()) {
                    return child;
                }
            }
            if (i4 != 0) {
                flags.flags = i4;
                if (flags.boundsMatch()) {
                    view = child;
                }
            }
            i += i7;
        }
        return view;
    }

    /**
     * Clears flag i (4 for pre, 8 for post) and returns the matching info, or null when the holder
     * has no entry or the bit is not set. Once neither bit remains, the entry is removed and
     * returned to the pool: flags 12 minus 4 keep the entry, and then minus 8 recycle it.
     */
    public HolderInfo removeCallbacks(ItemHolder2 holder, int i) {
        BinderList map = (BinderList) this.primary;
        int index = map.indexOfKey(holder);
        if (index < 0) {
            return null;
        }
        RecycledEntry entry = (RecycledEntry) map.valueAt(index);
        if (entry == null || (entry.flags & i) == 0) {
            return null;
        }
        int remaining = entry.flags & (~i);
        entry.flags = remaining;
        HolderInfo info;
        if (i == 4) {
            info = entry.preInfo;
        } else {
            if (i != 8) {
                throw new IllegalArgumentException("Must provide flag PRE or POST");
            }
            info = entry.postInfo;
        }
        if ((remaining & 12) == 0) {
            map.removeAt(index);
            entry.flags = 0;
            entry.preInfo = null;
            entry.postInfo = null;
            RecycledEntry.pool.release(entry);
        }
        return info;
    }

    /**
     * Marks the holder's slot in the long-keyed array as DELETED, compacting first whenever
     * garbage is present so indexes stay valid, then removes and recycles its RecycledEntry.
     */
    public void removeCallback(ItemHolder2 holder) {
        LongObjectArray staticArr = (LongObjectArray) this.secondary;
        if (staticArr.garbage) {
            staticArr.compact();
        }
        for (int i = staticArr.size - 1; i >= 0; i--) {
            if (staticArr.garbage) {
                staticArr.compact();
            }
            if (holder == staticArr.values[i]) {
                Object obj = staticArr.values[i];
                Object obj2 = LongObjectArray.DELETED;
                if (obj != obj2) {
                    staticArr.values[i] = obj2;
                    staticArr.garbage = true;
                }
                break;
            }
        }
        RecycledEntry entry = (RecycledEntry) ((BinderList) this.primary).remove(holder);
        if (entry != null) {
            entry.flags = 0;
            entry.preInfo = null;
            entry.postInfo = null;
            RecycledEntry.pool.release(entry);
        }
    }

    /**
     * Finds the queue whose track type in primary equals track; with no match, logs and returns a
     * NullTrackOutput so samples for that track are discarded.
     */
    public TrackOutput getTrackOutput(int track) {
        int i = 0;
        while (true) {
            int[] iArr = (int[]) this.primary;
            if (i < iArr.length) {
                if (track == iArr[i]) {
                    return ((TrackQueue[]) this.secondary)[i];
                }
                i++;
            } else {
                MediaUtils.logError("BaseMediaChunkOutput", "Unmatched track of type: " + track);
                return new NullTrackOutput();
            }
        }
    }

    public UriParser createSourceCopy() {
        PlaylistParserFactory parserFactory = (PlaylistParserFactory) this.primary;
        return new TypedHolder(parserFactory.createPlaylistParser(), (List) this.secondary, 11);
    }

    @Override
    public void onPrepare(FrameBuffer frameBuffer, ExtractorOutput extractorOutput, IdGenerator idGenerator) {
    }

    /**
     * Writes scheme, a zero byte, value or nothing when null, another zero byte, then duration and
     * id as 8-byte big-endian longs, then the payload. writeBytes keeps only the low byte of each
     * character. The stream is reset first so the result holds only this entry.
     */
    public byte[] serializeEntry(EventEntry entry) {
        ByteArrayOutputStream os = (ByteArrayOutputStream) this.primary;
        os.reset();
        DataOutputStream out = (DataOutputStream) this.secondary;
        try {
            out.writeBytes(entry.scheme);
            out.writeByte(0);
            String value = entry.value;
            out.writeBytes(value != null ? value : "");
            out.writeByte(0);
            out.writeLong(entry.duration);
            out.writeLong(entry.id);
            out.write(entry.payload);
            out.flush();
            return os.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onLoadRemoved(int i, MediaItem2 periodId, ResultCallback mediaLoadData) {
        Pair resolveMediaPeriodId = resolveMediaPeriodId(i, periodId);
        if (resolveMediaPeriodId != null) {
            PlayerHolder dispatcher = (PlayerHolder) this.secondary;
            dispatcher.primary.post(new MediaDataTask(this, resolveMediaPeriodId, mediaLoadData, 0));
        }
    }

    @Override
    public void onLoadErrorEvent(int i, MediaItem2 periodId, NetworkResponse loadEventInfo, ResultCallback mediaLoadData, IOException iOException, boolean z) {
        Pair resolveMediaPeriodId = resolveMediaPeriodId(i, periodId);
        if (resolveMediaPeriodId != null) {
            PlayerHolder dispatcher = (PlayerHolder) this.secondary;
            dispatcher.primary.post(new LoadErrorTask(this, resolveMediaPeriodId, loadEventInfo, mediaLoadData, iOException, z, 1));
        }
    }

    /**
     * Clears the current session, then copies and empties the set before notifying, so the loop
     * runs over the copy whatever the callbacks do to the set. Each session gets code 1 when z is
     * true and 3 otherwise.
     */
    public void releaseAll(Exception iOException, boolean z) {
        this.secondary = null;
        HashSet set = (HashSet) this.primary;
        ImmutableList snapshot = ImmutableList.copyOf(set);
        set.clear();
        ListCursor listIterator = snapshot.listIterator(0);
        while (listIterator.hasNext()) {
            ProvisionSession session = (ProvisionSession) listIterator.next();
            session.getClass();
            session.onProvisionError(iOException, z ? 1 : 3);
        }
    }

    @Override
    public void onLoadStarted(int i, MediaItem2 periodId, NetworkResponse loadEventInfo, ResultCallback mediaLoadData) {
        Pair resolveMediaPeriodId = resolveMediaPeriodId(i, periodId);
        if (resolveMediaPeriodId != null) {
            PlayerHolder dispatcher = (PlayerHolder) this.secondary;
            dispatcher.primary.post(new CallbackTask(this, resolveMediaPeriodId, loadEventInfo, mediaLoadData, 2));
        }
    }

    @Override
    public ReadResult seekTo(ExtractorInput extractorInput, long j) {
        long j2 = extractorInput.position;
        int i = (int) Math.min(20000L, extractorInput.length - j2);
        ParsableByteArray buffer = (ParsableByteArray) this.secondary;
        buffer.reset(i);
        extractorInput.peekFully(buffer.data, 0, i, false);
        int i2 = -1;
        int i3 = -1;
        // The sentinel for no timestamp found yet; ScrReader returns the same value when a
        // timestamp cannot be read.
        long j4 = -9223372036854775807L;
        while (buffer.bytesLeft() >= 4) {
            // 0x000001BA: pack start code
            if (SeekSearcher.readBigEndianInt(buffer.data, buffer.position) != 442) {
                buffer.skipBytes(1);
            } else {
                buffer.skipBytes(4);
                long scr = ScrReader.readScrTimestamp(buffer);
                if (scr != -9223372036854775807L) {
                    long adjusted = ((FrameBuffer) this.primary).adjustTimestamp(scr);
                    if (adjusted > j) {
                        if (j4 != -9223372036854775807L) {
                            return new ReadResult(0, -9223372036854775807L, j2 + i3);
                        }
                        return new ReadResult(-1, adjusted, j2);
                    } else if (100000 + adjusted > j) {
                        return new ReadResult(0, -9223372036854775807L, j2 + buffer.position);
                    } else {
                        i3 = buffer.position;
                        j4 = adjusted;
                    }
                }
                // After the timestamp the header needs 10 more bytes: 9 are skipped and the low 3
                // bits of the tenth give the stuffing length; with too few bytes the scan jumps to
                // the end.
                int end = buffer.limit;
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(end);
                } else {
                    buffer.skipBytes(9);
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(end);
                    } else {
                        buffer.skipBytes(stuffingLength);
                        if (buffer.bytesLeft() >= 4) {
                            // 0x000001BB: system header
                            if (SeekSearcher.readBigEndianInt(buffer.data, buffer.position) == 443) {
                                buffer.skipBytes(4);
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(end);
                                } else {
                                    buffer.skipBytes(headerLength);
                                }
                            }
                            // Skips packets by their 2-byte length until another pack start, code
                            // 441, or bytes not beginning with 00 00 01.
                            while (buffer.bytesLeft() >= 4) {
                                int startCode = SeekSearcher.readBigEndianInt(buffer.data, buffer.position);
                                if (startCode == 442 || startCode == 441 || (startCode >>> 8) != 1) {
                                    break;
                                }
                                buffer.skipBytes(4);
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(end);
                                    break;
                                }
                                int packetLength = buffer.readUnsignedShort();
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                            }
                        } else {
                            buffer.setPosition(end);
                        }
                    }
                }
                // Records the offset just past this pack, used for the -2 result.
                i2 = buffer.position;
            }
        }
        return j4 != -9223372036854775807L ? new ReadResult(-2, j4, j2 + i2) : ReadResult.NO_RESULT;
    }

    /**
     * Tests the view's bounds against the parent with one fixed flag set, overwriting the shared
     * BoundFlags.
     */
    public boolean isViewInBounds(View view) {
        BoundsCallback callback = (BoundsCallback) this.primary;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        int childStart = callback.getChildStart(view);
        int childEnd = callback.getChildEnd(view);
        BoundFlags flags = (BoundFlags) this.secondary;
        flags.parentStart = parentStart;
        flags.parentEnd = parentEnd;
        flags.childStart = childStart;
        flags.childEnd = childEnd;
        flags.flags = 24579;
        return flags.boundsMatch();
    }

    @Override
    public void onStarted(int i, MediaItem2 periodId) {
        Pair resolveMediaPeriodId = resolveMediaPeriodId(i, periodId);
        if (resolveMediaPeriodId != null) {
            PlayerHolder dispatcher = (PlayerHolder) this.secondary;
            dispatcher.primary.post(new EventTask(this, resolveMediaPeriodId, 1));
        }
    }

    /**
     * Queues the session and, when no session is in progress, makes it current and sends message 1
     * with a new request id, the flag true, the current time and its provision request to the
     * session's handler. Later sessions wait in the set until releaseAll.
     */
    public void addLoadTask(ProvisionSession session) {
        ((HashSet) this.primary).add(session);
        if ((ProvisionSession) this.secondary != null) {
            return;
        }
        this.secondary = session;
        ProvisionRequest request = session.mediaDrm.getProvisionRequest();
        session.provisionRequest = request;
        Handler handler = session.requestHandler;
        request.getClass();
        handler.getClass();
        handler.obtainMessage(1, new SessionState(NetworkResponse.nextId.getAndIncrement(), true, SystemClock.elapsedRealtime(), request)).sendToTarget();
    }

    @Override
    public void onCompleted(int i, MediaItem2 periodId) {
        Pair resolveMediaPeriodId = resolveMediaPeriodId(i, periodId);
        if (resolveMediaPeriodId != null) {
            PlayerHolder dispatcher = (PlayerHolder) this.secondary;
            dispatcher.primary.post(new EventTask(this, resolveMediaPeriodId, 0));
        }
    }

    @Override
    public void onProgress(int i, MediaItem2 periodId) {
        Pair resolveMediaPeriodId = resolveMediaPeriodId(i, periodId);
        if (resolveMediaPeriodId != null) {
            PlayerHolder dispatcher = (PlayerHolder) this.secondary;
            dispatcher.primary.post(new EventTask(this, resolveMediaPeriodId, 2));
        }
    }

    @Override
    public void reset() {
        byte[] bArr = Util.EMPTY_BYTE_ARRAY;
        ParsableByteArray buffer = (ParsableByteArray) this.secondary;
        buffer.getClass();
        buffer.reset(bArr, bArr.length);
    }

    /**
     * Kind 13 drops both slots; every other kind marks all table entries -1 and drops the
     * placeholder list, keeping the table itself.
     */
    public void resetAll() {
        switch (this.kind) {
            case 13:
                this.primary = null;
                this.secondary = null;
                break;
            default:
                int[] iArr = (int[]) this.primary;
                if (iArr != null) {
                    Arrays.fill(iArr, -1);
                }
                this.secondary = null;
                break;
        }
    }

    @Override
    public void onResult(ParsableByteArray section) {
        if (section.readUnsignedByte() != 0) {
            return;
        }
        if ((section.readUnsignedByte() & 128) == 0) {
            return;
        }
        section.skipBytes(6);
        int count = section.bytesLeft() / 4;
        for (int i = 0; i < count; i++) {
            ParsableBitArray bits = (ParsableBitArray) this.primary;
            section.readBytes(bits.data, 0, 4);
            bits.setPosition(0);
            int programNumber = bits.readBits(16);
            bits.skipBits(3);
            if (programNumber != 0) {
                int pid = bits.readBits(13);
                if (((TsExtractor) this.secondary).tsPayloadReaders.get(pid) == null) {
                    TsExtractor extractor = (TsExtractor) this.secondary;
                    SparseArray readers = extractor.tsPayloadReaders;
                    PidTableReader reader = new PidTableReader(0);
                    reader.extractor = extractor;
                    byte[] scratch = new byte[5];
                    reader.scratch = new ParsableBitArray(scratch, 5);
                    reader.readers = new SparseArray<>();
                    reader.pids = new SparseIntArray();
                    reader.pid = pid;
                    readers.put(pid, new SectionReader(reader));
                    extractor.remainingCount++;
                }
            } else {
                bits.skipBits(13);
            }
        }
        // Unless the extractor mode is 2, the reader for PID 0 is removed, so this table is
        // handled once.
        if (((TsExtractor) this.secondary).mode != 2) {
            ((TsExtractor) this.secondary).tsPayloadReaders.remove(0);
        }
    }

    @Override
    public void onLoadFinished(int i, MediaItem2 periodId, NetworkResponse loadEventInfo, ResultCallback mediaLoadData) {
        Pair resolveMediaPeriodId = resolveMediaPeriodId(i, periodId);
        if (resolveMediaPeriodId != null) {
            PlayerHolder dispatcher = (PlayerHolder) this.secondary;
            dispatcher.primary.post(new CallbackTask(this, resolveMediaPeriodId, loadEventInfo, mediaLoadData, 0));
        }
    }

    @Override
    public void onRetry(int i, MediaItem2 periodId, int i2) {
        Pair resolveMediaPeriodId = resolveMediaPeriodId(i, periodId);
        if (resolveMediaPeriodId != null) {
            PlayerHolder dispatcher = (PlayerHolder) this.secondary;
            dispatcher.primary.post(new IntNotifier(this, resolveMediaPeriodId, i2, 2));
        }
    }
}
