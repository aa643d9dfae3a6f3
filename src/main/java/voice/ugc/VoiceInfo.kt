/*
 * Voice fields handed to ParamsBase, which reads them through getObjects.
 */
package voice.ugc

import params.ParamsBase

class VoiceInfo(
  val avatarUrl: String = "",
  val name: String = "",
  val speakerId: String,
  val previewUrl: String,
  val isPublic: Boolean = false,
  val tag: String
) : ParamsBase() {
  override fun getObjects(): Array<Any?> {
    // Returns all six constructor values in declaration order.
    return arrayOf(avatarUrl, name, speakerId, previewUrl, isPublic, tag)
  }
}
