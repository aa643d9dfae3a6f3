/*
 * Builds a chat settings screen out of pieces. onCreate picks a page model from the
 * "current_page_type" argument and sets up the view model. onCreateView then puts the page's
 * optional header, its footer and a GroupOwnershipScrollPiece holding the section tree under a
 * root LinearPiece, and starts a PieceManager on it. Setting pieces come from every registered
 * SettingPieceFactory that reports a setting id visible. Chat updates go into the root piece's
 * shared data, and a close signal finishes the page. When "scroll_to_item" matches a built piece,
 * onViewCreated schedules a delayed scroll to that piece and fires its click listener.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norriren.framework.utils.DeviceUtils
import com.ss.android.lark.base.fragment.BaseFragment
import com.ss.android.lark.biz.im.api.chat.setting.SettingBasePiece
import com.ss.android.lark.biz.im.api.chat.setting.SettingPieceFactory
import com.ss.android.lark.biz.im.api.extension.ImExtensionType
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.export.offlineCacheClean.OfflineCacheCleanListener
import com.ss.android.lark.chat.export.offlineCacheClean.OfflineCacheCleanProvider
import com.ss.android.lark.chatsetting.R
import com.ss.android.lark.chatsetting.impl.common_view.page.ChatSettingCommonViewModel
import com.ss.android.lark.chatsetting.impl.common_view.page.ChatSettingPage
import com.ss.android.lark.chatsetting.impl.group.ownership.page.GroupOwnershipPage
import com.ss.android.lark.chatsetting.impl.group.ownership.page.GroupOwnershipScrollPiece
import com.ss.android.lark.chatsetting.impl.setting.group.GroupSettingNewPage
import com.ss.android.lark.chatsetting.impl.setting.group.GroupSettingPage
import com.ss.android.lark.chatsetting.impl.setting.p2p.P2PSettingPageProvider
import com.ss.android.lark.chatsetting.impl.setting.p2p.P2PSettingPageProviderAlt
import com.ss.android.lark.forsetiutils.RallavoConfig
import com.ss.android.lark.forsetiutils.widget.NoSaveViewStateFrameLayout
import com.ss.android.lark.im.base.ImExtensionManager
import com.ss.android.lark.insets.EdgeToEdgeHelper
import com.ss.android.lark.piece.core.Piece
import com.ss.android.lark.piece.core.PieceManager
import com.ss.android.lark.utils.ApiUtils
import rallavo.restrict.RallavoBridge
import app.chatsetting.PaddingPiece
import app.chatsetting.SettingGroupHelper
import app.chatsetting.TitlePiece
import chatsetting.p2p.P2PChatSettingPage
import piece.layout.LinearPiece
import navigation.FragmentNavigator
import view.dimen.ViewUtils2

/**
 * 聊天设置基础fragment
 */
class ChatSettingCommonFragment : BaseFragment() {

    /**
     * Main-thread handler that batches header refreshes from pieceListener; onDestroyView drops
     * anything still queued on it.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Left unset when the fragment has no arguments; onResume and onCreateView check isInitialized
     * before using it.
     */
    private lateinit var pageModel: ChatSettingPage
    private lateinit var viewModel: ChatSettingCommonViewModel
    private lateinit var rootPiece: LinearPiece
    /**
     * Cached root view, returned as is by later onCreateView calls.
     */
    private var contentLayout: View? = null
    /**
     * Piece whose setting id matched scrollToItem while the tree was built; onViewCreated scrolls
     * to it.
     */
    private var scrollPiece: SettingBasePiece<*>? = null
    /**
     * Zero means no target, and it is reset to zero after the first match.
     */
    private var scrollToItem = 0

    /**
     * Registered in onCreateView and unregistered in onDestroyView, so it is only registered while
     * a view exists.
     */
    private val offlineCacheCallback: OfflineCacheCleanListener = object : OfflineCacheCleanListener {
        override fun onOfflineCacheCleaned() {
            // In the Rallavo mode the fragment is closed through the navigator; otherwise the host
            // is finished.
            if (context != null && RallavoConfig.shouldEnableForActivity(
                    context!!
                )
            ) {
                FragmentNavigator.finishFragment(this@ChatSettingCommonFragment)
            } else {
                finish()
            }
        }
    }
    /**
     * Stores the latest Chat in the root piece's shared data under the Chat class key. It is
     * attached before rootPiece is assigned, but LiveData only delivers once the view lifecycle
     * has started, after onCreateView has set rootPiece.
     */
    private val chatObserver: Observer<Chat> = object : Observer<Chat> {
        override fun onChanged(chat: Chat) {
            rootPiece.sharedData.put(Chat::class.java, chat)
        }
    }
    private val closePageObserver: Observer<Boolean> = object : Observer<Boolean> {
        // A false value is ignored, so only a close signal for the current chat ends the page.
        override fun onChanged(isCurrentChat: Boolean) {
            if (isCurrentChat) {
                finish()
            }
        }
    }

