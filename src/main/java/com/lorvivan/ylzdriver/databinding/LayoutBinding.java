/*
 * Keeps one dirty flag. invalidateAll sets it and asks for a rebind, hasPendingBindings reports
 * it, and executeBindings only clears it.
 */
package com.lorvivan.ylzdriver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-written bindings. Their layouts have no variables or expressions, so a rebind
 * sets nothing.
 */
public abstract class LayoutBinding extends ViewDataBinding {
  /**
   * Starts at -1, so hasPendingBindings is true from construction until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  protected LayoutBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
