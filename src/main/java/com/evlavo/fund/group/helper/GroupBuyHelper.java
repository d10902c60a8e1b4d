/*
 * Declares the group buy-flow operations: showing a result page after a one-click buy or a group
 * buy, and building buy-dialog arguments from a group's details. It also covers gathering a
 * group's funds into a type list and a comma-joined code string, and supplying a list of help
 * questions.
 */
package com.evlavo.fund.group.helper;

import android.os.Bundle;

import com.evlavo.fund.select.mode.FundType;
import com.evlavo.fund.common.proto.CompDetailProto;
import com.evlavo.fund.common.proto.CompositeProto;
import com.evlavo.fund.entity.MyGroupQuestion;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.user.entity.Coupon;
import com.evlavo.lib.aty.AbsFrag;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface GroupBuyHelper {

    void showOneClickBuyResult(AbsFrag frag, Serializable fundDefault, Serializable accAll, WrapException exception, Serializable userEntity, Map<String, Object> extra);

    void showGroupBuyResult(AbsFrag frag, String status, Coupon details,boolean isFundException,WrapException wrapException);

    Bundle buildBuyDlgArgs(CompositeProto.CompositeProtoInfo details);

    Observable<List<FundType>> collectFundTypes(CompDetailProto.CompDetailProtoInfo details, List<FundType> mFundTypeList, StringBuilder typeBuilder);

    List<MyGroupQuestion> getQuestions();

}
