package uri.util

import android.net.Uri

object UriUtils {

    /**
     * 方法作用：获取链接中指定key的值
     *
     * 非层级结构的链接直接返回 null
     *
     * @param uri 链接
     * @param key 链接中的key名
     * @return String? 链接中key对应的值
     * */
    @JvmStatic
    fun getQueryParam(uri: Uri, key: String): String? {
        // Opaque URIs such as mailto: would throw from getQueryParameter, so they give null
        // instead.
        if (!uri.isHierarchical) {
            return null
        }
        return uri.getQueryParameter(key)
    }

    /**
     * 方法作用：删除链接中指定key的键值对
     *
     * 非层级结构的链接原样返回
     *
     * @param uri 链接
     * @param key 链接中的key名
     * @return Uri 删除key对应的键值后的uri
     * */
    @JvmStatic
    fun removeQueryParam(uri: Uri, key: String): Uri {
        // Opaque URIs are returned unchanged, since Uri.Builder query handling only applies to
        // hierarchical ones.
        if (!uri.isHierarchical) {
            return uri
        }
        // Rebuilds the query from scratch, keeping every repeated value of the other keys in their
        // original order; encoding may be normalised.
        val queryBuilder = uri.buildUpon()
        queryBuilder.clearQuery()
        for (queryName in uri.queryParameterNames) {
            if (queryName != key) {
                for (value in uri.getQueryParameters(queryName)) {
                    queryBuilder.appendQueryParameter(queryName, value)
                }
            }
        }
        return queryBuilder.build()
    }

}
