/*
 * Resolves the on-device directories and file paths used for H5 resources and loads the package's
 * JSON description file into an Html5FileDescript. All paths hang off getRootDir, which lies under
 * H5FileHelper's root path for packages whose name contains "debug" when storage is mounted, and
 * under the app's files directory otherwise. The unzipped tree, the isPiggyApp resource root, the
 * copied zip and both description files are derived from it. Directories are created as their
 * paths are resolved.
 */
package com.evlavo.h5.h5config;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.GsonUtils;
import com.evlavo.h5.H5FileHelper;
import com.evlavo.h5.Html5FileUtil;
import com.evlavo.h5.entity.Html5FileDescript;
import com.evlavo.h5.utils.FileUtils;
import com.evlavo.h5.utils.StreamUtils;

import java.io.File;
import java.io.InputStream;

public class ZipResConfigUtil {
    /**
     * Directory inside the unzipped tree that holds the isPiggyApp variant's pages.
     */
    public static final String HTML_SRC_ROOT_DIR = "wapapp";
    /**
     * File name of the description copied from assets into the root directory, used when the
     * unzipped copy is absent.
     */
    public static final String ASSETS_DESCRIPT = "descriptions";
    /**
     * Location of the description file inside the unzipped resource package.
     */
    public static final String DESCRIPT_PATH = "META-INF/descriptions";

    /**
     * 首页地址
     */
    public static final String INDEX_PATH = "html/index.html";

    private static final String ROOT_DIR = "www";

    /**
     * Debug模式 在H5FileHelper的根路径下建立相应文件夹
     */
    public static String getDebugH5DirectoryPath(String childDir) {
        //如果沒有掛載直接返回null
        if (!FileUtils.isMount()) {
            // getRootDir checks the mount state first, so its debug branch only reaches here when
            // storage is mounted.
            return null;
        }
        String basePath = H5FileHelper.getInstance().getRootPath();
        if (TextUtils.isEmpty(childDir)) {
            return basePath;
        }

        // A separator is inserted only when childDir lacks a leading one; for example, "x" under
        // root "/r" gives "/r/x".
        if (!childDir.startsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        File file = new File(basePath + childDir);
        if (!file.exists()) {
            // The mkdirs result is not checked, so the returned path may not exist if creation
            // failed.
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * 获取临时存放H5文件目录 包名路径
     *
     * @return 临时存放H5文件目录
     */
    public static String getRootDir(Context context) {
        File file;
        // Both conditions are needed; an unmounted debug build falls back to the private files
        // directory.
        if (isDebug(context) && FileUtils.isMount()) {
            file = new File(ZipResConfigUtil.getDebugH5DirectoryPath("evlavo" + File.separator + ROOT_DIR));
        } else {
            file = new File(context.getFilesDir() + File.separator + ROOT_DIR);
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * 解压Html资源之后的相关H5目录
     *
     * @param context
     * @return 解压后的Html5地址
     */
    public static String getUnZipedDir(Context context) {
        String unZipedDir = getRootDir(context) + File.separator + H5FileHelper.getInstance().ZIPED_DIR();
        File file = new File(unZipedDir);
        if (!file.exists()) {
            // mkdir creates one level only; that suffices because getRootDir has already created
            // the parent.
            file.mkdir();
        }
        return unZipedDir;
    }

    /**
     * 解压目录下Piggy应用的H5资源根目录
     *
     * @param context
     * @return 解压后的Html5地址
     */
    public static String getCxgRootDir(Context context) {
        return getUnZipedDir(context) + File.separator + HTML_SRC_ROOT_DIR;
    }

    /**
     * 从asset中copy到内存的H5资源包
     *
     * @param context Context
     * @return 外部存储下的资源包
     */
    public static String getExtZipPath(Context context) {
        return getRootDir(context) + File.separator + H5FileHelper.getInstance().ASSETSZIPFILE();
    }

    /**
     * 从assets中copy出来的解压后城里到META-INF下面的描述文件内容
     *
     * @param context Context
     * @return 外部存储的路径
     */
    public static String getExtDescriptionPath(Context context) {
        return getUnZipedDir(context) + File.separator + DESCRIPT_PATH;
    }

    /**
     * 从assets中copy出来的 描述文件内容
     *
     * @param context Context
     * @return 外部存储的路径
     */
    public static String getTempDescriptionPath(Context context) {
        return getRootDir(context) + File.separator + ASSETS_DESCRIPT;
    }

    /**
     * 返回从assets和外部存储中获取描述文件内容在内存中的映射实体类
     * version描述的是H5资源的版本号
     *
     * @param context Context
     * @return 实体类的版本号
     */
    public static Html5FileDescript getVersionBySrcPath(Context context) {
        String path = getExtDescriptionPath(context);
        return getSrcDescript(context, path);
    }

    public static Html5FileDescript getSrcDescript(Context context, String descriptionPath) {
        File descrFile = new File(descriptionPath);
        // Falls back to the copy of the description in the root directory when the unzipped
        // package has none.
        if (!descrFile.exists()) {
            descriptionPath = getTempDescriptionPath(context);
            descrFile = new File(descriptionPath);
        }
        // A directory at that path is treated like a missing file and goes to the else branch.
        if (descrFile.isFile() && descrFile.exists()) {  //如果临时文件夹在存在描述文件的情况下 直接获取相关的版本号
            InputStream inputStream = null;
            try {
                inputStream = FileUtils.getInStream(descrFile);
                if (inputStream == null) {
                    return null;
                }
                // The whole stream is read into one string before Gson parses it; a parse or read
                // failure is caught and ends in null.
                String jsonStr = StreamUtils.toStringOnlyOneLine(inputStream);
                return GsonUtils.toObj(jsonStr, Html5FileDescript.class);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                StreamUtils.closeSilently(inputStream);
            }
        } else {
            // Neither description exists yet, so a new thread copies it from assets and updates
            // it, and this call returns null at once. Each such call starts another thread until
            // the file exists.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Html5FileUtil.copyAssetsDescriptionFileToAppDir();
                    Html5FileUtil.updateDescriptFile();
                }
            }).start();
        }
        // Reached after a failed read or parse, or while the background copy runs.
        return null;
    }

    /**
     * 判断Debug模式 包名中含有"debug"即为Debug方式
     *
     * @return Debug模式
     */
    private static boolean isDebug(Context context) {
        String packageName = context.getPackageName();
        // Any package name containing "debug" counts, wherever it appears in the name.
        if (packageName != null && packageName.contains("debug")) {
            return true;
        }
        return false;
    }
}
