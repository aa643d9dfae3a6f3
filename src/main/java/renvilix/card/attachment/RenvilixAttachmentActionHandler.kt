/*
 * Handles taps on rich-text spans in a card. Document mentions and text links are opened through
 * the RouteNavigator obtained from Koin, user mentions are passed to the host service's toast, and
 * attachment preview only shows an "update to view" toast. A link that is a docs URL is first
 * compared with the current document; a match shows a failure toast and stops, and otherwise a
 * from-source tag chosen by the host document type is appended. Only the Fragment constructor
 * obtains the DocViewModel that feeds that comparison, the tag and the mention title; with the
 * Context constructor it stays null.
 */
package renvilix.card.attachment

import android.content.Context
import androidx.fragment.app.Fragment
import app.docs2.DocType2
import app.domain2.AccountUtils
import app.text.span3.AtSpan
import app.text.span3.BaseCommentSpan
import app.text.span3.DocAtSpan
import app.text.span3.TextLinkSpan
import com.bytedance.ee.bear.renvilix.RenvilixFeatures
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.renvilix.card.model.stmodel.cell.AttachmentEntity
import com.bytedance.ee.bear.renvilix.utils.RouteUtils
import com.bytedance.ee.bear.browser.plugin.PluginViewModelProviders
import com.bytedance.ee.bear.contract.doc.DocsOpenSource
import com.bytedance.ee.bear.docshost.DocsHostService
import com.bytedance.ee.bear.document.DocViewModel
import com.bytedance.ee.bear.document.HitPointStatus
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.route.RouteNavigator
import org.koin.java.KoinJavaComponent
import urlutil.UrlBuilder2

open class RenvilixAttachmentActionHandler : AttachmentListener {
    private val context: Context?
    private var docModel: DocViewModel? = null

    constructor(context: Context) {
        this.context = context
    }

    constructor(fragment: Fragment) {
        context = fragment.context
        // This is the only place docModel is set, so a Context-built handler always uses the
        // renvilix tag and passes null origin URL and title.
        docModel = PluginViewModelProviders.getFragmentViewModel(fragment, DocViewModel::class.java)
    }

    /**
     * Picks the from-source tag by the host document type; without a DocViewModel it falls back to
     * the renvilix tag.
     */
    private fun resolveFromSource(): String {
        val type = docModel?.documentType
        return when (type) {
            DocType2.SHEET.typeName() -> "from_parent_sheet"
            DocType2.DOC.typeName() -> "from_parent_docs"
            else -> "from_parent_renvilix"
        }
    }

    private fun openLink(link: String, isDocLink: Boolean) {
        var openUrl = link
        if (AccountUtils.getService().isDocsUrl(openUrl)) {
            // The third argument is whether the host document was opened with DocsOpenSource.vc.
            if (HitPointStatus.isSameDocument(
                    openUrl,
                    docModel?.originUrl,
                    docModel?.openSource == DocsOpenSource.vc
                )
            ) {
                Toast.showFailureText(context, R.string.Doc_Doc_LinkToCurrentDoc)
                return
            }
            openUrl = UrlBuilder2.appendFromSource(openUrl, resolveFromSource())
        }
        // Query normalization applies only to plain text links, and only while the LS flag is on;
        // document mention URLs are opened exactly as built above.
        if (RenvilixFeatures.isFlagLSEnabled() && !isDocLink) {
            (KoinJavaComponent.get(RouteNavigator::class.java) as RouteNavigator).openUrl(RouteUtils.normalizeQuery(openUrl))
        } else {
            (KoinJavaComponent.get(RouteNavigator::class.java) as RouteNavigator).openUrl(openUrl)
        }
    }

    override fun handleAction(action: BaseCommentSpan) {
        if (action is DocAtSpan) {
            openLink(action.docUrl(), true)
        } else if (action is TextLinkSpan) {
            openLink(action.linkUrl, false)
        } else if (action is AtSpan) {
            (KoinJavaComponent.get(DocsHostService::class.java) as DocsHostService).showToast(
                action.targetId(),
                docModel?.title?.value
            )
        }
    }

    override fun onAttachmentPreview(
        currentAttachment: AttachmentEntity?,
        attachmentList: List<AttachmentEntity>?
    ) {
        Toast.showText(context, R.string.Renvilix_Field_PleaseUpdateToViewPic)
    }
}
