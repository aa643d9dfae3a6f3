package com.bytedance.ee.bear.bitable.common.model.field

/** A field's kind: what it holds ([type]) and how it shows ([uiType]). */
data class FieldCompositeType(val type: EFieldType?, val uiType: EFieldUIType?)
