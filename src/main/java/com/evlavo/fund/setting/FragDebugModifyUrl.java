/*
 * Debug screen that lets a tester repoint the app's backend addresses and then restarts it. Four
 * fixed fields (trade, fund, cab trade, notice) are filled from ApiConfig, and below them one row
 * is added per key of CgiRequestMgr's host map. Tapping a section label opens a bottom popup of
 * preset UrlEntity addresses, and the pick is written into the matching field; static-resource
 * keys are rewritten from a trade address, and the one-click buttons spread one pick across many
 * fields. The fields selectedUrl, currentKey and popupWindow carry a choice from the click that
 * opens a popup to the item click that applies it. The menu action saves the changed fixed fields
 * and every non-getversion host entry to H5FileHelper's preferences, then ends the process.
 */
package com.evlavo.fund.setting;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.component.widgets.ContentPopupWindow;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.h5.H5FileHelper;
import com.evlavo.h5.cgiconfig.CgiRequestMgr;
import com.evlavo.h5.h5config.ParserUriZipResource;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.router.provider.IUserProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/****
 * 修改地址
 */
public class FragDebugModifyUrl  extends AbsHbFrag {
    /**
     * Prefixes swapped when a cgi-host address becomes a static-resource address: the part
     * matching cgiBaseUrl is replaced by staticBaseUrl before the path is rewritten. An address
     * that doesn't contain cgiBaseUrl, such as an https production one, keeps its host and only
     * has its path rewritten.
     */
    private static final String cgiBaseUrl = UrlUtils.buildUrl("http://", "cgi");
    private static final String staticBaseUrl = UrlUtils.buildUrl("http://", "tstatic");
    /**
     * saveUrlConfig pairs these fields by position with ApiConfig.URL_KEYS, trade first, so that
     * order matters.
     */
    private ClearableEdittext etTrade, etFund, etCabTrade, etTradeNotice;

    /**
     * Preset choices per section, filled once by initUrlLists; showUrlPopup picks a grid or a list
     * from each list's size.
     */
    private List<UrlEntity> fundUrls = new ArrayList<>();
    private List<UrlEntity> tradeUrls = new ArrayList<>();
    private List<UrlEntity> simuUrls = new ArrayList<>();
    private List<UrlEntity> tsUrls = new ArrayList<>();
    private List<UrlEntity> cabUrls = new ArrayList<>();
    private List<UrlEntity> noticeUrls = new ArrayList<>();
    //其他地址 layContainer
    private LinearLayout layContainer;


    /**
     * Only the latest popup is held; togglePopup and the item and dismiss listeners all act on
     * this field, so opening a new popup replaces the one they refer to.
     */
    private PopupWindow popupWindow;
    /**
     * Set by the last popup item tap or by the custom dialog; applyUrlSelection reads it, so it
     * must be set before that call.
     */
    private UrlEntity selectedUrl;
    private EditText etCustomUrl;

    /**
     * Host key to its row editor, filled by buildUrlItems; applyUrlSelection walks it to copy a
     * one-click choice into the dynamic rows.
     */
    private HashMap<String, ClearableEdittext> urlEditors = new HashMap<>();

    /**
     * Set only when a static-resource row (h501, h502, h511, h512, h513) opens the trade list, so
     * the item click knows to rewrite the pick; it is cleared after use and at the start of each
     * click handler.
     */
    private String currentKey;  // 保存当前点击的键

    @Override protected int getLayoutId() {
        return R.layout.frag_debug_modify_url;
    }

    /**
     * buildUrlItems in initData adds rows to layContainer, so it depends on this lookup. The
     * preset lists are also built here, before any popup can open.
     */
    @Override protected void initView(View v, Bundle bundle) {
        layContainer = (LinearLayout) v.findViewById(R.id.lay);
        etTrade = (ClearableEdittext) v.findViewById(R.id.ed_trade);
        etFund = (ClearableEdittext) v.findViewById(R.id.ed_fund);
        etCabTrade = (ClearableEdittext) v.findViewById(R.id.ed_cab_trade);
        etTradeNotice = (ClearableEdittext) v.findViewById(R.id.ed_trade_notice);
        initUrlLists();
    }

