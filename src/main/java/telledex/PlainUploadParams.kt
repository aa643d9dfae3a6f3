/*
 * Concrete builder reporting type 0, with an encryption flag starting false, that builds
 * PlainUploadParams from itself.
 */
package telledex

class PlainUploadParams(builder: Builder) : UploadParams(builder) {
  class Builder : UploadParams.Builder() {
    override val type: Int
      get() = 0

    override var isEncrypted = false

    override fun build(): PlainUploadParams {
      return PlainUploadParams(this)
    }
  }
}
