// Stand-in for the element SDK's multi-column picker view (com.bytedance.ies.xelement.picker.view.MultiPickerView): no
// wheels are drawn here; it keeps the settings it is built from.
package com.bytedance.ies.xelement.picker.view;

import ui.picker2.SelectorConfig2;

public class MultiPickerView {
    private final SelectorConfig2 options;

    public MultiPickerView(SelectorConfig2 options) {
        this.options = options;
    }

    public SelectorConfig2 getOptions() {
        return options;
    }
}
