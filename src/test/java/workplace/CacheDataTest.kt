/*
 * Checks CacheData, which stores component JSON strings in dataMap by component key, as it applies
 * badge nodes and removes items. app() builds an item whose single badge node has a given version.
 * cache() puts app i1 in two components and i2 in one, with every badge at version 5 and count 1.
 * updateBadge returns the keys of the components it changed, and badgeNums reads the badge counts
 * back from the stored JSON in order.
 */
package workplace

import com.google.gson.JsonParser
import com.ss.android.appcenter.business.net.dto.AppBadgeNode
import com.ss.android.appcenter.business.net.dto.ItemInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import workplace.cache.CacheData

@RunWith(RobolectricTestRunner::class)
class CacheDataTest {
    private fun app(id: String, badgeVersion: Long) =
        """{"itemId":"$id","appId":"app-$id","itemType":1,"mobileDefaultAbility":2,"mobileUrl":"u",
           "badgeNodes":[{"clientId":"app-$id","appAbility":2,"badgeNum":1,"version":$badgeVersion}]}"""

    private fun cache() = CacheData().apply {
        dataMap = hashMapOf(
            "CommonAndRecommend_1" to """{"itemInfos":{"i1":${app("i1", 5)},"i2":${app("i2", 5)}},"children":[{"itemId":"i1"},{"itemId":"i2"}]}""",
            "Workplace_2" to """{"itemInfo":${app("i1", 5)}}"""
        )
    }

    private fun badge(version: Long) = AppBadgeNode().apply { clientId = "app-i1"; appAbility = 2; badgeNum = 9; this.version = version }

    private fun badgeNums(json: String) = Regex("\"badgeNum\":(\\d+)").findAll(json).map { it.groupValues[1] }.toList()

    @Test
    fun aNewerBadgeUpdatesEveryComponentHoldingTheApp() {
        val cache = cache()
        // Version 6 is newer than the stored 5, so both components holding app-i1 get badgeNum 9,
        // while i2's count stays at 1.
        assertEquals(setOf("CommonAndRecommend_1", "Workplace_2"), cache.updateBadge(badge(6)).toSet())
        assertEquals(listOf("9", "1"), badgeNums(cache.dataMap["CommonAndRecommend_1"]!!))
        assertEquals(listOf("9"), badgeNums(cache.dataMap["Workplace_2"]!!))
    }

    @Test
    fun anOlderBadgeOrAnotherAbilityChangesNothing() {
        val cache = cache()
        // Version 4 is older than 5, and ability 3 does not match the item's ability 2, so no
        // component changes.
        assertEquals(emptySet<String>(), cache.updateBadge(badge(4)))
        assertEquals(emptySet<String>(), cache.updateBadge(badge(6).apply { appAbility = 3 }))
        // An item with an empty mobile URL does not take the badge, even at a newer version.
        val noUrl = com.ss.android.appcenter.business.helper.GsonHelper.gson.fromJson(app("i1", 1), ItemInfo::class.java).apply { mobileUrl = "" }
        assertEquals(false, CacheData.applyBadgeToItem(badge(6), noUrl))
    }

    @Test
    fun removingAnItemDropsItAndItsTagChild() {
        val cache = cache()
        // removeItem returns the key of the component it changed, after dropping i2 from both
        // itemInfos and children. It returns null when no component holds the item.
        assertEquals("CommonAndRecommend_1", cache.removeItem(ItemInfo().apply { itemId = "i2" }))
        val json = JsonParser.parseString(cache.dataMap["CommonAndRecommend_1"]).asJsonObject
        assertEquals(setOf("i1"), json.getAsJsonObject("itemInfos").keySet())
        assertEquals(1, json.getAsJsonArray("children").size())
        assertNull(cache.removeItem(ItemInfo().apply { itemId = "missing" }))
    }
}
