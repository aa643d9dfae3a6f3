package zalvevio

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.lark.LauncherActivity
import com.ss.android.vc.R
import com.ss.android.vc.entity.tab.ZalveVioMinutesInfo
import com.ss.android.vc.entity.tab.ZalveVioRecordInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A recording's card in the meeting tab. */
@RunWith(RobolectricTestRunner::class)
class RecordItemViewHolderTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity: Activity = controller.get()

    @After
    fun closeActivity() {
        controller.pause().stop().destroy()
    }

    private fun holder(): RecordItemViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.vc_tab_record_item, FrameLayout(activity), false)
        return RecordItemViewHolder(view, "Weekly sync", "meeting_tab")
    }

    @Test
    fun aDoneRecordingShowsItsDurationAndOpensItsMinutes() {
        val holder = holder()
        holder.bind(ZalveVioMinutesInfo(objectId = 7, url = "https://minutes.example/7", duration = 90_500,
            recordStatus = ZalveVioRecordInfo.RecordStatus.COMPLETE, isHasViewPermission = true))
        val card = holder.itemView
        assertEquals("Weekly sync", card.findViewById<TextView>(R.id.record_file_name).text.toString())
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.record_duration).visibility)
        assertEquals(View.VISIBLE, holder.getShareButton().visibility)

        holder.getContentLayout().performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://minutes.example/7", opened.dataString)

        holder.getShareButton().performClick()
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("https://minutes.example/7", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aRecordingInProgressOrWithoutPermissionCannotBeOpened() {
        val holder = holder()
        holder.bind(ZalveVioMinutesInfo(objectId = 8, url = "https://minutes.example/8", topic = "Design review"))
        val card = holder.itemView
        assertEquals("Design review", card.findViewById<TextView>(R.id.record_file_name).text.toString())
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.record_file_generating_tag).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.record_duration).visibility)
        holder.getContentLayout().performClick()
        assertNull(shadowOf(activity).nextStartedActivity)

        holder.bind(ZalveVioMinutesInfo(objectId = 9, recordStatus = ZalveVioRecordInfo.RecordStatus.COMPLETE))
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.record_cover_center_icon).visibility)
        assertEquals(View.GONE, holder.getShareButton().visibility)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.record_img).visibility)
    }

    @Test
    fun aHolderRecycledToARecordingInProgressHidesTheShareButton() {
        val holder = holder()
        holder.bind(ZalveVioMinutesInfo(objectId = 7, url = "https://minutes.example/7",
            recordStatus = ZalveVioRecordInfo.RecordStatus.COMPLETE, isHasViewPermission = true))
        holder.bind(ZalveVioMinutesInfo(objectId = 8, url = "https://minutes.example/8"))
        assertEquals(View.GONE, holder.getShareButton().visibility)
    }

    @Test
    fun aHolderRecycledToADoneRecordingWithoutCoverHidesTheGeneratingTag() {
        val holder = holder()
        holder.bind(ZalveVioMinutesInfo(objectId = 8, url = "https://minutes.example/8"))
        holder.bind(ZalveVioMinutesInfo(objectId = 7, url = "https://minutes.example/7",
            recordStatus = ZalveVioRecordInfo.RecordStatus.COMPLETE, isHasViewPermission = true))
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.record_file_generating_tag).visibility)
    }
}
