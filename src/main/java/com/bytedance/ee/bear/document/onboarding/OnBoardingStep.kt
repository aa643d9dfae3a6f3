/*
 * A base class for steps. attach must be called with the page's plugin host before getPluginHost
 * is used. show records the data before it delegates to tryShow, so getData returns the last data
 * passed, even when tryShow answered false.
 */
package com.bytedance.ee.bear.document.onboarding

import com.bytedance.ee.bear.browser.plugin.PluginHost

/**
 * One step of a document's onboarding (a tip, a text or a card over the page). [show] hands it its
 * data and asks it to show on [OnBoardingHost]; it answers false when its page isn't ready for it
 * (the view it explains is missing, or the page is turned sideways).
 */
abstract class OnBoardingStep {
    private var data: OnBoardingData? = null
    private var pluginHost: PluginHost? = null

    abstract fun getId(): String

    /** The step shown after this one; null for none. */
    abstract fun getNextId(): String?

    /** The business the step belongs to ("sheet", "doc" ...). */
    abstract fun getBiz(): String

    /** The step that must have been shown first; null for none. */
    abstract fun getDependency(): String?

    protected abstract fun tryShow(onBoardingHost: OnBoardingHost, onBoardingData: OnBoardingData): Boolean

    /**
     * Null until show has run once.
     */
    fun getData(): OnBoardingData? = data

    /** The plugins of the page the step shows on. */
    fun getPluginHost(): PluginHost = pluginHost ?: throw IllegalStateException("step ${getId()} is not attached to a page")

    fun attach(host: PluginHost) {
        // Replaces any earlier host; without a call here, getPluginHost throws
        // IllegalStateException.
        pluginHost = host
    }

    fun show(onBoardingHost: OnBoardingHost, onBoardingData: OnBoardingData): Boolean {
        // Stored first, so that tryShow and anything it calls can already read it through getData.
        data = onBoardingData
        return tryShow(onBoardingHost, onBoardingData)
    }
}
