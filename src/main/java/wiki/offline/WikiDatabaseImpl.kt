/*
 * Implements OfflineSyncHandler for wiki content. It returns a cached library id as the doc token
 * and inserts a synced snapshot under its parent in the local wiki tree database. It also passes
 * synced URLs to observers and turns a synced OfflineDoc into a tree node, which it publishes
 * together with its fake token. Only canHandle writes to the database, through the tree node DAO;
 * isWikiUrl and handleSyncedDoc only push values to EldeVikObserver's live data. The class keeps
 * no state of its own.
 */
package wiki.offline

import android.text.TextUtils
import app.fragment5.LibraryIdFetcher
import app.ui4.UserComponent
import app.wiki.extension.TreeNodeMapper
import com.bytedance.ee.bear.contract.offline.OfflineDoc
import com.bytedance.ee.bear.contract.route.parcelable.OfflineSyncHandler
import com.bytedance.ee.bear.contract.route.parcelable.WikiSnapshot
import com.bytedance.ee.bear.wikiv2.wikitreev2.UrlHolder
import com.bytedance.ee.bear.wikiv2.wikitreev2.EldeVikNodeInfo
import com.bytedance.ee.bear.wikiv2.wikitreev2.EldeVikObserver
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.db.WikiDatabase
import com.ss.android.lark.utils.ReportUrlUtils
import log3.BearLogger
import view.ApiProxy
import wiki.tree.cache.StringListJoiner
import wiki.tree.cache.EldeVikMapper
import wiki.tree.cache.EldeVikNode

class WikiDatabaseImpl : OfflineSyncHandler {

    companion object {
        private const val TAG = "WikiDatabaseImpl"
    }

    /**
     * Returns whatever LibraryIdFetcher has cached for this user component, which may be null.
     */
    override fun getDocToken(userComponent: UserComponent): String? {
        return LibraryIdFetcher.getCachedLibraryId(userComponent)
    }

    /**
     * Writes to the tree as well as answering: it returns false when the parent wiki token has no
     * row, and otherwise appends the snapshot's token to that parent's children and saves both.
     */
    override fun canHandle(snapshot: WikiSnapshot): Boolean {
        BearLogger.infoTagged(TAG, "insertOfflineDBTreeNode")
        //拿到知识库表取得父节点信息
        val treeManager = WikiDatabase.getInstance().treeNodeDao()
        val parentNode = treeManager.findNodeByToken(snapshot.parentWikiToken)
        if (parentNode == null) {
            return false
        } else {
            // A parent whose child tokens parse to null starts from an empty list, so the new
            // token becomes its only recorded child.
            val oldChildTokens = EldeVikMapper.parseChildTokens(parentNode) ?: ArrayList()
            ApiProxy.addToArrayList(oldChildTokens, snapshot.wikiToken)
            parentNode.relationToken = StringListJoiner.joinWithComma(oldChildTokens)
            // The snapshot takes the parent's node token before conversion, so the node built from
            // it points at that parent row.
            snapshot.parentNodeToken = parentNode.nodeToken
            TreeNodeMapper.touch(snapshot)
            val itemInfoNow: EldeVikNode = TreeNodeMapper.toNodeInfo(snapshot)
            // The parent, with its updated child list, and the new node are passed in a single DAO
            // call.
            treeManager.replaceNodeAndChildren(parentNode, listOf(itemInfoNow))
        }
        return true
    }

    /**
     * Rejects a null or empty URL. Any other URL is sent to URL observers and gets true, with no
     * check that it is a wiki URL.
     */
    override fun isWikiUrl(url: String?): Boolean {
        BearLogger.infoTagged(TAG, "handleSyncedUrl: url:${ReportUrlUtils.sanitizeUrl(url)}")
        if (TextUtils.isEmpty(url)) {
            BearLogger.warnTagged(TAG, "handleSyncedUrl url is empty")
            return false
        }
        // Here let only unwraps the nullable type, because a null URL has already returned false.
        url?.let {
            val h = UrlHolder(it)
            EldeVikObserver.urlLiveData.notifyObservers(h)
        }
        return true
    }

    /**
     * Needs wikiInfo and fakeToken, then the space id, wiki token and object token. If any is
     * missing, it logs which ones were null and returns false.
     */
    override fun handleSyncedDoc(doc: OfflineDoc): Boolean {
        val wikiInfo = doc.wikiInfo
        val fakeToken = doc.fakeToken
        if (wikiInfo != null && fakeToken != null) {
            val spaceId = wikiInfo.space_id
            val wikiToken = wikiInfo.wiki_token
            val objToken = wikiInfo.obj_token
            val objType = wikiInfo.obj_type
            if (spaceId != null && wikiToken != null && objToken != null) {
                try {
                    // The origin fields repeat the current space id and wiki token, and a null
                    // title becomes an empty string.
                    val snapshot = WikiSnapshot.Builder()
                        .spaceId(spaceId)
                        .originSpaceId(spaceId)
                        .wikiToken(wikiToken)
                        .originWikiToken(wikiToken)
                        .parentWikiToken(wikiInfo.parent_wiki_token)
                        .objToken(objToken)
                        .objType(objType)
                        .sortId(wikiInfo.sort_id)
                        .title(wikiInfo.title ?: "")
                        .wikiNodeType(wikiInfo.wiki_node_type).build()
                    val treeNode = TreeNodeMapper.toTreeNode(snapshot)
                    // Observers get the node keyed by space id and fake token rather than by the
                    // real wiki token.
                    EldeVikObserver.nodeInfoLiveData.notifyObservers(
                        EldeVikNodeInfo(
                            spaceId, fakeToken, treeNode
                        )
                    )
                    return true
                } catch (e: Exception) {
                    BearLogger.errorTagged(TAG, "handleSyncedDoc fail: $e")
                    return false
                }
            } else {
                BearLogger.warnTagged(
                    TAG,
                    "handleSyncedDoc, spaceId is null? ${spaceId == null}, wikiToken is null? ${wikiToken == null}, objToken is null? ${objToken == null}"
                )
                return false
            }
        } else {
            BearLogger.warnTagged(
                TAG,
                "handleSyncedDoc, wikiInfo is null? ${wikiInfo == null}, fakeToken is null? ${fakeToken == null}"
            )
            return false
        }
    }

}
