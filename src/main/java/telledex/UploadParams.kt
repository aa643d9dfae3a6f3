/*
 * Holds the settings for one upload as read-only properties, each copied once from a mutable
 * Builder when the constructor runs. Callers chain the with* setters, each assigning one builder
 * field, then call build() on a concrete subclass builder that supplies type and the encryption
 * flag. The base builder's type, isEncrypted and build() are overridden by those concrete
 * builders. Reassigning a builder field after build() does not change params already built,
 * because each property read the builder's value at construction.
 */
package telledex

import com.bytedance.ee.bear.contract.drive.DriveFilePath

open class UploadParams(
  builder: Builder,
) {
  @JvmField
  val type = builder.type

  val index = builder.index
  val name = builder.name
  val parent = builder.parent
  val folder = builder.folder
  val sourcePath = builder.sourcePath
  val targetPath = builder.targetPath
  val token = builder.token
  val mimeType = builder.mimeType
  val suffix = builder.suffix
  val version = builder.version
  val extra = builder.extra
  val label = builder.label
  val source = builder.source
  val overwrite = builder.isOverwrite
  val autoRename = builder.isAutoRename
  /**
   * fastUpload takes its value from the builder's isEncrypted flag, which withEncrypted sets.
   */
  val fastUpload = builder.isEncrypted
  val key = builder.key
  val hint = builder.hint
  val priority = builder.priority

  companion object Companion

  /**
   * Mutable collector of upload settings: fields start at the defaults below and are overwritten
   * by the with* setters before build() copies them into an UploadParams.
   */
  open class Builder {
    @JvmField
    var index = -1
    var name: String? = null
    var parent: String? = null
    var folder: String? = null
    /**
     * Both paths start from DriveFilePath.createEmpty() and are replaced only through
     * withSourcePath and withTargetPath.
     */
    var sourcePath = DriveFilePath.createEmpty()
    var targetPath = DriveFilePath.createEmpty()
    var token: String? = null
    var mimeType: String? = null
    var suffix: String? = null
    var version: String? = null
    var extra: String? = null
    var label: String? = null
    /**
     * source defaults to the string "-1", and key and hint default to empty strings; the setters
     * for all three accept null.
     */
    var source: String? = "-1"
    var isOverwrite = false
    var isAutoRename = false
    var priority = 0
    var key: String? = ""
    var hint: String? = ""

    // Provided by the concrete builders; the base builder has none.
    open val type: Int
      get() = throw NullPointerException()

    /**
     * Each concrete builder overrides this as a plain var, so reads and writes through the base
     * type reach the subclass's own field.
     */
    open var isEncrypted: Boolean
      get() = throw NullPointerException()
      set(encrypted) {
        throw NullPointerException()
      }

    /**
     * Every with* setter returns this typed as the base Builder, so a chain ends in build()
     * dispatched to the concrete subclass.
     */
    fun withSource(source: String?): Builder {
      this.source = source
      return this
    }

    fun withIndex(index: Int): Builder {
      this.index = index
      return this
    }

    fun withMimeType(mimeType: String?): Builder {
      this.mimeType = mimeType
      return this
    }

    fun withParent(parent: String?): Builder {
      this.parent = parent
      return this
    }

    fun withFolder(folder: String?): Builder {
      this.folder = folder
      return this
    }

    fun withSourcePath(sourcePath: DriveFilePath): Builder {
      this.sourcePath = sourcePath
      return this
    }

    fun withName(name: String?): Builder {
      this.name = name
      return this
    }

    fun withToken(token: String?): Builder {
      this.token = token
      return this
    }

    fun withVersion(version: String?): Builder {
      this.version = version
      return this
    }

    fun withExtra(extra: String?): Builder {
      this.extra = extra
      return this
    }

    fun withPriority(priority: Int): Builder {
      this.priority = priority
      return this
    }

    fun withKey(key: String?): Builder {
      this.key = key
      return this
    }

    fun withHint(hint: String?): Builder {
      this.hint = hint
      return this
    }

    fun withLabel(label: String?): Builder {
      this.label = label
      return this
    }

    fun withSuffix(suffix: String?): Builder {
      this.suffix = suffix
      return this
    }

    /**
     * Writes through the open isEncrypted property, so the value lands in whichever concrete
     * builder overrides it.
     */
    fun withEncrypted(encrypted: Boolean): Builder {
      this.isEncrypted = encrypted
      return this
    }

    fun withTargetPath(targetPath: DriveFilePath): Builder {
      this.targetPath = targetPath
      return this
    }

    fun withAutoRename(autoRename: Boolean): Builder {
      this.isAutoRename = autoRename
      return this
    }

    fun withOverwrite(overwrite: Boolean): Builder {
      this.isOverwrite = overwrite
      return this
    }

    /**
     * Concrete builders override this with a narrower return type, building their own params
     * subclass from this builder.
     */
    open fun build(): UploadParams {
      throw NullPointerException()
    }
  }
}
