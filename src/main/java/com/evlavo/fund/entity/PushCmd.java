/*
 * Carries out a command delivered in a PushMessage. startCmd picks the handler whose key equals
 * the message's V field and runs it on a new thread, passing whether flag 4 is set in the app's
 * flag set. Handlers take their arguments from the message's parsed extras or its E field, and act
 * on the app's private directories, shared preferences, database or on-screen messages. A V that
 * matches no key does nothing, and any exception is printed and dropped.
 */
package com.evlavo.fund.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlavo.fund.base.db.DbHelper;
import com.evlavo.fund.base.db.SqlExeObj;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.push.entity.PushMessage;
import com.evlavo.lib.utils.FileUtils;
import com.evlavo.lib.utils.MessageUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * 当为命令时,处理命令 <br>
 * <br>
 * V命令,有定义
 * <ol>
 * <li>CMD_CLEAN_APP 删除数据库、共享参数和文件目录,强制时退出应用</li>
 * <li>CMD_DEL_DIR 删除extra中给出的目录</li>
 * <li>CMD_SWITCH_TRADE 交易开关</li>
 * <li>CMD_POP_MSG 弹出消息,取extra中的msg或arg,都没有时显示推送的内容</li>
 * <li>CMD_DEL_SF extra 可为空,如果不为空,删除对应的共享参数,如果为空,则清除所有共享参数</li>
 * <li>CMD_EXE_SQL 执行extra中的sql</li>
 * </ol>
 */
public class PushCmd {

    /**
     * V names the command and the extras or E hold its arguments; startCmd does nothing when this
     * is null.
     */
    private PushMessage mArg;
    private Context mCx;

    public PushCmd(Context cx, PushMessage vArg) {
        this.mCx = cx;
        this.mArg = vArg;
    }

    /**
     * 命令key,全部是大写
     */
    private static final String CMD_CLEAN_APP = "CMD_CLEAN_APP";
    private static final String CMD_SWITCH_TRADE = "CMD_SWITCH_TRADE";
    private static final String CMD_POP_MSG = "CMD_POP_MSG";
    private static final String CMD_DEL_DIR = "CMD_DEL_DIR";
    private static final String CMD_DEL_SF = "CMD_DEL_SF";
    private static final String CMD_EXE_SQL = "CMD_EXE_SQL";

    /**
     * True only for a non-null key that StringUtils.isEqual reports equal to the message's V.
     */
    private boolean keyfor(String key) {
        return key != null && StringUtils.isEqual((Object) key, (Object) mArg.V);
    }

    /**
     * 开始执行命令,忽略任何异常.
     */
    public void startCmd() {
        if (mArg != null) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        // Read once before dispatch and handed to whichever handler runs; because
                        // of the else-if chain, at most one handler runs per message.
                        boolean isForce = FundApp.getApp().getFlag().hasFlag(4);
                        if (keyfor(CMD_CLEAN_APP)) {
                            forCleanApp(isForce);
                        } else if (keyfor(CMD_SWITCH_TRADE)) {
                            forSwitchTrade(isForce);
                        } else if (keyfor(CMD_POP_MSG)) {
                            forPopMsg(isForce);
                        } else if (keyfor(CMD_DEL_DIR)) {
                            forDelDir(isForce);
                        } else if (keyfor(CMD_DEL_SF)) {
                            forDelSf(isForce);
                        } else if (keyfor(CMD_EXE_SQL)) {
                            forExeSql(isForce);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }

    }

    private void forCleanApp(boolean isForce) {
        StringBuilder builder = new StringBuilder();
        boolean isDel = false;
        // All three deletions are tried whatever the earlier results were, and each result is
        // appended, so the text ends with a comma, for example del db success is true,del sf
        // success is false,del files success is true,
        isDel = FileUtils.deleteFile("/data/data/" + mCx.getPackageName() + "/databases");
        builder.append("del db success is ").append(isDel).append(',');
        boolean isDelSf = FileUtils.deleteFile("/data/data/" + mCx.getPackageName() + "/shared_prefs");
        builder.append("del sf success is ").append(isDelSf).append(',');
        boolean isDelDir = FileUtils.deleteFile("/data/data/" + mCx.getPackageName() + "/files");
        builder.append("del files success is ").append(isDelDir).append(',');
        // The summary is shown, and the forced exit is considered, only when at least one deletion
        // returned true.
        if (isDel || isDelSf || isDelDir) {
            MessageUtils.showText(builder.toString());
        }
        if (isForce && (isDel || isDelSf || isDelDir)) {
            // Exit and process kill are passed to the app's runOnUiThread with 250 as its second
            // argument, instead of running on this worker thread.
            FundApp.getApp().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FundApp.getApp().exitApp(true);
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }, 250);
        }
    }

    private void forPopMsg(boolean isForce) {
        HashMap<String, String> map = mArg.parseExtras();
        // With the flag set, the message appears only when the force extra equals TRUE ignoring
        // case: force=true makes isForce false and shows it, while a missing force leaves isForce
        // true and shows nothing. Without the flag, the message is always shown.
        if (isForce) {
            String tmp = map.get("force");
            tmp = tmp != null ? tmp.toUpperCase() : tmp;
            isForce = !"TRUE".equals(tmp);
        }
        if (!isForce) {
            String vMsg = map.get("msg");
            // msg takes priority over arg; if the chosen value is empty or absent, the
            // PushMessage's own toString is shown instead.
            if (vMsg == null) {
                vMsg = map.get("arg");
            }
            if (!StringUtils.isEmpty(vMsg)) {
                MessageUtils.popMessage(vMsg);
            } else {
                MessageUtils.showText(mArg.toString());
            }
        }
    }

    private void forSwitchTrade(boolean isForce) {
        String status = mArg.E == null ? "" : mArg.E.toUpperCase();
        boolean expect = "TRUE".equals(status);
    }

    private void forExeSql(boolean isForce) {
        // Only the extras' values are used, one statement each, in HashMap iteration order, which
        // need not match the order in which they were sent.
        Collection<String> vCol = mArg.parseExtras().values();
        ArrayList<SqlExeObj> sqls = new ArrayList<SqlExeObj>();
        for (String s : vCol) {
            sqls.add(new SqlExeObj(s));
        }
        if (sqls.size() > 0) {
            DbHelper.execSqlList(sqls);
        }
    }

    private void forDelSf(boolean isForce) {
        Collection<String> vCol = mArg.parseExtras().values();
        SharedPreferences.Editor e = FundApp.getApp().getsF().edit();
        // With values, only those keys are removed. With no extras, every preference is cleared,
        // then SFfirstIVer is rewritten with the current version name and SF_FINISHED_GUIDE with
        // true.
        if (vCol.size() > 0) {
            for (String s : vCol) {
                e.remove(s);
            }
        } else {
            e.clear();
            e.putString("SFfirstIVer", SysUtils.getPackageInf(mCx).versionName);
            e.putBoolean("SF_FINISHED_GUIDE", true);
        }
        // commit writes synchronously, which this background thread can afford; none of the edits
        // above take effect before this call.
        e.commit();
    }

    private void forDelDir(boolean isForce) {
        Collection<String> vCol = mArg.parseExtras().values();
        // Each extras value is treated as a file path, and the deletion results are not checked.
        if (vCol.size() > 0) {
            for (String s : vCol) {
                FileUtils.deleteFile(s);
            }
        }
    }
}
