/*
 * Concrete binding for the create-live layout. A static table assigns 21 id'd views to slots 1 to
 * 21, mapBindings fills a 22-slot array from the root, and the private constructor forwards the
 * slots in field order. The root NestedScrollView is both slot 0 and the ndScrollView field, so no
 * separate root field exists. Without variables or observed fields, each pass only resets the
 * dirty flag.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class FragmentCreateLiveBindingImpl extends FragmentCreateLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-one ids fill slots 1 to 21 and the root fills slot 0, which gives the length of
        // 22 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTime, 1);
        sViewsWithIds.put(R.id.tvTimeName, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.clTitle, 5);
        sViewsWithIds.put(R.id.tvTitleName, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.clAnchor, 9);
        sViewsWithIds.put(R.id.tvTitleAnchor, 10);
        sViewsWithIds.put(R.id.tvAnchor, 11);
        sViewsWithIds.put(R.id.line3, 12);
        sViewsWithIds.put(R.id.clCourseware, 13);
        sViewsWithIds.put(R.id.tvCourseware, 14);
        sViewsWithIds.put(R.id.tvCoursewareName, 15);
        sViewsWithIds.put(R.id.tvCoursewareUpload, 16);
        sViewsWithIds.put(R.id.line4, 17);
        sViewsWithIds.put(R.id.clCover, 18);
        sViewsWithIds.put(R.id.tvCover, 19);
        sViewsWithIds.put(R.id.tvCoverName, 20);
        sViewsWithIds.put(R.id.tvCoverUpload, 21);
    }

    public FragmentCreateLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null because the layout has no included bindings, and mapBindings uses only
        // sViewsWithIds to place views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentCreateLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers and the argument order differ. clAnchor is the first argument but reads
        // slot 9, while clTime has slot 1 yet is the fourth argument. ndScrollView reads
        // bindings[0], the root.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // The root is ndScrollView itself, so its tag is cleared through that field before
        // setRootTag records this binding on root.
        this.ndScrollView.setTag(null);
        setRootTag(root);
        // Queues the first pass before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag, and writing it under the lock overwrites the all-ones
                // start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. That holds from construction until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is ignored and reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no observed change ever arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to push into views, so clearing the flags is the entire
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
