/*
 * Binds an inflated fragment_recommend_home tree, splitting a seven-slot view array between the
 * base-class fields and private fields for the root and three shimmer items. mapBindings fills the
 * array in one walk: slot 0 is the root, slots 1 to 4 come from layout tags and slots 5 and 6 from
 * view ids. The constructor clears the marker tags and registers the binding on the root. It also
 * raises the dirty flag, which the empty executeBindings pass resets.
 */
package com.vallatix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatix.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentRecommendHomeBindingImpl extends FragmentRecommendHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only two views are looked up by id; the other non-root slots come from tags in the
        // layout.
        sViewsWithIds.put(R.id.refresh_all_layout, 5);
        sViewsWithIds.put(R.id.recycler_all, 6);
    }
    /**
     * A ConstraintLayout root, held privately since the base class has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Each of these three stays null if its view is missing from the tree.
     */
    @Nullable
    private final ItemShimmerTopicBinding mboundView1;
    @Nullable
    private final ItemShimmerTopicBinding mboundView11;
    @Nullable
    private final ItemShimmerTopicBinding mboundView12;

    public FragmentRecommendHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots = root (0), shimmer container (1), three included items (2 to 4), refresh layout
        // (5), list (6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast indexes pair with the map above, e.g. recycler_all is slot 6, so bindings[6]
        // becomes recyclerAll.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[6]
            , (SmartRefreshLayout) bindings[5]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each slot is checked for null before binding, since an absent view leaves its slot
        // empty.
        this.mboundView1 = (bindings[2] != null) ? ItemShimmerTopicBinding.bind((View) bindings[2]) : null;
        this.mboundView11 = (bindings[3] != null) ? ItemShimmerTopicBinding.bind((View) bindings[3]) : null;
        this.mboundView12 = (bindings[4] != null) ? ItemShimmerTopicBinding.bind((View) bindings[4]) : null;
        // Removes the tag used to locate the shimmer container; setRootTag then attaches this
        // binding to root.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Synchronized so that hasPendingBindings, which can run on another thread, sees a
                // consistent value.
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
            // With no bound expressions, the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set; invalidateAll in the constructor replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
