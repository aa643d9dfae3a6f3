/*
 * Maps a tab type to a DetailTabItem that pairs a localized title with a newly constructed
 * fragment. ChapterTabState calls createTab once per tab and keeps the result. Titles are read
 * through the passed context's getString at creation time. For summary, chapter and subtitle, the
 * audio flag picks between branches that build the same title and fragment class. Only the content
 * tab's title varies, through getTabTitleRes and the two interpretation flags.
 */
package veltabex

import android.content.Context
import com.ss.android.lark.mm.R
import com.ss.android.lark.mm.module.detail.audio.chapter.MmAudioSummaryChapterFragment
import com.ss.android.lark.mm.module.detail.audio.summary.MmAudioSummaryFragment
import com.ss.android.lark.mm.module.detail.audio.tab.MMDetailTabFragmentType
import com.ss.android.lark.mm.module.detail.clip.MmDetailClipTabFragment
import com.ss.android.lark.mm.module.detail.contentdetail.MmContentDetailFragment
import com.ss.android.lark.mm.module.detail.speakertimeline.CalneVelTimelineFragment
import com.ss.android.lark.mm.module.detail.subtitles.TranscriptionFragment

object DetailTabFactory {
    /**
     * Every call constructs a fresh fragment, so two calls for the same type yield two distinct
     * instances. Callers must reuse the returned item if they need one fragment per tab.
     */
    fun createTab(
        context: Context,
        type: MMDetailTabFragmentType,
        isAudioType: Boolean,
        interpretEnabled: Boolean,
        simultaneousInterpretationInfoEnabled: Boolean
    ): DetailTabItem {
        return when (type) {
            // The audio and video branches here produce an identical item.
            MMDetailTabFragmentType.SUMMARY -> {
                if (isAudioType) {
                    DetailTabItem(
                        type, context.getString(R.string.MMWeb_M_MeetingNotesShort_Tab),
                        MmAudioSummaryFragment()
                    )
                } else {
                    DetailTabItem(
                        type, context.getString(R.string.MMWeb_M_MeetingNotesShort_Tab),
                        MmAudioSummaryFragment()
                    )
                }
            }
            MMDetailTabFragmentType.CHAPTER -> {
                if (isAudioType) {
                    DetailTabItem(
                        type, context.getString(R.string.MMWeb_M_SmartChaptersShort_Tab),
                        MmAudioSummaryChapterFragment()
                    )
                } else {
                    DetailTabItem(
                        type, context.getString(R.string.MMWeb_M_SmartChaptersShort_Tab),
                        MmAudioSummaryChapterFragment()
                    )
                }
            }
            // The content tab is the only one whose title depends on the interpretation flags.
            MMDetailTabFragmentType.CONTENT -> {
                DetailTabItem(
                    type,
                    context.getString(getTabTitleRes(interpretEnabled, simultaneousInterpretationInfoEnabled)),
                    MmContentDetailFragment()
                )
            }
            MMDetailTabFragmentType.CLIP -> DetailTabItem(
                type,
                context.getString(R.string.MMWeb_G_MeetingClips_Tab),
                MmDetailClipTabFragment()
            )
            MMDetailTabFragmentType.SPEAKER -> {
                DetailTabItem(
                    type,
                    context.getString(R.string.MMWeb_G_Speakers_Tab),
                    CalneVelTimelineFragment()
                )
            }
            // As with summary and chapter, isAudioType leaves the title and fragment class
            // unchanged here.
            MMDetailTabFragmentType.SUBTITLE -> {
                if (isAudioType) {
                    DetailTabItem(
                        type,
                        context.getString(R.string.MMWeb_G_Transcription),
                        TranscriptionFragment()
                    )
                } else {
                    DetailTabItem(
                        type,
                        context.getString(R.string.MMWeb_G_Transcription),
                        TranscriptionFragment()
                    )
                }
            }
        }
    }

    /**
     * Returns a resource id, not text. The simultaneous-interpretation flag takes precedence: both
     * flags true gives AISimTransInfo, interpret alone gives UpdateLocation_RecordingInfo, and
     * neither gives MeetingInfo.
     */
    fun getTabTitleRes(interpretEnabled: Boolean, simultaneousInterpretationInfoEnabled: Boolean): Int {
        return if (simultaneousInterpretationInfoEnabled) {
            R.string.MMWeb_AIInterpret_AISimTransInfo_Tab
        } else if (interpretEnabled) {
            R.string.MMWeb_G_UpdateLocation_RecordingInfo_Tab
        } else {
            R.string.MMWeb_G_MeetingInfo_Tab
        }
    }
}
