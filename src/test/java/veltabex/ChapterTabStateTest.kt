/*
 * Checks the pager adapter that builds the minutes detail tabs from seven boolean flags, giving
 * each tab a type, a title and a fragment provider, with an index lookup for each tab type. A real
 * FragmentActivity supplies the fragment manager. The last test checks how two interpretation
 * flags choose the content tab's title.
 */
package veltabex

import androidx.fragment.app.FragmentActivity
import com.ss.android.lark.mm.R
import com.ss.android.lark.mm.module.detail.audio.tab.MMDetailTabFragmentType.CHAPTER
import com.ss.android.lark.mm.module.detail.audio.tab.MMDetailTabFragmentType.CLIP
import com.ss.android.lark.mm.module.detail.audio.tab.MMDetailTabFragmentType.CONTENT
import com.ss.android.lark.mm.module.detail.audio.tab.MMDetailTabFragmentType.SPEAKER
import com.ss.android.lark.mm.module.detail.audio.tab.MMDetailTabFragmentType.SUBTITLE
import com.ss.android.lark.mm.module.detail.audio.tab.MMDetailTabFragmentType.SUMMARY
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChapterTabStateTest {
    private val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager

    // Job: the minutes detail pager lists its tabs in order, each with its title and its own fragment.
    @Test
    fun videoMinutesListEveryEnabledTabInPagerOrder() {
        // With the first flag false the summary comes first and the chapters follow it.
        val adapter = ChapterTabState(fm, false, true, true, true, true, false, false)
        assertEquals(listOf(SUMMARY, CHAPTER, SUBTITLE, SPEAKER, CONTENT, CLIP), adapter.tabs.map { it.type })
        assertEquals(listOf("Notes", "Chapters", "Transcription", "Speakers", "Meeting info", "Clips"),
            (0 until adapter.count).map { adapter.getPageTitle(it).toString() })
        // Each index lookup returns the tab's position in the tab list.
        assertEquals(1, adapter.getChapterIndex())
        assertEquals(2, adapter.getSubtitleIndex())
        assertEquals(3, adapter.getSpeakerIndex())
        assertEquals(0, adapter.getSummaryIndex())
        // getItem hands back the provider stored on that tab.
        assertEquals(adapter.tabs[4].provider, adapter.getItem(4))
    }

    // Audio minutes (their sort gate off) put the transcription first; chapters need the summary.
    @Test
    fun audioMinutesPutTheTranscriptionFirstAndChaptersNeedTheSummary() {
        val adapter = ChapterTabState(fm, true, false, true, false, false, false, false)
        assertEquals(listOf(SUBTITLE, CONTENT), adapter.tabs.map { it.type })
        // A tab type that is not present gives -1.
        assertEquals(-1, adapter.getChapterIndex())
        assertEquals(-1, adapter.getSummaryIndex())
        assertEquals(0, adapter.getSubtitleIndex())
        // Position 0 is recognised as the subtitle tab.
        assertEquals(true, adapter.isSubtitleTab(0))
    }

    @Test
    fun theContentTitleFollowsTheInterpretationFlagsTheSimultaneousOneFirst() {
        // Both flags true pick the first title, only the first flag true picks the second, and
        // neither picks the default.
        assertEquals(R.string.MMWeb_AIInterpret_AISimTransInfo_Tab, DetailTabFactory.getTabTitleRes(true, true))
        assertEquals(R.string.MMWeb_G_UpdateLocation_RecordingInfo_Tab, DetailTabFactory.getTabTitleRes(true, false))
        assertEquals(R.string.MMWeb_G_MeetingInfo_Tab, DetailTabFactory.getTabTitleRes(false, false))
    }
}
