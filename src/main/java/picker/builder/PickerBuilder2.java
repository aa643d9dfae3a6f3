/*
 * Base class for the picker builders. Each setter writes one field of the config that the subclass
 * returns from getOptions, then returns the builder cast to T so calls can be chained.
 */
package picker.builder;

import ui.picker2.PickerConfig2;

import pickerformat.Formatter;

abstract public class PickerBuilder2<T extends PickerBuilder2> {

    /**
     * Each subclass returns its own config object, and the shared setters edit it.
     */
    abstract PickerConfig2 getOptions();

    public T setOffset(int i) {
        getOptions().cancelColor = i;
        return (T) this;
    }

    public T setFormatter(Formatter adapter) {
        getOptions().listener = adapter;
        return (T) this;
    }

    public T setStep(int i) {
        getOptions().submitColor = i;
        return (T) this;
    }

    public T setLimit(int i) {
        getOptions().titleColor = i;
        return (T) this;
    }

    public T setOrientation(int i) {
        getOptions().submitTextSize = i;
        return (T) this;
    }

    public T setHint(String text) {
        getOptions().cancelText = text;
        return (T) this;
    }
}
