/*
 * Builds a request that pulls a video chat by share code. The code is read from the given source
 * once at construction. Every instance reports the same companion token as its task source.
 */
package vc.request

import app.accessibility3.PlatformTokenFactory
import app.videochat.entity.PullVideoChatByShareCodeEntity
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizRequest

class PullVideoChatRequest(requestSource: ShareCodeSource) : VCBizRequest<PullVideoChatByShareCodeEntity?>() {

    companion object PullVideoChatRequestFactory {
        val requestType = PlatformTokenFactory.create("VC.PullVideoChatByShareCode")
    }

    interface ShareCodeSource {
        val shareCode: String
    }

    /**
     * Because this is stored here, later changes to the source do not affect this request.
     */
    private val shareCode: String = requestSource.shareCode

    fun getShareCode(): String {
        return shareCode
    }

    override fun getTaskSource(): Symbol = requestType
}
