/*
 * Checks FieldCellModel's derived state. Whether a field is editable depends on the panel's
 * editing flag and on its TableState's ready flag, which is read live. Emptiness and
 * getFirstOfType depend on the kind of value the field holds.
 */
package renvilix.cell.field

import com.bytedance.ee.bear.bitable.card.model.enums.EFieldUneditableReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import renvilix.edit.EditPanelState
import renvilix.mention.AtContent

class FieldCellModelTest {
    @Test
    fun aFieldIsEditableOnlyWhileEditingIsOnAndTheTableIsReady() {
        val table = EditPanelState.TableState(false)
        val field = FieldCellModel(EditPanelState(true, table), "x", true, null, false, null, null)
        assertFalse(field.isEditable)
        assertEquals(EFieldUneditableReason.RENVILIX_IS_NOT_READY, field.uneditableReason)
        // The same TableState object is held by the field, so making it ready turns the field
        // editable and clears the reason.
        table.setReady(true)
        assertTrue(field.isEditable)
        assertNull(field.uneditableReason)
        // With editing off, the field is not editable even though the table is ready.
        assertFalse(FieldCellModel(EditPanelState(false, table), "x", true, null, false, null, null).isEditable)
    }

    @Test
    fun emptinessAndTheFirstValueFollowTheValuesKind() {
        val state = EditPanelState(true, EditPanelState.TableState(true))
        fun <V> field(value: V) = FieldCellModel(state, value, true, null, false, null, null)
        assertTrue(field(emptyList<Int>()).isEmpty)
        // An AtContent with empty text counts as empty.
        assertTrue(field(AtContent("", arrayOf(), arrayOf())).isEmpty)
        assertFalse(field(AtContent("hi", arrayOf(), arrayOf())).isEmpty)
        assertTrue(field<String?>(null).isEmpty)
        // getFirstOfType yields the first list item when it matches the type, so a list of strings
        // yields null for Int.
        assertEquals(7, field(listOf(7, 8)).getFirstOfType(Int::class.javaPrimitiveType))
        assertNull(field(listOf("7")).getFirstOfType(Int::class.javaPrimitiveType))
    }
}
