// Stand-in for the adaptive bitrate SDK's choice (com.bytedance.vcloud.abrmodule.ABRResult): no
// bitrate module runs here; a result is the level chosen for a stream.
package com.bytedance.vcloud.abrmodule;

public class ABRResult {
    public int level;
}
