package app.ui.bridge

import android.app.Activity
import app.guide.ui2.AnchorGuide
import guide.GuideListener

/** A guide to show over [currentActivity], and who is told as it shows and closes. */
class ActivityBinding(
    val currentActivity: Activity,
    val guideListener: GuideListener?,
    val guide: AnchorGuide,
)
