/*
 * Supplies frame data keyed by an int buffer code: buffer reads, writes tied to a texture id,
 * width and height lookups as a Pair, and error notice.
 */
package rtc2;

import androidx.core.util.Pair;

import java.nio.ByteBuffer;

public interface FrameSource {

    void onError();

    ByteBuffer getFrameBuffer(int bufferCode);

    void writeFrame(int bufferCode, int textureId, ByteBuffer buffer);

    Pair<Integer, Integer> getFrameSize(int bufferCode, int expectDim);

}
