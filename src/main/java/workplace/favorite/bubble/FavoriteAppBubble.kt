/*
 * Shows a one-time onboarding bubble, anchored below a view, once three separate signals have
 * arrived: the business-popup request result, the end of data loading, and the original view being
 * ready. Each handler records its flag through a logging setter and then calls checkAndShowBubble.
 * That method also requires a feature switch, and it clears needCheckBubble before showing, so one
 * instance asks the shared BubbleGuideManager at most once. The activity and anchor are held
 * weakly, and showing gives up with a log if either is gone. stopCheckBubble blocks any later
 * check and removes the guide by its id.
 */
package workplace.favorite.bubble

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import app.syvoria.BubbleGuideManager
import app.guide.ui2.AnchorGuide
import app.guide.ui2.GuideAction
import app.guide.ui2.GuideIcon
import app.guide.ui2.GuideOverlay
import app.ui.bridge.ActivityBinding
import com.ss.android.appcenter.R
import com.ss.android.appcenter.business.monitor.statistics.BizStatistics
import com.ss.android.appcenter.common.util.AppCenterLogger
import com.ss.android.appcenter.common.util.LocaleUtils
import com.ss.android.appcenter.common.util.ViewUtils2
import com.ss.android.appcenter.common.util.WPFGHelper
import com.ss.android.lark.guide.ui.common.popup.OverlayType
import com.ss.android.lark.guide.ui.config.AnchorConfig
import com.ss.android.lark.guide.ui.config.MaskConfig
import java.lang.ref.WeakReference
import guide.GuideListener

class FavoriteAppBubble(activity: Activity, view: View) {

    companion object {
        private const val TAG = "WPFavoriteAppBubble"
        private const val GUIDE_ID = "workplace_sort_badge_guide"

        /**
         * Picks the picture by current language; any language other than the three listed, such as
         * "fr_fr", gets the English image, the same as "en_us".
         */
        @DrawableRes
        @JvmStatic
        private fun pickOnboardingImageRes(): Int =
            when (LocaleUtils.getCurrentLanguage()) {
                "zh_cn" -> {
                    R.drawable.workplace_my_favorite_app_onboarding_ch
                }

                "en_us" -> {
                    R.drawable.workplace_my_favorite_app_onboarding_en
                }

                "ja_jp" -> {
                    R.drawable.workplace_my_favorite_app_onboarding_ja
                }

                else -> {
                    R.drawable.workplace_my_favorite_app_onboarding_en
                }
            }
    }

    private val guideManager = BubbleGuideManager.getInstance()
    private var isLoadDataReady = false
    private var isOriginViewReady = false
    /**
     * Null means the popup request has not answered yet; checkAndShowBubble needs exactly false,
     * so both null and true keep the bubble hidden.
     */
    private var needShowBizPopups: Boolean? = null
    /**
     * Volatile, so a getNeedCheckBubble call on another thread sees the flag once it has been
     * cleared.
     */
    @Volatile
    private var needCheckBubble = true
    /**
     * Weak references keep this helper from holding a finished activity or a detached view alive;
     * showBubbleIfNeed checks both for null.
     */
    private val activityRef = WeakReference(activity)
    private var anchorViewRef = WeakReference(view)

    private var guideCallback: GuideListener? = null

    fun getNeedCheckBubble() = needCheckBubble

    fun onBizPopupsRequestFinish(needShowBizPopups: Boolean) {
        AppCenterLogger.info(
            TAG,
            "onBizPopupsRequestFinish -> needShowBizPopups: $needShowBizPopups"
        )
        setNeedShowBizPopups(needShowBizPopups)
        checkAndShowBubble()
    }

    fun onLoadDataFinish(isNetDataEmpty: Boolean) {
        AppCenterLogger.info(
            TAG,
            "onLoadDataFinish -> isNetDataEmpty: $isNetDataEmpty"
        )
        setLoadDataReady(true)
        // 网络数据为空且原始 ui 已就绪时才检查气泡，否则重置原始 ui 状态
        if (isNetDataEmpty && isOriginViewReady) {
            checkAndShowBubble()
        } else {
            // isLoadDataReady stays true here, so a later onOriginViewReady can still show the
            // bubble. If the view became ready first and the data then came back non-empty, the
            // view flag drops and that path stays closed until another onOriginViewReady.
            setOriginViewReady(false)
        }
    }

    fun onOriginViewReady() {
        AppCenterLogger.info(
            TAG,
            "onOriginViewReady"
        )
        setOriginViewReady(true)
        checkAndShowBubble()
    }

    fun removeGuidesIfNeeded() {
        AppCenterLogger.info(
            TAG,
            "removeGuidesIfNeeded"
        )
        guideManager.remove(listOf(GUIDE_ID))
    }

    /**
     * Once called, no signal can show the bubble again, because nothing sets needCheckBubble back
     * to true.
     */
    fun stopCheckBubble() {
        AppCenterLogger.info(
            TAG,
            "stopCheckBubble"
        )
        setNeedCheckBubble(false)
        removeGuidesIfNeeded()
    }

