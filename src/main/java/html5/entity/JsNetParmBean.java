package html5.entity;

import androidx.annotation.Keep;

/**
 * One named parameter of a network request that page script asks for (JSCallNetBean.parms); no
 * code reads its fields.
 */
@Keep
public class JsNetParmBean {
}
