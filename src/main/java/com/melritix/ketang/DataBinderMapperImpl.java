/*
 * Turns layout resource ids and layout tag strings into binding objects for 32 layouts, and turns
 * bindable ids into names. A layout id is first changed into a local id from 1 to 32 through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that local id then checks the root view's tag and builds
 * the matching binding class. The reverse path, getLayoutId, goes from a tag string back to the
 * layout id through InnerLayoutIdLookup, so the tag strings in both places must match. All tables
 * are static, filled once in static initializers and only read afterwards, and an id or tag
 * missing from them yields null or 0 rather than an error.
 */
package com.melritix.ketang;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melritix.ketang.databinding.ActivityActivityDetailBindingImpl;
import com.melritix.ketang.databinding.ActivityCommonListBindingImpl;
import com.melritix.ketang.databinding.ActivityCompleteProfileBindingImpl;
import com.melritix.ketang.databinding.ActivityEditNameBindingImpl;
import com.melritix.ketang.databinding.ActivityInstructorDetailBindingImpl;
import com.melritix.ketang.databinding.ActivityLiveDetailBindingImpl;
import com.melritix.ketang.databinding.ActivityLoginBindingImpl;
import com.melritix.ketang.databinding.ActivityMyCollectCourseBindingImpl;
import com.melritix.ketang.databinding.ActivityMyCourseBindingImpl;
import com.melritix.ketang.databinding.ActivityMySignedActivityBindingImpl;
import com.melritix.ketang.databinding.ActivityNotificationListBindingImpl;
import com.melritix.ketang.databinding.ActivityPayDialogBindingImpl;
import com.melritix.ketang.databinding.ActivityResearchDetailBindingImpl;
import com.melritix.ketang.databinding.ActivityTestApiBindingImpl;
import com.melritix.ketang.databinding.ActivityTestShareBindingImpl;
import com.melritix.ketang.databinding.ActivityUserProfileBindingImpl;
import com.melritix.ketang.databinding.FragmentLiveIntroductionBindingImpl;
import com.melritix.ketang.databinding.FragmentLiveTabBindingImpl;
import com.melritix.ketang.databinding.ItemActivityListBindingImpl;
import com.melritix.ketang.databinding.ItemAttentionVideoColumnBindingImpl;
import com.melritix.ketang.databinding.ItemCourseChapterBindingImpl;
import com.melritix.ketang.databinding.ItemCourseListBindingImpl;
import com.melritix.ketang.databinding.ItemInstructorCourseBindingImpl;
import com.melritix.ketang.databinding.ItemLiveChatBindingImpl;
import com.melritix.ketang.databinding.ItemLiveListBindingImpl;
import com.melritix.ketang.databinding.ItemMyCollectCourseBindingImpl;
import com.melritix.ketang.databinding.ItemNotificationListBindingImpl;
import com.melritix.ketang.databinding.ItemOrderListBindingImpl;
import com.melritix.ketang.databinding.ItemResearchBindingImpl;
import com.melritix.ketang.databinding.ItemSearchHistoryBindingImpl;
import com.melritix.ketang.databinding.ItemVideoColumnBindingImpl;
import com.melritix.ketang.databinding.ItemVideoColumnGroupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper and overrides its lookup methods. It keeps no instance state, so every
 * instance reads the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 32 and must stay unique and above zero. SparseIntArray.get returns 0
   * for a missing key, so 0 can only mean "not in this module".
   */
  private static final int LAYOUT_ACTIVITYACTIVITYDETAIL = 1;

  private static final int LAYOUT_ACTIVITYCOMMONLIST = 2;

  private static final int LAYOUT_ACTIVITYEDITNAME = 3;

  private static final int LAYOUT_ACTIVITYINSTRUCTORDETAIL = 4;

  private static final int LAYOUT_ACTIVITYLIVEDETAIL = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMYCOLLECTCOURSE = 7;

  private static final int LAYOUT_ACTIVITYMYCOURSE = 8;

  private static final int LAYOUT_ACTIVITYMYSIGNEDACTIVITY = 9;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONLIST = 10;

  private static final int LAYOUT_ACTIVITYPAYDIALOG = 11;

  private static final int LAYOUT_ACTIVITYRESEARCHDETAIL = 12;

  private static final int LAYOUT_ACTIVITYTESTAPI = 13;

  private static final int LAYOUT_ACTIVITYTESTSHARE = 14;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 15;

  private static final int LAYOUT_FRAGMENTLIVEINTRODUCTION = 16;

  private static final int LAYOUT_ITEMACTIVITYLIST = 17;

  private static final int LAYOUT_ITEMATTENTIONVIDEOCOLUMN = 18;

  private static final int LAYOUT_ITEMCOURSECHAPTER = 19;

  private static final int LAYOUT_ITEMCOURSELIST = 20;

  private static final int LAYOUT_ITEMINSTRUCTORCOURSE = 21;

  private static final int LAYOUT_ITEMLIVECHAT = 22;

  private static final int LAYOUT_ITEMLIVELIST = 23;

  private static final int LAYOUT_ITEMMYCOLLECTCOURSE = 24;

  private static final int LAYOUT_ITEMNOTIFICATIONLIST = 25;

  private static final int LAYOUT_ITEMORDERLIST = 26;

  private static final int LAYOUT_ITEMRESEARCH = 27;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 28;

  private static final int LAYOUT_ITEMVIDEOCOLUMN = 29;

  /**
   * The order of the names does not matter. Ids 30 to 32 break the alphabetical run of 1 to 29 and
   * still work, because the table and the switch only need each id to be unique and above zero.
   */
  private static final int LAYOUT_ACTIVITYCOMPLETEPROFILE = 30;

  private static final int LAYOUT_FRAGMENTLIVETAB = 31;

  private static final int LAYOUT_ITEMVIDEOCOLUMNGROUP = 32;

  /**
   * Keyed by the R.layout resource id and valued by the local id above. The initial capacity of 32
   * equals the number of put calls in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each R.layout id must be paired with its own local constant. If two resources were paired
    // with one constant, both would reach the same case and build the same binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.activity_activity_detail, LAYOUT_ACTIVITYACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.activity_common_list, LAYOUT_ACTIVITYCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.activity_edit_name, LAYOUT_ACTIVITYEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.activity_instructor_detail, LAYOUT_ACTIVITYINSTRUCTORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.activity_live_detail, LAYOUT_ACTIVITYLIVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.activity_my_collect_course, LAYOUT_ACTIVITYMYCOLLECTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.activity_my_course, LAYOUT_ACTIVITYMYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.activity_my_signed_activity, LAYOUT_ACTIVITYMYSIGNEDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.activity_notification_list, LAYOUT_ACTIVITYNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.activity_pay_dialog, LAYOUT_ACTIVITYPAYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.activity_research_detail, LAYOUT_ACTIVITYRESEARCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.activity_test_api, LAYOUT_ACTIVITYTESTAPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.activity_test_share, LAYOUT_ACTIVITYTESTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.fragment_live_introduction, LAYOUT_FRAGMENTLIVEINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.item_activity_list, LAYOUT_ITEMACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.item_attention_video_column, LAYOUT_ITEMATTENTIONVIDEOCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.item_course_chapter, LAYOUT_ITEMCOURSECHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.item_course_list, LAYOUT_ITEMCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.item_instructor_course, LAYOUT_ITEMINSTRUCTORCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.item_live_chat, LAYOUT_ITEMLIVECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.item_live_list, LAYOUT_ITEMLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.item_my_collect_course, LAYOUT_ITEMMYCOLLECTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.item_notification_list, LAYOUT_ITEMNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.item_research, LAYOUT_ITEMRESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.item_video_column, LAYOUT_ITEMVIDEOCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.activity_complete_profile, LAYOUT_ACTIVITYCOMPLETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.fragment_live_tab, LAYOUT_FRAGMENTLIVETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melritix.ketang.R.layout.item_video_column_group, LAYOUT_ITEMVIDEOCOLUMNGROUP);
  }

  /**
   * Builds the binding for one inflated layout root. It maps the layout id to a local id, requires
   * a tag on the view, and builds only the class whose expected tag string equals that tag. For
   * example, R.layout.item_live_chat gives local id 22, and a view tagged
   * "layout/item_live_chat_0" yields a new ItemLiveChatBindingImpl. The same view with any other
   * tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout that is not in this table reads back as 0 and falls through to return null without
    // any tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so an untagged view of an
      // unknown layout is not an error.
      final Object tag = view.getTag();
      // A missing tag fails with RuntimeException before any case runs. This is separate from the
      // IllegalArgumentException thrown when a tag is present but different.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, so a tag that is not a String, such as an
      // Integer, fails the comparison and reaches the throw instead of causing a
      // NullPointerException or ClassCastException.
      switch(localizedLayoutId) {
        // Every case has the same shape: compare the tag with a fixed string, return a new binding
        // on a match, otherwise throw. Adding a layout needs a constant, a put in both tables and
        // a case here, all using identical strings.
        case  LAYOUT_ACTIVITYACTIVITYDETAIL: {
          if ("layout/activity_activity_detail_0".equals(tag)) {
            return new ActivityActivityDetailBindingImpl(component, view);
          }
          // Reached when the view carries some other tag, for instance the tag of a different
          // layout. The message includes the string form of the received tag.
          throw new IllegalArgumentException("The tag for activity_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONLIST: {
          if ("layout/activity_common_list_0".equals(tag)) {
            return new ActivityCommonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITNAME: {
          if ("layout/activity_edit_name_0".equals(tag)) {
            return new ActivityEditNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSTRUCTORDETAIL: {
          if ("layout/activity_instructor_detail_0".equals(tag)) {
            return new ActivityInstructorDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_instructor_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEDETAIL: {
          if ("layout/activity_live_detail_0".equals(tag)) {
            return new ActivityLiveDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECTCOURSE: {
          if ("layout/activity_my_collect_course_0".equals(tag)) {
            return new ActivityMyCollectCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collect_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOURSE: {
          if ("layout/activity_my_course_0".equals(tag)) {
            return new ActivityMyCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSIGNEDACTIVITY: {
          if ("layout/activity_my_signed_activity_0".equals(tag)) {
            return new ActivityMySignedActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_signed_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONLIST: {
          if ("layout/activity_notification_list_0".equals(tag)) {
            return new ActivityNotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYDIALOG: {
          if ("layout/activity_pay_dialog_0".equals(tag)) {
            return new ActivityPayDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESEARCHDETAIL: {
          if ("layout/activity_research_detail_0".equals(tag)) {
            return new ActivityResearchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_research_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTAPI: {
          if ("layout/activity_test_api_0".equals(tag)) {
            return new ActivityTestApiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_api is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTSHARE: {
          if ("layout/activity_test_share_0".equals(tag)) {
            return new ActivityTestShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPROFILE: {
          if ("layout/activity_user_profile_0".equals(tag)) {
            return new ActivityUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEINTRODUCTION: {
          if ("layout/fragment_live_introduction_0".equals(tag)) {
            return new FragmentLiveIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYLIST: {
          if ("layout/item_activity_list_0".equals(tag)) {
            return new ItemActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTENTIONVIDEOCOLUMN: {
          if ("layout/item_attention_video_column_0".equals(tag)) {
            return new ItemAttentionVideoColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attention_video_column is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSECHAPTER: {
          if ("layout/item_course_chapter_0".equals(tag)) {
            return new ItemCourseChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSELIST: {
          if ("layout/item_course_list_0".equals(tag)) {
            return new ItemCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSTRUCTORCOURSE: {
          if ("layout/item_instructor_course_0".equals(tag)) {
            return new ItemInstructorCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_instructor_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVECHAT: {
          if ("layout/item_live_chat_0".equals(tag)) {
            return new ItemLiveChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVELIST: {
          if ("layout/item_live_list_0".equals(tag)) {
            return new ItemLiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCOLLECTCOURSE: {
          if ("layout/item_my_collect_course_0".equals(tag)) {
            return new ItemMyCollectCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_collect_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONLIST: {
          if ("layout/item_notification_list_0".equals(tag)) {
            return new ItemNotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLIST: {
          if ("layout/item_order_list_0".equals(tag)) {
            return new ItemOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESEARCH: {
          if ("layout/item_research_0".equals(tag)) {
            return new ItemResearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_research is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOCOLUMN: {
          if ("layout/item_video_column_0".equals(tag)) {
            return new ItemVideoColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_column is invalid. Received: " + tag);
        }
        // The last three cases follow the constant order, so they handle ids 30 to 32 after the
        // alphabetical run.
        case  LAYOUT_ACTIVITYCOMPLETEPROFILE: {
          if ("layout/activity_complete_profile_0".equals(tag)) {
            return new ActivityCompleteProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVETAB: {
          if ("layout/fragment_live_tab_0".equals(tag)) {
            return new FragmentLiveTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOCOLUMNGROUP: {
          if ("layout/item_video_column_group_0".equals(tag)) {
            return new ItemVideoColumnGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_column_group is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0, because every id from 1 to 32 has a case that either
    // returns or throws.
    return null;
  }

  /**
   * Multi-view variant. It returns null at once for a null or empty array. For a layout in this
   * table it only checks that the first view carries a tag, throwing RuntimeException if it does
   * not. No case builds a binding here, so every path that does not throw returns null, including
   * for the 32 layouts the single-view method handles.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so an unknown layout returns null without
    // inspecting any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string back into a layout resource id, the inverse of the tag checks in
   * getDataBinder. For example, "layout/activity_login_0" yields R.layout.activity_login, while
   * "layout/activity_login" or null yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null short-circuits to 0, the same result a missing key gives below.
    if (tag == null) {
      return 0;
    }
    // The match is on the exact string, so a difference in case or suffix misses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key returns null, which is mapped to 0 here instead of being unboxed into a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name bound to a bindable id; for example, 4 gives "vm". An id outside 0 to 7 is
   * absent from the SparseArray and gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new two-element list on every call, holding freshly constructed mappers from the
   * base-adapters library and from the common package. The data binding library consults these
   * alongside this mapper for layouts and ids that this class does not map.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melritix.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table behind convertBrIdToString. Its pairs must stay equal to the
   * constants in BR; for example, 1 reads back as "userInfo" just as BR.userInfo is 1. As a nested
   * class, it is initialized on its first use, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 8 matches the eight ids, 0 to 7, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is named "_all", matching BR._all.
      sKeys.put(0, "_all");
      sKeys.put(1, "userInfo");
      sKeys.put(2, "item");
      sKeys.put(3, "presenter");
      sKeys.put(4, "vm");
      sKeys.put(5, "videos");
      sKeys.put(6, "detail");
      sKeys.put(7, "liveItems");
    }
  }

  /**
   * Like InnerBrLookup, this table is filled the first time getLayoutId reads it, because a nested
   * class is initialized on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity equals the 32 entries below. The keys must stay the same strings that
     * getDataBinder compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each value is the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so the two
      // tables round-trip. For example, "layout/item_research_0" gives R.layout.item_research,
      // which maps to local id 27, whose case expects exactly "layout/item_research_0".
      sKeys.put("layout/activity_activity_detail_0", com.melritix.ketang.R.layout.activity_activity_detail);
      sKeys.put("layout/activity_common_list_0", com.melritix.ketang.R.layout.activity_common_list);
      sKeys.put("layout/activity_edit_name_0", com.melritix.ketang.R.layout.activity_edit_name);
      sKeys.put("layout/activity_instructor_detail_0", com.melritix.ketang.R.layout.activity_instructor_detail);
      sKeys.put("layout/activity_live_detail_0", com.melritix.ketang.R.layout.activity_live_detail);
      sKeys.put("layout/activity_login_0", com.melritix.ketang.R.layout.activity_login);
      sKeys.put("layout/activity_my_collect_course_0", com.melritix.ketang.R.layout.activity_my_collect_course);
      sKeys.put("layout/activity_my_course_0", com.melritix.ketang.R.layout.activity_my_course);
      sKeys.put("layout/activity_my_signed_activity_0", com.melritix.ketang.R.layout.activity_my_signed_activity);
      sKeys.put("layout/activity_notification_list_0", com.melritix.ketang.R.layout.activity_notification_list);
      sKeys.put("layout/activity_pay_dialog_0", com.melritix.ketang.R.layout.activity_pay_dialog);
      sKeys.put("layout/activity_research_detail_0", com.melritix.ketang.R.layout.activity_research_detail);
      sKeys.put("layout/activity_test_api_0", com.melritix.ketang.R.layout.activity_test_api);
      sKeys.put("layout/activity_test_share_0", com.melritix.ketang.R.layout.activity_test_share);
      sKeys.put("layout/activity_user_profile_0", com.melritix.ketang.R.layout.activity_user_profile);
      sKeys.put("layout/fragment_live_introduction_0", com.melritix.ketang.R.layout.fragment_live_introduction);
      sKeys.put("layout/item_activity_list_0", com.melritix.ketang.R.layout.item_activity_list);
      sKeys.put("layout/item_attention_video_column_0", com.melritix.ketang.R.layout.item_attention_video_column);
      sKeys.put("layout/item_course_chapter_0", com.melritix.ketang.R.layout.item_course_chapter);
      sKeys.put("layout/item_course_list_0", com.melritix.ketang.R.layout.item_course_list);
      sKeys.put("layout/item_instructor_course_0", com.melritix.ketang.R.layout.item_instructor_course);
      sKeys.put("layout/item_live_chat_0", com.melritix.ketang.R.layout.item_live_chat);
      sKeys.put("layout/item_live_list_0", com.melritix.ketang.R.layout.item_live_list);
      sKeys.put("layout/item_my_collect_course_0", com.melritix.ketang.R.layout.item_my_collect_course);
      sKeys.put("layout/item_notification_list_0", com.melritix.ketang.R.layout.item_notification_list);
      sKeys.put("layout/item_order_list_0", com.melritix.ketang.R.layout.item_order_list);
      sKeys.put("layout/item_research_0", com.melritix.ketang.R.layout.item_research);
      sKeys.put("layout/item_search_history_0", com.melritix.ketang.R.layout.item_search_history);
      sKeys.put("layout/item_video_column_0", com.melritix.ketang.R.layout.item_video_column);
      sKeys.put("layout/activity_complete_profile_0", com.melritix.ketang.R.layout.activity_complete_profile);
      sKeys.put("layout/fragment_live_tab_0", com.melritix.ketang.R.layout.fragment_live_tab);
      sKeys.put("layout/item_video_column_group_0", com.melritix.ketang.R.layout.item_video_column_group);
    }
  }
}
