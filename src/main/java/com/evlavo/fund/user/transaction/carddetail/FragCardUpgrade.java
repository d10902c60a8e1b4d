/*
 * Shows the bank card held in the hosting AtyBindInput's BindInfo, together with the ways its
 * limits can be raised. initData reads that card, fills the header through showCardInfo and sends
 * one limit-upgrade query. onReqNetFinished turns the returned list into one row per item inside
 * mItemContain. Whether a row can be clicked depends on its auth type and terminal type. A term
 * type "2" row opens a web page; any other clickable row stores its item on the BindInfo and
 * starts the activity's bind flow, whose step callback drives the loading overlay. Every access
 * casts getActivity() to AtyBindInput, so the host must be one.
 */
package com.evlavo.fund.user.transaction.carddetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.widget.DraweeImageLoader;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.ServiceLocator;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.bind.BindFlowBase;
import com.evlavo.fund.user.bind.BindUtils;
import com.evlavo.fund.user.entity.BindInfo;
import com.evlavo.fund.user.entity.CardUpgradeItem;
import com.evlavo.fund.user.entity.CardUpgradeList;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.transaction.AtyBindInput;
import com.evlavo.h5.h5config.ParserUriZipResource;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class FragCardUpgrade extends AbsHbFrag implements View.OnClickListener, IReqNetFinished{
    /**
     * Handle type attached to the upgrade query and checked in onReqNetFinished to pick out its
     * reply.
     */
    public static final int REQ_TYPE_UPGRADE=1;

    /**
     * One params instance shared by every row that addUpgradeItems adds: full width, and height
     * wrapping the row's content.
     */
    LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    @Override
    protected int getLayoutId() {
        return R.layout.frag_card_upgrade;
    }

    @BindView(R.id.iv_bankcard_icon)
    ImageView mIvCardLogo;
    @BindView(R.id.tv_bankcard_name)
    TextView mTvName;
    @BindView(R.id.iv_bankcard_acct)
    TextView mTvAcctSuffix;
    @BindView(R.id.tv_bankcard_tip)
    TextView mTvTip;
    @BindView(R.id.lay_item_contain)
    LinearLayout mItemContain;

    @BindView(R.id.tips_cover)
    LinearLayout mTipsCover;
    @BindView(R.id.surfaceView)
    SimpleDraweeView simpleDraweeView;

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle args) {
        // The fragment finishes itself when the host has no BindInfo or the BindInfo has no card,
        // so the rest of the page works only with a real card.
        AtyBindInput atyBindInput = (AtyBindInput) getActivity();
        BindInfo bindInfo = atyBindInput.getBindInfo(null);
        if (bindInfo == null) {
            BundleBuilder.finishFrag(this, null);
            return;
        }
        showLoadingMsg("请稍候...", false, false);
        CustCard card = bindInfo.getCustCard();
        if (card!=null){
            showCardInfo(card);
            requestUpgradeList(card);
        }else{
            BundleBuilder.finishFrag(this, null);
        }
    }

    private void requestUpgradeList(CustCard card){
        // The reply comes back to this fragment's onReqNetFinished, tagged with REQ_TYPE_UPGRADE.
        // UserCache must hold a current user at this point.
        AccountApi.queryLimitUpgrade(UserCache.getCurrentUser().getHboneNo() ,card.getCustBankId(), card.getBankAcct() ,card.getBankCode(),
                BindUtils.buildChannelsJson(), REQ_TYPE_UPGRADE, this);
    }

    /**
     * 创建升级项
     */
    private RelativeLayout createItemView(CardUpgradeItem item){
        // Inflated with mItemContain only for its layout params and not attached to it;
        // addUpgradeItems attaches it. The tag carries the item back to onClick.
        RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_card_upgrade, mItemContain,false);
        itemView.setTag(item);

        boolean cliable=false;
        TextView tvTitile = itemView.findViewById(R.id.tv_title);
        TextView tvLimit = itemView.findViewById(R.id.tv_limit);
        TextView tvTips = itemView.findViewById(R.id.tv_tips);

        //title
        String title;
        // Clickability is settled in two steps. Term type "2", "5" or "*" first makes a row
        // clickable, then auth types "04", "01" and "02" narrow it to "5" or "*" alone. For
        // example, a "04" item with term type "2" ends up grey and not clickable, while the same
        // term type under "00" or "03" stays clickable and also shows tvTips.
        String accTypes = item.getAuthType();

        // 可点击的终端类型
        if ( ("2".equals(item.getTermType())) || ("5".equals(item.getTermType())) || ("*".equals(item.getTermType()))){
            cliable = true;
        }

        if ("04".equals(accTypes)){
            //快捷验证
            cliable = "5".equals(item.getTermType()) || "*".equals(item.getTermType());
            title = "快捷验证";
            tvTips.setVisibility(View.GONE);
        }
        else if ("00".equals(accTypes)){
            //三方验证
            if ("2".equals(item.getTermType())){
                tvTips.setVisibility(View.VISIBLE);
            }else {
                tvTips.setVisibility(View.GONE);
            }
            title = "三方验证";
        }
        else if ("03".equals(accTypes)){
            //银行直连
            if ("2".equals(item.getTermType())){
                tvTips.setVisibility(View.VISIBLE);
            }else {
                tvTips.setVisibility(View.GONE);
            }
            title = "银行直连";
        }
        else if ("01".equals(accTypes)){
            //小额打款
            cliable = "5".equals(item.getTermType()) || "*".equals(item.getTermType());
            tvTips.setVisibility(View.GONE);
            title = "小额打款";
        }
        else if ("02".equals(accTypes)){
            //微信
            cliable = "5".equals(item.getTermType()) || "*".equals(item.getTermType());
            tvTips.setVisibility(View.GONE);
            title="微信";
        }
        else {
            // Any other auth type, null included, is titled "--", hides the tips and keeps only
            // the clickability its term type gave it.
            title="--";
            tvTips.setVisibility(View.GONE);
        }

        int titleColor;
        // Clickable rows get the darker title colour, the rest the lighter one; the limit line
        // always uses the lighter colour.
        if (cliable){
            titleColor=0xFF333333;
        }else {
            titleColor=0xFF999999;
        }
        tvTitile.setText(title);
        tvLimit.setText(buildLimitText(item));

        //set color
        tvTitile.setTextColor(titleColor);
        tvLimit.setTextColor(0xFF999999);

        // Rows that cannot be clicked get no listener, so onClick only ever receives tags of
        // clickable items.
        itemView.setClickable(cliable);
        if (cliable){
            itemView.setOnClickListener(this);
        }
        return itemView;
    }

    private String buildLimitText(CardUpgradeItem item){
        // For example "单笔限额" followed by the formatted max amount, then ",日限额" and the formatted
        // daily total.
        return "单笔限额" + FormatUtils.formatMoney(item.getMaxAmt()) +
                ",日限额"+FormatUtils.formatMoney(item.getDailyTotalLimit());
    }

    @Override
    public void onClick(View v) {
     // Every listener is set in createItemView, so the tag here is always a CardUpgradeItem.
     onItemClicked((CardUpgradeItem) v.getTag());
    }

    private void onItemClicked(CardUpgradeItem item){
        // Term type "2" rows leave for the bank-upgrade page found under the key ZT_BANK_UPGRADE.
        // The other clickable rows, term type "5" or "*", go through the in-app bind flow.
        if ("2".equals(item.getTermType())){
            //跳转到网页
            String bankUpgradeUrl = ParserUriZipResource.getUrlWithKey("ZT_BANK_UPGRADE");
            PushHelper.show(getActivity(), bankUpgradeUrl, null, true);
        }else{
            // The overlay and the local loading image are made visible before the flow starts; the
            // step callback sets both views' visibility later.
            mTipsCover.setVisibility(View.VISIBLE);
            simpleDraweeView.setVisibility(View.VISIBLE);
            DraweeImageLoader.setLocalImage(simpleDraweeView, R.drawable.tips_bank_contract_loading);
            AtyBindInput atyBindInput = (AtyBindInput) getActivity();
            BindInfo bindInfo = atyBindInput.getBindInfo(null);
            // The chosen item is stored on the shared BindInfo before that BindInfo is handed to
            // the bind flow. No null check is done here, because initData already finishes the
            // fragment when there is no BindInfo.
            bindInfo.setmUpgradeItem(item);

            BindFlowBase bindFlow = getBindManager();
            // When the activity returns no binder, no request starts and the overlay shown above
            // stays visible.
            if (bindFlow != null) {
                bindFlow.setBindInfo(bindInfo);
                bindFlow.setStepCallback(new BindFlowBase.BindStepCallback(){

                    @Override
                    public void onStepResult(int result) {
                        // result is passed straight to setVisibility, so the flow must report a
                        // View visibility constant such as View.GONE.
                        mTipsCover.setVisibility(result);
                        simpleDraweeView.setVisibility(result);
                    }
                });
                bindFlow.startRequest();
            }
        }
    }

    private BindFlowBase getBindManager(){
        AtyBindInput atyBindInput = (AtyBindInput) getActivity();
        BindFlowBase bindFlow = atyBindInput.getBinder();
        return bindFlow;
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        showLoadingDialog(null, 0);
        // Only the upgrade query is handled here; replies with any other handle type are ignored
        // after the loading call above.
        if (REQ_TYPE_UPGRADE == result.mReqOpt.getHandleType()){
            if (result.isSuccess()){
                List<CardUpgradeItem> items = ((CardUpgradeList) result.mData).getList();
                // A null list shows a toast saying no upgrade method exists; an empty list adds no
                // rows and shows nothing.
                if (items!=null){
                    addUpgradeItems(items);
                }else {
                    AppLog.showToast("暂无升级方式");
                }

            }else {
                // A failed request shows the message of its mErr as a toast.
                AppLog.showToast(result.mErr.getMessage());
            }
        }
    }

    /**
     * 添加升级项
     */
    private void addUpgradeItems(List<CardUpgradeItem> items ){

        for (int i=0;i<items.size();i++){
            RelativeLayout item=createItemView(items.get(i));
            // Rows are added after any children already present; mItemContain is never cleared
            // first.
            mItemContain.addView(item, itemParams);
            // Only the last row gets the fd_bg_item_top_bottom background, for example the third
            // row of three.
            if (i==items.size()-1){
                item.setBackgroundResource(R.drawable.fd_bg_item_top_bottom);
            }
        }
    }

    /**
     * 显示银行卡信息
     */
    public void showCardInfo(CustCard card){
        // A null or empty bank name or account falls back to "--".
        mTvName.setText(StringUtils.isEmpty(card.getBankName())? "--":card.getBankName());
        mTvAcctSuffix.setText("尾号:"+ (StringUtils.isEmpty(card.getBankAcct())? "--":card.getBankAcct()));
        String bankLogo = ServiceLocator.getTransactionService().getBankLogoUrl(card.getBankCode());
        ImageLoader.loadImage(bankLogo, mIvCardLogo);
        String limitPerTime = "单笔限额"+FormatUtils.formatMoney(card.getLimitPerTime());
        String limitPerDay = "日限额"+FormatUtils.formatMoney(card.getLimitPerDay());
        mTvTip.setText(limitPerTime+","+limitPerDay);
        boolean visible = true;
        // The limits tip is hidden when either built text contains "-" anywhere, including inside
        // the amount that formatMoney returns.
        if(limitPerTime.contains("-") || limitPerDay.contains("-")){
            visible = false;
        }
        ViewUtils.setVisibility(mTvTip,visible?View.VISIBLE:View.GONE);
    }
}
