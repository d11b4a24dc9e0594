/*
 * Concrete binding for the topic article source item: it resolves the nine id-tagged views of the
 * layout and hands them to the abstract parent. The static table gives each view id a slot from 1
 * to 9, and mapBindings fills a ten-slot array whose slot 0 is the RelativeLayout root. The
 * private constructor passes slots to the parent in its alphabetical parameter order. The
 * dirty-flag cycle matches the drawer topic binding: set by invalidateAll, cleared by
 * executeBindings, with nothing actually bound.
 */
package com.vallatix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallatix.main.R;

public class ItemLayoutTopicarticleSourceBindingImpl extends ItemLayoutTopicarticleSourceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // The slot numbers here are positions in the bindings array, not in the constructor call;
        // divider_line gets slot 9 yet is the first view passed to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_index, 1);
        sViewsWithIds.put(R.id.iv_more, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_shielded_label, 4);
        sViewsWithIds.put(R.id.ll_source, 5);
        sViewsWithIds.put(R.id.iv_source_logo, 6);
        sViewsWithIds.put(R.id.tv_source_name, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.divider_line, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemLayoutTopicarticleSourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemLayoutTopicarticleSourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: bindings[9] is divider_line, bindings[2] is iv_more, bindings[6] is
        // iv_source_logo, bindings[5] is ll_source, bindings[1] is tv_index, bindings[4] is
        // tv_shielded_label, bindings[7] is tv_source_name, bindings[8] is tv_time, and
        // bindings[3] is tv_title, which matches the parent's parameters. Adding or reordering an
        // id means changing both this list and the static table.
        super(bindingComponent, root, 0
            , (View) bindings[9]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[3]
            );
        // Slot 0 must be the layout's root; the cast fails if the layout's top element is no
        // longer a RelativeLayout.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used because there are no variables; any non-zero value makes
                // hasPendingBindings report true.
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
        // The binding declares no variables, so the value is ignored and true is returned for
        // every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
