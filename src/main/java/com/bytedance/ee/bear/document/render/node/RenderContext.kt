package com.bytedance.ee.bear.document.render.node

/** A document's render as its native data fetchers see it: the page it renders in and the tag its logs carry. */
class RenderContext(val pluginHost: RenderPluginHost, val logTag: String)
