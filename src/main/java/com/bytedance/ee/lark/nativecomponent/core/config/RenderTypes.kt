/*
 * Lists the ways a native component is put into a page.
 */
package com.bytedance.ee.lark.nativecomponent.core.config

/** The ways a native component can be rendered into a web page. */
enum class RenderTypes {
    EMBED,
    SANDWICH,
}
