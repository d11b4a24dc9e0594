/*
 * Concrete binding for layout_track_header with no variables or observable fields, so its only job
 * is to map the views and track a dirty flag. The public constructor calls mapBindings, which
 * fills a three-slot array. Slot 0 is the LinearLayout root, and slots 1 and 2 are the views
 * registered in sViewsWithIds. The private constructor then hands those views to the superclass,
 * clears the root's tag, and marks everything dirty. executeBindings only resets the flag, because
 * there are no expressions to evaluate.
 */
package com.vallatix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallatix.main.R;

public class LayoutTrackHeaderBindingImpl extends LayoutTrackHeaderBinding  {

    /**
     * null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array that mapBindings fills. Slot 0 is kept for
        // the root, so the children start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_topics, 1);
        sViewsWithIds.put(R.id.sort_view, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutTrackHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must cover the highest slot in use (2) plus one. A smaller count would leave
        // no room for the sort view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutTrackHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are passed because nothing in this layout is observed. The casts rely on
        // slots 1 and 2 holding a RecyclerView and an AppCompatTextView, as registered in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Slot 0 holds the layout's root, which must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root, so the view's tag is free
        // for other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups from that view can find it.
        setRootTag(root);
        // Runs last, after all fields are set, so the first rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; setting it marks the single binding group as needing a
                // rebind.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so the lock is held only while the flags change.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still due; the flags are read under the same
            // lock used to write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so the value passed in is not stored
        // anywhere.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to bind, so executing only clears the flags. Their initial
        // all-ones value is replaced by invalidateAll in the constructor.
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
