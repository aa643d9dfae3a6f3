/*
 * Builds and drives the link section of a search result card. addContents either inflates a layout
 * with two link slots and a "more" label, or hides the container when the feature gate is off. In
 * both cases it then calls bindLinkViews, which registers a LinkBinder with the presenter for each
 * slot that exists. bindFirstLinkClick and bindSecondLinkClick turn a MessageAttachment into a
 * SearchItemModel, bind it through the presenter and attach a click handler. addContents must run
 * first, because the view fields stay null until then and every other method skips null views.
 * reset only hides the three views and leaves bindings and listeners in place.
 */
package search.ui.linkcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.userstatus.LinkBinder
import com.ss.android.lark.search.dto.info.MessageAttachment
import com.ss.android.lark.search.ui.R
import com.ss.android.lark.search.ui.result.view.ContainerActions
import com.ss.android.lark.utils.UIHelper
import talrerel.LinkCardTalreRel
import searchui.SearchItemModel
import ui.binder.CompositeComponentDelegate
import ui.binder.ModelBinder
import ui.binder.ViewBinder
import view.ApiProxy

class LinkCardView @JvmOverloads constructor(
    private val presenter: CompositeComponentDelegate = CompositeComponentDelegate()
) : ContainerActions, ModelBinder {
    private var moreLinkView: TextView? = null
    private var firstLinkView: View? = null
    private var secondLinkView: View? = null
    // feature gate
    private var talreRel = LinkCardTalreRel()

    override fun reset() {
        firstLinkView?.visibility = View.GONE
        secondLinkView?.visibility = View.GONE
        moreLinkView?.visibility = View.GONE
    }

    override fun addContents(
        context: Context,
        container: ViewGroup
    ) {
        // With the gate off, the slot fields are never assigned here, so every later method that
        // touches them does nothing.
        if (!talreRel.isEnabled()) {
            container.visibility = View.GONE
        } else {
            val inflate = ApiProxy.inflateView(
                LayoutInflater.from(context),
                R.layout.item_search_biz_link_card,
                container,
                false
            )
            firstLinkView = inflate.findViewById(R.id.inner_link_1)
            secondLinkView = inflate.findViewById(R.id.inner_link_2)
            moreLinkView = inflate.findViewById(R.id.inner_link_more)
            container.addView(inflate)
            container.visibility = View.VISIBLE
        }
        // This runs in both branches. When nothing was inflated, both slots are null and no binder
        // is registered.
        bindLinkViews()
    }

    /**
     * The count left over is total minus shown. For 5 and 2, the label shows the plural string for
     * 3. For 2 and 2, or any case where shown exceeds total, the label gets empty text and is
     * hidden.
     */
    fun updateMoreCount(linkTotalCount: Int, showCount: Int) {
        val more = linkTotalCount - showCount
        val visibility = if (more > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        moreLinkView?.apply {
            text = if (more > 0) {
                UIHelper.getQuantityString(
                    R.plurals.Lark_NewSearch_SecondarySearch_LinkResultsDisplayIncomplete_ShowTheRestClickable,
                    more
                )
            } else {
                ""
            }
            setVisibility(visibility)
        }
    }

    fun bindFirstLinkClick(
        attachment: MessageAttachment,
        onLinkClick: () -> Unit
    ) {
        firstLinkView?.apply {
            bindLinkClick(this, attachment, onLinkClick)
        }
    }

    fun bindSecondLinkClick(
        attachment: MessageAttachment,
        onLinkClick: () -> Unit
    ) {
        secondLinkView?.apply {
            bindLinkClick(this, attachment, onLinkClick)
        }
    }

    private fun bindLinkViews() {
        firstLinkView?.apply {
            // Inside apply, this.javaClass is the slot view's runtime class, so the registration
            // is keyed by SearchItemModel and that view class.
            register(SearchItemModel::class.java, this.javaClass, LinkBinder())
        }
        secondLinkView?.apply {
            register(SearchItemModel::class.java, this.javaClass, LinkBinder())
        }
    }

    private fun bindLinkClick(
        view: View,
        attachment: MessageAttachment,
        onLinkClick: () -> Unit
    ) {
        val model = SearchItemModel(
            attachment.title,
            attachment.summary
        ).apply {
            primaryTags = attachment.titleTagList
            secondaryTags = attachment.summaryTagList
            // When an attachment has no searchLinkInfo, the image URL becomes empty and the icon
            // and image set become null.
            imageUrl = attachment.searchLinkInfo?.imageUrl ?: ""
            icon = attachment.searchLinkInfo?.udIcon
            imageSet = attachment.searchLinkInfo?.imageSet
        }
        // The model is bound under the LinkCardView class key.
        presenter.bind(LinkCardView::class.java, view, model)
        // Each bind replaces the slot's click listener. A click marks the attachment as clicked
        // through both the property and the report setter before invoking onLinkClick.
        view.setOnClickListener {
            attachment.linkClicked = true
            attachment.setLinkClickedForReport(true)
            onLinkClick.invoke()
        }
    }

    override fun <M, V : View> register(
        modelClazz: Class<M>,
        viewClazz: Class<V>,
        binder: ViewBinder<in V, in M>
    ) {
        // Registrations from bindLinkViews and from callers all go into the same presenter that
        // bindLinkClick binds through.
        presenter.register(modelClazz, viewClazz, binder)
    }
}
