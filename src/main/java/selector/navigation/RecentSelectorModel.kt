/*
 * Fetches recent selector data over the network. Each call resolves NetService from Koin, builds a
 * GET request and runs it with a parser for its result type, while SelectorConfig supplies the
 * recent-operation parameters.
 */
package selector.navigation

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.list.DocumentListInfo
import com.bytedance.ee.bear.list.selector.SelectorConfig
import com.bytedance.ee.bear.wikiv2.selector.RecentOperationParser
import com.bytedance.ee.bear.wikiv2.selector.RecentOperationResult
import com.norriren.framework.mvp.BaseModel

import io.reactivex.Flowable

import org.koin.java.KoinJavaComponent

import feature.FeatureSwitch

class RecentSelectorModel(
        private val config: SelectorConfig
): BaseModel(), RecentListModel {

    override fun getRecentFolderPaths(): Flowable<DocumentListInfo> {
        // The endpoint is chosen on each call, so changing the explorer v2 switch takes effect on
        // the next request.
        val url = if (FeatureSwitch.isExplorerV2Enabled()) "/space/api/explorer/v2/recent/folder_path/" else "/space/api/explorer/recent/folderpath/"
        val service = KoinJavaComponent.get<NetService>(NetService::class.java)
        val request = NetService.GetRequest(url)

        request.setFlags(2)

        return service.withParser(Passport()).execute(request)
    }

    override fun getRecentOperations(): Flowable<RecentOperationResult> {
        val service = KoinJavaComponent.get<NetService>(NetService::class.java)
        val request = NetService.GetRequest("/space/api/bff/workspace/recent_operation")
        // Filter and action are read from the config when the request is built, so whatever scope
        // and type the config holds at that moment are what is sent.
        request.addParam("filter", config.getSelectorScope().getFilter())
        request.addParam("action", config.getSelectorType().getAction())
        request.setFlags(2)

        return service.withParser(RecentOperationParser()).execute(request)
    }
}
