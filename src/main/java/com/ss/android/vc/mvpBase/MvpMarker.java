package com.ss.android.vc.mvpBase;

/** Marks the listener side of a meeting control: what the control calls back. */
public interface MvpMarker {
}
