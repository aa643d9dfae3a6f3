// Stand-in for the Lynx engine's bridge map (com.zenlafen.react.bridge): named values handed
// between the native side and a page's script.
package com.zenlafen.react.bridge;

import java.util.HashMap;

public class JavaOnlyMap extends HashMap<String, Object> implements ReadableMap {
}
