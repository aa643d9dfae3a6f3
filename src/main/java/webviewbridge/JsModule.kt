/*
 * A named unit invoked with a Context, JSON data and a JsCallback, where release defaults to doing
 * nothing and canRunInBackground to false.
 */
package webviewbridge

import android.content.Context
import org.json.JSONObject

interface JsModule {
    val name: String
    
    fun invoke(context: Context, data: JSONObject, callback: JsCallback)
    
    fun <T : Any> registerService(serviceType: Class<T>, service: T)
    
    fun release() {}
    
    fun canRunInBackground(): Boolean = false
}
