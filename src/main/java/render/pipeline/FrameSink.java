/*
 * Declares where frames go: configure takes size, rate, bitrate, profile, level and the source and
 * target specs, frames are submitted or drawn by texture id, and pixels can be read back into a
 * PixelBuffer.
 */
package render.pipeline;

import media.PixelBuffer;
import media.SourceSpec;
import output.TargetSpec;

public interface FrameSink {
    int submitFrame(int textureId, int width, int height, float[] matrix, PixelBuffer buffer);

    int drawFrame(int textureId, int width, int height, float[] matrix, boolean y, int packet, int timelineMs);

    int configure(int width, int height, int frameRate, int bitrate, String profile, String level, SourceSpec source, TargetSpec target);

    int getStatus();

    int readPixels(int x, int y, int width, PixelBuffer buffer);

    int seek(int packet, int width, int height, boolean accurate, int maxInFlight, int encoder);

    void release();
}
