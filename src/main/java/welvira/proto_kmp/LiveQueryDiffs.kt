/*
 * Defines an immutable proto2 message describing changes to a live query's result: a required
 * flag, repeated section numbers and item index paths, and optional key bytes. The companion
 * ADAPTER decodes it from a tag stream, writes it with a forward and a reverse writer, and
 * computes its encoded size. These four methods must agree on the same eight tags. newBuilder with
 * Builder.b, and copy, each rebuild a value through the constructor and carry the unknown fields
 * along.
 */
package welvira.proto_kmp

import com.fenmero.wire.FieldEncoding
import com.fenmero.wire.Message
import com.fenmero.wire.ProtoAdapter
import com.fenmero.wire.Syntax
import com.fenmero.wire.n_2
import com.fenmero.wire.r_2
import com.fenmero.wire.v_2
import kotlin.jvm.JvmField
import okio.ByteString
import app.util5.ArgsHelper

/**
 * The list parameters are plain arguments, not properties; the public lists below are derived from
 * them, while is_empty and key_change are stored as given. Every list defaults to empty and
 * key_change to null, so only is_empty must be supplied.
 */
class LiveQueryDiffs(
  val is_empty: Boolean,
  insert_sections: List<Long> = emptyList(),
  delete_sections: List<Long> = emptyList(),
  insert_items: List<LiveQueryIndexPath> = emptyList(),
  delete_items: List<LiveQueryIndexPath> = emptyList(),
  reload_items_from: List<LiveQueryIndexPath> = emptyList(),
  reload_items_to: List<LiveQueryIndexPath> = emptyList(),
  val key_change: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveQueryDiffs, LiveQueryDiffs.Builder>(ADAPTER, unknownFields) {
  /**
   * Each list argument is passed to ArgsHelper.immutableCopy with its field name, and the property
   * holds that result rather than the raw argument; the five lists below follow the same rule.
   */
  val insert_sections: List<Long> = ArgsHelper.immutableCopy("insert_sections", insert_sections)

  val delete_sections: List<Long> = ArgsHelper.immutableCopy("delete_sections", delete_sections)

  val insert_items: List<LiveQueryIndexPath> = ArgsHelper.immutableCopy("insert_items", insert_items)

  val delete_items: List<LiveQueryIndexPath> = ArgsHelper.immutableCopy("delete_items", delete_items)

  val reload_items_from: List<LiveQueryIndexPath> =
      ArgsHelper.immutableCopy("reload_items_from", reload_items_from)

  val reload_items_to: List<LiveQueryIndexPath> =
      ArgsHelper.immutableCopy("reload_items_to", reload_items_to)

  /**
   * The builder's list fields receive the very list objects this message exposes. They pass
   * through the constructor again only when b() is called.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.is_empty = is_empty
    builder.insert_sections = insert_sections
    builder.delete_sections = delete_sections
    builder.insert_items = insert_items
    builder.delete_items = delete_items
    builder.reload_items_from = reload_items_from
    builder.reload_items_to = reload_items_to
    builder.key_change = key_change
    // Carries the unknown fields over to the builder.
    builder.a(unknownFields())
    return builder
  }

  /**
   * Every argument defaults to the current value, so copy(is_empty = true) changes only the flag
   * and keeps the lists, key_change and unknown fields.
   */
  fun copy(
    is_empty: Boolean = this.is_empty,
    insert_sections: List<Long> = this.insert_sections,
    delete_sections: List<Long> = this.delete_sections,
    insert_items: List<LiveQueryIndexPath> = this.insert_items,
    delete_items: List<LiveQueryIndexPath> = this.delete_items,
    reload_items_from: List<LiveQueryIndexPath> = this.reload_items_from,
    reload_items_to: List<LiveQueryIndexPath> = this.reload_items_to,
    key_change: ByteString? = this.key_change,
    unknownFields: ByteString = this.unknownFields()
  ): LiveQueryDiffs = LiveQueryDiffs(is_empty, insert_sections, delete_sections, insert_items,
      delete_items, reload_items_from, reload_items_to, key_change, unknownFields)

  /**
   * Shows only the class name and hash code, such as LiveQueryDiffs@12345, so no field values
   * appear in the text.
   */
  override fun toString(): String = LiveQueryDiffs::class.simpleName + "@" + hashCode()

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveQueryDiffs> = object :
        ProtoAdapter<LiveQueryDiffs>(FieldEncoding.LENGTH_DELIMITED, LiveQueryDiffs::class,
        "type.googleapis.com/welvira.proto_kmp.LiveQueryDiffs", Syntax.PROTO_2, null,
        "welvira.proto") {
      // Decodes a message, reading tags until the reader reports the end (-1).
      override fun c(reader: n_2): LiveQueryDiffs {
        // Nullable so that a missing tag 1 can be told apart from false once the loop ends.
        var is_empty: Boolean? = null
        var key_change: ByteString? = null
        // Repeated fields gain one element per decoded entry, in wire order: two tag-2 entries
        // reading 3 then 5 give insert_sections [3, 5].
        val insert_sections = mutableListOf<Long>()
        val delete_sections = mutableListOf<Long>()
        val insert_items = mutableListOf<LiveQueryIndexPath>()
        val delete_items = mutableListOf<LiveQueryIndexPath>()
        val reload_items_from = mutableListOf<LiveQueryIndexPath>()
        val reload_items_to = mutableListOf<LiveQueryIndexPath>()
        // The value from reader.c() is handed back to reader.d after the loop to obtain the
        // unknownFields bytes, so those two calls must bracket the whole tag loop.
        val token = reader.c()
        while (true) {
          when (val tag = reader.e()) {
            -1 -> break
            // A second tag 1 or tag 8 overwrites the earlier value, so the last one read wins.
            1 -> is_empty = ProtoAdapter.j.c(reader)
            2 -> insert_sections.add(ProtoAdapter.u.c(reader))
            3 -> delete_sections.add(ProtoAdapter.u.c(reader))
            4 -> insert_items.add(LiveQueryIndexPath.ADAPTER.c(reader))
            5 -> delete_items.add(LiveQueryIndexPath.ADAPTER.c(reader))
            6 -> reload_items_from.add(LiveQueryIndexPath.ADAPTER.c(reader))
            7 -> reload_items_to.add(LiveQueryIndexPath.ADAPTER.c(reader))
            8 -> key_change = ProtoAdapter.I.c(reader)
            else -> reader.j(tag)
          }
        }
        val unknownFields = reader.d(token)
        // Throws what ArgsHelper.illegalState returns when no tag 1 was read; empty lists and a
        // null key_change are accepted.
        return LiveQueryDiffs(is_empty = is_empty ?: throw ArgsHelper.illegalState(is_empty,
            "is_empty"), insert_sections = insert_sections, delete_sections = delete_sections,
            insert_items = insert_items, delete_items = delete_items, reload_items_from =
            reload_items_from, reload_items_to = reload_items_to, key_change = key_change,
            unknownFields = unknownFields)
      }

      // Writes the fields in tag order, followed by the unknown fields.
      override fun f(writer: r_2, value: LiveQueryDiffs) {
        // f, g and n must cover the same tags with the same adapters that c reads. Adding a field
        // means changing all of them together with Builder, newBuilder and copy.
        ProtoAdapter.j.l(writer, 1, value.is_empty)
        ProtoAdapter.u.a().l(writer, 2, value.insert_sections)
        ProtoAdapter.u.a().l(writer, 3, value.delete_sections)
        LiveQueryIndexPath.ADAPTER.a().l(writer, 4, value.insert_items)
        LiveQueryIndexPath.ADAPTER.a().l(writer, 5, value.delete_items)
        LiveQueryIndexPath.ADAPTER.a().l(writer, 6, value.reload_items_from)
        LiveQueryIndexPath.ADAPTER.a().l(writer, 7, value.reload_items_to)
        ProtoAdapter.I.l(writer, 8, value.key_change)
        writer.a(value.unknownFields())
      }

      // The reverse writer takes the unknown fields first and the fields in descending tag order.
      override fun g(writer: v_2, value: LiveQueryDiffs) {
        writer.j(value.unknownFields())
        ProtoAdapter.I.m(writer, 8, value.key_change)
        LiveQueryIndexPath.ADAPTER.a().m(writer, 7, value.reload_items_to)
        LiveQueryIndexPath.ADAPTER.a().m(writer, 6, value.reload_items_from)
        LiveQueryIndexPath.ADAPTER.a().m(writer, 5, value.delete_items)
        LiveQueryIndexPath.ADAPTER.a().m(writer, 4, value.insert_items)
        ProtoAdapter.u.a().m(writer, 3, value.delete_sections)
        ProtoAdapter.u.a().m(writer, 2, value.insert_sections)
        ProtoAdapter.j.m(writer, 1, value.is_empty)
      }

      // Encoded size of all fields plus the unknown fields.
      override fun n(value: LiveQueryDiffs): Int = ProtoAdapter.j.o(1, value.is_empty) +
          ProtoAdapter.u.a().o(2, value.insert_sections) +
          ProtoAdapter.u.a().o(3, value.delete_sections) +
          LiveQueryIndexPath.ADAPTER.a().o(4, value.insert_items) +
          LiveQueryIndexPath.ADAPTER.a().o(5, value.delete_items) +
          LiveQueryIndexPath.ADAPTER.a().o(6, value.reload_items_from) +
          LiveQueryIndexPath.ADAPTER.a().o(7, value.reload_items_to) +
          ProtoAdapter.I.o(8, value.key_change) + value.unknownFields().size
    }

    private const val serialVersionUID: Long = 0
  }

  /**
   * Its fields are public and unchecked; nothing is validated until b() runs the required check
   * and the constructor.
   */
  public class Builder : Message.a_2<LiveQueryDiffs, Builder>() {
    @JvmField
    public var is_empty: Boolean? = null

    @JvmField
    public var insert_sections: List<Long> = emptyList()

    @JvmField
    public var delete_sections: List<Long> = emptyList()

    @JvmField
    public var insert_items: List<LiveQueryIndexPath> = emptyList()

    @JvmField
    public var delete_items: List<LiveQueryIndexPath> = emptyList()

    @JvmField
    public var reload_items_from: List<LiveQueryIndexPath> = emptyList()

    @JvmField
    public var reload_items_to: List<LiveQueryIndexPath> = emptyList()

    @JvmField
    public var key_change: ByteString? = null

    // Builds the message; is_empty is required.
    override fun b(): LiveQueryDiffs = LiveQueryDiffs(is_empty = is_empty ?:
        throw ArgsHelper.illegalState(is_empty, "is_empty"), insert_sections =
        insert_sections, delete_sections = delete_sections, insert_items = insert_items,
        delete_items = delete_items, reload_items_from = reload_items_from, reload_items_to =
        reload_items_to, key_change = key_change, unknownFields = c())
  }
}
