/*
 * Static lifecycle handlers for a SidebarLifecycleListener. onStart, onStop and onDestroyView have
 * empty bodies, while onActivityResult, onSaveState and onViewCreated only pass their
 * SidebarFragmentState to CheckNpe.throwNpe1 and do nothing else.
 */
package sidebar2;

import android.content.Intent;

import com.ss.android.ugc.bytex.kt_intermediate.lib.CheckNpe;

public final class FragmentLifecycleCallbacks {
    public static void onActivityResult(SidebarLifecycleListener sidebarLifecycleListener, SidebarFragmentState state, int requestCode, int resultCode, Intent intent) {
        CheckNpe.throwNpe1(state);
    }

    public static void onDestroyView(SidebarLifecycleListener sidebarLifecycleListener) {
    }

    public static void onSaveState(SidebarLifecycleListener sidebarLifecycleListener, SidebarFragmentState state) {
        CheckNpe.throwNpe1(state);
    }

    public static void onStart(SidebarLifecycleListener sidebarLifecycleListener) {
    }

    public static void onStop(SidebarLifecycleListener sidebarLifecycleListener) {
    }

    public static void onViewCreated(SidebarLifecycleListener sidebarLifecycleListener, SidebarFragmentState state) {
        CheckNpe.throwNpe1(state);
    }
}
