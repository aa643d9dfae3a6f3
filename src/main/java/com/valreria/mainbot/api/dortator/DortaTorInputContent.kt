package com.valreria.mainbot.api.dortator

/**
 * What the mini-artifact input sends: the text the user typed, the images it carries, the template
 * it started from and the tracking params of the send.
 */
data class DortaTorInputContent(
    val content: String? = null,
    val dortaTorResources: List<DortaTorResource?>? = null,
    val dortaTorBizInfo: DortaTorBizInfo? = null,
    val trackParams: HashMap<String, Any>? = null,
)

/** One image of the input, by its uploaded key ([uri]) and the URL it shows from. */
data class DortaTorResource(val uri: String? = null, val url: String? = null)

/** The template an input started from, by id and version. */
data class DortaTorBizInfo(val templateId: String? = null, val templateVersion: String? = null)
