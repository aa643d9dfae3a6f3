package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model

/** A wiki action that failed, with its error. */
class WikiErrorEvent(val action: WikiAction, val error: Throwable)
