/*
 * Shows a consultant business card: a head image, name, optional position, introduction and an
 * image decoded from Base64. Data flows from loadCard through SimuRequests.getConsInfo to
 * showCard, and the response is kept in consInfo. The edit menu passes consInfo and consId to the
 * edit screen under requestCode, and a RESULT_OK return reloads the card. Save and share capture
 * mLayMaxCard as a screenshot; before the delayed capture they swap a placeholder introduction
 * text in, and they restore it afterwards.
 */
package com.evlavo.fund.simu.mine.maxcard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.ConsBean;
import com.evlavo.fund.simu.entity.ConsInfo;
import com.evlavo.fund.simu.view.ScreenShotHelper;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.BitmapUtils2;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.permission.PermissionManager;
import com.evlavo.share.entity.ShareEntity;

/**
 * 名片信息
 */
public class FragMaxCard extends AbsHbFrag {

    @BindView(R.id.iv_head_icon1)
    ImageView mIvHeadIcon;//头像
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_position)
    TextView mTvPosition;// 职位
    @BindView(R.id.tv_adviser)
    TextView mTvAdviser;//个人介绍
    @BindView(R.id.iv_max_card)
    ImageView mIvMaxCard;//二维码
    @BindView(R.id.layMaxCard)
    LinearLayout mLayMaxCard;//截图区域


    /**
     * Holds the last successful getConsInfo response and is sent to the edit screen, so it stays
     * null until a load succeeds.
     */
    ConsInfo consInfo;
    /**
     * Assigned only from savedInstanceState in initData, and used again to reload after editing.
     */
    String consId; //咨询id
    /**
     * Used both to launch the edit screen and to recognise its result in onActivityResult.
     */
    int requestCode = 100;

    /**
     * The builder is kept and build() is called on each display; boy_y is shown while loading and
     * on error, with a circle crop.
     */
    private DisplayOptions.Builder displayOptions = new DisplayOptions.Builder().setErrorRes(R.drawable.boy_y)
                                                                                 .setPlaceholderRes(R.drawable.boy_y)
                                                                                 .setCircleCrop(true);


    @Override
    protected int getLayoutId() {
        return R.layout.frag_max_card;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    //设置menu
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fd_menu_edit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the edit screen with the current card data and id, so its result comes back
        // through onActivityResult with requestCode.
        if (item.getItemId() == R.id.menu_info_edit_intro_edit) {
            Bundle bd = BundleBuilder.withTitle("编辑名片信息");
            bd.putParcelable("IT_ENTITY", consInfo);
            bd.putString("IT_ID", consId);
            RouterHelper.launchFrag(this, "/sm/FragBusinessCardEdit", bd, requestCode);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();

        if (id == R.id.tv_save) {
            //保存名片
            saveCard();
        } else if (id == R.id.tv_share) {
            //分享名片
            shareCard();
        }

        return super.onXmlBtClick(v);
    }


    //保存名片
    private void saveCard() {

        //判断存储权限是否开启
        PermissionManager.getRequester().requestWithRationale(getActivity(), new Runnable() {
            // Holds the save work and is handed to the permission requester together with the
            // rationale title, the message with the settings path and READ_EXTERNAL_STORAGE.
            @Override
            public void run() {

                // Becomes true when the introduction is empty or still equals hint_introduce, the
                // placeholder that showCard sets.
                boolean hasIntroduce = false;

                if (StringUtils.isEmpty(mTvAdviser.getText().toString()) || StringUtils.isEqual(getString(R.string.hint_introduce), mTvAdviser.getText().toString())) {
                    hasIntroduce = true;
                }
                // The placeholder is swapped for hint_introduce_str so that text is what the saved
                // image shows.
                if (hasIntroduce) {
                    mTvAdviser.setText(getString(R.string.hint_introduce_str));
                }
                final boolean finalHasIntroduce = hasIntroduce;
                // The 50 ms post lets the new text be drawn before the capture; the placeholder is
                // put back only after saveScreenshot returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BitmapUtils2.saveScreenshot(getActivity(), true, true, mLayMaxCard);
                        if (finalHasIntroduce) {
                            mTvAdviser.setText(getString(R.string.hint_introduce));
                        }
                    }
                }, 50);
            }
        }, getActivity().getString(R.string.external_storage_and_permission_title), getActivity().getString(R.string.external_storage_and_permission_content) + "\n\n设置路径:系统设置->嘉禾理财->权限", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }


    /**
     * 分享名片
     */

    private void shareCard() {
        // Only a getNetType value above 1 goes on to share; otherwise a toast asks the user to
        // check the network.
        if (SysUtils.getNetType(getActivity()) > 1) {

            boolean hasIntroduce = false;

            if (StringUtils.isEmpty(mTvAdviser.getText().toString()) || StringUtils.isEqual(getString(R.string.hint_introduce), mTvAdviser.getText().toString())) {
                hasIntroduce = true;
            }
            if (hasIntroduce) {
                mTvAdviser.setText(getString(R.string.hint_introduce_str));
            }

            final boolean finalHasIntroduce = hasIntroduce;


            // Same swap-capture-restore order as saveCard, with a 30 ms delay here instead of 50.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Here the capture returns a Bitmap with both flags false, and it is passed to
                    // the share helper with the title 我的二维码名片.
                    Bitmap bitmap = BitmapUtils2.saveScreenshot(getActivity(), false, false, mLayMaxCard);
                    ShareEntity entity = new ShareEntity("test", "test", null, bitmap);

                    FundApp.getApp().getShareHelper().share(getActivity(), entity, null, "我的二维码名片", bitmap, 2);
                    if (finalHasIntroduce) {
                        mTvAdviser.setText(getString(R.string.hint_introduce));
                    }

                }

            }, 30);


        } else {
            AppLog.showToast("请检查网络设置");
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // consId and the first load come only from savedInstanceState; when it is null, consId
        // stays null and nothing is loaded.
        if (savedInstanceState != null) {
            consId = savedInstanceState.getString("IT_ID");
            loadCard(consId);
        }
    }


    /**
     * 加载名片
     */
    private void loadCard(String consHboneno) {
        // A null or empty id sends no request, so the reload after editing does nothing as well.
        if (StringUtils.isEmpty(consHboneno)) {
            return;
        }
        // Uses handle type 0. A failed or empty response is ignored, so both the view and consInfo
        // keep their previous values.
        SimuRequests.getConsInfo(consHboneno, 0, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
                if (reqResult.isSuccess() && reqResult.mData != null) {
                    consInfo = (ConsInfo) reqResult.mData;
                    showCard(consInfo);
                }
            }
        });
    }


    /**
     * 显示名片信息
     */
    private void showCard(ConsInfo consInfo) {
        // If the response has no ConsBean, the view stays unchanged.
        ConsBean consBean = consInfo.getData();
        if (consBean != null) {

            ImageLoader.display(consBean.getPicaddr(), mIvHeadIcon, displayOptions.build());

            mTvName.setText(StringUtils.isEmpty(consBean.getConsname()) ? "--" : consBean.getConsname());
            // The position row is shown only when showPosition is exactly "1"; an empty position
            // falls back to the default title, and a position such as 经理 is shown as 【经理】.
            if (TextUtils.equals("1", consBean.getShowPosition())) {
                mTvPosition.setVisibility(View.VISIBLE);
                mTvPosition.setText(StringUtils.isEmpty(consBean.getPosition()) ? "【嘉禾资深投资顾问】" : ("【" + consBean.getPosition() + "】"));
            } else {
                mTvPosition.setVisibility(View.GONE);
            }

            // An empty character shows hint_introduce, the exact text that saveCard and shareCard
            // look for and replace before capturing.
            mTvAdviser.setText(StringUtils.isEmpty(consBean.getCharacter()) ? getString(R.string.hint_introduce) : consBean.getCharacter());
            mIvMaxCard.setImageBitmap(ScreenShotHelper.decodeBase64Bitmap(consBean.getBitimg()));

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the edit screen's request code combined with RESULT_OK triggers a fresh load from
        // the server.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            loadCard(consId);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
