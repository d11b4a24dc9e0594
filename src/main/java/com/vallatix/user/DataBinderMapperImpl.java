/*
 * Maps this module's six data-binding layouts to their generated binding classes. getDataBinder
 * turns a layout resource id into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP, then
 * checks the root view's tag against the expected "layout/<name>_0" string before building the
 * binding. getLayoutId goes the other way, from tag to resource id, and convertBrIdToString turns
 * BR numbers back into names. All three tables are filled once in static initializers and only
 * read afterwards, so adding a layout means adding it to both layout tables and to the switch with
 * the same tag text.
 */
package com.vallatix.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallatix.user.databinding.ActivityFeedbackBindingImpl;
import com.vallatix.user.databinding.ActivityFontsizeSettingBindingImpl;
import com.vallatix.user.databinding.ActivitySettingBindingImpl;
import com.vallatix.user.databinding.ActivityShowSettingBindingImpl;
import com.vallatix.user.databinding.ActivityThemeSettingBindingImpl;
import com.vallatix.user.databinding.ActivityUserInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYFEEDBACK = 1;

  private static final int LAYOUT_ACTIVITYFONTSIZESETTING = 2;

  private static final int LAYOUT_ACTIVITYSETTING = 3;

  private static final int LAYOUT_ACTIVITYSHOWSETTING = 4;

  private static final int LAYOUT_ACTIVITYTHEMESETTING = 5;

  private static final int LAYOUT_ACTIVITYUSERINFO = 6;

  /**
   * Internal numbers start at 1 so that 0, the value SparseIntArray gives for an absent key, can
   * mean "not a layout of this module".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fontsize_setting, LAYOUT_ACTIVITYFONTSIZESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_setting, LAYOUT_ACTIVITYSHOWSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_setting, LAYOUT_ACTIVITYTHEMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout of another module, such as R.layout.activity_user_avatar, is not in the table,
    // gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only proof that the inflated view matches the layout id, so a missing tag
      // is treated as an error rather than a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEEDBACK: {
          // The tag must match exactly; any other string for a known layout throws instead of
          // returning null.
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFONTSIZESETTING: {
          if ("layout/activity_fontsize_setting_0".equals(tag)) {
            return new ActivityFontsizeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fontsize_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWSETTING: {
          if ("layout/activity_show_setting_0".equals(tag)) {
            return new ActivityShowSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEMESETTING: {
          if ("layout/activity_theme_setting_0".equals(tag)) {
            return new ActivityThemeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both yield 0, the same value used for "no layout".
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_setting_0" gives R.layout.activity_setting;
    // "layout/activity_setting_1" is not a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so 1 gives "activity" while 3 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call holding the mappers of the three modules this one depends on.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.vallatix.common.DataBinderMapperImpl());
    result.add(new com.vallatix.framework.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys match the BR constants, so the two must change together.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the same six layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag strings that
     * getDataBinder compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_fontsize_setting_0", R.layout.activity_fontsize_setting);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_show_setting_0", R.layout.activity_show_setting);
      sKeys.put("layout/activity_theme_setting_0", R.layout.activity_theme_setting);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
    }
  }
}
