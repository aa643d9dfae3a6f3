// Stand-in for the hot-patch SDK's entry point (an outside SDK no registry serves): f() is the
// single instance and p() asks it to refresh the patches; this build ships no patch engine, so
// there is nothing to refresh.
package com.bytedance.reparo;

public final class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 f() {
        return INSTANCE;
    }

    public void p() {
    }
}
