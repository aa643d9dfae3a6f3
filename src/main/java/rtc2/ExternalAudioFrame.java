/*
 * Holds a raw audio frame as a byte array with its valid length, sample rate and channel; the
 * constructor keeps the array itself, not a copy.
 */
package rtc2;

import com.ss.android.vc.irtc.AudioChannel;
import com.ss.android.vc.irtc.AudioSampleRate;

public class ExternalAudioFrame {
    public byte[] data;
    public int length;
    public AudioSampleRate sampleRate;
    public AudioChannel channel;

    public ExternalAudioFrame(byte[] data, int length, AudioSampleRate sampleRate, AudioChannel channel) {
        this.data = data;
        this.length = length;
        this.sampleRate = sampleRate;
        this.channel = channel;
    }
}
