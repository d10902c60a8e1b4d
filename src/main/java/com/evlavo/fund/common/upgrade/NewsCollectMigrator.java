/*
 * Moves collected news from tb_common into acctInfo through UserDataDao.saveAcctInfo. Each
 * migration runs on its own TaskRunner task, so callers return at once. migrateLegacyNews reads
 * artical_collect blobs as protobuf News messages and converts them with InfoHelper, while
 * migrateNewsAfter535 reads news_item blobs as JSON FundInfoItem. Both read rows oldest first by
 * date, key each saved item by its item id, and log and skip items that convert to null.
 */
package com.evlavo.fund.common.upgrade;

import android.database.Cursor;

import com.evlavo.fund.base.db.DbHelper;
import com.evlavo.fund.base.utils.TaskRunner;
import com.evlavo.fund.common.entity.NewsItem;
import com.evlavo.fund.common.information.InfoHelper;
import com.evlavo.wireless.entity.protobuf.NewsProtos;
import com.evlavo.fund.user.db.UserDataDao;
import com.evlavo.fund.user.entity.FundInfoItem;
import com.evlavo.lib.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

public class NewsCollectMigrator {

    private static final String TAG = "UpdateNewsData";

    /**
     * The key is bound for each call, so both migrations share this query; only its first column,
     * value, is read.
     */
    private static final String QUERY_NEWS_SQL = "select value from tb_common where key = ? order by date asc";
    private static final String COLLECT_KEY = "artical_collect";
    /**
     * 5.3.5 之前的资讯收藏 恢复至5.3.5 统一格式
     */
    public static void migrateLegacyNews() {

        TaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<NewsItem> newsBack=  queryNews(QUERY_NEWS_SQL, new String[]{COLLECT_KEY});
                if (null != newsBack) {
                    AppLog.logTagged(TAG,   "newsBack size-->"+newsBack.size());
                    // Items are saved in ascending date order, one saveAcctInfo call each.
                    for(int i=0;i< newsBack.size();i++) {
                        FundInfoItem fundInfoItem = InfoHelper.toFundInfoItem(newsBack.get(i));
                        if(fundInfoItem!=null) {
                            UserDataDao.saveAcctInfo(fundInfoItem.getItemId(), fundInfoItem);
                        }else{
                            AppLog.logTagged(TAG,   "before v5.3.5 newsBack fundInfoItem is null");
                        }
                    }
                }else{
                    AppLog.logTagged(TAG,   "before v5.3.5 newsBack is null");
                }
            }
        });
    }

    public static void migrateNewsAfter535(){
        TaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Cursor cursor=null;
                try {
                    // A row that throws while parsing or saving ends the loop, and items saved
                    // before it stay saved.
                    cursor = DbHelper.rawQuery(QUERY_NEWS_SQL,new String[]{"news_item"});
                    if (cursor!=null) {
                        while (cursor.moveToNext()){
                            byte[] newsItem = cursor.getBlob(0);
                            FundInfoItem fundInfoItem = UserDataDao.fromJsonBytes(newsItem, FundInfoItem.class);
                            if(fundInfoItem!=null) {
                                UserDataDao.saveAcctInfo(fundInfoItem.getItemId(), fundInfoItem);
                            }else{
                                AppLog.logTagged(TAG,   "after v5.3.5 newsBack fundInfoItem is null");
                            }
                        }
                    }else{
                        AppLog.logTagged(TAG,   "after v5.3.5 newsBack is null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    DbHelper.release( cursor);
                }
            }
        });
    }

    /**
     * Parses every row or none: one unparseable blob, or a null cursor, makes this return null,
     * and the caller then saves nothing.
     */
    private static List<NewsItem> queryNews(String sql, String[] selectionArgs) {
        List<NewsItem> list=null;
        Cursor cursor=null;
        try {
            cursor = DbHelper.rawQuery(sql, selectionArgs);
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                byte[] blob =  cursor.getBlob(0);
                NewsProtos.News t = NewsProtos.News.parseFrom(blob);
                NewsItem newsItem = new NewsItem(t);
                list.add(newsItem);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            DbHelper.release( cursor);
        }
        return null;
    }
}
