/*
 * Converts a front-end sub pay type into a MethodPayTypeInfo and binds that model's voucher and
 * discount text to tag views. buildMethodPayInfo wraps convertToMethodPayInfo, and both use the
 * isRecommended flag to choose between the combined-pay voucher data and the regular voucher data.
 * The label binders pick a main string and an optional discount string, then size both views from
 * widths measured with each view's paint. The scroll helpers find the chosen credit method and
 * compute how far its row should scroll. The object keeps no state, so each call depends only on
 * its arguments.
 */
package pay.voucher

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.ttcjpaysdk.base.ktextension.bindText
import com.android.ttcjpaysdk.base.ktextension.dpToPx
import com.android.ttcjpaysdk.base.ktextension.orDefaultIfBlank
import com.android.ttcjpaysdk.base.ktextension.setGone
import com.android.ttcjpaysdk.base.ktextension.setTextOrHide
import com.android.ttcjpaysdk.base.ui.Utils.ViewStyleUtils
import com.android.ttcjpaysdk.base.ui.data.FrontPayTypeData
import com.android.ttcjpaysdk.base.utils.GaltaNorBasicUtils
import com.android.ttcjpaysdk.cyronex.paymentmethod.bean.MethodPayTypeInfo
import com.android.ttcjpaysdk.thirdparty.data.FrontSubPayTypeInfo

/**
 * 支付方式的数据转换与优惠标签展示工具。
 */
object PayMethodHelper {

    fun convertToMethodPayInfo(
        subPayTypeInfo: FrontSubPayTypeInfo,
        isRecommended: Boolean = false
    ): MethodPayTypeInfo = MethodPayTypeInfo().apply {
        index = subPayTypeInfo.index
        payTypeId = subPayTypeInfo.icon_url
        availableFlag = subPayTypeInfo.status
        channelCode = subPayTypeInfo.title
        subChannel = subPayTypeInfo.sub_title
        iconUrl = subPayTypeInfo.msg
        title = subPayTypeInfo.desc_title
        subtitle = subPayTypeInfo.pay_type_data.bank_code
        desc = subPayTypeInfo.pay_type_data.bank_card_id
        tag = subPayTypeInfo.pay_type_data.card_type
        cardAddExt = subPayTypeInfo.pay_type_data.card_add_ext
        hintText = subPayTypeInfo.pay_type_data.card_no
        linkUrl = subPayTypeInfo.pay_type_data.card_no_mask
        bankName = subPayTypeInfo.pay_type_data.card_show_name
        extraUrl = subPayTypeInfo.pay_type_data.perpay_limit
        extraText = subPayTypeInfo.pay_type_data.sign_no
        extraTag = subPayTypeInfo.pay_type_data.standard_rec_desc
        extraValue = subPayTypeInfo.pay_type_data.standard_show_amount
        voucherLabel = subPayTypeInfo.pay_type_data.mobile_mask
        payMethodTitle = subPayTypeInfo.pay_type_data.bank_name
        promoText = subPayTypeInfo.pay_type_data.select_page_guide_text
        disabled = subPayTypeInfo.choose
        scene = subPayTypeInfo.sub_pay_type
        // sourceType is copied from scene before the combined-pay branch below may overwrite
        // scene, so it keeps the original sub_pay_type value.
        sourceType = scene
        agreementChecked = subPayTypeInfo.pay_type_data.is_credit_activate
        creditMethods = subPayTypeInfo.pay_type_data.credit_pay_methods
        creditType = subPayTypeInfo.pay_type_data.card_level
        voucherMsg = subPayTypeInfo.pay_type_data.pay_type_voucher_msg_v2

        // isRecommended selects the voucher source: true reads voucher_info and voucher_msg_list
        // from combine_pay_info, and false reads them straight from pay_type_data.
        if (isRecommended) {
            voucherInfo = subPayTypeInfo.pay_type_data.combine_pay_info.voucher_info
            voucherIds = subPayTypeInfo.pay_type_data.combine_pay_info.voucher_msg_list
        } else {
            voucherInfo = subPayTypeInfo.pay_type_data.voucher_info
            voucherIds = subPayTypeInfo.pay_type_data.voucher_msg_list
        }

        // This runs after promoText was assigned above, so when show_combine_pay is true the
        // forced scene and promo text replace the mapped values.
        recommended = subPayTypeInfo.pay_type_data.show_combine_pay
        if (recommended) {
            scene = "combinepay"
            promoText = "需组合支付"
        }
        bankCardMode = subPayTypeInfo.pay_type_data.share_asset_code
        jumpUrl = subPayTypeInfo.pay_type_data.share_asset_id
        addiItems = subPayTypeInfo.pay_type_data.pay_addi_item_list
        promotionIndex = subPayTypeInfo.tagBgColor
    }

