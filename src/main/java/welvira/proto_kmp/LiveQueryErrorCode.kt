/*
 * Lists the live query error codes with their wire numbers 0 to 4. ADAPTER turns numbers back into
 * constants through fromValue, and UNKNOWN_ERROR (0) is passed to its base constructor.
 */
package welvira.proto_kmp

import com.fenmero.wire.ProtoAdapter
import com.fenmero.wire.Syntax
import com.fenmero.wire.d_2
import com.fenmero.wire.w_2
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class LiveQueryErrorCode(
  override val value: Int
) : w_2 {
  VAR_LIVE_QUERY_ERROR_CODE_UNKNOWN_ERROR(0),

  VAR_LIVE_QUERY_ERROR_CODE_SNAPSHOT_ERROR(1),

  VAR_LIVE_QUERY_ERROR_CODE_DIFFS_ERROR(2),

  VAR_LIVE_QUERY_ERROR_CODE_BUILDER_ERROR(3),

  VAR_LIVE_QUERY_ERROR_CODE_CALLBACK_ERROR(4),

  ;

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveQueryErrorCode> = object :
        d_2<LiveQueryErrorCode>(LiveQueryErrorCode::class, Syntax.PROTO_2,
        VAR_LIVE_QUERY_ERROR_CODE_UNKNOWN_ERROR) {
      // Maps a wire value to its constant, or null when it is unknown.
      override fun B(value: Int): LiveQueryErrorCode? = LiveQueryErrorCode.fromValue(value =
          value)
    }

    @JvmStatic
    public fun fromValue(value: Int): LiveQueryErrorCode? = when (value) {
      0 -> VAR_LIVE_QUERY_ERROR_CODE_UNKNOWN_ERROR
      1 -> VAR_LIVE_QUERY_ERROR_CODE_SNAPSHOT_ERROR
      2 -> VAR_LIVE_QUERY_ERROR_CODE_DIFFS_ERROR
      3 -> VAR_LIVE_QUERY_ERROR_CODE_BUILDER_ERROR
      4 -> VAR_LIVE_QUERY_ERROR_CODE_CALLBACK_ERROR
      else -> null
    }
  }
}
