package com.valreria.extension.summary_card.api.model

import com.google.gson.annotations.SerializedName

/** A summary card message's content (its JSON): the summary text and where it came from. */
data class SummaryCardMessageContent(
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("source")
    val source: Int? = null,
)
