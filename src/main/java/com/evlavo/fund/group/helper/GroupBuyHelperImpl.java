/*
 * Implements GroupBuyHelper. Both show methods pack their inputs into a Bundle under fixed keys,
 * hide the soft keyboard, and ask the hosting AtyEmpty to show a result fragment; they do nothing
 * when the fragment has no activity. buildBuyDlgArgs chooses the bundle contents from the group
 * status resolved by GroupAdjustHelper. collectFundTypes does its work inside an Observable, so
 * the caller's list and builder are filled only once it is subscribed, not when the method
 * returns.
 */
package com.evlavo.fund.group.helper;

import android.os.Bundle;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsFragMger;
import com.evlavo.fund.base.rx.SchedulerTransformers;
import com.evlavo.fund.select.mode.FundType;
import com.evlavo.fund.common.proto.CompDetailProto;
import com.evlavo.fund.common.proto.CompResultProto;
import com.evlavo.fund.common.proto.CompositeProto;
import com.evlavo.fund.entity.MyGroupQuestion;
import com.evlavo.fund.group.GroupAdjustHelper;
import com.evlavo.fund.group.buy.FragGroupBuyResult;
import com.evlavo.fund.group.buy.FragOneClickBuyResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.user.entity.Coupon;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.ViewUtils;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class GroupBuyHelperImpl implements GroupBuyHelper {

    @Override
    public void showOneClickBuyResult(AbsFrag frag, Serializable fundDefault, Serializable accAll, WrapException status, Serializable source,
                                      Map<String, Object> extra) {
        Bundle bdl = BundleBuilder.build("交易结果");
        // Keys do not follow parameter names: the WrapException is stored as IT_STATUS, accAll as
        // IT_ID, and the user entity as IT_FROM.
        bdl.putSerializable("IT_ENTITY", fundDefault);
        bdl.putSerializable("IT_STATUS", status);
        bdl.putSerializable("IT_ID", accAll);
        bdl.putSerializable("IT_FROM", source);
        // Extras go in after the fixed keys, so an extra using one of those key names replaces
        // that entry.
        putMapExtras(extra, bdl);
        AbsFragMger.TransactionParams tp = new AbsFragMger.TransactionParams(FragOneClickBuyResult.class.getName(), bdl,
                5);
        // The host activity must be an AtyEmpty; any other activity type makes this cast throw
        // ClassCastException.
        AtyEmpty aty = (AtyEmpty) frag.getActivity();
        if (aty != null) {
            ViewUtils.setSoftInputShown(aty.getCurrentFocus(), false);
            aty.showFragment(tp);
        }
    }

    @Override
    public void showGroupBuyResult(AbsFrag frag, String status, Coupon details,boolean isFundException, WrapException wptException) {
        Bundle bdl = BundleBuilder.build("交易结果");
        // Unlike the one-click result, here IT_STATUS holds the boolean fund-exception flag, and
        // the status string goes under IT_TYPE.
        bdl.putBoolean("IT_STATUS", isFundException);
        bdl.putString("IT_TYPE", status);
        bdl.putSerializable("IT_ENTITY", wptException);
        // With no coupon, IT_BEAN is left out of the bundle entirely.
        if (details!=null){
            bdl.putParcelable("IT_BEAN",details);
        }
        AbsFragMger.TransactionParams tp = new AbsFragMger.TransactionParams(FragGroupBuyResult.class.getName(), bdl,
                5);
        AtyEmpty aty = (AtyEmpty) frag.getActivity();
        if (aty != null) {
            ViewUtils.setSoftInputShown(aty.getCurrentFocus(), false);
            aty.showFragment(tp);
        }
    }

    @Override
    public Bundle buildBuyDlgArgs(CompositeProto.CompositeProtoInfo details) {
        // The result is null when details or its detail info is missing, or when the status-3 path
        // cannot build reset info. Any status other than 1 or 3 also yields null, since bundle is
        // then never assigned.
        Bundle bundle = null;
        CompDetailProto.CompDetailProtoInfo detailInfo = details == null ? null : details.getCompDetailInfo();
        List<CompDetailProto.CompDetail> mFundDetailList = detailInfo == null ? null : detailInfo.getCompDetailListList();
        if (detailInfo == null) {
            return null;
        }

        CompResultProto.CompResultProtoInfo resultInfo = details.getResultInfo();
        // min and max may be null when resultInfo is absent, and they are put into the bundle
        // anyway.
        String max = resultInfo == null ? null : resultInfo.getQgjesx();
        String min = resultInfo == null ? null : resultInfo.getQgjexx();
        // Both branches store serialized proto bytes under IT_ENTITY, next to the min and max
        // amounts. Status 1 passes the detail info as it is, while status 3 passes info rebuilt by
        // buildResetPercentInfo from the fund list.
        int status = GroupAdjustHelper.resolveGroupStatus(detailInfo);
        if (status == 1) {
            bundle = BundleBuilder.build("", "IT_ENTITY", detailInfo.toByteArray(), "KEY_BUNDLE_MIN_AMT",
                    min, "KEY_BUNDLE_MAX_AMT", max);
        } else if (status == 3) {
            // only part of the group can be bought
            bundle = BundleBuilder.build("", "KEY_BUNDLE_MIN_AMT", min, "KEY_BUNDLE_MAX_AMT", max);
            CompDetailProto.CompDetailProtoInfo protoInfo = GroupAdjustHelper.buildResetPercentInfo(mFundDetailList);
            byte[] bytes = protoInfo == null ? null : protoInfo.toByteArray();
            if (bytes == null) {
                AppLog.logTagged("test", "showPartCanBuyDlg error");
                return null;
            }
            if (bundle != null) {
                bundle.putByteArray("IT_ENTITY", bytes);
            }
        }
        return bundle;
    }
    // only String and Boolean values are copied into the bundle
    private static void putMapExtras(Map<String, Object> extra, Bundle bdl) {
        // A null or empty map adds nothing, and values of any other type, or null values, are
        // skipped.
        if (extra != null && extra.size() != 0) {
            for (Map.Entry<String, Object> entry : extra.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof String) {
                    bdl.putString(entry.getKey(), (String) value);
                } else if (value instanceof Boolean) {
                    bdl.putBoolean(entry.getKey(), (Boolean) value);
                }
            }
        }
    }

    @Override
    public Observable<List<FundType>> collectFundTypes(CompDetailProto.CompDetailProtoInfo details, List<FundType> mFundTypeList, StringBuilder typeBuilder) {
        // Nothing runs until subscription, and the work then runs on the schedulers chosen by
        // ioMainTransformer. The emitted list is the caller's own mFundTypeList, appended to and
        // never cleared.
        return Observable.fromCallable(new Callable<List<FundType>>() {
            @Override
            public List<FundType> call() throws Exception {
                for (int i = 0; i < details.getCompDetailListCount(); i++) {
                    CompDetailProto.CompDetail detail = details.getCompDetailList(i);
                    mFundTypeList.add(new FundType(detail.getJjdm(), detail.getWzfl()));
                    // A comma is added whenever the builder is already non-empty. An empty builder
                    // with codes A and B gives A,B, and a builder already holding X gives X,A,B.
                    if (typeBuilder.length() != 0) {
                        typeBuilder.append(",");
                    }
                    typeBuilder.append(detail.getJjdm());
                }
                return mFundTypeList;
            }
        }).compose(SchedulerTransformers.<List<FundType>>ioMainTransformer());

    }
    @Override
    public List<MyGroupQuestion> getQuestions() {
        // Each call builds a new list of six title and help-page URL pairs in a fixed order.
        List<MyGroupQuestion> listQuestion = new ArrayList<>();
        MyGroupQuestion question = new MyGroupQuestion();
        question.questionTitle="购买牛基宝需要择时吗？";
        question.questionUrl="https://help.fundapp.example/subject/zjh5/helpcenter/njb.html#9";
        listQuestion.add(question);
        MyGroupQuestion question1 = new MyGroupQuestion();
        question1.questionTitle="持有牛基宝多长时间比较合适？";
        question1.questionUrl="https://help.fundapp.example/subject/zjh5/helpcenter/njb.html#10";
        listQuestion.add(question1);
        MyGroupQuestion question2 = new MyGroupQuestion();
        question2.questionTitle="牛基宝的基金是如何筛选出来的？";
        question2.questionUrl="https://help.fundapp.example/subject/zjh5/helpcenter/njb.html#14";
        listQuestion.add(question2);
        MyGroupQuestion question3 = new MyGroupQuestion();
        question3.questionTitle="牛基宝的投资策略？";
        question3.questionUrl="https://help.fundapp.example/subject/zjh5/helpcenter/njb.html#15";
        listQuestion.add(question3);
        MyGroupQuestion question4 = new MyGroupQuestion();
        question4.questionTitle="牛基宝的调仓频率？";
        question4.questionUrl="https://help.fundapp.example/subject/zjh5/helpcenter/njb.html#17";
        listQuestion.add(question4);
        MyGroupQuestion question5 = new MyGroupQuestion();
        question5.questionTitle="牛基宝有专属微信群吗？";
        question5.questionUrl="https://help.fundapp.example/subject/zjh5/helpcenter/njb.html#18";
        listQuestion.add(question5);
        return listQuestion;

    }



}
