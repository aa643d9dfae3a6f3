package com.ss.android.lark.widget.photopickerimpl.bean;

/** A folder of the media store as the picker loads it (the picker's callbacks only pass it on). */
public class PhotoBucket {
}
