/*
 * Declares an encoder contract whose inputs are a texture id with its width and height. Output
 * goes through a Muxer, with audio and a Timeline passed alongside. Every method returns an int
 * except release and setBitrate, which are void.
 */
package render.pipeline;

import media.AudioSource;
import media.EncodeRequest;
import media.Effect;
import media.Muxer;
import media.Packet;
import media.Timeline;
import media.Transform;
import media.TrailerInfo;
import output.WriteCallback;

public interface FrameEncoder {
    int encodeFrame(int textureId, int width, int height, float[] matrix, Muxer muxer, AudioSource audioSource,
                    Timeline timeline, Effect effect, Transform transform);

    void release();

    /**
     * Takes the same inputs as encodeFrame minus the Transform, and encode below drops the matrix
     * and Effect as well.
     */
    int encodeBlock(int textureId, int width, int height, float[] matrix, Muxer muxer, AudioSource audioSource,
                    Timeline timeline, Effect effect);

    int encode(int textureId, int width, int height, Muxer muxer, AudioSource audioSource, Timeline timeline);

    int encodeAudio(int textureId, int width, int height, Muxer muxer, AudioSource audioSource, Timeline timeline,
                    Transform transform);

    /**
     * Takes all of its inputs bundled in one EncodeRequest instead of as separate arguments.
     */
    int queue(EncodeRequest request);

    int finish(TrailerInfo trailerInfo);

    void setBitrate(int bitrate);

    int mux(int frame, int textureId, int width, int height, float[] matrix, Muxer muxer, AudioSource audioSource,
            Timeline timeline, Effect effect, TrailerInfo trailerInfo);

    int writeHeader(int width, int height, int frameRate, int bitrate, String profile, String level, String muxerName,
                    int offset, int length);

    /**
     * Repeats writeHeader's parameters and adds a Packet and a WriteCallback.
     */
    int writeTrailer(int width, int height, int frameRate, int bitrate, String profile, String level, String muxerName,
                     int offset, int length, Packet packet, WriteCallback callback);
}
