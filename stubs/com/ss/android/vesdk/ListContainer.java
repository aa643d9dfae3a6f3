// Stand-in for the video editing SDK (com.ss.android.vesdk), an engine not rebuilt here: its list holder.
package com.ss.android.vesdk;

import java.util.ArrayList;
import java.util.List;

public class ListContainer<T> {
    private final List<T> list = new ArrayList<>();

    public List<T> getList() {
        return list;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }
}
