/*
 * Resolves data binding requests for this module's layouts: a layout resource id and an inflated
 * root view come in, and the matching binding object goes out. getDataBinder turns the resource id
 * into a dense internal id from 1 to 68 through INTERNAL_LAYOUT_ID_LOOKUP. It requires a view tag,
 * then picks one of two switch helpers by that id, and the helper builds the binding only when the
 * tag equals the exact string it expects. getLayoutId runs the reverse route from tag string to
 * resource id, convertBrIdToString names binding variable ids, and collectDependencies lists the
 * mappers of four other modules. Every lookup table is static and filled once in a static
 * initializer, so the constants, both tables and the switch cases must all list each layout the
 * same way.
 */
package com.veltedex.dxl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.databinding.ActivityAgreementPrivacyBindingImpl;
import com.veltedex.dxl.databinding.ActivityAlarmReceiveSettingBindingImpl;
import com.veltedex.dxl.databinding.ActivityChangePwdBindingImpl;
import com.veltedex.dxl.databinding.ActivityDetailContainBindingImpl;
import com.veltedex.dxl.databinding.ActivityDevAddBindingImpl;
import com.veltedex.dxl.databinding.ActivityDevBindingBindingImpl;
import com.veltedex.dxl.databinding.ActivityDevInfoBindingImpl;
import com.veltedex.dxl.databinding.ActivityDevInfoRenameBindingImpl;
import com.veltedex.dxl.databinding.ActivityDevMoreBindingImpl;
import com.veltedex.dxl.databinding.ActivityDevMorePathBindingImpl;
import com.veltedex.dxl.databinding.ActivityDevMoreRailAddBindingImpl;
import com.veltedex.dxl.databinding.ActivityDevMoreRailAddTelecomBindingImpl;
import com.veltedex.dxl.databinding.ActivityDevMoreRailBindingImpl;
import com.veltedex.dxl.databinding.ActivityDevMoreTrackingBindingImpl;
import com.veltedex.dxl.databinding.ActivityDevMoreWarningBindingImpl;
import com.veltedex.dxl.databinding.ActivityFragmentContainerBindingImpl;
import com.veltedex.dxl.databinding.ActivityInstructParamterBindingImpl;
import com.veltedex.dxl.databinding.ActivityLauncherBindingImpl;
import com.veltedex.dxl.databinding.ActivityLocDatePickerBindingImpl;
import com.veltedex.dxl.databinding.ActivityLoginBindingImpl;
import com.veltedex.dxl.databinding.ActivityMineAboutBindingImpl;
import com.veltedex.dxl.databinding.ActivityMineInfoBindingImpl;
import com.veltedex.dxl.databinding.ActivityMineQuestionBindingImpl;
import com.veltedex.dxl.databinding.ActivityMineQuestionDetailBindingImpl;
import com.veltedex.dxl.databinding.ActivityNewOpinionBindingImpl;
import com.veltedex.dxl.databinding.ActivityOrderlistBindingImpl;
import com.veltedex.dxl.databinding.ActivitySettingsBindingImpl;
import com.veltedex.dxl.databinding.ActivityTabBarBindingImpl;
import com.veltedex.dxl.databinding.AlarmReceiveSettingItemBindingImpl;
import com.veltedex.dxl.databinding.AlarmSettingActivityHeaderBindingImpl;
import com.veltedex.dxl.databinding.BubbleTvBindingImpl;
import com.veltedex.dxl.databinding.CommonBaseListBindingImpl;
import com.veltedex.dxl.databinding.DeviceFenceAddItemBindingImpl;
import com.veltedex.dxl.databinding.DeviceSearchActivityBindingImpl;
import com.veltedex.dxl.databinding.FragmentDevBindingImpl;
import com.veltedex.dxl.databinding.FragmentDevSelectBindingImpl;
import com.veltedex.dxl.databinding.FragmentListBindingImpl;
import com.veltedex.dxl.databinding.FragmentLocBindingImpl;
import com.veltedex.dxl.databinding.FragmentMsgBindingImpl;
import com.veltedex.dxl.databinding.FragmentMyBindingImpl;
import com.veltedex.dxl.databinding.FragmentOrderFotaBindingImpl;
import com.veltedex.dxl.databinding.FragmentOrderGongzuoModeBindingImpl;
import com.veltedex.dxl.databinding.FragmentOrderHbAlarmBindingImpl;
import com.veltedex.dxl.databinding.FragmentOrderHbHightBindingImpl;
import com.veltedex.dxl.databinding.FragmentOrderHbLowBindingImpl;
import com.veltedex.dxl.databinding.FragmentOrderLocationReportBindingImpl;
import com.veltedex.dxl.databinding.FragmentOrderPengzhuangSettingBindingImpl;
import com.veltedex.dxl.databinding.FragmentOrderPowerBindingImpl;
import com.veltedex.dxl.databinding.FragmentOrderPshockBindingImpl;
import com.veltedex.dxl.databinding.FragmentOrderPtriggerBindingImpl;
import com.veltedex.dxl.databinding.FragmentOrderShockSensitiveBindingImpl;
import com.veltedex.dxl.databinding.FragmentOrderSportBindingImpl;
import com.veltedex.dxl.databinding.FragmentOrderSwitchLocTypeBindingImpl;
import com.veltedex.dxl.databinding.FragmentOrderTrackBindingImpl;
import com.veltedex.dxl.databinding.FragmentOrderVapnBindingImpl;
import com.veltedex.dxl.databinding.FragmentOrderVheartbeatBindingImpl;
import com.veltedex.dxl.databinding.GoogleMarkerViewBindingImpl;
import com.veltedex.dxl.databinding.ItemBindingUserBindingImpl;
import com.veltedex.dxl.databinding.ItemDenInstructBindingImpl;
import com.veltedex.dxl.databinding.ItemDevBindingImpl;
import com.veltedex.dxl.databinding.ItemFenceBindingImpl;
import com.veltedex.dxl.databinding.ItemFencePopuwindowBindingImpl;
import com.veltedex.dxl.databinding.ItemOrderBindingImpl;
import com.veltedex.dxl.databinding.ItemRadioBindingImpl;
import com.veltedex.dxl.databinding.ItemSelectDevBindingImpl;
import com.veltedex.dxl.databinding.ItemSelectGroupBindingImpl;
import com.veltedex.dxl.databinding.ItemVerAdapterBindingImpl;
import com.veltedex.dxl.databinding.MineServerItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance fields; every table it reads is static, so all instances behave the same and
 * share one copy of each lookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run densely from 1 to 68 in alphabetical order of layout name. Zero is never
   * used: SparseIntArray.get returns 0 for a missing key, and getDataBinder treats only values
   * above 0 as layouts this class owns, so no constant here may be 0 or negative.
   */
  private static final int LAYOUT_ACTIVITYAGREEMENTPRIVACY = 1;

  private static final int LAYOUT_ACTIVITYALARMRECEIVESETTING = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 3;

  private static final int LAYOUT_ACTIVITYDETAILCONTAIN = 4;

  private static final int LAYOUT_ACTIVITYDEVADD = 5;

  private static final int LAYOUT_ACTIVITYDEVBINDING = 6;

  private static final int LAYOUT_ACTIVITYDEVINFO = 7;

  private static final int LAYOUT_ACTIVITYDEVINFORENAME = 8;

  private static final int LAYOUT_ACTIVITYDEVMORE = 9;

  private static final int LAYOUT_ACTIVITYDEVMOREPATH = 10;

  private static final int LAYOUT_ACTIVITYDEVMORERAIL = 11;

  private static final int LAYOUT_ACTIVITYDEVMORERAILADD = 12;

  private static final int LAYOUT_ACTIVITYDEVMORERAILADDTELECOM = 13;

  private static final int LAYOUT_ACTIVITYDEVMORETRACKING = 14;

  private static final int LAYOUT_ACTIVITYDEVMOREWARNING = 15;

  private static final int LAYOUT_ACTIVITYFRAGMENTCONTAINER = 16;

  private static final int LAYOUT_ACTIVITYINSTRUCTPARAMTER = 17;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 18;

  private static final int LAYOUT_ACTIVITYLOCDATEPICKER = 19;

  private static final int LAYOUT_ACTIVITYLOGIN = 20;

  private static final int LAYOUT_ACTIVITYMINEABOUT = 21;

  private static final int LAYOUT_ACTIVITYMINEINFO = 22;

  private static final int LAYOUT_ACTIVITYMINEQUESTION = 23;

  private static final int LAYOUT_ACTIVITYMINEQUESTIONDETAIL = 24;

  private static final int LAYOUT_ACTIVITYNEWOPINION = 25;

  private static final int LAYOUT_ACTIVITYORDERLIST = 26;

  private static final int LAYOUT_ACTIVITYSETTINGS = 27;

  private static final int LAYOUT_ACTIVITYTABBAR = 28;

  /**
   * From here the layout names no longer start with activity_, but numbering keeps following
   * alphabetical order of the name, not any grouping by kind of screen.
   */
  private static final int LAYOUT_ALARMRECEIVESETTINGITEM = 29;

  private static final int LAYOUT_ALARMSETTINGACTIVITYHEADER = 30;

  private static final int LAYOUT_BUBBLETV = 31;

  private static final int LAYOUT_COMMONBASELIST = 32;

  private static final int LAYOUT_DEVICEFENCEADDITEM = 33;

  private static final int LAYOUT_DEVICESEARCHACTIVITY = 34;

  private static final int LAYOUT_FRAGMENTDEV = 35;

  private static final int LAYOUT_FRAGMENTDEVSELECT = 36;

  private static final int LAYOUT_FRAGMENTLIST = 37;

  private static final int LAYOUT_FRAGMENTLOC = 38;

  private static final int LAYOUT_FRAGMENTMSG = 39;

  private static final int LAYOUT_FRAGMENTMY = 40;

  private static final int LAYOUT_FRAGMENTORDERFOTA = 41;

  private static final int LAYOUT_FRAGMENTORDERGONGZUOMODE = 42;

  private static final int LAYOUT_FRAGMENTORDERHBALARM = 43;

  private static final int LAYOUT_FRAGMENTORDERHBHIGHT = 44;

  private static final int LAYOUT_FRAGMENTORDERHBLOW = 45;

  private static final int LAYOUT_FRAGMENTORDERLOCATIONREPORT = 46;

  private static final int LAYOUT_FRAGMENTORDERPENGZHUANGSETTING = 47;

  private static final int LAYOUT_FRAGMENTORDERPOWER = 48;

  private static final int LAYOUT_FRAGMENTORDERPSHOCK = 49;

  /**
   * 50 is the last id routed to internalGetViewDataBinding0, since (50 - 1) / 50 = 0. A case must
   * sit in the helper that this formula picks for its number. If renumbering pushed this constant
   * to 51 while its case stayed in the first helper, getDataBinder would call the second helper,
   * find no case and return null.
   */
  private static final int LAYOUT_FRAGMENTORDERPTRIGGER = 50;

  /**
   * 51 is the first id routed to internalGetViewDataBinding1, because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTORDERSHOCKSENSITIVE = 51;

  private static final int LAYOUT_FRAGMENTORDERSPORT = 52;

  private static final int LAYOUT_FRAGMENTORDERSWITCHLOCTYPE = 53;

  private static final int LAYOUT_FRAGMENTORDERTRACK = 54;

  private static final int LAYOUT_FRAGMENTORDERVAPN = 55;

  private static final int LAYOUT_FRAGMENTORDERVHEARTBEAT = 56;

  private static final int LAYOUT_GOOGLEMARKERVIEW = 57;

  private static final int LAYOUT_ITEMBINDINGUSER = 58;

  private static final int LAYOUT_ITEMDENINSTRUCT = 59;

  private static final int LAYOUT_ITEMDEV = 60;

  private static final int LAYOUT_ITEMFENCE = 61;

  private static final int LAYOUT_ITEMFENCEPOPUWINDOW = 62;

  private static final int LAYOUT_ITEMORDER = 63;

  private static final int LAYOUT_ITEMRADIO = 64;

  private static final int LAYOUT_ITEMSELECTDEV = 65;

  private static final int LAYOUT_ITEMSELECTGROUP = 66;

  private static final int LAYOUT_ITEMVERADAPTER = 67;

  /**
   * 68 is the highest id and gives (68 - 1) / 50 = 1. Ids up to 100 would still fit the two
   * helpers; id 101 would give index 2, which getDataBinder has no case for.
   */
  private static final int LAYOUT_MINESERVERITEM = 68;

  /**
   * Maps an R.layout resource id to the internal id above and is sized for the 68 puts below. A
   * lookup for any resource id not put here, such as a layout owned by another module, yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Each put pairs a resource id with its internal id. That pairing must agree with the tag
    // string checked in that id's helper case and with the same layout's entry in
    // InnerLayoutIdLookup. Because the puts run in a static initializer, the table is complete
    // before any method of the class can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement_privacy, LAYOUT_ACTIVITYAGREEMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_receive_setting, LAYOUT_ACTIVITYALARMRECEIVESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_contain, LAYOUT_ACTIVITYDETAILCONTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_add, LAYOUT_ACTIVITYDEVADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_binding, LAYOUT_ACTIVITYDEVBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_info, LAYOUT_ACTIVITYDEVINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_info_rename, LAYOUT_ACTIVITYDEVINFORENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_more, LAYOUT_ACTIVITYDEVMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_more_path, LAYOUT_ACTIVITYDEVMOREPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_more_rail, LAYOUT_ACTIVITYDEVMORERAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_more_rail_add, LAYOUT_ACTIVITYDEVMORERAILADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_more_rail_add_telecom, LAYOUT_ACTIVITYDEVMORERAILADDTELECOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_more_tracking, LAYOUT_ACTIVITYDEVMORETRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_more_warning, LAYOUT_ACTIVITYDEVMOREWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment_container, LAYOUT_ACTIVITYFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instruct_paramter, LAYOUT_ACTIVITYINSTRUCTPARAMTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loc_date_picker, LAYOUT_ACTIVITYLOCDATEPICKER);
    // Stores R.layout.activity_login under internal id 20, the value traced through getDataBinder
    // at the activity_login case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_about, LAYOUT_ACTIVITYMINEABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_info, LAYOUT_ACTIVITYMINEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_question, LAYOUT_ACTIVITYMINEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_question_detail, LAYOUT_ACTIVITYMINEQUESTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_opinion, LAYOUT_ACTIVITYNEWOPINION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_orderlist, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab_bar, LAYOUT_ACTIVITYTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_receive_setting_item, LAYOUT_ALARMRECEIVESETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_setting_activity_header, LAYOUT_ALARMSETTINGACTIVITYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bubble_tv, LAYOUT_BUBBLETV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_base_list, LAYOUT_COMMONBASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fence_add_item, LAYOUT_DEVICEFENCEADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_search_activity, LAYOUT_DEVICESEARCHACTIVITY);
    // Nothing here depends on the numeric order of R.layout values, only on each key being
    // distinct; a repeated key would make the later put replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dev, LAYOUT_FRAGMENTDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dev_select, LAYOUT_FRAGMENTDEVSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loc, LAYOUT_FRAGMENTLOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg, LAYOUT_FRAGMENTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_fota, LAYOUT_FRAGMENTORDERFOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_gongzuo_mode, LAYOUT_FRAGMENTORDERGONGZUOMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_hb_alarm, LAYOUT_FRAGMENTORDERHBALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_hb_hight, LAYOUT_FRAGMENTORDERHBHIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_hb_low, LAYOUT_FRAGMENTORDERHBLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_location_report, LAYOUT_FRAGMENTORDERLOCATIONREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_pengzhuang_setting, LAYOUT_FRAGMENTORDERPENGZHUANGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_power, LAYOUT_FRAGMENTORDERPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_pshock, LAYOUT_FRAGMENTORDERPSHOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_ptrigger, LAYOUT_FRAGMENTORDERPTRIGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_shock_sensitive, LAYOUT_FRAGMENTORDERSHOCKSENSITIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_sport, LAYOUT_FRAGMENTORDERSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_switch_loc_type, LAYOUT_FRAGMENTORDERSWITCHLOCTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_track, LAYOUT_FRAGMENTORDERTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_vapn, LAYOUT_FRAGMENTORDERVAPN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_vheartbeat, LAYOUT_FRAGMENTORDERVHEARTBEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.google_marker_view, LAYOUT_GOOGLEMARKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_binding_user, LAYOUT_ITEMBINDINGUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_den_instruct, LAYOUT_ITEMDENINSTRUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dev, LAYOUT_ITEMDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fence, LAYOUT_ITEMFENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fence_popuwindow, LAYOUT_ITEMFENCEPOPUWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_radio, LAYOUT_ITEMRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_dev, LAYOUT_ITEMSELECTDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_group, LAYOUT_ITEMSELECTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ver_adapter, LAYOUT_ITEMVERADAPTER);
    // Last of the 68 puts. A layout whose constant and case exist but whose put is missing gets 0
    // from the lookup, and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_server_item, LAYOUT_MINESERVERITEM);
  }

  /**
   * Handles internal ids 1 to 50. Each case accepts exactly one tag, the string naming its layout,
   * and builds that layout's binding class on the view with the given component. A wrong tag
   * throws IllegalArgumentException, so a view from a different layout fails at once instead of
   * being bound by the wrong class.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case ends in return or throw, so no case falls through into the next one.
    switch(internalId) {
      // Case labels are the named constants, so a renumbering keeps each case matched to its
      // layout as long as the case stays in the helper its number selects.
      case  LAYOUT_ACTIVITYAGREEMENTPRIVACY: {
        // The string literal is the receiver of equals, so the call works for a tag of any type: a
        // non-String tag, such as an Integer, compares unequal and reaches the exception below.
        if ("layout/activity_agreement_privacy_0".equals(tag)) {
          return new ActivityAgreementPrivacyBindingImpl(component, view);
        }
        // The message carries the received tag. For example, "layout/activity_login_0" arriving in
        // this case shows that a view of another layout was passed with this layout's id.
        throw new IllegalArgumentException("The tag for activity_agreement_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALARMRECEIVESETTING: {
        if ("layout/activity_alarm_receive_setting_0".equals(tag)) {
          return new ActivityAlarmReceiveSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alarm_receive_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPWD: {
        if ("layout/activity_change_pwd_0".equals(tag)) {
          return new ActivityChangePwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILCONTAIN: {
        if ("layout/activity_detail_contain_0".equals(tag)) {
          return new ActivityDetailContainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_contain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVADD: {
        if ("layout/activity_dev_add_0".equals(tag)) {
          return new ActivityDevAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dev_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVBINDING: {
        if ("layout/activity_dev_binding_0".equals(tag)) {
          return new ActivityDevBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dev_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVINFO: {
        if ("layout/activity_dev_info_0".equals(tag)) {
          return new ActivityDevInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dev_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVINFORENAME: {
        if ("layout/activity_dev_info_rename_0".equals(tag)) {
          return new ActivityDevInfoRenameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dev_info_rename is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVMORE: {
        if ("layout/activity_dev_more_0".equals(tag)) {
          return new ActivityDevMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dev_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVMOREPATH: {
        if ("layout/activity_dev_more_path_0".equals(tag)) {
          return new ActivityDevMorePathBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dev_more_path is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVMORERAIL: {
        if ("layout/activity_dev_more_rail_0".equals(tag)) {
          return new ActivityDevMoreRailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dev_more_rail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVMORERAILADD: {
        if ("layout/activity_dev_more_rail_add_0".equals(tag)) {
          return new ActivityDevMoreRailAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dev_more_rail_add is invalid. Received: " + tag);
      }
      // activity_dev_more_rail, activity_dev_more_rail_add and this layout share a prefix, but
      // equals does no prefix matching, so one layout's tag never satisfies another's case.
      case  LAYOUT_ACTIVITYDEVMORERAILADDTELECOM: {
        if ("layout/activity_dev_more_rail_add_telecom_0".equals(tag)) {
          return new ActivityDevMoreRailAddTelecomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dev_more_rail_add_telecom is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVMORETRACKING: {
        if ("layout/activity_dev_more_tracking_0".equals(tag)) {
          return new ActivityDevMoreTrackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dev_more_tracking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVMOREWARNING: {
        if ("layout/activity_dev_more_warning_0".equals(tag)) {
          return new ActivityDevMoreWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dev_more_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRAGMENTCONTAINER: {
        if ("layout/activity_fragment_container_0".equals(tag)) {
          return new ActivityFragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTRUCTPARAMTER: {
        if ("layout/activity_instruct_paramter_0".equals(tag)) {
          return new ActivityInstructParamterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_instruct_paramter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAUNCHER: {
        if ("layout/activity_launcher_0".equals(tag)) {
          return new ActivityLauncherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCDATEPICKER: {
        if ("layout/activity_loc_date_picker_0".equals(tag)) {
          return new ActivityLocDatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loc_date_picker is invalid. Received: " + tag);
      }
      // Trace: getDataBinder with R.layout.activity_login finds internal id 20 and computes (20 -
      // 1) / 50 = 0, which lands here. A tag of "layout/activity_login_0" returns a new
      // ActivityLoginBindingImpl; any other tag throws.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEABOUT: {
        if ("layout/activity_mine_about_0".equals(tag)) {
          return new ActivityMineAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEINFO: {
        if ("layout/activity_mine_info_0".equals(tag)) {
          return new ActivityMineInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEQUESTION: {
        if ("layout/activity_mine_question_0".equals(tag)) {
          return new ActivityMineQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEQUESTIONDETAIL: {
        if ("layout/activity_mine_question_detail_0".equals(tag)) {
          return new ActivityMineQuestionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_question_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWOPINION: {
        if ("layout/activity_new_opinion_0".equals(tag)) {
          return new ActivityNewOpinionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_opinion is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERLIST: {
        if ("layout/activity_orderlist_0".equals(tag)) {
          return new ActivityOrderlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_orderlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTABBAR: {
        if ("layout/activity_tab_bar_0".equals(tag)) {
          return new ActivityTabBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tab_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ALARMRECEIVESETTINGITEM: {
        if ("layout/alarm_receive_setting_item_0".equals(tag)) {
          return new AlarmReceiveSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alarm_receive_setting_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ALARMSETTINGACTIVITYHEADER: {
        if ("layout/alarm_setting_activity_header_0".equals(tag)) {
          return new AlarmSettingActivityHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alarm_setting_activity_header is invalid. Received: " + tag);
      }
      case  LAYOUT_BUBBLETV: {
        if ("layout/bubble_tv_0".equals(tag)) {
          return new BubbleTvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bubble_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONBASELIST: {
        if ("layout/common_base_list_0".equals(tag)) {
          return new CommonBaseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_base_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEFENCEADDITEM: {
        if ("layout/device_fence_add_item_0".equals(tag)) {
          return new DeviceFenceAddItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_fence_add_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICESEARCHACTIVITY: {
        if ("layout/device_search_activity_0".equals(tag)) {
          return new DeviceSearchActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_search_activity is invalid. Received: " + tag);
      }
      // Fragment layouts pass the same check as activity layouts; the mapper makes no distinction
      // by what will host the view.
      case  LAYOUT_FRAGMENTDEV: {
        if ("layout/fragment_dev_0".equals(tag)) {
          return new FragmentDevBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dev is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVSELECT: {
        if ("layout/fragment_dev_select_0".equals(tag)) {
          return new FragmentDevSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dev_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIST: {
        if ("layout/fragment_list_0".equals(tag)) {
          return new FragmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOC: {
        if ("layout/fragment_loc_0".equals(tag)) {
          return new FragmentLocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMSG: {
        if ("layout/fragment_msg_0".equals(tag)) {
          return new FragmentMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERFOTA: {
        if ("layout/fragment_order_fota_0".equals(tag)) {
          return new FragmentOrderFotaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_fota is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERGONGZUOMODE: {
        if ("layout/fragment_order_gongzuo_mode_0".equals(tag)) {
          return new FragmentOrderGongzuoModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_gongzuo_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERHBALARM: {
        if ("layout/fragment_order_hb_alarm_0".equals(tag)) {
          return new FragmentOrderHbAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_hb_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERHBHIGHT: {
        if ("layout/fragment_order_hb_hight_0".equals(tag)) {
          return new FragmentOrderHbHightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_hb_hight is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERHBLOW: {
        if ("layout/fragment_order_hb_low_0".equals(tag)) {
          return new FragmentOrderHbLowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_hb_low is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERLOCATIONREPORT: {
        if ("layout/fragment_order_location_report_0".equals(tag)) {
          return new FragmentOrderLocationReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_location_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERPENGZHUANGSETTING: {
        if ("layout/fragment_order_pengzhuang_setting_0".equals(tag)) {
          return new FragmentOrderPengzhuangSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_pengzhuang_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERPOWER: {
        if ("layout/fragment_order_power_0".equals(tag)) {
          return new FragmentOrderPowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_power is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERPSHOCK: {
        if ("layout/fragment_order_pshock_0".equals(tag)) {
          return new FragmentOrderPshockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_pshock is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERPTRIGGER: {
        if ("layout/fragment_order_ptrigger_0".equals(tag)) {
          return new FragmentOrderPtriggerBindingImpl(component, view);
        }
        // Last case of this helper. Internal id 51, fragment_order_shock_sensitive, is handled by
        // internalGetViewDataBinding1 instead.
        throw new IllegalArgumentException("The tag for fragment_order_ptrigger is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case here. getDataBinder sends only ids 1 to 50 to this
    // helper, and each of those has a case, so through that caller every call returns a binding or
    // throws.
    return null;
  }

  /**
   * Handles internal ids 51 to 68 under the same rule as internalGetViewDataBinding0: one exact
   * tag per case, a new binding on a match and IllegalArgumentException on a mismatch.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51: (51 - 1) / 50 = 1 routes it here.
      case  LAYOUT_FRAGMENTORDERSHOCKSENSITIVE: {
        if ("layout/fragment_order_shock_sensitive_0".equals(tag)) {
          return new FragmentOrderShockSensitiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_shock_sensitive is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERSPORT: {
        if ("layout/fragment_order_sport_0".equals(tag)) {
          return new FragmentOrderSportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_sport is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERSWITCHLOCTYPE: {
        if ("layout/fragment_order_switch_loc_type_0".equals(tag)) {
          return new FragmentOrderSwitchLocTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_switch_loc_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERTRACK: {
        if ("layout/fragment_order_track_0".equals(tag)) {
          return new FragmentOrderTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_track is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERVAPN: {
        if ("layout/fragment_order_vapn_0".equals(tag)) {
          return new FragmentOrderVapnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_vapn is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERVHEARTBEAT: {
        if ("layout/fragment_order_vheartbeat_0".equals(tag)) {
          return new FragmentOrderVheartbeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_vheartbeat is invalid. Received: " + tag);
      }
      // Bound like every other layout; the mapper checks only the tag, not what the layout
      // contains.
      case  LAYOUT_GOOGLEMARKERVIEW: {
        if ("layout/google_marker_view_0".equals(tag)) {
          return new GoogleMarkerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for google_marker_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBINDINGUSER: {
        if ("layout/item_binding_user_0".equals(tag)) {
          return new ItemBindingUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_binding_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDENINSTRUCT: {
        if ("layout/item_den_instruct_0".equals(tag)) {
          return new ItemDenInstructBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_den_instruct is invalid. Received: " + tag);
      }
      // Each call constructs a new binding object. Nothing is cached in this class, so binding the
      // same layout twice yields two separate instances.
      case  LAYOUT_ITEMDEV: {
        if ("layout/item_dev_0".equals(tag)) {
          return new ItemDevBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dev is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFENCE: {
        if ("layout/item_fence_0".equals(tag)) {
          return new ItemFenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fence is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFENCEPOPUWINDOW: {
        if ("layout/item_fence_popuwindow_0".equals(tag)) {
          return new ItemFencePopuwindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fence_popuwindow is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDER: {
        if ("layout/item_order_0".equals(tag)) {
          return new ItemOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRADIO: {
        if ("layout/item_radio_0".equals(tag)) {
          return new ItemRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTDEV: {
        if ("layout/item_select_dev_0".equals(tag)) {
          return new ItemSelectDevBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_dev is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTGROUP: {
        if ("layout/item_select_group_0".equals(tag)) {
          return new ItemSelectGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVERADAPTER: {
        if ("layout/item_ver_adapter_0".equals(tag)) {
          return new ItemVerAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ver_adapter is invalid. Received: " + tag);
      }
      // Internal id 68, the last one, reaches this helper because (68 - 1) / 50 = 1.
      case  LAYOUT_MINESERVERITEM: {
        if ("layout/mine_server_item_0".equals(tag)) {
          return new MineServerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_server_item is invalid. Received: " + tag);
      }
    }
    // As with the first helper, getDataBinder passes only ids 51 to 68 here, and each of them has
    // a case.
    return null;
  }

  /**
   * Entry point for a single root view. It returns null when layoutId is not one of this module's
   * layouts and throws RuntimeException when the view has no tag. Otherwise it returns the
   * helper's result: a new binding, or an IllegalArgumentException for a mismatched tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids that were never put into the table come back as 0, for instance a layout
    // handled by one of the mappers from collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are internal ids; 0 skips straight to return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so a layout owned elsewhere is
      // never rejected for lacking a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // Without a tag the helpers would have nothing to compare, so a view lacking one is
        // refused here with a RuntimeException rather than being reported as an invalid tag.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split across helper methods, 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Integer division picks the helper: internal id 1 gives 0, 50 gives 0, 51 gives 1 and 68
      // gives 1. With ids capped at 68 no other index arises; an index without a case would leave
      // the switch and reach return null.
      switch(methodIndex) {
        case 0: {
          // The helper receives the internal id, not layoutId, because its cases switch on the
          // LAYOUT_ constants.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);}
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);}
      }
    }
    // Also reached when methodIndex matches neither case.
    return null;
  }

  /**
   * Variant for a layout supplied as several root views. It checks the array and the first view's
   * tag as the single-view method does, but its switch has no cases. After those checks it returns
   * null for every layout id, including those the single-view method binds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout resource id, returning 0 for a null or
   * unknown tag. The first read of InnerLayoutIdLookup.sKeys here initializes that class and
   * builds its map.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once; the map holds no null key, so the result would be 0 either
    // way.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must stay: returning tmpVal directly would unbox a missing entry and throw
    // NullPointerException. For example, "layout/item_dev_0" yields R.layout.item_dev, while
    // "layout/item_dev_1" yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. An id without an entry yields
   * null, since SparseArray.get returns null for a missing key; only ids 0 and 1 are registered.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below. Each call builds new mapper
    // instances; this class keeps none of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The list holds the mappers in the order added: the androidx baseAdapters mapper first, then
    // the three com.veltedex.lib modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.veltedex.lib.common.DataBinderMapperImpl());
    result.add(new com.veltedex.lib.reg.DataBinderMapperImpl());
    result.add(new com.veltedex.lib.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the table from variable id to name. As a nested static class it is initialized only
   * when convertBrIdToString first reads sKeys, so the table is not built until a name is
   * requested.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is named "_all" and id 1 is named "p"; convertBrIdToString returns null for any other
      // id.
      sKeys.put(0, "_all");
      sKeys.put(1, "p");
    }
  }

  /**
   * Holder for the table from tag to resource id used by getLayoutId, initialized lazily in the
   * same way as InnerBrLookup. Its 68 keys are the strings the helper cases compare against, so a
   * tag that getLayoutId resolves is one that getDataBinder accepts for the returned layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Each key is "layout/", the layout name and "_0", spelled exactly as in the matching helper
      // case. Changing only one side makes getLayoutId and getDataBinder disagree about that
      // layout.
      sKeys.put("layout/activity_agreement_privacy_0", R.layout.activity_agreement_privacy);
      sKeys.put("layout/activity_alarm_receive_setting_0", R.layout.activity_alarm_receive_setting);
      sKeys.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
      sKeys.put("layout/activity_detail_contain_0", R.layout.activity_detail_contain);
      sKeys.put("layout/activity_dev_add_0", R.layout.activity_dev_add);
      sKeys.put("layout/activity_dev_binding_0", R.layout.activity_dev_binding);
      sKeys.put("layout/activity_dev_info_0", R.layout.activity_dev_info);
      sKeys.put("layout/activity_dev_info_rename_0", R.layout.activity_dev_info_rename);
      sKeys.put("layout/activity_dev_more_0", R.layout.activity_dev_more);
      sKeys.put("layout/activity_dev_more_path_0", R.layout.activity_dev_more_path);
      sKeys.put("layout/activity_dev_more_rail_0", R.layout.activity_dev_more_rail);
      sKeys.put("layout/activity_dev_more_rail_add_0", R.layout.activity_dev_more_rail_add);
      sKeys.put("layout/activity_dev_more_rail_add_telecom_0", R.layout.activity_dev_more_rail_add_telecom);
      sKeys.put("layout/activity_dev_more_tracking_0", R.layout.activity_dev_more_tracking);
      sKeys.put("layout/activity_dev_more_warning_0", R.layout.activity_dev_more_warning);
      sKeys.put("layout/activity_fragment_container_0", R.layout.activity_fragment_container);
      sKeys.put("layout/activity_instruct_paramter_0", R.layout.activity_instruct_paramter);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_loc_date_picker_0", R.layout.activity_loc_date_picker);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_mine_about_0", R.layout.activity_mine_about);
      sKeys.put("layout/activity_mine_info_0", R.layout.activity_mine_info);
      sKeys.put("layout/activity_mine_question_0", R.layout.activity_mine_question);
      sKeys.put("layout/activity_mine_question_detail_0", R.layout.activity_mine_question_detail);
      sKeys.put("layout/activity_new_opinion_0", R.layout.activity_new_opinion);
      sKeys.put("layout/activity_orderlist_0", R.layout.activity_orderlist);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_tab_bar_0", R.layout.activity_tab_bar);
      sKeys.put("layout/alarm_receive_setting_item_0", R.layout.alarm_receive_setting_item);
      sKeys.put("layout/alarm_setting_activity_header_0", R.layout.alarm_setting_activity_header);
      sKeys.put("layout/bubble_tv_0", R.layout.bubble_tv);
      sKeys.put("layout/common_base_list_0", R.layout.common_base_list);
      sKeys.put("layout/device_fence_add_item_0", R.layout.device_fence_add_item);
      sKeys.put("layout/device_search_activity_0", R.layout.device_search_activity);
      sKeys.put("layout/fragment_dev_0", R.layout.fragment_dev);
      sKeys.put("layout/fragment_dev_select_0", R.layout.fragment_dev_select);
      sKeys.put("layout/fragment_list_0", R.layout.fragment_list);
      sKeys.put("layout/fragment_loc_0", R.layout.fragment_loc);
      sKeys.put("layout/fragment_msg_0", R.layout.fragment_msg);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_order_fota_0", R.layout.fragment_order_fota);
      sKeys.put("layout/fragment_order_gongzuo_mode_0", R.layout.fragment_order_gongzuo_mode);
      sKeys.put("layout/fragment_order_hb_alarm_0", R.layout.fragment_order_hb_alarm);
      sKeys.put("layout/fragment_order_hb_hight_0", R.layout.fragment_order_hb_hight);
      sKeys.put("layout/fragment_order_hb_low_0", R.layout.fragment_order_hb_low);
      sKeys.put("layout/fragment_order_location_report_0", R.layout.fragment_order_location_report);
      sKeys.put("layout/fragment_order_pengzhuang_setting_0", R.layout.fragment_order_pengzhuang_setting);
      sKeys.put("layout/fragment_order_power_0", R.layout.fragment_order_power);
      sKeys.put("layout/fragment_order_pshock_0", R.layout.fragment_order_pshock);
      sKeys.put("layout/fragment_order_ptrigger_0", R.layout.fragment_order_ptrigger);
      // This key and the five after it belong to layouts whose internal ids fall in the second
      // helper. The map has no such split and holds all 68 tags in one table.
      sKeys.put("layout/fragment_order_shock_sensitive_0", R.layout.fragment_order_shock_sensitive);
      sKeys.put("layout/fragment_order_sport_0", R.layout.fragment_order_sport);
      sKeys.put("layout/fragment_order_switch_loc_type_0", R.layout.fragment_order_switch_loc_type);
      sKeys.put("layout/fragment_order_track_0", R.layout.fragment_order_track);
      sKeys.put("layout/fragment_order_vapn_0", R.layout.fragment_order_vapn);
      sKeys.put("layout/fragment_order_vheartbeat_0", R.layout.fragment_order_vheartbeat);
      sKeys.put("layout/google_marker_view_0", R.layout.google_marker_view);
      sKeys.put("layout/item_binding_user_0", R.layout.item_binding_user);
      sKeys.put("layout/item_den_instruct_0", R.layout.item_den_instruct);
      sKeys.put("layout/item_dev_0", R.layout.item_dev);
      sKeys.put("layout/item_fence_0", R.layout.item_fence);
      sKeys.put("layout/item_fence_popuwindow_0", R.layout.item_fence_popuwindow);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_radio_0", R.layout.item_radio);
      sKeys.put("layout/item_select_dev_0", R.layout.item_select_dev);
      sKeys.put("layout/item_select_group_0", R.layout.item_select_group);
      sKeys.put("layout/item_ver_adapter_0", R.layout.item_ver_adapter);
      // Last entry. The map holds one key for each layout registered in INTERNAL_LAYOUT_ID_LOOKUP,
      // 68 in all.
      sKeys.put("layout/mine_server_item_0", R.layout.mine_server_item);
    }
  }
}
