/*
 * Posts a raw byte payload to the given URL through the shared UacHttpCaller, passing taskId and
 * the completion callback through unchanged.
 */
package com.evlavo.analytics;

import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

public class RequestSender {

	public static ReqResult<ReqNetOpt> sendBytes(String url,byte[] bytes,int taskId, IReqNetFinished finishedCallback)  {
		return UacHttpCaller.getInstance2().requestBytes(url, null, false,
                false, null, bytes, taskId, finishedCallback);
	}

	
}
