/*
 * Reinterprets a random Long's bits as ULong; negatives map above Long.MAX_VALUE.
 */
package util.random2

import kotlin.random.Random

fun Random.nextUnsignedLong(): ULong = nextLong().toULong()
