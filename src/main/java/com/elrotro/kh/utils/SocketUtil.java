/*
 * Sends a list of byte chunks over one new TCP connection to CmsKHOper.NET_ADRESS and NET_PORT and
 * collects the reply. Each chunk is written and flushed in list order with a one-second pause
 * after it, then the reply is gathered by polling available() rather than by a length field. All
 * three resources are closed in finally, whether a reply arrives or not.
 */
package com.elrotro.kh.utils;

import com.elrotro.kh.oper.CmsKHOper;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

public class SocketUtil {
	
	private static final int BUFFER_SIZE = 65536;

	/**
	 * Both timeouts are 60000 ms: the first limits connect, the second any single blocking read.
	 */
	private static final int CONN_TIMEOUT = 1000 * 60;

	private static final int RW_TIMEOUT = 1000 * 60;

	public static final byte[] socket(List<byte[]> datas) throws Exception {
		Socket socket = null;
		DataOutputStream outStream = null;
		DataInputStream inputStream = null;
		try {
			socket = new Socket();
			socket.connect(new InetSocketAddress(CmsKHOper.NET_ADRESS, CmsKHOper.NET_PORT), CONN_TIMEOUT);
			socket.setSoTimeout(RW_TIMEOUT);
			outStream = new DataOutputStream(socket.getOutputStream());
			inputStream = new DataInputStream(socket.getInputStream());
			for (int i = 0; i < datas.size(); i++) {
				outStream.write(datas.get(i));
				outStream.flush();
				Thread.sleep(1000);
			}
			Thread.sleep(1000);
			ByteArrayOutputStream received = new ByteArrayOutputStream();
			// At most 30 polls two seconds apart, so a silent server is given about a minute after
			// the sends.
			for (int t = 0; t < 30; t++) {
				// Collects what is buffered at each poll and returns once a poll finds nothing
				// more after data has arrived.
				int n = inputStream.available();
				if (n > 0) {
					byte data[] = new byte[n];
					inputStream.readFully(data);
					received.write(data);
				} else if (received.size() > 0) {
					return received.toByteArray();
				}
				Thread.sleep(2000);
			}
			if (received.size() > 0)
				return received.toByteArray();
			// Reached only when all 30 polls found no bytes; the exception carries no message.
			throw new Exception();
		} finally {
			if (inputStream != null)
				inputStream.close();
			if (outStream != null)
				outStream.close();
			if (socket != null)
				socket.close();
		}
	}
}
