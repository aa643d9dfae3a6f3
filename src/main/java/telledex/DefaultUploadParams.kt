/*
 * Concrete builder reporting type 1, with an encryption flag starting false, that builds
 * DefaultUploadParams from itself.
 */
package telledex

class DefaultUploadParams(builder: Builder) : UploadParams(builder) {
  class Builder : UploadParams.Builder() {
    override val type: Int
      get() = 1

    override var isEncrypted = false

    override fun build(): DefaultUploadParams {
      return DefaultUploadParams(this)
    }
  }
}
