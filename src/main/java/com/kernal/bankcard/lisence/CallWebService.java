/*
 * Sends an activation request as a SOAP 1.1 call through ksoap2 and returns the reply's "result"
 * property as a string. The request carries the serial number, the mac argument under the name
 * "mfp", the type and the device id. A non-empty pathUrl replaces the default endpoint, and the
 * "/cxfServer_A/CardAuth?" path is appended to it.
 */
package com.kernal.bankcard.lisence;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class CallWebService {
	private static final String NAMESPACE = "http://webservice.example/";
	private static final String URL = "http://auth.example:8888/cxfServer_A/CardAuth?";
	private static final String METHOD_NAME = "newCardAuthActivation";

	public static String post(String serialnumber, String mac, String lx, String DevID, String pathUrl) {
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("serialnumber", serialnumber);
		rpc.addProperty("mfp", mac);
		rpc.addProperty("type", lx);
		rpc.addProperty("deviceId",DevID);// 设备ID
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.bodyOut = rpc;
		envelope.setOutputSoapObject(rpc);
		try {
			String url = URL;
			if (pathUrl != null && !pathUrl.equals("")) {
				url = pathUrl+"/cxfServer_A/CardAuth?";
			}
			System.out.println("url="+url);
			HttpTransportSE transport = new HttpTransportSE(url);
			// The SOAP action is null, and the reply is read from envelope.bodyIn below.
			transport.call(null, envelope);
		} catch (IOException e) {
			System.out.println("Network is unreachable!");
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		
		// IO and XML errors above are only logged, and the reply is read after the try block in
		// every case.
		SoapObject object = (SoapObject) envelope.bodyIn;
		Object obj = object.getProperty("result");
		String result = obj.toString();
		return result;
	}

}
