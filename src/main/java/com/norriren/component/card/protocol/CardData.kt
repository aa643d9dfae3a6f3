package com.norriren.component.card.protocol

/** A universal card's data: its id, the version of its content and the content (a JSON document). */
data class CardData(val cardId: String, val version: String, val content: String)