    @Override
    protected void initData(Bundle bundle) {
        etTrade.setText(ApiConfig.getTradeUrl());
        etFund.setText(ApiConfig.getFundUrl());
        etCabTrade.setText(ApiConfig.getCabTradeUrl());
        etTradeNotice.setText(ApiConfig.getTradeNoticeUrl());
        // Appends one editable row per host key after the fixed fields show the current addresses.
        buildUrlItems();
    }


    /**
     * Each entry pairs a label with an address from UrlUtils.buildUrl. The lists are never
     * cleared, so a second call would append duplicates. Only tradeUrls holds the tms
     * environments, and the static-resource rows convert from that same list.
     */
    private void initUrlLists() {
        UrlEntity tms01 = new UrlEntity("tms01环境", UrlUtils.buildUrl("http://", "cgi.tms01.k8s.fundsite.example/cgi/"));
        UrlEntity tms02 = new UrlEntity("tms02环境", UrlUtils.buildUrl("http://", "cgi.tms02.k8s.fundsite.example/cgi/"));
        UrlEntity tms03 = new UrlEntity("tms03环境", UrlUtils.buildUrl("http://", "cgi.tms03.k8s.fundsite.example/cgi/"));
        UrlEntity tms04 = new UrlEntity("tms04环境", UrlUtils.buildUrl("http://", "cgi.tms04.k8s.fundsite.example/cgi/"));
        UrlEntity tms05 = new UrlEntity("tms05环境", UrlUtils.buildUrl("http://", "cgi.tms05.k8s.fundsite.example/cgi/"));
        UrlEntity tms06 = new UrlEntity("tms06环境", UrlUtils.buildUrl("http://", "cgi.tms06.k8s.fundsite.example/cgi/"));
        UrlEntity tms07 = new UrlEntity("tms07环境", UrlUtils.buildUrl("http://", "cgi.tms07.k8s.fundsite.example/cgi/"));
        UrlEntity tms08 = new UrlEntity("tms08环境", UrlUtils.buildUrl("http://", "cgi.tms08.k8s.fundsite.example/cgi/"));
        UrlEntity tms09 = new UrlEntity("tms09环境", UrlUtils.buildUrl("http://", "cgi.tms09.k8s.fundsite.example/cgi/"));
        UrlEntity tms10 = new UrlEntity("tms10环境", UrlUtils.buildUrl("http://", "cgi.tms10.k8s.fundsite.example/cgi/"));
        UrlEntity tms11 = new UrlEntity("tms11环境", UrlUtils.buildUrl("http://", "cgi.tms11.k8s.fundsite.example/cgi/"));
        UrlEntity tms12 = new UrlEntity("tms12环境", UrlUtils.buildUrl("http://", "cgi.tms12.k8s.fundsite.example/cgi/"));

        fundUrls.add(new UrlEntity("qa环境", UrlUtils.buildUrl("http://", "data.qa.fundsite.example/cgi/")));
        fundUrls.add(new UrlEntity("test环境", UrlUtils.buildUrl("http://", "data.test.fundsite.example/cgi/")));
        fundUrls.add(new UrlEntity("生产环境", UrlUtils.buildUrl("https://", "data.fundsite.example/cgi/")));


        tradeUrls.add(tms01);
        tradeUrls.add(tms02);
        tradeUrls.add(tms03);
        tradeUrls.add(tms04);
        tradeUrls.add(tms05);
        tradeUrls.add(tms06);
        tradeUrls.add(tms07);
        tradeUrls.add(tms08);
        tradeUrls.add(tms09);
        tradeUrls.add(tms10);
        tradeUrls.add(tms11);
        tradeUrls.add(tms12);
        // Thirteen trade entries in total, more than four, so the trade popup is laid out as a
        // grid.
        tradeUrls.add(new UrlEntity("生产环境", UrlUtils.buildUrl("https://", "trade.tradesite.example/cgi/")));

        simuUrls.add(new UrlEntity("生产环境", UrlUtils.buildUrl("https://", "simu.tradesite.example/cgi/")));

        tsUrls.add(new UrlEntity("测试环境", UrlUtils.buildUrl("http://", "192.168.220.107:8998/tsweb/")));
        tsUrls.add(new UrlEntity("生产环境", UrlUtils.buildUrl("https://", "s.fundsite.example/")));

        //cab地址
        cabUrls.add(new UrlEntity("测试环境", UrlUtils.buildUrl("http://", "192.168.221.22:8088/cab/")));
        cabUrls.add(new UrlEntity("生产环境", UrlUtils.buildUrl("https://", "trade.tradesite.example/cab/")));
        //信息披露
        noticeUrls.add(new UrlEntity("测试环境", UrlUtils.buildUrl("http://", "192.168.221.60:4085/cgi/")));
        noticeUrls.add(new UrlEntity("生产环境", UrlUtils.buildUrl("https://", "notice.tradesite.example/cgi/")));
    }


