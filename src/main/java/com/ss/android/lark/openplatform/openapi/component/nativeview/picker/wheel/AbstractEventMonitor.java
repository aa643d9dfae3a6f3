package com.ss.android.lark.openplatform.openapi.component.nativeview.picker.wheel;

/**
 * A wheel picker that the open platform's native view shows; MultiPickerHolder keeps the one
 * showing.
 */
public abstract class AbstractEventMonitor {
}
