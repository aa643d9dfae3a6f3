/*
 * Lists the two places a sign-in prompt can be triggered from.
 */
package com.valreria.platform.model

/** Where a guest was when the program asked them to sign in. */
enum class TriggerLoginScene {
    TRIGGER_LOGIN_CLICK_INPUT,
    TRIGGER_LOGIN_ENTER_SPRING_MAIN_VENUE,
}
