/*
 * Bundles the URL, response, padding, offsets and encryption flag that an ImgFileProvider hands to
 * openStream. equals and hashCode use all seven constructor values but not isPadded, so params
 * that differ only in isPadded are equal and hash alike.
 */
package thumbnail.provider

import com.bytedance.ee.bear.thumbnail.ThumbGlideUrl
import okhttp3.Response

/**
 * desc   :文件夹block占位图参数封装
 */
class GetPlaceHolderParam(
    val glideUrl: ThumbGlideUrl?,
    val response: Response?,
    val paddingX: Int,
    val paddingY: Int,
    val offsetX: Int,
    val offsetY: Int,
    val isUrlEncrypted: Boolean
) {
    /**
     * Mutable flag set after construction, as ImageViewPaddingProvider does; toString leaves it
     * out too.
     */
    var isPadded = false

    override fun equals(rhs: Any?): Boolean {
        if (this === rhs) return true
        if (rhs !is GetPlaceHolderParam) return false

        if (this.glideUrl != rhs.glideUrl) return false
        if (this.response != rhs.response) return false
        if (this.paddingX != rhs.paddingX) return false
        if (this.paddingY != rhs.paddingY) return false
        if (this.offsetX != rhs.offsetX) return false
        if (this.offsetY != rhs.offsetY) return false
        if (this.isUrlEncrypted != rhs.isUrlEncrypted) return false
        return true
    }

    override fun hashCode(): Int {
        // A null glideUrl or response hashes to 0 through Kotlin's nullable hashCode extension.
        var result = glideUrl.hashCode()
        result = 31 * result + response.hashCode()
        result = 31 * result + paddingX
        result = 31 * result + paddingY
        result = 31 * result + offsetX
        result = 31 * result + offsetY
        result = 31 * result + isUrlEncrypted.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetPlaceHolderParam(glideUrl=$glideUrl, response=$response, paddingX=$paddingX, " +
            "paddingY=$paddingY, offsetX=$offsetX, offsetY=$offsetY, isUrlEncrypt=$isUrlEncrypted)"
    }


}
