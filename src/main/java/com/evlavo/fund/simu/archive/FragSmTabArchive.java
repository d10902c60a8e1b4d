/*
 * Shows a private fund's basic-information tab and fills each section from its own network result.
 * parseArguments reads the fund code and the flagship-fund values from the arguments, then fires
 * six requests. Each request is tagged with a handle type from 1 to 6. onReqNetFinished uses that
 * tag to route each result to its section: fund detail, trade notice, videos, manager, company or
 * audio. Three results are kept in fields (detailInfo, tradeNotice, companyInfo) and later passed
 * on when the user taps that section in onClick. Until a result arrives, tapping its section does
 * nothing.
 */
package com.evlavo.fund.simu.archive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.common.proto.SimuCompany45Proto;
import com.evlavo.fund.common.proto.SimuDetailProto;
import com.evlavo.fund.common.proto.SimuManager45Proto;
import com.evlavo.fund.common.proto.SimuTradeNoticeProto;
import com.evlavo.fund.common.proto.SmVedioProto;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.SimuManagerRequest;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.archive.adapter.AdpSmVideo;
import com.evlavo.fund.simu.archive.company.FragSmCompany;
import com.evlavo.fund.simu.archive.relative.FragSmRelativeSoundList;
import com.evlavo.fund.simu.archive.relative.FragSmRelativeVideoList;
import com.evlavo.fund.simu.entity.SimuAllSound;
import com.evlavo.fund.simu.entity.SimuSoundItem;
import com.evlavo.fund.simu.sound.SoundTopicAdapter;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.simu.sound.FragSoundDetails;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.lib.net.error.ErrorTips;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * 私慕 基本信息 模板查看详情
 */
public class FragSmTabArchive extends AbsHbFrag implements ItemSmManagerView.OnSmManagerListItemClickListener, IReqNetFinished {

    /**
     * Argument key for a boolean that shows the heavy-holdings section; if it is absent the
     * section stays hidden.
     */
    public static final String KEY_SFZC = "KEY_SFZC";
    /**
     * Argument key for a boolean that shows the mLayFhfc section; if it is absent the section
     * stays hidden.
     */
    public static final String KEY_SFFH = "KEY_SFFH";
    /**
     * 1基金信息，2相关视频，3经理详情，4公司信息
     */
    private static final int TYPE_DETAIL = 1;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_MANAGER = 3;
    private static final int TYPE_COMPANY = 4;
    /**
     * onReqNetFinished reads each handle type back from reqData.mReqOpt, so the six values must
     * stay distinct; 5 routes the trade-notice result and 6 the audio list.
     */
    private static final int TYPE_NOTICE = 5;
    private static final int TYPE_SOUND = 6;
    /**
     * Passed as the second argument of both the audio-list and the video-list requests.
     */
    private static final String DEFAULT_TYPE = "1";
    /**
     * Read from "IT_ID". When it is empty, none of the six requests is sent and the data sections
     * keep their layout defaults.
     */
    private String fundCode;
    /**
     * Read from "IT_BEAN". Forwarded as "IT_FROM" to the company page and as "fundName" to the
     * manager page.
     */
    private String itemBean;
    /**
     * Read from "IT_TYPE" and forwarded unchanged to the company page.
     */
    private boolean itemType;

    /**
     * Null until the detail request succeeds. While it is null, tapping the fund-info section
     * opens nothing.
     */
    private SimuDetailProto.SimuDetailProtoInfo detailInfo;
    /**
     * Null until the company request succeeds. It gates the company tap and decides whether the
     * manager page receives "companyName".
     */
    private SimuCompany45Proto.SimuCompany45ProtoInfo companyInfo;
    /**
     * Null until the trade-notice request succeeds. While it is null, tapping the buy section
     * opens nothing.
     */
    private SimuTradeNoticeProto.SimuTradeNoticeProtoInfo tradeNotice;

