/*
 * Concrete binding for activity_live. The static table gives each of the 16 identified views a
 * slot from 1 to 16. mapBindings walks the inflated tree into a 17-slot array whose slot 0 is the
 * root ConstraintLayout, and the private constructor hands the slots to the parent in its
 * parameter order. With no variables or observed fields, the dirty flag only records a requested
 * rebind, and executeBindings just clears it.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class ActivityLiveBindingImpl extends ActivityLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots must be unique and below 17, the size given to mapBindings; adding a view needs
        // both a new entry and a larger size.
        sViewsWithIds.put(R.id.txCloudVideoView, 1);
        sViewsWithIds.put(R.id.rlAnchorInfo, 2);
        sViewsWithIds.put(R.id.ivAnchorAvatar, 3);
        sViewsWithIds.put(R.id.tvAnchorName, 4);
        sViewsWithIds.put(R.id.tvOnlineCount, 5);
        sViewsWithIds.put(R.id.ivSwitchCamera, 6);
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.ivClose, 8);
        sViewsWithIds.put(R.id.rlMsgList, 9);
        sViewsWithIds.put(R.id.tvStart, 10);
        sViewsWithIds.put(R.id.rlBtmLayout, 11);
        sViewsWithIds.put(R.id.tvInputTips, 12);
        sViewsWithIds.put(R.id.ivLike, 13);
        sViewsWithIds.put(R.id.tvLikeCount, 14);
        sViewsWithIds.put(R.id.ivLikeIcon, 15);
        sViewsWithIds.put(R.id.tvCountDown, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is root slot 0 plus the 16 identified views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The first is bindings[3]
        // because R.id.ivAnchorAvatar maps to 3 above; bindings[1], the video view, comes last
        // because txCloudVideoView is the parent's last parameter.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned and sets the flag to 1, so hasPendingBindings is true
        // until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the value is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False because the local field count is 0, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since no bound expression writes to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