    private lateinit var pieceManager: PieceManager
    /**
     * Kept so scrollRunnable can recompute header visibility after pieces change visibility.
     */
    private lateinit var sectionPiece: PaddingPiece

    /**
     * Each section adds its title first and then its setting pieces. Each setting id is offered to
     * every factory, so an id that two factories report visible yields two pieces. For example,
     * with scrollToItem 7 the first piece built for id 7 becomes scrollPiece, and the reset to 0
     * stops later pieces for 7 from replacing it.
     */
    private fun createPieceTree(): PaddingPiece {
        val sectionPiece = PaddingPiece(LinearLayout.VERTICAL)
        sectionPiece.setPadding(requireContext(), 16, 0, 16, 60)
        for (item in pageModel.chatSettingItems) {
            // 添加section title
            val titlePiece = TitlePiece(item.sectionName)
            sectionPiece.add(titlePiece)
            val list = ArrayList<SettingBasePiece<*>?>()
            for (num in item.itemList) {
                val settingId: Int = num.toInt()
                for (factory in ImExtensionManager.getExtensions(
                    ImExtensionType.CHAT_SETTING_ITEM,
                    SettingPieceFactory::class.java
                )) {
                    if (factory.isPieceVisible(settingId)) {
                        val piece: SettingBasePiece<*> = factory.getPiece(settingId)
                        list.add(piece)
                        if (scrollToItem == settingId) {
                            scrollPiece = piece
                            scrollToItem = 0
                        }
                    }
                }
            }
            // The list only holds pieces returned by factories. Each one gets pieceListener so
            // later visibility changes refresh the section headers.
            for (piece in list) {
                piece!!.setVisibilityListener(pieceListener)
                sectionPiece.add(piece)
            }
        }
        // Runs once every piece is added, so header visibility reflects the whole tree.
        SettingGroupHelper.updateHeaderVisibility(sectionPiece)
        return sectionPiece
    }

