/*
 * Moves the bundled H5 package from app assets to storage and loads its metadata. The asset zip is
 * copied to the path given by ZipResConfigUtil, and unZip unpacks it. updateDescriptFile then
 * copies the unpacked META-INF/descriptions over the local temp descriptions file and parses it,
 * storing the H5 version in shared preferences and the entrance map in H5FileHelper's data map.
 * Every method reaches the context through H5FileHelper, so init must have run first, and most
 * errors are printed and turned into false or a silent return.
 */
package com.evlavo.h5;

import android.content.Context;

import com.evlavo.h5.entity.Html5FileDescript;
import com.evlavo.h5.h5config.MIME_MapTable;
import com.evlavo.h5.h5config.ZipResConfigUtil;
import com.evlavo.h5.utils.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class Html5FileUtil {
    public static final String TAG = Html5FileUtil.class.getName();

    public static Context getContext() {
        return H5FileHelper.getInstance().getContext();
    }
    /**
     * 拷贝结构描述文件（descriptions）到手机硬盘
     * <p>
     * 用于第一次初始化本地描述文件信息
     */
    public static void copyAssetsDescriptionFileToAppDir() {
        // Catches every Exception, so a missing descriptions asset or a call before init leaves
        // the temp file unwritten and raises no error.
        try {
            InputStream is = getContext().getResources().getAssets().open("descriptions");
            File f = new File(ZipResConfigUtil.getTempDescriptionPath(getContext()));
            FileUtils.saveFile(is, f, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 拷贝assets文件里的zip包到手机硬盘
     */
    public static void copyAssetsZipFileToAppFile() {
        try {
            // Only IOException is caught here, so a call before H5FileHelper.init throws a
            // NullPointerException out of this method instead of printing it.
            byte[] buffer = new byte[2048];
            int bytesRead;
            String assetsZipfile = H5FileHelper.getInstance().ASSETSZIPFILE();

            File file = new File(ZipResConfigUtil.getExtZipPath(getContext()));
            // Reads whichever zip init selected, so init must run before this.
            // The output file is overwritten each time, not appended to.
            try (InputStream input = getContext().getResources().getAssets().open(assetsZipfile);
                 BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(file))) {
                while ((bytesRead = input.read(buffer, 0, buffer.length)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * h5文件解压
     *
     * @param filename
     * @param folderpath
     * @param isDescriptionFlag 是否为描述文件
     * @return
     */
    public static boolean unZip(String filename, String folderpath, boolean isDescriptionFlag) {
        // Clears the success flag first, so a run that throws partway leaves SF_ZNZIP_SUCCESS
        // false; it is set true only at the end.
        H5FileHelper.getInstance().getsF().edit().putBoolean("SF_ZNZIP_SUCCESS", false).apply();
        // Entry names are appended directly to folderpath, so a folderpath passed by the caller
        // must end with a separator; the default adds one.
        if (folderpath == null)
            folderpath = ZipResConfigUtil.getUnZipedDir(getContext()) + File.separator;
        ZipInputStream inZip = null;
        ZipFile zFile = null;
        try {
            File zipFile = new File(filename);
            inZip = new ZipInputStream(new FileInputStream(zipFile));
            ZipEntry zipEntry;
            String szName = "";

            // Entry names come from the stream, while bytes are read by entry through ZipFile, so
            // the archive is opened twice.
            zFile = new ZipFile(zipFile);
            while ((zipEntry = inZip.getNextEntry()) != null) {
                szName = zipEntry.getName();
                // Throws for an entry that resolves outside folderpath, which ends the loop
                // through the catch and returns false while keeping the files already written.
                validateFileName(folderpath + szName, folderpath);

                byte[] buf1 = new byte[2048];
                File f = new File(folderpath + szName);
                File path = null;
                if (zipEntry.isDirectory()) {
                    String dirPath = folderpath + szName;
                    path = new File(dirPath);
                } else {
                    String filePath = folderpath + szName;
                    // For a file entry the parent directory is everything before the last
                    // separator; for example, /d/zsjj/js/a.js gives /d/zsjj/js.
                    int end = filePath.lastIndexOf(File.separator);
                    String dir = filePath.substring(0, end);
                    path = new File(dir);
                }
                if (!path.exists()) {
                    path.mkdirs();
                }

                if (!zipEntry.isDirectory()) {
                    f.deleteOnExit();
                    try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(f));
                         InputStream in = zFile.getInputStream(zipEntry)) {
                        int numRead;
                        while ((numRead = in.read(buf1, 0, buf1.length)) != -1) {
                            out.write(buf1, 0, numRead);
                        }
                    }
                }
                // With the description flag set, extraction stops right after the entry whose name
                // contains META-INF/descriptions is written, and the method still reports success.
                if (isDescriptionFlag && szName.contains("META-INF/descriptions")) {
                    break;
                }
            }
            H5FileHelper.getInstance().getsF().edit().putBoolean("SF_ZNZIP_SUCCESS", true).apply();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (zFile != null) {
                try {
                    zFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inZip != null) {
                try {
                    inZip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
    /**
     * 更新本地描述文件信息和解析h5版本
     * <p>
     * 如果本地不存在 先创建文件(descriptionsTemp)，然后再更新 如果本地存在直接更新
     *
     * @return
     */
    public static boolean updateDescriptFile(){
        try {
            // The temp file is created if absent so that the copy below has a target.
            File srcFile = new File(ZipResConfigUtil.getTempDescriptionPath(getContext()));
            if (!srcFile.exists()) {
                srcFile.createNewFile();
            }
            // 目标更新文件
            String f = ZipResConfigUtil.getUnZipedDir(getContext()) + File.separator + "META-INF/descriptions";
            FileUtils.copyFile(f, srcFile, true);
            // Returns true even when parsing gives null, since paserFile2Object then does nothing.
            paserFile2Object(ZipResConfigUtil.getVersionBySrcPath(getContext()));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * 将文件解析到内存中
     *
     * @param h5FileDescript
     */
    private synchronized static void  paserFile2Object(Html5FileDescript h5FileDescript) {
        // Synchronized on the class, so concurrent updates apply one descriptor at a time. Only
        // non-null fields are applied, so a descriptor without a version or entrances keeps the
        // values stored earlier.
        if (h5FileDescript == null)
            return;
        // 保存html5版本号
        String html5Version = h5FileDescript.getH5Version();
        Map<String, Html5FileDescript.EntrancesUrlDes> h5Entrances = h5FileDescript.getH5Entrances();

        if (html5Version != null) {
            H5FileHelper.getInstance().getsF().edit().putString("SF_CURHTML5_VERSION", html5Version).apply();
        }
        if (h5Entrances != null) {
            H5FileHelper.getInstance().getDataMap().put("KEY_HTML5_ENTRANCES", h5Entrances);
        }
        //描述文件带有全局cgiUrl时移除缓存的全局host
        if (h5FileDescript.getCgi_urls() != null) {
            H5FileHelper.getInstance().getDataMap().remove("KEY_GLOBAL_HOST");
        }

    }

    /***
     * 校验文本数据的合法性 防止进行路径攻击
     * @param fileName
     * @param absoluteFilePath
     * @return 返回处理后文件路径
     */
    private static String validateFileName(String fileName, String absoluteFilePath) throws Exception {
        // Compares canonical paths, which resolve .. and symlinks. The base gets a trailing
        // separator so that a sibling sharing its prefix fails: with base /d/zsjj, the target
        // /d/zsjjX/a does not start with /d/zsjj/, while /d/zsjj/a does.
        String canonicalizedDestinationPath = new File(fileName).getCanonicalPath();
        String canonicalizedOriginalPath = new File(absoluteFilePath).getCanonicalPath();
        String originalPrefix = canonicalizedOriginalPath.endsWith(File.separator)
                ? canonicalizedOriginalPath : canonicalizedOriginalPath + File.separator;
        if (canonicalizedDestinationPath.equals(canonicalizedOriginalPath)
                || canonicalizedDestinationPath.startsWith(originalPrefix)) {
            return canonicalizedDestinationPath;
        } else {
            throw new IllegalStateException("file is outside extraction target directory");
        }
    }

    /**
     * Returns null until a parsed descriptor has supplied a version.
     */
    public static String getVersion() {
        return H5FileHelper.getInstance().getsF().getString("SF_CURHTML5_VERSION", null);
    }

    public static String getFileMIME(String filePath) {
        return MIME_MapTable.getMIMEType(filePath);
    }
}
