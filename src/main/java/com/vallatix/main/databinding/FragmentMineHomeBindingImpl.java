/*
 * Turns an inflated fragment_mine_home tree into a binding, wrapping three repeated shimmer items
 * in their own ItemShimmerTopicBinding objects. The public constructor walks the tree once into an
 * eleven-slot array. The private constructor then distributes the slots to base fields, private
 * root and include fields, and clears marker tags. No variables are bound, so the dirty flag only
 * tracks one pending executeBindings pass.
 */
package com.vallatix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatix.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentMineHomeBindingImpl extends FragmentMineHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 5 to 10 are reached by view id; slots 1 to 4 come from tags placed in the
        // layout.
        sViewsWithIds.put(R.id.refresh_all_layout, 5);
        sViewsWithIds.put(R.id.recycler_all, 6);
        sViewsWithIds.put(R.id.content_empty_view, 7);
        sViewsWithIds.put(R.id.empty_tips_text, 8);
        sViewsWithIds.put(R.id.create_track_btn, 9);
        sViewsWithIds.put(R.id.discover_btn, 10);
    }
    /**
     * Root view at slot 0; it is kept here because the base class exposes no field for it.
     */
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * These three are null when their view is absent from the tree, so callers must check before
     * use.
     */
    @Nullable
    private final ItemShimmerTopicBinding mboundView1;
    @Nullable
    private final ItemShimmerTopicBinding mboundView11;
    @Nullable
    private final ItemShimmerTopicBinding mboundView12;

    public FragmentMineHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 is the root, 1 is the shimmer container, 2 to 4 are the three included
        // items, and 5 to 10 are the id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMineHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot given to that view, e.g. refresh_all_layout maps to
        // 5, so bindings[5] becomes refreshAllLayout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[8]
            , (RecyclerView) bindings[6]
            , (SmartRefreshLayout) bindings[5]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots stay null when the tree lacks the view, so binding happens only for a present view
        // and the field is null otherwise.
        this.mboundView1 = (bindings[2] != null) ? ItemShimmerTopicBinding.bind((View) bindings[2]) : null;
        this.mboundView11 = (bindings[3] != null) ? ItemShimmerTopicBinding.bind((View) bindings[3]) : null;
        this.mboundView12 = (bindings[4] != null) ? ItemShimmerTopicBinding.bind((View) bindings[4]) : null;
        // Clears the tag that let mapBindings locate the container; the root was cleared the same
        // way above.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raising one bit is enough, since executeBindings only resets the flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so the pass only clears the dirty state.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is replaced by 0x1 in the constructor's invalidateAll call.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