    //--------------控件---------------
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_register_money)
    TextView tvCompanyRegisterMoney;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_company_found_date)
    TextView tvCompanyFoundDate;
    @BindView(R.id.tv_area)
    TextView tvAreaTv;

    /**
     * These five views are written only by the TYPE_DETAIL branch of onReqNetFinished.
     */
    @BindView(R.id.tv_fund_name)
    TextView tvFundName;
    @BindView(R.id.tv_fund_create_date)
    TextView tvFundCreateDate;
    @BindView(R.id.tv_fund_state)
    TextView tvFundState;
    @BindView(R.id.tv_fund_custodian)
    TextView tvFundCustodian;
    @BindView(R.id.tv_fund_risk_level)
    TextView tvFundLevel;

    /**
     * These four views are filled by the TYPE_NOTICE branch; the two rate views fall back to "--"
     * through FormatUtils.formatRate.
     */
    @BindView(R.id.tv_num)
    TextView mNumBuyTv;
    @BindView(R.id.tv_rate)
    TextView mRateBuyTv;
    @BindView(R.id.tv_date)
    TextView mDateBuyTv;
    @BindView(R.id.tv_manager_rate)
    TextView mManagerRateBuyTv;

    /**
     * Shown when the requests start and hidden only by the detail result, whether it succeeds or
     * fails; the other five results never touch it.
     */
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.item_sm_manager)
    ItemSmManagerView mSmManagerView;
    /**
     * Header of the video section; it is hidden when the video list comes back empty, and tapping
     * it opens the full video list.
     */
    @BindView(R.id.ll_sm_video)
    View mLayVideo;
    @BindView(R.id.ll_sm_music)
    View mLayMusic;
    /**
     * Receives one row per video; it is cleared before each fill.
     */
    @BindView(R.id.ll_video_container)
    LinearLayout mContainer;

    /**
     * Visible only when "IT_STATUS" is true. Because of that, the flagship tap can only happen
     * after the flagship fields have been read.
     */
    @BindView(R.id.ll_sm_qijian_info)
    View mLayQijian;
    @BindView(R.id.tv_qijain_name)
    TextView mTvQijianName;
    @BindView(R.id.tv_qijian_increase)
    TextView mTvQijianHb1N;
    @BindView(R.id.tv_qijian_netvalue_date)
    TextView mTvQijianNetvalueDate;
    @BindView(R.id.tv_qijian_netvalue)
    TextView mTvQijianNetvalue;
    /**
     * Receives one row per audio item; it is cleared before each fill.
     */
    @BindView(R.id.ll_music_container)
    LinearLayout mMusicContainer;
    @BindView(R.id.ll_sm_fund_heavy_hold)
    View mLayHeavyHold;
    @BindView(R.id.ll_sm_fund_fhfc)
    View mLayFhfc;

    // 是否有旗舰基金
    private boolean hasQijian;
    /**
     * Read from "IT_VALUE_1"; an empty value is replaced by "--" before display. Together with
     * qijianFrom it is handed to ProductRouter on tap.
     */
    private String qijianId;
    /**
     * Read from "IT_VALUE_2" and shown without a "--" substitution; the formatting is left to
     * FormatUtils.formatIncrease.
     */
    private String qijianIncrease;
    private String qijianNetvalueDate;
    private String qijianNetvalue;
    /**
     * Read from "IT_FROM" and passed unchanged to ProductRouter.openProductDetail.
     */
    private String qijianFrom;

    /**
     * Cached from the detail result for getJzdw; null until that result arrives.
     */
    private String jzdw;
    /**
     * qysr and qyzr come from the "QYSR"/"QYZR" arguments and are only forwarded to the fund-info
     * page.
     */
    private String qysr;
    private String qyzr;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_sm_tab_archive_base_info;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        // Registers this fragment as the listener, so taps inside the manager view reach
        // onSmManagerListItemClick.
        mSmManagerView.setOnSmManagerListItemClick(this);
    }

    @Override
    protected void parseArguments(Bundle args) {
        // With null arguments, every field keeps its default, no request is sent and no section
        // visibility is changed. This method writes to bound views, so those views must already be
        // bound when it runs.
        if (null != args) {
            fundCode = args.getString("IT_ID", "");
            itemBean = args.getString("IT_BEAN", "");
            itemType = args.getBoolean("IT_TYPE");

            // 是否有旗舰基金
            hasQijian = args.getBoolean("IT_STATUS");
            // The flagship block is shown and filled from arguments only, with no request
            // involved.
            if (hasQijian) {
                ViewUtils.setVisibility(mLayQijian, View.VISIBLE);
                qijianFrom = args.getString("IT_FROM");
                qijianId = args.getString("IT_VALUE_1");
                qijianIncrease = args.getString("IT_VALUE_2");
                qijianNetvalueDate = args.getString("IT_VALUE_3");
                qijianNetvalue = args.getString("IT_VALUE_4");

                // Each empty flagship value becomes "--", so the text views never show a blank.
                qijianId = StringUtils.isEmpty(qijianId) ? "--" : qijianId;
                mTvQijianName.setText(qijianId);
                mTvQijianHb1N.setText(FormatUtils.formatIncrease(null, qijianIncrease));
                qijianNetvalueDate = StringUtils.isEmpty(qijianNetvalueDate) ? "--" : qijianNetvalueDate;
                // Reformats a yyyyMMdd value to MM-dd and wraps it as "净值(MM-dd)".
                mTvQijianNetvalueDate.setText(String.format("净值(%1$s)", DateUtils.format(qijianNetvalueDate, "yyyyMMdd", "MM-dd")));
                qijianNetvalue = StringUtils.isEmpty(qijianNetvalue) ? "--" : qijianNetvalue;
                mTvQijianNetvalue.setText(qijianNetvalue);
            } else {
                ViewUtils.setVisibility(mLayQijian, View.GONE);
            }
            qysr = args.getString("QYSR");
            qyzr = args.getString("QYZR");

            // No result handler depends on another result, so the order in which the six requests
            // finish does not matter for display.
            if (!TextUtils.isEmpty(fundCode)) {
                showLoading(true);
                SimuManagerRequest.reqSimuDetail(fundCode).execute(TYPE_DETAIL, this);
                // Unlike the other five, the audio request takes its handle type and listener as
                // direct arguments instead of through execute().
                SimuRequests.getAudioList(fundCode, DEFAULT_TYPE, "3", TYPE_SOUND, this);
                SimuManagerRequest.reqSimuManager(fundCode).execute(TYPE_MANAGER, this);
                SimuManagerRequest.reqSimuCompany(fundCode).execute(TYPE_COMPANY, this);
                SimuManagerRequest.reqSimuVideos(fundCode, DEFAULT_TYPE, "1").execute(TYPE_VIDEO, this);
                SimuManagerRequest.reqTradeNotice(fundCode).execute(TYPE_NOTICE, this);

            }

            // Both flags default to false, so a missing key hides its section.
            boolean isHeavyHold = args.getBoolean(KEY_SFZC, false);
            boolean isFhfc = args.getBoolean(KEY_SFFH, false);
            ViewUtils.setVisibility(mLayHeavyHold, isHeavyHold ? View.VISIBLE : View.GONE);
            ViewUtils.setVisibility(mLayFhfc, isFhfc ? View.VISIBLE : View.GONE);
        }
    }

    private void showLoading(boolean isShow) {
        ViewUtils.setVisibility(pbLoading, isShow ? View.VISIBLE : View.GONE);
    }

    //--------------HttpNotify---------------

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> reqData) {
        // Results that arrive after the fragment has left its activity are dropped. This keeps the
        // late result from touching views or building adapters with a null context.
        if (getActivity() == null) {
            return;
        }

        switch (reqData.mReqOpt.getHandleType()) {
            case TYPE_DETAIL:
                // The progress bar tracks only the detail request, so it is hidden before the
                // success check.
                showLoading(false);
                if (reqData.isSuccess() && reqData.mData != null) {
                    detailInfo = (SimuDetailProto.SimuDetailProtoInfo) reqData.mData;
                    // Cached so the parent can read it through getJzdw once this result has
                    // arrived.
                    jzdw = detailInfo.getJzdw();

                    FragSimuDetails parentFragment = (FragSimuDetails) getParentFragment();
                    TextHelper.setText(tvFundName, detailInfo.getJjmc(), 1);

                    // Reformats yyyyMMdd to yyyy-M-d, without zero padding; the company date below
                    // uses the padded yyyy-MM-dd instead.
                    String clrqText = DateUtils.format(detailInfo.getClrq(), "yyyyMMdd", "yyyy-M-d");
                    TextHelper.setText(tvFundCreateDate, clrqText, 1);

                    TextHelper.setText(tvFundState, detailInfo.getJjzt(), 1);
                    TextHelper.setText(tvFundCustodian, detailInfo.getTgyh(), 1);

                    String hmfx = detailInfo.getHmfx();
                    // An empty risk level shows "--".
                    String riskLevel = StringUtils.isEmpty(hmfx) ? "--" : hmfx;
                    TextHelper.setText(tvFundLevel, riskLevel, 1);

                } else {
                    // Only a failed detail request reports an error to the user; the other five
                    // fail without any message.
                    ErrorTips.handleError(reqData.mErr, true);
                }
                break;
            case TYPE_NOTICE:
                if (reqData.isSuccess() && reqData.mData != null) {
                    tradeNotice = (SimuTradeNoticeProto.SimuTradeNoticeProtoInfo) reqData.mData;
                    TextHelper.setText(mNumBuyTv, tradeNotice.getScrg(), 1);
                    mRateBuyTv.setText(FormatUtils.formatRate(tradeNotice.getRgfl(), 0, "--"));
                    TextHelper.setText(mDateBuyTv, tradeNotice.getKfrq(), 1);
                    mManagerRateBuyTv.setText(FormatUtils.formatRate(tradeNotice.getGlfl(), 0, "--"));
                }
                break;
            case TYPE_VIDEO:
                if (reqData.isSuccess() && reqData.mData != null) {
                    SmVedioProto.SmVedio data = (SmVedioProto.SmVedio) reqData.mData;
                    List<SmVedioProto.SmVedioProtoItem> list = data.getDataArrayList();
                    // An empty or missing list hides the whole video section and returns at once;
                    // nothing follows the switch, so return acts like break here.
                    if(null == list || list.size() == 0){
                        ViewUtils.setVisibility(mLayVideo, View.GONE);
                        return;
                    } else {
                        ViewUtils.setVisibility(mLayVideo, View.VISIBLE);
                        ViewUtils.setVisibility(mContainer, View.VISIBLE);
                    }
                    // The adapter is used only to build rows. Each getView call, with no view to
                    // reuse and no parent, produces a fresh row that is added to the LinearLayout
                    // by hand.
                    AdpSmVideo mVideoAdpapter = new AdpSmVideo(getActivity(), null);
                    mVideoAdpapter.setItems(list, true);
                    LinearLayout.LayoutParams mLaypara = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    mContainer.setLayoutParams(mLaypara);
                    // Clears earlier rows, so a repeated video result replaces the list instead of
                    // appending to it.
                    mContainer.removeAllViews();
                    View mViewItem;
                    for (int mIdx = 0; mIdx < mVideoAdpapter.getCount(); ++mIdx) {
                        mViewItem = mVideoAdpapter.getView(mIdx, null, null);
                        // The row's tag carries its list item; onVideoClick reads it back to get
                        // the video URL.
                        mViewItem.setTag(list.get(mIdx));
                        mViewItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onVideoClick(v);
                            }
                        });
                        mContainer.addView(mViewItem);
                    }
                } else {
                    // On failure only the row container is hidden and the section header stays
                    // visible, whereas an audio failure hides the whole audio section.
                    ViewUtils.setVisibility(mContainer, View.GONE);
                }
                break;
            case TYPE_MANAGER:
                if (reqData.isSuccess() && reqData.mData != null) {
                    SimuManager45Proto.SimuManager45ProtoInfo mData = (SimuManager45Proto.SimuManager45ProtoInfo) reqData.mData;
                    mSmManagerView.setManagerItemInfo(mData);
                }
                break;
            case TYPE_COMPANY:
                if (reqData.isSuccess() && reqData.mData != null) {
                    companyInfo = (SimuCompany45Proto.SimuCompany45ProtoInfo) reqData.mData;
                    TextHelper.setText(tvCompanyName, companyInfo.getCompanyName(), 1);
                    // formatNumber falls back to "" here, so the empty check below can choose
                    // "--". Otherwise the unit is appended: a formatted value X displays as "X万元".
                    String zczbText = NumberUtils.formatNumber(companyInfo.getZczb(), null, "");
                    if (!TextUtils.isEmpty(zczbText)) {
                        tvCompanyRegisterMoney.setText(String.format("%1$s万元", zczbText));
                    } else {
                        tvCompanyRegisterMoney.setText("--");
                    }
                    TextHelper.setText(tvAreaTv, companyInfo.getDqdm(), 1);

                    String foundDateText = DateUtils.format(companyInfo.getClrq(), "yyyyMMdd", "yyyy-MM-dd");
                    TextHelper.setText(tvCompanyFoundDate, foundDateText, 1);
                }
                break;
            case TYPE_SOUND:
                if (reqData.isSuccess() && reqData.mData != null) {
                    SimuAllSound allSound = (SimuAllSound) reqData.mData;
                    final List<SimuSoundItem> dataList = allSound.getSoundList();
                    // An empty or missing audio list hides the whole audio section and returns.
                    if(dataList == null || dataList.size() == 0){
                        ViewUtils.setVisibility(mLayMusic, View.GONE);
                        return;
                    }else{
                        ViewUtils.setVisibility(mLayMusic, View.VISIBLE);
                        ViewUtils.setVisibility(mMusicContainer, View.VISIBLE);
                    } 
                    SoundTopicAdapter mVideoAdpapter = new SoundTopicAdapter(getActivity(), null);
                    mVideoAdpapter.setItems(dataList, true);
                    LinearLayout.LayoutParams mLaypara = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    mMusicContainer.setLayoutParams(mLaypara);
                    // Clears earlier rows before adding new ones, so repeated results do not
                    // duplicate them.
                    mMusicContainer.removeAllViews();
                    View mViewItem;
                    for (int mIdx = 0; mIdx < mVideoAdpapter.getCount(); ++mIdx) {
                        mViewItem = mVideoAdpapter.getView(mIdx, null, null);
                        // onSoundClick reads the row's tag back to get the program id and title.
                        mViewItem.setTag(dataList.get(mIdx));
                        mViewItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onSoundClick(v);
                            }
                        });
                        mMusicContainer.addView(mViewItem);
                    }
                } else {
                    ViewUtils.setVisibility(mLayMusic, View.GONE);
                }
                break;
        }
    }

    /**
     * The fund-info, buy and company taps launch only once their result is cached. The audio,
     * video, help and flagship taps always act.
     */
    @OnClick({R.id.ll_sm_company_info, R.id.ll_sm_fund_info, R.id.ll_sm_video, R.id.ll_sm_buy, R.id.ll_sm_music, R.id.iv_office_help, R.id.ll_sm_qijian_info})
    public void onClick(View view) {
        Bundle mBundle;
        switch (view.getId()) {
            case R.id.ll_sm_fund_info:
                mBundle = ActivityLauncher.createArgs("基金信息");
                if (detailInfo != null) {
                    // The detail result is passed as serialized bytes under "IT_ENTITY", together
                    // with the two raw argument strings.
                    mBundle.putByteArray("IT_ENTITY", detailInfo.toByteArray());
                    mBundle.putString("QYSR", qysr);
                    mBundle.putString("QYZR", qyzr);
                    ActivityLauncher.launch(this, AtyEmpty.class, FragSMFundBasicInfo.class.getName(), mBundle, 0);
                }
                break;
            case R.id.ll_sm_buy:
                mBundle = ActivityLauncher.createArgs("交易须知");
                if (tradeNotice != null) {
                    // The trade notice travels the same way as the detail result, as bytes under
                    // "IT_ENTITY".
                    mBundle.putByteArray("IT_ENTITY", tradeNotice.toByteArray());
                    ActivityLauncher.launch(this, AtyEmpty.class, FragSmTradeNotice.class.getName(), mBundle, 0);
                }
                break;
            case R.id.ll_sm_music:
                mBundle = ActivityLauncher.createArgs("相关音频", "IT_ID", fundCode);
                ActivityLauncher.launch(this, AtyEmpty.class, FragSmRelativeSoundList.class.getName(), mBundle, 0);
                break;
            case R.id.ll_sm_video:
                mBundle = ActivityLauncher.createArgs("相关视频", "IT_ID", fundCode, "IT_TYPE", true);
                ActivityLauncher.launch(this, AtyEmpty.class, FragSmRelativeVideoList.class.getName(), mBundle, 0);
                break;
            case R.id.ll_sm_company_info:
                mBundle = ActivityLauncher.createArgs("公司详情");
                if (companyInfo != null) {
                    // The company object goes through the app-wide global map under "companyInfo"
                    // rather than the bundle, and it is stored before the launch call.
                    GlobalApp.getApp().getGlobalMap().put("companyInfo", companyInfo);
                    mBundle.putString("IT_ID", fundCode);
                    mBundle.putString("IT_FROM", itemBean);
                    mBundle.putBoolean("IT_TYPE",itemType);
                    ActivityLauncher.launch(this, AtyEmpty.class, FragSmCompany.class.getName(), mBundle, 0);
                }
                break;
            case R.id.iv_office_help:
                showQijianDialog();
                break;
            case R.id.ll_sm_qijian_info:
                // Opens the flagship fund using the values read in parseArguments.
                ProductRouter.openProductDetail(this, ProductRouter.ProductType.PROD_SM, qijianFrom, qijianId, 0);
                break;
        }
    }

    /**
     * Returns null until the detail result has arrived.
     */
    public String getJzdw() {
        return jzdw;
    }

    /**
     * 基金经理点击
     */
    @Override
    public void onSmManagerListItemClick(View tagView) {
        Bundle mBundle = ActivityLauncher.createArgs("基金经理");
        // Whatever object ItemSmManagerView set as the view's tag is placed in the global map
        // under "managerInfo".
        GlobalApp.getApp().getGlobalMap().put("managerInfo", tagView.getTag());
        // "companyName" is added only if the company result arrived before this tap.
        if (null != companyInfo) {
            mBundle.putString("companyName", companyInfo.getCompanyName());
        }
        mBundle.putString("fundCode", fundCode);
        // itemBean is sent under the "fundName" key.
        mBundle.putString("fundName", itemBean);
        ActivityLauncher.launch(this, AtyEmpty.class, FragSmTabManager.class.getName(), mBundle, 0);
    }

    private void onSoundClick(View tagView) {
        Bundle b;
        // A row without a tag launches nothing.
        SimuSoundItem soundItem = (SimuSoundItem) tagView.getTag();
        if (soundItem != null) {
            b = ActivityLauncher.createArgs(soundItem.getSubName(), "IT_ID", soundItem.getProgramId());
            ActivityLauncher.launch(this, AtyEmpty.class, FragSoundDetails.class.getName(), b, 0);
        }
    }

    private void onVideoClick(View tagView) {
        SmVedioProto.SmVedioProtoItem videoItem = (SmVedioProto.SmVedioProtoItem) tagView.getTag();
        // Opens the web-view route with the video's URL, titled "视频详情".
        RouterHelper.launchFrag(this, "/web/FragWebView", BundleBuilder.build("视频详情", "IT_URL", videoItem.getVedioUrl()), 0);
    }

    private void showQijianDialog() {
        // The dialog content is inflated from a layout with only the "我知道了" button label set; it
        // is shown with dialog id 1.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dlgView = inflater.inflate(R.layout.dlg_qijian_layout, null);
        DialogManager.Builder builder = new DialogManager.Builder("我知道了", "", "", dlgView);
        showDialog(builder, 1);
    }
}
