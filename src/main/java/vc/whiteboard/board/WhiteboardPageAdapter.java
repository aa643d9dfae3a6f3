/*
 * Shows a list of whiteboard pages, each row with an "n/total" index, a remove button, a loading
 * spinner and a drawn snapshot of the page. The owner supplies the pages, the selected page id and
 * the visible position range. Selecting, removing and loading snapshots are passed to the
 * BoardPageActions controller. On each bind a row first shows any cached graphics for its page.
 * Unless the visible-range rule skips it, the row then asks the controller for a snapshot. On
 * success, work moves to the UI thread, where the graphics are fetched, cached by page id and
 * drawn if the row still shows that page.
 */
package vc.whiteboard.board;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.dravinix.wb_lib.type.WbGraphic;
import com.norriren.framework.thread.ThreadUtils;
import com.ss.android.vc.R;
import com.ss.android.vc.common.widget.VCLoadingLottieView;
import com.ss.android.vc.meeting.module.multi.whiteboard.WhiteBoardMvpView;
import com.ss.android.vc.meeting.module.multi.whiteboard.WhiteBoardUtils;
import com.ss.android.vc.meeting.module.multi.whiteboard.widget.SnapshotView;
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater;
import com.ss.android.vc.statistics.event2.WhiteBoardEvent;
import com.ss.android.vc.wb.adapter.client.WbClientManager;
import com.ss.vc.base.platform.impl.Logger;

import java.util.ArrayList;
import java.util.List;

public class WhiteboardPageAdapter extends RecyclerView.Adapter<WhiteboardPageAdapter.PageViewHolder> {

    /**
     * Used only to send analytics events on clicks; when it or its whiteboard info is null, the
     * events are skipped and the click still proceeds.
     */
    private WhiteBoardMvpView.WhiteBoardPresenterApi listener;
    private final BoardPageActions controller;
    private List<BoardPage> pages = new ArrayList<>();

    /**
     * Starts at 0, so until setSelectedPage runs, a page whose id is 0 is the one treated as
     * selected.
     */
    private long selectedPageId = 0L;
    private boolean loadingEnabled = false;
    private int firstVisiblePosition = 0;
    private int lastVisiblePosition = 0;

    /**
     * Keeps the graphics last fetched for each page id, so a rebound row can draw something before
     * a fresh load returns; entries are only added or replaced here.
     */
    private ArrayMap<Long, WbGraphic[]> snapshotCache = new ArrayMap<>();

    public WhiteboardPageAdapter(BoardPageActions controller, WhiteBoardMvpView.WhiteBoardPresenterApi listener) {
        this.controller = controller;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        BoardPage page = pages.get(position);
        // Both the container's selected state and the snapshot's selected drawing read
        // selectedPageId at bind time.
        holder.itemContainer.setSelected(selectedPageId == page.getPageId());
        holder.bind(page);
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Dark mode picks the pad layout, otherwise the phone layout; both must contain every view
        // id PageViewHolder looks up.
        if (WhiteBoardUtils.isDarkMode()) {
            view = VCLayoutInflater.obtain(parent.getContext()).inflateType(R.layout.vc_pad_layout_multiboard_list_item,
                    parent, false, VCLayoutInflater.LayoutType.ListItem);
        } else {
            view = VCLayoutInflater.obtain(parent.getContext()).inflateType(R.layout.vc_phone_layout_multiboard_list_item,
                    parent, false, VCLayoutInflater.LayoutType.ListItem);
        }
        return new PageViewHolder(view);
    }

    public void setSelectedPage(long pageId) {
        Logger.logInfo("BoardAdapter", "[selectPage]", "pageId:" + pageId);

        // Only stores the id; rows keep their old selected look until the owner notifies the
        // adapter and they are rebound.
        this.selectedPageId = pageId;
    }

    @Override
    public int getItemCount() {
        if (this.pages == null) {
            return 0;
        }
        return this.pages.size();
    }


    public void setPages(List<BoardPage> pages) {
        // A null list is ignored and the previous pages stay; otherwise the elements are copied
        // into the adapter's own list, and no change notification is sent here.
        if (pages != null) {
            Logger.logInfo("BoardAdapter", "[setBoardPages]", "board size = " + pages.size());
        }
        if (pages != null) {
            this.pages.clear();
            this.pages.addAll(pages);
        }
    }

    public void setLoadingEnabled(boolean enable) {
        loadingEnabled = enable;
    }

    /**
     * Both values start at 0; while first is not below last, bind loads a snapshot for every row.
     */
    public void setVisibleRange(int firstPosition, int lastPosition) {
        firstVisiblePosition = firstPosition;
        lastVisiblePosition = lastPosition;
    }

    /**
     * Inner class, so each holder reads the adapter's selection, loading flag, visible range and
     * snapshot cache directly.
     */
    public class PageViewHolder extends RecyclerView.ViewHolder {

        private final TextView indexText;

        private final SnapshotView snapshotView;

        private final ImageView removeButton;

        private final View itemContainer;

        private final VCLoadingLottieView loadingView;

        /**
         * Rewritten on every bind so handleSnapshot can tell whether this holder has moved to
         * another page before a load finished.
         */
        private long boundPageId;

        public PageViewHolder(View itemView) {
            super(itemView);
            indexText = itemView.findViewById(R.id.board_index_text);
            snapshotView = itemView.findViewById(R.id.board_snapshot_img);
            removeButton = itemView.findViewById(R.id.board_remove_btn);
            itemContainer = itemView.findViewById(R.id.item_container);
            loadingView = itemView.findViewById(R.id.view_loading);
        }

