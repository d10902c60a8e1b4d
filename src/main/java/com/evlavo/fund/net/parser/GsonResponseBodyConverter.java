/*
 * Turns a response stream into an object of the requested type using Gson-based parsing. convert
 * reads the whole stream to text through HandleData. When the target class extends AbsNormalBody,
 * the text is read as an envelope of code, desc and body, the code must be "0000", and only the
 * body is parsed. Every other target, including non-Class types, is parsed from the full text.
 * Read, envelope and parse failures all surface as WrapException with 8 as the trailing argument,
 * carrying the header once one has been read.
 */
package com.evlavo.fund.net.parser;

import android.text.TextUtils;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.fund.net.entity.common.normal.CommonDto;
import com.evlavo.fund.net.entity.common.normal.NormalHeaderInfo;
import com.evlavo.fund.net.entity.common.normal.NormalRespose;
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
import org.json.JSONObject;

public class GsonResponseBodyConverter<T> implements Converter<InputStream, T> {
    /**
     * Full target type; cls below is its raw Class, or null when the type is not a plain Class.
     */
    private Type type;
    private Class<?> cls;

    GsonResponseBodyConverter(Type type, Class<?> cls) {
        this.type = type;
        this.cls = cls;
    }

    @Override
    public T convert(InputStream value) throws WrapException {
        // Consumes and closes the stream; every branch below parses from this text.
        String data = HandleData.toString(value);
        if (cls == null) {
            return (T) HandleData.fromJson(data, type);
        } else if (AbsNormalBody.class.isAssignableFrom(cls)) {
            return (T) parseNewData(data, type);
        } else {
            return (T) HandleData.fromJson(data, type);
        }
    }

    private Object parseNewData(String data, Type type) throws WrapException {
        NormalRespose ordBack = null;
        NormalHeaderInfo header;
        try {
            // Any failure here, malformed JSON included, becomes the fixed format message with no
            // header.
            ordBack = parse(data);
            header = ordBack.getHeader();
        } catch (Exception e) {
            e.printStackTrace();
            throw new WrapException("数据格式不正确", null, 8);
        }

        if (!checkNormalDataSuccess(header)) {
            // The code string becomes the int error code: "1002" gives 1002, while an empty or
            // non-numeric code such as "E1" gives 0. desc becomes the message.
            throw new WrapException(toInteger(header.getCode(), 0), getNormalErrMsg(header), header, 8);
        }

        Object result;
        try {
            // Any exception while shaping the result, checked or unchecked, is reported as a parse
            // failure carrying the header.
            result = parseNormalDispatch(ordBack, type);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new WrapException("数据解析失败", header, 8);
        }

        return result;
    }

    private NormalRespose parse(String data) throws Exception {
        // code/desc form the header, body is kept as the raw json value
        JSONObject jsonObject = new JSONObject(data);
        NormalHeaderInfo header = new NormalHeaderInfo();
        NormalRespose respose = new NormalRespose();
        // optString yields an empty string for a missing key, so a response with no code fails the
        // "0000" check.
        header.setCode(jsonObject.optString("code"));
        header.setDesc(jsonObject.optString("desc"));
        Object body = null;
        if (jsonObject.has("body")) {
            // The body stays as the org.json value, so dispatch can tell arrays apart; a missing
            // key leaves it null.
            body = jsonObject.get("body");
        }
        respose.setHeader(header);
        respose.setBody(body);
        return respose;
    }

    private boolean checkNormalDataSuccess(NormalHeaderInfo header) {
        // Success needs the exact string "0000"; "0" or " 0000" fail.
        return TextUtils.equals("0000", header.getCode());
    }

    /**
     * Picks the result shape from the target type; for a Class target with no body the result is
     * null.
     */
    private Object parseNormalDispatch(NormalRespose ordBack, Type type) throws WrapException {
        Object bodyText = ordBack.getBody();
        Object result = null;
        if (type instanceof Class) {
            if (CommonDto.class.isAssignableFrom((Class<?>) type)) {
                if (bodyText != null) {
                    // CommonDto targets get the header plus the body's raw JSON text instead of a
                    // parsed object.
                    result = new CommonDto(ordBack.getHeader(), bodyText.toString());
                }
            } else {
                if (bodyText != null) {
                    if (bodyText instanceof JSONArray) {
                        // An array body cannot map onto the wrapper class directly, so it is
                        // poured into the wrapper's list field.
                        result = parseListData((Class<?>) type, ordBack.getHeader(), bodyText);
                    } else {
                        result = HandleData.fromJson(bodyText.toString(), type);
                        // Parsed objects that extend AbsNormalBody also receive the envelope
                        // header.
                        if (result instanceof AbsNormalBody) {
                            ((AbsNormalBody) result).setHeadInf(ordBack.getHeader());
                        }
                    }
                }
            }
        } else {
            result = HandleData.fromJson(bodyText.toString(), type);
        }
        return result;
    }

    /**
     * Builds an instance of cls and fills the first field getDeclaredFields reports whose type is
     * exactly java.util.List or java.util.ArrayList, parsing it with the field's generic type. For
     * example, body [{"id":1}] with a field List<Item> items yields items holding one Item.
     * Inherited fields and other List implementations are not matched.
     */
    private Object parseListData(Class<?> cls, Serializable header, Object bodyText) throws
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
        if (listField == null) {
            throw new WrapException("数据解析异常", header, 8);
        }

        Object obj = null;
        try {
            // Prefers a public constructor taking NormalHeaderInfo so the header is stored. If
            // that constructor is missing, or anything in this block throws, the fallback retries
            // with the public no-arg constructor and no header.
            Constructor<?> cons = cls.getConstructor(NormalHeaderInfo.class);
            obj = cons.newInstance(header);
            listField.setAccessible(true);
            listField.set(obj, HandleData.fromJson(bodyText.toString(), listField.getGenericType()));
        } catch (Exception ex) {
            try {
                Constructor<?> cons = cls.getConstructor();
                obj = cons.newInstance();
                listField.setAccessible(true);
                listField.set(obj, HandleData.fromJson(bodyText.toString(), listField.getGenericType()));
            } catch (Exception ex1) {
                ex1.printStackTrace();
                // When the fallback fails too, the second exception's message is reported.
                throw new WrapException(ex1.getMessage(), header, 8);
            }
        }
        return obj;
    }

    private static String getNormalErrMsg(NormalHeaderInfo header) {
        // A null header yields a fixed fallback message; otherwise desc is used as is, even when
        // empty.
        return null == header ? "服务器未知错误" : header.getDesc();
    }

    /**
     * Parses value as a decimal int and returns base when it is null, empty or not a valid int,
     * such as "12a" or "99999999999".
     */
    private static int toInteger(String value, int base) {
        try {
            if (!TextUtils.isEmpty(value)) {
                return Integer.parseInt(value);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return base;
    }

}
