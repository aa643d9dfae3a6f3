package vlm.intent

/** What detection's pre-processing tells of the request; empty when it told nothing. */
class VLMIntentMeta
