/*
 * Checks that EnvironmentDependencyImpl.mapRegion turns three known unit names into their region
 * names and returns an unknown name unchanged. It also checks that getEnvironment returns null
 * here.
 */
package passport.env2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EnvironmentDependencyImplTest {

    @Test
    fun knownUnitsMapToTheirRegionAndAnUnknownOneStaysAsItIs() {
        val provider = EnvironmentDependencyImpl()
        assertEquals("boe-cn", provider.mapRegion("boecn"))
        assertEquals("sg", provider.mapRegion("larksgaws"))
        assertEquals("us", provider.mapRegion("eu_ea"))
        assertEquals("mars", provider.mapRegion("mars"))
        assertNull(provider.getEnvironment())
    }
}
