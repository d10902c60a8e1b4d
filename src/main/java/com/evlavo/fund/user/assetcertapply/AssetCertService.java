package com.evlavo.fund.user.assetcertapply;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;
import com.evlavo.idcard.IdCardVerifyResult;

import java.lang.reflect.Type;

/**
 * The asset certificate requests (资产证明): apply for a certificate number, check the customer's ID
 * number against the account, and send the certificate to an email address. Each answers once
 * through the returned live data. The paths are this build's choice.
 */
public interface AssetCertService {

    /** 申请资产证明 (SimpleDto) */
    LiveData<ReqResult<ReqNetOpt>> applyAssetNumber(String hboneNo);

    /** 校验身份证号与姓名 (IdCardVerifyResult: validateState "1" verified, "2" mismatch, "3" expired) */
    LiveData<ReqResult<ReqNetOpt>> validCustInfo(String hboneNo, String custName, String idNo);

    /** 发送资产证明到邮箱 (ApplyAssetResult: sendState "1" sent) */
    LiveData<ReqResult<ReqNetOpt>> sendAssetProve(String hboneNo, String email);

    class AssetCertServiceImpl implements AssetCertService {

        @Override
        public LiveData<ReqResult<ReqNetOpt>> applyAssetNumber(String hboneNo) {
            return request("/account/assetcert/applyassetnumber.htm", SimpleDto.class, "hboneNo", hboneNo);
        }

        @Override
        public LiveData<ReqResult<ReqNetOpt>> validCustInfo(String hboneNo, String custName, String idNo) {
            return request("/account/assetcert/validcustinfo.htm", IdCardVerifyResult.class, "hboneNo", hboneNo,
                    "custName", custName, "idNo", idNo);
        }

        @Override
        public LiveData<ReqResult<ReqNetOpt>> sendAssetProve(String hboneNo, String email) {
            return request("/account/assetcert/sendassetprove.htm", ApplyAssetResult.class, "hboneNo", hboneNo,
                    "email", email);
        }

        private LiveData<ReqResult<ReqNetOpt>> request(String path, Type type, Object... args) {
            final MutableLiveData<ReqResult<ReqNetOpt>> liveData = new MutableLiveData<>();
            HttpCaller.getInstance().requestTrade(path, type, false, CacheMode.ONLY_REQUEST_NETWORK, 0,
                    new IReqNetFinished() {
                        @Override
                        public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                            liveData.postValue(result);
                        }
                    }, args);
            return liveData;
        }
    }
}
