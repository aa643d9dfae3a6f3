/*
 * Holds the views of a knowledge answer card in search results and reshapes the card as its state
 * changes. Callers store the bound info and an injected content view on the holder, then call
 * setCardState to switch visibilities and height, and swap between the default and knowledge
 * layouts. When the feature gate allows, the holder also observes a LifecycleOwner and runs a
 * stored callback once that owner is destroyed.
 */
package search.holder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.search.R
import com.ss.android.lark.search.dto.info.KnowledgeInSearchInfo
import com.ss.android.lark.search.knowledge.KnowledgeCardState
import com.ss.android.lark.search.knowledge.SearchMarkdownContainerView
import com.ss.android.lark.utils.UIHelper
import feature.FeatureGate
import app.report7.ModuleLogger

class KnowledgeViewHolder(view: View): RecyclerView.ViewHolder(view),
    LifecycleEventObserver {

    companion object {
        private const val TAG = "KnowledgeInSearchHolder"
    }

    /**
     * Set only by bindLifecycle when the gate is on. unbindLifecycle removes the observer but
     * leaves this reference in place.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private var onDestroyCallback: (() -> Unit)? = null
    private var info: KnowledgeInSearchInfo? = null
    private var contentView: View? = null
    val rootView: View = view
    /**
     * Starts as UNKNOW, so the first setCardState call with any other state passes the equality
     * check and applies its layout.
     */
    private var cardState: KnowledgeCardState = KnowledgeCardState.UNKNOW
    val sectionTitle: TextView = view.findViewById(R.id.section_title)
    val avatar: AppCompatImageView = view.findViewById(R.id.avatar)
    private val defaultLayout: View = view.findViewById(R.id.default_layout)
    val sectionTitleLayout: View = view.findViewById(R.id.section_title_layout)
    val iconAvatar: AppCompatImageView = view.findViewById(R.id.icon_avatar)
    val knowledgeSectionTitle: TextView = view.findViewById(R.id.knowledge_section_title)
    private val knowledgeLayout: LinearLayout = view.findViewById(R.id.knowledge_layout)
    private val centerLayout: RelativeLayout = view.findViewById(R.id.center_layout)
    val answerContainer: View = view.findViewById(R.id.answer_container)
    val title: TextView = view.findViewById(R.id.title)
    val subTitle: TextView = view.findViewById(R.id.sub_title)
    val markdownContainer: SearchMarkdownContainerView = view.findViewById(R.id.markdown_container)
    private val errorDefaultText: TextView = view.findViewById(R.id.error_default_text)
    private val bottomButtonLayout: LinearLayout = view.findViewById(R.id.bottom_button_layout)
    val bottomButton: LinearLayout = view.findViewById(R.id.bottom_button)
    val bottomActionText: TextView = view.findViewById(R.id.bottom_action_text)
    val bottomActionIcon: AppCompatImageView = view.findViewById(R.id.bottom_action_icon)
    val doubaoContinueIcon: AppCompatImageView = view.findViewById(R.id.doubao_continue_icon)
    private val expandShadow: RelativeLayout = view.findViewById(R.id.expand_shadow)
    val clickExpandLayout: View = view.findViewById(R.id.click_expand_layout)
    val expandLayout: LinearLayout = view.findViewById(R.id.expand_layout)
    val collectLayout: LinearLayout = view.findViewById(R.id.collect_layout)
    val emptyClickLayout: View = view.findViewById(R.id.empty_click_layout)
    val giftLayout: View? = view.findViewById(R.id.gift_layout)
    val giftButtonIcon: View? = view.findViewById(R.id.gift_button_icon)

    fun getContentView(): View? {
        return contentView
    }

    fun getCardState(): KnowledgeCardState {
        return cardState
    }

    fun getInfo(): KnowledgeInSearchInfo? {
        return info
    }

    /**
     * The view is added full width at wrap-content height. Earlier children of markdownContainer
     * are not removed here, and getContentView returns only the most recently added view.
     */
    fun addCustomView(view: View) {
        contentView = view
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        markdownContainer.addView(view, params)
    }

    /**
     * With the gate off, nothing is stored or registered, so onDestroyCallback can never fire
     * through this holder.
     */
    fun bindLifecycle(owner: LifecycleOwner) {
        if (!FeatureGate.isLifecycleObserveEnabled()) {
            return
        }
        lifecycleOwner = owner
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    fun unbindLifecycle() {
        lifecycleOwner?.lifecycle?.removeObserver(this)
    }

    /**
     * Only ON_DESTROY is handled. The holder first unregisters itself so it gets no further events
     * from that owner, then runs the callback if one is set.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            if (onDestroyCallback != null) {
                onDestroyCallback?.invoke()
            }
        }
    }

    fun setInfo(info: KnowledgeInSearchInfo?) {
        this.info = info
    }

    fun setOnDestroyCallback(callback: (() -> Unit)?) {
        this.onDestroyCallback = callback
    }

    /**
     * Repeating the current state returns before logging or touching any view; for example, a
     * second USER_EXPAND call does nothing. States not named in the branches below, such as
     * UNKNOW, are only logged and stored.
     */
    fun setCardState(state: KnowledgeCardState) {
        if (state == cardState) {
            return
        }
        val realState = state
        val before = cardState
        ModuleLogger.recordLogLocation("modules/biz/search/search-biz/", TAG, "100")
        com.ss.android.lark.log.Log.i(TAG, "knowledge holder change to state = $realState, before = $before")
        cardState = realState
        // Both states cap the knowledge layout at 240dp and hide the collect and bottom button
        // rows. INIT_LOADING keeps expand and shadow INVISIBLE, so their space is held, and shows
        // emptyClickLayout. USER_COLLECT shows expand and shadow and hides emptyClickLayout.
        // cardState already equals realState here, so the checks agree.
        if (realState == KnowledgeCardState.INIT_LOADING || realState == KnowledgeCardState.USER_COLLECT) {
            expandLayout.visibility = if (realState == KnowledgeCardState.INIT_LOADING) View.INVISIBLE else View.VISIBLE
            expandShadow.visibility = if (cardState == KnowledgeCardState.INIT_LOADING) View.INVISIBLE else View.VISIBLE
            emptyClickLayout.visibility = if (cardState == KnowledgeCardState.INIT_LOADING) View.VISIBLE else View.GONE
            collectLayout.visibility = View.GONE
            val lp = knowledgeLayout.layoutParams
            // dp2px turns 240 dp into pixels for the current screen density.
            lp.height = UIHelper.dp2px(240f)
            knowledgeLayout.layoutParams = lp
            bottomButtonLayout.visibility = View.GONE
        } else if (realState == KnowledgeCardState.USER_EXPAND) {
            emptyClickLayout.visibility = View.GONE
            expandLayout.visibility = View.GONE
            expandShadow.visibility = View.GONE
            collectLayout.visibility = View.VISIBLE
            val lp = knowledgeLayout.layoutParams
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            knowledgeLayout.layoutParams = lp
            bottomButtonLayout.visibility = View.VISIBLE
        } else if (realState == KnowledgeCardState.REDUCE_STATE) {
            emptyClickLayout.visibility = View.GONE
            if (before == KnowledgeCardState.USER_EXPAND) {
                bottomButtonLayout.visibility = View.VISIBLE
                expandShadow.visibility = View.GONE
                collectLayout.visibility = View.GONE
            } else {
                bottomButtonLayout.visibility = View.GONE
                expandShadow.visibility = View.GONE
                collectLayout.visibility = View.GONE
            }
        } else if (realState == KnowledgeCardState.INTERNET_LOADING_STATE) {
            emptyClickLayout.visibility = View.VISIBLE
            bottomButtonLayout.visibility = View.GONE
            expandShadow.visibility = View.GONE
            collectLayout.visibility = View.GONE
            val lp = knowledgeLayout.layoutParams
            lp.height = UIHelper.dp2px(240f)
            knowledgeLayout.layoutParams = lp
        } else if (realState == KnowledgeCardState.SHORT_FINISH) {
            emptyClickLayout.visibility = View.GONE
            bottomButtonLayout.visibility = View.GONE
            expandShadow.visibility = View.GONE
            collectLayout.visibility = View.GONE
        }
    }

    /**
     * Enables or disables all four bottom action views together.
     */
    fun setBottomEnabled(enabled: Boolean) {
        bottomActionText.isEnabled = enabled
        bottomActionIcon.isEnabled = enabled
        bottomButton.isEnabled = enabled
        doubaoContinueIcon.isEnabled = enabled
    }

    /**
     * The default and knowledge layouts are kept mutually exclusive; each of these two methods
     * shows one and hides the other.
     */
    fun showDefaultLayout() {
        defaultLayout.visibility = View.VISIBLE
        knowledgeLayout.visibility = View.GONE
    }

    fun showKnowledgeLayout() {
        defaultLayout.visibility = View.GONE
        knowledgeLayout.visibility = View.VISIBLE
    }
}