    private fun initPage() {
        val arguments = arguments
        // With no arguments the page closes and pageModel stays unset, so later lifecycle calls
        // skip the page.
        if (arguments == null) {
            finish()
            return
        }
        // Type 0 maps to P2PSettingPageProvider, 1 to P2PSettingPageProviderAlt, 3 to
        // GroupSettingNewPage, 4 to GroupOwnershipPage and 5 to P2PChatSettingPage. A missing key
        // defaults to 2, and 2 or any other value maps to GroupSettingPage.
        val pageType = arguments.getInt("current_page_type", 2)
        when (pageType) {
            0 -> {
                pageModel = P2PSettingPageProvider()
            }

            1 -> {
                pageModel = P2PSettingPageProviderAlt()
            }

            3 -> {
                pageModel = GroupSettingNewPage()
            }

            4 -> {
                pageModel = GroupOwnershipPage()
            }

            5 -> {
                pageModel = P2PChatSettingPage()
            }

            else -> {
                pageModel = GroupSettingPage()
            }
        }
        // Scoped to the fragment, so the view model outlives view recreation.
        viewModel = ViewModelProvider(this).get(
            ChatSettingCommonViewModel::class.java
        )
        // The view model receives the arguments before the page model does.
        viewModel.onCreate(arguments!!)
        pageModel.initArguments(arguments!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops queued header refreshes so none run against a destroyed view.
        handler.removeCallbacksAndMessages(null)
        OfflineCacheCleanProvider.getRegistry().unregisterListener(offlineCacheCallback)
    }

    override fun onResume() {
        super.onResume()
        if (::pageModel.isInitialized) {
            pageModel.onResume()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPage()
    }

    /**
     * Enables edge-to-edge system bars when running in Rallavo. The scroll is first posted for the
     * next animation frame, and ScrollPostRunnable then waits a further 500 ms, giving layout time
     * to give the target view its final position.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rallavoBridge: RallavoBridge? = ApiUtils.getApi(
            RallavoBridge::class.java
        )
        if (rallavoBridge != null && rallavoBridge.isRunningInRallavo(activity)) {
            EdgeToEdgeHelper.setFragmentSystemBarsEnabled(this@ChatSettingCommonFragment, true)
        }
        val piece = scrollPiece
        if (piece != null) {
            val childView = piece.contentView
            ViewCompat.postOnAnimation(childView, ScrollPostRunnable(childView, this@ChatSettingCommonFragment, piece))
        }
    }

    /**
     * 将页面回调转发给 pieceManager
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        pieceManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns no view when initPage closed the page without a page model.
        if (!::pageModel.isInitialized) {
            return null
        }
        viewModel.getChatLiveData().observe(viewLifecycleOwner, chatObserver)
        viewModel.getClosePageLiveData().observe(viewLifecycleOwner, closePageObserver)
        // Registered with each view, as onDestroyView removes it.
        OfflineCacheCleanProvider.getRegistry().registerListener(offlineCacheCallback)
        // A second call reuses the view built before, so the piece tree is not set up twice.
        if (contentLayout != null) {
            return contentLayout
        }
        rootPiece = LinearPiece(LinearLayout.VERTICAL)
            .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .setBackgroundColor(ViewUtils2.getColorRes(R.color.bg_base, inflater.context)) as LinearPiece
        val headerPiece = pageModel.headerPiece
        if (headerPiece != null) {
            rootPiece.add(headerPiece)
        }
        val arguments = arguments
        // Read before createPieceTree, because the tree build matches setting ids against it.
        scrollToItem = arguments?.getInt("scroll_to_item", 0) ?: 0
        sectionPiece = createPieceTree()
        // The footer piece is added to the root, and the scroll piece with the sections is placed
        // through the value that add returns.
        val footerContainer = rootPiece.add(pageModel.footerPiece)
        val scrollPiece: Piece<GroupOwnershipScrollPiece> = GroupOwnershipScrollPiece()
        footerContainer.addWithParams(
            scrollPiece.setBackgroundColor(ViewUtils2.getColorRes(R.color.bg_base, inflater.context))
                .add(sectionPiece)
                .setId(R.id.scroll_chat_common_setting),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // The whole piece tree is hosted in a NoSaveViewStateFrameLayout with the base background
        // colour.
        val frameLayout = NoSaveViewStateFrameLayout(inflater.context)
        frameLayout.addView(rootPiece.createView(inflater.context))
        frameLayout.setBackgroundColor(ViewUtils2.getColorRes(R.color.bg_base, inflater.context))
        contentLayout = frameLayout
        // Built and started only after the piece tree has its views, and given the fragment and
        // arguments.
        pieceManager = PieceManager.PieceManagerBuilder(rootPiece, requireContext())
            .setFragment(this)
            .setArguments(arguments)
            .build()
        pieceManager.start()
        return contentLayout
    }

    private val scrollRunnable: Runnable = object : Runnable {
        override fun run() {
            SettingGroupHelper.updateHeaderVisibility(sectionPiece)
        }
    }

    private val pieceListener: SettingBasePiece.VisibilityListener =
        object : SettingBasePiece.VisibilityListener {
            // Cancelling before posting merges several visibility changes in one main-thread pass
            // into a single refresh. For example, three pieces hiding at once lead to one
            // updateHeaderVisibility call.
            override fun onVisibilityChanged(piece: SettingBasePiece<*>) {
                handler.removeCallbacks(scrollRunnable)
                handler.post(scrollRunnable)
            }
        }

    companion object {

        /**
         * 滚动到指定位置
         */
        private class ScrollToPieceRunnable(
            private val view: View,
            private val fragment: ChatSettingCommonFragment,
            private val piece: SettingBasePiece<*>
        ) : Runnable {
            /**
             * The target offset is the view's top minus half the screen width plus half the view
             * height. For example, with top 1200, width 1080 and height 100, the offset is 1200 -
             * (540 + 50) = 610. The value goes into the shared data under "scroll_to_y", and then
             * the piece's click listener, if set, runs with the view.
             */
            override fun run() {
                val scrollY: Int = view.top -
                        (DeviceUtils.getScreenWidth(view.context) / 2 +
                                view.height / 2)
                fragment.rootPiece.sharedData.put("scroll_to_y", scrollY)
                val listener: View.OnClickListener? = piece.mClickListener
                listener?.onClick(view)
            }
        }

        /**
         * 吐给主线程的task
         */
        private class ScrollPostRunnable(
            private val view: View,
            private val fragment: ChatSettingCommonFragment,
            private val piece: SettingBasePiece<*>
        ) :
            Runnable {
            override fun run() {
                // Delays the scroll by 500 ms on the target view.
                view.postDelayed(
                    ScrollToPieceRunnable(
                        view,
                        fragment,
                        piece
                    ), 500
                )
            }
        }
    }
}
