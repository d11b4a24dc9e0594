/*
 * Creates the discover-tab binding from an inflated tree. One walk with mapBindings fills a
 * five-slot array: the root at slot 0 and four id-matched views at slots 1 to 4. The private
 * constructor casts those slots into the base fields, keeps the root privately and clears its
 * marker tag. The layout binds no variables, so the dirty flag only marks a single pending
 * executeBindings pass.
 */
package com.vallatix.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.vallatix.main.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentTabDiscoverBindingImpl extends FragmentTabDiscoverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // open_drawer maps to slot 1, later cast to AppCompatImageView and passed as openDrawer.
        sViewsWithIds.put(R.id.open_drawer, 1);
        sViewsWithIds.put(R.id.search_groupview, 2);
        sViewsWithIds.put(R.id.main_top_tab, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    /**
     * Root of the layout, held here because the base class exposes no field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentTabDiscoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids registered above; a view that is not found leaves
        // its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTabDiscoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order (slot 3 comes first, as mainTopTab), so
        // each cast must keep its own index.
        super(bindingComponent, root, 0
            , (TabLayout) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ViewPager2) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough to make hasPendingBindings return true until the next
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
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
            // No expressions exist, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
