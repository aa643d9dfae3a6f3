package com.ss.android.lark.widget.photopickerimpl.bean;

/** What a click or a selection tells of a photo (the picker's callbacks only pass it on). */
public class PhotoExtras {
}
