/*
 * Keeps the ordered list of dialog entries in the UI state and edits it in response to listener
 * calls. closeScene finds or creates an entry, stores its params and moves it to the end;
 * removeScene drops a matching entry; clearDialogs empties the list. Each edit ends in
 * updateDialogList, which rebuilds the list and persistent scenes and may call
 * notifyDialogListChanged. The public calls then call refreshView, which subclasses supply.
 */
package vc.dialog

import com.ss.vc.core.inmeeting.module.dialog.base.FullDialogManageUiState
import com.ss.vc.core.inmeeting.module.dialog.base.FullDialogScene
import vc.meeting.base.MeetingViewModel

abstract class FullDialogManager(creatingId: String, userId: String) :
    MeetingViewModel<FullDialogManageUiState, FullDialogListener, FullDialogPresenter>(
        creatingId,
        userId
    ), FullDialogListener {

    override val uiState = FullDialogManageUiState()
    private var openScenes = ArrayList<FullDialogScene>()

    /**
     * Copies the edited entries into a fresh list and sets that on the UI state, so the state gets
     * a new list object. openScenes is rebuilt in the same pass from the entries whose scene
     * isPersistentScene accepts.
     */
    private fun updateDialogList(isNotify: Boolean = true) {
        val newDialogList = ArrayList<DialogEntry>()
        val newOpenScenes = ArrayList<FullDialogScene>()
        for (dialog in uiState.dialogList) {
            newDialogList.add(dialog)
            if (isPersistentScene(dialog.getScene())) {
                newOpenScenes.add(dialog.getScene())
            }
        }
        this.openScenes = newOpenScenes
        uiState.setDialogList(newDialogList)
        if (isNotify) {
            notifyDialogListChanged()
        }
    }

    // Moves the entry to the end of the dialog list.
    private fun removeDialog(dialog: DialogEntry) {
        uiState.dialogList.remove(dialog)
        uiState.dialogList.add(dialog)
        updateDialogList()
    }


    protected fun isPersistentScene(scene: FullDialogScene): Boolean {
        return when (scene) {
            FullDialogScene.AUDIO_ROUTE_SELECT,
            FullDialogScene.MEETING_INFO,
            FullDialogScene.MORE_PANEL,
            FullDialogScene.PARTICIPANT_OPERATION,
            FullDialogScene.PARTICIPANT_INVITATION,
            FullDialogScene.CHAT_LANGUAGE_PANEL,
            FullDialogScene.SUBTITLE_CLOSE_OPTION -> true
            else -> false
        }
    }


    private fun removeAndUpdate(dialog: DialogEntry, isNotify: Boolean) {
        uiState.dialogList.remove(dialog)
        updateDialogList(isNotify)
    }

    /**
     * Matches the first entry with the same scene. A null or empty key matches any key; otherwise
     * the keys must be equal. A created entry is not added to the list here; closeScene adds it
     * through removeDialog.
     */
    private fun findOrCreateDialog(scene: FullDialogScene, autoCreate: Boolean, key: String?): DialogEntry? {
        var dialog = uiState.dialogList.firstOrNull {
            it.getScene() == scene && (key.isNullOrEmpty() || key == it.getSceneKey())
        }

        if (dialog == null && autoCreate) {
            dialog = DialogEntry(scene, null, key)
        }

        return dialog
    }


    override fun clearDialogs() {
        uiState.dialogList.clear()
        updateDialogList()
    }

    override fun closeScene(fullDialogScene: FullDialogScene, map: HashMap<String, Any?>?, source: String?) {
        val sceneEntry = findOrCreateDialog(fullDialogScene, true, source)
        if (sceneEntry != null) {
            sceneEntry.setSceneParams(map)
            removeDialog(sceneEntry)
        }
        refreshView()
    }

    /**
     * No entry is created here, so an unmatched scene only triggers refreshView.
     * notifyDialogListChanged runs only when isDismiss is true, which is how dismissScene calls
     * it.
     */
    override fun removeScene(fullDialogScene: FullDialogScene, isDismiss: Boolean, source: String?) {
        val sceneEntry = findOrCreateDialog(fullDialogScene, false, source)
        if (sceneEntry != null) {
            removeAndUpdate(sceneEntry, isDismiss)
        }
        refreshView()
    }

    abstract fun refreshView()
    abstract fun notifyDialogListChanged();
}
