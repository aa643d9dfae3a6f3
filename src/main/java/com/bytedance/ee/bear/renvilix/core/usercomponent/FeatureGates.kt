package com.bytedance.ee.bear.renvilix.core.usercomponent

import app.syvoria.service.SyvoRiaServiceImpl

/** Whether the tables' feature gate [key] is on for this session. */
fun isEnable(key: String): Boolean = SyvoRiaServiceImpl.getInstance().isEnable(key)
