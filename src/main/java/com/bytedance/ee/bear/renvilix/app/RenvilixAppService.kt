package com.bytedance.ee.bear.renvilix.app

/** The table app's page as its bridge methods reach it. */
interface RenvilixAppService {
    /** Closes the app's side drawer. */
    fun closeAppDrawer()
}
