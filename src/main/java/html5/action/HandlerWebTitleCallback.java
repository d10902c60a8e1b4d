/*
 * Applies navigation-bar and tab messages from the web page to the hosting web fragment's action
 * bar: the title, the back arrow, the right-hand menu items and a segmented radio group. The
 * fragment is kept only when it is an AbsFragWebView. Each callback returns early without it, and
 * the two message callbacks also return when the activity has no support action bar. Right-hand
 * items build up in mMenuList between menu refreshes. Segment tabs become radio buttons whose
 * generated ids key mSegmentRbtnList, so a checked change can find its TabData and run that tab's
 * JavaScript callback in the WebView.
 */
package html5.action;

import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.SparseArrayCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.provider.IMainProvider;

import evlavo.com.fund_agentweb.R;

import html5.AbsFragWebView;
import html5.WebViewUtils;
import html5.bridge.WebTabListener;
import html5.bridge2.ViewIdGenerator;
import html5.bridge2.WebMenuHelper;
import html5.entity.TabData;
import html5.entity.WebNavBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：接受消息，并回调消息
 */
public class HandlerWebTitleCallback implements WebTabListener {

    /**
     * Set only when the constructor receives an AbsFragWebView; null otherwise and after destory,
     * which turns every WebTabListener callback into an early return.
     */
    private AbsFragWebView mBaseWebFrag;
    private List<TabData> mItems;
    /**
     * Right-hand items currently shown: a nav-bar message replaces the whole list, while
     * right-title messages merge into it.
     */
    private List<WebNavBar.RightItems> mMenuList = new ArrayList<>();
    /**
     * Latest batch of right items for each message type code, keyed by the type passed to
     * onWebAddTabTitle.
     */
    private SparseArrayCompat<List<WebNavBar.RightItems>> mMuneItemsMap = new SparseArrayCompat<>();
    /**
     * Maps each generated radio button id to its button, so the check listener can get from
     * checkedId back to the tab.
     */
    private SparseArrayCompat<RadioButton> mSegmentRbtnList = new SparseArrayCompat<>();
    private WebView webview;

    public HandlerWebTitleCallback(AbsHbFrag mFragment, WebView webview) {
        this.webview = webview;
        if (mFragment != null && mFragment instanceof AbsFragWebView) {
            mBaseWebFrag = (AbsFragWebView) mFragment;
        }
    }

