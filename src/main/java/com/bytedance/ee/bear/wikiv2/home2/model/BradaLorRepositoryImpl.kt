/*
 * The user's starred knowledge spaces, from two sources: a cache read through the space list DAO
 * under list type 1, and a server fetch. The fetch parses the JSON answer and, for each parsed
 * result, overwrites the cached list before passing it on. Both sources return WikiSpacesResp.
 */
package com.bytedance.ee.bear.wikiv2.home2.model

import app.ui4.UserComponent
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.db.WikiDatabase
import io.reactivex.Flowable
import org.json.JSONObject
import wiki.tree.cache.MiviTro2

/**
 * The user's starred knowledge spaces: read from the cached space list, or fetched from the server,
 * which then replaces the cached list.
 */
class BradaLorRepositoryImpl(private val userComponent: UserComponent) {

    /**
     * The DAO is read only when the Flowable is subscribed, on whatever scheduler the caller
     * chooses.
     */
    fun getCacheStarSpaces(): Flowable<WikiSpacesResp> = Flowable.fromCallable {
        WikiSpacesResp(WikiDatabase.getInstance().spaceListDao().findSpaces(STAR_LIST_TYPE, "", ""))
    }

    /**
     * Asks for at most 40 spaces. doOnNext writes each parsed page into the cache before
     * subscribers see it, so a request or parse failure leaves the cache unchanged.
     */
    fun fetchRemoteSpaces(netService: NetService): Flowable<WikiSpacesResp> {
        val request = NetService.GetRequest(STAR_SPACES_PATH).addParam("size", PAGE_SIZE.toString())
        return netService.create(NetService.NetResult { data -> parse(data) }).pull(request)
            .doOnNext { WikiDatabase.getInstance().spaceListDao().replaceSpaceList(it.spaces, STAR_LIST_TYPE, "", "") }
    }

    companion object {
        const val STAR_LIST_TYPE = 1
        const val STAR_SPACES_PATH = "/api/wiki/v2/space/star/list/"
        private const val PAGE_SIZE = 40

        /** The spaces of a `{code, msg, data: {spaces: [...], has_more}}` answer; a code other than 0 is the server's error. */
        @JvmStatic
        fun parse(data: String): WikiSpacesResp {
            val json = JSONObject(data)
            val code = json.optInt("code", -1)
            if (code != 0) throw NetService.ServerErrorException(code, json.optString("msg"), data)
            val body = json.optJSONObject("data") ?: return WikiSpacesResp(emptyList())
            val array = body.optJSONArray("spaces")
            // When spaces is missing the range is empty, so the non-null assertion below is never
            // reached on a null array.
            val spaces = (0 until (array?.length() ?: 0)).map { i ->
                val item = array!!.getJSONObject(i)
                MiviTro2().apply {
                    spaceId = item.optString("space_id")
                    spaceName = item.optString("space_name")
                    description = item.optString("description")
                    spaceIcon = item.optString("space_icon")
                    rootToken = item.optString("root_token")
                    spaceType = item.optInt("space_type")
                    // Every space from this endpoint is marked starred.
                    isStar = true
                }
            }
            return WikiSpacesResp(spaces, body.optBoolean("has_more"))
        }
    }
}
