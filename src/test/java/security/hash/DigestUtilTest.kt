/*
 * Checks that DigestUtil.sha256 returns the digest as lowercase hex, and an empty string for empty
 * input.
 */
package security.hash

import org.junit.Assert.assertEquals
import org.junit.Test

class DigestUtilTest {

    @Test
    fun sha256IsLowerHexAndEmptyForEmptyInput() {
        assertEquals(
            "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
            DigestUtil.sha256("abc")
        )
        assertEquals("", DigestUtil.sha256(""))
    }
}