    fun buildMethodPayInfo(
        subPayTypeInfo: FrontSubPayTypeInfo,
        isRecommended: Boolean,
        isPromoted: Boolean,
        isChecked: Boolean,
        isExpanded: Boolean
    ): MethodPayTypeInfo {
        // The conversion already set voucherInfo and voucherIds from the same source that
        // isRecommended picks here, so the show infos and priority stay consistent with them.
        val info = convertToMethodPayInfo(subPayTypeInfo, isRecommended)
        if (isRecommended) {
            info.voucherShowInfos = subPayTypeInfo.pay_type_data.combine_pay_info.voucher_show_info
            info.promotionPriority = subPayTypeInfo.pay_type_data.combine_pay_info.promotion_show_priority
        } else {
            info.voucherShowInfos = subPayTypeInfo.pay_type_data.voucher_show_info
            info.promotionPriority = subPayTypeInfo.pay_type_data.promotion_show_priority
        }
        info.checked = isChecked
        info.promoted = isPromoted
        info.expanded = isExpanded
        return info
    }

    fun ellipsizeAmountTexts(
        context: Context?,
        tagText: TextView,
        tagDiscountText: TextView,
        tagTextStr: String,
        tagDiscountTextStr: String,
        containerWidthMax: Int?
    ) {
        // Both views are limited to one line with a trailing ellipsis before any width is measured
        // or set.
        listOf(tagText, tagDiscountText).forEach { view ->
            (view as TextView).ellipsize = TextUtils.TruncateAt.END
            view.maxLines = 1
        }
        val tv1Length = tagText.paint.measureText(tagTextStr).toInt()
        // A null containerWidthMax falls back to the value of GaltaNorBasicUtils.o minus 112dp.
        val maxContainerWidth = containerWidthMax ?: (GaltaNorBasicUtils.o(context) - 112f.dpToPx())
        // Room is kept for the measured width of a fixed sample discount string plus a 10dp gap.
        // If the main text would crowd that out, the main text gets the whole container and the
        // discount view is hidden.
        if (tv1Length > maxContainerWidth - (tagDiscountText.paint.measureText("立减10元") + 10.dpToPx())) {
            tagText.maxWidth = maxContainerWidth
            tagText.setTextOrHide(tagTextStr)
            tagDiscountText.setGone()
        } else {
            tagText.setTextOrHide(tagTextStr)
            // The discount view gets whatever the main text leaves, minus the same 10dp gap.
            tagDiscountText.maxWidth = maxContainerWidth - tv1Length - 10.dpToPx()
            tagDiscountText.setTextOrHide(tagDiscountTextStr)
        }
    }

    private fun limitTextWidth(tagText: TextView, tagValue: TextView, tagTextStr: String, tagValueStr: String, context: Context?) {
        // The value view's width is the value of GaltaNorBasicUtils.o minus 112dp minus the
        // measured tag text. An empty value string leaves the value view untouched, so it is
        // neither hidden nor resized.
        val valueContainerWidth = GaltaNorBasicUtils.o(context) - 112f.dpToPx() - tagText.paint.measureText(tagTextStr).toInt()
        if (!TextUtils.isEmpty(tagValueStr)) {
            tagValue.ellipsize = TextUtils.TruncateAt.END
            tagValue.maxWidth = valueContainerWidth
            tagValue.setSingleLine()
            tagValue.bindText(tagValueStr)
        }
    }

    /**
     * 计算让选中的分期项滚动到可见位置所需的偏移量：末项贴右边对齐，其余项居中。
     */
    private fun calculateScrollOffset(context: Context?, position: Int, count: Int): Int {
        // The visible strip is the value of GaltaNorBasicUtils.o minus 88dp in total. Each item is
        // 124dp wide with an 8dp gap between items.
        val visibleWidth = GaltaNorBasicUtils.o(context) - 44f.dpToPx() - 16f.dpToPx() - 14f.dpToPx() * 2
        var offset = 0
        // The first item never scrolls. For example, if the visible strip is 287dp and count is 4,
        // the last item (position 3) ends at 4*124+3*8+16 = 536dp, so the offset is 249dp.
        if (position != 0) {
            if (position == count - 1) {
                val itemEnd = (position + 1) * 124f.dpToPx() + position * 8f.dpToPx() + 16f.dpToPx()
                if (itemEnd > visibleWidth) {
                    offset = itemEnd - visibleWidth
                }
            } else {
                // Middle example: position 2 has its center at 2*132+62 = 326dp. Half of 287dp is
                // 143.5dp, so the offset is about 182dp. Items whose center is left of the
                // midpoint get 0.
                val itemCenter = position * (124f.dpToPx() + 8f.dpToPx()) + 124f.dpToPx() / 2
                val halfWidth = visibleWidth / 2
                if (itemCenter > halfWidth) {
                    offset = itemCenter - halfWidth
                }
            }
        }
        return offset
    }

    fun getCreditMethodScrollOffset(context: Context?, info: MethodPayTypeInfo): Int {
        var offset = 0
        // Only the first entry with choose set counts. If no entry is chosen, or the list is
        // empty, the offset stays 0.
        for (position in 0 until info.creditMethods.size) {
            if (info.creditMethods[position].choose) {
                offset = calculateScrollOffset(context, position, info.creditMethods.size)
                break
            }
        }
        return offset
    }

