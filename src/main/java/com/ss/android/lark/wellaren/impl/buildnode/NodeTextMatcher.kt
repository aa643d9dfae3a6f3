package com.ss.android.lark.wellaren.impl.buildnode

import richtext.markup.QuareTra

/** A span that marks the text built from one rich text node, so the text can be matched back to it. */
class NodeTextMatcher(val node: QuareTra)
