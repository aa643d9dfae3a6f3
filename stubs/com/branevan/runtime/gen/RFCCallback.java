// Stand-in for the script rendering engine's generated callback type (com.branevan.runtime.gen); no member is called.
package com.branevan.runtime.gen;

public interface RFCCallback {
}
