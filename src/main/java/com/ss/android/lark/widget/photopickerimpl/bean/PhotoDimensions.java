package com.ss.android.lark.widget.photopickerimpl.bean;

/** The photo that a photo source finds by index (its callers only pass it on). */
public class PhotoDimensions {
}
