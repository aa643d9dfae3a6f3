/*
 * Holds one plaza entry: its id, name, description, icon, creator, created and updated times, and
 * payment config. getObjects returns these values as the ParamsBase subclass.
 */
package wiki.plaza

import com.bytedance.lark.ixmevio_android.AiMiviTroCreatorInfo
import com.bytedance.lark.ixmevio_android.AiMiviTroPaymentConfig
import params.ParamsBase

/**
 * wiki空间数据类
 */
class MiviTroInfo(
    val miviTroId: Long,
    val name: String,
    val description: String,
    val iconUrl: String,
    val creatorInfo: AiMiviTroCreatorInfo,
    val createdTime: Long,
    val updatedTime: Long,
    val paymentConfig: AiMiviTroPaymentConfig,
) : ParamsBase() {
    /**
     * Returns all eight properties in constructor order, so the array covers every field of the
     * entry.
     */
    override fun getObjects(): Array<Any> = arrayOf(
        miviTroId, name, description, iconUrl, creatorInfo, createdTime, updatedTime, paymentConfig
    )
}