        private boolean isSelectedPage(long id) {
            return selectedPageId == id;
        }

        /**
         * position is the one captured at bind time and is sent 1-based in the event. A click on
         * the already selected page stops here; otherwise the controller selects it, and
         * selectedPageId changes only when the owner calls setSelectedPage.
         */
        private void onPageClick(BoardPage page, int position, View view) {
            Logger.logInfo("BoardAdapter", "[bind]", "click select board: " + page.getPageId());
            if (listener != null && listener.getWhiteboardInfo() != null) {
                WhiteBoardEvent.sendBoardClickWithSourceEvent("multi_board_select_page", null, listener.getWhiteboardInfo().getWhiteboardId(), listener.getVideoChat(), position + 1, "");
            }
            if (selectedPageId == page.getPageId()) {
                // 点击当前页码什么都不需要做
                Logger.logInfo("BoardAdapter", "[bind]", "click self, ignore it");
                return;
            }
            controller.selectPage(page.getPageId());
        }

        /**
         * Removal goes straight to the controller; the adapter's own list changes only through a
         * later setPages.
         */
        private void onRemoveClick(BoardPage page, int position, View view) {
            Logger.logInfo("BoardAdapter", "[remove]", "click remove board: " + page.getPageId());
            if (listener != null && listener.getWhiteboardInfo() != null) {
                WhiteBoardEvent.sendBoardClickWithSourceEvent("multi_board_delete_page", null, listener.getWhiteboardInfo().getWhiteboardId(), listener.getVideoChat(), position + 1, "");
            }
            controller.removePage(page.getPageId());
        }

        private void showCachedSnapshot(long pageId) {
            // A page never loaded yields null, which is passed to the view unchanged.
            WbGraphic[] wbGraphics = snapshotCache.getOrDefault(pageId, null);
            snapshotView.setGraphics(wbGraphics, isSelectedPage(pageId));
            Logger.logInfo("BoardAdapter", "[reuseCacheView]", "page: " + pageId);
        }

        private void setLoading(boolean show) {
            // Checking isAnimating avoids restarting a running animation or pausing a stopped one;
            // visibility is set in either case.
            if (show && !loadingView.isAnimating()) {
                loadingView.playAnimation();
            } else if (!show && loadingView.isAnimating()) {
                loadingView.pauseAnimation();
            }
            loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        private void loadSnapshot(long pageId) {
            // The graphics are fetched from WbClientManager here rather than carried by the
            // callback, and they replace any cached entry for the page.
            WbGraphic[] graphics = WbClientManager.getPageGraphics(pageId);
            snapshotCache.put(pageId, graphics);
            snapshotView.setGraphics(graphics, isSelectedPage(pageId));
            Logger.logInfo("BoardAdapter", "[showSnapshot]", "page: " + pageId);
        }

        public void bind(BoardPage page) {
            // Read once, so the index text and both click listeners keep the bind-time position;
            // for example, the third of five rows shows "3/5".
            final int position = getLayoutPosition();
            boundPageId = page.getPageId();
            indexText.setText(position + 1 + "/" + getItemCount());
            itemView.setOnClickListener(view -> onPageClick(page, position, view));
            removeButton.setOnClickListener(view -> onRemoveClick(page, position, view));
            // 如果有界面，先复用界面
            showCachedSnapshot(page.getPageId());

            // Loading is skipped only when a range is known (first below last) and either loading
            // is disabled or the row lies outside first..last+1. For example, with range 2..6, row
            // 7 still loads and row 8 is skipped. With range 0..0, every row loads, even when
            // loading is disabled.
            if (firstVisiblePosition < lastVisiblePosition &&
                    (!loadingEnabled || position < firstVisiblePosition || position > lastVisiblePosition + 1)) {
                Logger.logInfo("BoardAdapter", "list is scrolling or item invisible, do not loading, is enable loading: " ,
                        WhiteboardPageAdapter.this.loadingEnabled + ", position: " + position + ", visible position: (" + WhiteboardPageAdapter.this.firstVisiblePosition + ", " + WhiteboardPageAdapter.this.lastVisiblePosition + ")");
                return;
            }

            // 更新快照和状态
            setLoading(true);
            // The spinner starts before the request. Only a success for the page still bound hides
            // it; onError only logs.
            controller.loadSnapshot(page.getPageId(), new SnapshotCallback() {
                @Override
                public void onError() {
                    Logger.logInfo("BoardAdapter", "[onError]", "onLoadingPageSnapshot, failed!");
                }

                @Override
                public void onSuccess(long pageId) {
                    Logger.logInfo("BoardAdapter", "[onSuccess]", "onLoadingPageSnapshot success: " + pageId);
                    // All view work happens after posting to the UI thread, whatever thread the
                    // controller calls back on.
                    ThreadUtils.runOnUIThread(() -> handleSnapshot(page, pageId));
                }

                private void handleSnapshot(BoardPage page, long pageId) {
                    // Drops a result for another page id, since the page the row is bound to now
                    // is what the row was asked to show.
                    if (boundPageId != pageId) {
                        Logger.logInfo("BoardAdapter", "[onLoadingPageSnapshot]", "onLoadingPageSnapshot, on same page!");
                        return;
                    }
                    // Reached only when the result matches the page this holder currently shows.
                    setLoading(false);
                    if (page == null) {
                        return;
                    }
                    // Uses the callback's page id, which the check above has matched to
                    // boundPageId.
                    loadSnapshot(pageId);
                }
            });
        }
    }
}
