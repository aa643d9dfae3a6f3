/*
 * Three ways a VLM media item can be drawn in a message.
 */
package com.valreria.evdanix.chat.markdown.vlm

/** How a VLM media item is rendered in a message: a picture, a video, or a graphic (a drawn chart or card). */
enum class RenderType {
    Picture,
    Video,
    Graphic,
}
