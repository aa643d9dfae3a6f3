/*
 * Shows the access-request screen and sends the user's actions to a listener. create() binds the
 * views from the container's content view, and then showStepInfo fills in the title, the submit
 * button, the application name and the approver. Because every view field is null until bindViews
 * runs, calling showStepInfo before create leaves those views blank without any error. A submit
 * click opens one loading dialog and then calls submitApply, and the dialog stays open until
 * dismissLoading is called. The listener passed to setCallback handles both the submit click and
 * the approver's profile click.
 */
package passport.access.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.signin.base.AbstractSignInView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.norriren.component.universe_design.toast.UDToast
import com.ss.android.lark.passport.infra.base.architecture.ActivityHost
import com.ss.android.lark.passport.infra.util.DialogUtils
import com.ss.android.lark.utils.UIHelper
import com.ss.lark.android.passport.biz.R
import com.ss.lark.android.passport.biz.base.ui.CommonUiContainer
import com.ss.lark.android.passport.biz.feature.request_access.mvp.RequestAccessStepInfo
import com.obralix.lark.emm.design.edittext.SCEditText

class RequestAccessView2(
    val host: ActivityHost,
    private val container: CommonUiContainer
): AbstractSignInView<RequestAccessView.RequestAccessViewListener>(), RequestAccessView {

    companion object {
        /**
         * Pixel size worked out once when the companion object loads, and used as both the width
         * and the height of the Glide override.
         */
        private val avatarSize: Int = UIHelper.dp2px(20f)

        /**
         * This radius is half of the 20dp avatar size, so the rounded-corner transform makes the
         * square avatar look circular.
         */
        private val cornerRadius: Int = UIHelper.dp2px(10f)
    }

    /**
     * These view fields stay null until bindViews runs, which is why every later use goes through
     * a safe call.
     */
    private var applicationNameView: TextView? = null
    private var approverNameView: TextView? = null
    private var approverAvatarView: ImageView? = null
    private var userAreaView: View? = null
    private var reasonEditText: SCEditText? = null

    /**
     * A non-null value means a dialog is already showing, and showLoading uses this to avoid
     * opening a second one.
     */
    private var loadingHandle: DialogUtils.LoadingDialog2? = null
    private var callback: RequestAccessView.RequestAccessViewListener? = null

    /**
     * Opens only the first approver's profile. showStepInfo attaches this listener only when the
     * list is not empty, which keeps the index 0 lookup valid, and a null userId makes the click
     * do nothing.
     */
    private class ApproverClickListener(private val approvers: List<ApprovalUser>, private val owner: RequestAccessView2): View.OnClickListener {
        override fun onClick(view: View) {
            val userId = approvers[0].userId
            userId?.let {
                owner.callback?.openUserProfile(it)
            }
        }
    }

    override fun create() {
        bindViews()
    }

    override fun destroy() {

    }

    override fun dismissLoading() {
        // Clearing the handle after dismissing lets the next showLoading open a fresh dialog, and
        // the call does nothing when no dialog is showing.
        loadingHandle?.let {
            it.dismiss()
            loadingHandle = null
        }
    }

    fun bindViews() {
        // The background is set on the root view, but the child views are looked up under
        // contentView.
        container.rootView.setBackgroundResource(R.color.bg_base)
        applicationNameView = container.contentView.findViewById(R.id.apply_application_name)
        approverNameView = container.contentView.findViewById(R.id.approver_name)
        approverAvatarView = container.contentView.findViewById(R.id.approver_avatar)
        userAreaView = container.contentView.findViewById(R.id.user_area)
        reasonEditText = container.contentView.findViewById(R.id.apply_reason)
    }

    override fun setCallback(callback: RequestAccessView.RequestAccessViewListener?) {
        this.callback = callback
    }

    override fun showLoading() {
        // Repeated submit clicks reuse the open dialog instead of stacking new ones.
        if (loadingHandle == null) {
            loadingHandle = DialogUtils.showLoadingDialog(host.getActivity())
        }
    }

    override fun showStepInfo(requestAccessStepInfo: RequestAccessStepInfo?) {
        // Null step info returns before any change, so the title, the button and the fields keep
        // whatever they showed before.
        if (requestAccessStepInfo == null) {
            return
        }
        container.getTitleBar().setTitleText(
            UIHelper.getString(
                R.string.Lark_Passport_AccountAccessControl_PermissionApplication_Title
            )
        )
        container.setActionButtonText(
            UIHelper.getString(
                R.string.Lark_Passport_AccountAccessControl_PermissionApplication_SubmitButton
            )
        )
        container.setActionButtonVisible(true)
        // The listener is replaced on each showStepInfo call, so only the latest one is active.
        container.setActionButtonClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val text = reasonEditText?.text?.toString()
                // A null text, which happens when the reason view was not found, counts as empty
                // just like "". A reason of "  " is neither null nor empty, so it is submitted.
                if (text.isNullOrEmpty()) {
                    host.getActivity()?.let {
                        UDToast.show(
                            it,
                            R.string.Lark_Passport_AccountAccessControl_PermissionApplication_EnterReasonBeforeSubmitToast
                        )
                    }
                } else {
                    showLoading()
                    callback?.submitApply(text)
                }
            }
        })
        // Only the first application's name is shown, and a null first entry sets the text to
        // null.
        requestAccessStepInfo.appInfo?.let { it ->
            if (it.size > 0 && applicationNameView != null) {
                applicationNameView?.text = it[0]?.name
            }
        }
        // Only the first approver is displayed, and the same list is handed to the click listener.
        requestAccessStepInfo.approvalUsers?.let { it ->
            if (it.size > 0) {
                approverNameView?.text = it[0]?.name

                // The image needs both the avatar view and a live activity, and it is skipped if
                // either is null. The placeholder is shown while the image loads and again if
                // loading fails.
                approverAvatarView?.let { avatarView ->
                    host.getActivity()?.let { it1 ->
                        Glide.with(it1)
                            .load(it[0]?.avatarUrl)
                            .override(avatarSize, avatarSize)
                            .centerCrop()
                            .placeholder(R.drawable.signin_sdk_default_tenant_avatar)
                            .error(R.drawable.signin_sdk_default_tenant_avatar)
                            .transform(RoundedCorners(cornerRadius))
                            .into(avatarView)
                    }
                }
                userAreaView?.setOnClickListener(ApproverClickListener(it, this))
            }
        }
    }
}
