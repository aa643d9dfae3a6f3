// Stand-in for the element SDK's date picker view (com.bytedance.ies.xelement.picker.view.DatePickerView): no
// wheels are drawn here; it keeps the settings it is built from.
package com.bytedance.ies.xelement.picker.view;

import ui.picker2.TimePickerConfig;

public class DatePickerView {
    private final TimePickerConfig options;

    public DatePickerView(TimePickerConfig options) {
        this.options = options;
    }

    public TimePickerConfig getOptions() {
        return options;
    }
}
