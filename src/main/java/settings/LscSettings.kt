package settings

import app.compliance3.LscSettingConfig

/** The security and compliance settings (see [app.compliance3.getLscSettingConfig]). */
fun getLscSettingConfig(): LscSettingConfig = app.compliance3.getLscSettingConfig()
