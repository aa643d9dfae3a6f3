/*
 * Builds MyAI server messages by hand and checks how CustomSummaryInfoConverter and
 * FeatureUpgradeConverter turn them into the program's entities. The summary test covers a filled
 * item and an empty one, including an executor without an id. The upgrade test uses one helper
 * with two display styles to show how the black-box style changes the amounts. It also checks that
 * buy links with an empty key or value are dropped and that unset fields get defaults. Both
 * converters return null for null input.
 */
package vc.convert

import com.ss.android.lark.pb.vc_common.DravinixUser
import com.ss.android.lark.pb.videochat_my_ai.CustomSummaryInfo
import com.ss.android.lark.pb.videochat_my_ai.CustomSummaryItem
import com.ss.android.lark.pb.videochat_my_ai.DisplayQuotaStyle
import com.ss.android.lark.pb.videochat_my_ai.Entry2FeatureUpgrade
import com.ss.android.lark.pb.videochat_my_ai.FeatureUpgrade
import com.ss.android.lark.pb.videochat_my_ai.GetFeatureUpgradeResponse
import com.ss.android.vc.entity.CustomSubType
import com.ss.android.vc.entity.QuotaRefreshType
import com.ss.android.vc.entity.QuotaUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import vc.convert.CustomSummaryInfoConverter
import vc.convert.FeatureUpgradeConverter

/** The MyAI messages the meeting gets: the custom summary parts and the feature upgrade offers. */
class MyAiConvertersTest {
    /**
     * The id may be null, so the same helper builds both a kept and a dropped executor.
     */
    private fun user(id: String?) = DravinixUser().apply { user_id = id }

    @Test
    fun aCustomSummaryKeepsEachPartAndDropsExecutorsWithoutId() {
        // The second item is left empty to show what the converter fills in for missing fields.
        val pb = CustomSummaryInfo(
            mis_open = true,
            msummary_items = listOf(
                CustomSummaryItem(
                    mcustom_sub_type = com.ss.android.lark.pb.videochat_my_ai.CustomSubType.MY_TODO,
                    mmy_todo = listOf(CustomSummaryItem.MyTodo("Ship it", listOf(user("u1"), user(null)))),
                    mspeaker_summary = listOf(CustomSummaryItem.SpeakerSummary(user("u2"), "Talked", 0.5)),
                ),
                CustomSummaryItem(),
            ),
        )

        val info = CustomSummaryInfoConverter().convert(pb)!!

        assertEquals(true, info.isOpen)
        val todo = info.items[0]
        assertEquals(CustomSubType.MY_TODO, todo.customSubType)
        assertEquals(listOf("u1"), todo.myTodo.single().executors.map { it.userId })
        assertEquals("u2", todo.speakerSummary.single().speaker!!.userId)
        // An item with no sub type becomes CUSTOM_SUB_UNKNOWN.
        assertEquals(CustomSubType.CUSTOM_SUB_UNKNOWN, info.items[1].customSubType)
        // The empty item's key point is an object with null content, not a missing key point.
        assertNull(info.items[1].keyPoint.content)
        assertNull(CustomSummaryInfoConverter().convert(null))
    }

    /**
     * Every upgrade has amount 30, usage 10 and free usage 4, so only the display style differs
     * between map entries.
     */
    private fun upgrade(style: DisplayQuotaStyle?) = FeatureUpgrade().apply {
        mdisplay_quota_style = style
        mai_amount_info = FeatureUpgrade.AIAmountInfo().apply { mai_amount = 30; mai_usage = 10; mfree_ai_usage = 4 }
        // Of the three buy entries, one has a key and a value, one has an empty key and one has an
        // empty value.
        mfunction_scene_buy_url = mapOf("chat" to "https://buy", "" to "https://none", "docs" to "")
        mdisplay_quota_list = listOf(FeatureUpgrade.DisplayQuota().apply {
            mquota_unit = FeatureUpgrade.QuotaUnit.MINUTE
            msource_list = listOf(FeatureUpgrade.DisplayQuota.Source().apply { mrefresh_type = FeatureUpgrade.RefreshType.MONTHLY })
        })
    }

    @Test
    fun theBlackBoxStyleShowsTheFreeAmountsAndEmptyBuyLinksAreDropped() {
        val response = GetFeatureUpgradeResponse().apply {
            // The regular entry has no style, and the other has the black-box style.
            mfeature_upgrade_map = mapOf("regular" to upgrade(null), "blackbox" to upgrade(DisplayQuotaStyle.BlackBoxDisplayQuotaStyle))
            // The v2 map holds an empty entry, whose upgrade should map to null.
            mfeature_upgrade_map_v2 = mapOf("entry" to Entry2FeatureUpgrade())
        }

        val entity = FeatureUpgradeConverter().convert(response)!!

        val regular = entity.featureUpgrades["regular"]!!
        // A missing style becomes the default display style.
        assertEquals(DisplayQuotaStyle.DefaultDisplayQuotaStyle, regular.quotaStyle)
        // Under the default style, the amount and usage come through as 30 and 10, widened to
        // Long.
        assertEquals(30L, regular.aiAmountInfo!!.aiAmount)
        assertEquals(10L, regular.aiAmountInfo!!.aiUsage)
        val blackBox = entity.featureUpgrades["blackbox"]!!.aiAmountInfo!!
        // Under the black-box style, the amount reads 0, the usage shows the free usage 4 and AI
        // display is turned off.
        assertEquals(0L, blackBox.aiAmount)
        assertEquals(4L, blackBox.aiUsage)
        assertEquals(false, blackBox.enableAiDisplay)
        // Only the entry with both a key and a value survives the buy-link map.
        assertEquals(mapOf("chat" to "https://buy"), regular.buyUrl)
        val quota = regular.quotaItems.single()
        assertEquals(QuotaUnit.MINUTE, quota.quotaUnit)
        assertEquals("", quota.quotaAuthKey)
        // The quota never sets a usage, so it reads 0.
        assertEquals(0L, quota.amountUsage)
        assertEquals(QuotaRefreshType.MONTHLY, quota.sourceList.single().refreshType)
        assertNull(entity.entry2FeatureUpgrades["entry"]!!.featureUpgrade)
        assertNull(FeatureUpgradeConverter().convert(null))
    }
}
