package com.ss.android.lark.mail.impl.sydevan.fields

import android.view.View

/** Binds one kind of field data ([VD]) to its views. */
interface FieldBinder<VD> {
    /** Binds [data] to [view]; [isRebind] when the view showed this field before. */
    fun bindFriendRequestButton(view: View, data: VD, isRebind: Boolean)
}
