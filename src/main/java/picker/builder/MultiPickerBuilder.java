/*
 * Collects settings for a multi-column picker on a SelectorConfig2 and passes that config to a
 * MultiPickerView in build. The setters store values or lists directly, and nothing is checked or
 * derived, so build only wraps the config as it stands.
 */
package picker.builder;

import android.content.Context;

import com.bytedance.ies.xelement.picker.view.MultiPickerView;

import java.util.ArrayList;
import java.util.List;

import data.StringMapProvider;
import ui.picker2.PickerConfig2;
import ui.picker2.SelectorConfig2;
import pickerformat.CascadeSelector;
import pickerformat.ItemFormatter;

public class MultiPickerBuilder extends PickerBuilder2<MultiPickerBuilder> {

    private SelectorConfig2 options = new SelectorConfig2();

    public MultiPickerBuilder(Context context) {
        options.context = context;
    }

    @Override
    PickerConfig2 getOptions() {
        return options;
    }

    public MultiPickerView build() {
        return new MultiPickerView(options);
    }

    public MultiPickerBuilder setFormatter(ItemFormatter adapter) {
        options.linkageAdapter = adapter;
        return this;
    }

    public MultiPickerBuilder setCascadeSelector(CascadeSelector contract) {
        options.pickerWrapper = contract;
        return this;
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the config; null
     * clears the stored indexes.
     */
    public MultiPickerBuilder setDefaultIndexes(List<Integer> indexes) {
        if (indexes == null) {
            options.selectedIndexes = null;
        } else {
            options.selectedIndexes = new ArrayList<>(indexes);
        }
        return this;
    }


    /**
     * Only the outer list is copied, so the inner column lists are still shared with the caller.
     * The parameter shadows the field, hence this.options.
     */
    public MultiPickerBuilder setOptionItems(List<List<String>> options) {
        if (options == null) {
            this.options.linkageOptions = null;
        } else {
            this.options.linkageOptions = new ArrayList<>(options);
        }
        return this;
    }

    /**
     * 每次滑动条的监听
     */
    public MultiPickerBuilder setOnChangeListener(StringMapProvider listener) {
        options.callback = listener;
        return this;
    }


}
