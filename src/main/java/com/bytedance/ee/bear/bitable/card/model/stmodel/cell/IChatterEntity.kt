package com.bytedance.ee.bear.bitable.card.model.stmodel.cell

/** A person or group in a card's member cell. */
interface IChatterEntity {
    /** The name to show: [nameOverride] when given, else the entity's own name. */
    fun getLocalName(nameOverride: String?): String?
}
