/*
 * Stand-in for ksoap2 (not on Maven Central): writes the outgoing SoapObject as a SOAP 1.1 envelope and reads
 * the answer's body element back into a SoapObject (bodyIn), its child elements as text properties; a SOAP
 * fault leaves bodyIn null.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Unlike ksoap2, which writes through an XmlSerializer and parses with an XmlPullParser, this
 * writes a string and reads bytes with DOM. Children come back as Strings, with nested ones
 * flattened to text, not as SoapPrimitive or SoapObject. A fault puts no SoapFault in bodyIn.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object body) {
        bodyOut = body;
    }

    public String write() {
        SoapObject call = (SoapObject) bodyOut;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><v:Envelope xmlns:v=\"")
                .append(ENV).append("\"><v:Body><n0:").append(call.getName()).append(" xmlns:n0=\"")
                .append(call.getNamespace()).append("\">");
        for (Map.Entry<String, Object> p : call.properties.entrySet()) {
            xml.append('<').append(p.getKey()).append('>').append(escape(String.valueOf(p.getValue())))
                    .append("</").append(p.getKey()).append('>');
        }
        return xml.append("</n0:").append(call.getName()).append("></v:Body></v:Envelope>").toString();
    }

    public void read(byte[] answer) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(answer)).getDocumentElement();
        NodeList bodies = envelope.getElementsByTagNameNS(ENV, "Body");
        bodyIn = null;
        if (bodies.getLength() == 0) {
            return;
        }
        for (Node n = bodies.item(0).getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && !"Fault".equals(n.getLocalName())) {
                SoapObject result = new SoapObject(n.getNamespaceURI(), n.getLocalName());
                for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
                    if (c instanceof Element) {
                        result.addProperty(c.getLocalName(), c.getTextContent());
                    }
                }
                bodyIn = result;
                return;
            }
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
