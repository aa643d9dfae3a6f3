// Stand-in for the plugin framework SDK's (Mira) plugin record: its package, version code and
// lifecycle step (4 and above: loaded).
package com.bytedance.mira.plugin;

public class Plugin {
    public String mPackageName;
    public int mVersionCode;
    public int mLifeCycle;
}
