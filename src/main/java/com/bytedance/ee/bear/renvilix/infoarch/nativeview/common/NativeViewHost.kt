/*
 * Lets list adapters read records and groups whatever the view kind.
 */
package com.bytedance.ee.bear.renvilix.infoarch.nativeview.common

/** What a native view's lists read: the view's records and groups. */
interface NativeViewHost<T : RecordData> {
    val renderSource: RenderSource<T>
}
