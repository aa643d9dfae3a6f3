/*
 * Inflates a fresh view tree from one layout resource on each call, never attached to a parent.
 */
package com.bytedance.ee.bear.lark;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ss.android.lark.R;

/**
 * Builds the documents' main tab (the list home) layout, detached, ready to be added to a screen.
 */
public final class ListHomeLayoutFactory {

  private ListHomeLayoutFactory() {}

  public static ViewGroup create(Context context) {
    // A null root drops the layout root's own layout params; the caller supplies them when adding
    // it.
    return (ViewGroup) LayoutInflater.from(context).inflate(R.layout.space_list_home, null, false);
  }
}