    @Override
    public void onWebNativeBar(WebNavBar data) {
        if (mBaseWebFrag == null) {
            return;
        }
        // The cast requires the host activity to be an AppCompatActivity; without a support action
        // bar there is no title or menu to set.
        if (((AppCompatActivity) mBaseWebFrag.getActivity()).getSupportActionBar() == null) {
            return;
        }
        if (data != null) {
            /**
             * 添加右边按钮
             */
            String navbar_title = data.getNavTitle();
//			设置title null替换为空字符串
            navbar_title = navbar_title == null ? "" : navbar_title;
            // Saved so that onWebRemoveTabTitle can restore this title after the segment tabs are
            // removed.
            mBaseWebFrag.defaultTitle = navbar_title;
            // The message's items replace the old list. A null list is stored as is, and a later
            // right-title message creates an empty one.
            setmMenuList(data.getRightItemsObj());

            try {
                // Only the exact string "0" hides the back arrow; null or any other value shows
                // it.
                if ("0".equals(data.getHiddenLeftItem())) {
                    //隐藏返回按钮
                    mBaseWebFrag.setHomeAsUpEnabled(false);
                } else {
                    mBaseWebFrag.setHomeAsUpEnabled(true);
                }
                mBaseWebFrag.setTitle(mBaseWebFrag.defaultTitle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Called outside the try, so the menu is rebuilt even if setting the title or the back
            // arrow threw.
            mBaseWebFrag.refreshOptionsMenu();
        } else {
            // A null bar clears the right-hand items but does not refresh the menu.
            setmMenuList(null);
        }

    }

    @Override
    public void onWebAddTabTitle(ParamsMessage msg, int type, boolean hasParam) {
        if (mBaseWebFrag == null) {
            return;
        }
        if (((AppCompatActivity) mBaseWebFrag.getActivity()).getSupportActionBar() == null) {
            return;
        }
        if (msg == null) {
            return;
        }
        switch (type) {
            case 2002:
                //设置中间的文字
                String params = WebMenuHelper.getParamsSafe(msg);
                // Type code for a plain centre title: it sets the title, records it as the default
                // and removes any segment tabs, with the listener detached.
                mBaseWebFrag.setTitle(params);
                mBaseWebFrag.defaultTitle = params;
                mBaseWebFrag.segmentGroup.setOnCheckedChangeListener(null);
                mBaseWebFrag.segmentGroup.removeAllViews();
                break;
            case 2005:
            case 2021:
                //设置右边标题
                if (getmMenuList() == null) {
                    setmMenuList(new ArrayList<WebNavBar.RightItems>());
                }
                // An empty result returns before the list, the map or the menu change.
                List<WebNavBar.RightItems> data = WebMenuHelper.buildRightItems(msg);
                if (FormatUtils.isEmpty(data)) {
                    return;
                }
                //没有回调状态设置不同类型右上角，需要去重
                for (WebNavBar.RightItems newNav : data) {
                    // For each new item, only the first old item with the same image type is
                    // removed, then all new items are appended. Example: old [share, search] plus
                    // new [share2] gives [search, share2].
                    for (int i = 0; i < getmMenuList().size(); i++) {
                        WebNavBar.RightItems oldNav = getmMenuList().get(i);
                        if (StringUtils.isEqual(newNav.getRightImageType(), oldNav.getRightImageType())) {
                            getmMenuList().remove(oldNav);
                            break;
                        }
                    }
                }
                getmMenuList().addAll(data);
                // Stores only this batch under the type and overwrites any earlier batch for the
                // same type.
                getmMuneItemsMap().put(type, data);
                int size = getmMenuList() != null ? getmMenuList().size() : 0;
                if (size > 0) {
                    mBaseWebFrag.refreshOptionsMenu();
                }
                break;
            case 2015:
                //设置segment
                mBaseWebFrag.setTitle("");
                mItems = WebMenuHelper.buildTabs(msg);
                if (FormatUtils.isEmpty(mItems)) {
                    return;
                }
                mBaseWebFrag.segmentGroup.setOnCheckedChangeListener(null);
                mBaseWebFrag.segmentGroup.removeAllViews();

                mSegmentRbtnList.clear();
                int index;
                // Four or more tabs get 55dp each, and up to three get 75dp. For example, 4 tabs
                // give 4 × 55 = 220dp of buttons and 3 tabs give 225dp.
                int width = mItems.size() > 3 ? 55 : 75;
                for (int i = 0; i < mItems.size(); i++) {
                    // 设置TAB分页
                    index = ViewIdGenerator.generateId();
                    RadioButton v = (RadioButton) mBaseWebFrag.getActivity().getLayoutInflater()
                            .inflate(R.layout.layout_segmented_radio_button_item, null);
                    v.setId(index);
                    v.setWidth(DensityUtils.dip2px(width));
                    v.setText(mItems.get(i).getTabName());
                    // The TabData rides on the tag so the listener can read its callback without
                    // indexing mItems.
                    v.setTag(mItems.get(i));
                    mBaseWebFrag.segmentGroup.addView(v, i);
                    mSegmentRbtnList.put(index, v);
                }
                mBaseWebFrag.segmentGroup.updateBackground();
                // valueAt takes a position in the map's key order. Out-of-range values such as -1
                // check nothing. The check happens before the listener is attached, so the initial
                // selection does not call the page.
                int checkIndex = WebMenuHelper.parseExtraInt(msg);
                if (checkIndex >= 0 && checkIndex < mSegmentRbtnList.size()) {
                    mSegmentRbtnList.valueAt(checkIndex).setChecked(true);
                }
                mBaseWebFrag.segmentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Looks up the checked button by its id and passes its tab's callback to
                        // the WebView as JavaScript.
                        if (webview != null) {
                            RadioButton rbtn = mSegmentRbtnList.get(checkedId);
                            TabData data = (TabData) rbtn.getTag();
                            WebViewUtils.callJs(webview, data.getTabCallback());
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onWebRemoveTabTitle(boolean isAdd) {
        if (mBaseWebFrag == null) {
            return;
        }
        // Notifies the main module's provider that the tab was removed, but only if ARouter
        // resolves one.
        IMainProvider iMainfrag = ARouter.getInstance().navigation(IMainProvider.class);
        if (iMainfrag != null) {
            iMainfrag.onWebTabRemoved();
        }
        mBaseWebFrag.segmentGroup.removeAllViews();
        mBaseWebFrag.segmentGroup.setOnCheckedChangeListener(null);
        // Restores the title saved by the nav-bar message or by the centre-title message.
        mBaseWebFrag.setTitle(mBaseWebFrag.defaultTitle);
    }

    /**
     * Drops the fragment reference and the menu state. After this, getmMenuList and
     * getmMuneItemsMap return null, while mSegmentRbtnList and mItems are left as they are.
     */
    public void destory() {
        //置空对象
        mBaseWebFrag = null;
        mMenuList = null;
        mMuneItemsMap = null;
    }

    public List<WebNavBar.RightItems> getmMenuList() {
        return mMenuList;
    }

    public void setmMenuList(List<WebNavBar.RightItems> mMenuList) {
        this.mMenuList = mMenuList;
    }

    public SparseArrayCompat<List<WebNavBar.RightItems>> getmMuneItemsMap() {
        return mMuneItemsMap;
    }
}
