// Stand-in for the media engine's program map table reader: holds one program's PID tables and hands
// its sections to the PMT parsing in ShaderProgram (the same reader under the name it has there).
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;

public final class PidTableReader implements StateCallback {
    public final int kind;
    public TsExtractor extractor;
    public ParsableBitArray scratch;
    public SparseArray readers;
    public SparseIntArray pids;
    public int pid;
    private ShaderProgram program;

    public PidTableReader(int kind) { this.kind = kind; }

    public void onPrepare(FrameBuffer buffer, ExtractorOutput sink, IdGenerator generator) {}

    public void onResult(ParsableByteArray section) {
        if (program == null) {
            program = new ShaderProgram();
            program.state = extractor;
            program.attributeArray = scratch;
            program.uniformArray = readers;
            program.attributeMap = pids;
            program.programId = pid;
        }
        program.onResult(section);
    }
}
