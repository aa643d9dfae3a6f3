/*
 * Builds and fills a profile row that shows a user's status: a label, a status view with icon and
 * linkified text, and a divider. createViewHolder inflates the layout once per holder.
 * onBindViewHolder then fills it for each item and calls bindUserStatus, which styles the status
 * view, forwards URL and phone taps to the UserStatusCallback, and adds a tap toggle between one
 * and ten lines. Because holders are recycled, each bind applies the style, listeners and line
 * limit again.
 */
package profile.userstatus

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.profile.view.BaseProfileViewBinder
import com.norriren.framework.utils.TouchAreaUtils
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.profile.R
import com.ss.android.lark.utils.UIHelper
import com.ss.android.lark.widget.linked_emojicon.widget.LinkEmojiTextView
import com.obralix.lark.platform.component.widget_biz_userstatus.UserStatusLinearLayout
import view.ApiProxy

class UserStatusItemBinder(callback: UserStatusCallback) :
    BaseProfileViewBinder<UserStatusItem, UserStatusCallback>(callback) {

    /**
     * Runs on every bind, so a recycled view drops the previous item's expanded state (max lines
     * back to 1) and gets listeners that capture this item.
     */
    private fun bindUserStatus(itemView: View, item: UserStatusItem) {
        itemView.findViewById<UserStatusLinearLayout>(R.id.mUserStatus).setShowArrow(true)
        itemView.findViewById<UserStatusLinearLayout>(R.id.mUserStatus).setTextMaxWidth(UIHelper.dp2px(252f))
        itemView.findViewById<UserStatusLinearLayout>(R.id.mUserStatus).resetStyle()
        itemView.findViewById<UserStatusLinearLayout>(R.id.mUserStatus).setTextSize(16)
        itemView.findViewById<UserStatusLinearLayout>(R.id.mUserStatus)
            .setTextColor(UIHelper.getColor(R.color.text_link_normal))
        itemView.findViewById<UserStatusLinearLayout>(R.id.mUserStatus).setMaxLines(1)
        itemView.findViewById<UserStatusLinearLayout>(R.id.mUserStatus)
            .setOnURLClickListener(object : LinkEmojiTextView.LinkClickCallback {
                override fun onLinkClick(view: View, url: String) {
                    callback.onUrlClick(url)
                }

                // Returning false leaves the long press unconsumed.
                override fun onLinkLongClick(view: View, url: String): Boolean {
                    return false
                }
            })
        itemView.findViewById<UserStatusLinearLayout>(R.id.mUserStatus)
            .setOnPhoneClickListener(object : LinkEmojiTextView.LinkTapCallback {
                override fun onTap(view: View, phoneNum: String) {
                    callback.onPhoneClick(phoneNum)
                }

                // Long taps on phone numbers are ignored.
                override fun onLongTap(view: View, phoneNum: String) {
                }

            })
        itemView.findViewById<UserStatusLinearLayout>(R.id.mUserStatus)
            .setOnClickListener(UserStatusClickListener(itemView, item))
        // Enlarges the status view's hit area by DEFAULT_MARGIN, 8 dp converted to pixels.
        TouchAreaUtils.expandTouchArea(
            itemView.findViewById<View>(R.id.mUserStatus),
            UIHelper.dp2px(DEFAULT_MARGIN.toFloat())
        )
        // Clears any click listener on the row itself, so taps are left to the status view's
        // listener.
        itemView.setOnClickListener(null)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the holder's view to the parent itself.
        val view = ApiProxy.inflateView(
            LayoutInflater.from(parent.context),
            R.layout.status_item_layout,
            parent,
            false
        )
        // Icon gravity is set once per holder here rather than on each bind.
        view.findViewById<UserStatusLinearLayout>(R.id.mUserStatus).setIconGravity(Gravity.TOP)
        return UserStatusViewHolder(view)
    }

    override fun onBindViewHolder(itemView: View, item: UserStatusItem, isHideDivider: Boolean) {
        setTextWithMaxWidth(itemView.findViewById(R.id.mTypeNameTv), item.fieldName)
        bindUserStatus(itemView, item)
        itemView.findViewById<UserStatusLinearLayout>(R.id.mUserStatus).setNeedToRecognize(true)
        // The status is set only when both the item's text and the view's context are non-null;
        // otherwise setStatus is not called on this bind.
        item.text?.let { text ->
            itemView.context?.let { ctx ->
                itemView.findViewById<UserStatusLinearLayout>(R.id.mUserStatus)
                    .setStatus(text, UIUtils.getDrawable(ctx, item.iconRes))
            }
        }
        setViewHidden(itemView.findViewById<View>(R.id.mLine), isHideDivider)
    }

    companion object {
        private const val DEFAULT_MARGIN = 8
    }

    // Toggles between a single line and the expanded status text on tap
    private class UserStatusClickListener(
        private val itemView: View,
        private val item: UserStatusItem
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // A row bound at 1 line becomes 10 on tap and goes back to 1 on the next tap; any
            // limit above 1 collapses to 1.
            itemView.findViewById<UserStatusLinearLayout>(R.id.mUserStatus).setMaxLines(
                if (itemView.findViewById<UserStatusLinearLayout>(R.id.mUserStatus)
                        .getMaxLines() <= 1
                ) 10 else 1
            )
            // Applies the text and icon again after the limit change; unlike onBindViewHolder,
            // this passes item.text even when it is null.
            itemView.context?.let { ctx ->
                itemView.findViewById<UserStatusLinearLayout>(R.id.mUserStatus)
                    .setStatus(item.text, UIUtils.getDrawable(ctx, item.iconRes))
            }
        }
    }
}
