/*
 * mask keeps the first and last four characters around ***, as the 16-character token shows. A
 * short token becomes *** alone, null prints as null, and md5 of null is empty.
 */
package com.bytedance.ee.util.algorithm

import org.junit.Assert.assertEquals
import org.junit.Test

class StringUtils2Test {

    @Test
    fun tokensAreMaskedForLogsAndHashedForReports() {
        assertEquals("abcd***6789", StringUtils2.mask("abcdef0123456789"))
        assertEquals("***", StringUtils2.maskToken("short"))
        assertEquals("null", StringUtils2.mask(null))
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtils2.encode("abc"))
        assertEquals("", StringUtils2.md5(null))
    }
}
