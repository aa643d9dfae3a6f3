/*
 * Models a search engine built from a SearchEngineConf, exposing its five fields to ParamsBase
 * through getObjects.
 */
package searchsettings

import com.ss.android.lark.pb.usearch.SearchEngineConf
import params.ParamsBase
import java.net.URLEncoder

class SearchEngine(
    val id: String,
    val url: String,
    val name: String,
    var isSelected: Boolean,
    private val query_param: String
) : ParamsBase() {

    /**
     * Returns the fields in constructor order; because isSelected is mutable, the array holds its
     * value at call time.
     */
    override fun getObjects(): Array<Any?> {
        return arrayOf(id, url, name, isSelected, query_param)
    }

    /**
     * Query is URL-encoded, e.g. url "u", query_param "q", query "cat" gives "u?q=cat".
     */
    fun buildSearchUrl(query: String): String = "$url?$query_param=${URLEncoder.encode(query, "UTF-8")}"

    companion object {
        fun create(conf: SearchEngineConf): SearchEngine {
            return SearchEngine(conf.mid, conf.murl, conf.mname, conf.mis_selected, conf.mquery_param)
        }
    }
}
