/*
 * Declares the notification capabilities offered to other modules: sound, vibration and power
 * whitelist checks, setting lookups, keep-alive configuration, and entry points for showing,
 * tracking and clearing notifications. It holds no state and carries no implementation, so callers
 * go through whatever object implements it.
 */
package rk6

import android.content.Context
import android.content.Intent
import com.ss.android.lark.notification.export.AbstractNotification
import com.ss.android.lark.notification.export.entity.CurrentProcess
import com.ss.android.lark.notification.export.entity.Notice
import com.ss.android.lark.notification.export.entity.NotificationSettingDetail
import org.json.JSONException
import org.json.JSONObject

/**
 * 通知列表页/通知设置页 对外提供的能力
 */
@Deprecated(message = "This will be removed recently")
interface LegacyNotificationService {
    /**
     * 是否有通知声音
     *
     * @return true:有; false:没有
     */
    fun isSoundOn(currentSetKey: String): Boolean

    /**
     * 是否振动
     *
     * @return true:有; false:没有
     */
    fun isVibrateOn(currentSetKey: String): Boolean

    /**
     * 是否在后台省电白名单内
     */
    fun isInPowerWhitelist(): Boolean

    /**
     * 通知是否显示消息内容
     *
     * @param isWaterMarkOPen 是否开启水印
     */
    fun isNotificationShowDetail(isWaterMarkOPen: Boolean): Boolean

    /**
     * Returns a non-null setting detail for the given key, so implementations must supply a value
     * even when a key has nothing stored.
     */
    fun getNotificationSettingDetail(key: String): NotificationSettingDetail

    /**
     * 获取通知模块push保活相关配置项
     *
     * @return 保活配置项
     */
    fun getNotificationAliveSetting(): JSONObject

    /**
     * 是否显示前台服务开关
     */
    fun isShowForegroundSwitch(): Boolean

    /**
     * 获取全局通知的默认配置
     */
    fun getDefaultNotificationHitPoint(): AbstractNotification.NoticeHandler<Notice>

    /**
     * 是否需要在应用后台时展示通知入口
     *
     * @return true:需要展示; false:不需要展示
     */
    fun shouldStartWschannelForeService(): Boolean


    /**
     * 应用处于后台时显示不透传 push 的通知
     */
    fun pushBackgroundNotice(jsonObj: com.alibaba.fastjson.JSONObject)

    /**
     * @param openNotification   是否开启通知
     */
    fun jumpToAddBuzzPhoneNumberSetting(context: Context, openNotification: Boolean)

    /**
     * 处理非透传的离线推送
     */
    fun handleNotPassThroughOfflinePush(context: Context, originIntent: Intent, notificationId: String)

    /**
     * Counterpart of handleNotPassThroughOfflinePush for pass-through pushes; unlike it, this
     * takes the parsed fastjson payload rather than an Intent.
     */
    fun pushOfflineThroughPassNotice(jsonObj: com.alibaba.fastjson.JSONObject, pushType: Int, id: String, currentProcess: CurrentProcess)

    /**
     * 发送【通知展示】事件埋点
     */
    @Throws(JSONException::class)
    fun sendNotificationShowEvent(componentKey: String, pushType: String, createTime: Long,
                                  extraLogText: String, messageUuid: String)

    /**
     * 删除所有应用通知
     */
    fun clearNotification()

    /**
     * Posts a notice that is already built as a Notice object, unlike the JSON payload entry
     * points above.
     */
    fun pushNotice(notice: Notice)
}
