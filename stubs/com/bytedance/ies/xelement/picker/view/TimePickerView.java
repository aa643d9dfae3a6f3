// Stand-in for the element SDK's time picker view (com.bytedance.ies.xelement.picker.view.TimePickerView): no
// wheels are drawn here; it keeps the settings it is built from.
package com.bytedance.ies.xelement.picker.view;

import ui.picker2.TimePickerConfig;

public class TimePickerView {
    private final TimePickerConfig options;

    public TimePickerView(TimePickerConfig options) {
        this.options = options;
    }

    public TimePickerConfig getOptions() {
        return options;
    }
}
