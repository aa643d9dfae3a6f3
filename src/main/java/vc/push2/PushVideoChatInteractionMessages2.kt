/*
 * A VCBizTask for VideoChatInteraction payloads whose task source is one symbol, created once in
 * the companion and shared by all instances.
 */
package vc.push2

import app.accessibility3.PlatformTokenFactory
import com.ss.android.vc.entity.VideoChatInteraction
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizTask
import com.ss.vc.network.biz.base.VCBizTask.TaskScheduler

class PushVideoChatInteractionMessages2 internal constructor(scheduler: TaskScheduler) :
    VCBizTask<VideoChatInteraction>(scheduler) {
    companion object {


        private val pushChannel = PlatformTokenFactory.create("VC.PushVideoChatInteractionMessages")
        fun getPushChannel() = pushChannel
    }

    /**
     * Returns the shared symbol, so each instance reports the same source.
     */
    override fun getTaskSource(): Symbol {
        return pushChannel
    }
}
