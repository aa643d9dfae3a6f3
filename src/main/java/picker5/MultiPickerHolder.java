/*
 * Holds one picker monitor, found through the shared context singleton, by weak reference so it
 * can still be garbage collected.
 */
package picker5;

import com.ss.android.lark.openplatform.common.service.ContextSingletonInstance;
import com.ss.android.lark.openplatform.openapi.component.nativeview.picker.wheel.AbstractEventMonitor;

import java.lang.ref.WeakReference;

public class MultiPickerHolder {
    private WeakReference<AbstractEventMonitor> pickerRef;

    public static MultiPickerHolder getInstance() {
        return ContextSingletonInstance.getInstance().multiPickerManager;
    }

    public AbstractEventMonitor getPicker() {
        // Returns null both before the first setPicker call and after the picker has been
        // collected, so callers must check.
        if (pickerRef != null) {
            return pickerRef.get();
        }
        return null;
    }

    public void setPicker(AbstractEventMonitor picker) {
        pickerRef = new WeakReference<>(picker);
    }
}
