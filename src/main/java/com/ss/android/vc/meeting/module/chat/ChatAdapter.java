package com.ss.android.vc.meeting.module.chat;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sticky.header.RecyclerAdapter;

/**
 * The headers of the meeting chat's list: each row's section title (null for a row without one);
 * consecutive rows with the same title share one header, pinned over them.
 */
public class ChatAdapter implements RecyclerAdapter<RecyclerView.ViewHolder> {
    private final List<String> titles = new ArrayList<>();

    public void setItems(List<String> sectionTitles) {
        titles.clear();
        titles.addAll(sectionTitles);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(titles.get(position));
    }

    /** The first row of the position's section; -1 when the row has no title. */
    @Override
    public long getItemId(int position) {
        String title = titles.get(position);
        if (title == null) {
            return -1;
        }
        int first = position;
        while (first > 0 && title.equals(titles.get(first - 1))) {
            first--;
        }
        return first;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
