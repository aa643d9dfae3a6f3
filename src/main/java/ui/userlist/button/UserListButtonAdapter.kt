package ui.userlist.button

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ss.android.lark.passport.base.core.log.PassportLog
import com.ss.android.lark.passport.signinsdk_api.contants.ButtonType
import com.ss.android.lark.passport.signinsdk_api.entity.ButtonInfo
import com.ss.lark.android.passport.biz.R

import view.ApiProxy

/**
 * Shows a list of button entries in a RecyclerView and hands the tapped entry's ButtonInfo to
 * onButtonClick.
 */
class UserListButtonAdapter(
    private val onButtonClick: (ButtonInfo) -> Unit,
) : RecyclerView.Adapter<UserListButtonAdapter.ButtonViewHolder>() {
    /**
     * The adapter owns this list and changes it only through setData, so row positions match what
     * was last notified.
     */
    private val buttons = mutableListOf<ButtonInfo>()

    override fun getItemCount(): Int = buttons.size

    /**
     * Replaces every entry at once; a null list leaves the adapter empty, and the full-set
     * notification makes each visible row rebind.
     */
    fun setData(data: List<ButtonInfo>?) {
        buttons.clear()
        if (data != null) buttons.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        // The !! makes a null result from ApiProxy.inflateView throw here, not later when the
        // holder looks up its views.
        val view = ApiProxy.inflateView(
            LayoutInflater.from(parent.context),
            R.layout.signin_sdk_user_list_item_button,
            parent,
            false,
        )!!
        return ButtonViewHolder(view)
    }

    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        holder.bind(buttons[position])
    }

    inner class ButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.findViewById(R.id.ivAvatar)
        private val title: TextView = view.findViewById(R.id.tvText)
        private val subtitle: TextView = view.findViewById(R.id.tvSubtitle)

        fun bind(info: ButtonInfo) {
            title.text = info.text ?: ""
            subtitle.text = info.subtitle ?: ""
            // A null or empty subtitle removes the view from layout with GONE, so no blank line is
            // left under the title.
            subtitle.visibility =
                if (!info.subtitle.isNullOrEmpty()) View.VISIBLE else View.GONE
            icon.setImageResource(resolveIconRes(info.actionType))
            // Each bind sets a new listener that captures this bind's info, so a recycled row
            // reports the entry it shows now.
            itemView.setOnClickListener { onButtonClick(info) }
        }

        /**
         * Maps an action type to a drawable; any value other than the two ButtonType values
         * checked here is logged and gets the placeholder icon.
         */
        private fun resolveIconRes(actionType: Int): Int = when (actionType) {
            ButtonType.CREATE_DOUBAO_ACCOUNT.value -> R.drawable.ic_svg_create_doubao
            ButtonType.REGISTER.value -> R.drawable.ic_svg_create_team
            else -> {
                PassportLog.i(TAG, "unsupported button action type: $actionType")
                R.drawable.signin_sdk_btn_icon_placeholder
            }
        }
    }

    companion object {
        private const val TAG = "UserListButtonAdapter"
    }
}
