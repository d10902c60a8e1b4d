package html5;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.evlavo.fund.base.FundApp;
import com.evlavo.share.entity.ShareEntity;

import evlavo.com.fund_agentweb.R;

/**
 * A web page that the caller shares itself (/web/FragShareWebView): the share button in the title
 * bar shares what the arguments give, IT_VALUE_1 the title, IT_VALUE_2 the text, IT_VALUE_3 the
 * address and IT_VALUE_4 the picture, whatever the page says.
 */
public class FragShareWebView extends FragWebView {
    private ShareEntity shareEntity;

    @Override
    protected void parseArgument(Bundle argument) {
        super.parseArgument(argument);
        if (argument != null) {
            shareEntity = new ShareEntity(argument.getString("IT_VALUE_1"), argument.getString("IT_VALUE_2"),
                    argument.getString("IT_VALUE_3"), argument.getString("IT_VALUE_4"));
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.action_share);
        if (item != null) {
            item.setVisible(shareEntity != null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share && shareEntity != null) {
            FundApp.getApp().getShareHelper().showShareDialog(getActivity(), shareEntity, null, "web");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
