/*
 * Supplies the concrete binding for activity_login_account, which here carries no binding
 * expressions. The constructor maps the inflated tree into twelve slots using sViewsWithIds, hands
 * slots 1 to 11 to the parent's fields, and then marks everything dirty. mDirtyFlags is guarded by
 * synchronized blocks and links invalidateAll, hasPendingBindings and executeBindings: it is set
 * to 2, reported as pending while nonzero, and cleared to 0 when bindings run.
 */
package com.vallatix.login.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallatix.login.BR;
import com.vallatix.login.R;
import com.vallatix.login.login.LoginViewModel;

public class ActivityLoginAccountBindingImpl extends ActivityLoginAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityLoginAccountBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Twelve is the root at index 0 plus the eleven ids listed in sViewsWithIds.
        this(component, view, mapBindings(component, view, 12, sIncludes, sViewsWithIds));
    }

    private ActivityLoginAccountBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // Argument order follows the parent constructor, not slot order. For example,
        // R.id.agreement sits in slot 11 yet is passed first, and R.id.login_title in slot 3
        // becomes loginTitle.
        super(component, root, 0, (AppCompatTextView) views[11], (AppCompatImageView) views[1], (AppCompatCheckBox) views[10], (LinearLayout) views[6], (AppCompatButton) views[9], (LinearLayout) views[4], (ConstraintLayout) views[2], (AppCompatEditText) views[5], (AppCompatImageView) views[8], (AppCompatEditText) views[7], (AppCompatTextView) views[3]);
        this.mboundView0 = (ConstraintLayout) views[0];
        // Clears the root's tag once the views are mapped.
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        // Starts with a pending rebind even though no model has been set yet.
        invalidateAll();
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        // A value of any other type makes this cast throw ClassCastException.
        setViewModel((LoginViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.back_arrow, 1);
        sViewsWithIds.put(R.id.login_phone_group, 2);
        sViewsWithIds.put(R.id.login_title, 3);
        sViewsWithIds.put(R.id.login_input_group, 4);
        sViewsWithIds.put(R.id.login_phone_input, 5);
        sViewsWithIds.put(R.id.ll_pwd_layout, 6);
        sViewsWithIds.put(R.id.login_pwd_input, 7);
        sViewsWithIds.put(R.id.login_pwd_eye, 8);
        sViewsWithIds.put(R.id.login_button, 9);
        sViewsWithIds.put(R.id.check_agreement, 10);
        sViewsWithIds.put(R.id.agreement, 11);
    }
}
