/*
 * Gives typed access to the views of an inflated fragment layout that has no bound variables. A
 * static table gives each view ID a slot in a 15-entry bindings array. The constructor fills that
 * array with mapBindings, hands the typed views to the superclass, binds three shimmer placeholder
 * children and then calls invalidateAll. The only shared state is mDirtyFlags, which is read and
 * written under a lock on this. invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package com.vallatix.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallatix.main.R;

public class FragmentTabTrackBindingImpl extends FragmentTabTrackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry gives a view ID the index of its slot in the bindings array. Slots 0 to 4 are
        // not in this table, and the constructor reads them as the root, the shimmer layout and
        // three child views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_title_logo_container, 5);
        sViewsWithIds.put(R.id.open_drawer, 6);
        sViewsWithIds.put(R.id.ic_title_logo, 7);
        sViewsWithIds.put(R.id.search_view, 8);
        sViewsWithIds.put(R.id.refresh_all_layout, 9);
        sViewsWithIds.put(R.id.recycler_all, 10);
        sViewsWithIds.put(R.id.content_empty_view, 11);
        sViewsWithIds.put(R.id.empty_tips_text, 12);
        sViewsWithIds.put(R.id.create_track_btn, 13);
        sViewsWithIds.put(R.id.discover_btn, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.vallatix.main.databinding.ItemShimmerTopicBinding mboundView1;
    @Nullable
    private final com.vallatix.main.databinding.ItemShimmerTopicBinding mboundView11;
    @Nullable
    private final com.vallatix.main.databinding.ItemShimmerTopicBinding mboundView12;

    public FragmentTabTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, one more than the highest index used (14, for discover_btn). The
        // private constructor below then indexes into the array that this call fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentTabTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, which matches onFieldChange always returning
        // false. The casts must follow the superclass parameter order, so for example bindings[11]
        // is the view mapped from content_empty_view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapping used to locate this view, so the tag is free for other use.
        this.mboundView0.setTag(null);
        Object child0 = bindings[2];
        // A child slot can be null when that view is absent, so the field is set to null instead
        // of failing; callers must null-check these three bindings.
        this.mboundView1 = child0 != null ? com.vallatix.main.databinding.ItemShimmerTopicBinding.bind((View) child0) : null;
        Object child1 = bindings[3];
        this.mboundView11 = child1 != null ? com.vallatix.main.databinding.ItemShimmerTopicBinding.bind((View) child1) : null;
        Object child2 = bindings[4];
        this.mboundView12 = child2 != null ? com.vallatix.main.databinding.ItemShimmerTopicBinding.bind((View) child2) : null;
        this.shimmerLayout.setTag(null);
        // Stores this binding on the root view so that a later lookup of the root finds the same
        // binding object.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used here; assigning it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored; every variableId is answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions, so clearing the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
