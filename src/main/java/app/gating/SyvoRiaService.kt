package app.gating

import com.ss.android.lark.syvoria.interfaces.ISyvoRiaService

/** The feature gates, as the AI components are handed them. */
typealias SyvoRiaService = ISyvoRiaService
