// Stand-in for the web/lynx bridge SDK's read-only array of call params (com.bytedance.ies.xbridge).
package com.bytedance.ies.xbridge;

import java.util.ArrayList;
import java.util.List;

public class XReadableArray {
    private final List<Object> values;

    public XReadableArray(List<?> values) {
        this.values = new ArrayList<>(values);
    }

    public int size() {
        return values.size();
    }

    public List<Object> toList() {
        return new ArrayList<>(values);
    }
}
