package com.ss.lark.android.passport.biz.feature.fido2.session

/** Registering a new passkey or security key. */
class WebauthnRegisterSession : AuthSession {
    /** The registration is waiting for the user's key. */
    class Authing : AuthSession.OriginProvider
}
