/*
 * Maps layout resource ids to binding classes so the data binding library can build a binding for
 * an inflated view. A layout id is first turned into a local number from 1 to 34 through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's tag against the
 * expected "layout/<name>_0" string and constructs the matching BindingImpl. InnerLayoutIdLookup
 * holds the reverse direction, from tag string back to layout id, and InnerBrLookup names variable
 * ids. The tables are filled in static initializers and read by the methods here, so adding a
 * layout needs an entry in both lookups plus a switch case.
 */
package com.cynemex.ai13;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.databinding.ActivityAboutMeBindingImpl;
import com.cynemex.ai13.databinding.ActivityCreationBindingImpl;
import com.cynemex.ai13.databinding.ActivityCreationResultBindingImpl;
import com.cynemex.ai13.databinding.ActivityFeedBackBindingImpl;
import com.cynemex.ai13.databinding.ActivityFormula2BindingImpl;
import com.cynemex.ai13.databinding.ActivityFormulaBindingImpl;
import com.cynemex.ai13.databinding.ActivityHistoryDetailsBindingImpl;
import com.cynemex.ai13.databinding.ActivityHistoryRecordBindingImpl;
import com.cynemex.ai13.databinding.ActivityHowToUseBindingImpl;
import com.cynemex.ai13.databinding.ActivityLoginBindingImpl;
import com.cynemex.ai13.databinding.ActivityMainBindingImpl;
import com.cynemex.ai13.databinding.ActivityMineMainBindingImpl;
import com.cynemex.ai13.databinding.ActivityPassWordHelpBindingImpl;
import com.cynemex.ai13.databinding.ActivityPayBindingImpl;
import com.cynemex.ai13.databinding.ActivityPdfBindingImpl;
import com.cynemex.ai13.databinding.ActivityPictureAllBindingImpl;
import com.cynemex.ai13.databinding.ActivityPptResultBindingImpl;
import com.cynemex.ai13.databinding.ActivityPrivacyBindingImpl;
import com.cynemex.ai13.databinding.ActivityRegisterDaohang19BindingImpl;
import com.cynemex.ai13.databinding.ActivityRegisterSmsBindingImpl;
import com.cynemex.ai13.databinding.ActivityReportBindingImpl;
import com.cynemex.ai13.databinding.ActivityResetPassWordBindingImpl;
import com.cynemex.ai13.databinding.ActivitySearchHistorysBindingImpl;
import com.cynemex.ai13.databinding.ActivitySettingBindingImpl;
import com.cynemex.ai13.databinding.ActivityShareAppBindingImpl;
import com.cynemex.ai13.databinding.ActivitySplLaunchBindingImpl;
import com.cynemex.ai13.databinding.ActivityStyleCreateBindingImpl;
import com.cynemex.ai13.databinding.ActivityTextBindingImpl;
import com.cynemex.ai13.databinding.ActivityThemeCreateBindingImpl;
import com.cynemex.ai13.databinding.ActivityThemeSelectBindingImpl;
import com.cynemex.ai13.databinding.ActivityWebBindingImpl;
import com.cynemex.ai13.databinding.FragmentCreatePptBindingImpl;
import com.cynemex.ai13.databinding.FragmentCreationPptBindingImpl;
import com.cynemex.ai13.databinding.FragmentToolsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Unknown input makes each method return null or 0 rather than throw. Only a layout listed here
 * whose view has a missing or mismatched tag raises an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 and run without gaps to 34. 0 is left unused because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of this mapper".
   * Beyond that the numbers only need to be distinct and positive, since they are used only as
   * switch labels.
   */
  private static final int LAYOUT_ACTIVITYABOUTME = 1;

  private static final int LAYOUT_ACTIVITYCREATION = 2;

  private static final int LAYOUT_ACTIVITYCREATIONRESULT = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYFORMULA = 5;

  /**
   * Kept apart from LAYOUT_ACTIVITYFORMULA (5). The two tags differ by a single "2", and the exact
   * string comparison below tells them apart.
   */
  private static final int LAYOUT_ACTIVITYFORMULA2 = 6;

  private static final int LAYOUT_ACTIVITYHISTORYDETAILS = 7;

  private static final int LAYOUT_ACTIVITYHISTORYRECORD = 8;

  private static final int LAYOUT_ACTIVITYHOWTOUSE = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMINEMAIN = 12;

  private static final int LAYOUT_ACTIVITYPASSWORDHELP = 13;

  private static final int LAYOUT_ACTIVITYPAY = 14;

  private static final int LAYOUT_ACTIVITYPDF = 15;

  private static final int LAYOUT_ACTIVITYPICTUREALL = 16;

  private static final int LAYOUT_ACTIVITYPPTRESULT = 17;

  private static final int LAYOUT_ACTIVITYPRIVACY = 18;

  private static final int LAYOUT_ACTIVITYREGISTERDAOHANG19 = 19;

  private static final int LAYOUT_ACTIVITYREGISTERSMS = 20;

  private static final int LAYOUT_ACTIVITYREPORT = 21;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 22;

  private static final int LAYOUT_ACTIVITYSEARCHHISTORYS = 23;

  private static final int LAYOUT_ACTIVITYSETTING = 24;

  private static final int LAYOUT_ACTIVITYSHAREAPP = 25;

  private static final int LAYOUT_ACTIVITYSPLLAUNCH = 26;

  private static final int LAYOUT_ACTIVITYSTYLECREATE = 27;

  private static final int LAYOUT_ACTIVITYTEXT = 28;

  private static final int LAYOUT_ACTIVITYTHEMECREATE = 29;

  private static final int LAYOUT_ACTIVITYTHEMESELECT = 30;

  private static final int LAYOUT_ACTIVITYWEB = 31;

  private static final int LAYOUT_FRAGMENTCREATEPPT = 32;

  private static final int LAYOUT_FRAGMENTCREATIONPPT = 33;

  /**
   * Highest local id, equal to the capacity of 34 given to both lookup tables, so the 34 entries
   * fit without the tables growing.
   */
  private static final int LAYOUT_FRAGMENTTOOLS = 34;

  /**
   * Keyed by R.layout id, with the local id as value. It is public and static, and it is filled
   * once when the class loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Runs at class initialization, before any getDataBinder call can read the table. For example,
    // R.layout.activity_pay is stored with value 14, which later selects the LAYOUT_ACTIVITYPAY
    // case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creation, LAYOUT_ACTIVITYCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creation_result, LAYOUT_ACTIVITYCREATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_formula, LAYOUT_ACTIVITYFORMULA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_formula2, LAYOUT_ACTIVITYFORMULA2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_details, LAYOUT_ACTIVITYHISTORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_record, LAYOUT_ACTIVITYHISTORYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_how_to_use, LAYOUT_ACTIVITYHOWTOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_main, LAYOUT_ACTIVITYMINEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pass_word_help, LAYOUT_ACTIVITYPASSWORDHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_all, LAYOUT_ACTIVITYPICTUREALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ppt_result, LAYOUT_ACTIVITYPPTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_daohang19, LAYOUT_ACTIVITYREGISTERDAOHANG19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_sms, LAYOUT_ACTIVITYREGISTERSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pass_word, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_historys, LAYOUT_ACTIVITYSEARCHHISTORYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spl_launch, LAYOUT_ACTIVITYSPLLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_style_create, LAYOUT_ACTIVITYSTYLECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text, LAYOUT_ACTIVITYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_create, LAYOUT_ACTIVITYTHEMECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_select, LAYOUT_ACTIVITYTHEMESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_ppt, LAYOUT_FRAGMENTCREATEPPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creation_ppt, LAYOUT_FRAGMENTCREATIONPPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools, LAYOUT_FRAGMENTTOOLS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put in the table yields 0 here, not an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts owned by other mappers skip the tag check entirely and fall through to return null.
    // This lets the caller try the mappers from collectDependencies.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked for null before the layout is identified, so any listed layout inflated
      // without a tag fails here with the same message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with String.equals against one literal. Object.equals on a
      // non-String tag is false, so such a tag also lands in the IllegalArgumentException branch.
      switch(localizedLayoutId) {
        // Trace: R.layout.activity_about_me maps to 1. A view tagged "layout/activity_about_me_0"
        // gets an ActivityAboutMeBindingImpl built from the same component and view.
        case  LAYOUT_ACTIVITYABOUTME: {
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          // Any other tag for this layout, including another layout's tag or a different suffix,
          // is rejected. The received tag is included in the message.
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATION: {
          if ("layout/activity_creation_0".equals(tag)) {
            return new ActivityCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATIONRESULT: {
          if ("layout/activity_creation_result_0".equals(tag)) {
            return new ActivityCreationResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creation_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMULA: {
          if ("layout/activity_formula_0".equals(tag)) {
            return new ActivityFormulaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_formula is invalid. Received: " + tag);
        }
        // The view of activity_formula2 must carry exactly "layout/activity_formula2_0". The tag
        // "layout/activity_formula_0" on this layout throws rather than matching case 5.
        case  LAYOUT_ACTIVITYFORMULA2: {
          if ("layout/activity_formula2_0".equals(tag)) {
            return new ActivityFormula2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_formula2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYDETAILS: {
          if ("layout/activity_history_details_0".equals(tag)) {
            return new ActivityHistoryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYRECORD: {
          if ("layout/activity_history_record_0".equals(tag)) {
            return new ActivityHistoryRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOWTOUSE: {
          if ("layout/activity_how_to_use_0".equals(tag)) {
            return new ActivityHowToUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_how_to_use is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEMAIN: {
          if ("layout/activity_mine_main_0".equals(tag)) {
            return new ActivityMineMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDHELP: {
          if ("layout/activity_pass_word_help_0".equals(tag)) {
            return new ActivityPassWordHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pass_word_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDF: {
          if ("layout/activity_pdf_0".equals(tag)) {
            return new ActivityPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTUREALL: {
          if ("layout/activity_picture_all_0".equals(tag)) {
            return new ActivityPictureAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPPTRESULT: {
          if ("layout/activity_ppt_result_0".equals(tag)) {
            return new ActivityPptResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ppt_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        // The tag string and the binding class keep the layout name as it stands, including the
        // trailing digits.
        case  LAYOUT_ACTIVITYREGISTERDAOHANG19: {
          if ("layout/activity_register_daohang19_0".equals(tag)) {
            return new ActivityRegisterDaohang19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_daohang19 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERSMS: {
          if ("layout/activity_register_sms_0".equals(tag)) {
            return new ActivityRegisterSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_pass_word_0".equals(tag)) {
            return new ActivityResetPassWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pass_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHHISTORYS: {
          if ("layout/activity_search_historys_0".equals(tag)) {
            return new ActivitySearchHistorysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_historys is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLLAUNCH: {
          if ("layout/activity_spl_launch_0".equals(tag)) {
            return new ActivitySplLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spl_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTYLECREATE: {
          if ("layout/activity_style_create_0".equals(tag)) {
            return new ActivityStyleCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_style_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXT: {
          if ("layout/activity_text_0".equals(tag)) {
            return new ActivityTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEMECREATE: {
          if ("layout/activity_theme_create_0".equals(tag)) {
            return new ActivityThemeCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEMESELECT: {
          if ("layout/activity_theme_select_0".equals(tag)) {
            return new ActivityThemeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // Fragment layouts go through the same tag check as activity layouts. Only the root view
        // passed in is examined.
        case  LAYOUT_FRAGMENTCREATEPPT: {
          if ("layout/fragment_create_ppt_0".equals(tag)) {
            return new FragmentCreatePptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_ppt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATIONPPT: {
          if ("layout/fragment_creation_ppt_0".equals(tag)) {
            return new FragmentCreationPptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creation_ppt is invalid. Received: " + tag);
        }
        // Last of 34 cases, one for each local id constant, so every positive value from the table
        // reaches a case that either returns or throws.
        case  LAYOUT_FRAGMENTTOOLS: {
          if ("layout/fragment_tools_0".equals(tag)) {
            return new FragmentToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a null tag throws just as in the single-view
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no case labels, so a listed layout whose first view has a tag leaves the switch
      // and the method returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the value the method returns for "no layout".
    if (tag == null) {
      return 0;
    }
    // Looks up the same tag strings that getDataBinder compares against. For example,
    // "layout/activity_pay_0" gives R.layout.activity_pay.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer, which would fail if unboxed, so it is turned into 0
    // first.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, and it yields "_all". SparseArray.get returns null for any other id,
    // and that null is passed straight to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list with two new mapper instances is built on each call. Its capacity of 2 matches
    // the two adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table used by convertBrIdToString. It has one entry, 0 mapped to "_all".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of the switch in getDataBinder: tag string to R.layout id. Each key must equal the
   * literal checked there, or getLayoutId and getDataBinder disagree about a layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Key format is "layout/" plus the layout name plus "_0", the same form the views' tags are
      // compared against.
      sKeys.put("layout/activity_about_me_0", R.layout.activity_about_me);
      sKeys.put("layout/activity_creation_0", R.layout.activity_creation);
      sKeys.put("layout/activity_creation_result_0", R.layout.activity_creation_result);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_formula_0", R.layout.activity_formula);
      sKeys.put("layout/activity_formula2_0", R.layout.activity_formula2);
      sKeys.put("layout/activity_history_details_0", R.layout.activity_history_details);
      sKeys.put("layout/activity_history_record_0", R.layout.activity_history_record);
      sKeys.put("layout/activity_how_to_use_0", R.layout.activity_how_to_use);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mine_main_0", R.layout.activity_mine_main);
      sKeys.put("layout/activity_pass_word_help_0", R.layout.activity_pass_word_help);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_pdf_0", R.layout.activity_pdf);
      sKeys.put("layout/activity_picture_all_0", R.layout.activity_picture_all);
      sKeys.put("layout/activity_ppt_result_0", R.layout.activity_ppt_result);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_register_daohang19_0", R.layout.activity_register_daohang19);
      sKeys.put("layout/activity_register_sms_0", R.layout.activity_register_sms);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_reset_pass_word_0", R.layout.activity_reset_pass_word);
      sKeys.put("layout/activity_search_historys_0", R.layout.activity_search_historys);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_app_0", R.layout.activity_share_app);
      sKeys.put("layout/activity_spl_launch_0", R.layout.activity_spl_launch);
      sKeys.put("layout/activity_style_create_0", R.layout.activity_style_create);
      sKeys.put("layout/activity_text_0", R.layout.activity_text);
      sKeys.put("layout/activity_theme_create_0", R.layout.activity_theme_create);
      sKeys.put("layout/activity_theme_select_0", R.layout.activity_theme_select);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/fragment_create_ppt_0", R.layout.fragment_create_ppt);
      sKeys.put("layout/fragment_creation_ppt_0", R.layout.fragment_creation_ppt);
      // Last of 34 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/fragment_tools_0", R.layout.fragment_tools);
    }
  }
}
