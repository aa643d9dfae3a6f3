/*
 * Provides a RecyclerView row holder that routes touch, click and long-press events on its root
 * view to overridable hooks, after giving an optional DragFilter the first chance to claim them.
 * The constructor installs either a long-press listener or a touch listener, depending on
 * longClick, plus a click listener that always calls onItemClick. The filter and itemId are set
 * after construction; until a filter is set, the touch or long-press listener returns false and
 * leaves the event unconsumed.
 */
package ui.holder;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import velvevia.DragFilter;

/**
 * BaseViewHolder
 * 子类通过重写该ViewHolder的onItemTouch, onItemClick, onItemLongClick方法来添加对应的响应
 */
public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public View rootView;
    private DragFilter clickHandler;
    /**
     * Passed to DragFilter.canDrag on each touch-down or long press, so it should be set for the
     * bound item before events arrive.
     */
    public long itemId;

    /**
     * 默认监听触摸事件，longClick==true时监听长按点击
     * @param rootView
     * @param longClick
     */
    public BaseViewHolder2(final View rootView, boolean longClick) {
        super(rootView);
        this.rootView = rootView;
        if(longClick){
            rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(clickHandler == null){
                        return false;
                    }
                    // A draggable row consumes the long press here, so onItemLongClick is skipped.
                    if(clickHandler.canDrag(rootView, itemId)){
                        //可以拖拽时消费该事件
                        return true;
                    }
                    //判断点击的控件是不是rootView，是的话，调用onItemLongClick
                    return rootView == BaseViewHolder2.this.rootView ? onItemLongClick(v) : false;
                }
            });
        }else{
            rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(clickHandler == null) {
                        return false;
                    }
                    // Only the down event is checked for dragging; later events of the same
                    // gesture go on to the checks below.
                    if(event.getAction() == MotionEvent.ACTION_DOWN && clickHandler.canDrag(rootView, itemId)){
                        //可以拖拽时消费该事件
                        return true;
                    }
                    // While the filter reports enabled, events it did not claim skip onItemTouch
                    // and fall through to the view's default handling; onItemTouch runs only when
                    // it is disabled.
                    if(clickHandler.isEnabled()) {
                        return false;
                    }
                    return rootView == BaseViewHolder2.this.rootView ? onItemTouch(v, event) : false;
                }
            });
        }
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v);
            }
        });
        if(rootView != BaseViewHolder2.this.rootView) {
            rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onItemLongClick(v);
                }
            });
            rootView.setOnTouchListener(this::onItemTouch);
        }
    }

    public void setClickHandler(DragFilter clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void onItemClick(View v) {
    }

    /**
     * Returning true from an override consumes the long press; the default leaves it unconsumed.
     */
    public boolean onItemLongClick(View v) {
        return false;
    }


    /**
     * Its result becomes the touch listener's result, so returning true stops the view's default
     * touch handling, including click detection.
     */
    public boolean onItemTouch(View v, MotionEvent event) {
        return false;
    }

}
