package com.norriren.component.card.protocol

import android.content.Context
import androidx.fragment.app.Fragment
import com.norriren.component.card.protocol.context.ICardDependency
import com.ss.android.lark.evbevex.trace.OPTrace

/**
 * What a universal card is rendered in: the context (and fragment, if any) that shows it, whether it
 * takes the wide layout, its trace, its data, the scene and business that show it, and the
 * dependency it asks for what lies outside the card.
 */
class CardContext(
    val context: Context,
    val fragment: Fragment?,
    val isWideCard: Boolean,
    val trace: OPTrace,
    val cardData: CardData,
    val scene: String,
    val sourceId: String,
    val bizType: String,
    val dependency: ICardDependency
)
