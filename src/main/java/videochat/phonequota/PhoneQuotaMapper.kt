/*
 * Maps a CheckEnterprisePhoneQuotaResponse to a CheckEnterprisePhoneQuotaEntity, declaring both
 * types through getFromType and getToType.
 */
package videochat.phonequota

import app.videochat.entity.CheckEnterprisePhoneQuotaEntity
import com.ss.android.lark.pb.videochat.CheckEnterprisePhoneQuotaResponse
import converter.Converter2
import java.lang.reflect.Type

class PhoneQuotaMapper: Converter2<CheckEnterprisePhoneQuotaResponse, CheckEnterprisePhoneQuotaEntity> {
    override fun getFromType(): Type {
        return CheckEnterprisePhoneQuotaResponse::class.java
    }

    override fun getToType(): Type {
        return CheckEnterprisePhoneQuotaEntity::class.java
    }

    /**
     * Null input gives null; otherwise the date, available enterprise phone amount and department
     * name are passed by position, so their order must match the entity constructor.
     */
    override fun convert(from: CheckEnterprisePhoneQuotaResponse?): CheckEnterprisePhoneQuotaEntity? {
        return from?.let { pb ->
            return CheckEnterprisePhoneQuotaEntity(
                pb.mdate,
                pb.mavailable_enterprise_phone_amount,
                pb.mdepartment_name
            )
        }
    }
}
