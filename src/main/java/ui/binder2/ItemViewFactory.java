/*
 * Abstract base whose subclasses inflate an item View; ItemBinder implementations receive it in
 * bind.
 */
package ui.binder2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 用于创建Item的View
 */
public abstract class ItemViewFactory {
  /**
   * Subclasses build their View here from the given inflater and parent.
   */
  public abstract void inflate(LayoutInflater inflater, ViewGroup parent);
}
