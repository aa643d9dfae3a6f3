package tts.playlist

fun TtsService2.getCurrentDocToken(): String? = getCurrentItemInfo().value?.docToken

fun TtsService2.getCurrentDocType(): Int? = getCurrentItemInfo().value?.docType


/**
 * Matches by token, not identity; returns -1 when absent or when the list has no value yet.
 */
fun TtsController.indexOfItem(item: TtsService2): Int {
    getPlayListLive().value?.forEachIndexed { index, it ->
        if (it.getCurrentToken() == item.getCurrentToken()) {
            return index
        }
    }
    return -1
}

fun TtsController.getPlayList() = getPlayListLive().value

/**
 * Null until the first item change is posted.
 */
fun TtsController.getCurrentItem(): TtsService2? = getItemChanges().value?.currentItem
