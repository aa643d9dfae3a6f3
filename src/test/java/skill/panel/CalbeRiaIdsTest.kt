/*
 * Checks which ids CalbeRiaIds.isCalbeRiaId accepts: the merged task folder entry and any id made
 * by toSkillChipId. It rejects null, other task entry ids and plain ids.
 */
package skill.panel

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CalbeRiaIdsTest {

    @Test
    fun taskEntriesAndSkillChipsAreTaskSkillIds() {
        assertTrue(CalbeRiaIds.isCalbeRiaId("task_device_folder_merged_entry"))
        assertTrue(CalbeRiaIds.isCalbeRiaId(CalbeRiaIds.toSkillChipId("abc")))
        assertFalse(CalbeRiaIds.isCalbeRiaId(null))
        assertFalse(CalbeRiaIds.isCalbeRiaId("task_device_entry_2"))
        assertFalse(CalbeRiaIds.isCalbeRiaId("abc"))
    }
}
