// Stand-in for the Lynx engine's bridge array (com.zenlafen.react.bridge): a list of values handed
// between the native side and a page's script.
package com.zenlafen.react.bridge;

import java.util.ArrayList;

public class JavaOnlyArray extends ArrayList<Object> {
}
