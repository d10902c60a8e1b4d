package html5;

import android.app.AlertDialog;
import android.text.InputFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.lib.utils.JsonUtils;

import org.json.JSONObject;

/**
 * The native input box a page pops up over the keyboard (functionAction.callKeyboard): the page's
 * JSON gives the hint ("placeholder"), the text already typed ("text") and the length limit
 * ("maxLength"); the text the user sends goes back to the page's callback.
 */
public class WebViewPopInput {
    private final AbsHbFrag fragment;
    private final WebView webView;
    private final View placeholderView;

    public WebViewPopInput(AbsHbFrag fragment, WebView webView, View placeholderView) {
        this.fragment = fragment;
        this.webView = webView;
        this.placeholderView = placeholderView;
    }

    public void setKeyboardToolbar(String params, final String callback) {
        if (fragment.getActivity() == null) {
            return;
        }
        JSONObject json = JsonUtils.parseJsonObject(params);
        final EditText input = new EditText(fragment.getActivity());
        if (json != null) {
            input.setHint(json.optString("placeholder"));
            input.setText(json.optString("text"));
            int max = json.optInt("maxLength", 0);
            if (max > 0) {
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
            }
        }
        if (placeholderView != null) {
            placeholderView.setVisibility(View.VISIBLE);
        }
        new AlertDialog.Builder(fragment.getActivity())
                .setView(input)
                .setPositiveButton("发送", (dialog, which) ->
                        WebViewUtils.callJs(webView, callback, input.getText().toString()))
                .setNegativeButton("取消", null)
                .setOnDismissListener(dialog -> {
                    if (placeholderView != null) {
                        placeholderView.setVisibility(View.GONE);
                    }
                })
                .show();
    }
}
