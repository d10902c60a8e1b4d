/* Stand-in for ksoap2 (not on Maven Central): posts a SOAP envelope over HTTP and reads the answer into it. */
package org.ksoap2.transport;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpTransportSE {
    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    /**
     * Takes the envelope as Object and casts it, so anything other than a
     * SoapSerializationEnvelope fails with ClassCastException, whereas ksoap2's call declares a
     * SoapEnvelope parameter.
     */
    public void call(String soapAction, Object envelope) throws IOException, XmlPullParserException {
        SoapSerializationEnvelope soap = (SoapSerializationEnvelope) envelope;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        connection.setRequestProperty("SOAPAction", soapAction == null ? "\"\"" : soapAction);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(soap.write().getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                answer.write(buffer, 0, n);
            }
            soap.read(answer.toByteArray());
        } catch (IOException e) {
            throw e;
        } catch (Exception unreadable) {
            throw new XmlPullParserException(unreadable.getMessage());
        } finally {
            connection.disconnect();
        }
    }
}
