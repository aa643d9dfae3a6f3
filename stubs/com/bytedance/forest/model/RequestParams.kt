// Stand-in for the resource loader SDK's request model (com.bytedance.forest.model): where a
// resource may come from, the request, and its answer.
package com.bytedance.forest.model

class RequestParams {
    var onlyLocal: Boolean = false
    var onlyOnline: Boolean = false
}

class SyncRequest(private val loader: () -> Response?) {
    fun execute(): Response? = loader()
}

class Response(
    val isSucceed: Boolean,
    val errorInfo: String?,
    private val bytes: ByteArray?,
    val version: Long,
    val from: String,
) {
    fun provideBytes(): ByteArray? = bytes
}
