/*
 * Fragment for choosing how much of a holding to sell and submitting the sale through
 * GroupSellPresenter. The presenter is created in initViews and registers itself through
 * setPresenter, then drives the view through the contract callbacks. The three preset radio
 * buttons send fixed codes, while the custom option sends a ratio taken from a seek bar that is
 * clamped to 10–90 and snapped to multiples of 10. After a sale, saveState opens the result
 * fragment, and any result that comes back closes this fragment.
 */
package com.evlavo.fund.group.sell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.entity.GroupSellItem;
import com.evlavo.fund.group.buy.FragGroupBuyErrResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class FragGroupSell extends AbsHbFrag implements GroupSellContract.View2<GroupSellPresenter> {

    /**
     * Request code for the result fragment; onActivityResult ignores it and finishes on any
     * result.
     */
    private static final int REQUEST_CODE = 100;

    @BindView(R.id.tv_not_sell)
    TextView mTvNotSell;

    @BindView(R.id.rg_sell_percent)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_self_define)
    RadioButton mRb_self;
    @BindView(R.id.rb_25)
    RadioButton mRb_25;
    @BindView(R.id.rb_50)
    RadioButton mRb_50;
    @BindView(R.id.rb_100)
    RadioButton mRb_100;

    @BindView(R.id.tv_submit)
    TextView mTvsubmit;
    @BindView(R.id.lay_notice)
    View mLayMsg;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.pb_list)
    ProgressBar mPbList;
    @BindView(R.id.tv_notice)
    TextView mTvMsg;
    @BindView(R.id.lv_sell_ratio)
    ListView mListview;

    private GroupSellAdapter adapter;

    private GroupSellPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_group_sell_item_layout;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        // Submit starts disabled, and only showLoading(true) turns it on.
        mTvsubmit.setEnabled(false);
        // the presenter hands itself back through setPresenter
        new GroupSellPresenter(this);
        // The adapter starts with no items; showSellItems fills it later.
        adapter = new GroupSellAdapter(getActivity(), null);

        mListview.setAdapter(adapter);


        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Presets send codes 1–3 with a ratio of 0f. Only the custom option (code 4) sends
                // a real ratio, which is progress/100: for example, 40 gives 0.4f.
                if (checkedId == R.id.rb_25) {
                    mSeekBar.setVisibility(View.GONE);
                    presenter.setSellRatio(1, 0f);
                } else if (checkedId == R.id.rb_50) {
                    mSeekBar.setVisibility(View.GONE);
                    presenter.setSellRatio(2, 0f);

                } else if (checkedId == R.id.rb_100) {
                    mSeekBar.setVisibility(View.GONE);
                    presenter.setSellRatio(3, 0f);

                } else if (checkedId == R.id.rb_self_define) {
                    mSeekBar.setVisibility(View.VISIBLE);
                    mRb_self.setText(String.format(getString(R.string.self_define_format), mSeekBar.getProgress()));
                    presenter.setSellRatio(4, mSeekBar.getProgress() / 100f);
                }
            }
        });


        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps the custom value within 10–90. Setting the progress again re-enters this
                // callback with the clamped value, which then reaches the else branch and updates
                // the label: dragging to 5 sets 10 and the label shows 10.
                if (progress < 10) {
                    mSeekBar.setProgress(10);
                } else if (progress > 90) {
                    mSeekBar.setProgress(90);
                } else {
                    // round to the nearest multiple of 10
                    int pId = 0;
                    // While dragging, only the label shows the snapped value; the presenter isn't
                    // told until release. For example, 37 % 10 = 7 ≥ 5 gives (3+1)*10 = 40, and 34
                    // gives 30.
                    if (seekBar.getProgress() % 10 >= 5) {
                        pId = (seekBar.getProgress() / 10 + 1) * 10;
                    } else {
                        pId = (seekBar.getProgress() / 10) * 10;
                    }
                    mRb_self.setText(String.format(getString(R.string.self_define_format), pId));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the thumb snaps to the same multiple of 10 the label showed, and the
                // presenter gets the resulting ratio: 86 becomes 90 and 0.9f.
                int pId = 0;
                if (seekBar.getProgress() % 10 >= 5) {
                    pId = (seekBar.getProgress() / 10 + 1) * 10;
                } else {
                    pId = (seekBar.getProgress() / 10) * 10;
                }
                mSeekBar.setProgress(pId);
                presenter.setSellRatio(4, mSeekBar.getProgress() / 100f);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter is assigned only through setPresenter, so restoring state is skipped while
        // it is still null.
        if(null != this.presenter) {
            this.presenter.restoreState(savedInstanceState);
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {

        int id = v.getId();
        // Tapping the notice text retries loading through refresh.
        if (id == R.id.tv_notice) {
            presenter.refresh();
        } else if (id == R.id.tv_submit) {
            // The sale is submitted only when the app reports no network error; otherwise a popup
            // says the connection failed.
            if (FundApp.getApp().netError()) {
                pop("网络连接失败,请检测您的网络!", false);
            } else {
                presenter.release();
            }
        }

        // Always defers to the base handler afterwards, whatever the id.
        return super.onXmlBtClick(v);
    }

    @Override
    public void setPresenter(GroupSellPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTips(boolean show, String msg) {
        if (show) {
            ViewUtils.setVisibilityIfChanged(mLayMsg, View.VISIBLE);
            mTvMsg.setText(msg);
        } else {
            ViewUtils.setVisibilityIfChanged(mLayMsg, View.GONE);
        }
    }

    @Override
    public void showToast(String msg) {
        PushHelper.show(getActivity(), msg, "", true);
    }

    @Override
    public boolean isActive() {
        // True while the fragment is attached to an activity.
        return getActivity() != null ? true : false;
    }

    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void showLoading(boolean show) {
        // The flag directly sets whether submit is enabled, so true enables the button.
        mTvsubmit.setEnabled(show);
    }

    @Override
    public void refreshView() {
        mRb_25.setChecked(false);
        mRb_50.setChecked(false);
        mRb_100.setChecked(false);
        mRb_self.setChecked(false);
    }

    @Override
    public void setSubmitEnabled3(boolean enable) {
        // Only toggles the ratio list's visibility.
        mListview.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDialog(boolean show, String msg) {
        if (show) {
            mTvNotSell.setVisibility(View.VISIBLE);
            mTvNotSell.setText(msg);
        } else {
            mTvNotSell.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSellItems(List<GroupSellItem> list) {
        adapter.setItems(list, true);
    }

    @Override
    public void setSeekBarEnabled(boolean enabled) {
        // Only toggles the list progress bar's visibility.
        ViewUtils.setVisibilityIfChanged(mPbList, enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void saveState(Bundle bundle) {
        // Opens the sell result fragment with the given bundle and expects a result under
        // REQUEST_CODE.
        RouterHelper.launchFrag(this, "/gm/FragGroupSellResult", bundle, REQUEST_CODE);
    }

    @Override
    public void showError(WrapException e) {
        // A null exception is replaced by a generic sell-failure error with code 0, so the error
        // page always has something to show.
        FragGroupBuyErrResult.launch(this,
                e == null ? new WrapException("卖出失败", null, 0) : e, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the launched screen, whatever its code or data, closes this fragment as
        // well.
        BundleBuilder.finish(this, null);
    }

    @Override
    public AbsHbFrag getFragment() {
        return this;
    }
}
