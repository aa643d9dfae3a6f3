/*
 * Presents Vc messages as alerts: each incoming message is converted through messageCache and
 * shown by the first registered listener, or held in messageCache when there is no listener, for
 * getCurrentMessage to take back later.
 */
package vc.message

import app.alert.AlertInfo
import app.alert.mapper.AlertMessageHolder
import alertview.AlertInfoView
import com.ss.android.vc.entity.VcMsgInfo
import vc.meeting.base.MeetingComponentPresenter
import app.meeting.service2.ExtendedServiceRegistry
import app.vc.alert.VcAlertExports
import app.vc.alert.VcMsgListener
import vcmodel.VcMessageModel

class VcMessagePresenter constructor(
    serviceRegistry: ExtendedServiceRegistry,
    messageModel: VcMessageModel,
) : MeetingComponentPresenter<VcMessageModel, AlertInfoView>(serviceRegistry, messageModel),
    VcAlertExports,
    VcMsgListener {

    private val messageCache = AlertMessageHolder()

    fun addMessage(alert: AlertInfo) {
        messageCache.setModel(alert)
    }

    fun removeMessage(alert: AlertInfo) {
        // This removes the alert from the model, not from messageCache, so an alert held there
        // stays.
        getModel().removeAlert(alert)
    }

    /**
     * 交给第一个监听者展示，没有监听者时先缓存
     */
    override fun onVcMsg(msg: VcMsgInfo) {
        val alert: AlertInfo = messageCache.toAlertModel(msg)
        // Only the first listener is used; any other listeners never see this alert.
        val listener = getListeners().firstOrNull()
        if (listener != null) {
            listener.showAlert(alert)
        } else {
            messageCache.setModel(alert)
        }
    }

    fun getCurrentMessage(): AlertInfo {
        return messageCache.consumeModel()
    }

}
