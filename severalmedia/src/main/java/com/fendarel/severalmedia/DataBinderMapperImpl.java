/*
 * Maps this module's data-binding layouts to their binding classes, and maps tags and variable ids
 * back the other way. A binding request arrives with an R.layout id: INTERNAL_LAYOUT_ID_LOOKUP
 * turns it into a private constant, the switch in getDataBinder checks the root view's tag against
 * the one string that layout carries, and only then builds the matching BindingImpl. getLayoutId
 * goes from a tag string to the R.layout id through InnerLayoutIdLookup, and convertBrIdToString
 * goes from a BR number to its name through InnerBrLookup. All three tables are static, filled
 * once in static initializers and only read afterwards, and collectDependencies names the further
 * mappers that are consulted for layouts this one does not know.
 */
package com.fendarel.severalmedia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.databinding.ActivityBindAccountInfoBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityChangePhoneNumberBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityChangePwdBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityDemoBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityDraftPublishBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityFeedBackBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityFontSizeBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityForgetPasswordBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityLoginBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityMyDraftBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityNewsBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityNickNameBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityPersonalBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityPnumberLoginBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityPrivacyBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityProjectDetailsBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityProjectListBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityRegisteredBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityScanBindingImpl;
import com.fendarel.severalmedia.databinding.ActivitySearchBindingImpl;
import com.fendarel.severalmedia.databinding.ActivitySelectColumnBindingImpl;
import com.fendarel.severalmedia.databinding.ActivitySelectSexBindingImpl;
import com.fendarel.severalmedia.databinding.ActivitySettingBindingImpl;
import com.fendarel.severalmedia.databinding.ActivitySharePosterBindingImpl;
import com.fendarel.severalmedia.databinding.ActivitySplashBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityTabBarBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityTestBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityUpdateInformationBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityUserInfoBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityWebViewBindingImpl;
import com.fendarel.severalmedia.databinding.ActivityWelcomeBindingImpl;
import com.fendarel.severalmedia.databinding.FragmentActivityAndVoteBindingImpl;
import com.fendarel.severalmedia.databinding.FragmentActivityBindingImpl;
import com.fendarel.severalmedia.databinding.FragmentBasePagerTempBindingImpl;
import com.fendarel.severalmedia.databinding.FragmentCommentBindingImpl;
import com.fendarel.severalmedia.databinding.FragmentHomeChangeBindingImpl;
import com.fendarel.severalmedia.databinding.FragmentHomeColumnBindingImpl;
import com.fendarel.severalmedia.databinding.FragmentHomeMainBindingImpl;
import com.fendarel.severalmedia.databinding.FragmentLiveBindingImpl;
import com.fendarel.severalmedia.databinding.FragmentMineBindingImpl;
import com.fendarel.severalmedia.databinding.FragmentProjectBindingImpl;
import com.fendarel.severalmedia.databinding.FragmentProjectHomeBindingImpl;
import com.fendarel.severalmedia.databinding.FragmentSubscribeBindingImpl;
import com.fendarel.severalmedia.databinding.FragmentVideoBindingImpl;
import com.fendarel.severalmedia.databinding.FragmentVideoHomeBindingImpl;
import com.fendarel.severalmedia.databinding.FragmentWebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The androidx.databinding.DataBinderMapperImpl shown above adds this mapper to a
 * MergedDataBinderMapper, so a null or 0 answer from a method here lets that merged mapper move on
 * to its other mappers. Adding a layout takes four matching edits: a constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder and a tag entry in
 * InnerLayoutIdLookup. Leaving out any one of them breaks that layout in one direction only.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These numbers are private switch labels and never leave the class. They only need to be
   * distinct and above zero, because getDataBinder reads 0 from INTERNAL_LAYOUT_ID_LOOKUP as "not
   * a layout of this module". A constant of 0 would therefore make its layout unreachable even
   * with a case written for it.
   */
  private static final int LAYOUT_ACTIVITYBINDACCOUNTINFO = 1;

  private static final int LAYOUT_ACTIVITYCHANGEPHONENUMBER = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 3;

  private static final int LAYOUT_ACTIVITYDEMO = 4;

  private static final int LAYOUT_ACTIVITYDRAFTPUBLISH = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYFONTSIZE = 7;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMYDRAFT = 10;

  private static final int LAYOUT_ACTIVITYNEWS = 11;

  private static final int LAYOUT_ACTIVITYNICKNAME = 12;

  private static final int LAYOUT_ACTIVITYPERSONAL = 13;

  private static final int LAYOUT_ACTIVITYPNUMBERLOGIN = 14;

  private static final int LAYOUT_ACTIVITYPRIVACY = 15;

  private static final int LAYOUT_ACTIVITYPROJECTDETAILS = 16;

  private static final int LAYOUT_ACTIVITYPROJECTLIST = 17;

  private static final int LAYOUT_ACTIVITYREGISTERED = 18;

  private static final int LAYOUT_ACTIVITYSCAN = 19;

  private static final int LAYOUT_ACTIVITYSEARCH = 20;

  private static final int LAYOUT_ACTIVITYSELECTCOLUMN = 21;

  private static final int LAYOUT_ACTIVITYSELECTSEX = 22;

  private static final int LAYOUT_ACTIVITYSETTING = 23;

  private static final int LAYOUT_ACTIVITYSHAREPOSTER = 24;

  private static final int LAYOUT_ACTIVITYSPLASH = 25;

  private static final int LAYOUT_ACTIVITYTABBAR = 26;

  private static final int LAYOUT_ACTIVITYTEST = 27;

  private static final int LAYOUT_ACTIVITYUPDATEINFORMATION = 28;

  private static final int LAYOUT_ACTIVITYUSERINFO = 29;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 30;

  private static final int LAYOUT_ACTIVITYWELCOME = 31;

  private static final int LAYOUT_FRAGMENTACTIVITY = 32;

  private static final int LAYOUT_FRAGMENTACTIVITYANDVOTE = 33;

  private static final int LAYOUT_FRAGMENTBASEPAGERTEMP = 34;

  private static final int LAYOUT_FRAGMENTCOMMENT = 35;

  private static final int LAYOUT_FRAGMENTHOMECHANGE = 39;

  private static final int LAYOUT_FRAGMENTHOMECOLUMN = 40;

  private static final int LAYOUT_FRAGMENTHOMEMAIN = 41;

  private static final int LAYOUT_FRAGMENTLIVE = 42;

  private static final int LAYOUT_FRAGMENTMINE = 43;

  private static final int LAYOUT_FRAGMENTPROJECT = 46;

  private static final int LAYOUT_FRAGMENTPROJECTHOME = 47;

  private static final int LAYOUT_FRAGMENTSUBSCRIBE = 49;

  private static final int LAYOUT_FRAGMENTVIDEO = 51;

  private static final int LAYOUT_FRAGMENTVIDEOHOME = 52;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 53;

  /**
   * Keyed by the R.layout resource id and valued by the constants above. A SparseIntArray keeps
   * int keys without boxing. 57 is only an initial capacity; the table holds 46 entries, one per
   * constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

  static {
    // Runs once, when the class is initialised, before any lookup can happen. A layout whose line
    // is left out here is never bound by this mapper even if it has a switch case, because the
    // lookup yields 0 and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_bind_account_info, LAYOUT_ACTIVITYBINDACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_change_phone_number, LAYOUT_ACTIVITYCHANGEPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_demo, LAYOUT_ACTIVITYDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_draft_publish, LAYOUT_ACTIVITYDRAFTPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_font_size, LAYOUT_ACTIVITYFONTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_my_draft, LAYOUT_ACTIVITYMYDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_nick_name, LAYOUT_ACTIVITYNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_pnumber_login, LAYOUT_ACTIVITYPNUMBERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_project_details, LAYOUT_ACTIVITYPROJECTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_project_list, LAYOUT_ACTIVITYPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_registered, LAYOUT_ACTIVITYREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_select_column, LAYOUT_ACTIVITYSELECTCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_select_sex, LAYOUT_ACTIVITYSELECTSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_share_poster, LAYOUT_ACTIVITYSHAREPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_tab_bar, LAYOUT_ACTIVITYTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_update_information, LAYOUT_ACTIVITYUPDATEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.fragment_activity, LAYOUT_FRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.fragment_activity_and_vote, LAYOUT_FRAGMENTACTIVITYANDVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.fragment_base_pager_temp, LAYOUT_FRAGMENTBASEPAGERTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.fragment_comment, LAYOUT_FRAGMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.fragment_home_change, LAYOUT_FRAGMENTHOMECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.fragment_home_column, LAYOUT_FRAGMENTHOMECOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.fragment_home_main, LAYOUT_FRAGMENTHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.fragment_project, LAYOUT_FRAGMENTPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.fragment_project_home, LAYOUT_FRAGMENTPROJECTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.fragment_subscribe, LAYOUT_FRAGMENTSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.fragment_video_home, LAYOUT_FRAGMENTVIDEOHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarel.severalmedia.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. There are three outcomes: a
   * new BindingImpl when the layout belongs to this module and the tag matches; null when the
   * layout id is not in the table; and an exception when the layout is known but the tag is null
   * or different. The component is passed straight to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so a layout from another module,
    // or one without a binding, yields 0 here. Example: R.layout.activity_login gives 9 and
    // reaches the LAYOUT_ACTIVITYLOGIN case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip every check and fall to the final return null, which leaves them to the
    // other mappers.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view only. It tells which layout file the view really came
      // from, independent of the id the caller passed.
      final Object tag = view.getTag();
      // A known layout without a tag is treated as an error and not answered with null, so the
      // failure surfaces here and is not passed on to the other mappers.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is one case for each of the 46 constants in the lookup table, so any positive
      // localizedLayoutId matches a case, and every case either returns or throws.
      switch(localizedLayoutId) {
        // Each case accepts exactly one tag string. The tag is an Object and the string's equals
        // is called on it, so a tag of another type fails the same way as a wrong string.
        case  LAYOUT_ACTIVITYBINDACCOUNTINFO: {
          if ("layout/activity_bind_account_info_0".equals(tag)) {
            // A fresh binding object is made on each call and nothing is cached, so asking twice
            // for the same view yields two separate bindings.
            return new ActivityBindAccountInfoBindingImpl(component, view);
          }
          // The message names the expected layout and the tag that was received. A view inflated
          // from one layout but handed over with another layout's id ends up here.
          throw new IllegalArgumentException("The tag for activity_bind_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONENUMBER: {
          if ("layout/activity_change_phone_number_0".equals(tag)) {
            return new ActivityChangePhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPWD: {
          if ("layout/activity_change_pwd_0".equals(tag)) {
            return new ActivityChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEMO: {
          if ("layout/activity_demo_0".equals(tag)) {
            return new ActivityDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAFTPUBLISH: {
          if ("layout/activity_draft_publish_0".equals(tag)) {
            return new ActivityDraftPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_draft_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFONTSIZE: {
          if ("layout/activity_font_size_0".equals(tag)) {
            return new ActivityFontSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_font_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            // Example: a root view tagged "layout/activity_login_0" with layout id
            // R.layout.activity_login gives ActivityLoginBindingImpl. The same view passed with
            // R.layout.activity_news reaches the activity_news case instead and throws, since its
            // tag is not "layout/activity_news_0".
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDRAFT: {
          if ("layout/activity_my_draft_0".equals(tag)) {
            return new ActivityMyDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_draft is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWS: {
          if ("layout/activity_news_0".equals(tag)) {
            return new ActivityNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNICKNAME: {
          if ("layout/activity_nick_name_0".equals(tag)) {
            return new ActivityNickNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nick_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONAL: {
          if ("layout/activity_personal_0".equals(tag)) {
            return new ActivityPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPNUMBERLOGIN: {
          if ("layout/activity_pnumber_login_0".equals(tag)) {
            return new ActivityPnumberLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pnumber_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECTDETAILS: {
          if ("layout/activity_project_details_0".equals(tag)) {
            return new ActivityProjectDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECTLIST: {
          if ("layout/activity_project_list_0".equals(tag)) {
            return new ActivityProjectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERED: {
          if ("layout/activity_registered_0".equals(tag)) {
            return new ActivityRegisteredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registered is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCOLUMN: {
          if ("layout/activity_select_column_0".equals(tag)) {
            return new ActivitySelectColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_column is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSEX: {
          if ("layout/activity_select_sex_0".equals(tag)) {
            return new ActivitySelectSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREPOSTER: {
          if ("layout/activity_share_poster_0".equals(tag)) {
            return new ActivitySharePosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_poster is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABBAR: {
          if ("layout/activity_tab_bar_0".equals(tag)) {
            return new ActivityTabBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tab_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEINFORMATION: {
          if ("layout/activity_update_information_0".equals(tag)) {
            return new ActivityUpdateInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // Matching is exact. A view tagged "layout/fragment_activity_and_vote_0" never passes this
        // check although its name begins with fragment_activity, and if it is passed with the
        // fragment_activity layout id it throws here.
        case  LAYOUT_FRAGMENTACTIVITY: {
          if ("layout/fragment_activity_0".equals(tag)) {
            return new FragmentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYANDVOTE: {
          if ("layout/fragment_activity_and_vote_0".equals(tag)) {
            return new FragmentActivityAndVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_and_vote is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEPAGERTEMP: {
          if ("layout/fragment_base_pager_temp_0".equals(tag)) {
            return new FragmentBasePagerTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_pager_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENT: {
          if ("layout/fragment_comment_0".equals(tag)) {
            return new FragmentCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECHANGE: {
          if ("layout/fragment_home_change_0".equals(tag)) {
            return new FragmentHomeChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_change is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECOLUMN: {
          if ("layout/fragment_home_column_0".equals(tag)) {
            return new FragmentHomeColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_column is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMAIN: {
          if ("layout/fragment_home_main_0".equals(tag)) {
            return new FragmentHomeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVE: {
          if ("layout/fragment_live_0".equals(tag)) {
            return new FragmentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROJECT: {
          if ("layout/fragment_project_0".equals(tag)) {
            return new FragmentProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_project is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROJECTHOME: {
          if ("layout/fragment_project_home_0".equals(tag)) {
            return new FragmentProjectHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_project_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIBE: {
          if ("layout/fragment_subscribe_0".equals(tag)) {
            return new FragmentSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            // fragment_video and fragment_video_home are separate layouts with separate tags, so a
            // fragment_video_home root can only bind through the next case.
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOHOME: {
          if ("layout/fragment_video_home_0".equals(tag)) {
            return new FragmentVideoHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, that is, when the layout is not in the table,
    // because every listed constant has a case that returns or throws.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. After the checks below it returns null
   * for every input, so none of this module's layouts is bound from more than one root here. A
   * known layout whose first view has no tag still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so it is answered with null
    // before views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view method, giving 0 for layouts outside this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an unknown layout the tag is never read, so a missing tag there passes without an error.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder. It goes from a root view's tag string to the
   * R.layout id that tag belongs to, or to 0 when there is none.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Unboxing a null Integer would throw, so a missing key is turned into 0 first. Example:
    // "layout/fragment_live_0" returns R.layout.fragment_live, while "layout/fragment_live_1"
    // returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR number into its variable name, for example 4 into "viewModel" and 0 into "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No range check is needed: SparseArray.get gives null for any id never put, such as 6 or -1,
    // and that null is returned as it is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers that the merged mapper adds alongside this one, so their layouts and ids are
   * looked up too. A new list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper that ships with the androidx data-binding library for its base adapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mvvmsmart mapper shown earlier answers null or 0 from every lookup, so listing it adds
    // no layouts or variable names; it only puts that library in the chain.
    result.add(new com.fendarel.mvvmsmart.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that its table is built when convertBrIdToString first runs, not
   * when the mapper itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Six entries, keys 0 to 5. Each number and name must agree with the BR class: BR.viewModel is
     * 4, and key 4 here reads "viewModel".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // In data binding's change notifications, _all at 0 is the id that stands for every property
      // at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "layoutManager");
      sKeys.put(3, "presenter");
      sKeys.put(4, "viewModel");
      // viewMole is a separate variable with its own number, 5. It is not an alias of viewModel at
      // 4.
      sKeys.put(5, "viewMole");
    }
  }

  /**
   * Uses the same lazy pattern as InnerBrLookup and is built on the first getLayoutId call. Each
   * key is the exact tag string that a getDataBinder case accepts, and each value is the R.layout
   * id that leads to that case, so both directions agree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 57 is an initial capacity; the map holds 46 entries, one per layout in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

    static {
      // Each key is the layout name written as "layout/" + name + "_0". A new layout needs its key
      // in the same form as the string its switch case compares against, or getLayoutId will
      // return 0 for it.
      sKeys.put("layout/activity_bind_account_info_0", com.fendarel.severalmedia.R.layout.activity_bind_account_info);
      sKeys.put("layout/activity_change_phone_number_0", com.fendarel.severalmedia.R.layout.activity_change_phone_number);
      sKeys.put("layout/activity_change_pwd_0", com.fendarel.severalmedia.R.layout.activity_change_pwd);
      sKeys.put("layout/activity_demo_0", com.fendarel.severalmedia.R.layout.activity_demo);
      sKeys.put("layout/activity_draft_publish_0", com.fendarel.severalmedia.R.layout.activity_draft_publish);
      sKeys.put("layout/activity_feed_back_0", com.fendarel.severalmedia.R.layout.activity_feed_back);
      sKeys.put("layout/activity_font_size_0", com.fendarel.severalmedia.R.layout.activity_font_size);
      sKeys.put("layout/activity_forget_password_0", com.fendarel.severalmedia.R.layout.activity_forget_password);
      sKeys.put("layout/activity_login_0", com.fendarel.severalmedia.R.layout.activity_login);
      sKeys.put("layout/activity_my_draft_0", com.fendarel.severalmedia.R.layout.activity_my_draft);
      sKeys.put("layout/activity_news_0", com.fendarel.severalmedia.R.layout.activity_news);
      sKeys.put("layout/activity_nick_name_0", com.fendarel.severalmedia.R.layout.activity_nick_name);
      sKeys.put("layout/activity_personal_0", com.fendarel.severalmedia.R.layout.activity_personal);
      sKeys.put("layout/activity_pnumber_login_0", com.fendarel.severalmedia.R.layout.activity_pnumber_login);
      sKeys.put("layout/activity_privacy_0", com.fendarel.severalmedia.R.layout.activity_privacy);
      sKeys.put("layout/activity_project_details_0", com.fendarel.severalmedia.R.layout.activity_project_details);
      sKeys.put("layout/activity_project_list_0", com.fendarel.severalmedia.R.layout.activity_project_list);
      sKeys.put("layout/activity_registered_0", com.fendarel.severalmedia.R.layout.activity_registered);
      sKeys.put("layout/activity_scan_0", com.fendarel.severalmedia.R.layout.activity_scan);
      sKeys.put("layout/activity_search_0", com.fendarel.severalmedia.R.layout.activity_search);
      sKeys.put("layout/activity_select_column_0", com.fendarel.severalmedia.R.layout.activity_select_column);
      sKeys.put("layout/activity_select_sex_0", com.fendarel.severalmedia.R.layout.activity_select_sex);
      sKeys.put("layout/activity_setting_0", com.fendarel.severalmedia.R.layout.activity_setting);
      sKeys.put("layout/activity_share_poster_0", com.fendarel.severalmedia.R.layout.activity_share_poster);
      sKeys.put("layout/activity_splash_0", com.fendarel.severalmedia.R.layout.activity_splash);
      sKeys.put("layout/activity_tab_bar_0", com.fendarel.severalmedia.R.layout.activity_tab_bar);
      sKeys.put("layout/activity_test_0", com.fendarel.severalmedia.R.layout.activity_test);
      sKeys.put("layout/activity_update_information_0", com.fendarel.severalmedia.R.layout.activity_update_information);
      sKeys.put("layout/activity_user_info_0", com.fendarel.severalmedia.R.layout.activity_user_info);
      sKeys.put("layout/activity_web_view_0", com.fendarel.severalmedia.R.layout.activity_web_view);
      sKeys.put("layout/activity_welcome_0", com.fendarel.severalmedia.R.layout.activity_welcome);
      sKeys.put("layout/fragment_activity_0", com.fendarel.severalmedia.R.layout.fragment_activity);
      sKeys.put("layout/fragment_activity_and_vote_0", com.fendarel.severalmedia.R.layout.fragment_activity_and_vote);
      sKeys.put("layout/fragment_base_pager_temp_0", com.fendarel.severalmedia.R.layout.fragment_base_pager_temp);
      sKeys.put("layout/fragment_comment_0", com.fendarel.severalmedia.R.layout.fragment_comment);
      sKeys.put("layout/fragment_home_change_0", com.fendarel.severalmedia.R.layout.fragment_home_change);
      sKeys.put("layout/fragment_home_column_0", com.fendarel.severalmedia.R.layout.fragment_home_column);
      sKeys.put("layout/fragment_home_main_0", com.fendarel.severalmedia.R.layout.fragment_home_main);
      sKeys.put("layout/fragment_live_0", com.fendarel.severalmedia.R.layout.fragment_live);
      sKeys.put("layout/fragment_mine_0", com.fendarel.severalmedia.R.layout.fragment_mine);
      sKeys.put("layout/fragment_project_0", com.fendarel.severalmedia.R.layout.fragment_project);
      sKeys.put("layout/fragment_project_home_0", com.fendarel.severalmedia.R.layout.fragment_project_home);
      sKeys.put("layout/fragment_subscribe_0", com.fendarel.severalmedia.R.layout.fragment_subscribe);
      sKeys.put("layout/fragment_video_0", com.fendarel.severalmedia.R.layout.fragment_video);
      sKeys.put("layout/fragment_video_home_0", com.fendarel.severalmedia.R.layout.fragment_video_home);
      // This is the last of the 46 entries. A tag not listed here, such as one from another
      // module's layout, gives 0 in getLayoutId.
      sKeys.put("layout/fragment_web_view_0", com.fendarel.severalmedia.R.layout.fragment_web_view);
    }
  }
}
