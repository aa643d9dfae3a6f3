// Stand-in for the payment SDK's pay type data (com.android.ttcjpaysdk.base.ui.data): a card's or
// credit pay type's details, its vouchers and how its promotions show.
package com.android.ttcjpaysdk.base.ui.data

class FrontPayTypeData {
    @JvmField var bank_code: String = ""
    @JvmField var bank_card_id: String = ""
    @JvmField var card_type: String = ""
    @JvmField var card_add_ext: String = ""
    @JvmField var card_no: String = ""
    @JvmField var card_no_mask: String = ""
    @JvmField var card_show_name: String = ""
    @JvmField var perpay_limit: String = ""
    @JvmField var sign_no: String = ""
    @JvmField var standard_rec_desc: String = ""
    @JvmField var standard_show_amount: String = ""
    @JvmField var mobile_mask: String = ""
    @JvmField var bank_name: String = ""
    @JvmField var select_page_guide_text: String = ""
    @JvmField var is_credit_activate: Boolean = false
    @JvmField var credit_pay_methods: ArrayList<CreditPayMethod> = ArrayList()
    @JvmField var card_level: String = ""
    @JvmField var pay_type_voucher_msg_v2 = VoucherMsgV2()
    @JvmField var combine_pay_info = CombinePayInfo()
    @JvmField var voucher_info = VoucherInfo()
    @JvmField var voucher_msg_list: ArrayList<String> = ArrayList()
    @JvmField var show_combine_pay: Boolean = false
    @JvmField var share_asset_code: String = ""
    @JvmField var share_asset_id: String = ""
    @JvmField var pay_addi_item_list: ArrayList<String> = ArrayList()
    @JvmField var voucher_show_info: HashMap<String, VoucherShowInfo> = HashMap()
    @JvmField var promotion_show_priority = PromotionShowPriority()

    class CreditPayMethod {
        @JvmField var choose: Boolean = false
    }

    class VoucherMsgV2 {
        @JvmField var voucherMsgV2OfCardList: ArrayList<String> = ArrayList()
        @JvmField var combineVoucherMsgV2OfCardList: ArrayList<String> = ArrayList()
    }

    class CombinePayInfo {
        @JvmField var voucher_info = VoucherInfo()
        @JvmField var voucher_msg_list: ArrayList<String> = ArrayList()
        @JvmField var voucher_show_info: HashMap<String, VoucherShowInfo> = HashMap()
        @JvmField var promotion_show_priority = PromotionShowPriority()
    }

    class VoucherInfo {
        @JvmField var vouchers_label: String = ""
    }

    class VoucherShowInfo {
        @JvmField var sub_pay_type_voucher_tag_list: ArrayList<String> = ArrayList()
    }

    class PromotionShowPriority {
        @JvmField var first_retain_type: String = ""
        @JvmField var second_retain_type: String = ""
    }
}
