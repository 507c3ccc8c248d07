/*
 * Concrete binding for text_list_pop: it maps the root ConstraintLayout and a RecyclerView once
 * and evaluates nothing afterwards. The constructor passes the RecyclerView to the parent and
 * keeps the root privately. It then marks itself dirty so that a rebind is scheduled.
 * executeBindings only clears that mark.
 */
package com.zenrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.R;

public class TextListPopBindingImpl extends TextListPopBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the RecyclerView. Slot 0 is taken by the root, so mapBindings is given an array
    // size of 2.
    sViewsWithIds.put(R.id.rvTextList, 1);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Set to all bits before construction finishes, so the binding is pending until its first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public TextListPopBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private TextListPopBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    // The root ConstraintLayout has no public field and is kept here. Its tag is nulled before
    // setRootTag attaches the binding to the root view.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Changing the flag is synchronized on this binding, so hasPendingBindings on another thread
      // sees either 0x1 or 0, never a partial update.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for every id even though nothing is stored, because the layout has no
    // variables.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
