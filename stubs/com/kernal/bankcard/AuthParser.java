/*
 * Stand-in for the OCR engine's licence reader (com.kernal.bankcard.AuthParser, vendor SDK, not in the tree
 * and not served): decodes a licence (authmode.lsc, the lisence package's own cipher: Common.getDesPassword)
 * and reads its XML: Devcode, App (Package, Name, Company), Product (Type, Duedate, Version, PRJMode StartDate). No
 * licence, or one that does not read, gives an empty AuthInfo, which refuses.
 */
package com.kernal.bankcard;

import com.kernal.bankcard.lisence.Common;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

public class AuthParser {

    public AuthInfo parse(String licence) {
        AuthInfo info = new AuthInfo();
        if (licence == null || licence.isEmpty()) {
            return info;
        }
        try {
            String xml = new Common().getDesPassword(licence, "");
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            info.devCode = attr(root, "Devcode", "Value");
            info.packageName = attr(root, "App", "Package");
            info.appName = attr(root, "App", "Name");
            info.companyName = attr(root, "App", "Company");
            NodeList products = root.getElementsByTagName("Product");
            info.startDates = new String[products.getLength()];
            for (int i = 0; i < products.getLength(); i++) {
                Element product = (Element) products.item(i);
                info.projects.add(product.getAttribute("Type"));
                info.modules.add(product.getAttribute("Type"));
                info.expiryDate = product.getAttribute("Duedate");
                NodeList modes = product.getElementsByTagName("PRJMode");
                info.startDates[i] = modes.getLength() == 0 ? "" : ((Element) modes.item(0)).getAttribute("StartDate");
                String version = product.getAttribute("Version");
                info.modeA[0] = info.modeB[0] = info.modeC[0] = info.modeD[0] = info.modeE[0] = info.modeF = version;
            }
        } catch (Exception unreadable) {
            return new AuthInfo();
        }
        return info;
    }

    private static String attr(Element root, String tag, String name) {
        NodeList nodes = root.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? "" : ((Element) nodes.item(0)).getAttribute(name);
    }
}
