/*
 * Holds a message with two required fields, the string `identify` (tag 1) and the bytes `strategy`
 * (tag 2), plus unrecognised fields kept as raw bytes. Both Builder.build and the adapter's decode
 * refuse to create an instance unless both fields are present, so every LiveQueryContext carries
 * non-null values. newBuilder and copy carry the unknown fields along, so reading and re-writing a
 * message keeps bytes this code does not recognise.
 */
package welvira.proto_kmp

import com.fenmero.wire.FieldEncoding
import com.fenmero.wire.Message
import com.fenmero.wire.ProtoAdapter
import com.fenmero.wire.ProtoReader
import com.fenmero.wire.ProtoWriter
import com.fenmero.wire.ReverseProtoWriter
import com.fenmero.wire.Syntax
import okio.ByteString
import app.util5.ArgsHelper

public class LiveQueryContext(
  public val identify: String,
  public val strategy: ByteString,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveQueryContext, LiveQueryContext.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both required fields, so build succeeds on the result unless a field is later set to
   * null.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.identify = this.identify
    builder.strategy = this.strategy
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Field contents, including `identify`, never appear in the string.
   */
  public override fun toString(): String = "${LiveQueryContext::class.simpleName}@${hashCode()}"

  public fun copy(
    identify: String = this.identify,
    strategy: ByteString = this.strategy,
    unknownFields: ByteString = this.unknownFields,
  ): LiveQueryContext = LiveQueryContext(identify, strategy, unknownFields)

  public class Builder : Message.Builder<LiveQueryContext, Builder>() {
    @JvmField
    public var identify: String? = null

    @JvmField
    public var strategy: ByteString? = null

    // Checks `identify` before `strategy`, so when both are missing the exception names
    // `identify`.
    public override fun build(): LiveQueryContext {
      val identifyValue = identify
      if (identifyValue == null) {
        // The second argument names the missing field and is passed to ArgsHelper.illegalState,
        // whose result is thrown.
        throw ArgsHelper.illegalState(identify, "identify")
      }
      val strategyValue = strategy
      if (strategyValue == null) {
        throw ArgsHelper.illegalState(strategy, "strategy")
      }
      return LiveQueryContext(identifyValue, strategyValue, buildUnknownFields())
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveQueryContext> = object :
        ProtoAdapter<LiveQueryContext>(FieldEncoding.LENGTH_DELIMITED, LiveQueryContext::class,
        "type.googleapis.com/welvira.proto_kmp.LiveQueryContext", Syntax.PROTO_2, null,
        "welvira.proto") {
      public override fun decode(reader: ProtoReader): LiveQueryContext {
        val unknownFields = reader.beginMessage()
        var identify: String? = null
        var strategy: ByteString? = null
        // Reading stops only when nextTag returns -1; any tag other than 1 or 2 is kept through
        // readUnknownField.
        while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            // A repeated tag overwrites, so the last occurrence of each field wins.
            1 -> identify = STRING.decode(reader)
            2 -> strategy = BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknown = reader.endMessageAndGetUnknownFields(unknownFields)
        // Missing fields are detected only after the whole message is read, and `identify` is
        // checked first.
        return LiveQueryContext(identify ?: throw ArgsHelper.illegalState(identify, "identify"),
            strategy ?: throw ArgsHelper.illegalState(strategy, "strategy"), unknown)
      }

      public override fun encode(writer: ProtoWriter, `value`: LiveQueryContext) {
        STRING.encodeWithTag(writer, 1, `value`.identify)
        BYTES.encodeWithTag(writer, 2, `value`.strategy)
        writer.writeBytes(`value`.unknownFields)
      }

      // Writes unknown fields first and tag 1 last, the reverse of the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: LiveQueryContext) {
        writer.writeBytes(`value`.unknownFields)
        BYTES.encodeWithTag(writer, 2, `value`.strategy)
        STRING.encodeWithTag(writer, 1, `value`.identify)
      }

      // Must count exactly what both encode methods write; changing a tag here alone would give a
      // wrong size.
      public override fun encodedSize(`value`: LiveQueryContext): Int = `value`.unknownFields.size +
          STRING.encodedSizeWithTag(1, `value`.identify) +
          BYTES.encodedSizeWithTag(2, `value`.strategy)
    }

    private const val serialVersionUID: Long = 0L
  }
}
