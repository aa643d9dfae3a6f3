// Stand-in for the data layer's network executor (sends `app.request2.Request2` to the server).
// No server is reachable: each request goes to the server the program or a test was given
// (`RequestExecutor.server`), whose JSON answer is read with gson; with none, the request fails
// with an IOException.
package request

import app.request2.Request2
import com.google.gson.JsonParser
import java.io.IOException

object RequestExecutor {
    /** Answers a request with the JSON text of its response. */
    fun interface Server {
        fun answer(request: Request2<*>): String
    }

    @JvmStatic
    @Volatile
    var server: Server? = null

    /** Sends [request]; its callback hears the answer (a JSON element) or the failure. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> execute(request: Request2<T>) {
        val callback = request.callback
        val target = server
        if (target == null) {
            callback?.onError(IOException("no server for ${request.url}"))
            return
        }
        val answer = try {
            JsonParser.parseString(target.answer(request))
        } catch (e: Exception) {
            callback?.onError(e)
            return
        }
        callback?.onSuccess(if (answer.isJsonNull) null else answer as T)
    }
}
