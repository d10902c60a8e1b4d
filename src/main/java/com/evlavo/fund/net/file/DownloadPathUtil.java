/*
 * Resolves app storage directories from an Android Context and appends a child name to them.
 * buildPath takes one of three type codes and asks getRootDir for the matching directory: external
 * files, internal files or internal cache. It then joins the name to that directory with exactly
 * one separator. Resolved roots are kept in static fields so that later calls skip the Context
 * lookup; once set, these fields are never reset to null.
 */
package com.evlavo.fund.net.file;

import android.content.Context;

import java.io.File;

/**
 * 描述 ：下载路径指定
 */

class DownloadPathUtil {
    /**
     * 公共领域SD卡私有包目录
     */
    public static final int PUBLIC_EXTERNAL_PKG_DIR = 1;
    /** 应用私有包目录 */
    public static final int PRIVATE_INTERNAL_PKG_FILE = 3;
    /** 应用私有包缓存目录 */
    public static final int PRIVATE_INTERNAL_PKG_CACHE = 4;
    /** 斜杠常量 */
    public static final String FSP = File.separator;
    /***缓存常量：内部包缓存目录路径*/
    private static String PK_CACHE = null;
    /***缓存常量：内部包目录路径*/
    private static String PK_FILE = null;
    /***缓存常量：外部公共包目录路径*/
    private static String PKSD_FILE = null;

    /**
     * 生成指定路径
     *
     * @param ctx
     * @param type 路径类型
     * @param name 最后目录或文件名
     * @return 生成的指定路径，不含file://开头
     */
    public static String buildPath(Context ctx, int type, String name) {
        // The switch may supply a root cached by an earlier call. When it leaves base null,
        // getRootDir resolves the directory from the Context.
        String base = null;
        switch (type) {
            case PUBLIC_EXTERNAL_PKG_DIR:
                base = PKSD_FILE!=null?PKSD_FILE:null;
                break;
            case PRIVATE_INTERNAL_PKG_FILE:
                base = PK_CACHE!=null?PK_FILE:null;
                break;
            case PRIVATE_INTERNAL_PKG_CACHE:
                base = PK_CACHE!=null?PK_CACHE:null;
                break;
            default:
                break;
        }
        // getRootDir falls back to the internal files directory when the requested one is
        // unavailable, so base stays null only if that fallback is null too.
        if (base == null) {
            File baseFile = getRootDir(ctx, type);
            base = baseFile != null ? baseFile.getAbsolutePath() : null;
        }
        if(base!=null){
            // A null name returns the root itself. Otherwise the name is joined, e.g. root
            // "/data/files" and name "download" give "/data/files/download".
            return name != null ? buildPath(base, name) : base;
        }else{
            return null;
        }
    }

    /**
     * Joins with exactly one separator whatever slashes sit on either side. "/a/" + "/b" drops
     * dir's trailing slash to give "/a/b", "/a/" + "b" and "/a" + "/b" are concatenated directly,
     * and only "/a" + "b" gets a separator added. A null on either side returns null.
     */
    private static String buildPath(String dir, String name) {
        if (dir != null && name != null) {
            if (dir.endsWith(FSP)) {
                if (name.startsWith(FSP)) {
                    dir = dir.substring(0, dir.lastIndexOf(FSP)) + name;
                } else {
                    dir = dir + name;
                }
            } else {
                if (name.startsWith(FSP)) {
                    dir = dir + name;
                } else {
                    dir = dir + FSP + name;
                }
            }
            return dir;
        } else {
            return null;
        }
    }


    /**
     * 获取系统指定根目录
     *
     * @param ctxt
     * @param type 公共领域SD卡私有包目录{@link #PUBLIC_EXTERNAL_PKG_DIR}<br>
     *             应用私有包目录{@link #PRIVATE_INTERNAL_PKG_FILE}<br>
     *             应用私有包缓存目录{@link #PRIVATE_INTERNAL_PKG_CACHE}<br>
     * @return 指定类型的系统根目录
     */
    private static File getRootDir(Context ctxt, int type) {
        File dirFile = null;
        switch (type) {
            case PUBLIC_EXTERNAL_PKG_DIR:
                // Each case returns the cached path if one is set; otherwise it asks the Context
                // and stores the absolute path for the next call.
                String rootDir =   PKSD_FILE;
                if(rootDir != null){
                    return new File(rootDir);
                }
                // getExternalFilesDir returns null when shared storage is unavailable. The cache
                // then stays null and the method falls back to internal files below, so the next
                // call tries external storage again.
                dirFile  = ctxt.getExternalFilesDir(null);
                PKSD_FILE = dirFile  != null ? dirFile .getAbsolutePath() : null;
                break;
            case PRIVATE_INTERNAL_PKG_FILE:
                rootDir =   PK_FILE;
                if(rootDir != null){
                    return new File(rootDir);
                }
                dirFile  = ctxt.getFilesDir();
                PK_FILE = dirFile  != null ? dirFile .getAbsolutePath() : null;
                break;
            case PRIVATE_INTERNAL_PKG_CACHE:
                rootDir =   PK_CACHE;
                if(rootDir != null){
                    return new File(rootDir);
                }
                dirFile  = ctxt.getCacheDir();
                PK_CACHE = dirFile  != null ? dirFile .getAbsolutePath() : null;
                break;
            default:
                // An unknown type code resolves like the external case, but without reading the
                // cache first.
                dirFile = ctxt.getExternalFilesDir(null);
                if (dirFile != null) {
                    PKSD_FILE = dirFile.getAbsolutePath();
                }

                break;
        }
        if (dirFile == null) {
            dirFile = ctxt.getFilesDir();
        }
        return dirFile;
    }

}
