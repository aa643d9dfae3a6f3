/*
 * Builds the copy pipeline for a wiki node: it resolves the parent token the copy goes under,
 * derives the copy's title, then flat-maps the token into a CopyNodeMapper request that emits the
 * new TreeNode. Each call builds a fresh Flowable, which does nothing until subscribed.
 */
package wiki.copy

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.list.DocumentUtils
import com.bytedance.ee.bear.wikiv2.R
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.GetNodePuller
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.EldeVikApi
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiNodeTypes
import app.docs2.DocType2
import io.reactivex.Flowable
import org.koin.java.KoinJavaComponent

class MakeCopyViewModel : ViewModel() {

    companion object {
        @JvmStatic
        fun get(fragment: Fragment): MakeCopyViewModel {
            return ViewModelProvider(fragment).get(MakeCopyViewModel::class.java)
        }
    }

    fun makeCopy(initData: WikiCopy2WikiVMInitParams): Flowable<TreeNode> {
        val netService = KoinJavaComponent.get<NetService>(NetService::class.java)
        // The source node is fetched, and its parent token is used so that the copy lands beside
        // the source, when source and destination share the same shared-folder root token or no
        // destination token was given. If that fetch fails, the given destination token is used
        // instead, or an empty string if it is null.
        val copy =
                // 如果 源节点dao & 新的目标节点dao 都是 share folder 根节点 || 如果没有初始化 新的目标节点token
                if ((WikiNodeTypes.isSharedToken(initData.srcParentToken)
                        && TextUtils.equals(initData.srcParentToken, initData.destParentToken))
                        || TextUtils.isEmpty(initData.destParentToken)) {
                    EldeVikApi.node(netService)
                            .fetch(GetNodePuller.Params(
                                    initData.srcSpaceId,
                                    initData.srcToken
                            ))
                            .map(ParentTokenMapper.getInstance())
                            .onErrorReturnItem(initData.destParentToken ?: "")
                } else {
                    Flowable.just(initData.destParentToken)
                }

        val title0 = if (TextUtils.isEmpty(initData.srcTitle)) {
            DocumentUtils.getDefaultTitle(
                    initData.context,
                    initData.srcObjType
            )
        } else {
            initData.srcTitle ?: ""
        }
        val suffix = initData.context?.getString(R.string.Doc_Facade_CopyDocSuffix) ?: ""
        // Files keep their extension last: for the title plan.pdf the suffix goes in at the last
        // dot, giving plan <suffix>.pdf; with no dot it is appended at the end. Other types get
        // title, space, suffix.
        val title1 = if (initData.srcObjType == DocType2.FILE.getValue()) {
            var extentionIndex = title0.lastIndexOf(".")
            if (extentionIndex < 0) {
                extentionIndex = title0.length
            }
            val builder = StringBuilder(title0)
            builder.insert(extentionIndex, " $suffix").toString()
        } else {
            String.format("%s %s", title0, suffix)
        }
        return copy.flatMap(CopyNodeMapper(netService, initData, title1))
    }
}
