/*
 * Binds a single home-page notice row. It shows the notice text and uses the notice kind to decide
 * whether a close control appears and whether closing is remembered. Closing an info notice saves
 * its id and version through ContractQueryHelper. Every close then asks the owning adapter to
 * remove rows by the type passed to bindData. A tap on the row itself goes to the controller given
 * at construction.
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.contract.ContractQueryHelper;
import com.evlavo.fund.base.contract.HomeBanner2;
import com.evlavo.fund.main.mvp.FundHomeContract;
import com.evlavo.lib.utils.ViewUtils;

/**
 * @description: 交易公告Holder
 */
public class HolderHomeNotice extends AbsRecyHolder {

    @BindView(R.id.ib_notice_close)
    ImageView ibClose;

    @BindView(R.id.tv_notice_message)
    TextView tvMsg;

    @BindView(R.id.notice_root)
    LinearLayout notice_root;
    @BindView(R.id.lay_notice_close)
    LinearLayout lay_notice_close;

    FundHomeContract.FundHomeController listener;


    public HolderHomeNotice(View itemView,FundHomeContract.FundHomeController l) {
        super(itemView);
        listener=l;
    }

    @ExceptionAnnotation
    public void bindData(HomeBanner2 notice, final AbsHbRecyAdapter absHbRecyAdapter, final int type) {

        if (null == notice) {
            return;
        }

        // Info notices can be closed and the close is saved. Warn notices can be closed but
        // nothing is saved. Hard notices, and any kind matching none of the three, keep both flags
        // false, so no close control is shown.
        boolean showClose=false;
        boolean isRecord=false;
        if(notice.isTypeInfo()){
            isRecord=true;
            showClose=true;
        }else  if(notice.isTypeWarn()){
            showClose=true;
            isRecord=false;
        }else if(notice.isTypeHard()){
            showClose=false;
            isRecord=false;
        }

        tvMsg.setText(notice.getTipMsg());

        ViewUtils.setVisibilityIfChanged(lay_notice_close, showClose?View.VISIBLE:View.GONE);

        if (showClose) {
            // Copied into an effectively final local so the click lambda can capture it.
            final boolean isRecord2Sf=isRecord;
            lay_notice_close.setOnClickListener(v -> {
                if (isRecord2Sf) {
                    ContractQueryHelper.saveClosedTip(notice.getTipId(),notice.getTipVer());
                }
                if (null == absHbRecyAdapter) {
                    return;
                }
                absHbRecyAdapter.removeByType(type);
            });
        }

        itemView.setOnClickListener(v->{

            listener.openPage(notice==null?null:notice.getLink());

        }) ;

    }



}
