package com.evlavo.lib.net;

/** Joining and checking URLs. */
public class UrlUtils {

    /** base and path joined with exactly one '/' between them; a null part counts as empty. */
    public static String buildUrl(String base, String path) {
        base = base == null ? "" : base;
        path = path == null ? "" : path;
        if (base.isEmpty() || path.isEmpty()) {
            return base + path;
        }
        boolean slashEnd = base.endsWith("/");
        boolean slashStart = path.startsWith("/");
        if (slashEnd && slashStart) {
            return base + path.substring(1);
        }
        return slashEnd || slashStart ? base + path : base + "/" + path;
    }

    public static String combine(String base, String path) {
        return buildUrl(base, path);
    }

    /** True for an http or https URL with a host. */
    public static boolean isValidUrl(String url) {
        if (url == null) {
            return false;
        }
        String u = url.trim().toLowerCase();
        int start = u.startsWith("http://") ? 7 : u.startsWith("https://") ? 8 : -1;
        return start > 0 && u.length() > start && u.charAt(start) != '/';
    }

    public static boolean isNormalUrl(String url) {
        return isValidUrl(url);
    }
}
