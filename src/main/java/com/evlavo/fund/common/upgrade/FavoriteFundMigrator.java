/*
 * Copies favourite funds, meaning the fundsinfo rows with xuan 1 or 2, into tb_fundfav on a
 * TaskRunner task. It then resets xuan to -1 for favourites whose type is not 'sm'. queryFavorites
 * builds the list, and migrateFavorites turns each row into a parameterised insert, runs them as
 * one batch and then runs the reset. If the query fails, nothing is written, not even the reset.
 */
package com.evlavo.fund.common.upgrade;

import android.database.Cursor;

import com.evlavo.fund.base.db.DbHelper;
import com.evlavo.fund.base.db.SqlExeObj;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.utils.TaskRunner;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFundMigrator {

    /**
     * Rows without a fundsinfoopt position sort first (-1 before 0), and the rest follow by
     * position ascending.
     */
    private static final String QUERY_FAV_FUNDS_SQL = "select a.[code],a.[name],a.[xuan],a.[type] from fundsinfo a left join fundsinfoopt b on b.[code]=a.[code] where a.[xuan] in(1,2) order by case when b.[postion] is null then -1 else 0 end,b.[postion]";

    private static final String INSERT_FAV_SQL = "insert into tb_fundfav(code,jjmc,favor,jjfl,favTime)values(?,?,?,?,?)";

    /**
     * Rows of type 'sm' are copied too, but they keep their xuan value.
     */
    private static final String RESET_XUAN_SQL = "update fundsinfo set xuan=-1 where type<>'sm' and xuan in(1,2)";

    public static void migrateFavorites() {
        TaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<NetWorthBean> netWorthBeanList = queryFavorites();
                if (netWorthBeanList == null) {
                    return;
                }
                int itemSize = netWorthBeanList.size();
                List<SqlExeObj> sqlExeObjList = new ArrayList<>();
                for (int i = 0; i < itemSize; i++) {
                    NetWorthBean item = netWorthBeanList.get(i);
                    sqlExeObjList.add(new SqlExeObj(INSERT_FAV_SQL, new Object[]{item.getJjdm(), item.getJjmc(),
                            item.getXunan(), item.getJjfl(), System.currentTimeMillis() + itemSize - i + ""}));
                }
                DbHelper.execSqlObjs(sqlExeObjList);
                // This runs after the batch and also for an empty list; it is skipped only when
                // queryFavorites returned null.
                DbHelper.execSqlObj(new SqlExeObj(RESET_XUAN_SQL, null));
            }
        });
    }

    private static List<NetWorthBean> queryFavorites() {
        List<NetWorthBean> netWorthBeanList = null;
        Cursor cursor = null;
        try {

            netWorthBeanList = new ArrayList<>();
            cursor = DbHelper.rawQuery(QUERY_FAV_FUNDS_SQL, null);

            while (cursor.moveToNext()) {
                String code = cursor.getString(cursor.getColumnIndex("code"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                int xuan = cursor.getInt(cursor.getColumnIndex("xuan"));
                String type= cursor.getString(cursor.getColumnIndex("type"));
                NetWorthBean netWorthBean = new NetWorthBean();
                netWorthBean.setJjdm(code);
                netWorthBean.setJjmc(name);
                netWorthBean.setXunan(xuan);
                netWorthBean.setJjfl(type);
                netWorthBeanList.add(netWorthBean);
            }
            return netWorthBeanList;

        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            DbHelper.release(cursor);
        }
        // Any failure yields null, and the caller then skips the migration.
        return null;
    }

}
