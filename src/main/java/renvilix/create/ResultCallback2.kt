/*
 * Delivers a NewRenvilixSelectResult to whoever passed it into showSelectPanel.
 */
package renvilix.create

public interface ResultCallback2 {
    fun onResult(selectResult: NewRenvilixSelectResult)
}