    private fun setNeedCheckBubble(needCheckBubble: Boolean) {
        AppCenterLogger.info(
            TAG,
            "set needCheckBubble: $needCheckBubble"
        )
        this.needCheckBubble = needCheckBubble
    }

    private fun setLoadDataReady(isLoadDataReady: Boolean) {
        AppCenterLogger.info(
            TAG,
            "set isLoadDataReady: $isLoadDataReady"
        )
        this.isLoadDataReady = isLoadDataReady
    }

    private fun setNeedShowBizPopups(needShowBizPopups: Boolean?) {
        AppCenterLogger.info(
            TAG,
            "set needShowBizPopups: $needShowBizPopups"
        )
        this.needShowBizPopups = needShowBizPopups
    }

    private fun setOriginViewReady(isOriginViewReady: Boolean) {
        AppCenterLogger.info(
            TAG,
            "set isOriginViewReady: $isOriginViewReady"
        )
        this.isOriginViewReady = isOriginViewReady
    }

    private fun checkAndShowBubble() {
        if (needCheckBubble &&
            isLoadDataReady &&
            isOriginViewReady &&
            needShowBizPopups == false &&
            WPFGHelper.isWorkflowOptimizeEnabled()
        ) {
            // Cleared before showing, with no retry, so a failure below (activity gone, view off
            // screen, no drawable) still ends all later checks.
            setNeedCheckBubble(false)
            showBubbleIfNeed()
        }
    }

    private fun showBubbleIfNeed() {
        AppCenterLogger.info(
            TAG,
            "showBubbleIfNeed"
        )
        val activity = activityRef.get()
        val anchorView = anchorViewRef.get()
        if (activity == null || anchorView == null) {
            AppCenterLogger.error(
                TAG,
                "show bubble failed: activity is null: ${activity == null}, " +
                        "anchorView is null: ${anchorView == null}"
            )
            return
        }

        val anchorRect = Rect()
        // getGlobalVisibleRect returns false when no part of the view is visible on screen; the
        // rect is not used after this test.
        if (!anchorView.getGlobalVisibleRect(anchorRect)) {
            AppCenterLogger.error(
                TAG,
                "showBubbleIfNeed -> anchorView is invisible."
            )
            return
        }

        val context = anchorView.context
        val bubbleConfig = AnchorConfig(
            anchorView = anchorView,
            anchorGravity = AnchorConfig.AnchorGravity.BOTTOM
        )
        val maskConfig = MaskConfig()
        val image = ViewUtils2.getDrawable(
            context,
            pickOnboardingImageRes()
        ).also {
            // Because also is inline, this return leaves showBubbleIfNeed itself, so the !! below
            // never meets null.
            if (it == null) {
                AppCenterLogger.error(
                    TAG,
                    "showBubbleIfNeed -> drawable is null"
                )
                return
            }
        }!!
        val imageStr = ViewUtils2.getString(context, R.string.OpenPlatform_WorkplaceMgt_UpdateDialogMsg4)
        val icon = GuideIcon(image)
        val confirmAction = GuideAction(
            ViewUtils2.getString(context, R.string.OpenPlatform_WorkplaceMgt_OkBttn),
            DialogCloseListener()
        )
        val guide = AnchorGuide(
            anchorConfig = bubbleConfig,
            maskConfig = maskConfig,
            title = null,
            desc = imageStr,
            icon = icon,
            cancelAction = null,
            confirmAction = confirmAction
        ).apply {
            // The guide is shown as a popup window with an arrow toward the anchor and is set to
            // dismiss by itself.
            isAutoDismiss = true
            setShowArrow(true)
            overlayType = OverlayType.POPUP_WINDOW
        }

        // The listener is also kept in guideCallback for as long as this object lives.
        val bubbleGuideCallback = GuideCallback().also { guideCallback = it }
        val binding = ActivityBinding(
            currentActivity = activity,
            guideListener = bubbleGuideCallback,
            guide = guide
        )
        guideManager.show(
            GUIDE_ID,
            binding
        )
    }

    /**
     * The confirm button only closes the overlay; the close is reported through GuideCallback.
     */
    private class DialogCloseListener : GuideAction.OnActionListener {
        override fun onAction(actionButton: View, overlay: GuideOverlay) {
            overlay.close()
        }
    }

    private class GuideCallback : GuideListener {
        override fun onGuideWillAppear(guideId: String) {}

        override fun onGuideDidAppear(guideId: String) {
            AppCenterLogger.info(
                TAG,
                "onGuideDidAppear"
            )
            // A show event is reported each time the guide appears.
            BizStatistics.reportSortGuideShow()
        }

        override fun onGuideDidCloseV2(guideId: String) {
            // super here calls the GuideListener interface's own onGuideDidClose, not the override
            // below, so this method reports the close itself.
            super.onGuideDidClose(guideId)
            AppCenterLogger.info(
                TAG,
                "onGuideDidCloseV2"
            )
            BizStatistics.reportSortGuideClose()
        }

        override fun onGuideDidClose(guideId: String) {
            AppCenterLogger.info(
                TAG,
                "onGuideDidClose"
            )
            BizStatistics.reportSortGuideClose()
        }
    }
}
