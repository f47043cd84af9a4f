/*
 * ShaderProgram keeps four Object fields plus an int, and their meaning depends on the constructor
 * used. The two-string constructor builds and links a GLES20 program and indexes its active
 * attributes and uniforms by position and by name. The renderer constructor stores per-renderer
 * configs and selections for isRendererEnabled and isEquivalent. onResult treats the fields as
 * scratch maps and a TsExtractor while parsing one table section. Each method casts the fields to
 * the types it expects, so calling a method meant for another construction throws
 * ClassCastException.
 */
package unnamed;

import android.opengl.GLES20;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Wrapper around a compiled OpenGL shader program.
 */
public final class ShaderProgram implements StateCallback {

    /**
     * The GL program handle, -1 when nothing was built, the renderer count for the renderer
     * constructor, or in onResult the key removed from the reader map.
     */
    public int programId;
    /**
     * A ProgramVariable[] of attributes, a RendererConfig[], or in onResult the ParsableBitArray
     * used to unpack header bits.
     */
    public Object attributeArray;
    /**
     * An attribute name map, the tracks info, or in onResult the SparseIntArray from key to PID.
     */
    public Object attributeMap;
    /**
     * A uniform array, the cloned selections, or in onResult the SparseArray from key to reader.
     */
    public Object uniformArray;
    /**
     * A uniform name map, the selection info, or in onResult the TsExtractor whose state is
     * updated.
     */
    public Object state;

    /**
     * Empty strings keep every field non-null, but any cast in the other methods then fails.
     */
    public ShaderProgram() {
        attributeArray = "";
        uniformArray = "";
        attributeMap = "";
        state = "";
        programId = -1;
    }

