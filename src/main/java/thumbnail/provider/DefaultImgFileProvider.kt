/*
 * Turns a thumbnail HTTP response into an image stream. provide wraps its arguments in a
 * GetPlaceHolderParam with zero padding and offsets and passes it to openStream. On a 3xx status
 * the bytes come from readFromCache under the URL's encrypt cache key, and a missing or empty
 * entry also removes the URL's eTag record. Otherwise the response body is read and, when the
 * encrypted flag is set, decrypted with the URL's decode type, key and nonce.
 */
package thumbnail.provider

import com.bytedance.ee.bear.thumbnail.ThumbGlideUrl
import java.io.ByteArrayInputStream
import java.io.InputStream
import cache.ETagCache
import log3.BearLogger
import crypto.Decryptor
import okhttp3.Response

class DefaultImgFileProvider : ImgFileProvider() {

    companion object {
        private const val TAG = "FolderBlockDefaultImgFileProvider"
    }

    override fun provide(url: ThumbGlideUrl?, response: Response?, isUrlEncrypted: Boolean): InputStream? {
        return openStream(GetPlaceHolderParam(url, response, 0, 0, 0, 0, isUrlEncrypted))

    }

    override fun openStream(param: GetPlaceHolderParam): InputStream? {
        BearLogger.infoTagged(TAG, "getDefaultPlaceHolder")
        // A missing response gives -1, which is not 3xx, so it reaches the body path and returns
        // null there.
        val statusCode = param.response?.code()?: -1
        val glideUrl = param.glideUrl?:return null
        if (statusCode / 100 == 3) { // 如果响应码是 3xx，取缓存的资源，不需要再解密
            BearLogger.infoTagged(TAG, "statusCode=$statusCode, use cache， need not decrypt")
            val cacheData = readFromCache(glideUrl, glideUrl.getEncryptCacheKey())
            // True when cacheData is null or empty.
            if (cacheData?.isEmpty() != false) {
                // 清理 eTag 缓存文件
                ETagCache.instance().remove(glideUrl.url, glideUrl.version)
            }
            // Still wraps cacheData even when it is empty; null yields no stream.
            return cacheData?.let { ByteArrayInputStream(it) }
        }
        //非缓存：真实数据
        val data = param.response?.body()?.bytes()
        if (data == null) {
            BearLogger.errorTagged(TAG, "response.body() == null")
            return null
        }
        var decodeData: ByteArray? = data
        if (param.isUrlEncrypted) {
            BearLogger.errorTagged(TAG, "url is encrypt, decode data")
            decodeData = Decryptor().decrypt(
                glideUrl.decodeType,
                glideUrl.decodeKey,
                glideUrl.decodeNonce,
                data
            )
        }

        // When decrypt returns null, no stream is produced.
        if (decodeData == null) {
            BearLogger.errorTagged(TAG, "decodeData == null, origin data is null = ${data == null}")
            return null
        }
        return decodeData.inputStream()

    }
}
