/*
 * Binds the login screen layout. At construction it finds the root ConstraintLayout and the twenty
 * child views that have ids, hands those views to the ActivityLoginBinding base, and marks the
 * binding dirty. The only variable it accepts is the view model, which setViewModel stores. No
 * fields are observed, so onFieldChange never reports a change and executeBindings only clears
 * mDirtyFlags. hasPendingBindings reads those same flags under the same lock.
 */
package com.vallatix.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallatix.login.BR;
import com.vallatix.login.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * sIncludes is null because no included layouts are mapped. sViewsWithIds gives each view id a
     * slot from 1 to 20 in the bindings array, and slot 0 is kept for the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_arrow, 1);
        sViewsWithIds.put(R.id.cloas_page, 2);
        sViewsWithIds.put(R.id.login_phone_group, 3);
        sViewsWithIds.put(R.id.login_title, 4);
        sViewsWithIds.put(R.id.login_phone_input, 5);
        sViewsWithIds.put(R.id.login_tips_group, 6);
        sViewsWithIds.put(R.id.login_phone_tips, 7);
        sViewsWithIds.put(R.id.login_bindphone_tips_group, 8);
        sViewsWithIds.put(R.id.login_button, 9);
        sViewsWithIds.put(R.id.check_agreement, 10);
        sViewsWithIds.put(R.id.agreement, 11);
        sViewsWithIds.put(R.id.login_othertype_group, 12);
        sViewsWithIds.put(R.id.login_by_pwd, 13);
        sViewsWithIds.put(R.id.login_by_wechat, 14);
        sViewsWithIds.put(R.id.login_smscode_group, 15);
        sViewsWithIds.put(R.id.login_sms_tips, 16);
        sViewsWithIds.put(R.id.login_sms_input, 17);
        sViewsWithIds.put(R.id.login_notreceive_smstips, 18);
        sViewsWithIds.put(R.id.login_sendsms_again, 19);
        sViewsWithIds.put(R.id.login_sendsms_time, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills a 21-slot array: slot 0 plus the 20
        // slots listed in sViewsWithIds. The size must stay one above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange. The slots are
        // passed in the order the base constructor's parameters expect, not in slot order: slot
        // 11, the view with id agreement, goes first as an AppCompatTextView. Reordering them
        // hands views to the wrong fields or makes the casts fail.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.vallatix.login.ui.CodeEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read the views.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the binding can be found from the view later.
        setRootTag(root);
        // Must come after the field assignments, because it requests a rebind that will run
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single flag 0x2. That keeps
                // hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any id other than BR.viewModel is refused with false. A value of the wrong type makes
        // the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.vallatix.login.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.vallatix.login.login.LoginViewModel ViewModel) {
        // Stores the reference in the mViewModel field inherited from the base binding.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero observed fields there is no change that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false; there are no binding
            // expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
