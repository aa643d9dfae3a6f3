/*
 * Builds the share sidebar tree from two sources: a cache read from WikiDatabase and a network
 * share-list request. Each source emits one pair of a decorator and a WikiRelation, with a result
 * code: DECO for valid data, DEC1 for invalid or empty data, and DEC2 after an error. Cache
 * results are paired with ShareRootDecoration1 and network results with ShareRelationDecoration2.
 * The network path also saves or clears the cache under titleRootShare, and it copies document
 * meta in the background.
 */
package wiki.sharetree

import app.atomic.ErrorLoggingConsumer
import app.ui4.UserComponent
import app.util.collection.CollectionUtils2
import com.bytedance.ee.bear.list.create.InsertDatabaseExecutor
import com.bytedance.ee.bear.wikiv2.sidebar.home.DecoratorPairs
import com.bytedance.ee.bear.wikiv2.sidebar.home.ResultCode
import com.bytedance.ee.bear.wikiv2.sidebar.home.TreeDecorator
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.ShareListPuller
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.EldeVikApi
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.top.SidebarListInfo
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.top.TopResultExt
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.VirtualNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiRelation
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.db.WikiDatabase
import com.bytedance.ee.util.algorithm.StringUtils2
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import scheduler.Schedulers2
import log3.BearLogger
import org.reactivestreams.Publisher
import java.util.concurrent.Callable
import wiki.tree.cache.EldeVikMapper
import bradalor.ErrorCodes

/**
 * 主页-侧边栏-tree-分享-数据
 *
 * 此类不关心如何decorate tree, 只关心如何把请求组合起来
 */
object ShareTreeDataManager {

    /**
     * Keys every database access in this object by its spaceId. Its rootToken is passed when
     * cached models are mapped back into relations.
     */
    @JvmStatic
    val titleRootShare = VirtualNode.TITLE_ROOT_SHARE

    /**
     * 加载缓存
     */
    fun loadCachedRelation(userComponent: UserComponent): Flowable<Pair<TreeDecorator, WikiRelation>> {
        // Emits one dummy string so the database read runs on the work scheduler. Any error
        // becomes a single DEC2 pair, so this stream never ends in error.
        return Flowable.just("")
            .observeOn(Schedulers2.workScheduler())
            .map(CacheRelationLoader)
            .onErrorResumeNext(CacheErrorFallback)
    }

    /**
     * 从网络加载wiki树。这里会把ListDB里面的documentMeta更新一下。
     */
    fun loadNetworkRelation(userComponent: UserComponent): Flowable<Pair<TreeDecorator, WikiRelation>> {
        // The network publisher may emit on another thread, so the pipeline hops back to the work
        // scheduler before the database writes. doOnError comes before onErrorResumeNext so that
        // DeletedRelationHandler sees the original throwable. Errors thrown by the mapper's saves
        // also reach both steps.
        return Flowable.just("")
            .observeOn(Schedulers2.workScheduler())
            .flatMap(NetworkTreeLoader(userComponent))
            .observeOn(Schedulers2.workScheduler())
            .map(MetaInfoInserter())
            .map(NetworkRelationMapper)
            .doOnError(DeletedRelationHandler)
            .onErrorResumeNext(NetworkErrorFallback)
    }

    private object CacheRelationLoader : Function<String, Pair<TreeDecorator, WikiRelation>> {
        override fun apply(s: String): Pair<TreeDecorator, WikiRelation> {
            BearLogger.i(
                "ShareTreeDataManager",
                "requestShare cacheDataFlow start"
            )
            val cacheModel = WikiDatabase.getInstance()
                .eldeVikDao()
                .queryBySpaceId(titleRootShare.spaceId)
            val relation: WikiRelation = EldeVikMapper.fromCacheModel(cacheModel, titleRootShare.rootToken)
            val valid: Boolean = relation.isValid
            BearLogger.i("ShareTreeDataManager", "requestShare, load relation from db. valid= $valid")
            // A valid cached relation gives DECO. Anything else, including an empty cache, gives
            // DEC1.
            val code = if (valid) {
                ResultCode.DECO
            } else {
                ResultCode.DEC1
            }
            return DecoratorPairs.toRelationPair(ShareRootDecoration1(code), relation)
        }
    }

    private object CacheErrorFallback : Function<Throwable, Flowable<Pair<TreeDecorator, WikiRelation>>> {
        override fun apply(throwable: Throwable): Flowable<Pair<TreeDecorator, WikiRelation>> {
            BearLogger.e("ShareTreeDataManager", "requestShare, load relation from db err: $throwable")
            // The error is replaced with an empty relation under DEC2.
            return Flowable.just(
                DecoratorPairs.toRelationPair(
                    ShareRootDecoration1(ResultCode.DEC2),
                    EldeVikMapper.emptyRelation()
                )
            )
        }
    }

