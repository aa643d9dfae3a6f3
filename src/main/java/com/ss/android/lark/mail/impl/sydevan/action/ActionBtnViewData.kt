package com.ss.android.lark.mail.impl.sydevan.action

import sydevan.KeyedFieldData

/**
 * The action button of a profile card: whether the viewing account is a personal one, the friend
 * status with the viewed user (1: friends, 2: request sent, 4: may add) and whether the card is a
 * mail contact's or a name card.
 */
class ActionBtnViewData(
    key: String,
    val isCurrentIsPersonal: Boolean,
    val friendStatus: Int,
    val isMailOrNameCard: Boolean,
) : KeyedFieldData(key)