    /**
     * 按展示优先级选出对应的优惠展示信息，找不到时依次回退到普通挽留和默认优惠。
     */
    fun getVoucherTagList(
        info: MethodPayTypeInfo,
        priority: FrontPayTypeData.PromotionShowPriority,
        voucherShowInfos: HashMap<String, FrontPayTypeData.VoucherShowInfo>
    ): ArrayList<String>? {
        // Trace: a retain case with priority enabled uses first_retain_type for pay-and-X and
        // second_retain_type otherwise. Without priority it uses first_retain_type or the normal
        // retain key. A non-retain case uses a fixed default key.
        val retainType = if (info.isPromotionRetain) {
            if (info.isRetainPriorityEnabled) {
                if (info.isPayAndX) priority.first_retain_type else priority.second_retain_type
            } else {
                if (info.isPayAndX) priority.first_retain_type else "promotion_retain_normal"
            }
        } else {
            if (info.isPayAndX) "default_pay_and_x" else "default_voucher"
        }
        // A blank retain type from the priority data is replaced with the default voucher key
        // before the lookup.
        var showInfo = voucherShowInfos[retainType.orDefaultIfBlank("default_voucher")]
        if (showInfo == null) {
            showInfo = voucherShowInfos["promotion_retain_normal"]
            // A non-retain case skips the normal retain entry and goes straight to
            // default_voucher. If that key is missing too, the result is null.
            if (!info.isPromotionRetain || showInfo == null) {
                showInfo = voucherShowInfos["default_voucher"]
            }
        }
        return showInfo?.sub_pay_type_voucher_tag_list
    }

    fun setIconImages(
        iconView: ImageView,
        subIconView: ImageView,
        sourceUrl: String?,
        isEnable: Boolean,
        defaultDrawable: Drawable? = null
    ) {
        ViewStyleUtils.helper.setImageWithMask(iconView, subIconView, sourceUrl, isEnable, defaultDrawable)
    }

    fun bindVoucherLabel(
        subPayTypeInfo: MethodPayTypeInfo?,
        view: TextView,
        tagDiscountText: TextView,
        context: Context?
    ): Boolean {
        subPayTypeInfo ?: return false
        val voucherIds = subPayTypeInfo.voucherIds
        // The view is hidden only when both the label and the id list are empty. The first list
        // entry wins when it is non-empty, and the label is used otherwise.
        val updateMsgRes = if (TextUtils.isEmpty(subPayTypeInfo.voucherInfo.vouchers_label) && voucherIds.size == 0) {
            view.visibility = View.GONE
            return false
        } else {
            voucherIds.getOrNull(0)?.takeIf { it.isNotEmpty() }
                ?: subPayTypeInfo.voucherInfo.vouchers_label
        }
        // The second list entry, if present and non-empty, becomes the discount text. Otherwise
        // the discount text is empty, and limitTextWidth then leaves the discount view unchanged.
        val voucherDiscount = voucherIds.getOrNull(1)?.takeIf { it.isNotEmpty() } ?: ""

        // An empty chosen text returns false without hiding the view, unlike the earlier empty
        // case.
        if (TextUtils.isEmpty(updateMsgRes)) return false

        view.bindText(updateMsgRes)
        limitTextWidth(view, tagDiscountText, updateMsgRes, voucherDiscount, context)
        // The tag style follows isAvailable, so unavailable methods get the alternate styling with
        // a 5 corner radius.
        ViewStyleUtils.helper.styleTag(
            view, context,
            dayNight = subPayTypeInfo.isAvailable, radius = 5
        )
        return true
    }

    fun bindCardVoucherMsg(
        subPayTypeInfo: MethodPayTypeInfo?,
        view: TextView,
        tagDiscountText: TextView,
        isRecommended: Boolean,
        context: Context?
    ): Boolean {
        subPayTypeInfo ?: return false
        // isRecommended chooses the combined card message list or the regular one, in the same way
        // as the voucher source in the conversion.
        val voucherMsgV2OfCardList = if (isRecommended) {
            subPayTypeInfo.voucherMsg.combineVoucherMsgV2OfCardList
        } else {
            subPayTypeInfo.voucherMsg.voucherMsgV2OfCardList
        }
        val updateMsgRes = if (voucherMsgV2OfCardList.size == 0) {
            view.visibility = View.GONE
            return false
        } else {
            // Unlike bindVoucherLabel, there is no fallback label here: an empty first entry
            // yields an empty string, and the method returns false below.
            voucherMsgV2OfCardList.getOrNull(0)?.takeIf { it.isNotEmpty() } ?: ""
        }
        val voucherDiscount = voucherMsgV2OfCardList.getOrNull(1)?.takeIf { it.isNotEmpty() } ?: ""

        if (TextUtils.isEmpty(updateMsgRes)) return false

        view.bindText(updateMsgRes)
        limitTextWidth(view, tagDiscountText, updateMsgRes, voucherDiscount, context)
        ViewStyleUtils.helper.styleTag(
            view, context,
            dayNight = subPayTypeInfo.isAvailable, radius = 5
        )
        return true
    }
}
