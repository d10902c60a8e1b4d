package com.elrotro.kh.bean;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.Iterator;

/**
 * Beans map JSON to their own declared public String fields by reflection; inherited fields are
 * not visited.
 */
public class BaseBean {
	@SuppressLint("DefaultLocale")
	public String getJasonString() {
		try {
			Field[] fields = this.getClass().getDeclaredFields();
			StringBuffer sb = new StringBuffer();
			for (Field field : fields) {
				sb.append("\"");
				sb.append(field.getName());
				sb.append("\"");
				sb.append(":");
				// Every value is written as an escaped quoted string, so a null field becomes "null"
				// as text.
				sb.append(JSON.toJSONString(String.valueOf(field.get(this))));
				sb.append(",");
			}
			// With no fields the buffer is empty and the result is an empty string, not "{}".
			if (sb.length() > 2) {
				sb.delete(sb.length() - 1, sb.length());
				sb.insert(0, "{");
				sb.append("}");
			}

			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public void setJasonSrc(String jasonSrc) {
		try {
			JSONObject jsonObject = JSON.parseObject(jasonSrc);
			Iterator<String> iterator = jsonObject.keySet().iterator();
			Field[] fields = this.getClass().getDeclaredFields();
			while (iterator.hasNext()) {
				String key = iterator.next();
				String value = jsonObject.getString(key);
                
				try {
					// Both key and value are URL-decoded, so "%20" in either arrives as a space.
					if (value != null) {
						value = URLDecoder.decode(value, "UTF-8");
					}
					key = URLDecoder.decode(key, "UTF-8");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				for (Field field : fields) {
					if (field.getName().equals(key)) {
						// Only String fields can take the value; a matching field of another type
						// throws and only that key is skipped.
						try {
							field.set(this, value);
						} catch (Exception e2) {
							e2.printStackTrace();
						}
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
