package app.videochat.entity

/** How much of the enterprise's phone-call quota is left, as of [date], for [departmentName]. */
data class CheckEnterprisePhoneQuotaEntity(
    val date: String?,
    val availableEnterprisePhoneAmount: Long?,
    val departmentName: String?,
)
