/*
 * Keeps one value and a flag that every setValue recomputes: true only when the new value differs
 * by equals from the old one.
 */
package core.value;

import java.util.Objects;

/**
 * Holds the latest value an observer was given, and whether the last one given changed it.
 * A holder with no value is not valid.
 */
public class ValueHolder<T> {
    private T value;
    private boolean changed;

    public T getValue() {
        return value;
    }

    public void setValue(T newValue) {
        // Compared before assigning, so setting "a" and then "a" again leaves changed false.
        changed = !Objects.equals(value, newValue);
        value = newValue;
    }

    public boolean isChanged() {
        return changed;
    }

    public boolean isValid() {
        return value != null;
    }
}
