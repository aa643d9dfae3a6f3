package com.ss.lark.android.passport.biz.feature.fido2.session

/** Signing in with a registered passkey or security key. */
class WebauthnAuthSession : AuthSession {
    /** The sign-in is waiting for the user's key. */
    class Verifying : AuthSession.OriginProvider
}
