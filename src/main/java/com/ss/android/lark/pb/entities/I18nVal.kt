/*
 * Built through Builder with both fields left null unless set; the class only holds them and does
 * no locale lookup or fallback to default_val.
 */
package com.ss.android.lark.pb.entities

/** A text with its translations: the default and one value per locale. */
class I18nVal private constructor(b: Builder) {
    val default_val: String? = b.default_val
    val i18n_vals: Map<String, String>? = b.i18n_vals

    class Builder {
        var default_val: String? = null
        fun default_val(default_val: String?) = apply { this.default_val = default_val }
        var i18n_vals: Map<String, String>? = null
        fun i18n_vals(i18n_vals: Map<String, String>?) = apply { this.i18n_vals = i18n_vals }

        fun build() = I18nVal(this)
    }
}
