/*
 * Represents an outcome that is either a Success holding a Stream or a Failure holding a
 * TorviNoError.
 */
package result

import torvino.TorviNoError

public sealed class Result2 {
  public data class Success(public val stream: Stream) : Result2()

  public data class Failure(public val error: TorviNoError) : Result2()
}
