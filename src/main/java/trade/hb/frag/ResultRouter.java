package trade.hb.frag;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.evlavo.fund.net.error.WrapException;
import com.evlavo.lib.net.error.ErrorTips;

/**
 * Where a trade that {@link FragTradeConfirm} sent ends (no file holds its result page): a success goes back to
 * the page that opened the confirm page (RESULT_OK with the result under IT_ENTITY and the trade type under
 * IT_FROM), which closes; a failure is told in a message and the page stays, so the user may try again.
 */
class ResultRouter {

    static void route(FragTradeConfirm frag, Parcelable data, WrapException err, int fromType) {
        Activity activity = frag.getActivity();
        if (activity == null) {
            return;
        }
        if (err != null) {
            frag.showToast(ErrorTips.getTip(err), true);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("IT_ENTITY", data);
        intent.putExtra("IT_FROM", fromType);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
