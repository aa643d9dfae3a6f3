/*
 * Builds a single-step guide mission that highlights the current comment rectangle of a
 * CommentRectLayout with a tip pointing up. show converts the layout's fractional area rectangle
 * into screen coordinates, using the layout's position on screen and its hostWholeRectF, then
 * hands a highlighted TextData to the guide context. Each of the three playback callbacks writes
 * the mission ID to the flow host. The companion's isCompleted reads that same key back, so
 * however the tip ends, later checks treat the mission as done.
 */
package quarero

import android.graphics.RectF
import app.callback11.GuideMission
import app.callback11.GuideMissionUtils
import app.callback11.PlaybackCallback
import app.guide.GuideContext
import app.guide.GuideEvent
import app.onboarding2.OnboardingStyleProvider
import com.bytedance.ee.bear.drive.R
import com.bytedance.ee.bear.onboarding.export.Direction
import com.bytedance.ee.bear.scaleimageview.areacomment.CommentRectLayout
import log3.BearLogger
import onboarding.tip.TextData
import org.koin.java.KoinJavaComponent

/**
 * PDF 框选评论新手引导的单步 [GuideMission]。
 *
 * 使用 Tip 样式，对齐到评论矩形区域；确认、取消、dismiss 后都标记为已展示。
 * - [isCompleted] 通过 flowHost.containsKey 判定本 mission 是否已展示过
 *
 * @param targetLayout 承载了评论矩形的评论 [CommentRectLayout]
 */
class PdfAreaBoxMission(
    private val targetLayout: CommentRectLayout
) : GuideMission<GuideContext> {

    override fun getBiz(): String = BENCH_GUIDE_BIZ

    /**
     * The ID is also the key that the callbacks pass to markShown and that isCompleted looks up,
     * so changing it resets the shown state.
     */
    override fun getId(): String = PDF_AREA_BOX_MISSION_ID

    override fun getDependency(): String = GuideMissionUtils.dependencyOf(this)

    /**
     * 展示 PDF 的评论区域引导
     *
     * 返回 false 表示当前没有评论区域，未展示。
     */
    override fun show(context: GuideContext): Boolean {
        BearLogger.infoTagged(TAG, "show")
        val resources = context.activity.resources

        val bodyText: String =
            resources.getString(R.string.LarkCCM_Slides_DragBorderResizeCommentArea_Desc)

        // currentAreaRect 为相对宿主区域的比例坐标，下面换算为屏幕坐标
        val currentAreaRect = targetLayout.getCurrentAreaRect()
        // With no current area there is nothing to anchor the tip to, so returning false reports
        // that nothing was shown and nothing is marked.
        if (currentAreaRect == null) {
            BearLogger.warnTagged(TAG, "show: currentAreaRect is null")
            return false
        }

        val hostWholeRectF = targetLayout.hostWholeRectF
        val location = IntArray(2)
        targetLayout.getLocationOnScreen(location)
        // The origin of the host area on screen is the layout's own screen position plus the host
        // rectangle's offset inside the layout.
        val originX = location[0].toFloat() + hostWholeRectF.left
        val originY = location[1].toFloat() + hostWholeRectF.top
        val width = hostWholeRectF.width()
        val height = hostWholeRectF.height()
        // Each fractional edge is scaled by the host size and shifted by the origin. For example,
        // location (0, 100), host left 10, top 20, width 200, height 400, and area left 0.25, top
        // 0.5 give left 10 + 50 = 60 and top 120 + 200 = 320.
        val left = originX + currentAreaRect.left * width
        val top = originY + currentAreaRect.top * height
        val right = originX + currentAreaRect.right * width
        val bottom = originY + currentAreaRect.bottom * height

        val rect = RectF(left, top, right, bottom)

        // Tip 样式框选评论区域引导展示
        val tip: TextData = TextData(bodyText, rect)
        tip.isHighlighted = true
        tip.direction = Direction.UP

        // Marking happens later, in whichever callback fires, while show returns true as soon as
        // the tip has been handed over.
        context.showTip(
            context.activity.window,
            tip,
            object : PlaybackCallback {
                override fun onStart(mission: GuideMission<out GuideEvent>) {
                    BearLogger.infoTagged(TAG, "confirm")
                    // 用户确认后统一 markShown
                    val flowHost = KoinJavaComponent.get<OnboardingStyleProvider>(OnboardingStyleProvider::class.java)
                        .getFlowHost()
                    flowHost.markShown(getId())
                }

                override fun onComplete(mission: GuideMission<out GuideEvent>) {
                    BearLogger.infoTagged(TAG, "cancel")
                    // 取消同样标记为已展示
                    val flowHost = KoinJavaComponent.get<OnboardingStyleProvider>(OnboardingStyleProvider::class.java)
                        .getFlowHost()
                    flowHost.markShown(getId())
                }

                override fun onFailure(mission: GuideMission<out GuideEvent>) {
                    BearLogger.infoTagged(TAG, "dismiss")
                    // dismiss 同样标记为已展示
                    val flowHost = KoinJavaComponent.get<OnboardingStyleProvider>(OnboardingStyleProvider::class.java)
                        .getFlowHost()
                    flowHost.markShown(getId())
                }
            }
        )
        return true
    }

    companion object {
        /** 引导 mission ID，同时用作已展示标记的键 */
        private const val PDF_AREA_BOX_MISSION_ID = "ccm_mobile_drive_pdf_area_box_comment_intro"

        private const val BENCH_GUIDE_BIZ = "drive"

        private const val TAG = "QuareRoOnboardMission"

        /**
         * 本 mission 是否已经展示过，按 mission ID 向 flowHost 查询。
         */
        val isCompleted: Boolean
            get() {
                // The flow host is fetched from Koin on every read, so the result reflects any
                // mark written by a callback since the last check.
                val flowHost = KoinJavaComponent.get<OnboardingStyleProvider>(OnboardingStyleProvider::class.java)
                    .getFlowHost()
                return flowHost.containsKey(PDF_AREA_BOX_MISSION_ID)
            }
    }
}
