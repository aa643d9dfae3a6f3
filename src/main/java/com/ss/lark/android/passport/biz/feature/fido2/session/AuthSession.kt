package com.ss.lark.android.passport.biz.feature.fido2.session

/** A passkey or security-key session; its [OriginProvider] state tells the dialogs which flow runs. */
interface AuthSession {
    /** The state of a session that is asking the user for a key. */
    interface OriginProvider
}
