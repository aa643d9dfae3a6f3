package com.ss.lark.android.passport.biz.feature.fido2.recommend.view.adapter

/** One recommended FIDO key in the list: its name and what it is used for. */
data class FidoListItem(val title: String, val desc: String?)
