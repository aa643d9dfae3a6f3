/*
 * Builds the tab bar and the swipeable pager for the container. bindView finds the views and
 * creates the pager adapter with the activity's fragment manager. It forwards page selections to
 * the view dependency and links the tabs to the pager through a coordinator. When the record host
 * reports saved audio, the tab strip and divider are hidden. The visibility and scroll toggles act
 * on fields that bindView sets, so they do nothing until bindView has run with a non-null
 * container.
 */
package tabcontainer

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.norriren.component.universe_design.tab.UDTabLayout
import com.norriren.component.universe_design.tab.UDTabLayoutCoordinator
import com.ss.android.vc.R
import com.ss.android.vc.meeting.module.multi.mmapi.MMRecordHostManager
import com.ss.android.vc.meeting.module.multi.viewpager.CanScrollViewPager
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.utils.MeetingUtil
import host.MeetingViewHost
import subtitle.MmSubtitleFragment
import app.tab.MMTabPagerAdapter

class MMTabContainerLayout(
    private val container: ViewGroup?,
    private val activity: Activity?,
    private val viewDependency: MMTabContainerContract.ViewDependency?,
    private val meetingViewHost: MeetingViewHost?
) : TabContainerView {

    private var containerView: View? = null

    private var tabLayout: UDTabLayout? = null
    private var viewPager: CanScrollViewPager? = null
    private var dividerLine: View? = null

    private val tag = "MMMobileTabContainerView"

    /**
     * The activity must be a FragmentActivity; the cast below throws otherwise. A null container
     * skips all setup and leaves every view field null.
     */
    override fun bindView(containerView: ViewGroup?) {
        if (containerView != null) {
            val tabLayout = containerView.findViewById<UDTabLayout>(R.id.mmTabLayout)
            val viewPager = containerView.findViewById<CanScrollViewPager>(R.id.mmViewPager)
            dividerLine = containerView.findViewById(R.id.dividerLine)
            val host = MMRecordHostManager.getRecordHost(MeetingUtil.isHost(viewDependency?.getVideoChat()))
            // With no record host, audio counts as not saved and the tabs stay visible. The same
            // flag goes into the adapter.
            val audioSaved = host?.isAudioSaved() ?: false
            val adapter =
                MMTabPagerAdapter(
                    (activity as FragmentActivity).supportFragmentManager,
                    meetingViewHost,
                    viewDependency,
                    audioSaved
                )
            viewPager.adapter = adapter
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // The control is updated through selectTab before the subtitle page refreshes.
                    viewDependency?.selectTab(position)
                    if (position == 0) {
                        // Selecting page 0 refreshes it. The cast assumes the adapter's item 0 is
                        // an MmSubtitleFragment and throws if it is not.
                        val fragment = (viewPager?.adapter as MMTabPagerAdapter).getItem(position) as MmSubtitleFragment
                        fragment.refresh()
                    }
                    Logger.logInfo(tag, "[onPageSelected]", "position=" + position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
            // The coordinator ties tab clicks and pager swipes together. The !! fails here if
            // either view is missing from the container.
            val tabLayoutCoordinator = UDTabLayoutCoordinator(tabLayout!!, viewPager!!)
            tabLayoutCoordinator.attach()
            // These fields are assigned only here, which is why setTabsVisible and setCanScroll
            // are no-ops before binding.
            this.tabLayout = tabLayout
            this.viewPager = viewPager
            // GONE removes the tab strip's space entirely, while setTabsVisible uses INVISIBLE and
            // keeps the space.
            if (audioSaved) {
                val tabLayoutContainer = containerView.findViewById<FrameLayout>(R.id.mmTabLayoutContainerFl)
                tabLayoutContainer?.visibility = View.GONE
                dividerLine?.visibility = View.GONE
            }
        }
        // The container is stored even when it is null.
        this.containerView = containerView
    }

    // true shows the tab bar and the divider, false hides them
    override fun setTabsVisible(visible: Boolean) {
        if (!visible) {
            // INVISIBLE keeps the bar's space, so hiding it does not reflow the layout.
            tabLayout?.visibility = View.INVISIBLE
            dividerLine?.visibility = View.INVISIBLE
        } else {
            tabLayout?.visibility = View.VISIBLE
            dividerLine?.visibility = View.VISIBLE
        }
    }

    override fun setCanScroll(canScroll: Boolean) {
        // This is ignored while viewPager is still null.
        viewPager?.setCanScroll(canScroll)
    }
}
