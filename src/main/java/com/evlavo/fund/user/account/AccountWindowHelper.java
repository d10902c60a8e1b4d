/*
 * Shows a popup of saved trade accounts under an anchor view while the user types an account
 * prefix. The two public filter methods load the accounts of a type through the account service.
 * They narrow them with a ListFilter to at most five prefix matches with no repeated card ids.
 * applyFilter then shows a regular or small window and fills it, or dismisses the window when
 * nothing matches or loading fails. One window instance is kept in a field and shared by both
 * paths; masking of account numbers is a separate static helper.
 */
package com.evlavo.fund.user.account;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evlavo.analytics.util.Logger;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.user.ServiceLocator;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.LinkedList;
import java.util.List;

/**
 * 账户列表的popupWindow工具类
 */
public class AccountWindowHelper {

    /**
     * One window is reused across calls; it is created again when the listener or the needed type changes.
     */
    private AccountPickWindow  window;

    /**
     * The listener the current window was built with, compared by reference to decide whether the
     * window must be rebuilt.
     */
    private AccountPickListener windowListener;

    private void showAccountWindow(Context context, AccountPickListener listener, View anchorView, int width) {
        // Only null and the listener are checked, so a small window built for the same listener is
        // kept and shown here as well.
        if (window == null || windowListener != listener) {
            dismissWindow();
            window = new AccountPickWindow(context, listener);
            windowListener = listener;
        }
        window.setWidth(width);
        // The cast needs context to be an Activity; any other Context throws ClassCastException.
        boolean canShow = canShowWindow((Activity) context);
        AppLog.logTagged("Account-Helper", "canShowWindow: " + canShow);
        // A null window token means the anchor is not attached to a window yet, and showing
        // against it is skipped.
        boolean hasToken = anchorView.getWindowToken() != null;
        // Nothing is reshown while the window is already up; applyFilter still refreshes its items
        // afterwards.
        if (!window.isShowing() && canShow && hasToken) {
            AppLog.logTagged("Account-Helper", "show window");
            window.showAsDropDown(anchorView, 0, DensityUtils.dipToPx(4));
        }
    }

    private void showSmallAccountWindow(Context context, AccountPickListener listener, View anchorView, int width) {
        // instanceof is false for null, so this one check covers a missing window, a regular
        // window and a changed listener.
        if (!(window instanceof SmallAccountPickWindow) || windowListener != listener) {
            dismissWindow();
            window = new SmallAccountPickWindow(context, listener);
            windowListener = listener;
        }
        window.setWidth(width);
        ((SmallAccountPickWindow) window).setListPaddingLeft(anchorView.getWidth() + DensityUtils.dipToPx(26));
        boolean canShow = canShowWindow((Activity) context);
        AppLog.logTagged("Account-Helper", "canShowWindow: " + canShow);
        boolean hasToken = anchorView.getWindowToken() != null;
        if (!window.isShowing() && canShow && hasToken) {
            AppLog.logTagged("Account-Helper", "show small window");
            window.showAsDropDown(anchorView, 0, DensityUtils.dipToPx(4));
        }
    }

    private static boolean canShowWindow(Activity a) {
        // Returns false while the activity is finishing but not yet destroyed, or when its window
        // is missing or inactive; a finishing activity that is already destroyed passes the first
        // test.
        return !(a.isFinishing() && !a.isDestroyed()) && a.getWindow() != null && a.getWindow().isActive();
    }

    public void dismissWindow() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    /**
     * Transforms the loaded list before display; applyFilter calls it inside flatMap and shows
     * nothing when the result is empty.
     */
    public interface ListFilter<T> {

        T filter(T list);
    }

