// Stand-in for the Lynx engine's bridge callback (com.zenlafen.react.bridge): the native side's
// answer to a page's bridge call, handed back to the page's script.
package com.zenlafen.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
