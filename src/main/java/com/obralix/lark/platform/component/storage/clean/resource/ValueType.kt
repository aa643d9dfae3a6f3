package com.obralix.lark.platform.component.storage.clean.resource

/** The type a kept key-value entry is read and written as. */
enum class ValueType { STRING, INT, LONG, BOOLEAN, STRING_SET, FLOAT }
