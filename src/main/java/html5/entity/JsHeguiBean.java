/*
 * Holds a list of type and value pairs; each non-static JsHeguiItem needs an enclosing instance.
 */
package html5.entity;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 远程验吗合规对js反馈的Bean
 * */
@Keep
public class JsHeguiBean {
	public List<JsHeguiItem> values;

	@Keep
	public class JsHeguiItem {
		// 唯一标识
		public String type;
		//对应值
		public String value;
	}
}
