/*
 * Declares the callback that receives each raw push with its topic and flags.
 */
package push2.listener;

/** Takes every push the long connection delivers: the encoded message and its topic. */
public interface EvreNiaListener {
    void onPush(byte[] data, String topicName, boolean isKA, boolean isDegrade);
}
