/*
 * A VC request whose result is a CloseChannelResponse. It asks to close a channel described by a
 * params object. Each parameter is read once at construction into a read-only property. The task
 * source is one shared symbol made in the companion object.
 */
package vc.grootchannel

import app.accessibility3.PlatformTokenFactory
import app.videochat.entity.CloseChannelResponse
import com.ss.android.vc.entity.ChannelMeta
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizRequest

class CloseGrootChannelRequest2(params: CloseGrootChannelParams) : VCBizRequest<CloseChannelResponse>() {
    val grootChannel: ChannelMeta.GrootChannel = params.channel
    val channelId: String= params.channelId
    // BizId标识业务ID
    val bizId: String = params.bizId
    val associateType: ChannelMeta.AssociateType = params.associateType

    /**
     * Every instance returns the same companion symbol.
     */
    override fun getTaskSource(): Symbol = logger

    companion object {

        
        /**
         * Made once, when the companion is first used, from the fixed tag for closing.
         */
        val logger: Symbol = PlatformTokenFactory.create("VC.CloseGrootChannel")
    }

    interface CloseGrootChannelParams {
        val bizId: String

        val associateType: ChannelMeta.AssociateType

        val channel: ChannelMeta.GrootChannel

        val channelId: String
    }
}
