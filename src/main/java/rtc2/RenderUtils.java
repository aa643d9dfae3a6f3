/*
 * Static helpers that read a frame's size pair or its buffer from a FrameSource, taking the same
 * buffer code and expected dimension that FrameSource's own methods take.
 */
package rtc2;

import androidx.core.util.Pair;

import java.nio.ByteBuffer;

public final class RenderUtils {

    public static Pair<Integer, Integer> readFrameSize(FrameSource source, int bufferCode, int expectDim) {
        return null;
    }

    public static ByteBuffer readFrameBuffer(FrameSource source, int bufferCode) {
        return null;
    }
}
