/*
 * Holds the views of the drawer topic item and runs its bind cycle, which only tracks dirty state
 * because the binding has no variables or observable fields. The public constructor maps the
 * inflated tree into a six-slot array using the ids registered in the static block. The private
 * constructor hands slots 1 to 5 to the superclass. The dirty flags start fully set, invalidateAll
 * narrows them to one pending bit and requests a rebind, and executeBindings clears them, so
 * hasPendingBindings stays true from construction until the first bind pass.
 */
package com.vallatix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallatix.main.R;
import com.google.android.material.card.MaterialCardView;

public class ItemDrawerTopicBindingImpl extends ItemDrawerTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Each id gets its own slot and slot 0 is left for the root, which is why mapBindings is
        // asked for 6 entries; topic_bell, for example, lands in bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topic_img_container, 1);
        sViewsWithIds.put(R.id.topic_icon, 2);
        sViewsWithIds.put(R.id.topic_status_badge, 3);
        sViewsWithIds.put(R.id.topic_title, 4);
        sViewsWithIds.put(R.id.topic_bell, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemDrawerTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDrawerTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (MaterialCardView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the root's tag after mapping and then calling setRootTag records this binding
        // on the root view, so the binding can later be found from that view.
        setRootTag(root);
        // The field initializer has already run by this point, so this call replaces the all-ones
        // value with 0x1 and schedules the first bind.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the same lock that invalidateAll and hasPendingBindings use;
        // nothing else is applied because no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
