/*
 * Names how long a plugin lives.
 */
package com.bytedance.ee.lark.plugin_annotation.bean

/** How long a plugin lives: with the app, with one container, or with one page. */
enum class Scope {
    APP,
    CONTAINER,
    PAGE
}
