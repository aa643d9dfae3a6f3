/*
 * Checks how PropertyValue merges. An unset value takes any set value it is merged with, even a
 * null one. A set value changes only when overwrite is true and the other side is set. A container
 * merges key by key, only for keys it already holds.
 */
package property2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PropertyValueTest {

    /**
     * Minimal container whose properties are exactly the given pairs.
     */
    private class Container(vararg pairs: Pair<String, Property2<*>>) : PropertyContainerBase<Container>() {
        override val properties: Map<String, Property2<*>> = mapOf(*pairs)
    }

    @Test
    fun unsetValueTakesTheOtherEvenANullThatWasSet() {
        val unset = PropertyValue<String>()
        assertFalse(unset.isSet())
        unset.mergeFrom(PropertyValue(), overwrite = false)
        assertFalse(unset.isSet())

        // Built with an explicit null, the value counts as set although it holds nothing.
        val setNull = PropertyValue<String>(null, hasProperty = false)
        assertTrue(setNull.isSet())
        unset.mergeFrom(setNull, overwrite = false)
        assertTrue(unset.isSet())
        assertNull(unset.getProperty())
    }

    @Test
    fun setValueChangesOnlyWithOverwrite() {
        val value = PropertyValue("mine")
        value.mergeFrom(PropertyValue("theirs"), overwrite = false)
        assertEquals("mine", value.getProperty())
        // Overwriting with an unset value leaves "mine" in place.
        value.mergeFrom(PropertyValue(), overwrite = true)
        assertEquals("mine", value.getProperty())
        value.mergeFrom(PropertyValue("theirs"), overwrite = true)
        assertEquals("theirs", value.getProperty())
    }

    @Test
    fun containerMergesOnlyKeysBothHold() {
        val title = PropertyValue<String>()
        val mine = Container("title" to title)
        mine.mergeProperties(Container("title" to PropertyValue("t"), "extra" to PropertyValue("e")), overwrite = false)
        assertEquals("t", title.getProperty())
        // The extra key from the other container is not added.
        assertEquals(setOf("title"), mine.properties.keys)
    }
}
