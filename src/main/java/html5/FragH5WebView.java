/*
 * Web page fragment built on FragWebView. It attaches a pull-to-refresh listener that reloads the
 * current url. A page event with code 1 whose IT_TYPE is the first-launch type opens AtyTbMain and
 * finishes the host activity.
 */
package html5;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import com.evlavo.fund.init.home.AtyTbMain;
import com.evlavo.fund.core.Actions;

import com.evlavo.lib.net.UrlUtils;

/**
 * html5网页展示
 */
public class FragH5WebView extends FragWebView implements SwipeRefreshLayout.OnRefreshListener{

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
    	super.initViews(view, savedInstanceState);
    	swipeRefreshLayout.setOnRefreshListener(this);
    	// The refresh listener is attached, but pull-to-refresh starts disabled.
    	swipeRefreshLayout.setEnabled(false);
    }
    
    @Override
    protected Bundle wrapArguments(Bundle args) {
    	super.wrapArguments(args);
        String url = args.getString("IT_URL");
        // A valid IT_URL is put back under the same key and an invalid one is left unchanged; the
        // same bundle is returned after the superclass has handled it.
        if(UrlUtils.isValidUrl(url)){
            args.putString("IT_URL", url);
        }
        return args;
    }
    
    
    @Override
    public void onRefresh() {
    	// Reloads the inherited url field through WebViewUtils.
    	WebViewUtils.loadPageWithParams(webView, url);
    	
    }

	public boolean isBackHandled() {
		return false;
	}

	@Override
	public boolean onPageEvent(int what, Bundle bdl) {
		// Code 1 with the first-launch IT_TYPE goes back to AtyTbMain and closes this activity; in
		// every case the event is also passed to the superclass.
		if(bdl!=null && what==1){
			String fromType=bdl.getString("IT_TYPE");
			if(Actions.TYPE_FIRST_LAUNCH.equals(fromType)){
				Intent it = new Intent(this.getActivity(), AtyTbMain.class);
				it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				this.getActivity().startActivity(it);
				this.getActivity().finish();
			}
		}
		return super.onPageEvent(what, bdl);
	}

	public boolean isShowTitle() {
		return true;
	}
	

}
