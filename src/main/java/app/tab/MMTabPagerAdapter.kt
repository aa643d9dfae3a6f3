/*
 * Pages the minutes tabs for a view pager. The tab types decide the page list, one fragment is
 * built per type when the adapter is made, and each position's title comes from its type. The
 * summary page gets its view from the meeting's record host, or shows an empty-state text when the
 * host gives none.
 */
package app.tab

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ss.android.vc.R
import com.ss.android.vc.dependency.AppContextProvider
import com.ss.android.vc.meeting.module.mm.tabcontainer.fragment.MMTabFragmentType
import com.ss.android.vc.meeting.module.multi.mmapi.MMRecordHostManager
import host.MeetingViewHost
import subtitle.MmSubtitleFragment
import tabcontainer.MMTabContainerContract

/**
 * The minutes tabs' pages, each at its [MMTabFragmentType] position: the transcript, then the summary.
 * When the meeting's audio is saved only the transcript is paged. Each page is made once, so
 * [getItem] hands back the page that shows.
 */
class MMTabPagerAdapter(
    fragmentManager: FragmentManager,
    meetingViewHost: MeetingViewHost?,
    private val viewDependency: MMTabContainerContract.ViewDependency?,
    audioSaved: Boolean
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Positions follow the enum's declaration order; with audio saved the list holds only
     * SUBTITLE, so getCount is 1.
     */
    private val types = if (audioSaved) listOf(MMTabFragmentType.SUBTITLE) else MMTabFragmentType.values().toList()

    /**
     * The when has no else branch, so it must cover every MMTabFragmentType constant; a new
     * constant won't compile until it gets a page here.
     */
    private val pages: List<Fragment> = types.map { type ->
        when (type) {
            MMTabFragmentType.SUBTITLE -> MmSubtitleFragment().apply { host = meetingViewHost }
            // isHost is read once, when the adapter is built; a missing view dependency counts as
            // not host.
            MMTabFragmentType.SUMMARY -> SummaryFragment().apply { isHost = viewDependency?.isHost() == true }
        }
    }

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = pages[position]

    override fun getPageTitle(position: Int): CharSequence? {
        // Any type other than SUBTITLE gets the summary title.
        val title = if (types[position] == MMTabFragmentType.SUBTITLE) R.string.mm_tab_transcript else R.string.mm_tab_summary
        return AppContextProvider.getAppContext().getString(title)
    }

    /** The summary tab: the minutes' summary that the meeting's record host makes, or a line saying there is none yet. */
    class SummaryFragment : Fragment() {
        var isHost = false

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val page = FrameLayout(inflater.context)
            // Both a null record host and a null summary view lead to the empty-state text.
            val summary = MMRecordHostManager.getRecordHost(isHost)?.createSummaryView(requireActivity())
                ?: TextView(inflater.context).apply {
                    gravity = Gravity.CENTER
                    setText(R.string.mm_summary_empty)
                }
            page.addView(summary, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            return page
        }
    }
}
