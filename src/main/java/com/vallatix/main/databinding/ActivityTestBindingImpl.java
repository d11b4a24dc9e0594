/*
 * Concrete activity_test binding that maps its thirty-one views into a bindings array and hands
 * them to the superclass. A static SparseIntArray maps each view id to its slot. The constructor
 * lets mapBindings fill the array from the inflated tree, casts each slot to its type, stores the
 * binding on the root and marks itself dirty. No variables or observables are bound, so a rebind
 * only clears the dirty bit.
 */
package com.vallatix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallatix.main.R;

/**
 * The layout binds no variables or expressions, so a rebind only clears the dirty flag.
 */
public class ActivityTestBindingImpl extends ActivityTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the ids here take slots 1 to 30.
        sViewsWithIds = new SparseIntArray();
        // For example, env_group maps to slot 1, which the constructor casts to RadioGroup and
        // passes as envGroup.
        sViewsWithIds.put(R.id.env_group, 1);
        sViewsWithIds.put(R.id.qaEnv, 2);
        sViewsWithIds.put(R.id.preEnv, 3);
        sViewsWithIds.put(R.id.onlineEnv, 4);
        sViewsWithIds.put(R.id.et_url, 5);
        sViewsWithIds.put(R.id.btn_jump, 6);
        sViewsWithIds.put(R.id.btn_clear, 7);
        sViewsWithIds.put(R.id.et_router, 8);
        sViewsWithIds.put(R.id.btn_jump_router, 9);
        sViewsWithIds.put(R.id.btn_clear_router, 10);
        sViewsWithIds.put(R.id.et_h5url, 11);
        sViewsWithIds.put(R.id.btn_h5jump, 12);
        sViewsWithIds.put(R.id.btn_h5clear, 13);
        sViewsWithIds.put(R.id.et_laneValue, 14);
        sViewsWithIds.put(R.id.btn_laneOk, 15);
        sViewsWithIds.put(R.id.btn_laneReset, 16);
        sViewsWithIds.put(R.id.abtest_group, 17);
        sViewsWithIds.put(R.id.abtest_a, 18);
        sViewsWithIds.put(R.id.abtest_b, 19);
        sViewsWithIds.put(R.id.btn_abtest_ok, 20);
        sViewsWithIds.put(R.id.btn_abtest_reset, 21);
        sViewsWithIds.put(R.id.tv_regid, 22);
        sViewsWithIds.put(R.id.btn_copy_regid, 23);
        sViewsWithIds.put(R.id.share, 24);
        sViewsWithIds.put(R.id.push_setAlias, 25);
        sViewsWithIds.put(R.id.reset_app, 26);
        sViewsWithIds.put(R.id.resetHomeGuideAnimation, 27);
        sViewsWithIds.put(R.id.jump_annimate_page, 28);
        sViewsWithIds.put(R.id.select_image, 29);
        sViewsWithIds.put(R.id.select_pdf, 30);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 must exceed every slot index in sViewsWithIds; with 30, slot 30 for select_pdf would
        // not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the superclass's alphabetical parameter order, not slot order. bindings[18]
        // (abtest_a) comes first, bindings[1] (env_group) is fifteenth and bindings[22] (tv_regid)
        // is last.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Button) bindings[28]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.Button) bindings[25]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) bindings[22]
            );
        // The root ScrollView fills slot 0 through its layout tag, not through an entry in the id
        // map.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag mapBindings matched before setRootTag records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the next frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; the field starts with all bits set (-1), so bindings count
                // as pending even before the constructor's call.
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to the next frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as invalidateAll and executeBindings, so the flag is seen
            // consistently across threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and any id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs applying; zeroing the flag makes hasPendingBindings return false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
