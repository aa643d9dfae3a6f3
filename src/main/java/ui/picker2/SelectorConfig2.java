/*
 * Extends the picker settings for a selector, holding either one flat item list or linked
 * per-column options, plus selected indexes, flags, and the adapter and callback.
 */
package ui.picker2;

import com.bytedance.ies.xelement.picker.R;

import java.util.List;

import data.StringMapProvider;
import pickerlistener.LinkageAdapter;
import pickerlistener.PickerWrapper;

public class SelectorConfig2 extends PickerConfig2 {
    public Boolean selectedFlag;
    public List<String> items;
    // index selected
    public List<Integer> selectedIndexes;
    // 联动模式
    public List<List<String>> linkageOptions;
    public List<Integer> maxIndexes;
    public List<Boolean> selectedFlags;

    public PickerWrapper pickerWrapper;
    public LinkageAdapter linkageAdapter;
    public StringMapProvider callback;

    {
        // Runs before each constructor body.
        layoutRes = R.layout.lynx_picker_selector;
    }
}