    /**
     * @param accountPrefix 用来过滤的手机号前缀
     * @param width         弹窗的宽度，比如为了跟anchor 同宽，使用
     * @param frag {@link AbsHbFrag}，用来控制数据的生命周期
     */
    public void filterMobileAccountByPrefix(final String accountPrefix,
                                            final Context context,
                                            AccountPickListener listener,
                                            final View anchorView,
                                            int width,
                                            AbsHbFrag frag) {

        // Always loads type "0" accounts and shows the matches in the regular window.
        final String typeId = "0";
        AppLog.logTagged("Account-Filter", "filterMobileAccountByPrefix, typeId: '" + typeId + "', accountPrefix: " + accountPrefix);
        applyFilter(typeId, context, listener, anchorView, new ListFilter<List<TradeUserInf>>() {
            @Override
            public List<TradeUserInf> filter(List<TradeUserInf> list) {
                List<TradeUserInf> result = new LinkedList<>();
                AppLog.logTagged("Account-Filter", "filterMobileAccountByPrefix, list before match: " + list);
                if (list != null && !list.isEmpty()) {
                    for (TradeUserInf ui : list) {
                        // The cap is checked before each entry, so at most five accounts are kept
                        // and the rest of the list is not scanned.
                        if (result.size() >= 5) {
                            break;
                        }
                        boolean isPrefixMatch = ui.getCardId() != null && ui.getCardId().startsWith(accountPrefix);
                        // Only card ids of exactly 11 characters that start with the prefix
                        // qualify; with prefix "123", "12345678901" matches while the 10-character
                        // "1234567890" does not.
                        boolean isMobileLengthMatch = ui.getCardId() != null && 11 == ui.getCardId().length();
                        boolean canShow = isPrefixMatch && isMobileLengthMatch;
                        // An entry whose card id equals one already kept, compared with
                        // StringUtils.isSame, is skipped, so the first occurrence wins.
                        boolean duplicate = false;
                        for (TradeUserInf tradeUserInf : result) {
                            if (StringUtils.isSame(ui.getCardId(), tradeUserInf.getCardId())) {
                                duplicate = true;
                                break;
                            }
                        }
                        if (canShow && !duplicate) {
                            // Overwrites the card type on the loaded object itself with the
                            // mobile-number label instead of a type code.
                            ui.setCardType("手机号");
                            result.add(ui);
                        }
                    }
                }
                return result;
            }
        }, false, width, frag);
    }

    /**
     * @param accountPrefix 用来过滤的账号前缀
     * @param width         弹窗的宽度，比如为了跟anchor 同宽，使用
     * @param frag {@link AbsHbFrag}，用来控制数据的生命周期
     */
    public void filterByPrefix(final String typeId,
                               final String accountPrefix,
                               final Context context,
                               AccountPickListener listener,
                               final View anchorView,
                               int width,
                               AbsHbFrag frag) {
        AppLog.logTagged("Account-Filter", "filterByPrefix, typeId: " + typeId + ", accountPrefix: " + accountPrefix);
        applyFilter(typeId, context, listener, anchorView, new ListFilter<List<TradeUserInf>>() {
            @Override
            public List<TradeUserInf> filter(List<TradeUserInf> list) {
                List<TradeUserInf> result = new LinkedList<>();
                AppLog.logTagged("Account-Filter", "filterByPrefix, list before match: " + list);
                if (list != null && !list.isEmpty()) {
                    for (TradeUserInf ui : list) {
                        if (result.size() >= 5) {
                            break;
                        }
                        // Unlike the mobile filter, any card id length is accepted here; entries
                        // without the prefix are skipped before the duplicate scan.
                        boolean isPrefixMatch = ui.getCardId() != null && ui.getCardId().startsWith(accountPrefix);
                        if (!isPrefixMatch) {
                            continue;
                        }
                        boolean duplicate = false;
                        for (TradeUserInf tradeUserInf : result) {
                            if (StringUtils.isSame(ui.getCardId(), tradeUserInf.getCardId())) {
                                duplicate = true;
                                break;
                            }
                        }

                        if (!duplicate) {
                            // Replaces the type code on the loaded object with the readable label
                            // from getCardTypeLabel.
                            ui.setCardType(getCardTypeLabel(ui));
                            result.add(ui);
                        }
                    }
                }
                AppLog.logTagged("Account-Filter", "result filter: " + result);
                return result;
            }

        }, true, width, frag);
    }

