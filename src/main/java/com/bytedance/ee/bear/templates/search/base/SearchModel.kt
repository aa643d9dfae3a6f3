package com.bytedance.ee.bear.templates.search.base

import io.reactivex.Flowable

/** Where a template search gets its results: the templates of one type that match a word. */
interface SearchModel {
    /** A template found: its token, name, category and document type. */
    class Template(val objToken: String, val name: String, val category: String, val objType: Int)

    /** The kind of templates searched ("ugc", "egc", ...). */
    fun getTemplateType(): String

    /** The templates that match [word], from [offset] on ([cursor]: where the last page ended). */
    fun search(word: String, offset: Int, cursor: String): Flowable<List<Template>>
}
