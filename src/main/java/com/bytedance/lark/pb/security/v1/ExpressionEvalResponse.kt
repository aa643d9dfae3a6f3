/*
 * Decodes the engine's answer from raw bytes in one pass, handing field 1 to ExprValue.read and
 * reading the two costs as 64-bit varints.
 */
package com.bytedance.lark.pb.security.v1

import com.squareup.wire.ProtoReader
import okio.Buffer

/** The remote engine's answer: the result (1) and the execution (2) and parse (3) costs in nanoseconds. */
class ExpressionEvalResponse(
    @JvmField val result: ExprValue,
    @JvmField val exec_cost: Long,
    @JvmField val parse_cost: Long,
) {
    object ADAPTER {
        fun decode(bytes: ByteArray): ExpressionEvalResponse {
            val reader = ProtoReader(Buffer().write(bytes))
            // Fields absent from the bytes leave these defaults in place: an all-null ExprValue
            // and zero costs. Unknown tags are skipped, and a repeated tag keeps its last value.
            var result = ExprValue()
            var execCost = 0L
            var parseCost = 0L
            val token = reader.beginMessage()
            while (true) {
                when (reader.nextTag()) {
                    -1 -> break
                    1 -> result = ExprValue.read(reader)
                    2 -> execCost = reader.readVarint64()
                    3 -> parseCost = reader.readVarint64()
                    else -> reader.skip()
                }
            }
            reader.endMessage(token)
            return ExpressionEvalResponse(result, execCost, parseCost)
        }
    }
}
