package com.evlavo.h5.h5config;

import android.text.TextUtils;
import android.widget.Toast;

import com.evlavo.h5.H5FileHelper;
import com.evlavo.h5.Html5FileUtil;
import com.evlavo.h5.entity.Html5FileDescript;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.regex.Matcher;

public class ParserUriZipResource {


    /**
     * 获取主工程的BuildConfig类 用于读取构建 HttpUrl 的 Base Url
     */
    private static Class getBuildConfig() {
        Class cls = null;
        try {
            // The class is chosen by isPiggyApp; if it cannot be loaded, null is returned,
            // getField then yields null, and every base URL built from it is null.
            if (H5FileHelper.getInstance().isPiggyApp()) {
                cls = Class.forName(Configs.PIGGY_BUILD_CONFIG_CLASS_NAME);
            } else {
                cls = Class.forName(Configs.FUND_BUILD_CONFIG_CLASS_NAME);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return cls;
    }

    /**
     * 获取该映射的url地址
     *
     * @param urlFlag       url要映射的值
     * @param classProperty class的属性与值 如、 A、B、A、B(可变参数多次传值) A表示该field在class的属性 B表示field要替换的值
     * @return 返回的是一个完整的Url
     */
    public static String getUrlWithKey(String urlFlag, String... classProperty) {

        //从生成的html5描述文件中获取配置地址
        String url = urlFromZipDes(urlFlag);

        //如果zip描述文件中未配置相关url 则返回到使用临时兜底地址
        if (url == null) {
            // A missing entrance shows a short toast and falls back to the BuildConfig URL_TRADE
            // value, which is null if the class or field is absent.
            Toast.makeText(Html5FileUtil.getContext(), "H5资源包中未配置相应的URL", Toast.LENGTH_SHORT).show();
            //这个是入口以使用到了 替换成了具体的Url URL_TRADE URL_TRADE_STATIC
            url = (String) getField(getBuildConfig(), Configs.URL_TRADE, null);
        }
        return replaceUrlProperty(url, classProperty);

    }

    /**
     * 根据url的标识动态生成根据url 支持参数、  http、file
     *
     * @param urlFlag 静态url的 标志
     * @return
     */
    private static String urlFromZipDes(String urlFlag) {
        // Null when the descriptor cannot be read; an unknown key or an entry without a path also
        // ends in null.
        Map<String, Html5FileDescript.EntrancesUrlDes> urlDesMap = Html5ConfigurationToAppStorage.getAndSetHtml5Entrances();
        if (urlDesMap != null) {
            Html5FileDescript.EntrancesUrlDes urlDes = urlDesMap.get(urlFlag);
            if (urlDes != null && urlDes.getPath() != null) {
                String path = urlDes.getPath();
                String retUrl;
                // Only the exact string "true" marks a local file entrance; any other value, null
                // included, builds an HTTP URL.
                if ("true".equals(urlDes.getIsLocal())) {
                    retUrl = createUrlFile(path);
                } else {
                    retUrl = createUrlHttp(urlDes, path);
                }
                if (Html5FileDescript.EntrancesUrlDes.isHiddenNav(urlDes.getIsHiddenNav())) {
                    return appendHiddenNav(retUrl, "isHiddenNav=true");
                }
                return retUrl;
            }
        }
        return null;
    }

    private static String appendHiddenNav(String retUrl, String hiddenNavParams) {
        if (!TextUtils.isEmpty(retUrl)) {
            // When "?#" appears, the separator is chosen by looking only at the text after its
            // last occurrence, not the whole URL.
            if (retUrl.contains("?#")) {
                String[] split = retUrl.split("\\?#");
                String endStr = "";
                if (split != null && split.length > 0) {
                    endStr = split[split.length - 1];
                }
                if (endStr.endsWith("?")) {
                    retUrl += hiddenNavParams;
                } else if (endStr.contains("?")) {
                    retUrl += "&" + hiddenNavParams;
                } else {
                    retUrl += "?" + hiddenNavParams;
                }

            } else {
                // A trailing "?" takes the parameter directly, an existing query gets "&", and no
                // query gets "?".
                if (retUrl.endsWith("?")) {
                    retUrl += hiddenNavParams;
                } else if (retUrl.contains("?")) {
                    retUrl += "&" + hiddenNavParams;
                } else {
                    retUrl += "?" + hiddenNavParams;
                }
            }
        }
        return retUrl;
    }

    /**
     * 替换url中对应class的静态值
     *
     * @param url           url
     * @param classProperty class的属性与值 如、 A、B、A、B(可变参数多次传值) A表示该field在class的属性 B表示field要替换的值
     * @return 替换值完成的url
     */
    private static String replaceUrlProperty(String url, String... classProperty) {

        // Arguments are read as name, value, name, value; fewer than two leave the URL as it is.
        // With an odd count, the last name has no value and the array access throws, which is
        // caught, so replacements made before it are kept. A null URL also throws on the first
        // replacement and is returned as null.
        if (classProperty != null && classProperty.length > 1) {
            try {
                for (int index = 0; index < classProperty.length; ) {
                    String key = classProperty[index++];
                    String value = classProperty[index++];
                    // key goes into the regex unescaped; value is inserted literally.
                    url = url.replaceAll("\\$\\{" + key + "\\}", Matcher.quoteReplacement(value));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return url;

    }

    /**
     * 从主工程的BuildConfig文件中获取 对应URL的映射
     *
     * @param descriptPath url的映射关系 如果已经http 或者 https打头的 不需要映射
     * @return 从BuildConfig中获取的某些URL地址
     */
    private static String createUrlHttp(Html5FileDescript.EntrancesUrlDes urlDes, String descriptPath) {
        String retUrl = descriptPath;
        /**  该映射的域名没有进行参数化 需要进行替换 */
        if (!descriptPath.startsWith("http")) {
            String host = urlDes.getHost(); //host
            String serviceUrl = urlDes.getServiceUrl();  //指定使用什么配置的url
            String baseUrl;
            // With no host key, serviceUrl picks the BuildConfig field: "2" selects
            // URL_TRADE_STATIC, and "1", empty or any other value selects URL_TRADE.
            if (TextUtils.isEmpty(host)) {   //不带参数的url
                //"1"表示和app的请求是同一个域名, 没有指定的话 默认使用app的请求的域名
                if ("1".equals(serviceUrl) || TextUtils.isEmpty(serviceUrl)) {//使用app的主要Url
                    baseUrl = (String) getField(getBuildConfig(), Configs.URL_TRADE, null);
                } else if ("2".equals(serviceUrl)) {//使用在线静态H5地址
                    baseUrl = (String) getField(getBuildConfig(), Configs.URL_TRADE_STATIC, null);
                } else {//使用app的主要Url
                    baseUrl = (String) getField(getBuildConfig(), Configs.URL_TRADE, null);
                }
            } else {//带参数的url  先map映射成域名
                // A non-empty host is a key into the descriptor's cgi_urls host map, with debug
                // preference overrides applied.
                baseUrl = getServerHostByKeyFromH5ZipResource(host);
            }
            // A null base, from a missing BuildConfig field or an unmapped host key, makes the
            // whole entrance URL null.
            retUrl = baseUrl == null ? null : buildUrl(baseUrl, descriptPath);
        }
        return retUrl;
    }


    /**
     * 从App的本地文件路径获取本地文件路径
     *
     * @param descriptPath 本地文件地址  Html5资源包中的入口文件地址
     * @return 拼接在解压目录下的 file:// 地址
     */
    private static String createUrlFile(String descriptPath) {
        if (H5FileHelper.getInstance().isPiggyApp()) {
            //cxg
            String baseUrl = ZipResConfigUtil.getCxgRootDir(Html5FileUtil.getContext());
            return "file://" + buildUrl(baseUrl, descriptPath);
        } else {
            String returPath = ZipResConfigUtil.getUnZipedDir(Html5FileUtil.getContext());
            return "file://" + buildUrl(returPath, descriptPath);
        }
    }

    /**
     * 从App的H5资源包中的描述文件中获取cgi_url对应的key值  例如ORDER_UNION_PAY 对应host 的参数连之后 替换为Host
     *
     * @param key key值
     * @return H5资源包的描述文件描述的host key对应的值   如果描述文件中没有host配置则返回之前的key
     */
    public static String getServerHostByKeyFromH5ZipResource(String key) {
        Map<String, String> map = Html5ConfigurationToAppStorage.getAndSetHostConfigure();
        // A descriptor with no host map returns the key unchanged, but a present map returns null
        // for a key it does not contain.
        if (map != null && map.size() > 0) {
            return map.get(key);
        }
        return key;
    }

    /**
     * 返回一个完整的Url
     *
     * @param base  前缀
     * @param child 后缀
     * @return 合并成一个完整的URL, 两者之间只保留一个"/"; child以http开头时直接返回child
     */
    private static String buildUrl(String base, String child) {
        // An empty child yields the base; base must be non-null whenever child is non-empty and
        // not absolute.
        if (TextUtils.isEmpty(child)) {
            return base;
        }
        //检查是http
        if (child.startsWith("http")) {
            return child;
        }
        String retUrl;
        boolean basePath = base.endsWith("/");
        boolean childPath = child.startsWith("/");

        if (basePath && childPath) {//都有 base 需要去除一个
            retUrl = base.substring(0, base.length() - 1) + child;
        } else if (basePath || childPath) {
            retUrl = base + child;
        } else { //都没有  base 拼接一个"/"
            retUrl = base + "/" + child;
        }

        return retUrl;
    }

    /**
     * 反射class中的某个静态属性 并返回值
     */
    private static Object getField(Class<?> clazz, String fieldName, Object object) {

        // A missing BuildConfig class makes every lookup return null.
        if (clazz == null) {
            return null;
        }
        Field f = null;
        Object val = null;
        try {
            // getField finds public fields, inherited ones included; getDeclaredField below finds
            // non-public fields declared on this class only.
            f = clazz.getField(fieldName);   //先尝试得到public属性
        } catch (NoSuchFieldException e) {
            try {
                //如果找不到,再看看是否有私有属性
                f = clazz.getDeclaredField(fieldName);
                f.setAccessible(true);
            } catch (NoSuchFieldException e1) {
                // When neither lookup finds the field, f stays null and null is returned.
                e.printStackTrace();
            }
        }

        try {
            if (f != null) {
                // The object argument is null at every call here, which works only for static
                // fields.
                val = f.get(object);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return val;
    }

}
