/*
 * Extension helpers that read current values from a player item's or controller's LiveData, giving
 * null when unset.
 */
package tts.playlist

fun TtsService2.getCurrentDocToken(): String? = currentItemInfo.value?.docToken

fun TtsService2.getCurrentDocType(): Int? = currentItemInfo.value?.docType


/**
 * Matches by currentToken, not identity, and returns the first match's index, or -1 when nothing
 * matches or the list is unset.
 */
fun TtsController.indexOfItem(item: TtsService2): Int {
    playListLive.value?.forEachIndexed { index, it ->
        if (it.currentToken == item.currentToken) {
            return index
        }
    }
    return -1
}

fun TtsController.getPlayList() = playListLive.value

fun TtsController.getCurrentItem(): TtsService2? = itemChanges.value?.currentItem
