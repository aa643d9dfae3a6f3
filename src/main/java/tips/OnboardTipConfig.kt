/*
 * Holds one tip's settings. It is created with exactly one anchor, a screen rectangle or a view,
 * through the two public constructors. It is then tuned with chained setters that each return the
 * same object. Every property can be read, but it can only be changed through those setters.
 */
package tips

import android.graphics.RectF
import android.view.View
import com.bytedance.ee.bear.onboarding.export.Direction
import com.bytedance.ee.bear.onboarding.export.ui.FlowStyleHollowShape

/**
 * An onboarding tip: its title and body, whether it is the last of its flow, what it points at (an
 * area of the screen or a view), the cut-out shape, the arrow's direction, how long it stays (0:
 * until dismissed), whether it may be skipped, its button's text and what a dismiss does.
 */
class OnboardTipConfig private constructor(val title: String, val isLast: Boolean, anchorRect: RectF?, anchorView: View?) {
    constructor(title: String, isLast: Boolean, anchor: RectF) : this(title, isLast, anchor, null)

    constructor(title: String, isLast: Boolean, anchor: View) : this(title, isLast, null, anchor)

    /**
     * After construction exactly one of anchorRect and anchorView is non-null. setView can later
     * make both non-null, or make both null when it is passed null on a view-anchored tip.
     */
    var anchorRect: RectF? = anchorRect
        private set
    var anchorView: View? = anchorView
        private set
    var body: String? = null
        private set
    /**
     * Defaults are the CustomRadius shape, arrow DOWN, no timer and not skippable. There is no
     * body, button text or dismiss action until set.
     */
    var shape: FlowStyleHollowShape = FlowStyleHollowShape.CustomRadius
        private set
    var direction: Direction = Direction.DOWN
        private set
    var timerDuration: Long = 0
        private set
    var skippable: Boolean = false
        private set
    var buttonText: String? = null
        private set
    var dismissAction: Runnable? = null
        private set

    fun setBody(body: String?): OnboardTipConfig = apply { this.body = body }

    fun setShape(shape: FlowStyleHollowShape): OnboardTipConfig = apply { this.shape = shape }

    fun setDirection(direction: Direction): OnboardTipConfig = apply { this.direction = direction }

    fun setTimerDuration(millis: Long): OnboardTipConfig = apply { timerDuration = millis }

    fun setSkippable(skippable: Boolean): OnboardTipConfig = apply { this.skippable = skippable }

    fun setButtonText(text: String?): OnboardTipConfig = apply { buttonText = text }

    fun setDismissAction(action: Runnable?): OnboardTipConfig = apply { dismissAction = action }

    /** Points the tip at [view] (the area stays as given). */
    fun setView(view: View?): OnboardTipConfig = apply { anchorView = view }
}
