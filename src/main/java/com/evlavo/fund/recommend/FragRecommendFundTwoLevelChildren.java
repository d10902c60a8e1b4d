/*
 * Shows one list of recommended funds under three header buttons, whose clicks call the
 * presenter's isReady, loadMore and retry. loadData builds a TypedAdapter that binds every item
 * through a RecommendListAdapter and reads two ints from the saved-state bundle. Each time the
 * activity-scoped RecommendFundViewModel reports a fund type, the fragment asks the presenter to
 * load that page and range. The presenter answers through showState to enable or grey out the
 * buttons, showSortedList and showList to set items and toggle the empty view and the "loaded all"
 * footer, and hideLoading8 to redraw.
 */
package com.evlavo.fund.recommend;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.GroupAdapter;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.choose.RecommendList;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.recommend.model.RecommendFundViewModel;

import java.util.List;

public class FragRecommendFundTwoLevelChildren extends AbsHbFrag implements RecommendListContract.View2 {
    /**
     * Created in loadData with the argument 2 and used as the item binder; showSortedList updates
     * its sort key.
     */
    RecommendListAdapter listAdapter;
    TwoLevelChildrenImpl presenter;
    @BindView(R.id.lay_tjsc)
    LinearLayout lay_tjsc;
    @BindView(R.id.tv_tjsc)
    TextView tv_tjsc;
    @BindView(R.id.lay_zssy)
    LinearLayout lay_zssy;
    @BindView(R.id.tv_zssy)
    TextView tv_zssy;
    @BindView(R.id.lay_jjfg)
    LinearLayout lay_jjfg;
    @BindView(R.id.tv_jjfg)
    TextView tv_jjfg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rootView)
    CommonExceptionEmptyView viewError;
    /**
     * Built in loadData; showSortedList casts this same instance to GroupAdapter to remove footer
     * 32.
     */
    TypedAdapter adapter;
    /**
     * Non-null only while footer 32 is attached: createFooterView sets it, and the empty branch of
     * showSortedList clears it.
     */
    private TextView footerView;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_recommend_fund_two_level_children;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //创建Presenter
        presenter = new TwoLevelChildrenImpl();
        presenter.attachView(this);

        // These clicks use the presenter that was attached just above.
        lay_tjsc.setOnClickListener(view1 -> presenter.isReady());
        lay_zssy.setOnClickListener(view1 -> presenter.loadMore());
        lay_jjfg.setOnClickListener(view1 -> presenter.retry());
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        listAdapter = new RecommendListAdapter(2);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every item uses one layout, whatever typeId the factory is given; the empty anonymous
        // subclass is needed because RecyclerView.ViewHolder is abstract.
        adapter = new TypedAdapter.AdapterBuilder<RecommendList.Recommend>()
            .viewFactory((group, typeId) -> new RecyclerView.ViewHolder(
                ItemViewInflater.inflateItem(R.layout.gm_item_recommend_fund_choose, group)) {
            })
            .binder(listAdapter)
            .build();
        recyclerView.setAdapter(adapter);
        // savedInstanceState is used without a null check, so this needs a non-null bundle;
        // Bundle.getInt returns 0 for a key that is absent.
        int position = savedInstanceState.getInt("IT_VALUE_1");
        int typeId = savedInstanceState.getInt("IT_VALUE_2");

        //监听fundType的变化的值
        //当fundType发生变化的时候，重新加载对应的列表
        ViewModels.get(getActivity(), RecommendFundViewModel.class).getFundType().observe(this, type -> {
            Log.d("Rico", "children observer");
            presenter.loadPage(position);
            presenter.loadPageRange(position, typeId);
        });
    }

    //------------------------------------------Presenter-----------------------------------
    @Override
    public void showState(boolean isTjsc, boolean isZssy, boolean isJjfg) {
        // An enabled button gets dark text and arrow_fund_down, and a disabled one gets grey text
        // and arrow_down_disable. setBounds is needed because setCompoundDrawables draws using the
        // drawable's own bounds, which start out empty.
        lay_tjsc.setEnabled(isTjsc);
        lay_zssy.setEnabled(isZssy);
        lay_jjfg.setEnabled(isJjfg);
        if (isTjsc) {
            tv_tjsc.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_4b4e61));
            Drawable draw = ContextCompat.getDrawable(getContext(), R.drawable.arrow_fund_down);
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            tv_tjsc.setCompoundDrawables(null, null, draw, null);
        } else {
            tv_tjsc.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_bbbdcb));

            Drawable draw = ContextCompat.getDrawable(getContext(), R.drawable.arrow_down_disable);
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            tv_tjsc.setCompoundDrawables(null, null, draw, null);
        }
        if (isZssy) {
            tv_zssy.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_4b4e61));
            Drawable draw = ContextCompat.getDrawable(getContext(), R.drawable.arrow_fund_down);
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            tv_zssy.setCompoundDrawables(null, null, draw, null);
        } else {
            tv_zssy.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_bbbdcb));
            Drawable draw = ContextCompat.getDrawable(getContext(), R.drawable.arrow_down_disable);
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            tv_zssy.setCompoundDrawables(null, null, draw, null);
        }
        if (isJjfg) {
            tv_jjfg.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_4b4e61));
            Drawable draw = ContextCompat.getDrawable(getContext(), R.drawable.arrow_fund_down);
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            tv_jjfg.setCompoundDrawables(null, null, draw, null);
        } else {
            tv_jjfg.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_bbbdcb));
            Drawable draw = ContextCompat.getDrawable(getContext(), R.drawable.arrow_down_disable);
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            tv_jjfg.setCompoundDrawables(null, null, draw, null);
        }
    }

    @Override
    public void showSortedList(List<RecommendList.Recommend> data, String sortKey) {
        // The sort key is set before the items so that their rebinding uses it.
        listAdapter.setSortKey(sortKey);
        if (CollectionUtils.isEmpty(data)) {
            // On empty results the footer is removed and footerView is cleared, so the next
            // non-empty result adds the footer again.
            TypedAdapter adader = adapter;
            GroupAdapter group = (GroupAdapter) adader;
            group.removeFooter(32, false);
            footerView = null;
            viewError.setVisibility(View.VISIBLE);
            viewError.getmEmptyIcon().setImageResource(R.drawable.gm_img_defect);
            viewError.setTipText("", "暂无数据");
            viewError.setVisibleState(true, false, true, false);
        } else {
            // The footer is added only when none is attached, so repeated non-empty results still
            // show a single footer.
            if (footerView == null) {
                adapter.addFooterView(32, createFooterView(), false);
            }
            viewError.setVisibility(View.GONE);
        }
        // Items are replaced in both branches, including with an empty or null list.
        adapter.setItems(data);
    }

    @Override
    public void hideLoading8() {
        // Only redraws the list; the empty view and the footer are left unchanged.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showList(List<RecommendList.Recommend> data) {
        // Unlike showSortedList, an empty list here does not remove a footer that is already
        // attached and leaves footerView as it is.
        if (CollectionUtils.isEmpty(data)) {
            viewError.setVisibility(View.VISIBLE);
            viewError.getmEmptyIcon().setImageResource(R.drawable.gm_img_defect);
            viewError.setTipText("", "暂无数据");
            viewError.setVisibleState(true, false, true, false);
        } else {
            viewError.setVisibility(View.GONE);
        }
        //增加尾视图
        // As in showSortedList, footer 32 is added only while no footer is attached.
        if (!CollectionUtils.isEmpty(data) && footerView == null) {
            adapter.addFooterView(32, createFooterView(), false);
        }
        adapter.setItems(data);
    }

    /**
     * Builds a centered 14dp grey "已加载全部" label and stores it in footerView, which tells the
     * callers that a footer is attached.
     */
    private View createFooterView() {
        footerView = new TextView(getContext());
        footerView.setLayoutParams(new ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        footerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F);
        footerView.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_bbbdcb));
        footerView.setText("已加载全部");
        footerView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        return footerView;
    }
}
