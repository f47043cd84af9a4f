// Stand-in: the media engine's GL error checks, written from their callers.
package unnamed;

import android.opengl.GLES20;

public final class GlUtils {
    private GlUtils() {}

    /** Throws when GL reports an error. */
    public static void checkGlError() {
        StringBuilder sb = new StringBuilder();
        for (int e; (e = GLES20.glGetError()) != GLES20.GL_NO_ERROR; ) sb.append("glError: ").append(e).append('\n');
        if (sb.length() > 0) throw new IllegalStateException(sb.toString());
    }

    public static void checkCondition(String message, boolean condition) {
        MediaFileUtils.checkStateWithMessage(message, condition);
    }
}
