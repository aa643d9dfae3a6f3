/*
 * Prepares a document share link for copying in the embedded app variant. The origin is swapped
 * for one from the domain service, Drive file paths of file type 12 are moved under /drive, and
 * the result is URL-encoded. getShareCopyUrl runs these steps in that order. Each rewriting step
 * catches its own failure, logs a warning and hands back its input unchanged.
 */
package sharelink

import android.net.Uri
import com.bytedance.ee.util.info.AppInfoUtils
import app.domain2.UrlEncoder
import app.domain2.UrlHelper
import log3.BearLogger

object OfficeLinkCopyHelper {

    /**
     * A null domain service throws inside runCatching, and a null or blank host leaves the link as
     * is; either way shareUrl comes back. With host H, the result is H followed by the link's
     * path, query and fragment.
     */
    private fun concatCopyUrl(shareUrl: String, fileType: Int?): String {
        return runCatching {
            val domain = UrlHelper.getDomainService()!!
                .getHostWithPort(shareUrl, fileType)
                ?.takeIf { it.isNotBlank() }
            // The service's origin takes the place of the link's own; path, query and fragment stay.
            domain?.let { it + Uri.parse(shareUrl).buildUpon().scheme(null).encodedAuthority(null).build() } ?: shareUrl
        }.onFailure {
            BearLogger.warnTaggedWithThrowable(
                "OfficeLinkShareCopyUrlHelper",
                "concat office link share copy url for doubao failed",
                it
            )
        }.getOrDefault(shareUrl)
    }

    fun transformDriveLink(url: String, fileType: Int?): String {
        if (url.isBlank() || fileType != 12) {
            return url
        }

        return runCatching {
            val uri = Uri.parse(url)
            // Computed before the prefix check but used only once the path is known to start with
            // /file/, so /file/abc becomes /drive/file/abc while query and fragment carry over.
            val fileId = uri.encodedPath.orEmpty().removePrefix("/file/")
            if (!uri.encodedPath.orEmpty().startsWith("/file/")) {
                return@runCatching url
            }

            uri.buildUpon()
                .encodedPath("/drive/file/$fileId")
                .build()
                .toString()
        }.onFailure {
            BearLogger.warnTaggedWithThrowable(
                "OfficeLinkShareCopyUrlHelper",
                "transform office Drive file copy link failed",
                it
            )
        }.getOrDefault(url)
    }

    fun getShareCopyUrl(shareUrl: String, fileType: Int?): String {
        // A blank link, or any result other than true from isEmbeddedVariant (including null),
        // returns the link unencoded.
        if (shareUrl.isBlank() || AppInfoUtils.isEmbeddedVariant() != true) {
            return shareUrl
        }

        val concatenatedUrl = concatCopyUrl(shareUrl, fileType)
        // Runs on the concatenated link, so the path rewrite applies after the origin swap.
        val transformedUrl = transformDriveLink(concatenatedUrl, fileType)
        return UrlEncoder.encode(transformedUrl, true)
    }
}
