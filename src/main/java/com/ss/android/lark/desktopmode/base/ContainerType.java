/*
 * Only two values exist, so every float window goes either left or right.
 */
package com.ss.android.lark.desktopmode.base;

/** The panes of the desktop-mode window that float windows are laid out in. */
public enum ContainerType {
    Left,
    Right
}
