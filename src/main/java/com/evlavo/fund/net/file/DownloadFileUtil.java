/*
 * Picks and creates the local file that a download response is written to. createFile asks
 * getDownloadFilePath for a path, which joins a root directory to a file name. Zip URLs go under
 * the app's internal files directory and other URLs under the external files directory; both roots
 * come from DownloadPathUtil and are created on demand. When the Content-Type is an octet stream,
 * the name comes from the Content-Disposition header; otherwise it comes from the caller's name or
 * the last URL segment. Every member is static and the class keeps no state of its own.
 */
package com.evlavo.fund.net.file;

import android.text.TextUtils;

import com.evlavo.fund.net.base.RetrofitHelper;
import com.evlavo.http.okhttp3.Headers;
import com.evlavo.http.okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;

public class DownloadFileUtil {
    private static final String DEFAULT_DOWNLOAD_DIR = "download";
    static final String VALUE_STREAM = "application/octet-stream";
    static final String KEY_HEADER_FILE_NAME = "Content-Disposition";
    static final String KEY_CONTENT_TYPE = "Content-Type";
    private final static String PDF_DOWNLOAD_DIR = "evlavo/download";

    /**
     * Any file already at the computed path is deleted first, so a repeated download replaces it
     * rather than appending to it. Returns null when the empty file cannot be created, for example
     * when its directory could not be made, so callers must handle a null result.
     */
    public static File createFile(String fileName, Response response) {
        String downloadFilePath = getDownloadFilePath(fileName, response);
        File targetFile = new File(downloadFilePath);
        if (targetFile.exists()) {
            targetFile.delete();
        }
        try {
            targetFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return targetFile;
    }

    /**
     * 获取文件保存路径
     *
     * @param fileName 指定保存的文件名称
     * @param response
     */
    private static String getDownloadFilePath(String fileName, Response response) {
        // The zip check looks only at the URL path, so a query string never affects it. A path
        // that cannot be read becomes "temp" and counts as not zip.
        String urlPath = getUrlPath(response).trim();
        boolean isZip = urlPath.endsWith(".zip");
        // The stream branch adds the separator here because getFileName returns a bare name, while
        // getDownloadFileName returns a name that already has a leading slash.
        if (isStream(response.headers())) {
            return getRootPath(isZip) + "/" + getFileName(response.headers(), fileName);
        }
        return getRootPath(isZip) + getDownloadFileName(fileName, urlPath);
    }

    private static boolean isStream(Headers headers) {
        if (headers != null) {
            String contentType = headers.get(KEY_CONTENT_TYPE);
            // Uses contains rather than equals, so a value with parameters such as
            // "application/octet-stream; charset=binary" still matches.
            if (contentType != null && contentType.contains(VALUE_STREAM)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Zip files go to the app-private files directory, everything else to the external files
     * directory under evlavo/download. Both directories are created when missing.
     */
    private static String getRootPath(boolean isZip) {
        String rootPath;
        if (isZip) {
            rootPath = getZipDownloadDir();
        } else {
            rootPath = DownloadPathUtil.buildPath(RetrofitHelper.getInstance().getContext(), DownloadPathUtil.PUBLIC_EXTERNAL_PKG_DIR, PDF_DOWNLOAD_DIR);
            File file = new File(rootPath);
            if(!file.exists()){
                file.mkdirs();
            }
        }
        return rootPath;
    }

    //获取url路径中的最后一部分
    private static String getDownloadFileName(String fileName, String urlPath) {
        // A caller-supplied name keeps the URL's extension, e.g. name "report" and path "/a/b.pdf"
        // give "/report.pdf". The extension comes from the last dot in the last path segment.
        if (!TextUtils.isEmpty(fileName)) {//如果自定义了文件名称
            int index = urlPath.lastIndexOf(".");//检查url路径中是否有 .
            if (index != -1 && index > urlPath.lastIndexOf("/")) {//如果有，获取url的后缀名，拼接到文件路径后
                return "/" + fileName + urlPath.substring(index, urlPath.length());
            }
            return "/" + fileName;
        }
        // Without a caller name, the last URL segment is used together with its leading slash,
        // e.g. "/files/a.pdf" gives "/a.pdf". Only a path with no slash at all, such as the "temp"
        // fallback, ends up as "/unknownFile".
        String lastPath = null;
        int index = urlPath.lastIndexOf("/");
        if (index != -1) {//检查下载路径中是否有/，如果有则获取url的最后部分，作为文件名称
            lastPath = urlPath.substring(index, urlPath.length());
        }
        if (TextUtils.isEmpty(lastPath)) {//如果不分不能作为文件名称，直接拼上 unknownFile
            lastPath = "/unknownFile";
        }
        return lastPath;
    }

    /**
     * 获取url路径
     *
     * @param response
     */
    private static String getUrlPath(Response response) {
        try {
            // Any failure while reading the request URL, including a null at any step, falls back
            // to the fixed path "temp" instead of throwing.
            URL url = response.request().url().url();
            return url.getPath();
        } catch (Exception e) {

        }
        return "temp";
    }

    /**
     * Creates the internal zip directory, with any missing parents, before returning its absolute
     * path.
     */
    private static String getZipDownloadDir() {
        File file = new File(getZipDownloadPath());
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    private static String getZipDownloadPath() {
        return DownloadPathUtil.buildPath(RetrofitHelper.getInstance().getContext(), DownloadPathUtil.PRIVATE_INTERNAL_PKG_FILE, DEFAULT_DOWNLOAD_DIR);
    }

    /**
     * 处理文件名称
     *
     * @param headers
     * @param def
     */
    private static String getFileName(Headers headers, String def) {
        // Takes the text after the first "=" up to any next "=", as is. For example, "attachment;
        // filename=report%20v2.pdf" gives "report%20v2.pdf", and URL decoding turns that into
        // "report v2.pdf". A decoding failure returns the default name.
        String disposition = headers.get(KEY_HEADER_FILE_NAME);
        if (disposition != null && disposition.contains("=")) {
            String fileName = disposition.split("=")[1];
            try {
                fileName = URLDecoder.decode(fileName, "utf-8");
            } catch (Exception e) {
                return def;
            }
            // Keeping only the last path element stops a header name like "../x.pdf" or "a/b.pdf"
            // from reaching outside the download directory. A result of "." or ".." is then
            // dropped and, like an empty result, replaced by the default.
            fileName = new File(fileName).getName();
            if (".".equals(fileName) || "..".equals(fileName)) {
                fileName = null;
            }
            if (TextUtils.isEmpty(fileName)) {
                fileName = def;
            }
            return fileName;
        } else {
            return def;
        }

    }
}
