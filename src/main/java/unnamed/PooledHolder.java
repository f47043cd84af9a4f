/*
 * One holder whose two fields, storage and size, mean different things for each use. The uses are:
 * an object pool (acquire, release); a growable long list (addLong, get); a lazily loaded
 * MediaCodecInfo array; a photo-viewer bitmap callback; a track output that binds a source to the
 * main activity; a variable-length integer reader; and a payload-reader factory that treats size
 * as a flag set. Each method casts storage to the type its constructor stored. Calling a method
 * whose storage type doesn't match throws ClassCastException, so each instance must be used only
 * through the methods that fit how it was built.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.view.View;

import com.lantario.sunodl.ui.MainActivity;
import com.lantario.sunodl.ui.PhotoViewerActivity;
import com.lantario.sunodl.ui.TouchImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PooledHolder implements ActivityCallback, BitmapCallback2, BitmapCallback {

    public Object storage;
    public int size;

    /**
     * With type 9 the holder becomes an empty object pool of capacity maxSize for acquire and
     * release. Any other type leaves storage null and keeps maxSize in size; getCodecInfo and
     * getCodecCount pass that value to MediaCodecList when they first load the codec array.
     */
    public PooledHolder(int maxSize, int type) {
        switch (type) {
            case 9:
                if (maxSize <= 0) {
                    throw new IllegalArgumentException("The max pool size must be > 0");
                }
                this.storage = new Object[maxSize];
                break;
            default:
                this.storage = null;
                this.size = maxSize;
                break;
        }
    }

    public PooledHolder(int size, Object storage) {
        this.size = size;
        this.storage = storage;
    }

    public PooledHolder(Object storage, int size) {
        this.storage = storage;
        this.size = size;
    }

    public PooledHolder(Typeface typeface) {
        this.storage = typeface;
        this.size = 0;
    }

    /**
     * Picks storage by the size argument and never assigns the size field, so it stays 0. A value
     * of 10 gives an 8-byte ParsableByteArray for readVariableLong, 7 stores a string, and any
     * other value gives a 32-slot long array for addLong and get.
     */
    public PooledHolder(int size, byte unused) {
        switch (size) {
            case 7:
                this.storage = "";
                break;
            case 10:
                this.storage = new ParsableByteArray(8);
                break;
            default:
                this.storage = new long[32];
                break;
        }
    }

    public PooledHolder() {
    }

    @Override
    public boolean hasRequiredFeature(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureRequired(feature);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public MediaCodecInfo getCodecInfo(int index) {
        // The codec array is loaded on the first call from either this method or getCodecCount and
        // then reused. An out-of-range index throws ArrayIndexOutOfBoundsException.
        MediaCodecInfo[] infos = (MediaCodecInfo[]) this.storage;
        if (infos == null) {
            infos = new MediaCodecList(this.size).getCodecInfos();
            this.storage = infos;
        }
        return infos[index];
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // Here storage is the viewer and size is the page this load was started for. A result for
        // a page that is no longer current is ignored, so a slow load can't overwrite the photo
        // now shown.
        PhotoViewerActivity host = (PhotoViewerActivity) this.storage;
        if (this.size != host.currentIndex) {
            return;
        }
        // The spinner is hidden even when decoding failed and bitmap is null; in that case the
        // previous image stays.
        host.loadingProgress.setVisibility(View.GONE);
        if (bitmap != null) {
            TouchImageView photo = host.photoView;
            photo.setImageDrawable(new BitmapDrawable(host.getResources(), bitmap));
            // Clearing initialized before posting the task lets the view treat the new drawable as
            // not yet laid out.
            photo.initialized = false;
            photo.post(new UiTaskRunner(photo, 20));
        }
    }

    /**
     * Pops the most recently released item and nulls its slot so that the pool holds no stale
     * reference. Returns null when the pool is empty rather than creating an object.
     */
    public Object acquire() {
        if (this.size > 0) {
            int last = this.size - 1;
            Object[] items = (Object[]) this.storage;
            Object item = items[last];
            items[last] = null;
            this.size = last;
            return item;
        }
        return null;
    }

    /**
     * In factory use, size is a bit set, so hasFlag(2) tests bit 1. With size 6, flags 2 and 4 are
     * set and 1 is clear.
     */
    public boolean hasFlag(int flag) {
        return (this.size & flag) != 0;
    }

    /**
     * The count of zero bits before the first set bit in the first byte is the number of extra
     * bytes to read. That set bit is then cleared and the remaining bits are big-endian. Example:
     * first byte 0x41 stops at mask 64 with one extra byte and leaves 0x01; an extra byte 0x02
     * gives (1 << 8) + 2 = 258, and size grows by 2. A zero first byte has no set bit and returns
     * Long.MIN_VALUE without reading more.
     */
    public long readVariableLong(ExtractorInput input) {
        ParsableByteArray buf = (ParsableByteArray) this.storage;
        input.readFully(buf.data, 0, 1, false);
        byte first = buf.data[0];
        int b = first & 0xFF;
        if (b == 0) {
            return Long.MIN_VALUE;
        }
        // The position of the leading set bit gives the number of extra bytes.
        int extraBits = 0;
        int mask = 128;
        while ((b & mask) == 0) {
            mask >>= 1;
            extraBits++;
        }
        b = b & ~mask;
        input.readFully(buf.data, 1, extraBits, false);
        int index = 0;
        while (index < extraBits) {
            index++;
            b = (b << 8) + (buf.data[index] & 0xFF);
        }
        this.size += 1 + extraBits;
        return b;
    }

    /**
     * Flag 32 skips parsing and returns the list already held in storage. Otherwise the data is
     * walked as tag, length, body descriptors, and the services from the last tag-134 descriptor
     * win.
     */
    public List parseCaptionServices(EsInfo response) {
        boolean unsupported = hasFlag(32);
        List current = (List) this.storage;
        if (unsupported) {
            return current;
        }
        ParsableByteArray buffer = new ParsableByteArray((byte[]) response.data);
        while (true) {
            if (!(buffer.bytesLeft() > 0)) {
                break;
            }
            int descriptorTag = buffer.readUnsignedByte();
            int descriptorLength = buffer.readUnsignedByte();
            int nextPosition = buffer.position + descriptorLength;
            // Each service entry is 6 bytes: a 3-byte language, a tag byte, a flags byte and one
            // skipped byte. The count comes from the low 5 bits, so at most 31 services are read.
            if (descriptorTag == 134) {
                List services = new ArrayList();
                int serviceCount = buffer.readUnsignedByte() & 0x1F;
                for (int i = 0; i < serviceCount; i++) {
                    String language = buffer.readString(3, Charsets.UTF_8);
                    int tags = buffer.readUnsignedByte();
                    boolean isDigital = (tags & 0x80) != 0;
                    String mimeType;
                    int accessibilityChannel;
                    // Bit 7 of the tag byte picks the digital type with its channel in the low 6
                    // bits. Otherwise the analog type is used with channel 1; for example, 0x85
                    // gives digital channel 5.
                    if (isDigital) {
                        mimeType = "application/cea-708";
                        accessibilityChannel = tags & 0x3F;
                    } else {
                        mimeType = "application/cea-608";
                        accessibilityChannel = 1;
                    }
                    byte flags = (byte) buffer.readUnsignedByte();
                    buffer.skipBytes(1);
                    // Only digital services carry init data: a single byte, 1 when bit 0x40 of
                    // flags is set and 0 otherwise.
                    List initData = isDigital
                            ? Collections.singletonList((flags & 0x40) != 0 ? new byte[]{1} : new byte[]{0})
                            : null;
                    FormatBuilder builder = new FormatBuilder();
                    builder.mimeType = MimeTypeUtil.normalize(mimeType);
                    builder.id = language;
                    builder.accessibilityChannel = accessibilityChannel;
                    builder.initData = initData;
                    services.add(new Format(builder));
                }
                current = services;
            }
            // Jumping to the offset taken from the length keeps the walk aligned even when a
            // descriptor is skipped or has more bytes than were read.
            buffer.setPosition(nextPosition);
        }
        return current;
    }

    @Override
    public int getCodecCount() {
        MediaCodecInfo[] infos = (MediaCodecInfo[]) this.storage;
        if (infos == null) {
            infos = new MediaCodecList(this.size).getCodecInfos();
            this.storage = infos;
        }
        return infos.length;
    }

    /**
     * Doubles the array when full, so the 33rd value grows the default 32 slots to 64. The value
     * is then stored at size and size is incremented.
     */
    public void addLong(long value) {
        if (this.size == ((long[]) this.storage).length) {
            this.storage = Arrays.copyOf((long[]) this.storage, this.size * 2);
        }
        ((long[]) this.storage)[this.size++] = value;
    }

    @Override
    public boolean isFeatureSupported(String feature, String type, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureSupported(feature);
    }

    /**
     * Throws if the same instance, compared by identity, is already pooled. When the pool is full
     * the value is silently not kept.
     */
    public void release(Object value) {
        for (int i = 0; i < size; i++) {
            if (((Object[]) storage)[i] == value) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (size < ((Object[]) storage).length) {
            ((Object[]) storage)[size++] = value;
        }
    }

    /**
     * Maps a stream type to a reader, with size read as flags. Flag 2 suppresses types 15 and 17,
     * flag 4 suppresses 27, and flag 16 suppresses 134. Type 130 is used only when flag 64 is set,
     * and then shares the reader of 136 and 138. Unknown types return null.
     */
    public PayloadReader createPayloadReader(int type, EsInfo response) {
        switch (type) {
            case 2:
                // fall through
            case 128:
                return new ReaderWrapper(new Mp3Reader(new SeiPayload(1, parseCaptionServices(response))));
            case 3:
            case 4:
                return new ReaderWrapper(new Ac4Reader((String) response.language, response.getTimestampAdjuster()));
            case 15:
                if (hasFlag(2)) {
                    return null;
                }
                return new ReaderWrapper(new Ac3Reader(response.getTimestampAdjuster(), (String) response.language, false));
            case 16:
                return new ReaderWrapper(new CeaReaderWrapper(new SeiPayload(1, parseCaptionServices(response))));
            case 17:
                if (hasFlag(2)) {
                    return null;
                }
                return new ReaderWrapper(new LatmReader((String) response.language, response.getTimestampAdjuster()));
            case 21:
                return new ReaderWrapper(new SubtitleReader());
            case 27:
                if (hasFlag(4)) {
                    return null;
                }
                return new ReaderWrapper(new Mpeg4Reader(new SeiPayload(0, parseCaptionServices(response)), hasFlag(1), hasFlag(8)));
            case 36:
                return new ReaderWrapper(new AacReader(new SeiPayload(0, parseCaptionServices(response))));
            case 45:
                return new ReaderWrapper(new PassthroughReader());
            case 89:
                return new ReaderWrapper(new SubtitleReader((List) response.initData));
            case 130:
                if (!hasFlag(64)) {
                    return null;
                }
                // fall through
            case 136:
            case 138:
                return new ReaderWrapper(new PesReader(response.getTimestampAdjuster(), 4096, (String) response.language));
            case 129:
                return new ReaderWrapper(new EsReader(response.getTimestampAdjuster(), 0, (String) response.language));
            case 134:
                if (hasFlag(16)) {
                    return null;
                }
                return new SectionReader(new FormatSpec("application/x-scte35", 8));
            case 135:
                return new ReaderWrapper(new EsReader(response.getTimestampAdjuster(), 0, (String) response.language));
            case 139:
                return new ReaderWrapper(new PesReader(response.getTimestampAdjuster(), 5408, (String) response.language));
            case 172:
                return new ReaderWrapper(new EsReader(response.getTimestampAdjuster(), 1, (String) response.language));
            case 257:
                return new SectionReader(new FormatSpec("application/vnd.dvb.ait", 8));
            default:
                return null;
        }
    }

    @Override
    public MediaInfo3 createTrackOutput(String source) {
        // Here storage is the main activity and size indexes its sizes array of string resource
        // ids, whose text is passed with the resolved source.
        MediaInfo3 source3 = SourceResolver.resolveCached(source);
        MainActivity main = (MainActivity) this.storage;
        MainActivity.assignSource(main, source3, main.getString(main.sizes[size]));
        return source3;
    }

    public long get(int index) {
        // Checks against size, not array length, so slots beyond the last added value can't be
        // read.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
        }
        return ((long[]) storage)[index];
    }

}
