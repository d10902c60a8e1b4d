/*
 * Stores a network request asked for by page script: method, url, path, timeout, type and a map of
 * named parameters. It only holds values. Timeout stays a string, and nothing here parses or
 * checks any field.
 */
package html5.entity;

import androidx.annotation.Keep;

import java.util.HashMap;

/**
 * js调用的net请求
 * */
@Keep
public class JSCallNetBean {
	private String method;

	private String url;
	private String path;
	private String timeout;
	private String type;

	private HashMap<String, JsNetParmBean> parms;

	public String getMethod() {
		return this.method;
	}

	public HashMap<String, JsNetParmBean> getParms() {
		return this.parms;
	}

	public String getPath() {
		return this.path;
	}

	public String getTimeout() {
		return this.timeout;
	}

	public String getType() {
		return this.type;
	}

	public String getUrl() {
		return this.url;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setParms(HashMap<String, JsNetParmBean> params) {
		this.parms = params;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setTimeout(String timeout) {
		this.timeout = timeout;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		// Prints the parms map under the label "params", so log output does not match the field
		// name.
		return "JSCallNetBean{" + "method='" + method + '\'' + ", url='" + url + '\'' + ", path='" + path + '\''
				+ ", timeout='" + timeout + '\'' + ", params=" + parms + ", type='" + type + '\'' + '}';
	}
}
