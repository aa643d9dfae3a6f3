/*
 * Builds a GET request to the search path with the template type, word, offset, cursor and page
 * size. Sends it through the NetService from Koin and parses the JSON body into templates. A
 * subclass supplies only the template type and may override how the request is built.
 */
package com.bytedance.ee.bear.templates.search.base

import androidx.fragment.app.FragmentActivity
import com.bytedance.ee.bear.contract.NetService
import io.reactivex.Flowable
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/** Searches the templates of [getTemplateType] on the documents' server, a page at a time. */
abstract class BaseSearchModel(protected val activity: FragmentActivity) : SearchModel {

    /** The search request from [offset] for [queryString], going on from [cursor]. */
    open fun buildRequest(offset: Int, queryString: String, cursor: String): NetService.RequestBuilder =
        NetService.GetRequest(SEARCH_PATH)
            .addParam("template_type", getTemplateType())
            .addParam("query", queryString)
            .addParam("offset", offset.toString())
            .addParam("cursor", cursor)
            .addParam("page_size", PAGE_SIZE.toString())

    /** The search request for a page of [pageSize] templates from [offset] that match [word]. */
    open fun request(pageSize: Int, offset: String, word: String): NetService.NetRequest =
        buildRequest(offset.toIntOrNull() ?: 0, word, "").addParam("page_size", pageSize.toString())

    override fun search(word: String, offset: Int, cursor: String): Flowable<List<SearchModel.Template>> =
        KoinJavaComponent.get<NetService>(NetService::class.java)
            .withParser(NetService.NetResult { parse(it) })
            .request(request(PAGE_SIZE, offset.toString(), word).addParam("cursor", cursor))

    /**
     * Reads code, then data.templates; the org.json opt calls give 0 or "" for missing fields
     * instead of throwing.
     */
    private fun parse(json: String): List<SearchModel.Template> {
        val root = JSONObject(json)
        val code = root.optInt("code")
        // Any nonzero code throws, so a server error never yields a list.
        if (code != 0) throw NetService.ServerErrorException(code, root.optString("msg"))
        // A missing data object or templates array gives an empty list, not an error.
        val list = root.optJSONObject("data")?.optJSONArray("templates") ?: return emptyList()
        // Entries that aren't JSON objects are skipped by mapNotNull.
        return (0 until list.length()).mapNotNull { list.optJSONObject(it) }.map {
            SearchModel.Template(it.optString("obj_token"), it.optString("name"), it.optString("category_name"), it.optInt("obj_type"))
        }
    }

    companion object {
        const val SEARCH_PATH = "/api/template/search/"
        /**
         * The default number of templates asked for per page.
         */
        const val PAGE_SIZE = 20
    }
}
