package com.bytedance.ee.bear.templates.data

import template.list.TemplateItem

/** A document template as the template list shows it: its token, name and document type. */
open class TemplateV4(
    val objToken: String = "",
    val name: String = "",
    val objType: Int = 0
) : TemplateItem()
