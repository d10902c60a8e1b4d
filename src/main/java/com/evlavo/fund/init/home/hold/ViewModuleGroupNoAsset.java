/*
 * Shows the self-built portfolio card for the case where none are held, with button text and
 * description that depend on how many portfolios the user has created. onViewCreated starts
 * observing a data channel keyed by the current session user. Each result refreshes the button and
 * description text. onChanged re-registers the observation when the session user differs from the
 * one last observed, then asks the loader to refresh. A click opens one page when at least one
 * portfolio exists and another page otherwise.
 */
package com.evlavo.fund.init.home.hold;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.fund.DataBus;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.home.FragMine;
import com.evlavo.fund.init.home.entity.CustomGroupModel;
import com.evlavo.router.provider.IGmProvider;
import com.evlavo.router.proxy.RouterProxy;

import databus.DataResult;
import databus.DataStore;
import session.SessionInfo;

/**
 * <p>自组合-没有组合时的提示</p>
 *
 */
public class ViewModuleGroupNoAsset extends BaseModule {

    private TextView buyButton;
    private TextView descView;
    private String observedUserId;

    /**
     * The channel is chosen by the session user id at the time of the call, so after a user switch
     * this returns a different store.
     */
    @NonNull
    private DataStore getGroupLoader() {
        return DataBus.getInstance().channel(SessionInfo.getUserId(), "ZHFSIdAll").loader();
    }

    /**
     * hasCreated queries the provider again on every click, so the target page matches the count
     * at click time, not at render time.
     */
    private void onBuyClick(@NonNull View v) {
        if (hasCreated()) {
            //去看看
            launcher.SchemeLauncher.open(mineFragment.getHostActivity(), "T=(Z)&V=(2)");
        } else {
            //去了解
            mineFragment.getHomeHost().launchPage("SELF_INVESTMENT_COMBINATION_CREATEINDEX", "");
        }

    }

    @NonNull
    @Override
    protected String getButtonText() {
        return hasCreated() ? "去看看" : "去了解";
    }

    @NonNull
    @Override
    protected String getTitle() {
        return "自建组合";
    }

    @NonNull
    @SuppressLint("DefaultLocale")
    @Override
    protected String getDescription() {
        // For example, a count of 3 gives "已创建3个，买一笔开启DIY投资之旅", while zero or a negative count
        // gives the fixed text about the two creation methods.
        int createdCount = getCreatedCount();
        if (createdCount <= 0) {
            return "支持2种创建方式：配置型和投资型";
        } else {
            return String.format("已创建%d个，买一笔开启DIY投资之旅", createdCount);
        }
    }

    @NonNull
    @Override
    protected Class<CustomGroupModel> getModelClass() {
        return CustomGroupModel.class;
    }

    @Override
    protected void onLoadResult(Boolean isSucc) {

    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        loadGroupData();
        buyButton = view.findViewById(R.id.btnBuy);
        descView = view.findViewById(R.id.tv_desc);
    }

    /**
     * Records which user is being observed so onChanged can detect a switch; the observer is
     * registered with mineFragment as its owner.
     */
    private void loadGroupData() {
        observedUserId = SessionInfo.getUserId();
        getGroupLoader().observe(mineFragment, false, resultHolder -> {
            refreshViews(resultHolder);
        });
    }

    /**
     * The result itself is not read: both texts are rebuilt from the provider's created count.
     */
    private void refreshViews(DataResult result) {
        buyButton.setText(getButtonText());
        descView.setText(getDescription());
    }

    @Override
    protected void initEmptyView(@NonNull View view) {
        super.initEmptyView(view);
        TextView textView = (TextView) view.findViewById(R.id.btnBuy);
        textView.setTextColor(0xff2a3050);
        textView.findViewById(R.id.btnBuy).setBackground(new ShapeCreator().topLeftRadius(10).topRightRadius(10).bottomLeftRadius(10).bottomRightRadius(10).strokeWidth(1).strokeColor(0xff2a3050).build());
    }

    @Override
    public int getModuleType() {
        return 10;
    }

    public ViewModuleGroupNoAsset(FragMine fragMine) {
        super(fragMine);
    }


    @Override
    public void onChanged(@Nullable Object value) {
        // On a user switch, observation moves to the new user's channel before the refresh below,
        // so the refresh targets that user's data.
        if (!TextUtils.equals(observedUserId, SessionInfo.getUserId())) {
            loadGroupData();
        }
        getGroupLoader().refresh(refresh.RefreshSource.otherRefresh);
    }

    /**
     * The count comes from the IGmProvider looked up through RouterProxy on each call, so it is
     * never cached here.
     */
    private int getCreatedCount() {
        return RouterProxy.getInstance().getProvider(IGmProvider.class).getCustomGroupCount();
    }

    private boolean hasCreated() {
        return getCreatedCount() > 0;
    }

    @Override
    @SuppressLint("WrongConstant")
    protected View.OnClickListener getClickListener() {
        return this::onBuyClick;
    }
}
