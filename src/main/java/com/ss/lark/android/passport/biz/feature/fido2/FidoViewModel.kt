package com.ss.lark.android.passport.biz.feature.fido2

import com.ss.lark.android.passport.biz.feature.fido2.session.AuthSession

/** The states of a passkey or security-key flow that the FIDO dialogs show. */
class FidoViewModel {
    /** A PIN is needed; [error] is set when the last PIN was rejected. */
    class FailedState(val authing: AuthSession.OriginProvider, val error: Throwable?)

    /** The user is asked to insert or touch a USB key. */
    class CrossPlatformAuthState(val authing: AuthSession.OriginProvider)

    /** The key was touched; [authResult] is what the key answered. */
    class UsbTouchState(val authing: AuthSession.OriginProvider, val authResult: Any?)
}
