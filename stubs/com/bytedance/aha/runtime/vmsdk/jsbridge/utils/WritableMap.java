// Stand-in for the JS VM SDK's writable map: a map a native module hands back to JS.
package com.bytedance.aha.runtime.vmsdk.jsbridge.utils;

import java.util.Map;

public interface WritableMap extends Map<String, Object> {
}
