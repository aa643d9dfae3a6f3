package nav.router

import android.content.Context
import android.net.Uri
import app.io.callback.ActionCallback

/**
 * A request to open [uri] from [context], with the named fields that handlers read (intent
 * extras, flags, request code, options, animation) and the callback told how it ended.
 */
class UriRequest(val context: Context, val uri: Uri) {
    private val fields = HashMap<String, Any?>()
    private var callback: ActionCallback? = null

    /** Set once a handler or interceptor has dealt with the request. */
    var isHandled: Boolean = false

    val path: String?
        get() = uri.path

    val scheme: String?
        get() = uri.scheme

    fun putField(key: String, value: Any?): UriRequest {
        fields[key] = value
        return this
    }

    /** The field [key] when it holds a [clazz]; else [defaultValue]. */
    @JvmOverloads
    fun <T> getField(clazz: Class<T>, key: String, defaultValue: T? = null): T? {
        val value = fields[key]
        return if (value != null && clazz.isInstance(value)) clazz.cast(value) else defaultValue
    }

    fun setCallback(callback: ActionCallback?): UriRequest {
        this.callback = callback
        return this
    }

    fun getCallback(): ActionCallback? = callback

    override fun toString(): String = "UriRequest($uri)"
}
