package app.chameleonbase;

import com.ss.android.lark.chameleon.ChameleonHost;

/**
 * A native module's listener of a Chameleon container: its API handlers, and the container
 * ({@link ChameleonHost}) it is attached to and detached from.
 */
public abstract class ChameleonBaseListener extends chameleonbase.ChameleonBaseListener {
    /** The container [chameleon] took this listener; from now on it may be sent data. */
    public void onAttach(ChameleonHost chameleon) {
    }

    /** The container [chameleon] let this listener go. */
    public void onDetach(ChameleonHost chameleon) {
    }
}
