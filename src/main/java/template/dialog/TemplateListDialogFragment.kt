/*
 * Shows a full-screen dialog that hosts a template creation feed fragment taken from
 * IFlowSdkDepend. A title bar above the feed scrolls it to the top on the right text and closes
 * the dialog on the left icon. initFromArgs must run before onCreateView, because setupContent
 * copies the fields it sets into the feed's argument bundle. The Android callbacks run in this
 * order: onCreate sets the theme, onCreateDialog builds a cancelable dialog, onCreateView inflates
 * the container and fills it, and onStart stretches the window.
 */
package template.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base.text.ThemeResolver
import app.creation4.CreationScrollable
import app.creation4.ScrollToTopHost
import avatar2.FenroDorTemplate
import com.valreria.evdanix.view.NovaTitleBarEx
import com.valreria.platform.IFlowSdkDepend
import com.valreria.platform.service.FlowSettingsProxy
import com.valreria.platform.spi.IAIChatUgcAIGCService
import com.valreria.uaigc.impl.R
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import inflate.LayoutInflateHelper
import templatelist.TemplateListParams

class TemplateListDialogFragment : DialogFragment() {

    private var callback: ((FenroDorTemplate) -> Unit)? = null

    /**
     * This is sent to the feed as argBotId. It stays null if initFromArgs was never called.
     */
    private var botId: String? = null

    private var chatType: String? = null

    private var source: String? = null

    /**
     * This is sent as an empty string when null.
     */
    private var conversationId: String? = null

    /**
     * These values are held only in memory and are not written to any saved-state bundle.
     */
    fun initFromArgs(
        args: TemplateListParams
    ) {
        callback = args.avatarTemplateChoose
        botId = args.botId
        chatType = args.chatType
        source = args.recommendFrom
        conversationId = args.cvsId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PhotoTemplateFullScreenDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.PhotoTemplateFullScreenDialogTheme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Both the back key and a touch outside the dialog close it.
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A dialog restored from saved state is closed right away
        if (savedInstanceState != null) {
            // Fields set by initFromArgs are not restored, so they would be null here. Inflation
            // still continues after dismiss, so the method returns a view.
            dismiss()
        }

        // The !! throws if the helper returns null for this layout.
        val rootView = LayoutInflateHelper.inflate(inflater, R.layout.valreria_template_main_list_container, container, false)!!
            .apply {
                setupContent(this)
            }
        return rootView
    }

    private fun setupContent(rootView: View) {
        val service = ServiceManager.get().getService(IFlowSdkDepend::class.java)
        val creationFragment = service
            ?.creationService
            ?.generateTemplateCreationFeedFragment(object : CreationScrollable {})
        // Without the service or the fragment, the container stays empty and no title bar is
        // added, so the dialog can only be closed by back or an outside touch.
        creationFragment ?: return

        // This is null when the AIGC service is missing, and false when the fragment is not
        // attached to an activity.
        val isChatDoubleTabVal = if (activity != null) {
            ServiceManager.get().getService(IAIChatUgcAIGCService::class.java)
                ?.isChatDoubleTabActivity(activity as FragmentActivity)
        } else {
            false
        }
        
        // The arguments are set before the fragment is committed below. The only values taken from
        // the caller are the bot id, the chat type, the conversation id and the double-tab flag;
        // every other entry is fixed.
        creationFragment.arguments = bundleOf(
            "argBotId" to botId,
            "key_current_page_name" to "image_generate",
            "key_is_multi_tab" to false,
            "argPreviousPage" to "chat",
            "key_creation_recommend_type" to 3,
            "key_creation_use_cache" to true,
            "key_show_user_info" to FlowSettingsProxy.isShowUserInfo(),
            "recommend_from" to "action_bar_template",
            "arg_chat_type" to this.chatType,
            "action_bar_template_id" to 11,
            "enter_from" to "template_list",
            "argConversationId" to (conversationId.orEmpty()),
            "key_template_list_top_padding" to 0,
            "key_is_chat_double_page" to isChatDoubleTabVal
        )

        // The title bar background is a theme attribute, with a plain color resource as the
        // fallback when the theme does not define it.
        val titleBar = NovaTitleBarEx(requireContext()).apply {
            setBackgroundResource(
                ThemeResolver.resolveResId(
                    num = com.valreria.common_res.common_ui.R.attr.valreria_base_1,
                    context = this@TemplateListDialogFragment.context,
                    default = com.valreria.common_res.common_ui.R.color.valreria_base_1
                )
            )
            // Tapping the right text scrolls the feed to the top and refreshes it, using
            // onTabClick.
            setRightText(this@TemplateListDialogFragment.resources.getString(R.string.valreria_image_bot_template_tab)) {
                onTabClick(creationFragment, it)
            }
            setLeftIcon(
                iconRes = ThemeResolver.resolveResId(
                    num = com.valreria.common_res.common_ui.R.attr.valreria_ic_left_back,
                    context = this@TemplateListDialogFragment.context,
                    default = com.valreria.common_res.common_ui.R.drawable.valreria_ic_left_back
                ),
                onClickListener = {
                    onBackClick(this@TemplateListDialogFragment, it)
                }
            )
        }
        // Index 0 places the title bar above the existing children of ll_root. If ll_root is
        // missing, no title bar is shown.
        rootView.findViewById<LinearLayout>(R.id.ll_root)?.addView(titleBar, 0, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // Replace puts the feed into fragment_container through this dialog's child fragment
        // manager. Commit runs the change asynchronously.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, creationFragment)
            .commit()
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so its size is set here: MATCH_PARENT in both directions
        // fills the screen.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setWindowAnimations(R.style.valreria_template_dialog_animation)
        }
    }

    companion object {

        /**
         * The fragment itself is used if it is a ScrollToTopHost. Otherwise its child is used only
         * when it has exactly one child fragment. For example, a feed holding two child fragments
         * gives null, so no scroll happens.
         */
        private fun onTabClick(fragment: Fragment, it: View) {
            val scrollableFragment = fragment as? ScrollToTopHost ?:
                if (fragment.childFragmentManager.fragments.size == 1) {
                    fragment.childFragmentManager.fragments.firstOrNull() as? ScrollToTopHost
                } else null

            scrollableFragment?.scrollToTopAndRefresh(isScrollToTop = true)
        }

        private fun onBackClick(fragment: TemplateListDialogFragment, it: View) {
            // This closes the whole dialog, not just the feed.
            fragment.dismiss()
        }

    }
}
