/*
 * Turns a layout's inflated root view into the generated binding class that matches it, for the 44
 * layouts registered here, and answers the reverse lookups the data binding runtime asks of a
 * mapper. A layout resource id goes through INTERNAL_LAYOUT_ID_LOOKUP to a local id. The switch in
 * getDataBinder picks its case by that id, and each case checks the root view's tag before
 * building the binding. getLayoutId maps a tag string back to the resource id, and
 * convertBrIdToString names binding variable ids. collectDependencies returns other modules'
 * mappers, which cover layouts not listed here. Every table is static, filled once when its class
 * is first used and only read afterwards.
 */
package com.evlavo.fund.simu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.simu.databinding.FragCharacterAttentionBindingImpl;
import com.evlavo.fund.simu.databinding.FragCharacterTopicsBindingImpl;
import com.evlavo.fund.simu.databinding.FragCharacterTrackItemBindingImpl;
import com.evlavo.fund.simu.databinding.ItemCharacterHotRootBindingImpl;
import com.evlavo.fund.simu.databinding.FragSmGroupPkHomeLayoutBindingImpl;
import com.evlavo.fund.simu.databinding.FragSmGroupPkSelectListLayoutBindingImpl;
import com.evlavo.fund.simu.databinding.FragSmPkToolsLayoutBindingImpl;
import com.evlavo.fund.simu.databinding.ItemSmGroupPkListEditLayoutBindingImpl;
import com.evlavo.fund.simu.databinding.AdpPkRiskBestFundItemBindingImpl;
import com.evlavo.fund.simu.databinding.AdpPkRiskFundItemBindingImpl;
import com.evlavo.fund.simu.databinding.FragPkRiskBestFundsBindingImpl;
import com.evlavo.fund.simu.databinding.FragPkRiskFundsBindingImpl;
import com.evlavo.fund.simu.databinding.FragPkRiskIncomeLandBindingImpl;
import com.evlavo.fund.simu.databinding.FragSmYdyjContanierBindingImpl;
import com.evlavo.fund.simu.databinding.TabRedItemBindingImpl;
import com.evlavo.fund.simu.databinding.YdyjPageItemBindingImpl;
import com.evlavo.fund.simu.databinding.YdyjTableItemBindingImpl;
import com.evlavo.fund.simu.databinding.ItemCompanyBasicInfoBindingImpl;
import com.evlavo.fund.simu.databinding.FragSmMgrAndComDbjjLandLayoutBindingImpl;
import com.evlavo.fund.simu.databinding.FragCompanyBasicInfoBindingImpl;
import com.evlavo.fund.simu.databinding.FragSmCompanyDetailBindingImpl;
import com.evlavo.fund.simu.databinding.ItemCompanyDescBindingImpl;
import com.evlavo.fund.simu.databinding.ItemCompanyInfoBindingImpl;
import com.evlavo.fund.simu.databinding.ItemCompanyManagersBindingImpl;
import com.evlavo.fund.simu.databinding.ItemCompanyFxsyBindingImpl;
import com.evlavo.fund.simu.databinding.ItemSmMgrAndCompanyDetailDbjjLayoutBindingImpl;
import com.evlavo.fund.simu.databinding.ItemCompanyCxjjBindingImpl;
import com.evlavo.fund.simu.databinding.ItemSmMgrAndCompanyDetailVideoLayoutBindingImpl;
import com.evlavo.fund.simu.databinding.IncludeSmMgrAndCompanyPageFooterBindingImpl;
import com.evlavo.fund.simu.databinding.ItemCompanyManagerBindingImpl;
import com.evlavo.fund.simu.databinding.ItemCompanyManagerVerticalBindingImpl;
import com.evlavo.fund.simu.databinding.ItemSmMgrAndCompVideoListLayoutBindingImpl;
import com.evlavo.fund.simu.databinding.FragSdjdFxsyLandBindingImpl;
import com.evlavo.fund.simu.databinding.FragCombinePkPerforLandBindingImpl;
import com.evlavo.fund.simu.databinding.FragSmManagerDetailBindingImpl;
import com.evlavo.fund.simu.databinding.ItemSmMgrDetailBasicLayoutBindingImpl;
import com.evlavo.fund.simu.databinding.ItemSmMgrDetailZhfxLayoutBindingImpl;
import com.evlavo.fund.simu.databinding.ItemSmMgrDetailYdincomeLayoutBindingImpl;
import com.evlavo.fund.simu.databinding.CombinePkPerforFundItemBindingImpl;
import com.evlavo.fund.simu.databinding.FragCmFxsyLandBindingImpl;
import com.evlavo.fund.simu.databinding.CxjjListItemBindingImpl;
import com.evlavo.fund.simu.databinding.AdpCmRiskSubFundItemBindingImpl;
import com.evlavo.fund.simu.databinding.AdpCharacterTopicTopBindingImpl;
import com.evlavo.fund.simu.databinding.AdpCharacterTopicItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids, root view tags and binding variable ids to each other.
 * The three tables, LAYOUT_ constants, INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup, must
 * list the same 5 layouts. A layout added to one table and missing from another fails at lookup
 * time, not at build time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are dense from 1 to 5 and must stay unique and above 0, because 0 is the "not
   * found" value of INTERNAL_LAYOUT_ID_LOOKUP. Reusing a number would send two layouts to the same
   * switch case.
   */
  private static final int LAYOUT_FRAGCHARACTERTOPICS = 1;

  /**
   * Local ids 1 to 35 run one after another, but nothing here loops over them or uses them as
   * array indexes. A new layout may take any unused positive int, as long as it gets a case in the
   * switch and a put in the static block.
   */
  private static final int LAYOUT_FRAGSMGROUPPKHOMELAYOUT = 2;

  private static final int LAYOUT_FRAGSMGROUPPKSELECTLISTLAYOUT = 3;

  private static final int LAYOUT_FRAGSMPKTOOLSLAYOUT = 4;

  private static final int LAYOUT_ITEMSMGROUPPKLISTEDITLAYOUT = 5;

  private static final int LAYOUT_FRAGCHARACTERATTENTION = 6;

  private static final int LAYOUT_ITEMCHARACTERHOTROOT = 7;

  private static final int LAYOUT_FRAGCHARACTERTRACKITEM = 8;

  private static final int LAYOUT_ADPPKRISKBESTFUNDITEM = 9;

  private static final int LAYOUT_ADPPKRISKFUNDITEM = 10;

  private static final int LAYOUT_FRAGPKRISKBESTFUNDS = 11;

  private static final int LAYOUT_FRAGPKRISKFUNDS = 12;

  private static final int LAYOUT_FRAGPKRISKINCOMELAND = 13;

  private static final int LAYOUT_FRAGSMYDYJCONTANIER = 14;

  private static final int LAYOUT_TABREDITEM = 15;

  private static final int LAYOUT_YDYJPAGEITEM = 16;

  private static final int LAYOUT_YDYJTABLEITEM = 17;

  private static final int LAYOUT_ITEMCOMPANYBASICINFO = 18;

  private static final int LAYOUT_FRAGSMMGRANDCOMDBJJLANDLAYOUT = 19;

  private static final int LAYOUT_FRAGCOMPANYBASICINFO = 20;

  private static final int LAYOUT_FRAGSMCOMPANYDETAIL = 21;

  private static final int LAYOUT_ITEMCOMPANYDESC = 22;

  private static final int LAYOUT_ITEMCOMPANYINFO = 23;

  private static final int LAYOUT_ITEMCOMPANYMANAGERS = 24;

  private static final int LAYOUT_ITEMCOMPANYFXSY = 25;

  private static final int LAYOUT_ITEMSMMGRANDCOMPANYDETAILDBJJLAYOUT = 26;

  private static final int LAYOUT_ITEMCOMPANYCXJJ = 27;

  private static final int LAYOUT_ITEMSMMGRANDCOMPANYDETAILVIDEOLAYOUT = 28;

  private static final int LAYOUT_INCLUDESMMGRANDCOMPANYPAGEFOOTER = 29;

  private static final int LAYOUT_ITEMCOMPANYMANAGER = 30;

  private static final int LAYOUT_ITEMCOMPANYMANAGERVERTICAL = 31;

  private static final int LAYOUT_ITEMSMMGRANDCOMPVIDEOLISTLAYOUT = 32;

  /**
   * The constant, the resource frag_fxsy_land and the binding class FragSdjdFxsyLandBindingImpl
   * built for it do not share one stem. When tracing this layout, search by the resource name, not
   * by the class name.
   */
  private static final int LAYOUT_FRAGFXSYLAND = 33;

  private static final int LAYOUT_FRAGCOMBINEPKPERFORLAND = 34;

  private static final int LAYOUT_COMBINEPKPERFORFUNDITEM = 35;

  /**
   * The local ids jump from 35 to 315 here, and later to 401. The switch matches by value, so gaps
   * between ids change nothing. Only uniqueness and a value above 0 matter.
   */
  private static final int LAYOUT_FRAGSMMANAGERDETAIL = 315;

  private static final int LAYOUT_ITEMSMMGRDETAILBASICLAYOUT = 316;

  private static final int LAYOUT_ITEMSMMGRDETAILZHFXLAYOUT = 317;

  private static final int LAYOUT_ITEMSMMGRDETAILYDINCOMELAYOUT = 318;

  /**
   * The ids 405 down to 401 are declared in falling order. Declaration order has no effect on
   * lookup or on which case runs.
   */
  private static final int LAYOUT_FRAGCMFXSYLAND = 405;

  private static final int LAYOUT_CXJJLISTITEM = 404;

  private static final int LAYOUT_ADPCMRISKSUBFUNDITEM = 403;

  private static final int LAYOUT_ADPCHARACTERTOPICTOP = 402;

  private static final int LAYOUT_ADPCHARACTERTOPICITEM = 401;

  /**
   * The initial capacity of 5 equals the number of put calls below. The array still grows if more
   * layouts are added, so the number only affects allocation.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    // Each put keys on the resource id from R.layout and stores the local id. SparseIntArray keeps
    // its keys sorted and finds them by binary search. A second put for the same resource id would
    // overwrite the first, so two layouts can never share one entry. Its get returns 0 for an
    // absent key, and getDataBinder reads that 0 as "not handled here."
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_character_topics, LAYOUT_FRAGCHARACTERTOPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_sm_group_pk_home_layout, LAYOUT_FRAGSMGROUPPKHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_sm_group_pk_select_list_layout, LAYOUT_FRAGSMGROUPPKSELECTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_sm_pk_tools_layout, LAYOUT_FRAGSMPKTOOLSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sm_group_pk_list_edit_layout, LAYOUT_ITEMSMGROUPPKLISTEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_character_attention, LAYOUT_FRAGCHARACTERATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_character_hot_root, LAYOUT_ITEMCHARACTERHOTROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_character_track_item, LAYOUT_FRAGCHARACTERTRACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_pk_risk_best_fund_item, LAYOUT_ADPPKRISKBESTFUNDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_pk_risk_fund_item, LAYOUT_ADPPKRISKFUNDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_pk_risk_best_funds, LAYOUT_FRAGPKRISKBESTFUNDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_pk_risk_funds, LAYOUT_FRAGPKRISKFUNDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_pk_risk_income_land, LAYOUT_FRAGPKRISKINCOMELAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_sm_ydyj_contanier, LAYOUT_FRAGSMYDYJCONTANIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_red_item, LAYOUT_TABREDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ydyj_page_item, LAYOUT_YDYJPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ydyj_table_item, LAYOUT_YDYJTABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_basic_info, LAYOUT_ITEMCOMPANYBASICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_sm_mgr_and_com_dbjj_land_layout, LAYOUT_FRAGSMMGRANDCOMDBJJLANDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_company_basic_info, LAYOUT_FRAGCOMPANYBASICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_sm_company_detail, LAYOUT_FRAGSMCOMPANYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_desc, LAYOUT_ITEMCOMPANYDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_info, LAYOUT_ITEMCOMPANYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_managers, LAYOUT_ITEMCOMPANYMANAGERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_fxsy, LAYOUT_ITEMCOMPANYFXSY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sm_mgr_and_company_detail_dbjj_layout, LAYOUT_ITEMSMMGRANDCOMPANYDETAILDBJJLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_cxjj, LAYOUT_ITEMCOMPANYCXJJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sm_mgr_and_company_detail_video_layout, LAYOUT_ITEMSMMGRANDCOMPANYDETAILVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_sm_mgr_and_company_page_footer, LAYOUT_INCLUDESMMGRANDCOMPANYPAGEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_manager, LAYOUT_ITEMCOMPANYMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_manager_vertical, LAYOUT_ITEMCOMPANYMANAGERVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sm_mgr_and_comp_video_list_layout, LAYOUT_ITEMSMMGRANDCOMPVIDEOLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_fxsy_land, LAYOUT_FRAGFXSYLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_combine_pk_perfor_land, LAYOUT_FRAGCOMBINEPKPERFORLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.combine_pk_perfor_fund_item, LAYOUT_COMBINEPKPERFORFUNDITEM);
    // The four manager detail layouts take the local ids 315 to 318. Their switch cases are not
    // all next to each other: 318 comes last, after the 401 to 405 group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_sm_manager_detail, LAYOUT_FRAGSMMANAGERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sm_mgr_detail_basic_layout, LAYOUT_ITEMSMMGRDETAILBASICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sm_mgr_detail_zhfx_layout, LAYOUT_ITEMSMMGRDETAILZHFXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sm_mgr_detail_ydincome_layout, LAYOUT_ITEMSMMGRDETAILYDINCOMELAYOUT);
    // The local ids 405 to 401 are registered in this order. Any order of puts gives the same
    // table, because SparseIntArray sorts by key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_cm_fxsy_land, LAYOUT_FRAGCMFXSYLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cxjj_list_item, LAYOUT_CXJJLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_cm_risk_sub_fund_item, LAYOUT_ADPCMRISKSUBFUNDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_character_topic_top, LAYOUT_ADPCHARACTERTOPICTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_character_topic_item, LAYOUT_ADPCHARACTERTOPICITEM);
  }

  /**
   * Builds the binding for a single root view, or returns null when layoutId is not one of this
   * package's layouts. For example, R.layout.tab_red_item gives local id 15, so the
   * LAYOUT_TABREDITEM case runs, and a tag of "layout/tab_red_item_0" yields a
   * TabRedItemBindingImpl. Every one of the 44 local ids has a case, so a registered layout either
   * gets a binding or causes an exception, never null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered resource id, including 0 or a negative one, comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after the layout is known to be registered. A tagless view from another
    // module's layout falls through to return null, so that module's mapper can still handle it.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by all cases. The view must be the root of the inflated
      // layout, since that is the view whose tag names the layout.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be matched to any variant, so it fails at
      // once with a plain RuntimeException. The cases below throw IllegalArgumentException
      // instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. That is unreachable here, because every value the lookup can
      // return has its own case.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGCHARACTERTOPICS: {
          // Calling equals on the literal means a tag that is not a String, or a String with
          // another folder prefix or suffix, compares false and reaches the throw below. Only the
          // one "layout/..._0" form is accepted for each layout.
          if ("layout/frag_character_topics_0".equals(tag)) {
            return new FragCharacterTopicsBindingImpl(component, view);
          }
          // The message carries the received tag, so a wrong or stale root view can be told apart
          // from a missing one in a crash log.
          throw new IllegalArgumentException("The tag for frag_character_topics is invalid. Received: " + tag);
        }
        // Each case follows the same pattern. A matching tag returns a new binding built from the
        // component and the view, and any other tag throws. A new layout needs a case like this, a
        // put in INTERNAL_LAYOUT_ID_LOOKUP and a tag entry in InnerLayoutIdLookup.
        case  LAYOUT_FRAGSMGROUPPKHOMELAYOUT: {
          if ("layout/frag_sm_group_pk_home_layout_0".equals(tag)) {
            return new FragSmGroupPkHomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_sm_group_pk_home_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGSMGROUPPKSELECTLISTLAYOUT: {
          if ("layout/frag_sm_group_pk_select_list_layout_0".equals(tag)) {
            return new FragSmGroupPkSelectListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_sm_group_pk_select_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGSMPKTOOLSLAYOUT: {
          if ("layout/frag_sm_pk_tools_layout_0".equals(tag)) {
            return new FragSmPkToolsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_sm_pk_tools_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMGROUPPKLISTEDITLAYOUT: {
          if ("layout/item_sm_group_pk_list_edit_layout_0".equals(tag)) {
            return new ItemSmGroupPkListEditLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sm_group_pk_list_edit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGCHARACTERATTENTION: {
          if ("layout/frag_character_attention_0".equals(tag)) {
            return new FragCharacterAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_character_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARACTERHOTROOT: {
          if ("layout/item_character_hot_root_0".equals(tag)) {
            return new ItemCharacterHotRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_character_hot_root is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGCHARACTERTRACKITEM: {
          if ("layout/frag_character_track_item_0".equals(tag)) {
            return new FragCharacterTrackItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_character_track_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPPKRISKBESTFUNDITEM: {
          if ("layout/adp_pk_risk_best_fund_item_0".equals(tag)) {
            return new AdpPkRiskBestFundItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_pk_risk_best_fund_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPPKRISKFUNDITEM: {
          if ("layout/adp_pk_risk_fund_item_0".equals(tag)) {
            return new AdpPkRiskFundItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_pk_risk_fund_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGPKRISKBESTFUNDS: {
          if ("layout/frag_pk_risk_best_funds_0".equals(tag)) {
            return new FragPkRiskBestFundsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_pk_risk_best_funds is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGPKRISKFUNDS: {
          if ("layout/frag_pk_risk_funds_0".equals(tag)) {
            return new FragPkRiskFundsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_pk_risk_funds is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGPKRISKINCOMELAND: {
          if ("layout/frag_pk_risk_income_land_0".equals(tag)) {
            return new FragPkRiskIncomeLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_pk_risk_income_land is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGSMYDYJCONTANIER: {
          if ("layout/frag_sm_ydyj_contanier_0".equals(tag)) {
            return new FragSmYdyjContanierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_sm_ydyj_contanier is invalid. Received: " + tag);
        }
        case  LAYOUT_TABREDITEM: {
          if ("layout/tab_red_item_0".equals(tag)) {
            return new TabRedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_red_item is invalid. Received: " + tag);
        }
        case  LAYOUT_YDYJPAGEITEM: {
          if ("layout/ydyj_page_item_0".equals(tag)) {
            return new YdyjPageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ydyj_page_item is invalid. Received: " + tag);
        }
        case  LAYOUT_YDYJTABLEITEM: {
          if ("layout/ydyj_table_item_0".equals(tag)) {
            return new YdyjTableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ydyj_table_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYBASICINFO: {
          if ("layout/item_company_basic_info_0".equals(tag)) {
            return new ItemCompanyBasicInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_basic_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGSMMGRANDCOMDBJJLANDLAYOUT: {
          if ("layout/frag_sm_mgr_and_com_dbjj_land_layout_0".equals(tag)) {
            return new FragSmMgrAndComDbjjLandLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_sm_mgr_and_com_dbjj_land_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGCOMPANYBASICINFO: {
          if ("layout/frag_company_basic_info_0".equals(tag)) {
            return new FragCompanyBasicInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_company_basic_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGSMCOMPANYDETAIL: {
          if ("layout/frag_sm_company_detail_0".equals(tag)) {
            return new FragSmCompanyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_sm_company_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYDESC: {
          if ("layout/item_company_desc_0".equals(tag)) {
            return new ItemCompanyDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYINFO: {
          if ("layout/item_company_info_0".equals(tag)) {
            return new ItemCompanyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYMANAGERS: {
          if ("layout/item_company_managers_0".equals(tag)) {
            return new ItemCompanyManagersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_managers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYFXSY: {
          if ("layout/item_company_fxsy_0".equals(tag)) {
            return new ItemCompanyFxsyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_fxsy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMMGRANDCOMPANYDETAILDBJJLAYOUT: {
          if ("layout/item_sm_mgr_and_company_detail_dbjj_layout_0".equals(tag)) {
            return new ItemSmMgrAndCompanyDetailDbjjLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sm_mgr_and_company_detail_dbjj_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYCXJJ: {
          if ("layout/item_company_cxjj_0".equals(tag)) {
            return new ItemCompanyCxjjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_cxjj is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMMGRANDCOMPANYDETAILVIDEOLAYOUT: {
          if ("layout/item_sm_mgr_and_company_detail_video_layout_0".equals(tag)) {
            return new ItemSmMgrAndCompanyDetailVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sm_mgr_and_company_detail_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESMMGRANDCOMPANYPAGEFOOTER: {
          if ("layout/include_sm_mgr_and_company_page_footer_0".equals(tag)) {
            return new IncludeSmMgrAndCompanyPageFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_sm_mgr_and_company_page_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYMANAGER: {
          if ("layout/item_company_manager_0".equals(tag)) {
            return new ItemCompanyManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYMANAGERVERTICAL: {
          if ("layout/item_company_manager_vertical_0".equals(tag)) {
            return new ItemCompanyManagerVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_manager_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMMGRANDCOMPVIDEOLISTLAYOUT: {
          if ("layout/item_sm_mgr_and_comp_video_list_layout_0".equals(tag)) {
            return new ItemSmMgrAndCompVideoListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sm_mgr_and_comp_video_list_layout is invalid. Received: " + tag);
        }
        // This case builds FragSdjdFxsyLandBindingImpl although the tag and the constant both say
        // frag_fxsy_land. The class name is the only part that differs.
        case  LAYOUT_FRAGFXSYLAND: {
          if ("layout/frag_fxsy_land_0".equals(tag)) {
            return new FragSdjdFxsyLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_fxsy_land is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGCOMBINEPKPERFORLAND: {
          if ("layout/frag_combine_pk_perfor_land_0".equals(tag)) {
            return new FragCombinePkPerforLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_combine_pk_perfor_land is invalid. Received: " + tag);
        }
        case  LAYOUT_COMBINEPKPERFORFUNDITEM: {
          if ("layout/combine_pk_perfor_fund_item_0".equals(tag)) {
            return new CombinePkPerforFundItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for combine_pk_perfor_fund_item is invalid. Received: " + tag);
        }
        // The manager detail cases begin here with local id 315. Values 36 to 314 are unused, so
        // no case is needed for them.
        case  LAYOUT_FRAGSMMANAGERDETAIL: {
          if ("layout/frag_sm_manager_detail_0".equals(tag)) {
            return new FragSmManagerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_sm_manager_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMMGRDETAILBASICLAYOUT: {
          if ("layout/item_sm_mgr_detail_basic_layout_0".equals(tag)) {
            return new ItemSmMgrDetailBasicLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sm_mgr_detail_basic_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMMGRDETAILZHFXLAYOUT: {
          if ("layout/item_sm_mgr_detail_zhfx_layout_0".equals(tag)) {
            return new ItemSmMgrDetailZhfxLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sm_mgr_detail_zhfx_layout is invalid. Received: " + tag);
        }
        // The 401 to 405 cases appear in rising order here, the reverse of their declaration. Java
        // switch matching does not depend on the order of cases.
        case  LAYOUT_ADPCHARACTERTOPICITEM: {
          if ("layout/adp_character_topic_item_0".equals(tag)) {
            return new AdpCharacterTopicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_character_topic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPCHARACTERTOPICTOP: {
          if ("layout/adp_character_topic_top_0".equals(tag)) {
            return new AdpCharacterTopicTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_character_topic_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPCMRISKSUBFUNDITEM: {
          if ("layout/adp_cm_risk_sub_fund_item_0".equals(tag)) {
            return new AdpCmRiskSubFundItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_cm_risk_sub_fund_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CXJJLISTITEM: {
          if ("layout/cxjj_list_item_0".equals(tag)) {
            return new CxjjListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cxjj_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGCMFXSYLAND: {
          if ("layout/frag_cm_fxsy_land_0".equals(tag)) {
            return new FragCmFxsyLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_cm_fxsy_land is invalid. Received: " + tag);
        }
        // The case for local id 318 sits after the 405 group rather than next to 315 to 317.
        // Moving it would not change behaviour.
        case  LAYOUT_ITEMSMMGRDETAILYDINCOMELAYOUT: {
          if ("layout/item_sm_mgr_detail_ydincome_layout_0".equals(tag)) {
            return new ItemSmMgrDetailYdincomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sm_mgr_detail_ydincome_layout is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the lookup returned 0, meaning the layout belongs to no table
    // in this class. Every registered id returns or throws inside the switch.
    return null;
  }

  /**
   * The overload for layouts with several root views. No case here builds a binding from an array,
   * so the method ends in null unless it throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on a null or empty array keeps views[0] below from throwing
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
        return null;
    }
    int  localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root view tag such as "layout/tab_red_item_0" to R.layout.tab_red_item, the same kind
   * of id that INTERNAL_LAYOUT_ID_LOOKUP takes as its key. A caller can feed the result straight
   * to getDataBinder. An unknown or null tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check returns before InnerLayoutIdLookup is touched, so a null tag never triggers
    // that class's static initializer.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag that is not listed. The ternary turns that into 0 instead
    // of letting auto-unboxing throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id, such as 4 for "tabRedItem" or 0 for
   * "_all". SparseArray.get returns null for ids outside 0 to 21, and this method passes that null
   * on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries and modules this one builds on, so lookups for their
   * layouts can go to them. A new list and new mapper objects are made on each call. The capacity
   * of 4 equals the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The four mappers are added in a fixed order: the base adapters library, the
    // com.evlavo.fund.base module, then the two bindingcollectionadapter2 mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evlavo.fund.base.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class. Its static block runs on the first read of sKeys, so the variable name
   * table is built only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 23 is one more than the 22 ids put below. SparseArray grows on demand, so
     * the number affects only the first allocation.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0 is the "_all" entry. The names for ids 1 to 21 each take a distinct integer, so no
      // later put overwrites an earlier one.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "fxsyChartItem");
      sKeys.put(3, "perforSubFundItem");
      sKeys.put(4, "tabRedItem");
      sKeys.put(5, "expandText");
      sKeys.put(6, "companyDescItem");
      sKeys.put(7, "cxjjItem");
      sKeys.put(8, "mgrZhfxModuleViewModel");
      sKeys.put(9, "mgrYdIncomeModuleViewModel");
      sKeys.put(10, "textDrawable");
      sKeys.put(11, "dbjjModuleViewModel");
      sKeys.put(12, "companyManagerItem");
      sKeys.put(13, "cxjjListItem");
      sKeys.put(14, "videoViewModel");
      sKeys.put(15, "pageFooterViewModel");
      sKeys.put(16, "ydyjPageItem");
      sKeys.put(17, "companyInfoItem");
      sKeys.put(18, "mgrBasicInfoViewModel");
      sKeys.put(19, "marginTop");
      sKeys.put(20, "ydyjTableItem");
      sKeys.put(21, "riskSubFundItem");
    }
  }

  /**
   * A holder class like InnerBrLookup. Its tag table is built on the first getLayoutId call that
   * has a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 5 matches the layout count. HashMap resizes at its default load factor, so
     * the table may still grow as entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      // Each key must equal, character for character, the literal that the matching getDataBinder
      // case compares against. The value must be the same R.layout id used as the key in
      // INTERNAL_LAYOUT_ID_LOOKUP. With both in step, a tag goes through getLayoutId and
      // getDataBinder to the right binding class.
      sKeys.put("layout/frag_character_topics_0", com.evlavo.fund.simu.R.layout.frag_character_topics);
      sKeys.put("layout/frag_sm_group_pk_home_layout_0", com.evlavo.fund.simu.R.layout.frag_sm_group_pk_home_layout);
      sKeys.put("layout/frag_sm_group_pk_select_list_layout_0", com.evlavo.fund.simu.R.layout.frag_sm_group_pk_select_list_layout);
      sKeys.put("layout/frag_sm_pk_tools_layout_0", com.evlavo.fund.simu.R.layout.frag_sm_pk_tools_layout);
      sKeys.put("layout/item_sm_group_pk_list_edit_layout_0", com.evlavo.fund.simu.R.layout.item_sm_group_pk_list_edit_layout);
      sKeys.put("layout/frag_character_attention_0", com.evlavo.fund.simu.R.layout.frag_character_attention);
      sKeys.put("layout/item_character_hot_root_0", com.evlavo.fund.simu.R.layout.item_character_hot_root);
      sKeys.put("layout/frag_character_track_item_0", com.evlavo.fund.simu.R.layout.frag_character_track_item);
      sKeys.put("layout/adp_pk_risk_best_fund_item_0", com.evlavo.fund.simu.R.layout.adp_pk_risk_best_fund_item);
      sKeys.put("layout/adp_pk_risk_fund_item_0", com.evlavo.fund.simu.R.layout.adp_pk_risk_fund_item);
      sKeys.put("layout/frag_pk_risk_best_funds_0", com.evlavo.fund.simu.R.layout.frag_pk_risk_best_funds);
      sKeys.put("layout/frag_pk_risk_funds_0", com.evlavo.fund.simu.R.layout.frag_pk_risk_funds);
      sKeys.put("layout/frag_pk_risk_income_land_0", com.evlavo.fund.simu.R.layout.frag_pk_risk_income_land);
      sKeys.put("layout/frag_sm_ydyj_contanier_0", com.evlavo.fund.simu.R.layout.frag_sm_ydyj_contanier);
      sKeys.put("layout/tab_red_item_0", com.evlavo.fund.simu.R.layout.tab_red_item);
      sKeys.put("layout/ydyj_page_item_0", com.evlavo.fund.simu.R.layout.ydyj_page_item);
      sKeys.put("layout/ydyj_table_item_0", com.evlavo.fund.simu.R.layout.ydyj_table_item);
      sKeys.put("layout/item_company_basic_info_0", com.evlavo.fund.simu.R.layout.item_company_basic_info);
      sKeys.put("layout/frag_sm_mgr_and_com_dbjj_land_layout_0", com.evlavo.fund.simu.R.layout.frag_sm_mgr_and_com_dbjj_land_layout);
      sKeys.put("layout/frag_company_basic_info_0", com.evlavo.fund.simu.R.layout.frag_company_basic_info);
      sKeys.put("layout/frag_sm_company_detail_0", com.evlavo.fund.simu.R.layout.frag_sm_company_detail);
      sKeys.put("layout/item_company_desc_0", com.evlavo.fund.simu.R.layout.item_company_desc);
      sKeys.put("layout/item_company_info_0", com.evlavo.fund.simu.R.layout.item_company_info);
      sKeys.put("layout/item_company_managers_0", com.evlavo.fund.simu.R.layout.item_company_managers);
      sKeys.put("layout/item_company_fxsy_0", com.evlavo.fund.simu.R.layout.item_company_fxsy);
      sKeys.put("layout/item_sm_mgr_and_company_detail_dbjj_layout_0", com.evlavo.fund.simu.R.layout.item_sm_mgr_and_company_detail_dbjj_layout);
      sKeys.put("layout/item_company_cxjj_0", com.evlavo.fund.simu.R.layout.item_company_cxjj);
      sKeys.put("layout/item_sm_mgr_and_company_detail_video_layout_0", com.evlavo.fund.simu.R.layout.item_sm_mgr_and_company_detail_video_layout);
      sKeys.put("layout/include_sm_mgr_and_company_page_footer_0", com.evlavo.fund.simu.R.layout.include_sm_mgr_and_company_page_footer);
      sKeys.put("layout/item_company_manager_0", com.evlavo.fund.simu.R.layout.item_company_manager);
      sKeys.put("layout/item_company_manager_vertical_0", com.evlavo.fund.simu.R.layout.item_company_manager_vertical);
      sKeys.put("layout/item_sm_mgr_and_comp_video_list_layout_0", com.evlavo.fund.simu.R.layout.item_sm_mgr_and_comp_video_list_layout);
      sKeys.put("layout/frag_fxsy_land_0", com.evlavo.fund.simu.R.layout.frag_fxsy_land);
      sKeys.put("layout/frag_combine_pk_perfor_land_0", com.evlavo.fund.simu.R.layout.frag_combine_pk_perfor_land);
      sKeys.put("layout/combine_pk_perfor_fund_item_0", com.evlavo.fund.simu.R.layout.combine_pk_perfor_fund_item);
      sKeys.put("layout/frag_sm_manager_detail_0", com.evlavo.fund.simu.R.layout.frag_sm_manager_detail);
      sKeys.put("layout/item_sm_mgr_detail_basic_layout_0", com.evlavo.fund.simu.R.layout.item_sm_mgr_detail_basic_layout);
      sKeys.put("layout/item_sm_mgr_detail_zhfx_layout_0", com.evlavo.fund.simu.R.layout.item_sm_mgr_detail_zhfx_layout);
      sKeys.put("layout/item_sm_mgr_detail_ydincome_layout_0", com.evlavo.fund.simu.R.layout.item_sm_mgr_detail_ydincome_layout);
      sKeys.put("layout/frag_cm_fxsy_land_0", com.evlavo.fund.simu.R.layout.frag_cm_fxsy_land);
      sKeys.put("layout/cxjj_list_item_0", com.evlavo.fund.simu.R.layout.cxjj_list_item);
      sKeys.put("layout/adp_cm_risk_sub_fund_item_0", com.evlavo.fund.simu.R.layout.adp_cm_risk_sub_fund_item);
      sKeys.put("layout/adp_character_topic_top_0", com.evlavo.fund.simu.R.layout.adp_character_topic_top);
      // This is the 44th entry. The switch and INTERNAL_LAYOUT_ID_LOOKUP each hold exactly 44
      // layouts too, and the three must keep the same set of names.
      sKeys.put("layout/adp_character_topic_item_0", com.evlavo.fund.simu.R.layout.adp_character_topic_item);
    }
  }
}
