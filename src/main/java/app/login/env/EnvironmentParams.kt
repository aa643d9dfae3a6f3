package app.login.env

import com.ss.android.lark.passport.signinsdk_api.env.EnvironmentType

/** Where a user's requests go: the brand, the unit and geo of the data centre, and the environment. */
data class EnvironmentParams(
    val brand: String?,
    val unit: String?,
    val geo: String?,
    val environment: EnvironmentType,
)