    public ShaderProgram(String vertexShaderSource, String fragmentShaderSource) throws GlException {
        int program = GLES20.glCreateProgram();
        this.programId = program;
        GlUtils.checkGlError();
        addShader(program, GLES20.GL_VERTEX_SHADER, vertexShaderSource);
        addShader(program, GLES20.GL_FRAGMENT_SHADER, fragmentShaderSource);
        GLES20.glLinkProgram(program);
        int[] linkStatus = {0};
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        // A link status of 1 means GL_TRUE; otherwise checkCondition is passed the program info
        // log.
        boolean linked = linkStatus[0] == 1;
        GlUtils.checkCondition("Unable to link shader program: \n" + GLES20.glGetProgramInfoLog(program), linked);
        // Leaves this program bound as the current GL program after construction.
        GLES20.glUseProgram(program);
        attributeMap = new HashMap<>();
        int[] attributeCount = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_ACTIVE_ATTRIBUTES, attributeCount, 0);
        attributeArray = new ProgramVariable[attributeCount[0]];
        for (int i = 0; i < attributeCount[0]; i++) {
            int id = this.programId;
            int[] maxLength = new int[1];
            // The maximum name length is queried again for each attribute, and a fresh buffer of
            // that size is allocated.
            GLES20.glGetProgramiv(id, GLES20.GL_ACTIVE_ATTRIBUTE_MAX_LENGTH, maxLength, 0);
            int length = maxLength[0];
            byte[] nameBytes = new byte[length];
            GLES20.glGetActiveAttrib(id, i, length, new int[1], 0, new int[1], 0, new int[1], 0, nameBytes, 0);
            // The name ends at the first zero byte, or fills the whole buffer
            int nameLength = 0;
            // With a 16-byte buffer holding "aPos" followed by zeros, the loop stops at 4; a name
            // that fills the buffer keeps all 16 bytes.
            while (nameLength < length && nameBytes[nameLength] != 0) {
                nameLength++;
            }
            String name = new String(nameBytes, 0, nameLength);
            GLES20.glGetAttribLocation(id, name);
            // Each attribute is stored both at its index and under its name, and both slots share
            // the same entry object.
            ProgramVariable variable = new ProgramVariable(20);
            ((ProgramVariable[]) attributeArray)[i] = variable;
            ((HashMap) attributeMap).put(name, variable);
        }
        // Uniforms go into state rather than into a field of their own, and uniformArray mirrors
        // them by index.
        state = new HashMap<>();
        int[] uniformCount = new int[1];
        GLES20.glGetProgramiv(this.programId, GLES20.GL_ACTIVE_UNIFORMS, uniformCount, 0);
        uniformArray = new ProgramVariable[uniformCount[0]];
        for (int i = 0; i < uniformCount[0]; i++) {
            int id = this.programId;
            int[] maxLength = new int[1];
            GLES20.glGetProgramiv(id, GLES20.GL_ACTIVE_UNIFORM_MAX_LENGTH, maxLength, 0);
            int length = maxLength[0];
            byte[] nameBytes = new byte[length];
            GLES20.glGetActiveUniform(id, i, length, new int[1], 0, new int[1], 0, new int[1], 0, nameBytes, 0);
            int nameLength = 0;
            // The same zero-terminated name trimming as for attributes.
            while (nameLength < length && nameBytes[nameLength] != 0) {
                nameLength++;
            }
            String name = new String(nameBytes, 0, nameLength);
            GLES20.glGetUniformLocation(id, name);
            ProgramVariable variable = new ProgramVariable(21);
            ((ProgramVariable[]) uniformArray)[i] = variable;
            ((HashMap) state).put(name, variable);
        }
        // This final error check covers every query made while indexing.
        GlUtils.checkGlError();
    }

    public ShaderProgram(RendererConfig[] configs, TrackSelection[] selections, TracksInfo tracks, SelectionInfo info) {
        // Configs and selections must have the same length, since both are indexed by the same
        // renderer position.
        MediaFileUtils.checkArgument(configs.length == selections.length);
        attributeArray = configs;
        // The selections array is cloned as a shallow copy, so later writes to the caller's array
        // do not change this object; the configs array is kept by reference.
        uniformArray = (TrackSelection[]) selections.clone();
        attributeMap = tracks;
        state = info;
        programId = configs.length;
    }

    /**
     * Compiles one shader and attaches it; after a failed compile, checkCondition is given the
     * info log with the full source appended.
     */
    public static void addShader(int program, int type, String source) throws GlException {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compileStatus = {0};
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
        boolean compiled = compileStatus[0] == 1;
        GlUtils.checkCondition(GLES20.glGetShaderInfoLog(shader) + ", source: \n" + source, compiled);
        GLES20.glAttachShader(program, shader);
        // Deleting after attach only flags the shader; GL frees it once it is no longer attached,
        // so the program keeps working.
        GLES20.glDeleteShader(shader);
        GlUtils.checkGlError();
    }

    public int enableAttribArray(String name) throws GlException {
        // The location is looked up by name on each call; GL returns -1 for a name that is not an
        // active attribute.
        int location = GLES20.glGetAttribLocation(programId, name);
        GLES20.glEnableVertexAttribArray(location);
        GlUtils.checkGlError();
        return location;
    }

    public boolean isRendererEnabled(int index) {
        // A null config slot marks that renderer as disabled; an index outside the array throws.
        return ((RendererConfig[]) attributeArray)[index] != null;
    }

    public boolean isEquivalent(ShaderProgram other, int index) {
        if (other == null) {
            return false;
        }
        // Both the config and the selection at the index must match, as judged by
        // CodecUtils.areEqual.
        return CodecUtils.areEqual(((RendererConfig[]) attributeArray)[index], ((RendererConfig[]) other.attributeArray)[index])
                && CodecUtils.areEqual(((TrackSelection[]) uniformArray)[index], ((TrackSelection[]) other.uniformArray)[index]);
    }

    @Override
    public void onResult(ParsableByteArray parsableByteArray) {
        // Only a section whose first byte is 2 is handled; any other value is ignored.
        if (parsableByteArray.readUnsignedByte() == 2) {
            TsExtractor tsExtractor = (TsExtractor) state;
            int i = tsExtractor.mode;
            List list = tsExtractor.payloadReaders;
            FrameBuffer frameBuffer;
            // Outside modes 1 and 2, and unless exactly one section remains, a copy of the first
            // FrameBuffer is appended so that this section's readers get their own; otherwise the
            // first one is shared.
            if (i != 1 && i != 2 && tsExtractor.remainingCount != 1) {
                frameBuffer = new FrameBuffer(((FrameBuffer) list.get(0)).copy());
                list.add(frameBuffer);
            } else {
                frameBuffer = (FrameBuffer) list.get(0);
            }
            // Returns when the top bit of the next byte is clear; a FrameBuffer copy added above
            // stays in the list.
            if ((parsableByteArray.readUnsignedByte() & 128) == 0) {
                return;
            }
            parsableByteArray.skipBytes(1);
            // This 16-bit value is the first argument of every IdGenerator built for this section.
            int readUnsignedShort = parsableByteArray.readUnsignedShort();
            parsableByteArray.skipBytes(3);
            ParsableBitArray parsableBitArray = (ParsableBitArray) attributeArray;
            parsableByteArray.readBytes(parsableBitArray.data, 0, 2);
            parsableBitArray.setPosition(0);
            // After 3 skipped bits the next 13 bits become pcrPid; for example, bytes 0xE1 0x00
            // give 0x100.
            parsableBitArray.skipBits(3);
            tsExtractor.pcrPid = parsableBitArray.readBits(13);
            parsableByteArray.readBytes(parsableBitArray.data, 0, 2);
            parsableBitArray.setPosition(0);
            // After 4 skipped bits, the low 12 bits give a byte count that is skipped whole.
            parsableBitArray.skipBits(4);
            parsableByteArray.skipBytes(parsableBitArray.readBits(12));
            PooledHolder pooledHolder = tsExtractor.timestampAdjuster;
            int i2 = tsExtractor.mode;
            // In mode 2, one shared reader of type 21 is created once and reused for later type-21
            // entries.
            if (i2 == 2 && tsExtractor.dummyState == null) {
                PayloadReader createPayloadReader = pooledHolder.createPayloadReader(21, new EsInfo(21, null, 0, null, CodecUtils.EMPTY_BYTES));
                tsExtractor.dummyState = createPayloadReader;
                if (createPayloadReader != null) {
                    createPayloadReader.init(frameBuffer, tsExtractor.output, new IdGenerator(readUnsignedShort, 21, 8192));
                }
            }
            SparseArray sparseArray = (SparseArray) uniformArray;
            // Both scratch maps are cleared so that entries from a previous section do not carry
            // over.
            sparseArray.clear();
            SparseIntArray sparseIntArray = (SparseIntArray) attributeMap;
            sparseIntArray.clear();
            int bytesLeft = parsableByteArray.bytesLeft();
            SparseBooleanArray sparseBooleanArray;
            while (true) {
                sparseBooleanArray = tsExtractor.validPidsA;
                if (bytesLeft <= 0) {
                    break;
                }
                // Each entry starts with 5 bytes: an 8-bit type, 3 skipped bits, a 13-bit PID, 4
                // skipped bits and a 12-bit length for the descriptors that follow.
                parsableByteArray.readBytes(parsableBitArray.data, 0, 5);
                parsableBitArray.setPosition(0);
                int readBits = parsableBitArray.readBits(8);
                parsableBitArray.skipBits(3);
                int readBits2 = parsableBitArray.readBits(13);
                parsableBitArray.skipBits(4);
                int readBits3 = parsableBitArray.readBits(12);
                int i3 = parsableByteArray.position;
                int i4 = i3 + readBits3;
                int i5 = -1;
                String str = null;
                ArrayList arrayList = null;
                int i6 = 0;
                while (true) {
                    if (parsableByteArray.position >= i4) {
                        break;
                    }
                    int readUnsignedByte = parsableByteArray.readUnsignedByte();
                    // End position of the current descriptor
                    int readUnsignedByte2 = parsableByteArray.readUnsignedByte() + parsableByteArray.position;
                    // A descriptor that would run past the entry's end stops the scan; setPosition
                    // below still moves to the entry's end.
                    if (readUnsignedByte2 > i4) {
                        break;
                    }
                    // Tag 5 maps a 4-byte value to a stream type, and other tags set it directly;
                    // for example, tag 106 gives 129. Unknown tags leave it unchanged, starting
                    // from -1.
                    if (readUnsignedByte == 5) {
                        long readUnsignedInt = parsableByteArray.readUnsignedInt();
                        if (readUnsignedInt == 1094921523) {
                            i5 = 129;
                        } else if (readUnsignedInt == 1161904947) {
                            i5 = 135;
                        } else if (readUnsignedInt == 1094921524) {
                            i5 = 172;
                        } else if (readUnsignedInt == 1212503619) {
                            i5 = 36;
                        }
                    } else {
                        if (readUnsignedByte == 106) {
                            i5 = 129;
                        } else if (readUnsignedByte == 122) {
                            i5 = 135;
                        } else if (readUnsignedByte == 127) {
                            int readUnsignedByte3 = parsableByteArray.readUnsignedByte();
                            if (readUnsignedByte3 != 21) {
                                if (readUnsignedByte3 == 14) {
                                    i5 = 136;
                                } else if (readUnsignedByte3 == 33) {
                                    i5 = 139;
                                }
                            } else {
                                i5 = 172;
                            }
                        } else if (readUnsignedByte == 123) {
                            i5 = 138;
                        } else if (readUnsignedByte == 10) {
                            // Tag 10 yields a 3-character string and one more byte, which become
                            // the string and int passed to EsInfo.
                            str = parsableByteArray.readString(3, Charsets.UTF_8).trim();
                            i6 = parsableByteArray.readUnsignedByte();
                        } else if (readUnsignedByte == 89) {
                            arrayList = new ArrayList();
                            // Tag 89 holds 8-byte records, each a 3-character string, one skipped
                            // byte and 4 data bytes, read until the descriptor ends.
                            while (parsableByteArray.position < readUnsignedByte2) {
                                String trim = parsableByteArray.readString(3, Charsets.UTF_8).trim();
                                parsableByteArray.readUnsignedByte();
                                byte[] bArr = new byte[4];
                                parsableByteArray.readBytes(bArr, 0, 4);
                                arrayList.add(new NamedValue(trim, bArr));
                            }
                            i5 = 89;
                        } else if (readUnsignedByte == 111) {
                            i5 = 257;
                        }
                    }
                    // Skips whatever the branch did not read, so each descriptor ends exactly at
                    // its stated length.
                    parsableByteArray.skipBytes(readUnsignedByte2 - parsableByteArray.position);
                }
                parsableByteArray.setPosition(i4);
                // EsInfo receives a copy of this entry's raw descriptor bytes.
                EsInfo httpResponse = new EsInfo(i5, str, i6, arrayList, Arrays.copyOfRange(parsableByteArray.data, i3, i4));
                // Types 6 and 5 take the type found in the descriptors, which stays -1 if none set
                // it.
                if (readBits == 6 || readBits == 5) {
                    readBits = i5;
                }
                // Subtracts the 5-byte header plus the descriptor length; the loop ends once this
                // reaches zero or below.
                bytesLeft -= readBits3 + 5;
                // Mode 2 keys entries by type and other modes by PID; keys already marked in
                // validPidsA are skipped.
                int i8 = i2 == 2 ? readBits : readBits2;
                if (!sparseBooleanArray.get(i8)) {
                    PayloadReader payloadReader = (i2 != 2 || readBits != 21) ? pooledHolder.createPayloadReader(readBits, httpResponse) : tsExtractor.dummyState;
                    // In mode 2 only the lowest PID per type is kept. The default of 8192 exceeds
                    // any 13-bit PID, so the first entry always wins, and a later 0x100 replaces
                    // an earlier 0x101. Other modes overwrite.
                    if (i2 != 2 || readBits2 < sparseIntArray.get(i8, 8192)) {
                        sparseIntArray.put(i8, readBits2);
                        sparseArray.put(i8, payloadReader);
                    }
                }
            }
            int size = sparseIntArray.size();
            int i9 = 0;
            SparseArray tsPayloadReaders;
            while (true) {
                tsPayloadReaders = tsExtractor.tsPayloadReaders;
                if (i9 >= size) {
                    break;
                }
                int keyAt = sparseIntArray.keyAt(i9);
                int valueAt = sparseIntArray.valueAt(i9);
                // Every kept key and PID is marked valid, even when no reader was created for it.
                sparseBooleanArray.put(keyAt, true);
                tsExtractor.validPidsB.put(valueAt, true);
                PayloadReader payloadReader = (PayloadReader) sparseArray.valueAt(i9);
                if (payloadReader != null) {
                    // The shared mode-2 reader was already initialised above, so only new readers
                    // get init here.
                    if (payloadReader != tsExtractor.dummyState) {
                        payloadReader.init(frameBuffer, tsExtractor.output, new IdGenerator(readUnsignedShort, keyAt, 8192));
                    }
                    tsPayloadReaders.put(valueAt, payloadReader);
                }
                i9++;
            }
            // Mode 2 ends the tracks once, guarded by sawPcrFlag.
            if (i2 == 2) {
                if (!tsExtractor.sawPcrFlag) {
                    tsExtractor.output.endTracks();
                    tsExtractor.remainingCount = 0;
                    tsExtractor.sawPcrFlag = true;
                }
            } else {
                // Other modes drop the reader stored under programId and count down
                // remainingCount, with mode 1 going straight to 0; at 0 the output ends its
                // tracks.
                tsPayloadReaders.remove(this.programId);
                tsExtractor.remainingCount = i2 == 1 ? 0 : tsExtractor.remainingCount - 1;
                if (tsExtractor.remainingCount == 0) {
                    tsExtractor.output.endTracks();
                    tsExtractor.sawPcrFlag = true;
                }
            }
        }
    }

    @Override
    public void onPrepare(FrameBuffer frameBuffer, ExtractorOutput output, IdGenerator idGenerator) {}

    /**
     * Leaves every field at its default value, null or 0.
     */
    public ShaderProgram(int unused) {}
}
