package com.evlavo.lib.aty;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evlavo.lib.compont.listener.XmlClickListener;

/**
 * Fragment base: a page names its layout ({@link #getFragLayout()}), reads its arguments, sets up
 * its views and loads its data, in that order, each step with a hook. Every hook receives the
 * page's arguments (an empty Bundle when there are none). A hook is known under several names in
 * the pages; each name leads to the next, so a page overrides whichever one it uses.
 */
public abstract class AbsFrag extends Fragment implements XmlClickListener {
    protected final String logTag = getClass().getSimpleName();
    /** The page title, shown by the host and used for page statistics; null for none. */
    protected String pageTitle;
    /** The inflated page layout, without any wrapper the host puts around it. */
    protected View contentView;

    // the layout: getFragLayout -> getLayoutId -> getFragLayoutId, 0 for none

    protected int getFragLayout() {
        return getLayoutId();
    }

    protected int getLayoutId() {
        return getFragLayoutId();
    }

    protected int getFragLayoutId() {
        return 0;
    }

    // the arguments: parseArguments -> parseArgs -> readArguments -> parseArgument

    protected void parseArguments(Bundle args) {
        parseArgs(args);
    }

    protected void parseArgs(Bundle args) {
        readArguments(args);
    }

    protected void readArguments(Bundle args) {
        parseArgument(args);
    }

    protected void parseArgument(Bundle args) {
    }

    // the views: initViews -> initView -> setupViews -> onInitView -> stepAllViews

    protected void initViews(View contentView, Bundle args) {
        initView(contentView, args);
    }

    protected void initView(View contentView, Bundle args) {
        setupViews(contentView, args);
    }

    protected void setupViews(View contentView, Bundle args) {
        onInitView(contentView, args);
    }

    protected void onInitView(View contentView, Bundle args) {
        stepAllViews(contentView, args);
    }

    protected void stepAllViews(View contentView, Bundle args) {
        onInitViews(contentView, args);
    }

    // the data: initData -> onInitData -> loadData

    protected void initData(Bundle args) {
        onInitData(args);
    }

    protected void onInitData(Bundle args) {
        loadData(args);
    }

    protected void loadData(Bundle args) {
    }

    /** The page's arguments, never null. */
    protected Bundle getArgs() {
        Bundle args = getArguments();
        return args != null ? args : new Bundle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(isOptionEnabled());
        parseArguments(getArgs());
    }

    /** Whether the page puts its options menu (onCreateOptionsMenu) in the title bar; a page turns it off. */
    protected boolean isOptionEnabled() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getFragLayout();
        if (layout == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        contentView = inflater.inflate(layout, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArgs();
        initViews(contentView != null ? contentView : view, args);
        initArgs(args);
        restoreEntity(args);
        initData(args);
    }

    /** A click routed from the layout by android:onClick; true when the page handled it. */
    @Override
    public boolean onXmlBtClick(View v) {
        return false;
    }

    /** The back key (fromBar: the title bar's up button); true when the page consumed it. */
    public boolean onKeyBack(boolean fromBar) {
        return onBackPressed(fromBar);
    }

    public boolean onBackPressed(boolean fromBar) {
        return onFragBackPressed(fromBar);
    }

    public boolean onBackPressed() {
        return false;
    }

    // an event handed down from a parent page (two codes): onTagChanged -> handleResult ->
    // dispatchChildEvent -> onNotify; true when handled

    public boolean onTagChanged(int from, int to) {
        return handleResult(from, to);
    }

    public boolean handleResult(int requestCode, int resultCode) {
        return dispatchChildEvent(requestCode, resultCode);
    }

    public boolean dispatchChildEvent(int cmdId, int result) {
        return onNotify(cmdId, result);
    }

    public boolean onNotify(int msgId, int requestId) {
        return false;
    }

    /** Shows msg in a toast, for longer with longTime; nothing for an empty message or a detached page. */
    public void showToast(String msg, boolean longTime) {
        Context context = getContext();
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context.getApplicationContext(), msg, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    // the same toast under the names pages use

    public void showTips(String msg, boolean longTime) {
        showToast(msg, longTime);
    }

    public void showTip(String msg, boolean longTime) {
        showToast(msg, longTime);
    }

    public void showMessage(String msg, boolean longTime) {
        showToast(msg, longTime);
    }

    public void pop(String msg, boolean longTime) {
        showToast(msg, longTime);
    }

    /** Whether the page wants its host's title bar; pages that hide it themselves answer false. */
    public boolean showTitleBar() {
        return true;
    }

    protected void printLog(String method, String msg) {
        Log.d(logTag, method + ": " + msg);
    }

    // the last names of the chains above, which the account pages override

    /** After the views: the page reads its arguments into them. */
    protected void initArgs(Bundle args) {
    }

    protected void onInitViews(View contentView, Bundle args) {
    }

    /** After initArgs: the page takes its entity back from the arguments. */
    protected void restoreEntity(Bundle args) {
    }

    public boolean onFragBackPressed(boolean fromBar) {
        return onCloseRequest(fromBar);
    }

    public boolean onCloseRequest(boolean closeClick) {
        return onBackPressed();
    }

    /** Whether the page's statistics start and end by themselves as it shows and hides. */
    public boolean isAutoTrackPage() {
        return true;
    }

    /** The activity that shows this page (null while detached). */
    public android.app.Activity getHostActivity() {
        return getActivity();
    }
}
