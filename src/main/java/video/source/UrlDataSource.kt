/*
 * Gives the video engine a fetch URL built only from the stored host and path.
 */
package video.source

import com.ss.ttvideoengine.DataSource

class UrlDataSource(private val path: String, private val host: String) : DataSource {

    override fun apiForFetcher(map: Map<String, String>, apiVersion: Int): String {
        return "https://" + host + "/?" + path + ""
    }
}
