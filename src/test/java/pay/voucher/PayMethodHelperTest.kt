/*
 * Tests PayMethodHelper's mappings from pay-type data to MethodPayTypeInfo and the view helpers
 * built on them. buildMethodPayInfo and convertToMethodPayInfo turn a FrontSubPayTypeInfo into
 * display info. getVoucherTagList picks a tag list from a map by a fallback order of keys,
 * bindVoucherLabel fills two TextViews, and getCreditMethodScrollOffset gives how far a
 * credit-term list scrolls to its chosen term.
 */
package pay.voucher

import android.view.View
import android.widget.TextView
import com.android.ttcjpaysdk.base.ui.data.FrontPayTypeData
import com.android.ttcjpaysdk.cyronex.paymentmethod.bean.MethodPayTypeInfo
import com.android.ttcjpaysdk.thirdparty.data.FrontSubPayTypeInfo
import com.ss.android.lark.LarkApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayMethodHelperTest {
    private val context = LarkApplication.instance

    @Test
    fun aCombinePayTypeTakesItsCombineVouchersAndShowsAsCombinePay() {
        // The sub pay type carries two voucher lists, its own and the combine-pay one, and
        // show_combine_pay is set.
        val sub = FrontSubPayTypeInfo().apply {
            sub_pay_type = "bank_card"
            pay_type_data.select_page_guide_text = "guide"
            pay_type_data.voucher_msg_list.add("own")
            pay_type_data.combine_pay_info.voucher_msg_list.add("combined")
            pay_type_data.show_combine_pay = true
        }
        // With combine pay shown and these flags, the result takes the combine voucher list, uses
        // scene combinepay, keeps sub_pay_type as sourceType and is checked.
        val recommended = PayMethodHelper.buildMethodPayInfo(sub, true, true, true, false)
        assertEquals(listOf("combined"), recommended.voucherIds)
        assertEquals("combinepay", recommended.scene)
        assertEquals("bank_card", recommended.sourceType)
        // The promo text is the fixed combine-pay prompt string, not the guide text.
        assertEquals("需组合支付", recommended.promoText)
        assertTrue(recommended.checked)
        // convertToMethodPayInfo keeps the sub type's own voucher list instead.
        assertEquals(listOf("own"), PayMethodHelper.convertToMethodPayInfo(sub).voucherIds)
    }

    @Test
    fun voucherTagsFallBackFromTheRetainTypeToTheNormalRetainAndTheDefault() {
        // Builds a VoucherShowInfo holding the given tags.
        fun show(vararg tags: String) = FrontPayTypeData.VoucherShowInfo().apply { sub_pay_type_voucher_tag_list.addAll(tags) }
        val priority = FrontPayTypeData.PromotionShowPriority().apply { first_retain_type = "first"; second_retain_type = "second" }
        // There is no entry for "first" and none for "default_pay_and_x", so those lookups must
        // fall back to another key.
        val infos = hashMapOf("second" to show("2nd"), "promotion_retain_normal" to show("normal"), "default_voucher" to show("default"))
        // Promotion retain with retain priority enabled.
        val retain = MethodPayTypeInfo().apply { isPromotionRetain = true; isRetainPriorityEnabled = true }

        // The first retain type has no entry, so the second retain type's tags are returned.
        assertEquals(listOf("2nd"), PayMethodHelper.getVoucherTagList(retain, priority, infos))
        retain.isPayAndX = true
        // Once isPayAndX is set, the normal retain entry is used instead of the second retain
        // type.
        assertEquals(listOf("normal"), PayMethodHelper.getVoucherTagList(retain, priority, infos))
        retain.isPromotionRetain = false
        // Not retaining: "default_pay_and_x" is missing, and the normal retain is skipped for the default.
        assertEquals(listOf("default"), PayMethodHelper.getVoucherTagList(retain, priority, infos))
        // With an empty map nothing matches, and the result is null rather than an empty list.
        assertNull(PayMethodHelper.getVoucherTagList(retain, priority, hashMapOf()))
    }

    @Test
    fun aVoucherLabelShowsTheFirstIdAndHidesWhenThereIsNothing() {
        val label = TextView(context)
        val discount = TextView(context)
        // Available, with a blank first id ahead of "5 off" and a label text.
        val info = MethodPayTypeInfo().apply { availableFlag = "1"; voucherIds = arrayListOf("", "5 off"); voucherInfo.vouchers_label = "label" }
        // Returns true when something is shown: the label gets vouchers_label and the discount
        // view gets "5 off", skipping the blank id.
        assertTrue(PayMethodHelper.bindVoucherLabel(info, label, discount, context))
        assertEquals("label", label.text.toString())
        assertEquals("5 off", discount.text.toString())

        // No ids and an empty label: the call returns false and the label is hidden with GONE.
        info.voucherIds = arrayListOf()
        info.voucherInfo.vouchers_label = ""
        assertFalse(PayMethodHelper.bindVoucherLabel(info, label, discount, context))
        assertEquals(View.GONE, label.visibility)
    }

    @Test
    fun theChosenCreditTermScrollsOnlyWhenItIsBeyondTheMiddle() {
        // Four credit terms, none chosen, give offset 0.
        val info = MethodPayTypeInfo()
        repeat(4) { info.creditMethods.add(FrontPayTypeData.CreditPayMethod()) }
        assertEquals(0, PayMethodHelper.getCreditMethodScrollOffset(context, info))
        info.creditMethods[0].choose = true
        // Choosing the first term still gives 0, since it is not beyond the middle.
        assertEquals(0, PayMethodHelper.getCreditMethodScrollOffset(context, info))
        info.creditMethods[0].choose = false
        info.creditMethods[3].choose = true
        // The last of four terms is beyond the middle, so the list must scroll by a positive
        // amount.
        assertTrue(PayMethodHelper.getCreditMethodScrollOffset(context, info) > 0)
    }
}
