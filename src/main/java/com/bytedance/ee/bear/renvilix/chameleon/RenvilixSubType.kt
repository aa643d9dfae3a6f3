/*
 * RenvilixSubTypeResolver returns Unknown for a link whose path matches none of the other three.
 */
package com.bytedance.ee.bear.renvilix.chameleon

/** What a table link opens: the base's main page, a shared form, a shared record, or something else. */
enum class RenvilixSubType {
    BaseMain,
    Form,
    Record,
    Unknown
}
