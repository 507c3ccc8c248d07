/*
 * Concrete binding for pop_propaganda_fl: it finds its views once and has no variables or
 * expressions to evaluate. The constructor maps the view tree into an array, passes the entries to
 * the parent's fields and marks itself dirty. executeBindings later only clears that mark, so the
 * dirty flag is the only state and a rebind changes no view.
 */
package com.zenrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.R;

public class PopPropagandaFlBindingImpl extends PopPropagandaFlBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Gives each view id its slot in the array that mapBindings fills. Slot 0 is the root (llAll),
    // slot 1 is llType and slot 2 is flowPapersGroup, so the size of 3 passed in the constructor
    // covers the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llType, 1);
    sViewsWithIds.put(R.id.flowPapersGroup, 2);
  }

  /**
   * Starts at -1 so that every bit counts as dirty even before invalidateAll runs. Only bit 0x1 is
   * set after that.
   */
  private long mDirtyFlags = -1L;

  public PopPropagandaFlBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PopPropagandaFlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
      , (com.zenrilix.common.ui.flowlayout.FlowLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[0]
      , (android.widget.LinearLayout) bindings[1]
      );
    // Clears the root's tag after mapping, then setRootTag attaches this binding to the root so
    // that a later lookup from the view can find it.
    this.llAll.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Returns true for every id, yet stores nothing, because the layout declares no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag, so hasPendingBindings reports false until invalidateAll sets it again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
