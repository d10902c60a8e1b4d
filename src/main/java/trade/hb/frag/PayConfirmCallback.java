package trade.hb.frag;

import com.evlavo.fund.group.buy.TradeStatusPoller;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.lib.exception.ReqException;

import android.os.Parcelable;

/**
 * The end of a purchase's payment check: a paid order (status 1) or one still unconfirmed (0) goes on with the
 * purchase's result, a failed payment (-1) with its error.
 */
class PayConfirmCallback implements TradeStatusPoller.RetryCallback {
    private final FragTradeConfirm frag;
    private final Object buyResult;

    PayConfirmCallback(FragTradeConfirm frag, Object buyResult) {
        this.frag = frag;
        this.buyResult = buyResult;
    }

    @Override
    public boolean onResult(Object result, WrapException error, int ftype, int status) {
        frag.dismissProgress(null, 0);
        if (status == -1) {
            ResultRouter.route(frag, null, error != null ? error : new ReqException("支付失败", null, 0), 1);
        } else {
            ResultRouter.route(frag, (Parcelable) buyResult, null, 1);
        }
        return false;
    }
}
