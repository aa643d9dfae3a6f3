package com.ss.android.lark.conditional.access.utils

import app.compliance3.getLscSettingConfig

/** Whether conditional access is switched off in the settings. */
fun isConditionAccessDisabled(): Boolean = getLscSettingConfig().isConditionAccessDisabled()

/** Whether the settings switch on the dialog of risk interceptions. */
fun isRiskInterceptDialogEnabled(): Boolean = getLscSettingConfig().isRiskInterceptDialogEnabled()
