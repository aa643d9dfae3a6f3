/*
 * Enumerates the kinds of data a field can hold; the constants carry no values of their own, so
 * only their names and their order identify them.
 */
package com.bytedance.ee.bear.bitable.common.model.field

/** What a field holds, as the table's meta data names it. */
enum class EFieldType {
    TEXT,
    NUMBER,
    SINGLE_SELECT,
    MULTI_SELECT,
    DATE_TIME,
    CREATED_TIME,
    MODIFIED_TIME,
    USER,
    CREATED_USER,
    MODIFIED_USER,
    GROUP,
    ATTACHMENT,
    SINGLE_LINK,
    DUPLEX_LINK,
    LOOKUP,
    FORMULA,
    LOCATION,
    VIRTUAL,
    STAGE,
    FORM_GRID
}
