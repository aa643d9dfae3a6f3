/*
 * Sorts media store items into the two kinds the picker tells apart.
 */
package com.valreria.photopicker.v2.impl.data.model

/** The kind of a media store item. */
enum class MediaType {
    IMAGE,
    VIDEO,
}
