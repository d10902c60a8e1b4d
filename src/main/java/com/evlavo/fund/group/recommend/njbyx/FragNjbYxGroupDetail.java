/*
 * Shows a portfolio detail page built from several included section views, all filled from one
 * network result. stepAllViews writes a two-colour risk tip and puts a custom clickable title into
 * the host's action bar; initData then requests data for the current user and hands a non-null
 * result to bindModel, which stores it and pushes its fields into the section views. Tapping the
 * title opens GroupSwitchPopup under the toolbar, and choosing an entry replaces this fragment
 * with FragRecommendGroupDetail in R.id.container. onResume refills only the bottom section from
 * the stored model. The host activity is cast to AppCompatActivity and, on title taps, to
 * AtyEmpty.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.group.recommend.FragRecommendGroupDetail;
import com.evlavo.fund.group.recommend.njbyx.model.CompnjbqgxModel;
import com.evlavo.fund.group.recommend.njbyx.model.ShareCompnjbqgxModel;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.SpanBuilder;

public class FragNjbYxGroupDetail extends AbsHbFrag {

    // 第一模块
    @BindView(R.id.id_njbyx_one)
    NjbyxIncludeFirstView njbyxIncludeOneView;
    // 第二模块
    @BindView(R.id.id_njbyx_two)
    NjbyxIncludeSecondView njbyxIncludeTwoView;
    // 第三模块
    @BindView(R.id.id_njbyx_chart_pager)
    NjbyxIncludeChartPagerView njbyxIncludeChartPagerView;
    // 第四模块
    @BindView(R.id.id_njbyx_three)
    NjbyxIncludeThreeView njbyxIncludeThreeView;
    // 第五模块
    @BindView(R.id.id_njbyx_four)
    NjbyxIncludeFourView njbyxIncludeFourView;
    // 第六模块
    @BindView(R.id.id_njbyx_five)
    NjbyxIncludeFiveView njbyxIncludeFiveView;
    // 第七模块
    @BindView(R.id.id_njbyx_six)
    NjbyxIncludeSixView njbyxIncludeSixView;
    // 第八模块
    @BindView(R.id.id_njbyx_seven)
    NjbyxIncludeSevenView njbyxIncludeSevenView;
    // 第九模块
    @BindView(R.id.id_njbyx_eight)
    NjbyxIncludeEightView njbyxIncludeEightView;
    // 底部模块
    @BindView(R.id.lay_bottom)
    NjbyxIncludeBottomView njbyxIncludeBottomView;

    /**
     * Set by initActionBar from the inflated custom title layout; setupTitleClick and the popup
     * callbacks use it afterwards.
     */
    TextView titleView;
    /**
     * The last non-null result from initData; stays null until a load succeeds, which onResume
     * checks before reusing it.
     */
    CompnjbqgxModel model;
    @BindView(R.id.tv_risk_tips)
    TextView tv_risk_tips;

    /**
     * One popup instance, created with the fragment and reused for every title tap.
     */
    GroupSwitchPopup dropdownPopup = new GroupSwitchPopup();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_njbyx_group_detail;
    }

    @Override
    @ExceptionAnnotation
    protected void stepAllViews(View root, Bundle savedInstanceState) {
        // The label is drawn in fd_text_1 and the text in fd_text_3, both at size 11; substring(5)
        // drops the first five characters of the warning string, so that string must have at least
        // five characters or substring throws.
        tv_risk_tips.setText(SpanBuilder.build(
                getString(R.string.risk_warning_colon),
                ContextCompat.getColor(getContext(), R.color.fd_text_1),
                11,
                getString(R.string.risk_niujibao_warning).substring(5),
                ContextCompat.getColor(getContext(), R.color.fd_text_3),
                11));
        // initActionBar must run before setupTitleClick, because the click listener is attached to
        // the titleView that initActionBar assigns.
        initActionBar();
        setupTitleClick();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String custNo = UserCache.getCurrentUser().getHboneNo();
        // The request is composed with bindLifecycle and a loading transformer for this fragment,
        // and its result arrives as an untyped Object in onNext.
        FundApi.getCompNjbQgx(custNo)
                .compose(bindLifecycle())
                .compose(LoadingTransformers.loadingForFragment(FragNjbYxGroupDetail.this))
                .subscribe(
                        new SilentCompleteObserver() {
                            @Override
                            public void onNext(Object o) {
                                handleResult((ReqResult) o);
                            }

                            public void handleResult(ReqResult<ReqNetOpt> reqResult) {
                                // With no data nothing is stored, and the views keep whatever they
                                // showed before.
                                if (reqResult.mData == null) {
                                    return;
                                }
                                CompnjbqgxModel info = (CompnjbqgxModel) reqResult.mData;

                                // The result is put into the ShareCompnjbqgxModel obtained for the
                                // hosting activity before the views are bound.
                                ViewModels.get(getActivity(), ShareCompnjbqgxModel.class).setCompModel(info);

                                bindModel(info);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are only printed; the page shows no error state and model
                                // stays unchanged.
                                e.printStackTrace();
                            }
                        });
    }

    private void initActionBar() {
        // The cast throws ClassCastException if the host is not an AppCompatActivity; a null
        // activity (fragment detached) or a missing action bar skips the custom title.
        AppCompatActivity activity = ((AppCompatActivity) getActivity());
        if (activity == null) {
            return;
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // The default title is hidden and the custom view shown in its place.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);

        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);

        // Inflated with no parent, so the layoutParams given to setCustomView decide its size:
        // filling the bar and centred.
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.lay_recommend_group_title, null);

        titleView = customView.findViewById(R.id.tv_recommend_title);
        titleView.setText(getString(R.string.risk_yx));
        actionBar.setCustomView(customView, layoutParams);
    }

    private void setupTitleClick() {
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a toolbar to anchor to, the popup is not shown and the arrow stays as it
                // was.
                Toolbar toolbar = ((AtyEmpty) getActivity()).getToolbar();
                if (null == toolbar) {
                    return;
                }

                // The title shows an up arrow while the popup is open; the Runnable passed last
                // sets the down arrow again.
                Drawable drawableUp = getResources().getDrawable(R.drawable.arrow_up);
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null);
                dropdownPopup.show(getActivity(), toolbar, new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        onSelected(s);
                    }

                    public void onSelected(String titletype) {
                        // 用所选组合的详情页替换当前页面
                        try {
                            // The selected value is passed to the new detail fragment under the
                            // key IT_ID.
                            Bundle arg = BundleBuilder.build("", "IT_ID", titletype);
                            FragRecommendGroupDetail frag = new FragRecommendGroupDetail();
                            ((AtyEmpty) getActivity()).fragDelegate.curFrag = frag;
                            frag.setArguments(arg);

                            FragmentManager fm = getActivity().getSupportFragmentManager();
                            FragmentTransaction transaction = fm.beginTransaction();
                            // replace removes this fragment from R.id.container, so the page
                            // switches to the selected portfolio rather than stacking on top.
                            transaction.replace(R.id.container, frag);
                            transaction.commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        Drawable drawableDown = getResources().getDrawable(R.drawable.arrow_down_full);
                        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
                    }
                });
            }
        });
    }

    /**
     * The model is saved first so onResume can re-bind the bottom section without a new request;
     * sections One and Seven receive no data here.
     */
    private void bindModel(CompnjbqgxModel info) {
        this.model = info;
        njbyxIncludeTwoView.setData(info);
        njbyxIncludeThreeView.setData(info.compDetail, info.zhdm);
        njbyxIncludeFourView.setData(info.yjgd, info.zhdm);
        njbyxIncludeFiveView.setData(info.compDetail, info.fxdj);
        njbyxIncludeSixView.setData(info.zhyb, info.zhdm);
        njbyxIncludeEightView.setCommentData(info.comment);
        njbyxIncludeBottomView.setData(this, info.zhdm, info.zhmc, info.qgje, info.compDetail);
        // The chart pager is set up only after a result arrives and gets this fragment as its
        // host.
        njbyxIncludeChartPagerView.setupPager(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks are needed: model is null before the first successful load, and the bound
        // view is null after the bindings are cleared.
        if (njbyxIncludeBottomView != null && model != null) {
            njbyxIncludeBottomView.setData(this, model.zhdm, model.zhmc, model.qgje, model.compDetail);
        }
    }
}
