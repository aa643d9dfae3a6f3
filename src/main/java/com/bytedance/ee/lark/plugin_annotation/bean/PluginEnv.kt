/*
 * Names the kinds of container a plugin runs in.
 */
package com.bytedance.ee.lark.plugin_annotation.bean

/** The container a plugin runs in: a gadget (mini program), a web app, or a block. */
enum class PluginEnv {
    GADGET,
    WEB_APP,
    BLOCK
}
