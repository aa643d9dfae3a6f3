package app.alert

import com.ss.android.vc.entity.VcI18nKeyInfo

/** An alert the meeting shows over its view: its text, or the i18n key it is rendered from. */
data class AlertInfo(val message: String?, val i18nKey: VcI18nKeyInfo?)
