// Stand-in for the hybrid container SDK's setting keys (com.bytedance.android.annie.service.setting):
// each key holds the value its settings server delivered; none is delivered here, so each keeps its
// default until the program sets it.
package com.bytedance.android.annie.service.setting

class AnnieSettingKey<T>(val name: String, @Volatile private var value: T) {
    fun getValue(): T = value

    fun setValue(value: T) {
        this.value = value
    }
}

object AnnieConfigSettingKeys {
    @JvmField val ENABLE_FORCE_RUN_WEBCAST_WITH_SCHEMA = AnnieSettingKey("enable_force_run_webcast_with_schema", false)
    @JvmField val GALTAREN_ALL_ENABLE = AnnieSettingKey("galtaren_all_enable", false)
    @JvmField val GALTAREN_CARD_ENABLE = AnnieSettingKey<Boolean?>("galtaren_card_enable", null)
    @JvmField val GALTAREN_PAGE_ENABLE = AnnieSettingKey<Boolean?>("galtaren_page_enable", null)
    @JvmField val GALTAREN_WEBCAST_HOST_PACKAGENAME_BLOCKLIST = AnnieSettingKey("galtaren_webcast_host_packagename_blocklist", listOf<String>())
    @JvmField val GALTAREN_PAGE_ALLOW_LIST = AnnieSettingKey<Any?>("galtaren_page_allow_list", null)
    @JvmField val GALTAREN_PAGE_BLOCK_LIST = AnnieSettingKey<Any?>("galtaren_page_block_list", null)
    @JvmField val GALTAREN_CARD_ALLOW_LIST = AnnieSettingKey<Any?>("galtaren_card_allow_list", null)
    @JvmField val GALTAREN_CARD_BLOCK_LIST = AnnieSettingKey<Any?>("galtaren_card_block_list", null)
    @JvmField val GALTAREN_CARD_BID_ALLOW_LIST = AnnieSettingKey<Any?>("galtaren_card_bid_allow_list", null)
}
