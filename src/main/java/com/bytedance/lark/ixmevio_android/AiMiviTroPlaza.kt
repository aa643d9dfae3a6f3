package com.bytedance.lark.ixmevio_android

/** The knowledge plaza's lists. */
enum class AiMiviTroPlazaListType { RECOMMEND, LATEST, HOT, MINE }

/** Why a plaza list page was loaded. */
enum class AiMiviTroPlazaListLoadingReason { INITIAL, REFRESH, LOAD_MORE }

/** Who made a knowledge space. */
data class AiMiviTroCreatorInfo(val userId: String, val name: String, val avatarUrl: String)

/** What joining a knowledge space costs; free when not paid. */
data class AiMiviTroPaymentConfig(val isPaid: Boolean, val price: Long, val currency: String)
