/*
 * A VCBizTask for VideoChatCombinedInfo payloads; every instance reports the same channel symbol,
 * built once in the companion, as its task source.
 */
package vc.push2

import app.accessibility3.PlatformTokenFactory
import com.ss.android.vc.entity.VideoChatCombinedInfo
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizTask
import com.ss.vc.network.biz.base.VCBizTask.TaskScheduler

class PushVideoChatCombinedInfo internal constructor(scheduler: TaskScheduler) :
    VCBizTask<VideoChatCombinedInfo>(scheduler) {
    companion object {
        private val pushChannel = PlatformTokenFactory.create("VC.PushVideoChatCombinedInfo")
        /**
         * Gives other code that symbol without needing an instance.
         */
        fun getPushChannel() = pushChannel
    }

    override fun getTaskSource(): Symbol {
        return pushChannel
    }
}
