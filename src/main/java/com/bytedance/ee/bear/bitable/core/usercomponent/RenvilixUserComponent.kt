package com.bytedance.ee.bear.bitable.core.usercomponent

/** The tables' user component, as the Lynx code names it. */
typealias RenvilixUserComponent = com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponent

/** Its helper, as the Lynx code names it. */
typealias RenvilixUserComponentHelper = com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponentHelper
