/*
 * Converts strings to and from UTF-8 bytes and creates new reentrant locks; the calls share no
 * state.
 */
package textcodec

import java.util.concurrent.locks.ReentrantLock

object TextCodec {

  @JvmStatic
  fun encodeUtf8(text: String): ByteArray {
    return text.toByteArray(Charsets.UTF_8)
  }

  @JvmStatic
  fun newLock(): ReentrantLock {
    return ReentrantLock()
  }

  /**
   * Malformed byte sequences decode to replacement characters rather than throwing.
   */
  @JvmStatic
  fun decodeUtf8(bytes: ByteArray): String {
    return String(bytes, Charsets.UTF_8)
  }

}
