/*
 * Builds the copy-to-wiki command for the selector screen and reports a confirm event for it.
 * create needs a WikiSelectorBean in the arguments and logs and returns null when there is none. A
 * source of external origin that is also a shortcut gets a space selector bean built from the
 * bean's title, plus a SpaceMakeCopyToWikiCommand that uses the space id and parent token from the
 * arguments. Any other source gets a WikiMakeCopyToWikiCommand whose parameters all come from the
 * bean. The command is kept in a field and returned.
 */
package wiki.copy

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.ee.bear.list.selector.SelectorConfig
import com.bytedance.ee.bear.wikiv2.selector.WikiSelectorBean
import command.Command2
import app.docs2.DocTypeUtil
import log3.BearLogger
import eldevik.report.EventReporter

class MakeCopyToWikiWrapper(
    private val config: SelectorConfig,
    private val fragment: Fragment,
    private val arguments: Bundle?,
    private val host: SelectorHost
) {
    private val tag = "MakeCopyToWikiWrapper"
    private var command: Command2? = null

    fun create(): Command2? {
        val originExternal = arguments?.getBoolean("src_origin_external") ?: false
        val isShortcut = arguments?.getBoolean("src_is_shortcut") ?: false
        val wikiSelectorBean = arguments?.getParcelable<WikiSelectorBean>("extra_wiki_bean")
        
        if (wikiSelectorBean == null) {
            BearLogger.errorTagged(tag, "selectorBean is null!")
            return null
        }
        
        if (originExternal && isShortcut) {
            // Missing strings become empty strings rather than null.
            val spaceId = arguments?.getString("src_space_id") ?: ""
            val parentToken = arguments?.getString("src_parent_token") ?: ""
            
            arguments?.let {
                it.putParcelable(
                    "extra_space_bean",
                    SpaceSelectorFactory.createSpaceSelectorBean(
                        it,
                        wikiSelectorBean.getTitle()
                    )
                )
            }
            
            command = SpaceMakeCopyToWikiCommand(fragment, arguments, spaceId, parentToken, host)
            
            // Both branches report the same event fields except the one before last: this branch
            // sends "space", while the other sends the bean's "my_docs" or "wiki". Request code
            // 2026 reports "wiki_tree", and any other code reports "docs_topbar".
            val event = EventReporter.EventData(
                "confirm",
                "ccm_docs_page_view",
                "make_a_copy_to",
                wikiSelectorBean.getSpaceId(),
                wikiSelectorBean.getSpaceId(),
                wikiSelectorBean.getToken(),
                DocTypeUtil.toReportType(wikiSelectorBean.getObjType()),
                null,
                null,
                if (config.requestCode == 2026) "wiki_tree" else "docs_topbar",
                "default_location",
                null,
                "space",
                if (wikiSelectorBean.isMyDocs()) "my_docs" else "wiki"
            )
            // The report is sent after the command is built and before it is returned, and a
            // missing bean returns earlier without any report.
            EventReporter.report(event)
        } else {
            val bean = arguments?.getParcelable<WikiSelectorBean>("extra_wiki_bean")
            if (bean == null) {
                BearLogger.errorTagged(tag, "selectorBean is null!")
                return null
            }
            // The bean's parent token and space id each fill two slots: the source slots and the
            // later parent token and space id slots. getName fills the document name slot.
            command = WikiMakeCopyToWikiCommand(
                WikiCopy2WikiCommandInitParams(
                    fragment,
                    arguments,
                    bean.getToken(),
                    bean.getObjType(),
                    bean.getSpaceId(),
                    bean.getParentToken(),
                    bean.getTitle(),
                    bean.getParentToken(),
                    bean.getSpaceId(),
                    bean.getName(),
                    bean.getOriginWikiToken(),
                    bean.getOriginSpaceId(),
                    bean.getFileSize(),
                    bean.isShortcut(),
                    host
                )
            )
            val event2 = EventReporter.EventData(
                "confirm",
                "ccm_docs_page_view",
                "make_a_copy_to",
                bean.getSpaceId(),
                bean.getSpaceId(),
                bean.getToken(),
                DocTypeUtil.toReportType(bean.getObjType()),
                null,
                null,
                if (config.requestCode == 2026) "wiki_tree" else "docs_topbar",
                "default_location",
                null,
                if (bean.isMyDocs()) "my_docs" else "wiki",
                if (bean.isMyDocs()) "my_docs" else "wiki"
            )
            EventReporter.report(event2)
        }
        
        return command
    }
}
