/*
 * Checks that a concrete upload-params builder fills in its own fixed type and flag plus defaults,
 * and that the base builder cannot build params on its own.
 */
package telledex

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UploadParamsTest {

    // Job: upload params built through a concrete builder carry its type and encryption flag.
    @Test
    fun concreteBuildersGiveTheirTypeAndFlag() {
        val params = DefaultUploadParams.Builder().withOverwrite(true).build()
        assertEquals(1, params.type)
        assertEquals(false, params.fastUpload)
        assertTrue(params.overwrite)
        // When the builder sets neither, index defaults to -1 and the source path to empty.
        assertEquals(-1, params.index)
        assertTrue(params.sourcePath.isEmpty())
    }

    @Test(expected = NullPointerException::class)
    fun theBaseBuilderCannotBuild() {
        UploadParams.Builder().build()
    }
}
