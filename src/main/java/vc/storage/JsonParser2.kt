/*
 * Parses JSON into the class passed as clazz, using a new Gson on each call.
 */
package vc.storage

import app.bridge18.ValueFetcher
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class JsonParser2 @Inject constructor() : ValueFetcher {

    override fun <T> fetchValue(json: String, clazz: Any): T? {
        val gson = Gson()
        return gson.fromJson(json, clazz as Class<T>)
    }
}
