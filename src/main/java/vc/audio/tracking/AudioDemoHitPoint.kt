/*
 * Turns audio demo and onboarding actions into named events. Each method builds a fixed event name
 * plus optional params through HitPointBuilder and hands them, with the caller's context, to
 * HitPointSender. The methods share no state and need no call order.
 */
package vc.audio.tracking

import com.ss.android.lark.mm.statistics.hitpoint.MmHitPointContext
import minutes.hitpoint.HitPointBuilder
import minutes.hitpoint.HitPointSender

object AudioDemoHitPoint {
    fun reportDemoClick(context: MmHitPointContext, click: String) {
        HitPointSender.sendContextEventWithParams(context, "vc_audio_demo_click", HitPointBuilder.create().putString("click", click).build())
    }

    /**
     * Sends the same event name as reportDemoClick and adds demo_duration, so timed and untimed
     * demo clicks land under one event.
     */
    fun reportDemoClickWithDuration(context: MmHitPointContext, click: String, demoDuration: Long) {
        HitPointSender.sendContextEventWithParams(context, "vc_audio_demo_click", HitPointBuilder.create().putString("click", click).putLong("demo_duration", demoDuration).build())
    }

    fun reportOnboardingClick(context: MmHitPointContext, isFullScreen: Boolean, click: String) {
        // A true flag maps to full_screen and false to half_screen; reportOnboardingView uses the
        // same mapping.
        val pageType = if (isFullScreen) "full_screen" else "half_screen"
        HitPointSender.sendContextEventWithParams(context, "vc_audio_onboarding_click", HitPointBuilder.create().putString("page_type", pageType).putString("click", click).build())
    }

    fun reportOnboardingView(context: MmHitPointContext, isFullScreen: Boolean) {
        val pageType = if (isFullScreen) "full_screen" else "half_screen"
        HitPointSender.sendContextEventWithParams(context, "vc_audio_onboarding_view", HitPointBuilder.create().putString("page_type", pageType).build())
    }

    fun reportDemoView(context: MmHitPointContext) {
        HitPointSender.sendContextEvent(context, "vc_audio_demo_view")
    }
}