    /**
     * 这里仅做document信息获取，不参与判定。
     */
    class MetaInfoInserter :
        Function<SidebarListInfo, SidebarListInfo> {
        override fun apply(
            sidebarListInfo: SidebarListInfo
        ): SidebarListInfo {
            // Fire-and-forget: the pipeline does not wait for the inserts, the subscription is not
            // kept, and failures only reach ErrorLoggingConsumer.
            Flowable.fromCallable(MetaInfoInsertTask(sidebarListInfo))
                .subscribeOn(Schedulers2.backgroundScheduler())
                .subscribe(Functions.emptyConsumer(), ErrorLoggingConsumer)
            return sidebarListInfo
        }

        class MetaInfoInsertTask
        constructor(private val info: SidebarListInfo) : Callable<Unit> {
            private fun insertMetaInfo() {
                // Only entries under entities.space are written, and a null or empty map inserts
                // nothing. The flag returned by insertDocumentIfAbsent is only logged.
                if (CollectionUtils2.isMapNotEmpty(info.entities?.space)) {
                    info.entities?.space?.let {
                        it.forEach { (_, value) ->
                            // Entity -> Document
                            val transferDocument = TopResultExt.entityToDocument(value)
                            // List-Database-insert
                            val metaInfoNeedInsert =
                                InsertDatabaseExecutor.insertDocumentIfAbsent(
                                    transferDocument
                                )
                            BearLogger.i(
                                "ShareTreeDataManager",
                                "insertMetaInfoIfNotExist, token=" +
                                    StringUtils2.formatForLog(transferDocument.token) +
                                    ",metaInfoNeedInsert=" + metaInfoNeedInsert
                            )
                        }
                    }
                }
            }

            override fun call() {
                insertMetaInfo()
            }
        }
    }

    private class NetworkTreeLoader constructor(private val userComponent: UserComponent) :
        Function<String, Publisher<out SidebarListInfo>> {
        /**
         * The dummy string from the source is ignored.
         */
        override fun apply(s: String): Publisher<out SidebarListInfo> {
            return requestEldeVik(s)
        }

        private fun requestEldeVik(s: String): Publisher<out SidebarListInfo> {
            BearLogger.i("ShareTreeDataManager", "requestEldeVik start")
            // Requests the share list with Params(10), using the user's network service.
            return EldeVikApi.shareList(
                ShareListPuller.Params(10),
                userComponent.netService
            )
        }
    }

    private object NetworkRelationMapper : Function<SidebarListInfo, Pair<TreeDecorator, WikiRelation>> {
        override fun apply(sidebarListInfo: SidebarListInfo): Pair<TreeDecorator, WikiRelation> {
            return mapNetworkRelation(sidebarListInfo)
        }

        private fun mapNetworkRelation(sidebarListInfo: SidebarListInfo): Pair<TreeDecorator, WikiRelation> {
            // The flag argument 1 or 2 or 4 evaluates to 7 and is passed as is.
            val relation = TopResultExt.buildSidebarRelation(
                sidebarListInfo,
                titleRootShare,
                VirtualNode.TITLE_TOTAL_SHARE,
                1 or 2 or 4
            )
            val valid: Boolean = relation.isValid
            BearLogger.i("ShareTreeDataManager", "requestShare, load relation from network. valid= $valid")
            // Data counts only if nodeList is non-empty and the relation is valid. For example, a
            // valid relation with an empty nodeList gives false. The cache is then saved empty and
            // DEC1 is used, so ShareRelationDecoration2 merges the title root.
            val hasData = CollectionUtils2.isNotEmpty(sidebarListInfo.nodeList) && valid

            if (!hasData) {
                WikiDatabase.getInstance().eldeVikDao().saveEmpty(titleRootShare)
            } else {
                WikiDatabase.getInstance()
                    .eldeVikDao()
                    .save(titleRootShare, EldeVikMapper.toCacheModel(relation))
            }

            // DEC1 here makes ShareRelationDecoration2 add the childless title root. DECO leaves
            // the network tree as built.
            val code = if (hasData) ResultCode.DECO else ResultCode.DEC1
            return DecoratorPairs.toRelationPair(ShareRelationDecoration2(code), relation)
        }
    }

    private object DeletedRelationHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            handleDeletedRelation(throwable)
        }

        private fun handleDeletedRelation(throwable: Throwable) {
            // Only deletion errors clear the cached rows for the share space. Either way, the
            // throwable continues on to NetworkErrorFallback.
            if (ErrorCodes.isDeletedError(throwable)) {
                BearLogger.w("ShareTreeDataManager", "requestShare, this relation was deleted. ")
                // 如果确定是删除了，此处删除本地db缓存，但没有删除内存缓存
                WikiDatabase.getInstance()
                    .eldeVikDao()
                    .deleteBySpaceId(titleRootShare.spaceId)
            }
        }
    }

    private object NetworkErrorFallback : Function<Throwable, Flowable<Pair<TreeDecorator, WikiRelation>>> {
        override fun apply(throwable: Throwable): Flowable<Pair<TreeDecorator, WikiRelation>> {
            // Request, mapping and database errors all end as a single DEC2 pair with an empty
            // relation. Because ShareRelationDecoration2 only merges on DEC1, no title root is
            // added in this case.
            BearLogger.e("ShareTreeDataManager", "requestShare, err: $throwable")
            return Flowable.just(
                DecoratorPairs.toRelationPair(
                    ShareRelationDecoration2(ResultCode.DEC2),
                    EldeVikMapper.emptyRelation()
                )
            )
        }
    }
}
