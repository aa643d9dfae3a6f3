/*
 * An eager singleton whose one MultiPickerHolder field is shared by every caller for the whole
 * process, so all code sees the same picker holder.
 */
package com.ss.android.lark.openplatform.common.service;

import picker5.MultiPickerHolder;

/**
 * The open platform's single holders that live as long as the process: the multi-column picker
 * that is showing.
 */
public final class ContextSingletonInstance {
    private static final ContextSingletonInstance INSTANCE = new ContextSingletonInstance();

    public final MultiPickerHolder multiPickerManager = new MultiPickerHolder();

    private ContextSingletonInstance() {
    }

    public static ContextSingletonInstance getInstance() {
        return INSTANCE;
    }
}
