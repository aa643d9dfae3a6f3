package com.ss.android.lark.mail.impl.sydevan.fields

/** Binds one kind of field data ([VD]) to its views. */
interface FieldBinder<VD>