    /**
     * Type "0" is labelled by id length: 11 characters gives the mobile-number label, 15 or 18 the
     * ID-card label, and anything else, including null, the generic account label. For example, an
     * 18-character id yields the ID-card label. Other types take their name from
     * TradeUserInf.getCardTypeName.
     */
    private static String getCardTypeLabel(TradeUserInf ui) {
        String label;
        boolean isMobile = TextUtils.equals("0", ui.getCardType());
        if (isMobile) {
            String cardId = ui.getCardId();

            label = "账号";
            boolean isMobileLengthMatch = cardId != null && 11 == cardId.length();
            if (isMobileLengthMatch) {
                label = "手机号";
            } else {
                boolean isCardIdLength = cardId != null && (15 == cardId.length() || 18 == cardId.length());
                if (isCardIdLength) {
                    label = "身份证";
                }
            }
        } else {
            label = TradeUserInf.getCardTypeName(ui, true);
        }
        return label;
    }

    private void applyFilter(final String typeId,
                             final Context context,
                             final AccountPickListener listener,
                             final View anchorView,
                             final ListFilter<List<TradeUserInf>> listFilter,
                             final boolean isSmall,
                             final int width,
                             final AbsHbFrag frag) {

        // A null typeId returns at once and leaves any open window as it is.
        if (typeId == null) {return;}

        // Filtering runs in flatMap on whatever thread the service's observable emits on, and the
        // fragment's bindLifecycle transformer ties delivery of results to that fragment.
        ServiceLocator.getAccountService().loadTradeUsersOf(typeId)
            .flatMap(new Function<List<TradeUserInf>, Observable<List<TradeUserInf>>>() {
                @Override
                public Observable<List<TradeUserInf>> apply(List<TradeUserInf> userInfList) throws Exception {
                    // If the filter returned null, Observable.just would throw, and flatMap would
                    // route that to onError, which dismisses the window; both filters here return
                    // a list, possibly empty.
                    return Observable.just(listFilter.filter(userInfList));
                }
            }).compose(frag.<List<TradeUserInf>>bindLifecycle())
            .subscribe(new SilentCompleteObserver<List<TradeUserInf>>() {
                @Override
                public void onNext(List<TradeUserInf> inf) {
                    handleResult(inf);
                }

                // The window is shown before its items are replaced; if the activity check or the
                // anchor token blocks showing, the window still gets the new items but stays
                // hidden.
                public void handleResult(List<TradeUserInf> list) {
                    if (list != null && !list.isEmpty()) {
                        AppLog.logTagged("Account-Filter", "result after filter: " + list);
                        if (isSmall) {
                            showSmallAccountWindow(context, listener, anchorView, width);
                        } else {
                            showAccountWindow(context, listener, anchorView, width);
                        }
                        if (window != null) {
                            window.refreshItems(list);
                            Logger.debug("AccountList", "filte success, list size = " + list.size());
                        }
                    } else {
                        AppLog.logTagged("Account-Filter", "result is empty, dismiss window");

                        // An empty result closes the window but keeps the instance, so the next
                        // match reuses it.
                        dismissWindow();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    dismissWindow();
                    AppLog.logTagged("Account-Filter", "error occur, dismiss window");
                }
            });
    }

    /**
     * Same effect as dismissWindow, which already checks for null.
     */
    public void dismissIfShowing() {
        if (window != null) {
            dismissWindow();
        }
    }

    public static String maskAccountNo(String accountNo) {
        return maskMiddleChars(accountNo);
    }

    /**
     * Keeps the first three and last three characters and replaces the rest with '*', so
     * "12345678901" becomes "123*****901". Strings of six characters or fewer come back unchanged,
     * and so does null.
     */
    private static String maskMiddleChars(String s) {
        final int len = s == null ? 0 : s.length();
        String result = s;
        if (len > 6) {
            StringBuilder sb = new StringBuilder(32);
            for (int i = 0; i < len; i++) {
                if (i < 3 || i >= len - 3) {
                    sb.append(s.charAt(i));
                } else {
                    sb.append('*');
                }
            }
            result = sb.toString();
        }
        return result;
    }
}
