package com.bytedance.ee.bear.renvilix.card.model.stmodel.field

/** A lookup or formula field of a card, as the card code names it. */
typealias CardField = com.bytedance.ee.bear.bitable.card.model.stmodel.field.CardField
