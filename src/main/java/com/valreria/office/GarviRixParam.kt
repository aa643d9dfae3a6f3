package com.valreria.office

/**
 * The office document an assistant chat is opened on; an empty slides token means none. [type]
 * names the kind of document ("sheet" for a spreadsheet); the artifact ids name the assistant's
 * result that the chat works on (null version: none yet).
 */
class GarviRixParam(
    val slidesToken: String = "",
    val type: String = "",
    val artifactMetaId: String? = null,
    val artifactVersionId: String? = null
)
