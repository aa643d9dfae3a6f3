/*
 * Wraps a ByteBuffer of audio with its valid length, sample rate and channel; the constructor
 * stores the buffer reference as given, without copying.
 */
package rtc2;

import com.ss.android.vc.irtc.AudioChannel;
import com.ss.android.vc.irtc.AudioFrameType;
import com.ss.android.vc.irtc.AudioSampleRate;

import java.nio.ByteBuffer;

public class AudioFrameBuffer {
    private ByteBuffer buffer;
    private int length;
    private AudioSampleRate sampleRate;
    private AudioChannel channel;
    /**
     * Not a constructor argument, so every instance starts as PCM16.
     */
    private AudioFrameType frameType = AudioFrameType.FRAME_TYPE_PCM16;

    public AudioFrameBuffer(ByteBuffer buffer, int length, AudioSampleRate sampleRate, AudioChannel channel) {
        this.buffer = buffer;
        this.length = length;
        this.sampleRate = sampleRate;
        this.channel = channel;
    }
}
