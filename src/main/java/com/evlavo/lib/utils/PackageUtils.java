/*
 * Checks which apps and app stores are installed, and launches other apps or store pages.
 * Installed checks scan PackageManager.getInstalledPackages and compare names. hasMarketInstalled
 * matches that scan against the fixed MARKET_PACKAGES list, while getMarketPackages asks the
 * system which activities declare the app-market category. launchApp and launchFundApp start a
 * target with an IT_TYPE extra of piggy, and launchFundApp falls back to openMarketDetail when the
 * package or its launcher activity is missing.
 */
package com.evlavo.lib.utils;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * 应用包工具类<br>
 */
public class PackageUtils {

    /**
     * Fixed store package names, searched only by hasMarketInstalled.
     */
    static ArrayList<String> MARKET_PACKAGES = new ArrayList<String>() {
        {
            add("com.tencent.android.qqdownloader");
            add("com.xiaomi.market");// 小米应用商店
            add("com.huawei.appmarket");// 华为应用商店
            add("com.oppo.market");// OPPO应用商店
            add("com.baidu.appsearch");// 百度手机助手
            add("com.qihoo.appstore");// 360手机助手
        }
    };

    public static ArrayList<String> filterInstalledPackages(Context context, ArrayList<String> packageNames) {
        ArrayList<String> resultList = new ArrayList<>();
        // Null or empty input returns an empty list, never null.
        if (context == null || packageNames == null || packageNames.size() == 0)
            return resultList;
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        int size = installedPackages.size();
        int size1 = packageNames.size();
        // Output follows the order of packageNames, and a name listed twice appears twice. The
        // break stops at the first installed match, so the cost is at most the two sizes
        // multiplied.
        for (int i1 = 0; i1 < size1; i1++) {
            for (int i = 0; i < size; i++) {
                String packageName = packageNames.get(i1);
                String itemPackageName = "";
                // A package without applicationInfo throws here; its name stays empty, so it is
                // skipped.
                try {
                    itemPackageName = installedPackages.get(i).applicationInfo.packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(itemPackageName) && StringUtils2.isSame(itemPackageName, packageName)) {
                    resultList.add(itemPackageName);
                    break;
                }
            }
        }
        return resultList;
    }

    private static List<String> getInstalledPackageNames(Context context, Application mApp) {
        // Falls back to mApp when context is null.
        Context mContext = context == null ? mApp : context;
        PackageManager packageManager = mContext.getPackageManager();
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        ArrayList<String> result = new ArrayList<String>();
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo pi = installedPackages.get(i);
            if (!TextUtils.isEmpty(pi.packageName)) {
                result.add(pi.packageName);
            }
        }
        return result;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        List<String> result = new ArrayList<String>();
        // Names are collected first, then searched with contains. A null package list gives false.
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                String pgName = installedPackages.get(i).packageName;
                result.add(pgName);
            }
        }
        return result.contains(packageName);
    }

    /**
     * 判断是否设备安装了应用市场<br>
     */
    public static boolean hasMarketInstalled(Context context, Application mApp) {
        boolean result = false;
        try {
            List<String> pgList = getInstalledPackageNames(context, mApp);
            // The break leaves only the inner loop, so the remaining store names are still
            // scanned, but result stays true once set. Any exception gives false.
            for (int i = 0; i < MARKET_PACKAGES.size(); i++) {
                String pgName = MARKET_PACKAGES.get(i);
                for (int j = 0; j < pgList.size(); j++) {
                    if (StringUtils2.isSame(pgName, pgList.get(j))) {
                        result = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // 以piggy类型打开目标app的入口页
            intent.putExtra("IT_TYPE", "piggy");
            // The launch intent serves only as a base, because its component is replaced by a
            // fixed entry class in the target package. startActivity throws
            // ActivityNotFoundException if that class is absent.
            intent.setComponent(new ComponentName(packageName, "com.evlavo.fund.init.AtyEntry"));
            intent.setAction(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // A null launch intent means the package is missing or has no launcher activity, so a
            // download prompt is shown instead.
            Toast.makeText(context, "哟，赶紧下载安装这个APP吧", Toast.LENGTH_LONG).show();
        }
    }

    public static void openMarketDetail(Context context, String pkgName) {
        Uri uri = Uri.parse("market://details?id=" + pkgName);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(marketIntent);
        } catch (ActivityNotFoundException anf) {
            Toast.makeText(context, "Couldn't launch the market !", Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean launchFundApp(String packageName, Context context, boolean onlyCheck, String pinFundPkgWx,
                                        String pinFundPkg) {
        Context mContext = context;
        try {
            PackageManager packageManager = mContext.getPackageManager();
            // A request for pinFundPkg is looked up as pinFundPkgWx instead, so that package is
            // the one that must be installed.
            if (pinFundPkg.equals(packageName)) {
                packageName = pinFundPkgWx;
            }
            // A package that is not installed throws NameNotFoundException, which is caught below.
            PackageInfo pkgInfo = packageManager.getPackageInfo(packageName, 0);

            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(pkgInfo.packageName);
            // 查询该包的启动页
            List<ResolveInfo> resolveinfoList = packageManager.queryIntentActivities(resolveIntent, 0);
            // With no launcher activity the list is empty, and next throws NoSuchElementException;
            // this is handled like a missing package.
            ResolveInfo resolveinfo = resolveinfoList.iterator().next();
            if (resolveinfo != null) {
                String packageNameReal = resolveinfo.activityInfo.packageName;
                String className = resolveinfo.activityInfo.name;
                // A resolved package whose name lacks pinFundPkg opens at its own launcher
                // activity. One whose name contains it opens at the fixed entry class instead.
                if (StringUtils2.isEmpty(packageNameReal) || !packageNameReal.contains(pinFundPkg)) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setComponent(new ComponentName(packageNameReal, className));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("IT_TYPE", "piggy");
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageNameReal, "com.evlavo.fund.init.AtyEntry"));
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.putExtra("IT_TYPE", "piggy");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);

                }
            }
        } catch (NoSuchElementException se) {
            // Both failures act alike. A toast appears for the one literal package tested here;
            // then, unless onlyCheck is set, the store page opens and true is returned, while with
            // onlyCheck the result is false. onlyCheck does not prevent a launch when the app is
            // found.
            if ("com.tencent.mm".equals(packageName)) {
                Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
            }
            if (!onlyCheck) {
                openMarketDetail(mContext, packageName);
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            if ("com.tencent.mm".equals(packageName)) {
                Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
            }
            if (!onlyCheck) {
                openMarketDetail(mContext, packageName);
                return true;
            }
            return false;
        }
        // True means the app was started or the store page was opened.
        return true;
    }
    /**
     * 获取应用市场APP所支持的应用市场的包名,如小米Market,百度手机助手等<br>
     *
     * @param context 上下文
     * @return 应用市场的包名 List集合
     */
    public static @NonNull ArrayList<String> getMarketPackages(@Nullable Context context) {
        ArrayList<String> packageList = new ArrayList<>();
        if (null == context) {
            return packageList;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_MARKET);
        PackageManager manager = context.getPackageManager();
        // Finds any store that declares the market category, whether or not it is in
        // MARKET_PACKAGES.
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
        if (null == infos || 0 == infos.size()) {
            return packageList;
        }
        for (int i = 0, size = infos.size(); i < size; i++) {
            String packageName = "";
            try {
                packageName = infos.get(i).activityInfo.packageName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(packageName)) {
                // There is no de-duplication, so a package with two matching activities appears
                // twice.
                packageList.add(packageName);
            }
        }
        return packageList;
    }
}
