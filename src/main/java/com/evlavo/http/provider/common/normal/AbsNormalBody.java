/*
 * Mirrors AbsBody with NormalHeaderInfo in place of HeaderInfo: it holds only the header, which
 * subclasses pair with their body data and which stays null after the no-argument constructor.
 */
package com.evlavo.http.provider.common.normal;

import com.evlavo.fund.net.entity.common.normal.NormalHeaderInfo;

/**
 * 
 * des:此为http返回的json数据解密后的数据。 分为两部分body 具体数据 mMobileHeader:用于存放body结构标判断。返回body是否有误。真实数据获取，后续Dtot根据需求在继承此类。
 */
public class AbsNormalBody {

	public NormalHeaderInfo mHeadInfo = null;

	public AbsNormalBody() {

	}

	public AbsNormalBody(NormalHeaderInfo nmh) {
		mHeadInfo = nmh;
	}

	public NormalHeaderInfo getHeadInfo() {
		return mHeadInfo;
	}

	public void setHeadInf(NormalHeaderInfo hi) {
		this.mHeadInfo = hi;
	}

	@Override
	public String toString() {
		return "TopHeaderDto [mHeadInfo=" + mHeadInfo + "]";
	}

}
