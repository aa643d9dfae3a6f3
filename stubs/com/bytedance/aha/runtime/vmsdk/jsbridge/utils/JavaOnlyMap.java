// Stand-in for the JS VM SDK's map kept on the Java side only: a plain map of JSON-like values.
package com.bytedance.aha.runtime.vmsdk.jsbridge.utils;

import java.util.HashMap;

public class JavaOnlyMap extends HashMap<String, Object> implements WritableMap {
}
