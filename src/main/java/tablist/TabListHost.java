/*
 * Contract a list-hosting screen exposes to its items. It gives access to its context, fragment,
 * recycler view, content height and prefetch service, and it offers per-index operations to check
 * visibility, remove, scroll, set loading and update. Whole-list controls cover reloading,
 * enabling refresh, selecting a tab and showing an error message.
 */
package tablist;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.appcenter.preload.BlockPrefetchDataService;

import component.ComponentViewHolder;

public interface TabListHost {
    Context getContext();

    int getContentHeight();

    Fragment getFragment();

    BlockPrefetchDataService getPreloadManager();

    RecyclerView getRecyclerView();

    boolean isItemVisible(int i);

    void reload();

    void removeItemAt(int i);

    void scrollToItem(int i);

    void setItemLoading(int i, boolean loading);

    void setRefreshEnabled(boolean enabled);

    void setTabIndex(int i);

    void showError(String message);

    void updateItem(int i, int i2, ComponentViewHolder componentViewHolder);
}
