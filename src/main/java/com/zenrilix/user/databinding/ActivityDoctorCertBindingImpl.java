/*
 * Connects the doctor certification layout to typed view fields. A static table gives each layout
 * id a slot. The view tree is walked once into an 82-slot array, and each slot is cast and passed
 * to the superclass constructor in that constructor's parameter order. The layout has no binding
 * expressions or variables, so the dirty-flag methods only record that a rebind was requested and
 * clear the request when the pass runs. No method here reassigns a view reference after
 * construction.
 */
package com.zenrilix.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.user.R;

/**
 * Concrete binding built for the doctor certification layout. The view references live in the
 * superclass, and this class adds only the root LinearLayout and a dirty-flag word.
 */
public class ActivityDoctorCertBindingImpl extends ActivityDoctorCertBinding  {

    /**
     * Null, so mapBindings creates no nested bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its slot in the bindings array. Slot 0 is left out because
     * the root occupies it, so the 81 entries fill slots 1 through 81.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay unique and below the array size given to mapBindings (82). Adding
        // a view means adding an entry here, raising that size and adding a matching cast in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.title lands in slot 1, which the constructor casts to TitleBar.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.clCertState, 2);
        sViewsWithIds.put(R.id.tv_cert_state, 3);
        sViewsWithIds.put(R.id.tv_cert_illustrate, 4);
        sViewsWithIds.put(R.id.clDoctorInfo, 5);
        sViewsWithIds.put(R.id.cl_head, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.tv_head_text, 8);
        sViewsWithIds.put(R.id.tv_head_text2, 9);
        sViewsWithIds.put(R.id.flHead, 10);
        sViewsWithIds.put(R.id.iv_head, 11);
        sViewsWithIds.put(R.id.tvClickUpdate, 12);
        sViewsWithIds.put(R.id.tvNotNull, 13);
        sViewsWithIds.put(R.id.cl_physician_certificate, 14);
        sViewsWithIds.put(R.id.view_line_physician_certificate, 15);
        sViewsWithIds.put(R.id.fl_physician_certificate_first, 16);
        sViewsWithIds.put(R.id.iv_physician_certificate_first, 17);
        sViewsWithIds.put(R.id.iv_physician_certificate_first_delete, 18);
        sViewsWithIds.put(R.id.fl_physician_certificate_first_example, 19);
        sViewsWithIds.put(R.id.fl_physician_certificate_second, 20);
        sViewsWithIds.put(R.id.iv_physician_certificate_second, 21);
        sViewsWithIds.put(R.id.ll_physician_certificate_second_hint, 22);
        sViewsWithIds.put(R.id.iv_physician_certificate_second_delete, 23);
        sViewsWithIds.put(R.id.fl_physician_certificate_second_example, 24);
        sViewsWithIds.put(R.id.cl_physician, 25);
        sViewsWithIds.put(R.id.line1, 26);
        sViewsWithIds.put(R.id.view_line_physician, 27);
        sViewsWithIds.put(R.id.tv_physician_text, 28);
        sViewsWithIds.put(R.id.tv_physician_text2, 29);
        sViewsWithIds.put(R.id.rv_list_physician, 30);
        sViewsWithIds.put(R.id.llCertPage, 31);
        sViewsWithIds.put(R.id.cl_cert1, 32);
        sViewsWithIds.put(R.id.fl_head_page, 33);
        sViewsWithIds.put(R.id.iv_head_page, 34);
        sViewsWithIds.put(R.id.iv_head_page_add, 35);
        sViewsWithIds.put(R.id.tvHeadClickUpdate, 36);
        sViewsWithIds.put(R.id.flHeadPageShow, 37);
        sViewsWithIds.put(R.id.tvHeadNotNull, 38);
        sViewsWithIds.put(R.id.cl_cert2, 39);
        sViewsWithIds.put(R.id.fl_info_page, 40);
        sViewsWithIds.put(R.id.iv_info_page, 41);
        sViewsWithIds.put(R.id.iv_info_page_add, 42);
        sViewsWithIds.put(R.id.iv_info_page_delete, 43);
        sViewsWithIds.put(R.id.flInfoPageShow, 44);
        sViewsWithIds.put(R.id.cl_cert3, 45);
        sViewsWithIds.put(R.id.fl_reg_page, 46);
        sViewsWithIds.put(R.id.iv_reg_page, 47);
        sViewsWithIds.put(R.id.iv_reg_page_add, 48);
        sViewsWithIds.put(R.id.iv_reg_page_delete, 49);
        sViewsWithIds.put(R.id.flRegPageShow, 50);
        sViewsWithIds.put(R.id.ll_extra_license, 51);
        sViewsWithIds.put(R.id.tv_add_license_page, 52);
        sViewsWithIds.put(R.id.line2, 53);
        sViewsWithIds.put(R.id.cl_positional_titles, 54);
        sViewsWithIds.put(R.id.view_line_positional_titles, 55);
        sViewsWithIds.put(R.id.tv_titles_text, 56);
        sViewsWithIds.put(R.id.fl_title_prove, 57);
        sViewsWithIds.put(R.id.iv_title_prove, 58);
        sViewsWithIds.put(R.id.iv_title_prove_add, 59);
        sViewsWithIds.put(R.id.iv_title_prove_delete, 60);
        sViewsWithIds.put(R.id.ll_extra_title_prove, 61);
        sViewsWithIds.put(R.id.cl_id_card, 62);
        sViewsWithIds.put(R.id.line_id_card_top, 63);
        sViewsWithIds.put(R.id.view_line_id_card, 64);
        sViewsWithIds.put(R.id.fl_id_card_front, 65);
        sViewsWithIds.put(R.id.iv_id_card_front, 66);
        sViewsWithIds.put(R.id.iv_id_card_front_add, 67);
        sViewsWithIds.put(R.id.tv_id_card_front_hint, 68);
        sViewsWithIds.put(R.id.iv_id_card_front_delete, 69);
        sViewsWithIds.put(R.id.fl_id_card_front_example, 70);
        sViewsWithIds.put(R.id.fl_id_card_back, 71);
        sViewsWithIds.put(R.id.iv_id_card_back, 72);
        sViewsWithIds.put(R.id.iv_id_card_back_add, 73);
        sViewsWithIds.put(R.id.tv_id_card_back_hint, 74);
        sViewsWithIds.put(R.id.iv_id_card_back_delete, 75);
        sViewsWithIds.put(R.id.fl_id_card_back_example, 76);
        sViewsWithIds.put(R.id.llMultiSite, 77);
        sViewsWithIds.put(R.id.tvContactAssistant, 78);
        sViewsWithIds.put(R.id.llBottom, 79);
        sViewsWithIds.put(R.id.btNotCert, 80);
        // bt_next takes the highest slot, 81, which is why the array size is 82 and why
        // bindings[81] is the first view handed to the superclass, as a Button.
        sViewsWithIds.put(R.id.bt_next, 81);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Builds the slot array before any constructor body runs. mapBindings walks the view tree
     * under root once, storing the root in slot 0 and each id-mapped view in its slot from
     * sViewsWithIds. The array then goes to the private constructor, because the superclass needs
     * the views as arguments to super.
     */
    public ActivityDoctorCertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the matching superclass parameter expects, in parameter order
     * rather than slot order, so reordering either side must be mirrored here. A slot holding a
     * view of another class throws ClassCastException at construction. The 0 is the count of
     * observed local fields, consistent with onFieldChange never reacting.
     */
    private ActivityDoctorCertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[81]
            , (android.widget.TextView) bindings[80]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[71]
            , (android.widget.FrameLayout) bindings[76]
            , (android.widget.FrameLayout) bindings[65]
            , (android.widget.FrameLayout) bindings[70]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.FrameLayout) bindings[57]
            , (com.zenrilix.common.ui.Rounded50ImageView) bindings[11]
            , (com.zenrilix.common.ui.Rounded20ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (com.zenrilix.common.ui.Rounded20ImageView) bindings[72]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[75]
            , (com.zenrilix.common.ui.Rounded20ImageView) bindings[66]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[69]
            , (com.zenrilix.common.ui.Rounded20ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (com.zenrilix.common.ui.Rounded20ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (com.zenrilix.common.ui.Rounded20ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (com.zenrilix.common.ui.Rounded20ImageView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (com.zenrilix.common.ui.Rounded20ImageView) bindings[58]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[60]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[63]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (com.zenrilix.common.ui.titlebar.TitleBar) bindings[1]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[56]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[55]
        );
        // Slot 0 holds the root view itself, which this layout makes a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the binding
        // can later be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules the first binding pass. This replaces the all-ones start value
        // of mDirtyFlags, which the field initializer assigns after super returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to mDirtyFlags happen under this object's lock, so they pair with the locked read
        // in hasPendingBindings and the locked clear in executeBindings.
        synchronized(this) {
                // Bit 0 is the only flag the flag mapping defines, so invalidating means setting
                // exactly that bit.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline, so
        // hasPendingBindings keeps returning true until that pass clears the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True after construction or any invalidateAll until executeBindings resets the word to 0.
        // With sIncludes null, no child bindings are consulted.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
