/*
 * Binds one minutes record row: cover, title, status tag, duration, share button and the row
 * click. bind passes the info object to bindMinutesInfo. That method first resets the cover and
 * its overlays and picks a title, then branches on record status. Any incomplete record shows as
 * generating, with no click. A complete one shows either a loaded cover with duration and share,
 * or a lock icon when the user has no view permission. In every complete case, the share button
 * and row clicks report the objectId before sharing or opening the docs URL.
 */
package zalvevio

import android.app.Activity
import android.graphics.Outline
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.widget.listener.OnSingleClickListener
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VCImageUtils
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.entity.tab.ZalveVioMinutesInfo
import com.ss.android.vc.entity.tab.ZalveVioRecordInfo
import com.ss.android.vc.meeting.module.tab3.widgets.utils.TimeFormatUtils
import com.ss.android.vc.statistics.event.AuthReporter
import themedrawables.ShapeDrawablesKt
import app.vc.common.VideoChatStaticModule

@Suppress("unused")
class RecordItemViewHolder(private val view: View, private val fileNameTitle: String, private val sourcePage: String) : RecyclerView.ViewHolder(view) {

    /**
     * Clips the cover to a rounded rectangle sized from the view's measured width and height at
     * the time the outline is asked for; the radius is already in pixels.
     */
    private class RoundRectOutlineProvider(private val radius: Int) : ViewOutlineProvider() {

        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(Rect(0, 0, view.measuredWidth, view.measuredHeight), radius.toFloat())
        }
    }

    companion object {
        /**
         * Radius in dp; bindMinutesInfo converts it with dpToPxInt before building the outline
         * provider.
         */
        private const val RECORD_MASK_RADIUS = 6
    }

    private var contentLayout: ViewGroup = view.findViewById(R.id.record_item_layout)
    private var coverImage: ImageView = view.findViewById(R.id.record_file_cover)
    private var coverBorder: View = view.findViewById(R.id.record_cover_border)
    private var coverForeground: ImageView = view.findViewById(R.id.record_cover_foreground)
    private var recordImage: ImageView = view.findViewById(R.id.record_img)
    private var fileName: TextView = view.findViewById(R.id.record_file_name)
    private var shareButton: ImageView = view.findViewById(R.id.record_share_img)
    private var centerIcon: ImageView = view.findViewById(R.id.record_cover_center_icon)
    private var generatingTag: TextView = view.findViewById(R.id.record_file_generating_tag)
    private var durationText: TextView = view.findViewById(R.id.record_duration)

    /**
     * These backgrounds do not depend on the data, so they are set once per holder rather than on
     * every bind.
     */
    init {
        coverForeground.background = ShapeDrawablesKt.tabShadowBackground()
        generatingTag.background = ShapeDrawablesKt.orangeTagCorner()
        contentLayout.background = ShapeDrawablesKt.bodyFillSelector()
        recordImage.background = ShapeDrawablesKt.black30Rect4()
    }

    /**
     * Every visibility and listener is set again on each call because RecyclerView reuses holders,
     * and state from an earlier row must not leak into this one.
     */
    private fun bindMinutesInfo(tabMinutesInfo: ZalveVioMinutesInfo) {
        val docsUrl = tabMinutesInfo.url
        val isRecordComplete = tabMinutesInfo.recordStatus == ZalveVioRecordInfo.RecordStatus.COMPLETE
        val isHasViewPermission = tabMinutesInfo.isHasViewPermission
        // The default drawable goes in first so a recycled cover is never shown; only a complete,
        // permitted record with a non-empty coverUrl replaces it.
        VCImageUtils.loadResourceIntoView(R.drawable.vc_bg_tab_minutes_default,coverImage)
        coverImage.outlineProvider = RoundRectOutlineProvider(VcCommonUtils.dpToPxInt(RECORD_MASK_RADIUS))
        coverImage.clipToOutline = true


        coverBorder.background = ShapeDrawablesKt.outlineBlackAlpha()

        coverForeground.visibility = View.GONE
        centerIcon.visibility = View.GONE
        // Title fallback order: topic, then fileNameTitle, then the server no-title string; for
        // example, a null topic with an empty fileNameTitle shows the no-title string.
        var title: String? = tabMinutesInfo.topic
        if(TextUtils.isEmpty(title)) {
            title = if(!TextUtils.isEmpty(fileNameTitle)) {
                fileNameTitle
            } else {
                VcCommonUtils.getString14(R.string.View_G_ServerNoTitle)
            }
        }
        fileName.text = title

        // Any status other than COMPLETE is shown as in progress: time icon, generating tag, no
        // duration, no share button and no click.
        if (!isRecordComplete) {
            //录制中
            coverForeground.visibility = View.VISIBLE
            centerIcon.visibility = View.VISIBLE

            centerIcon.imageTintList = VcCommonUtils.getColorStateList(R.color.static_white)
            centerIcon.setImageResource(R.drawable.ud_icon_time_outlined);

            generatingTag.visibility = View.VISIBLE
            recordImage.visibility = View.VISIBLE
            durationText.visibility = View.GONE
            shareButton.visibility = View.GONE
            // Clearing the listener removes a click handler left by an earlier complete row bound
            // to this holder.
            contentLayout.setOnClickListener(null)
        } else {
            //录制完成
            if (isHasViewPermission) {
                // An empty coverUrl keeps the default drawable loaded above.
                if (!TextUtils.isEmpty(tabMinutesInfo.coverUrl)) {
                    VCImageUtils.loadImage5(contentLayout.context, coverImage, tabMinutesInfo.coverUrl, 100, 56,VcCommonUtils.getDrawable(R.drawable.vc_bg_tab_minutes_default))
                }
                generatingTag.visibility = View.GONE

            } else {
                //无权限
                coverForeground.visibility = View.VISIBLE
                centerIcon.visibility = View.VISIBLE

                centerIcon.imageTintList = VcCommonUtils.getColorStateList(R.color.static_white)
                centerIcon.setImageResource(R.drawable.ud_icon_lock_outlined)

                generatingTag.visibility = View.GONE
            }
            // These lines repeat the permission check: with permission, the duration and share
            // button show and recordImage hides; without it, the opposite.
            durationText.visibility = if (tabMinutesInfo.isHasViewPermission) View.VISIBLE else View.GONE
            // The text is set even when the duration view is hidden.
            durationText.text = (TimeFormatUtils.formatDuration(tabMinutesInfo.duration / 1000))
            recordImage.visibility = if (tabMinutesInfo.isHasViewPermission) View.GONE else View.VISIBLE
            shareButton.visibility = if (tabMinutesInfo.isHasViewPermission) View.VISIBLE else View.GONE
            // The share listener is attached even when the button is hidden; the context cast
            // means the view must come from an Activity, or a click throws ClassCastException.
            shareButton.setOnClickListener {
                //TCP上报
                AuthReporter.reportMinutesClick(sourcePage, tabMinutesInfo.objectId.toString())
                VideoChatStaticModule.getDependency().chatDependency.shareLink(shareButton.context as Activity, docsUrl)
            }
            // The row stays clickable whether or not the user has view permission, and it opens
            // docsUrl in both cases.
            contentLayout.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    //TCP上报
                    AuthReporter.reportDocsClick(sourcePage, tabMinutesInfo.objectId.toString())
                    VideoChatStaticModule.getDependency().docsDependency.openDocs(docsUrl, contentLayout.context)
                }
            })
        }
    }

    /**
     * Public entry point for binding; all the work happens in bindMinutesInfo.
     */
    fun bind(info: ZalveVioMinutesInfo) {
        bindMinutesInfo(info)
    }


    /**
     * These getters expose views and the source page so callers can attach their own handling to
     * them.
     */
    fun getContentLayout(): ViewGroup {
        return contentLayout
    }

    fun getSourcePage(): String {
        return sourcePage
    }

    fun getShareButton(): ImageView {
        return shareButton
    }
}
