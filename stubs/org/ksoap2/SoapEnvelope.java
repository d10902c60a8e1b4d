/* Stand-in for ksoap2 (not on Maven Central): the SOAP envelope versions, 1.1 only. */
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public Object bodyIn;
    public Object bodyOut;
    public final int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
