/*
 * Holds three LiveData that the dialog and the plugin observe: the offered share types, the
 * clicked type and a cancelled flag; only the methods here change them.
 */
package valvinex;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * What a sheet's share export dialog and its plugin share: the share types to offer ("image",
 * "text"), the one the user picked and whether the user cancelled.
 */
public class ShareExportViewModel extends ViewModel {
    private final MutableLiveData<String[]> shareItems = new MutableLiveData<>();
    private final MutableLiveData<String> clickedItem = new MutableLiveData<>();
    private final MutableLiveData<Boolean> cancelled = new MutableLiveData<>();

    public LiveData<String[]> getShareItems() {
        return shareItems;
    }

    public void setShareItems(String[] items) {
        // setValue must run on the main thread and notifies active observers at once.
        shareItems.setValue(items);
    }

    public LiveData<String> getClickedItem() {
        return clickedItem;
    }

    public LiveData<Boolean> getCancelled() {
        return cancelled;
    }

    public void onClickItem(String shareType) {
        // Each click replaces the last one, so an observer sees only the latest share type.
        clickedItem.setValue(shareType);
    }

    public void onCancel() {
        // Cancel only ever sets true and nothing here resets it, so an observer added later still
        // receives true.
        cancelled.setValue(true);
    }
}
