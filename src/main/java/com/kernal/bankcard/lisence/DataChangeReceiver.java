/*
 * Broadcast receiver that loads the authmode.lsc license text, first from external storage and
 * otherwise from the bundled asset, and parses it with AuthParser. When module "14" is listed, it
 * rewrites each PRJMode StartDate in the file. For the rewrite, the text goes through
 * Common.getDesPassword before XML parsing, the edited DOM is serialised, and the result goes
 * through getDesPassword again before it is written to AndroidWT/BankCard/authmode.lsc. StartDate
 * becomes today's date unless the start date held in authInfo is still in the future, in which
 * case that date is kept.
 */
package com.kernal.bankcard.lisence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;

import com.kernal.bankcard.AuthInfo;
import com.kernal.bankcard.AuthParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DataChangeReceiver extends BroadcastReceiver {
	/**
	 * Replaced by onReceive with the parsed license. WriteNewStartTimeToLSC reads startDates from
	 * it, so parsing must happen first.
	 */
	private AuthInfo authInfo = new AuthInfo();
	private AuthParser authParser = new AuthParser();
	private Common common = new Common();
	private String authmodePath = common.getSDPath() + "/AndroidWT/BankCard/";
	private String rootPath = common.getSDPath() + "/AndroidWT/";
	/**
	 * Context given at construction; the asset fallback uses it rather than the onReceive context.
	 */
	private Context context1;

	public DataChangeReceiver(Context context) {
		context1 = context;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String authmodeValue = null;
		// A null from the storage read, caused by a missing file or any read error, triggers the
		// asset fallback.
		if ((authmodeValue = readSDCardFile()) == null) {
			authmodeValue = readAssetFile(context1.getAssets(),
					"bankcard/authmode.lsc");
		}
		authInfo = authParser.parse(authmodeValue);
		// Parsing runs even on null text, but the rewrite runs only when text exists and module
		// "14" is listed.
		if (authmodeValue != null && authInfo.containsModule("14")) {
			int moduleIndex = 14;
			WriteNewStartTimeToLSC(authmodeValue, moduleIndex);
		}
	}

	private void WriteNewStartTimeToLSC(String authString, int moduleIndex) {
		new AuthInfo();
		Common common = new Common();
		try {
			String srcPassword = common.getDesPassword(authString,
					"YOUR_AES_KEY");
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			factory.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = factory.newDocumentBuilder();
			InputStream stream = new ByteArrayInputStream(srcPassword
					.getBytes("UTF-8"));
			Document doc = dombuilder.parse(stream);
			Element root = doc.getDocumentElement();
			NodeList books = root.getElementsByTagName("Product");
			// Product index i also indexes authInfo.startDates, so the Product order in the XML
			// must match the order AuthParser produced.
			for (int i = 0; i < books.getLength(); i++) {
				Node book = books.item(i);
				if (book.getNodeName().equals("Product") && moduleIndex == 14) {
					NodeList childNodes = book.getChildNodes();
					for (int j = 0; j < childNodes.getLength(); j++) {
						Node childNode = childNodes.item(j);
						if (childNode.getNodeName().equals("PRJMode")) {
							Node name = childNode.getAttributes().getNamedItem(
									"StartDate");
							if (name != null && name.getNodeValue() != null
									&& !name.getNodeValue().equals("")) {
								String startTime = "";
								String endTime = "";
								SimpleDateFormat format = new SimpleDateFormat(
										"yyyy-MM-dd");
								startTime = authInfo.startDates[i];
								endTime = format.format(new Date());
								GregorianCalendar startDate = new GregorianCalendar();
								GregorianCalendar endDate = new GregorianCalendar();
								try {
									// The names are swapped: startDate holds today and endDate
									// holds the stored start. A non-negative difference means
									// today is on or after the stored start, so StartDate becomes
									// today; a future start is written back unchanged.
									startDate.setTime(format.parse(endTime));
									endDate.setTime(format.parse(startTime));
								} catch (ParseException e1) {
									e1.printStackTrace();
								}
								if ((startDate.getTimeInMillis() - endDate
										.getTimeInMillis()) >= 0) {
									name.setNodeValue(endTime);
								} else {
									name.setNodeValue(startTime);
								}
							}
						}
					}
				}
			}
			Transformer t = TransformerFactory.newInstance().newTransformer();
			StringWriter stringWriter = new StringWriter();
			StreamResult result = new StreamResult(stringWriter);
			DOMSource source = new DOMSource(doc);
			t.transform(source, result);
			File uPath = new File(rootPath);
			if (!uPath.exists()) {
				uPath.mkdirs();
			}
			File authPath = new File(authmodePath);
			if (!authPath.exists()) {
				authPath.mkdirs();
			}
			// An existing file is deleted and recreated empty, and the stream below then
			// overwrites it.
			File f = new File(authmodePath + "/authmode" + ".lsc");
			if (f.exists()) {
				f.delete();
				f.createNewFile();
			}
			srcPassword = common
					.getDesPassword(result.getWriter().toString(), "YOUR_AES_KEY");
			// Bytes are written in the platform default charset, while the decoded text was parsed
			// from UTF-8 bytes.
			FileOutputStream fileOutputStream = new FileOutputStream(authmodePath + "/authmode" + ".lsc");
			fileOutputStream.write(new StringBuffer().append(srcPassword)
					.toString().getBytes());
			fileOutputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String readAssetFile(AssetManager assets, String filePath) {
		String authmodeValue = null;
		try {
			InputStream is = assets.open(filePath);

			// available() is taken as the whole file size and one read fills the buffer. Any
			// exception yields null.
			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);

			is.close();

			authmodeValue = new String(buffer);

		} catch (Exception e) {
		}
		return authmodeValue;
	}

	private String readSDCardFile() {
		String authmodeValue = null;
		try {
			// Creates the AndroidWT and BankCard directories even when no license file exists yet.
			File uPath = new File(rootPath);
			if (!uPath.exists()) {
				uPath.mkdirs();
			}
			File authPath = new File(authmodePath);
			if (!authPath.exists()) {
				authPath.mkdirs();
			}
			File f = new File(authmodePath + "authmode" + ".lsc");
			if (f.exists()) {
				File filename = new File(authmodePath + "authmode" + ".lsc");
				// 1.建立通道对象
				// 2.定义存储空间
				// 3.开始读文件
				InputStream inputStream = new FileInputStream(filename);

				int size = inputStream.available();

				byte[] buffer = new byte[size];

				inputStream.read(buffer);

				inputStream.close();

				// Decoded with the platform default charset.
				authmodeValue = new String(buffer);
			}
		} catch (Exception e) {
		}

		return authmodeValue;
	}

}
