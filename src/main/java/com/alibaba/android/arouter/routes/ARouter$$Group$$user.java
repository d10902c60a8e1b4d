/*
 * Fills a router's route table for the user group: loadInto puts one RouteMeta into the map it is
 * handed for each path callers may navigate to. Each RouteMeta pairs a route type with the class
 * to start or create, a lowercased copy of the path, the group name "user", no parameter-type map,
 * priority -1 and extra Integer.MIN_VALUE. ARouter calls loadInto when a path in this group is
 * first needed and then resolves navigation from the filled map. The 69 entries are one activity,
 * four providers and 64 fragments, each under a distinct key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlavo.fund.user.IdCardUploadNavigatorImpl;
import com.evlavo.fund.user.UserProvider;
import com.evlavo.fund.user.data.ApiImplSmAuthorize;
import com.evlavo.fund.user.transaction.bankbind.FragBindPaySignOperation;
import com.evlavo.fund.user.transaction.bankbind.FragBindPaySignToGuide;
import com.evlavo.fund.user.account.FragAccountPhoneVerify;
import com.evlavo.fund.user.account.FragAccountResult;
import com.evlavo.fund.user.account.FragActive3CardList;
import com.evlavo.fund.user.account.FragCaptchaAccountResult;
import com.evlavo.fund.user.account.FragLoginWithCaptcha;
import com.evlavo.fund.user.account.FragLoginWithPassword;
import com.evlavo.fund.user.account.FragRealNameInfo;
import com.evlavo.fund.user.account.FragRemoteLogin;
import com.evlavo.fund.user.account.FragRemoveAccount;
import com.evlavo.fund.user.account.FragTradeLogin;
import com.evlavo.fund.user.account.active.FragAccountActivation;
import com.evlavo.fund.user.account.change.FragAccountLoginList;
import com.evlavo.fund.user.account.dialog.FragAddressEdit;
import com.evlavo.fund.user.account.thirdlogin.FragBindAccount;
import com.evlavo.fund.user.account.thirdlogin.FragTestWxAuth;
import com.evlavo.fund.user.account.thirdlogin.FragThirdAuthList;
import com.evlavo.fund.user.acctnew.FragAccountCertInfoInput;
import com.evlavo.fund.user.acctnew.FragAccountOpenStep1;
import com.evlavo.fund.user.acctnew.FragAccountOpenStep3;
import com.evlavo.fund.user.acctnew.FragActivityStep1;
import com.evlavo.fund.user.acctnew.FragActivityStep2;
import com.evlavo.fund.user.acctnew.FragBindPhone;
import com.evlavo.fund.user.acctnew.FragModifyPhoneNum;
import com.evlavo.fund.user.acctnew.FragModifyTradeLoginPwd;
import com.evlavo.fund.user.acctnew.FragQuickValidStep1;
import com.evlavo.fund.user.acctnew.FragQuickValidStep2;
import com.evlavo.fund.user.acctnew.FragResetLoginPwdStep1;
import com.evlavo.fund.user.acctnew.FragSetTradePwd;
import com.evlavo.fund.user.acctnew.FragUploadFail;
import com.evlavo.fund.user.acctnew.tax.FragAccountSectCountry;
import com.evlavo.fund.user.acctnew.tax.FragAccountSectTab;
import com.evlavo.fund.user.acctnew.tax.FragAccountTaxStep1;
import com.evlavo.fund.user.acctnew.tax.FragAccountTaxStep2;
import com.evlavo.fund.user.assetcertapply.FragApplyResult;
import com.evlavo.fund.user.assetcertapply.FragAssetSample;
import com.evlavo.fund.user.assetcertapply.FragEmailAccountPost;
import com.evlavo.fund.user.assetcertapply.FragVerifyIdNo;
import com.evlavo.fund.user.coupon.FragCuoponList;
import com.evlavo.fund.user.risk.FragRiskInfo;
import com.evlavo.fund.user.setting.FragAccountMgr;
import com.evlavo.fund.user.setting.FragCashDivModeSelect;
import com.evlavo.fund.user.setting.FragEmailModify;
import com.evlavo.fund.user.setting.FragNicknameModify;
import com.evlavo.fund.user.setting.FragPwdModify;
import com.evlavo.fund.user.setting.FragPwdSetting;
import com.evlavo.fund.user.setting.message.FragCommentMessageList;
import com.evlavo.fund.user.setting.message.FragHbMessage;
import com.evlavo.fund.user.setting.message.FragHbMessageList;
import com.evlavo.fund.user.setuppassword.FragSetupLoginPwd;
import com.evlavo.fund.user.transaction.AtyBindInput;
import com.evlavo.fund.user.transaction.bankauth.FragAuthPaysign;
import com.evlavo.fund.user.transaction.bankauth.FragAuthPaysmall;
import com.evlavo.fund.user.transaction.bankauth.FragAuthWeChat;
import com.evlavo.fund.user.transaction.bankauth.FragCmsbSign;
import com.evlavo.fund.user.transaction.bankauth.FragQuickBindStep1;
import com.evlavo.fund.user.transaction.bankbind.BankOcrResultNavigator;
import com.evlavo.fund.user.transaction.bankbind.FragBankContractResult;
import com.evlavo.fund.user.transaction.bankbind.FragBankContractWebview;
import com.evlavo.fund.user.transaction.bankbind.FragBindBank;
import com.evlavo.fund.user.transaction.bankbind.FragSelectBank;
import com.evlavo.fund.user.transaction.bankmgr.FragCardMgr;
import com.evlavo.fund.user.transaction.carddetail.FragCardDetail;
import com.evlavo.fund.user.transaction.carddetail.FragModifyBankMobileStep1;
import com.evlavo.fund.user.transaction.tradesell.FragQuickSaleServer;

import java.util.Map;

/**
 * Implements the IRouteGroup contract that ARouter uses for per-group tables; the class keeps no
 * state, so running loadInto again writes the same entries, each put replacing the value it wrote
 * before.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  /**
   * loadInto only writes to atlas and never reads it; a null atlas throws NullPointerException at
   * the first put, and entries already in atlas under other keys are left alone.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The only ACTIVITY route here, so navigating to it starts AtyBindInput rather than returning
    // an object. The key keeps its mixed case while the stored path is lowercased; String keys in
    // a Map compare case-sensitively, so a lookup with "/user/AtyBindInput" finds this entry and
    // one with "/user/atybindinput" misses it.
    atlas.put("/user/AtyBindInput", RouteMeta.build(RouteType.ACTIVITY, AtyBindInput.class, "/user/atybindinput", "user", null, -1, Integer.MIN_VALUE));
    // A PROVIDER route is not shown on screen: ARouter creates one instance of the class, calls
    // its init and hands back that object, so the class has to fulfil the library's IProvider
    // contract.
    atlas.put("/user/BankOcrResultNavigator", RouteMeta.build(RouteType.PROVIDER, BankOcrResultNavigator.class, "/user/bankocrresultnavigator", "user", null, -1, Integer.MIN_VALUE));
    // Provider routes and fragment routes share one map and one naming scheme, so nothing in the
    // key tells a caller which kind of object a path yields; only the RouteType argument does.
    atlas.put("/user/ApiImplSmAuthorize", RouteMeta.build(RouteType.PROVIDER, ApiImplSmAuthorize.class, "/user/apiimplsmauthorize", "user", null, -1, Integer.MIN_VALUE));
    // Every FRAGMENT route from here on makes ARouter create a new instance of the class through
    // its no-argument constructor and return it; the caller has to attach or show the fragment
    // itself, since the router does not.
    atlas.put("/user/FragAccountActivation", RouteMeta.build(RouteType.FRAGMENT, FragAccountActivation.class, "/user/fragaccountactivation", "user", null, -1, Integer.MIN_VALUE));
    // The null fifth argument means no parameter types are recorded, so the route gives the router
    // no types for converting query values; priority -1 and extra Integer.MIN_VALUE are the same
    // on every entry, so neither value sets one route apart from another.
    atlas.put("/user/FragAccountCertInfoInput", RouteMeta.build(RouteType.FRAGMENT, FragAccountCertInfoInput.class, "/user/fragaccountcertinfoinput", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragAccountLoginList", RouteMeta.build(RouteType.FRAGMENT, FragAccountLoginList.class, "/user/fragaccountloginlist", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragAccountMgr", RouteMeta.build(RouteType.FRAGMENT, FragAccountMgr.class, "/user/fragaccountmgr", "user", null, -1, Integer.MIN_VALUE));
    // Each numbered step of a flow is a separate route with no link between them in this table, so
    // any step can be opened directly and the order of steps is left to the screens themselves.
    atlas.put("/user/FragAccountOpenStep1", RouteMeta.build(RouteType.FRAGMENT, FragAccountOpenStep1.class, "/user/fragaccountopenstep1", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragAccountOpenStep3", RouteMeta.build(RouteType.FRAGMENT, FragAccountOpenStep3.class, "/user/fragaccountopenstep3", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragAccountPhoneVerify", RouteMeta.build(RouteType.FRAGMENT, FragAccountPhoneVerify.class, "/user/fragaccountphoneverify", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragAccountResult", RouteMeta.build(RouteType.FRAGMENT, FragAccountResult.class, "/user/fragaccountresult", "user", null, -1, Integer.MIN_VALUE));
    // These four classes come from a different package than the routes above, yet land in the same
    // table: the group string "user" and the path prefix, not the Java package, decide where a
    // route is registered.
    atlas.put("/user/FragAccountSectCountry", RouteMeta.build(RouteType.FRAGMENT, FragAccountSectCountry.class, "/user/fragaccountsectcountry", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragAccountSectTab", RouteMeta.build(RouteType.FRAGMENT, FragAccountSectTab.class, "/user/fragaccountsecttab", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragAccountTaxStep1", RouteMeta.build(RouteType.FRAGMENT, FragAccountTaxStep1.class, "/user/fragaccounttaxstep1", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragAccountTaxStep2", RouteMeta.build(RouteType.FRAGMENT, FragAccountTaxStep2.class, "/user/fragaccounttaxstep2", "user", null, -1, Integer.MIN_VALUE));
    // Digits pass through lowercasing unchanged, so the stored path differs from the key only in
    // letter case, as with the other mixed-case keys.
    atlas.put("/user/FragActive3CardList", RouteMeta.build(RouteType.FRAGMENT, FragActive3CardList.class, "/user/fragactive3cardlist", "user", null, -1, Integer.MIN_VALUE));
    // Despite their class names these are FRAGMENT routes; the RouteType argument, not the name,
    // decides whether navigation starts an activity or returns an instance.
    atlas.put("/user/FragActivityStep1", RouteMeta.build(RouteType.FRAGMENT, FragActivityStep1.class, "/user/fragactivitystep1", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragActivityStep2", RouteMeta.build(RouteType.FRAGMENT, FragActivityStep2.class, "/user/fragactivitystep2", "user", null, -1, Integer.MIN_VALUE));
    // Imported from a dialog package but registered as FRAGMENT, so the router only returns the
    // instance and leaves how it is displayed to the caller.
    atlas.put("/user/FragAddressEdit", RouteMeta.build(RouteType.FRAGMENT, FragAddressEdit.class, "/user/fragaddressedit", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragApplyResult", RouteMeta.build(RouteType.FRAGMENT, FragApplyResult.class, "/user/fragapplyresult", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragAssetSample", RouteMeta.build(RouteType.FRAGMENT, FragAssetSample.class, "/user/fragassetsample", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragAuthPaysign", RouteMeta.build(RouteType.FRAGMENT, FragAuthPaysign.class, "/user/fragauthpaysign", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragAuthPaysmall", RouteMeta.build(RouteType.FRAGMENT, FragAuthPaysmall.class, "/user/fragauthpaysmall", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragAuthWeChat", RouteMeta.build(RouteType.FRAGMENT, FragAuthWeChat.class, "/user/fragauthwechat", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragBankContractResult", RouteMeta.build(RouteType.FRAGMENT, FragBankContractResult.class, "/user/fragbankcontractresult", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragBankContractWebview", RouteMeta.build(RouteType.FRAGMENT, FragBankContractWebview.class, "/user/fragbankcontractwebview", "user", null, -1, Integer.MIN_VALUE));
    // The key, path and class all carry the same name here, but only the key is matched on lookup;
    // renaming the class needs only the Class literal changed, while renaming the key changes what
    // callers must pass.
    atlas.put("/user/FragBindAccount", RouteMeta.build(RouteType.FRAGMENT, FragBindAccount.class, "/user/fragbindaccount", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragBindBank", RouteMeta.build(RouteType.FRAGMENT, FragBindBank.class, "/user/fragbindbank", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragBindPaySignOperation", RouteMeta.build(RouteType.FRAGMENT, FragBindPaySignOperation.class, "/user/fragbindpaysignoperation", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragBindPaySignToGuide", RouteMeta.build(RouteType.FRAGMENT, FragBindPaySignToGuide.class, "/user/fragbindpaysigntoguide", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragBindPhone", RouteMeta.build(RouteType.FRAGMENT, FragBindPhone.class, "/user/fragbindphone", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragCaptchaAccountResult", RouteMeta.build(RouteType.FRAGMENT, FragCaptchaAccountResult.class, "/user/fragcaptchaaccountresult", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragCardDetail", RouteMeta.build(RouteType.FRAGMENT, FragCardDetail.class, "/user/fragcarddetail", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragCardMgr", RouteMeta.build(RouteType.FRAGMENT, FragCardMgr.class, "/user/fragcardmgr", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragCashDivModeSelect", RouteMeta.build(RouteType.FRAGMENT, FragCashDivModeSelect.class, "/user/fragcashdivmodeselect", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragCmsbSign", RouteMeta.build(RouteType.FRAGMENT, FragCmsbSign.class, "/user/fragcmsbsign", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragCommentMessageList", RouteMeta.build(RouteType.FRAGMENT, FragCommentMessageList.class, "/user/fragcommentmessagelist", "user", null, -1, Integer.MIN_VALUE));
    // The key copies the class name's spelling exactly, and callers have to pass that exact string
    // to reach this route.
    atlas.put("/user/FragCuoponList", RouteMeta.build(RouteType.FRAGMENT, FragCuoponList.class, "/user/fragcuoponlist", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragEmailAccountPost", RouteMeta.build(RouteType.FRAGMENT, FragEmailAccountPost.class, "/user/fragemailaccountpost", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragEmailModify", RouteMeta.build(RouteType.FRAGMENT, FragEmailModify.class, "/user/fragemailmodify", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragHbMessage", RouteMeta.build(RouteType.FRAGMENT, FragHbMessage.class, "/user/fraghbmessage", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragHbMessageList", RouteMeta.build(RouteType.FRAGMENT, FragHbMessageList.class, "/user/fraghbmessagelist", "user", null, -1, Integer.MIN_VALUE));
    // Both login routes are registered side by side under separate keys, so either screen can be
    // requested directly by its own path.
    atlas.put("/user/FragLoginWithCaptcha", RouteMeta.build(RouteType.FRAGMENT, FragLoginWithCaptcha.class, "/user/fragloginwithcaptcha", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragLoginWithPassword", RouteMeta.build(RouteType.FRAGMENT, FragLoginWithPassword.class, "/user/fragloginwithpassword", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragModifyBankMobileStep1", RouteMeta.build(RouteType.FRAGMENT, FragModifyBankMobileStep1.class, "/user/fragmodifybankmobilestep1", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragModifyPhoneNum", RouteMeta.build(RouteType.FRAGMENT, FragModifyPhoneNum.class, "/user/fragmodifyphonenum", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragModifyTradeLoginPwd", RouteMeta.build(RouteType.FRAGMENT, FragModifyTradeLoginPwd.class, "/user/fragmodifytradeloginpwd", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragNicknameModify", RouteMeta.build(RouteType.FRAGMENT, FragNicknameModify.class, "/user/fragnicknamemodify", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragPwdModify", RouteMeta.build(RouteType.FRAGMENT, FragPwdModify.class, "/user/fragpwdmodify", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragPwdSetting", RouteMeta.build(RouteType.FRAGMENT, FragPwdSetting.class, "/user/fragpwdsetting", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragQuickBindStep1", RouteMeta.build(RouteType.FRAGMENT, FragQuickBindStep1.class, "/user/fragquickbindstep1", "user", null, -1, Integer.MIN_VALUE));
    // Comes from the trade-sell package yet is grouped under "user" like the rest, so it is loaded
    // together with this table.
    atlas.put("/user/FragQuickSaleServer", RouteMeta.build(RouteType.FRAGMENT, FragQuickSaleServer.class, "/user/fragquicksaleserver", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragQuickValidStep1", RouteMeta.build(RouteType.FRAGMENT, FragQuickValidStep1.class, "/user/fragquickvalidstep1", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragQuickValidStep2", RouteMeta.build(RouteType.FRAGMENT, FragQuickValidStep2.class, "/user/fragquickvalidstep2", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragRealNameInfo", RouteMeta.build(RouteType.FRAGMENT, FragRealNameInfo.class, "/user/fragrealnameinfo", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragRemoteLogin", RouteMeta.build(RouteType.FRAGMENT, FragRemoteLogin.class, "/user/fragremotelogin", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragRemoveAccount", RouteMeta.build(RouteType.FRAGMENT, FragRemoveAccount.class, "/user/fragremoveaccount", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragResetLoginPwdStep1", RouteMeta.build(RouteType.FRAGMENT, FragResetLoginPwdStep1.class, "/user/fragresetloginpwdstep1", "user", null, -1, Integer.MIN_VALUE));
    // Map.put replaces any earlier value under the same key, so a new entry reusing one of these
    // keys would silently displace the existing route; the keys in this method are all distinct.
    atlas.put("/user/FragRiskInfo", RouteMeta.build(RouteType.FRAGMENT, FragRiskInfo.class, "/user/fragriskinfo", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragSelectBank", RouteMeta.build(RouteType.FRAGMENT, FragSelectBank.class, "/user/fragselectbank", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragSetTradePwd", RouteMeta.build(RouteType.FRAGMENT, FragSetTradePwd.class, "/user/fragsettradepwd", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragSetupLoginPwd", RouteMeta.build(RouteType.FRAGMENT, FragSetupLoginPwd.class, "/user/fragsetuploginpwd", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragTestWxAuth", RouteMeta.build(RouteType.FRAGMENT, FragTestWxAuth.class, "/user/fragtestwxauth", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragThirdAuthList", RouteMeta.build(RouteType.FRAGMENT, FragThirdAuthList.class, "/user/fragthirdauthlist", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragTradeLogin", RouteMeta.build(RouteType.FRAGMENT, FragTradeLogin.class, "/user/fragtradelogin", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragUploadFail", RouteMeta.build(RouteType.FRAGMENT, FragUploadFail.class, "/user/fraguploadfail", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FragVerifyIdNo", RouteMeta.build(RouteType.FRAGMENT, FragVerifyIdNo.class, "/user/fragverifyidno", "user", null, -1, Integer.MIN_VALUE));
    // Here the key is already lowercase and equals the stored path, so there is only one spelling
    // to match; unlike most keys above, it does not repeat the class name
    // IdCardUploadNavigatorImpl.
    atlas.put("/user/idcardupload", RouteMeta.build(RouteType.PROVIDER, IdCardUploadNavigatorImpl.class, "/user/idcardupload", "user", null, -1, Integer.MIN_VALUE));
    // Last of the four providers; because callers pass the path, renaming UserProvider only
    // changes the Class literal here and leaves every caller of "/user/provider" untouched.
    atlas.put("/user/provider", RouteMeta.build(RouteType.PROVIDER, UserProvider.class, "/user/provider", "user", null, -1, Integer.MIN_VALUE));
  }
}
