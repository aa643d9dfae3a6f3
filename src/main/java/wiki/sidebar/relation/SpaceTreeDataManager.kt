/*
 * Builds the space tree as two reactive streams, one from the local cache and one from the
 * network, and each emits a pair of a decorator and the relation built from the space list. Both
 * paths use the same virtual root and the same build call; they differ in decorator type and in
 * how the result code is chosen. An error on either path becomes a single pair holding an empty
 * relation with code DEC2, so subscribers receive an item instead of an error.
 */
package wiki.sidebar.relation

import app.ui4.UserComponent
import com.bytedance.ee.bear.wikiv2.home2.model.BradaLorRepositoryImpl
import com.bytedance.ee.bear.wikiv2.home2.model.WikiSpacesResp
import com.bytedance.ee.bear.wikiv2.sidebar.home.ResultCode
import com.bytedance.ee.bear.wikiv2.sidebar.home.TreeDecorator
import com.bytedance.ee.bear.wikiv2.sidebar.home.toRelationPair
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.top.TopResultExt
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.VirtualNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiRelation
import io.reactivex.Flowable
import io.reactivex.functions.Function
import schedulers.Schedulers2
import log3.BearLogger
import org.reactivestreams.Publisher
import wiki.tree.cache.EldeVikMapper

/**
 * 负责空间树缓存与远端数据流的处理
 */
object SpaceTreeDataManager {

    private val rootNode = VirtualNode.TITLE_ROOT_SPACE

    @JvmStatic
    fun getRootNode() = rootNode

    /**
     * The empty string item only triggers the flatMap; CacheFetchFunction ignores its value.
     */
    fun loadFromCache(userComponent: UserComponent) =
        Flowable.just("").observeOn(Schedulers2.io())//读取数据库在子线程处理
            .flatMap(CacheFetchFunction(userComponent))
            .map(CacheResultMapper)
            .onErrorResumeNext(CacheErrorHandler)

    /**
     * Here observeOn comes after the fetch, so RemoteFetchFunction.apply runs on the subscribing
     * thread and only the mapping moves to io.
     */
    fun loadFromRemote(userComponent: UserComponent) =
        Flowable.just("").flatMap(RemoteFetchFunction(userComponent))
            .observeOn(Schedulers2.io())
            .map(SaveResultMapper)
            .onErrorResumeNext(RemoteErrorHandler)

    /**
     * Creates a new repository on each apply call and ignores the input string.
     */
    private class CacheFetchFunction(
            private val userComponent: UserComponent,
    ) : Function<String, Publisher<out WikiSpacesResp>> {
        override fun apply(s: String): Publisher<out WikiSpacesResp> {
            BearLogger.i("SpaceTreeDataManager", "requestSpaceEldeVik cacheDataFlow start")
            return BradaLorRepositoryImpl(userComponent).getCacheStarSpaces()
        }
    }

    private object CacheResultMapper : Function<WikiSpacesResp, Pair<TreeDecorator, WikiRelation>> {
        override fun apply(t: WikiSpacesResp): Pair<TreeDecorator, WikiRelation> {
            return run {
                val relation = TopResultExt.buildSpacesRelation(t, getRootNode(), 40)
                val valid = relation.isValid()
                BearLogger.i("SpaceTreeDataManager", "requestSpaceEldeVik, load relation from db. valid= $valid")
                // A valid relation gets DECO and an invalid one gets DEC1; unlike the remote path,
                // the cache path does not check whether the response is empty.
                val code = if (valid) ResultCode.DECO else ResultCode.DEC1
                RelationDecorationOne(code).toRelationPair(relation)
            }
        }
    }

    /**
     * Replaces any upstream error, including one thrown while mapping, with one pair built from an
     * empty relation.
     */
    private object CacheErrorHandler : Function<Throwable, Flowable<Pair<TreeDecorator, WikiRelation>>> {
        override fun apply(t: Throwable): Flowable<Pair<TreeDecorator, WikiRelation>> {
            BearLogger.e("SpaceTreeDataManager", "requestSpaceEldeVik, load relation from db err: $t")
            //fall back to empty relation,
            return Flowable.just(RelationDecorationOne(ResultCode.DEC2).toRelationPair(
                EldeVikMapper.emptyRelation()))
        }
    }

    private class RemoteFetchFunction(
            private val userComponent: UserComponent,
    ) : Function<String, Publisher<out WikiSpacesResp>> {
        override fun apply(s: String): Publisher<out WikiSpacesResp> {
            BearLogger.i("SpaceTreeDataManager", "requestEldeVik start")
            return BradaLorRepositoryImpl(userComponent).fetchRemoteSpaces(userComponent.netService)
        }
    }

    private object SaveResultMapper : Function<WikiSpacesResp, Pair<TreeDecorator,WikiRelation>> {
        override fun apply(t: WikiSpacesResp): Pair<TreeDecorator, WikiRelation> {
            return run {
                val relation = TopResultExt.buildSpacesRelation(t, getRootNode(), 40)
                val valid = relation.isValid()
                BearLogger.i("SpaceTreeDataManager", "requestSpaceEldeVik, save relation to db. valid= $valid")
                // An empty response yields DEC1 even if the built relation is valid; DEC1 is the
                // only code for which RelationDecorationTwo.applyInvalidRelation changes the
                // relation.
                val code = if (!t.isEmpty() && valid) ResultCode.DECO else ResultCode.DEC1
                RelationDecorationTwo(code).toRelationPair(relation)
            }
        }
    }

    /**
     * Uses RelationDecorationTwo with DEC2, for which its applyInvalidRelation leaves the relation
     * unchanged.
     */
    private object RemoteErrorHandler : Function<Throwable, Flowable<Pair<TreeDecorator, WikiRelation>>> {
        override fun apply(t: Throwable): Flowable<Pair<TreeDecorator, WikiRelation>> {
            BearLogger.e("SpaceTreeDataManager", "requestSpaceEldeVik, err: $t")
            //error happened, fall back to empty relation.
            return Flowable.just(RelationDecorationTwo(ResultCode.DEC2).toRelationPair(
                EldeVikMapper.emptyRelation()))
        }
    }
}
