/*
 * Factory functions that each wrap the given NetService in a new puller for one wiki-tree
 * endpoint. Callers keep the puller and call its pull, fetch or withParams to get a Flowable.
 * Nothing is cached or shared between calls, so every call builds a fresh object.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.top.SidebarListInfo
import io.reactivex.Flowable

/** The wiki tree's requests to the documents' server, each through the given net service. */
object EldeVikApi {
    @JvmStatic
    fun createNode(netService: NetService): CreateNodePuller = CreateNodePuller(netService)

    @JvmStatic
    fun tree(netService: NetService): GetTreePuller = GetTreePuller(netService)

    @JvmStatic
    fun node(netService: NetService): GetNodePuller = GetNodePuller(netService)

    @JvmStatic
    fun copyNode(netService: NetService): CopyNodePuller = CopyNodePuller(netService)

    /**
     * Typed as RemoteFetcher, so callers see only fetch(params) and not the concrete puller.
     */
    @JvmStatic
    fun createCopyToSpaceFetcher(netService: NetService): RemoteFetcher<CopyToSpacePuller.Result, CopyToSpacePuller.Params> =
        CopyToSpacePuller(netService)

    @JvmStatic
    fun moveNodeAuthorizedUserInfo(netService: NetService) = GetMoveNodeAuthorizedUserInfoPuller(netService)

    @JvmStatic
    fun moveToSpace(netService: NetService) = MoveToSpacePuller(netService)

    @JvmStatic
    fun moveToSpaceStatus(netService: NetService) = MoveToSpaceStatusPuller(netService)

    @JvmStatic
    fun moveNode(netService: NetService) = MoveNodePuller(netService)

    @JvmStatic
    fun getNodePermPuller(netService: NetService) = GetNodePermPuller(netService)

    @JvmStatic
    fun getRootPermPuller(netService: NetService) = GetRootPermPuller(netService)

    @JvmStatic
    fun getSpaceInfoPuller(netService: NetService) = GetSpaceInfoPuller(netService)

    /**
     * Unlike the others, this builds the puller and calls pull at once. It hands back the Flowable
     * of the first shared page rather than the puller.
     */
    @JvmStatic
    fun shareList(params: ShareListPuller.Params, netService: NetService): Flowable<SidebarListInfo> =
        ShareListPuller(netService).pull(params)
}
