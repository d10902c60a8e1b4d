/*
 * Converts a response stream into the requested type through the trade envelope. The text read by
 * HandleData goes to TradeDataParser, which must yield a header. The header's response code and
 * content code must both be "0000". On success the body is shaped to the target type by
 * parseDispatch. On failure any meaningful body is still shaped and stored as header extras, then
 * a WrapException carrying the header is thrown.
 */
package com.evlavo.fund.net.parser;

import android.text.TextUtils;

import com.evlavo.fund.net.custom.DataParser;
import com.evlavo.fund.net.custom.TradeDataParser;
import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.net.entity.common.RespondExpress;
import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.interfaces.Converter;

import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class TradeResponseBodyConverter<T> implements Converter<InputStream, T> {
    private Type type;

    TradeResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(InputStream value) throws WrapException {
        String data = HandleData.toString(value);
        return (T) parseTradeData(data);
    }

    private Object parseTradeData(String rawData) throws WrapException {
        RespondExpress data;
        HeaderInfo header;
        try {
            // Any failure in this block, including the null check's own throw, ends as a
            // WrapException with 32 as its trailing argument and no header.
            data = new TradeDataParser().parse(rawData);
            if (data == null || data.getHeader() == null) {
                throw new WrapException("RSA解密数据失败",
                        null, 32);
            } else {
                header = data.getHeader();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new WrapException("RAS解密数据失败",
                    null, 32);
        }

        boolean successReq = checkSuccess(header);

        if (successReq) {
            Object response;
            try {
                response = parseDispatch(data, type);
            } catch (Exception ex) {
                ex.printStackTrace();
                // A shaping failure on a successful envelope reports a parse error with the header
                // attached.
                throw new WrapException("数据解析失败", header, 8);
            }
            return response;
        } else {
            Object bodyJson = null;
            try {
                // A body that is absent, empty, the text null, {} or [] leaves extras null;
                // anything else is shaped as on success.
                String mBody = data.getBody() == null ? null : data.getBody().toString();
                if (!bodyIsNull(mBody)) {
                    if ("{}".equals(mBody) || "[]".equals(mBody)) {
                        bodyJson = null;
                    } else {
                        bodyJson = parseDispatch(data, type);
                    }
                }
            } catch (Exception ex) {
                // A body that fails to parse gives no extras; the server's message is kept.
            }
            header.setExtras(bodyJson);
            // A failed envelope always throws here, with the message chosen by getTradeErrMsg.
            throw new WrapException(getTradeErrMsg(header), header, 8);
        }
    }


    private boolean checkSuccess(HeaderInfo header) {
        String operCode = header.getResponseCode();
        // Both codes must be exactly "0000"; for example, response "0000" with content "1001"
        // counts as failure.
        return "0000".equals(header.getContentCode()) && "0000".equals(operCode);
    }

    /**
     * With no target type, a missing or empty body gives an empty string and any other body a
     * SimpleDto with its raw text. With a Class target, an absent body gives null, and SimpleDto
     * targets get a plain SimpleDto with the raw text. Otherwise an array body fills the wrapper's
     * list field, and anything else goes to DataParser, with the header attached to AbsBody
     * results.
     */
    private Object parseDispatch(RespondExpress data, Type type) throws WrapException {
        Object bodyText = data.getBody();
        Object result;

        if (null == type) {
            if (null == bodyText || bodyText.toString().length() == 0) {
                result = "";
            } else {
                result = new SimpleDto(data.getHeader(), bodyText.toString());
            }
        } else if (type instanceof Class) {
            if (null == bodyText) {
                result = null;
            } else if (SimpleDto.class.isAssignableFrom((Class<?>) type)) {
                result = new SimpleDto(data.getHeader(), bodyText.toString());
            } else {
                if (bodyText instanceof JSONArray) {
                    result = parseListData((Class<?>) type, data.getHeader(), bodyText);

                } else {

                    result = DataParser.fromJson(bodyText.toString(), type);
                    if (result instanceof AbsBody) {
                        ((AbsBody) result).setHeadInf(data.getHeader());
                    }
                }
            }
        } else {
            // Non-Class types, such as a parameterized List, are parsed directly with no header
            // attached.
            result = DataParser.fromJson(bodyText.toString(), type);
        }
        return result;
    }

    /**
     * When the response code is "0000", the failure came from the content code, so contentDesc is
     * preferred and responseDesc is the fallback; otherwise the order is reversed. For example,
     * response "0000" and content "1001" with contentDesc "limit" gives "limit".
     */
    private String getTradeErrMsg(HeaderInfo header) {
        if (header == null) {
            return "服务器未知错误";
        } else {
            if ("0000".equals(header.getResponseCode())) {
                return !TextUtils.isEmpty(header.getContentDesc()) ? header.getContentDesc() :
                        header.getResponseDesc();
            } else {
                return !TextUtils.isEmpty(header.getResponseDesc()) ? header.getResponseDesc() :
                        header.getContentDesc();
            }
        }
    }

    /**
     * Treats null, empty text and the literal text null as no body.
     */
    private boolean bodyIsNull(Object bodyJson) {
        return bodyJson == null || "".equals(bodyJson.toString()) || "null".equals(bodyJson.toString());
    }

    /**
     * Fills the first field getDeclaredFields reports whose type is exactly List or ArrayList,
     * parsing the array body with the field's generic type. The instance comes from the public
     * constructor taking HeaderInfo. A missing constructor, a constructor failure or a list parse
     * failure becomes a WrapException with the exception message and the header.
     */
    private Object parseListData(Class<?> cls, Serializable header, Object mBody) throws
            WrapException {

        Field listField = null;
        Field[] fields = cls.getDeclaredFields();
        for (Field fd : fields) {
            String typeName = fd.getType().getName();
            String listClsName = List.class.getName();
            String listArrClsName = ArrayList.class.getName();
            if (TextUtils.equals(typeName, listClsName) || TextUtils.equals(typeName, listArrClsName)) {
                listField = fd;
                break;
            }
        }
        // A class with no such field cannot hold an array body, so parsing stops here.
        if (listField == null) {
            throw new WrapException("数据解析异常", header, 8);
        }
        try {
            Object obj;
            Constructor<?> cons = cls.getConstructor(HeaderInfo.class);
            if (cons == null) {
                cons = cls.getConstructor();
                obj = cons.newInstance();
            } else {
                obj = cons.newInstance(header);
            }
            listField.setAccessible(true);
            listField.set(obj, DataParser.fromJson(mBody.toString(), listField.getGenericType()));
            return obj;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new WrapException(ex.getMessage(), header, 8);
        }
    }

}
