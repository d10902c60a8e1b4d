/*
 * Helpers for working with installed apps and app stores: finding store apps, checking which
 * packages are installed, opening a store's detail page, and launching another app. All of it goes
 * through the PackageManager of the given Context, and the install checks scan the full
 * installed-package list on each call. launchAppOrMarket ties the pieces together: it tries to
 * resolve and start a launcher activity for a package. When the package or its launcher is
 * missing, it falls back to openInMarket unless the caller opts out.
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

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * @description 应用商店工具类
 */
public class AppMarketUtils {

    /**
     * Fixed list of store package names; isMarketInstalled returns true if any one of them is
     * installed.
     */
    static ArrayList<String> marketPackages = new ArrayList<String>() {

        {
            add("com.tencent.android.qqdownloader");
            add("com.xiaomi.market");
            add("com.huawei.appmarket");
            add("com.oppo.market");
            add("com.baidu.appsearch");
            add("com.qihoo.appstore");
        }
    };

    /**
     * 跳转到应用商店中该包名的详情页,无法打开时提示
     * @param packageName 应用包名
     */
    public static void openInMarket(Context ctx, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets this start from a non-Activity context such as the application.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ctx.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(ctx, "Couldn't launch the market !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据系统获得应用市场
     */
    @SuppressWarnings("deprecation")
    public static ArrayList<String> getMarketPackages(Context ctx) {
        ArrayList<String> marketPkgNames = new ArrayList<String>();
        if (null == ctx)
            return marketPkgNames;
        List<ResolveInfo> resInfos;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MAIN");
        // Matches activities that declare MAIN plus the APP_MARKET category, i.e. store apps that
        // advertise themselves; a null context or no match yields an empty list, never null.
        intent.addCategory("android.intent.category.APP_MARKET");
        PackageManager mPackageManager = ctx.getPackageManager();
        resInfos = mPackageManager.queryIntentActivities(intent, 0);
        if (null == resInfos || resInfos.size() == 0)
            return marketPkgNames;
        for (int i = 0, size = resInfos.size(); i < size; i++) {
            String packageName = "";
            // A failure reading one entry is printed and that entry is skipped, leaving the others
            // in the result.
            try {
                packageName = resInfos.get(i).activityInfo.packageName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(packageName))
                marketPkgNames.add(packageName);
        }
        return marketPkgNames;
    }

    /**
     * 过滤当前安装的
     */
    public static ArrayList<String> filterInstalled(Context ctx, ArrayList<String> packages) {
        ArrayList<String> installpkgNames = new ArrayList<String>();
        // A null context, a null list or an empty list returns an empty result without querying
        // the package manager.
        if (null == ctx || null == packages || packages.size() == 0)
            return installpkgNames;
        PackageManager packageManager = ctx.getPackageManager();
        List<PackageInfo> infoList = packageManager.getInstalledPackages(0);
        PackageInfo packageInfo = null;
        int size = infoList.size();
        // The result keeps the order of packages and holds each input name once per occurrence;
        // e.g. input [A, B, A] with only A installed yields [A, A]. The inner loop breaks on the
        // first match, so cost is at most inputs times installed packages.
        for (int i = 0, len = packages.size(); i < len; i++) {
            for (int j = 0; j < size; j++) {
                String packageName = "";
                try {
                    packageInfo = infoList.get(j);
                    String pkgOld = packages.get(i);
                    packageName = packageInfo.applicationInfo.packageName;
                    if (!TextUtils.isEmpty(packageName))
                        if (StringUtils.isEqual((Object) packageInfo.applicationInfo.packageName, (Object) pkgOld)) {
                            installpkgNames.add(packageName);
                            break;
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return installpkgNames;
    }

    /**
     * 获得所有可用的应用包
     */
    private static List<String> getInstalledPackageNames(Context ctx, Application app) {
        // ctx wins when both are given and app is the fallback, so at least one must be non-null.
        Context mActivity = null == ctx ? app : ctx;
        PackageManager pm = mActivity.getPackageManager();
        PackageInfo packageInfo = null;
        List<PackageInfo> infoList = pm.getInstalledPackages(0);
        List<String> packages = new ArrayList<String>();
        for (int i = 0; i < infoList.size(); i++) {
            packageInfo = infoList.get(i);
            if (!TextUtils.isEmpty(packageInfo.packageName)) {
                packages.add(packageInfo.packageName);
            }
        }
        return packages;
    }

    /**
     * 当前手机是否安装有应用商店
     */
    public static boolean isMarketInstalled(Context ctx, Application app) {
        try {
            List<String> installePkgNames = getInstalledPackageNames(ctx, app);
            String pkgOld;
            // Returns true on the first store name found among installed packages; any exception
            // while listing is printed and reported as false.
            for (int i = 0, len = marketPackages.size(); i < len; i++) {
                pkgOld = marketPackages.get(i);
                for (int j = 0, lens = installePkgNames.size(); j < lens; j++) {
                    if (StringUtils.isEqual((Object) pkgOld, (Object) installePkgNames.get(j))) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
        return false;
    }


    public static boolean isPackageInstalled(Context ctx, String packageName) {
        // ctx must be non-null. A null package list counts as nothing installed, so the result is
        // false.
        PackageManager packageManager = ctx.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packNames = new ArrayList<String>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                packNames.add(packageInfos.get(i).packageName);
            }
        }
        return packNames.contains(packageName);
    }

    /**
     * 启动APP
     */
    public static void launchPackage(Context ctx, String packageName) {
          // The launch intent confirms the package has a launcher; it is then retargeted at a
          // fixed entry class inside that package.
          Intent LaunchIntent = ctx.getPackageManager().getLaunchIntentForPackage(packageName);
          if(LaunchIntent != null) {
              LaunchIntent.putExtra("IT_TYPE","piggy");
              LaunchIntent.setComponent(new ComponentName(packageName,"com.evlavo.fund.init.AtyEntry"));
              LaunchIntent.setAction(Intent.ACTION_MAIN);
              // setFlags replaces any flags the launch intent carried with NEW_TASK alone.
              LaunchIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
              try {
                  ctx.startActivity(LaunchIntent);
              } catch (ActivityNotFoundException e) {
                  // When the package lacks that entry class, a fresh default launch intent is
                  // started with the same IT_TYPE extra.
                  Intent fallback = ctx.getPackageManager().getLaunchIntentForPackage(packageName);
                  fallback.putExtra("IT_TYPE","piggy");
                  fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  ctx.startActivity(fallback);
              }
          } else {
            // A null launch intent means the package is not installed or has no launcher, so a
            // long toast is shown instead.
            Toast.makeText(ctx,"哟，赶紧下载安装这个APP吧",Toast.LENGTH_LONG).show();
          }

    }

    /**
     * 如果，APP已经安装，启动，否则，到应用市场中下载
     */
    public static boolean launchAppOrMarket(String priSummary, Context ctx, boolean priIsHaiNanJing,String hainanjingPackage,String wechatPackage) {

        try {
            // A request for wechatPackage is redirected to hainanjingPackage, and the catch blocks
            // below see the substituted name. wechatPackage must be non-null since equals is
            // called on it.
            if (wechatPackage.equals(priSummary)) {
                priSummary = hainanjingPackage;
            }
            // Throws NameNotFoundException when the package is not installed, handled below.
            PackageInfo info2 = ctx.getPackageManager().getPackageInfo(priSummary, 0);
            // 启动已安装的程序
            Intent it2 = new Intent(Intent.ACTION_MAIN, null);
            it2.addCategory(Intent.CATEGORY_LAUNCHER);
            it2.setPackage(info2.packageName);
            PackageManager pm = ctx.getPackageManager();
            List<ResolveInfo> list2 = pm.queryIntentActivities(it2, 0);
            // next() throws NoSuchElementException when the package has no launcher activity,
            // which takes the same fallback as a missing package.
            ResolveInfo ri2 = list2.iterator().next();
            if (ri2 != null) {
                String pkg2 = ri2.activityInfo.packageName;
                String cls2 = ri2.activityInfo.name;
                // Packages whose name contains wechatPackage are started at the fixed entry class
                // with IT_TYPE set; any other package starts at its resolved launcher activity.
                if (!StringUtils.isEmpty(pkg2) &&  pkg2.contains(wechatPackage)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(pkg2, "com.evlavo.fund.init.AtyEntry"));
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.putExtra("IT_TYPE", "piggy");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                } else {
                    Intent it = new Intent(Intent.ACTION_MAIN);
                    it.addCategory(Intent.CATEGORY_LAUNCHER);
                    it.setComponent(new ComponentName(pkg2, cls2));
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    it.putExtra("IT_TYPE", "piggy");
                    ctx.startActivity(it);
                }
            }
            return true ;
        } catch (NoSuchElementException e) {
            if ("com.tencent.mm".equals(priSummary)) {
                Toast.makeText(ctx,"未安装微信",Toast.LENGTH_SHORT).show();
            }
            // Fallback result: true when the store page is opened instead, false when
            // priIsHaiNanJing suppresses that; the toast above shows only for one fixed package
            // name.
            if (!priIsHaiNanJing) {
                AppMarketUtils.openInMarket(ctx, priSummary);
                return true;
            }
            return false ;
        } catch (PackageManager.NameNotFoundException e) {
            if ("com.tencent.mm".equals(priSummary)) {
                Toast.makeText(ctx,"未安装微信",Toast.LENGTH_SHORT).show();
            }
            if (!priIsHaiNanJing) {
                AppMarketUtils.openInMarket(ctx, priSummary);
                return true;
            }
            return false ;
        }
    }
}
