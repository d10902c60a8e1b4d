/*
 * Turns a key and positional parameters into an H5 page URL on ApiConfig's H5 base URL, or returns
 * null when building the URL throws.
 */
package html5.bridge2;

import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.net.util.UrlUtils;

import java.util.HashMap;

public class H5UrlBuilder {
   public static final  String KEY_ONLINE_SIMU_HEGUI_SURVER = "TI_ONLINE_SIMU_HEGUI_SURVER";
    public static final String KEY_ONLINE = "TI_ONLINE";
    private static final String HEGUI_PATH = "hegui/index3.htm";
    public static String buildH5Url(String key,Object[] params){
        String path =null;
        HashMap<String,String> pm = new HashMap();
        switch(key){
            // Only this key sets a path; params needs at least one element, whose String.valueOf
            // becomes the tphone value. Any other key passes a null path and no parameters on.
            case KEY_ONLINE_SIMU_HEGUI_SURVER:
                pm.put("tphone",String.valueOf(params[0]));
                path = HEGUI_PATH;
                break;
        }
        try {
           return UrlUtils.buildUrlRaw(UrlUtils.buildUrl(ApiConfig.getH5BaseUrl(), path), UrlUtils.getUrlParams(pm));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
