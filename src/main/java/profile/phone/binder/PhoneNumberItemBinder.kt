/*
 * Binds one phone number row in a profile list from a PhoneNumberItemModel. A selected row shows
 * the number in link color, with no show button and a long press that copies the number. An
 * unselected row shows the number in placeholder color, plus a show button that asks for the
 * number to be revealed. Taps on the show button, the whole row, and a long press are all sent to
 * the provider from getContextProvider(), together with click statistics.
 */
package profile.phone.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.profile.view.BaseProfileViewBinder
import com.ss.android.lark.log.Log
import com.ss.android.lark.profile.R
import com.ss.android.lark.profile.statistics.ProfileClickStatistics
import com.ss.android.lark.profile.statistics.ProfileStatistics
import com.ss.android.lark.utils.UIHelper
import contact.ContactInfo2
import ui.util.ViewUtils2

internal class PhoneNumberItemBinder(phoneView: PhoneNumberView) : BaseProfileViewBinder<PhoneNumberItemModel, PhoneNumberView>(phoneView) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.mobile_item_v3_layout, parent, false)
        return PhoneNumberViewHolder(view)
    }

    override fun bindData(view: View, item: PhoneNumberItemModel, hideTopDivider: Boolean) {
        val tvPhoneName: TextView = view.findViewById(R.id.tv_phone_name)
        setTextWithMaxWidth(tvPhoneName, item.getItemName())

        // 选中的逻辑
        val tvShow: TextView = view.findViewById(R.id.tv_show)
        var tvShowVisibility = View.GONE

        //记录电话号码文本距离查看按钮的右边界距离
        val tvPhoneNumMarginRight: Int

        // A selected row has nothing to its right, so its right margin is 0. An unselected row
        // keeps the dimension margin so the number text stops before the visible show button.
        if (item.isSelected) {
            tvShowVisibility = View.GONE
            tvPhoneNumMarginRight = 0;
            view.findViewById<TextView>(R.id.tv_phone_value).setTextColor(UIHelper.getColor(R.color.text_link_normal))
        } else {
            tvShowVisibility = View.VISIBLE
            tvPhoneNumMarginRight = ViewUtils2.getDimensionPixelSize(getContextProvider().getContext(), R.dimen.phone_number_text_view_margin_right)
            view.findViewById<TextView>(R.id.tv_phone_value).setTextColor(UIHelper.getColor(R.color.text_placeholder))
        }
        tvShow.visibility = tvShowVisibility
        // The margin is set on every bind, in both branches, so a recycled row does not keep the
        // margin from its previous item.
        val phoneValueLayoutParams = view.findViewById<TextView>(R.id.tv_phone_value).layoutParams as ViewGroup.MarginLayoutParams
        phoneValueLayoutParams.setMargins(phoneValueLayoutParams.leftMargin, phoneValueLayoutParams.topMargin, tvPhoneNumMarginRight, phoneValueLayoutParams.bottomMargin)
        view.findViewById<TextView>(R.id.tv_phone_value).text = item.displayName
        tvShow.setOnClickListener {
            ProfileClickStatistics.onShowPhoneClick()
            ProfileStatistics.reportPhoneClick(item.getItemId())
            getContextProvider().requestShowPhone()
        }

        //点击事件
        view.setOnClickListener {
            ProfileClickStatistics.setClickField(item.fieldValue)
            ProfileClickStatistics.onPhoneItemClick()
            val contactInfo: ContactInfo2 = item.phoneInfo
            // This writes onto the model's own ContactInfo2, so the displayed text becomes its
            // phone number, with null stored as an empty string. An empty number is only logged
            // and is still passed on.
            contactInfo.phoneNumber = item.displayName ?: ""
            if (contactInfo.phoneNumber.isEmpty()) {
                Log.w("PhoneNumberItemBinderV3", "the phone number is null!")
            }
            // isSelected is passed as needClose and needReport is false; this handler itself
            // reports the click only for a selected row.
            getContextProvider().onPhoneSelected(contactInfo, item.isSelected, false)
            if (item.isSelected) {
                ProfileStatistics.reportPhoneClick(item.getItemId())
            }
        }
        // Only selected rows get a copy action. It copies only a non-null number, and returning
        // true consumes the long press so no click follows.
        if (item.isSelected) {
            view.setOnLongClickListener {
                val phone = item.displayName
                if (phone != null) {
                    getContextProvider().copyPhone(phone)
                }
                true
            }
        }

        bindDivider(view.findViewById(R.id.line), hideTopDivider)
    }

    companion object
}
