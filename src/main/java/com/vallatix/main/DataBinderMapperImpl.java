/*
 * Resolves this module's data-binding layouts. A layout id is first turned into a local code from
 * 1 to 15. The root view's tag is then checked against the expected "layout/<name>_0" string
 * before the matching binding class is built. getLayoutId goes the other way, from tag string to
 * layout id, and convertBrIdToString turns BR ids back into names. Layouts not listed here yield
 * null or 0, and collectDependencies returns five further mappers. The two lookup tables live in
 * nested holder classes, so each is filled only when first used.
 */
package com.vallatix.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallatix.main.databinding.ActivityMainBindingImpl;
import com.vallatix.main.databinding.ActivitySchemeBindingImpl;
import com.vallatix.main.databinding.ActivityTestBindingImpl;
import com.vallatix.main.databinding.ActivityWelfareCodeBindingImpl;
import com.vallatix.main.databinding.FragmentDiscoverSubFeedBindingImpl;
import com.vallatix.main.databinding.FragmentDrawerBindingImpl;
import com.vallatix.main.databinding.FragmentHomeBindingImpl;
import com.vallatix.main.databinding.FragmentHomeDrawerBindingImpl;
import com.vallatix.main.databinding.FragmentMineHomeBindingImpl;
import com.vallatix.main.databinding.FragmentRecommendHomeBindingImpl;
import com.vallatix.main.databinding.FragmentTabDiscoverBindingImpl;
import com.vallatix.main.databinding.FragmentTabTrackBindingImpl;
import com.vallatix.main.databinding.ItemDrawerTopicBindingImpl;
import com.vallatix.main.databinding.ItemLayoutTopicarticleSourceBindingImpl;
import com.vallatix.main.databinding.LayoutTrackHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not in this table.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSCHEME = 2;

  private static final int LAYOUT_ACTIVITYTEST = 3;

  private static final int LAYOUT_ACTIVITYWELFARECODE = 4;

  private static final int LAYOUT_FRAGMENTDISCOVERSUBFEED = 5;

  private static final int LAYOUT_FRAGMENTDRAWER = 6;

  private static final int LAYOUT_FRAGMENTHOME = 7;

  private static final int LAYOUT_FRAGMENTHOMEDRAWER = 8;

  private static final int LAYOUT_FRAGMENTMINEHOME = 9;

  private static final int LAYOUT_FRAGMENTRECOMMENDHOME = 10;

  private static final int LAYOUT_FRAGMENTTABDISCOVER = 11;

  private static final int LAYOUT_FRAGMENTTABTRACK = 12;

  private static final int LAYOUT_ITEMDRAWERTOPIC = 13;

  private static final int LAYOUT_ITEMLAYOUTTOPICARTICLESOURCE = 14;

  private static final int LAYOUT_LAYOUTTRACKHEADER = 15;

  /**
   * Keys are R.layout ids and values are the local codes above. The capacity of 15 matches the
   * number of entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each put pairs a layout resource with its local code. A layout missing here is treated as
    // unknown even if it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scheme, LAYOUT_ACTIVITYSCHEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare_code, LAYOUT_ACTIVITYWELFARECODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_sub_feed, LAYOUT_FRAGMENTDISCOVERSUBFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drawer, LAYOUT_FRAGMENTDRAWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_drawer, LAYOUT_FRAGMENTHOMEDRAWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_home, LAYOUT_FRAGMENTMINEHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_home, LAYOUT_FRAGMENTRECOMMENDHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_discover, LAYOUT_FRAGMENTTABDISCOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_track, LAYOUT_FRAGMENTTABTRACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_topic, LAYOUT_ITEMDRAWERTOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_topicarticle_source, LAYOUT_ITEMLAYOUTTOPICARTICLESOURCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_track_header, LAYOUT_LAYOUTTRACKHEADER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.fragment_home gives 7 and reaches the LAYOUT_FRAGMENTHOME case. A layout
    // id that is not in the table gives 0 and goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Both failures below throw rather than return null. Null means the layout is unknown to
      // this mapper, whereas here the layout is known but the view does not carry its tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag must be exactly the layout name with a layout/ prefix and a _0 suffix. Any
          // other value, for example one ending in _1, throws IllegalArgumentException naming the
          // received tag.
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEME: {
          if("layout/activity_scheme_0".equals(tag)) {
            return new ActivitySchemeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scheme is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELFARECODE: {
          if("layout/activity_welfare_code_0".equals(tag)) {
            return new ActivityWelfareCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_welfare_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVERSUBFEED: {
          if("layout/fragment_discover_sub_feed_0".equals(tag)) {
            return new FragmentDiscoverSubFeedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover_sub_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAWER: {
          if("layout/fragment_drawer_0".equals(tag)) {
            return new FragmentDrawerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEDRAWER: {
          if("layout/fragment_home_drawer_0".equals(tag)) {
            return new FragmentHomeDrawerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEHOME: {
          if("layout/fragment_mine_home_0".equals(tag)) {
            return new FragmentMineHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDHOME: {
          if("layout/fragment_recommend_home_0".equals(tag)) {
            return new FragmentRecommendHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABDISCOVER: {
          if("layout/fragment_tab_discover_0".equals(tag)) {
            return new FragmentTabDiscoverBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABTRACK: {
          if("layout/fragment_tab_track_0".equals(tag)) {
            return new FragmentTabTrackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_track is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAWERTOPIC: {
          if("layout/item_drawer_topic_0".equals(tag)) {
            return new ItemDrawerTopicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTTOPICARTICLESOURCE: {
          if("layout/item_layout_topicarticle_source_0".equals(tag)) {
            return new ItemLayoutTopicarticleSourceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_topicarticle_source is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRACKHEADER: {
          if("layout/layout_track_header_0".equals(tag)) {
            return new LayoutTrackHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_track_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP, since each case either returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays give null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and a null tag throws for a known layout. Every other
    // path returns null, because no case here builds a binding from several root views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_home_0" gives R.layout.fragment_home. The Integer is unboxed only
    // after the null check, so a missing key returns 0 instead of throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for unknown ids, so only 0, 1 and 2 yield names; for example, 2
    // gives "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 5 matches the five mappers added, and each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.vallatix.common.DataBinderMapperImpl());
    result.add(new com.vallatix.framework.DataBinderMapperImpl());
    result.add(new com.vallatix.login.DataBinderMapperImpl());
    result.add(new com.vallatix.user.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class: Java initializes it, and runs its static block, on first access to
   * sKeys. Because the class is private, that first access can only come from convertBrIdToString
   * here.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // These keys and names mirror the constants of BR in this package.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout table read by getLayoutId. Like InnerBrLookup, it is filled on first
   * access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Each key is the same tag string that getDataBinder checks for that layout, which keeps the
      // two methods inverse. Adding a layout needs an entry here, a put in
      // INTERNAL_LAYOUT_ID_LOOKUP, a new constant and a new switch case.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_scheme_0", R.layout.activity_scheme);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_welfare_code_0", R.layout.activity_welfare_code);
      sKeys.put("layout/fragment_discover_sub_feed_0", R.layout.fragment_discover_sub_feed);
      sKeys.put("layout/fragment_drawer_0", R.layout.fragment_drawer);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_drawer_0", R.layout.fragment_home_drawer);
      sKeys.put("layout/fragment_mine_home_0", R.layout.fragment_mine_home);
      sKeys.put("layout/fragment_recommend_home_0", R.layout.fragment_recommend_home);
      sKeys.put("layout/fragment_tab_discover_0", R.layout.fragment_tab_discover);
      sKeys.put("layout/fragment_tab_track_0", R.layout.fragment_tab_track);
      sKeys.put("layout/item_drawer_topic_0", R.layout.item_drawer_topic);
      sKeys.put("layout/item_layout_topicarticle_source_0", R.layout.item_layout_topicarticle_source);
      sKeys.put("layout/layout_track_header_0", R.layout.layout_track_header);
    }
  }
}
