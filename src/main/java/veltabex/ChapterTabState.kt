/*
 * Builds the detail page's ordered tab list once, in init, and serves it to a ViewPager through
 * FragmentPagerAdapter. The constructor flags decide which tabs exist. For audio without the sort
 * gate the transcription tab comes first; otherwise it follows summary and chapter.
 * DetailTabFactory creates each tab's fragment, and the tab item keeps it, so getItem hands back
 * that same instance every time. The index lookups scan this fixed list and return -1 for absent
 * types, while removeAllFragments detaches the kept fragments from the FragmentManager without
 * changing the list.
 */
package veltabex

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.common.MmContextUtils
import app.common.MmLogger
import app.minutes.talrerel.MinutesFeatureGates
import com.ss.android.lark.mm.module.detail.audio.tab.MMDetailTabFragmentType

/**
 * Tag for the single log line written in init.
 */
private const val TAG = "MmDetailTabFragmentAdapter"

/**
 * 详情页放内容 tab 的 adapter
 */
class ChapterTabState(
    private val fm: FragmentManager,
    private val isAudioType: Boolean,
    private val summaryEnabled: Boolean,
    private var chapterEnabled: Boolean,
    private val speakerTimelineEnabled: Boolean,
    private val clipEnabled: Boolean,
    private val interpretEnabled: Boolean,
    private val simultaneousInterpretationInfoEnabled: Boolean,
) : FragmentPagerAdapter(fm) {
    /**
     * Every adapter method reads this list, and positions index it directly, so an out-of-range
     * position throws. Each type is added at most once, because the two subtitle branches are
     * mutually exclusive.
     */
    val tabs: MutableList<DetailTabItem>

    init {
        tabs = mutableListOf()

        // False only for audio with the gate off. For example, isAudioType=true with the gate off
        // gives false, so the subtitle tab lands at index 0.
        val tabAsVideo = !isAudioType || MinutesFeatureGates.isAudioTabSortEnabled()
        MmLogger.logInfo(TAG, "isAudioType=$isAudioType, fgSupport=${MinutesFeatureGates.isAudioTabSortEnabled()}, tabAsVideo=$tabAsVideo")

        // 音频类型且未开启 FG 时，字幕 tab 排在最前
        if (!tabAsVideo) {
            tabs.add(
                DetailTabFactory.createTab(
                    MmContextUtils.getContext32(),
                    MMDetailTabFragmentType.SUBTITLE,
                    isAudioType, interpretEnabled, simultaneousInterpretationInfoEnabled
                )
            )
        }


        // Chapter is nested under summary, so summaryEnabled=false with chapterEnabled=true adds
        // no chapter tab, and getChapterIndex returns -1.
        if (summaryEnabled) {
            tabs.add(DetailTabFactory.createTab(
                MmContextUtils.getContext32(),
                MMDetailTabFragmentType.SUMMARY, isAudioType,
                interpretEnabled, simultaneousInterpretationInfoEnabled
            ))
            if (chapterEnabled) {
                tabs.add(
                    DetailTabFactory.createTab(
                        MmContextUtils.getContext32(),
                        MMDetailTabFragmentType.CHAPTER,
                        isAudioType, interpretEnabled, simultaneousInterpretationInfoEnabled
                    )
                )
            }
        }

        // 否则字幕 tab 排在纪要和章节之后
        if (tabAsVideo) {
            tabs.add(
                DetailTabFactory.createTab(
                    MmContextUtils.getContext32(),
                    MMDetailTabFragmentType.SUBTITLE,
                    isAudioType, interpretEnabled, simultaneousInterpretationInfoEnabled
                )
            )
        }

        if (speakerTimelineEnabled) {
            tabs.add(
                DetailTabFactory.createTab(
                    MmContextUtils.getContext32(),
                    MMDetailTabFragmentType.SPEAKER,
                    isAudioType, interpretEnabled, simultaneousInterpretationInfoEnabled
                )
            )
        }

        // Content is added unconditionally, so getCount is at least 1. With all flags on, a video
        // gets SUMMARY, CHAPTER, SUBTITLE, SPEAKER, CONTENT, CLIP at indices 0 to 5, while ungated
        // audio gets SUBTITLE, SUMMARY, CHAPTER, SPEAKER, CONTENT, CLIP.
        tabs.add(
            DetailTabFactory.createTab(
                MmContextUtils.getContext32(),
                MMDetailTabFragmentType.CONTENT,
                isAudioType, interpretEnabled, simultaneousInterpretationInfoEnabled
            )
        )

        if (clipEnabled) {
            tabs.add(
                DetailTabFactory.createTab(
                    MmContextUtils.getContext32(),
                    MMDetailTabFragmentType.CLIP,
                    isAudioType, interpretEnabled, simultaneousInterpretationInfoEnabled
                )
            )
        }
    }


    /**
     * 移除所有已添加的 tab fragment
     */
    fun removeAllFragments() {
        // All removals go into one transaction, and fragments that were never added are skipped.
        // commitNowAllowingStateLoss runs it synchronously and does not throw after the state has
        // been saved, but the removal may then be lost on restore.
        fm.beginTransaction().apply {
            tabs.forEach { tab -> if (tab.provider.isAdded) remove(tab.provider) }
        }.commitNowAllowingStateLoss()
    }

    /**
     * These lookups return the first match, which is the only one since types are unique, or -1
     * when that tab was not built.
     */
    fun getChapterIndex(): Int {
        tabs.forEachIndexed { index, tab ->
            if (tab.type == MMDetailTabFragmentType.CHAPTER) {
                return index
            }
        }
        return -1
    }

    fun getSpeakerIndex(): Int {
        tabs.forEachIndexed { index, tab ->
            if (tab.type == MMDetailTabFragmentType.SPEAKER) {
                return index
            }
        }
        return -1
    }

    fun getSubtitleIndex(): Int {
        tabs.forEachIndexed { index, tab ->
            if (tab.type == MMDetailTabFragmentType.SUBTITLE) {
                return index
            }
        }
        return -1
    }

    fun getSummaryIndex(): Int {
        tabs.forEachIndexed { index, tab ->
            if (tab.type == MMDetailTabFragmentType.SUMMARY) {
                return index
            }
        }
        return -1
    }

    override fun getCount(): Int {
        return tabs.size
    }

    /**
     * Returns the pre-built fragment instead of creating one. FragmentPagerAdapter asks only when
     * its FragmentManager holds no fragment for that position.
     */
    override fun getItem(position: Int): Fragment {
        return tabs[position].provider
    }

    /**
     * The title string was already resolved when the tab was created.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return tabs[position].title
    }

    @Suppress("UNUSED")
    fun getTabType(position: Int) = tabs[position].type

    /**
     * There is no bounds check, so callers must pass a position below getCount.
     */
    fun isChapterTab(position: Int): Boolean {
        return tabs[position].type == MMDetailTabFragmentType.CHAPTER
    }

    fun isSubtitleTab(position: Int): Boolean {
        return tabs[position].type == MMDetailTabFragmentType.SUBTITLE
    }
}
