// Stand-in for the element SDK's picker wheel (com.bytedance.ies.xelement.picker.view.WheelView):
// only the kinds of divider that a picker's settings choose from.
package com.bytedance.ies.xelement.picker.view;

import android.content.Context;
import android.view.View;

public class WheelView extends View {
    public enum DividerType {
        FILL,
        WRAP
    }

    public WheelView(Context context) {
        super(context);
    }
}
