/*
 * Decides how a fund holding is sold, quick-sold or moved into an exchange, then opens the
 * matching H5 or native page. When the user has both signings, trades directly, or the holding has
 * a lock period, the holding detail for the current protocol is first fetched with
 * requestLicaiHoldDetail, and dispatchAction runs only after a successful response. Otherwise
 * dispatchAction runs at once and no detail is read. protocolItem, selectedIndex and holdDetail
 * are shared state: when a fetched detail has no redeemable line, findNextProtocol moves to the
 * next protocol with available volume and fetches again. The chain stops once a protocol has a
 * redeemable line or none is left.
 */
package com.evlavo.fund.hold;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.entity.FinanceHoldBankItem;
import com.evlavo.fund.entity.FinanceHoldDetail;
import com.evlavo.fund.entity.TradeHoldNewItem;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.ProtocolItem;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class SellHelper {

    /**
     * These three flags, together with the holding's lock period, choose between the fetch-first
     * path and direct dispatch in every entry point.
     */
    private boolean bankSigned;
    private boolean fundSigned;
    private boolean directTrade;
    /**
     * Read by sell() to pick the quick-sell page tag instead of the normal sell tag.
     */
    private boolean quickSell = false;
    /**
     * quickRedeemFlag and redeemFlag are set by onRedeemCheck and read later by quickSell to
     * choose between the server quick-sale page, the normal sell flow and the unavailable dialog.
     */
    private boolean quickRedeemFlag = false;
    private boolean redeemFlag;
    /**
     * Index of the protocol in use. It only moves forward; findNextProtocol looks only past it.
     */
    int selectedIndex;
    /**
     * Host used to launch pages, to start the dialer and to provide the dialog's activity.
     */
    private AbsHbFrag fragment;
    private TradeHoldNewItem holdItem;
    /**
     * Set only inside successful request callbacks, so it stays null until the first detail fetch
     * succeeds.
     */
    private FinanceHoldDetail holdDetail;
    /**
     * Forwarded unchanged as the last argument to the exchange page.
     */
    private String sourceTag;
    ProtocolItem protocolItem;

    /**
     * Passed as the type argument of every hold detail request made here.
     */
    private static final int REDEEM_TYPE = 2;

    /**
     * Action codes carried through sellWithProtocol into dispatchAction; showSellTip uses only the
     * first two.
     */
    private final int SELL_MODE = 1;
    private final int QUICK_MODE = 2;
    private final int EXCHANGE_MODE = 3;

    public SellHelper(AbsHbFrag fragment, TradeHoldNewItem holdItem, boolean bankSigned,
                      boolean fundSigned, boolean directTrade) {
        this.fragment = fragment;
        this.holdItem = holdItem;
        this.bankSigned = bankSigned;
        this.fundSigned = fundSigned;
        this.directTrade = directTrade;

        // Null when the holding has no protocol with a positive available volume;
        // checkTransferable, the sell requests and the exchange path check for it.
        protocolItem = findAvailableProtocol();
    }

    /**
     * Picks the first protocol in list order whose availVol is non-empty and parses above zero,
     * recording its position in selectedIndex. Example: volumes "0", "", "12.5" give the third
     * item and selectedIndex 2.
     */
    private ProtocolItem findAvailableProtocol() {
        ProtocolItem result = null;
        if (holdItem != null) {
            List<ProtocolItem> protocolList = holdItem.getProtocolList();
            if (protocolList != null && protocolList.size() > 0) {
                for (ProtocolItem item : protocolList) {
                    if (!StringUtils.isEmpty(item.getAvailVol()) && Float.parseFloat(item.getAvailVol()) > 0) {
                        result = item;
                        selectedIndex = protocolList.indexOf(item);
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Stores isQuick before any check, so a later sell() uses the quick-sell tag. A quick request
     * with the switch off shows the dialog and stops.
     */
    public void onSellCheck(boolean isQuick, boolean openQuickSellFlag) {
        quickSell = isQuick;

        if (isQuick && !openQuickSellFlag) {
            showQuickSellUnavailable();
            return;
        }

        // && binds tighter than ||, so this reads (bankSigned && fundSigned) || directTrade ||
        // (holdItem non-null and locked).
        if (bankSigned && fundSigned || directTrade || holdItem != null && holdItem.isHasLockPeriod()) {
            sellWithProtocol(protocolItem, SELL_MODE);
        } else {
            dispatchAction(SELL_MODE);
        }
    }

    /**
     * Only stores the two flags and routes to QUICK_MODE; quickSell reads the flags after any
     * detail fetch.
     */
    public void onRedeemCheck(boolean isQuick, boolean redeemFlag) {
        this.quickRedeemFlag = isQuick;
        this.redeemFlag = redeemFlag;

        if (bankSigned && fundSigned || directTrade || holdItem != null && holdItem.isHasLockPeriod()) {
            sellWithProtocol(protocolItem, QUICK_MODE);
        } else {
            dispatchAction(QUICK_MODE);
        }
    }

    /**
     * More than a setter: it opens the exchange flow immediately, using the current holdDetail for
     * the allowed redeem date, which is empty if no detail has been fetched.
     */
    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
        dispatchAction(EXCHANGE_MODE);
    }

    /**
     * Reports through the callback whether shares can be moved. holdItem is safe to dereference
     * here because protocolItem is non-null only when holdItem was. A failed request and the
     * unsigned case both report true without inspecting any detail.
     */
    public void checkTransferable(SellCheckCallback callback) {
        if (protocolItem == null) {
            callback.onCheckResult(false, "没有可转投份额");
            return;
        }
        FundTradeApi.requestLicaiHoldDetail(UserCache.getCurrentUser().getHboneNo(), holdItem.getFundCode(),
                protocolItem.getProtocalNo(), protocolItem.getFundTxAcctNo(), protocolItem.getFundShareClass(),
                REDEEM_TYPE, ret -> {
            if (ret.isSuccess()) {
                // Kept so a later exchange takes its allowed redeem date from this detail.
                holdDetail = (FinanceHoldDetail) ret.mData;
                if (bankSigned && fundSigned || directTrade || holdItem != null && holdItem.isHasLockPeriod()) {
                    List<FinanceHoldBankItem> list = holdDetail.getFundBalDtlList();
                    boolean hasRedeem = hasRedeemable(list);
                    // The reservation check only decides the result when some line is redeemable,
                    // because the no-redeemable case is tested first.
                    boolean b = allReserved(list);
                    if (!hasRedeem) {
                        callback.onCheckResult(false, "没有可转投份额");
                    } else if (b) {
                        callback.onCheckResult(false, "所有份额已预约赎回，不可手动转投");
                    } else {
                        callback.onCheckResult(true, null);
                    }
                } else {
                    callback.onCheckResult(true, null);
                }
            } else {
                callback.onCheckResult(true, null);
            }
        });
    }

    /**
     * A null protocol shows the sell tip instead of fetching. On a failed response the callback
     * does nothing, so no sell step follows.
     */
    private void sellWithProtocol(ProtocolItem item, final int action) {
        if (item == null) {
            showSellTip(action);
            return;
        }
        FundTradeApi.requestLicaiHoldDetail(UserCache.getCurrentUser().getHboneNo(), holdItem.getFundCode(),
                item.getProtocalNo(), item.getFundTxAcctNo(), item.getFundShareClass(), REDEEM_TYPE, ret -> {
            if (ret.isSuccess()) {
                holdDetail = (FinanceHoldDetail) ret.mData;
                dispatchAction(action);
            }
        });
    }

    /**
     * SELL_MODE and QUICK_MODE go to their handlers; EXCHANGE_MODE opens an exchange page directly
     * and needs protocolItem.
     */
    private void dispatchAction(int action) {
        if (action == SELL_MODE) {
            sell();
        } else if (action == QUICK_MODE) {
            quickSell();
        } else if (action == EXCHANGE_MODE) {
            if (protocolItem == null) {
                AppLog.showToast("没有可转投份额");
                return;
            }
            // The stored string "ZTSZKG" equal to "1" selects FORWARD_PAGE, and any other value
            // selects TI_FUND_EXCHANGE; both get the same arguments.
            if (StringUtils.isEqual((Object) GlobalApp.getApp().getsF().getString("ZTSZKG",""),(Object) "1")) {
                H5Navigator.startPage(fragment, "FORWARD_PAGE", holdItem.getFundCode(), null,
                        protocolItem.getProtocalNo(), protocolItem.getFundShareClass(),
                        protocolItem.getFundTxAcctNo(), getAllowRedeemDate(), sourceTag);
            } else {
                H5Navigator.startPage(fragment, "TI_FUND_EXCHANGE", holdItem.getFundCode(), null,
                        protocolItem.getProtocalNo(), protocolItem.getFundShareClass(),
                        protocolItem.getFundTxAcctNo(), getAllowRedeemDate(), sourceTag);
            }

        }
    }

    /**
     * Returns the first protocol after selectedIndex with positive available volume and moves
     * selectedIndex to it. Example: volumes 5, 0, 3 with selectedIndex 0 return index 2; a second
     * call returns null.
     */
    private ProtocolItem findNextProtocol() {
        ProtocolItem result = null;

        List<ProtocolItem> protocolList = holdItem.getProtocolList();
        if (protocolList != null && protocolList.size() > 0) {
            for (int i = 0; i < protocolList.size(); i++) {
                ProtocolItem item = protocolList.get(i);
                if (!StringUtils.isEmpty(item.getAvailVol()) && Float.parseFloat(item.getAvailVol()) > 0) {
                    if (i > selectedIndex) {
                        result = item;
                        selectedIndex = i;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Sets quickSell so that falling back to onSellCheck below passes isQuick true and ends on the
     * quick-sell tag.
     */
    private void quickSell() {
        quickSell = true;
        boolean quicksellServerFlag = GlobalApp.getApp().getsF().getBoolean("quicksellServerFlag", false);
        // The server quick-sale page is used only when a quick redeem was asked for and the stored
        // quicksellServerFlag is false.
        if (quickRedeemFlag && !quicksellServerFlag) {
            String redeemDate = "";
            if ((bankSigned && fundSigned) || directTrade || (holdItem != null && holdItem.isHasLockPeriod())) {
                List<FinanceHoldBankItem> list = holdDetail.getFundBalDtlList();
                boolean hasRedeem = hasRedeemable(list);
                if (hasRedeem) {
                    // In the unsigned case no detail is read and redeemDate stays empty.
                    redeemDate = getRedeemDate(list);
                } else {
                    ProtocolItem nextProtocol = findNextProtocol();
                    if (nextProtocol != null) {
                        protocolItem = nextProtocol;
                        sellWithProtocol(protocolItem, QUICK_MODE);
                    } else {
                        showSellTip(QUICK_MODE);
                    }
                    return;
                }
            }
            Bundle bundle = BundleBuilder.build(null, "IT_VALUE_1", holdItem.getFundCode(),
                    "IT_ID", protocolItem, "IT_FROM", redeemDate);
            RouterHelper.launchFrag(fragment, "/user/FragQuickSaleServer", bundle);
        } else if (redeemFlag) {
            // Passing redeemFlag, true here, as openQuickSellFlag skips the unavailable dialog and
            // reruns the sell flow in quick mode.
            onSellCheck(quickSell, redeemFlag);
        } else {
            showQuickSellUnavailable();
        }
    }

    /**
     * In the fetch-first case, a detail with no redeemable line moves on to the next protocol and
     * fetches again, a holding whose lines are all reserved gets a toast, and otherwise the first
     * redeemable date is sent. protocolItem can be null on the direct path, and then nothing
     * opens.
     */
    private void sell() {
        String redeemDate = "";
        if ((bankSigned && fundSigned) || directTrade || (holdItem != null && holdItem.isHasLockPeriod())) {
            List<FinanceHoldBankItem> list = holdDetail.getFundBalDtlList();
            boolean hasRedeem = hasRedeemable(list);
            boolean b = allReserved(list);
            if (!hasRedeem) {
                // Moves protocolItem on only when a next protocol exists.
                ProtocolItem nextProtocol = findNextProtocol();
                if (nextProtocol != null) {
                    protocolItem = nextProtocol;
                    sellWithProtocol(protocolItem, SELL_MODE);
                } else {
                    showSellTip(SELL_MODE);
                }
                return;
            }
            if (b) {
                AppLog.showToast("所有份额已预约赎回，不可手动卖出");
                return;
            }
            redeemDate = getRedeemDate(list);
        }
        String tag = this.quickSell ? "TI_QUICK_SELL" : "TI_SELL_FUND";
        if (protocolItem == null) return;
        H5Navigator.startPage(fragment, tag, holdItem.getFundCode(), null, protocolItem.getProtocalNo(),
                redeemDate, protocolItem.getFundTxAcctNo(), protocolItem.getFundShareClass());
    }

    /**
     * A line counts as redeemable when its canRedeemFlag is "0"; a null or empty list gives false.
     */
    private boolean hasRedeemable(List<FinanceHoldBankItem> list) {
        if (list == null) return false;
        for (int i = 0; i < list.size(); i++) {
            if ("0".equals(list.get(i).canRedeemFlag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A line counts as reserved when its available and reserved volumes are both non-empty and
     * equal, without checking its flag. An empty or null list gives false. Example: lines ("100",
     * "100", flag "0") and ("50", "", flag "1") give true, since the second line is not
     * redeemable.
     */
    private boolean allReserved(List<FinanceHoldBankItem> list) {
        if (list == null) return false;
        boolean reserved = false;
        for (int i = 0; i < list.size(); i++) {
            String availVol = list.get(i).availVol;
            String reservationSaleVol = list.get(i).reservationSaleVol;
            if (!TextUtils.isEmpty(availVol) && !TextUtils.isEmpty(reservationSaleVol)) {
                // The volumes are compared as strings, so "100" and "100.00" count as different.
                // Every redeemable line must be fully reserved to return true.
                if (availVol.equals(reservationSaleVol)) {
                    reserved = true;
                    continue;
                }
            }
            if ("0".equals(list.get(i).canRedeemFlag)) {
                return false;
            }
        }
        return reserved;
    }

    /**
     * Returns the date of the first redeemable line, unlike getAllowRedeemDate, which keeps the
     * last one.
     */
    private String getRedeemDate(List<FinanceHoldBankItem> list) {
        if (list == null) return "";
        for (int i = 0; i < list.size(); i++) {
            if ("0".equals(list.get(i).canRedeemFlag)) {
                return list.get(i).allowRedeemDt;
            }
        }
        return "";
    }

    /**
     * The loop does not break, so the last redeemable line wins. Example: flags "0", "1", "0"
     * return the third line's date.
     */
    private String getAllowRedeemDate() {
        String allowRedeemDt = "";

        if (holdDetail != null) {
            List<FinanceHoldBankItem> fundBalDtlList = holdDetail.getFundBalDtlList();
            int size = fundBalDtlList == null ? 0 : fundBalDtlList.size();
            for (int j = 0; j < size; j++) {
                String canRedeem = fundBalDtlList.get(j).canRedeemFlag;
                if (!StringUtils.isEmpty(canRedeem)) {
                    if ("0".equals(canRedeem)) {
                        allowRedeemDt = fundBalDtlList.get(j).allowRedeemDt;
                    }
                }
            }
        }
        return allowRedeemDt;
    }

    /**
     * 该产品不可卖出(或者没有可卖出份额)
     * @param type 1:卖出 2:快速卖出
     */
    private void showSellTip(int type) {
        // The toast shows only once no later protocol has available volume; otherwise it stays
        // silent.
        if (findNextProtocol() == null) {
            // findNextProtocol above also advances selectedIndex when it finds a protocol, so
            // later searches skip that protocol.
            if (type == SELL_MODE) {
                AppLog.showToast("不可卖出");
            } else if (type == QUICK_MODE) {
                AppLog.showToast("没有可卖出份额");
            }
        }
    }

    /**
     * The dialog's message and its Call button use the same service number; ACTION_DIAL opens the
     * dialer with it and places no call. The negative button has no listener and only closes the
     * dialog.
     */
    private void showQuickSellUnavailable() {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle("无法快速卖出");
        builder.setMessage("您暂时无法使用快速卖出服务,请联系星桥客服 " + PhoneNumbers.getServerPhone(false));
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + PhoneNumbers.getServerPhone(false)));
                fragment.startActivity(intent);
            }
        });
        builder.show();
    }

    /**
     * check true lets the caller go on and comes with a null msg; false comes with the reason to
     * show.
     */
    public interface SellCheckCallback {
        void onCheckResult(boolean check, String msg);
    }
}
