/*
 * Decides whether and when to show the PDF area comment guide. It checks an app setting, a
 * per-instance flag and the flow host's completion state, then posts a delayed task. That task
 * checks the activity and layout and repeats the flag checks before handing a new
 * PdfAreaBoxMission to the flow host.
 */
package quarero

import androidx.fragment.app.FragmentActivity
import app.onboarding2.OnboardingStyleProvider
import com.bytedance.ee.bear.appsetting.AppSettings
import com.bytedance.ee.bear.scaleimageview.areacomment.CommentRectLayout
import com.bytedance.ee.util.ui.UiHandler
import log3.BearLogger
import org.koin.java.KoinJavaComponent

/**
 * PDF 框选评论新手引导的触发控制器。
 *
 * @see PdfAreaBoxMission 单步 mission
 */
class PdfCommentOnboardController {

    /**
     * 标记当前 Controller 是否已经触发过引导展示，避免 Controller 多次触发的边界场景重入
     */
    private var shown = false

    /**
     * 触发 pdf 新手引导，满足前置条件，则在延时到达后正式弹出。
     */
    fun showOnboarding(
        activity: FragmentActivity?,
        layout: CommentRectLayout?
    ) {
        // The setting defaults to false, so the guide stays off unless this key is set to true.
        val isFgEnable =
            AppSettings.getInstance().getBoolean("ccm.drive.pdf_comment_onboard_enable", false)
        if (!isFgEnable) {
            BearLogger.infoTagged(TAG, "fg disabled, skip")
            return
        }

        // 同一 Controller 实例展示过一次就不再展示
        if (shown) {
            BearLogger.infoTagged(TAG, "already shown in this page, skip")
            return
        }

        // 在 Controller 触发展示前，统一检查标记是否已经完成或者 debug 模式
        val flowHost = KoinJavaComponent.get<OnboardingStyleProvider>(OnboardingStyleProvider::class.java)
            .getFlowHost()
        BearLogger.infoTagged(
            TAG,
            "tryShow, try show, isDebugMode: ${flowHost.isEnabled}"
        )
        // Skips only when the flow host is not enabled and the mission is already completed; an
        // enabled flow host lets the guide show despite the stored mark.
        if (!(flowHost.isEnabled || !PdfAreaBoxMission.isCompleted)) {
            BearLogger.infoTagged(TAG, "mission finished, skip")
            return
        }

        // The activity and layout are checked only inside the delayed task, because the page can
        // go away or detach during the wait.
        UiHandler.postDelayed(
            {
                BearLogger.infoTagged(TAG, "postDelayed")
                if (activity == null) {
                    BearLogger.infoTagged(TAG, "activity null")
                    return@postDelayed
                }
                if (layout == null) {
                    BearLogger.infoTagged(TAG, "target null")
                    return@postDelayed
                }
                if (!layout.isAttachedToWindow) {
                    BearLogger.infoTagged(TAG, "target not attached")
                    return@postDelayed
                }

                // Several calls can each post a task before the first one runs, and the mission
                // can be marked in between, so only the first task that reaches this point shows
                // it.
                if (shown || !(flowHost.isEnabled || !PdfAreaBoxMission.isCompleted)) {
                    BearLogger.infoTagged(TAG, "already posted or finished")
                    return@postDelayed
                }

                // 先标记“已展示”，再交给 flowHost 展示
                shown = true
                flowHost.show(
                    PdfAreaBoxMission(layout),
                    activity
                )
            },
            SHOW_DELAY_MS
        )
    }

    companion object {

        private const val TAG = "QuareRoOnboardCtrl"

        /**
         * Wait in milliseconds between a call to showOnboarding and the checks that lead to
         * showing.
         */
        private const val SHOW_DELAY_MS = 500L
    }
}