    /**
     * Adds the save action with item id 1, the id onOptionsItemSelected checks.
     */
    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(Menu.NONE, 1, 0, "激活").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Saving comes first. If it throws, for example from the reflection in loadDebugMap, the
     * exception is printed, no toast or exit happens, and the call falls through to the
     * superclass.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            try {
                saveUrlConfig();
                AppLog.showToast("修改地址,请重启APP");
                //退出App并结束进程
                FundApp.getApp().runOnUiThread(new Runnable() {
                    // The toast asks for a restart, so the app exits, the process is killed, and
                    // System.exit is called as a last step.
                    @Override public void run() {
                        FundApp.getApp().exitApp(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                }, 1000);

                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * 保存地址配置
     *
     * @throws Exception
     */
    private void saveUrlConfig() throws Exception {
        // Writes the four fixed fields and the host map through one preferences editor, committed
        // by a single apply() at the end. A fixed field is written only if its trimmed text
        // differs from the value in the map loadDebugMap returns, and that map is updated in
        // place. Host map entries are written whether changed or not.
        SharedPreferences.Editor editor = H5FileHelper.getInstance().getsF().edit();
        String[] keys = ApiConfig.URL_KEYS;
        // Position i here must match keys[i]; URL_KEYS needs at least four entries or the loop
        // indexes past its end.
        ClearableEdittext[] ets = new ClearableEdittext[]{etTrade, etFund, etCabTrade, etTradeNotice};
        HashMap<String, Object> oldConfigs = loadDebugMap();
        for (int i = 0; i < ets.length; i++) {
            // Trimmed before comparing and storing, so surrounding spaces alone never count as a
            // change.
            String newText = ets[i].getText().toString().trim();
            if (i == 0) {
                // Only the trade field sets this flag, and it is written on every save. It stores
                // the string "true" when the address lacks the host used by the production trade
                // preset, and "false" when it contains it. Example: picking tms05 stores "true",
                // while picking the production trade entry stores "false".
                editor.putString("DEBUGY_ENTRY_TYPE", "" + (!newText.contains("trade.tradesite.example")));
            }
            Object msgOld = oldConfigs.get(keys[i]);
            // A missing old value stays null rather than becoming the text "null", so the
            // comparison sees that nothing was stored.
            String msgBefor = (msgOld == null ? null : msgOld.toString());
            if (!StringUtils.isEqual((Object) newText, (Object) msgBefor)) {
                AppLog.logTagged(TAG, "change：" + keys[i] + "-befor:" + msgBefor + "-after:" + newText);
                editor.putString(keys[i], newText);
                // Keeps the map loadDebugMap returned in step with what is about to be stored.
                oldConfigs.put(keys[i], newText);

                // The provider is looked up through ARouter for each changed field. If none is
                // registered, isLogin stays false and the callback below is skipped, so a null
                // provider is never called.
                IUserProvider provider = ARouter.getInstance().navigation(IUserProvider.class);
                boolean isLogin = false;
                if (provider != null) {
                    isLogin = provider.isLogin();
                }

                // Only a changed URL_TRADE key with a logged-in user notifies the provider; other
                // keys, or a logged-out user, only change storage.
                if (StringUtils.isEqual((Object) keys[i], (Object) "URL_TRADE") && isLogin) {
                    provider.onTradeUrlChanged(true);
                }

            }
        }

        //获取所有的保存地址
        Map<String, String> configs = CgiRequestMgr.getHostKeyMap();
        // Null or empty host maps are skipped. Keys starting with getversion are never written,
        // matching the rows buildUrlItems leaves out. Other values go in as they are, untrimmed;
        // the row watchers put edits into the map getHostKeyMap returns.
        if (configs != null && configs.size() > 0) {
            for (Map.Entry<String, String> entry : configs.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!key.toString().startsWith("getversion")) {
                    editor.putString(key, value);
                }
            }
        }
        // Nothing is stored until this apply(), so an exception earlier in the method leaves
        // preferences untouched.
        editor.apply();
    }


    /**
     * Reads ApiConfig's declared field f by reflection and casts it to a map. The cast does not
     * copy, so callers that put into the result change the field's own map. A missing field throws
     * NoSuchFieldException, which saveUrlConfig passes on to the catch in onOptionsItemSelected.
     */
    private HashMap<String, Object> loadDebugMap() throws NoSuchFieldException, IllegalAccessException {
        Field mapField = ApiConfig.class.getDeclaredField("f");
        mapField.setAccessible(true);
        // For Field.get the argument is the target instance; it is ignored for a static field,
        // while for an instance field this String target makes get throw.
        HashMap<String, Object> mapDebug = (HashMap<String, Object>) mapField.get("");
        return mapDebug;
    }

    /**
     * 构建布局
     */
    private void buildUrlItems() {
        // Adds one row to layContainer per host-map key, skipping keys that start with getversion.
        // Each row shows the key and its display name, an editor seeded with the stored address,
        // and a label that opens the preset popup chosen by key. A key with no matching branch
        // gets a label that does nothing. Each editor is also registered in urlEditors.
        LayoutInflater inflater = getActivity().getLayoutInflater();

        //获取所有的保存地址
        Map<String, String> configs = CgiRequestMgr.getHostKeyMap();
        Map<String, String> names = CgiRequestMgr.getHostNameMap();
        if (configs != null && configs.size() > 0) {
            for (Map.Entry<String, String> entry : configs.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!key.toString().startsWith("getversion")) {
                    View item = inflater.inflate(R.layout.include_item_url_layout, null);
                    TextView tvConfigName = (TextView) item.findViewById(R.id.tv_config_name);
                    final TextView tvConfigUrl = (TextView) item.findViewById(R.id.tv_sect_config_url);
                    final ClearableEdittext edConfigUrl = (ClearableEdittext) item.findViewById(R.id.ed_config_url);
                    // When the names map is null or empty, the label is the key followed by an
                    // empty name. A key absent from a non-empty names map shows as null through
                    // string concatenation.
                    tvConfigName.setText(key + ": " + (names != null && names.size() > 0 ? names.get(key) : ""));
                    edConfigUrl.setText(value.toString());
                    edConfigUrl.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Every change copies the editor's full text back into the host map
                            // under this key, so typed and picked values both end up in that map.
                            configs.put(key.toString(), s.toString());
                        }
                    });
                    tvConfigUrl.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Cleared first so a key left from an earlier row click can't trigger
                            // conversion for a non-static row.
                            currentKey = null;
                            if (StringUtils.isEqual("h301", (Object) key)) {
                                showUrlPopup(tvConfigUrl, edConfigUrl, simuUrls, false);
                            } else if (StringUtils.isEqual("h105", (Object) key)) {
                                showUrlPopup(tvConfigUrl, edConfigUrl, tsUrls, false);
                            }
                            //交易类
                            else if (StringUtils.isEqual("h201", (Object) key) || StringUtils.isEqual("h202", (Object) key) || StringUtils.isEqual("h203", (Object) key)) {
                                showUrlPopup(tvConfigUrl, edConfigUrl, tradeUrls, false);
                            }
                            //基金类地址
                            else if (StringUtils.isEqual("h101", (Object) key) || StringUtils.isEqual("h102", (Object) key) || StringUtils.isEqual("h103", (Object) key) || StringUtils.isEqual("h104", (Object) key)) {
                                showUrlPopup(tvConfigUrl, edConfigUrl, fundUrls, false);
                            }
                            //静态资源地址，由交易地址转换而来
                            else if (StringUtils.isEqual("h501", (Object) key) || StringUtils.isEqual("h502", (Object) key) || StringUtils.isEqual("h511", (Object) key)|| StringUtils.isEqual("h512", (Object) key) || StringUtils.isEqual("h513", (Object) key)) {
                                // Static-resource rows list trade addresses; remembering the key
                                // makes the item click rewrite the pick into a static address
                                // instead of copying it.
                                currentKey = key;
                                showUrlPopup(tvConfigUrl, edConfigUrl, tradeUrls, false);
                            }

                        }
                    });
                    layContainer.addView(item);
                    // Lets applyUrlSelection reach this row's editor by its host key.
                    urlEditors.put(key.toString(), edConfigUrl);
                }

            }
        }
    }


    /**
     * Section labels open a popup bound to one fixed field. The two one-click buttons pass no
     * field or label, so the pick goes through applyUrlSelection, with allApply false for fund and
     * true for trade. The custom button asks for a trade address in a dialog and applies it like
     * the one-click trade, and the h5 button opens a web page resolved for HBENV_SETTINGS. The
     * superclass handler runs for every click.
     */
    @Override
    public boolean onXmlBtClick(View v) {

        int nId = v.getId();
        // Reset so a static key left from a row click doesn't rewrite a fixed field's pick.
        currentKey = null;
        if (nId == R.id.tv_sect_fund) {
            showUrlPopup(mTvSectFund, etFund, fundUrls, false);
        } else if (nId == R.id.tv_sect_trade) {
            showUrlPopup(mTvSectTrade, etTrade, tradeUrls, false);
        } else if (nId == R.id.tv_sect_cab) {
            showUrlPopup(mTvSectCab, etCabTrade, cabUrls, false);
        } else if (nId == R.id.tv_sect_notice) {
            showUrlPopup(mTvSectNotice, etTradeNotice, noticeUrls, false);
        } else if (nId == R.id.tv_one_sect_normal) {
            // Cleared so no earlier choice lingers; the popup's item click sets it before
            // applyUrlSelection reads it.
            selectedUrl = null;
            showUrlPopup(null, null, fundUrls, false);
        } else if (nId == R.id.tv_one_sect_trade) {
            selectedUrl = null;
            showUrlPopup(null, null, tradeUrls, true);
        } else if (nId == R.id.tv_custom_trade) {
            selectedUrl = null;
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View contentView = inflater.inflate(R.layout.dlg_modify_url_custom_url_layout, null);
            etCustomUrl = (EditText) contentView.findViewById(R.id.et_custom_url);
            // The dialog starts from the current trade address; the text is read untrimmed on
            // confirm.
            etCustomUrl.setText(ApiConfig.getTradeUrl());
            DialogManager mgr = new DialogManager(new DialogManager.OnButtonClickListener() {
                @Override
                public void onButtonClick(int dangerous, int which) {
                    // 3 为确定按钮
                    if (which == 3) {
                        // A bare entity that carries only the typed address, applied to every
                        // trade-related field just as the one-click trade button does.
                        selectedUrl = new UrlEntity();
                        selectedUrl.setUrlValue(etCustomUrl.getText().toString());
                        applyUrlSelection(true);
                    }
                }
            });
            // 显示弹窗
            mgr.showDialog(getActivity(), new DialogManager.Builder("取消", "确定", "自定义修改交易url", contentView), 1);
        } else if (nId == R.id.btn_h5_file) {
            // Opens the web fragment titled 修改地址, passing under IT_URL the address
            // ParserUriZipResource gives for HBENV_SETTINGS.
            RouterHelper.launchFrag(getActivity(), "/web/FragWebView", BundleBuilder.build("修改地址", "IT_URL", ParserUriZipResource.getUrlWithKey("HBENV_SETTINGS")), 0);
        }

        return super.onXmlBtClick(v);
    }


    /**
     * Builds and opens a bottom popup listing urls. When editText is given, a tap writes the pick
     * into it, converted to a static-resource address if currentKey names a static key. When
     * editText is null, the pick goes to applyUrlSelection(allApply). If tvSection is not null,
     * its arrow flips as the popup opens and closes. The list and the grid get the same tap
     * handling, and only one of them is visible.
     */
    private void showUrlPopup(final TextView tvSection, EditText editText, List<UrlEntity> urls, boolean allApply) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View contentView = inflater.inflate(R.layout.pop_url_select_layout, null);
        // 获取列表视图
        ListView listView = (ListView) contentView.findViewById(R.id.lv_url);
        GridView gridView = (GridView) contentView.findViewById(R.id.gv_url);
        // 创建适配器
        final UrlAdapter adapter = new UrlAdapter(getActivity(), urls);
        // 根据地址数量选择列表或网格布局
        if (urls.size() > 4) {
            // 地址数量大于4，使用网格布局
            ViewUtils.setVisibilityIfChanged((View) gridView, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(listView, View.GONE);
            // The thirteen-entry trade list uses the grid; the three fund entries and the one- or
            // two-entry lists use the list.
            gridView.setAdapter(adapter);
        } else {
            // 地址数量小于等于4，使用列表布局
            listView.setDividerHeight(1);
            ViewUtils.setVisibilityIfChanged((View) gridView, View.GONE);
            ViewUtils.setVisibilityIfChanged(listView, View.VISIBLE);
            listView.setAdapter(adapter);
        }
        // 创建弹窗
        popupWindow = null;

        // 创建PopupWindow
        popupWindow = new ContentPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setAnimationStyle(R.style.TaxAnimationFade);
        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getActivity().getResources(), (Bitmap) null));
        // 列表项点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is showing at this point, so togglePopup takes its dismiss branch and
                // resets the arrow.
                togglePopup(tvSection);

                selectedUrl = (UrlEntity) parent.getItemAtPosition(position);
                if (editText != null) {
                    // Example, if buildUrl joins scheme and host: a trade address
                    // scheme+cgi.tms03.<domain>/cgi/ first has its cgiBaseUrl prefix swapped for
                    // staticBaseUrl, giving scheme+tstatic.tms03.<domain>/cgi/. For h501 or h502
                    // the cgi/ path is then dropped, leaving scheme+tstatic.tms03.<domain>/.
                    if (TextUtils.equals("h501", currentKey) || TextUtils.equals("h502", currentKey)) {
                        String url = selectedUrl.getUrlValue();
                        url = url.replace(cgiBaseUrl, staticBaseUrl).replace("cgi/", "");
                        editText.setText(url);
                    } else if (TextUtils.equals("h511", currentKey)) {
                        String url = selectedUrl.getUrlValue();
                        // replace changes every remaining cgi. After the host swap only the path
                        // segment is left, so it becomes newwap and the address ends in /newwap/.
                        // An https production address keeps its host and only its path changes.
                        url = url.replace(cgiBaseUrl, staticBaseUrl).replace("cgi", "newwap");
                        editText.setText(url);
                    }else if (TextUtils.equals("h512", currentKey)) {
                        String url = selectedUrl.getUrlValue();
                        url = url.replace(cgiBaseUrl, staticBaseUrl).replace("cgi", "newpig");
                        editText.setText(url);
                    }else if (TextUtils.equals("h513", currentKey)) {
                        String url = selectedUrl.getUrlValue();
                        // Here the path becomes tstatic/smasset, so a tms address ends as
                        // scheme+tstatic.tmsNN.<domain>/tstatic/smasset/.
                        url = url.replace(cgiBaseUrl, staticBaseUrl).replace("cgi", "tstatic/smasset");
                        editText.setText(url);
                    }else {
                        editText.setText(selectedUrl.getUrlValue());
                    }
                    // Used once, so the next popup opened from a fixed field copies its pick
                    // unchanged.
                    currentKey = null;
                } else {
                    // No target field means a one-click popup; allApply decides which fields
                    // receive the choice.
                    applyUrlSelection(allApply);
                }
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same handling as the list listener above; a gone view takes no taps, so only the
                // visible one fires.
                togglePopup(tvSection);

                selectedUrl = (UrlEntity) parent.getItemAtPosition(position);
                if (editText != null) {
                    if (TextUtils.equals("h501", currentKey) || TextUtils.equals("h502", currentKey)) {
                        String url = selectedUrl.getUrlValue();
                        url = url.replace(cgiBaseUrl, staticBaseUrl).replace("cgi/", "");
                        editText.setText(url);
                    }else if (TextUtils.equals("h511", currentKey)) {
                        String url = selectedUrl.getUrlValue();
                        url = url.replace(cgiBaseUrl, staticBaseUrl).replace("cgi", "newwap");
                        editText.setText(url);
                    } else if (TextUtils.equals("h512", currentKey)) {
                        String url = selectedUrl.getUrlValue();
                        url = url.replace(cgiBaseUrl, staticBaseUrl).replace("cgi", "newpig");
                        editText.setText(url);
                    }else if (TextUtils.equals("h513", currentKey)) {
                        String url = selectedUrl.getUrlValue();
                        url = url.replace(cgiBaseUrl, staticBaseUrl).replace("cgi", "tstatic/smasset");
                        editText.setText(url);
                    }else {
                        editText.setText(selectedUrl.getUrlValue());
                    }
                    currentKey = null;
                } else {
                    applyUrlSelection(allApply);
                }

            }
        });

        // 设置弹窗消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on each dismissal of this popup, so the arrow goes back down even when no
                // item was picked.
                if (popupWindow != null) {
                    updateArrowIcon(false, tvSection);
                    popupWindow.dismiss();
                }
            }
        });
        // The popup was just created and is not showing, so togglePopup takes its show branch.
        togglePopup(tvSection);
    }

    // 将所选地址应用到对应的输入框
    private void applyUrlSelection(boolean allApply) {
        // selectedUrl must not be null here. With allApply true, the trade and notice fields and
        // rows h201, h202, h203 and h301 get the address unchanged, and h501, h502, h511, h512 and
        // h513 get the same static conversions the popup applies. All other rows, and the fund and
        // cab fields, stay as they are. With allApply false, only the fund field and rows h101 to
        // h104 change.
        if (allApply) {
            etTrade.setText(selectedUrl.getUrlValue());
            etTradeNotice.setText(selectedUrl.getUrlValue());
            if (urlEditors != null && urlEditors.size() > 0) {
                for (Map.Entry<String, ClearableEdittext> entry : urlEditors.entrySet()) {
                    String key = entry.getKey();
                    // This branch handles keys outside the trade set; the checks below pick out
                    // the static keys, and keys such as h101 or h105 fall through unchanged.
                    if (!StringUtils.isEqual((Object) "h201", (Object) key) && !StringUtils.isEqual((Object) "h202", (Object) key)
                            && !StringUtils.isEqual((Object) "h203", (Object) key) && !StringUtils.isEqual((Object) "h301", (Object) key)) {
                        if (StringUtils.isEqual((Object) "h501", (Object) key) || StringUtils.isEqual((Object) "h502", (Object) key)) {
                            String url = selectedUrl.getUrlValue();
                            url = url.replace(cgiBaseUrl, staticBaseUrl).replace("cgi/", "");
                            urlEditors.get(key).setText(url);
                        } else if (TextUtils.equals("h511", key)) {
                            String url = selectedUrl.getUrlValue();
                            url = url.replace(cgiBaseUrl, staticBaseUrl).replace("cgi", "newwap");
                            urlEditors.get(key).setText(url);
                        } else if (TextUtils.equals("h512", key)) {
                            String url = selectedUrl.getUrlValue();
                            url = url.replace(cgiBaseUrl, staticBaseUrl).replace("cgi", "newpig");
                            urlEditors.get(key).setText(url);
                        } else if (TextUtils.equals("h513", key)) {
                            String url = selectedUrl.getUrlValue();
                            url = url.replace(cgiBaseUrl, staticBaseUrl).replace("cgi", "tstatic/smasset");
                            urlEditors.get(key).setText(url);
                        }
                    } else {
                        // h201, h202, h203 and h301 take the trade address as it is.
                        urlEditors.get(key).setText(selectedUrl.getUrlValue());
                    }
                }
            }
        } else {
            // Fund one-click: the trade, cab and notice fields stay as they were.
            etFund.setText(selectedUrl.getUrlValue());
            if (urlEditors != null && urlEditors.size() > 0) {
                for (Map.Entry<String, ClearableEdittext> entry : urlEditors.entrySet()) {
                    String key = entry.getKey();
                    if (StringUtils.isEqual((Object) "h101", (Object) key) || StringUtils.isEqual((Object) "h102", (Object) key)
                            || StringUtils.isEqual((Object) "h103", (Object) key) || StringUtils.isEqual((Object) "h104", (Object) key)) {
                        urlEditors.get(key).setText(selectedUrl.getUrlValue());
                    }
                }
            }
        }
    }


    /**
     * Shows or hides the shared popup at the bottom of the root view. popupWindow must already be
     * set, and showUrlPopup sets it before its first call here.
     */
    private void togglePopup(TextView tvSection) {
        if (popupWindow.isShowing()) {
            updateArrowIcon(false, tvSection);
            popupWindow.dismiss();
        } else {
            updateArrowIcon(true, tvSection);
            popupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 更新箭头图标
     */
    private void updateArrowIcon(boolean isUp, TextView tvSection) {
        // One-click popups pass no label, so there is no arrow to update.
        if (tvSection == null) {
            return;
        }
        // The up icon shows while the popup is open and the other icon once it closes, both in the
        // right-hand compound drawable slot.
        if (isUp) {
            tvSection.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_jt_up), null);
        } else {
            tvSection.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_jt_two), null);
        }
    }


    /**
     * Annotated for ButterKnife binding; onXmlBtClick passes these as the arrow labels for the
     * four fixed-field popups.
     */
    @BindView(R.id.tv_sect_trade) TextView mTvSectTrade;
    @BindView(R.id.tv_sect_fund) TextView mTvSectFund;
    @BindView(R.id.tv_sect_cab) TextView mTvSectCab;
    @BindView(R.id.tv_sect_notice) TextView mTvSectNotice;
}
