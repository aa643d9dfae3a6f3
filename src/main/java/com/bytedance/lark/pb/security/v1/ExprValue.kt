/*
 * Models one expression-engine value and decodes it with Wire's ProtoReader. read() walks the
 * fields of one message and replaces the whole value at each known tag, so when several value
 * fields arrive the last one wins and at most one slot is set; an empty message gives a value with
 * every slot null. Tag 7 opens an inner message whose field-1 entries go back through read(), so
 * arrays may nest. The builder keeps the same one-slot rule, because each setter discards what an
 * earlier setter set.
 */
package com.bytedance.lark.pb.security.v1

import com.squareup.wire.ProtoReader

/**
 * A value of the expression engine: exactly one slot is set (string 1, bool 2, double 3, long 4,
 * null 5, missing 6, array 7 in its protobuf form).
 */
class ExprValue(
    @JvmField val string_value: String? = null,
    @JvmField val bool_value: Boolean? = null,
    @JvmField val double_value: Double? = null,
    @JvmField val long_value: Long? = null,
    @JvmField val null_value: NullValue? = null,
    @JvmField val miss_value: MissValue? = null,
    @JvmField val array_value: ArrayValue? = null,
) {
    class NullValue {
        class NullValueBuilder {
            fun build() = NullValue()
        }
    }

    class MissValue

    class ArrayValue(@JvmField val value: List<ExprValue>?) {
        class ArrayValueBuilder {
            private var value: List<ExprValue>? = null

            fun setValue(value: List<ExprValue>) = apply { this.value = value }

            fun build() = ArrayValue(value)
        }
    }

    class ExprValueBuilder {
        /**
         * Starts with every slot null, and build() returns this instance, so a builder used
         * without setters gives an all-null value.
         */
        private var value = ExprValue()

        fun setStringValue(v: String) = apply { value = ExprValue(string_value = v) }
        fun setBoolValue(v: Boolean) = apply { value = ExprValue(bool_value = v) }
        fun setDoubleValue(v: Double) = apply { value = ExprValue(double_value = v) }
        fun setLongValue(v: Long) = apply { value = ExprValue(long_value = v) }
        fun setNullValue(v: NullValue) = apply { value = ExprValue(null_value = v) }
        fun setArrayValue(v: ArrayValue) = apply { value = ExprValue(array_value = v) }
        fun build() = value
    }

    companion object {
        /** Reads one value, the reader standing at the start of its message. */
        fun read(reader: ProtoReader): ExprValue {
            var result = ExprValue()
            val token = reader.beginMessage()
            while (true) {
                when (reader.nextTag()) {
                    -1 -> break
                    1 -> result = ExprValue(string_value = reader.readString())
                    // Any nonzero varint means true, so 2 reads as true just as 1 does.
                    2 -> result = ExprValue(bool_value = reader.readVarint32() != 0)
                    // The double arrives as a fixed64 whose bits are reinterpreted rather than
                    // converted numerically.
                    3 -> result = ExprValue(double_value = java.lang.Double.longBitsToDouble(reader.readFixed64()))
                    4 -> result = ExprValue(long_value = reader.readVarint64())
                    // Null and missing carry no payload that is kept, so their content is skipped
                    // and only the marker object is stored.
                    5 -> { reader.skip(); result = ExprValue(null_value = NullValue()) }
                    6 -> { reader.skip(); result = ExprValue(miss_value = MissValue()) }
                    7 -> {
                        val items = ArrayList<ExprValue>()
                        val arrayToken = reader.beginMessage()
                        while (true) {
                            val tag = reader.nextTag()
                            if (tag == -1) break
                            // Entries under any other tag of the array message are skipped, and an
                            // entry that holds an array recurses again.
                            if (tag == 1) items.add(read(reader)) else reader.skip()
                        }
                        reader.endMessage(arrayToken)
                        result = ExprValue(array_value = ArrayValue(items))
                    }
                    else -> reader.skip()
                }
            }
            reader.endMessage(token)
            return result
        }
    }
}
