/*
 * A VC request whose result is an OpenChannelResponse. It asks to open a channel. Like the close
 * request, it reads its parameters once at construction. It also carries an optional sequence and
 * has no associate type.
 */
package vc.grootchannel

import app.accessibility3.PlatformTokenFactory
import app.videochat.entity.OpenChannelResponse
import com.ss.android.vc.entity.ChannelMeta
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizRequest

class OpenGrootChannelRequest2(params: OpenGrootChannelParams) : VCBizRequest<OpenChannelResponse>() {
    val grootChannel: ChannelMeta.GrootChannel = params.channel
    val channelId: String= params.channelId
    /**
     * May be null, since the params interface allows no sequence.
     */
    val sequence: Int? = params.sequence
    // BizId标识业务ID
    val bizId: String = params.bizId

    /**
     * Every instance returns the same companion symbol, made from the opening tag.
     */
    override fun getTaskSource(): Symbol = logger

    companion object {

        
        val logger: Symbol = PlatformTokenFactory.create("VC.OpenGrootChannel")
    }

    interface OpenGrootChannelParams {
        val bizId: String

        val sequence: Int?

        val channel: ChannelMeta.GrootChannel

        val channelId: String
    }
}
