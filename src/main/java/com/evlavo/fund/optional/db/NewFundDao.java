/*
 * Saves freshly fetched fund net-value rows to the local database on a background task.
 * saveNewFunds hands the work to TaskRunner. The task then picks a table by whether the current
 * user is logged in, and one of the two private builders fills a list of parameterized
 * insert-or-replace statements. The whole list goes to DbHelper.execSqlList in one call.
 */
package com.evlavo.fund.optional.db;

import com.evlavo.fund.base.db.DbHelper;
import com.evlavo.fund.base.db.SqlExeObj;
import com.evlavo.fund.base.utils.TaskRunner;
import com.evlavo.fund.optional.entity.NewFundInfo;
import com.evlavo.fund.user.UserCache;

import java.util.ArrayList;
import java.util.List;

public class NewFundDao {

	private static NewFundDao instance;
	private static String tag = "DbOperat";

	private NewFundDao() {
	}

	/**
	 * The instance is created lazily on the first call, and synchronized keeps two concurrent
	 * first calls from building two instances.
	 */
	public static synchronized NewFundDao getInstance() {
		if (instance == null) {
			instance = new NewFundDao();
		}
		return instance;
	}

	/**
	 * synchronized covers only the hand-off to TaskRunner, because the list is read later on the
	 * worker thread. A null list throws there, not here, and an empty list makes no database call
	 * at all.
	 */
	public synchronized void saveNewFunds(final List<NewFundInfo.NewFundData> newFunds) {
		TaskRunner.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				ArrayList<SqlExeObj> sqlList = new ArrayList<SqlExeObj>();
				if (newFunds.size() > 0) {
					// 登录用户与未登录用户的净值存放在不同的表中
					if (UserCache.getCurrentUser().isLogined()) {
						insertLoginNetValues(sqlList, newFunds);
					} else {
						insertNetValues(sqlList, newFunds);
					}
					DbHelper.execSqlList(sqlList);
				}
			}
		});
	}

	private void insertNetValues(List<SqlExeObj> sqlList, List<NewFundInfo.NewFundData> newFunds) {
		for (int i = 0; i < newFunds.size(); i++) {
			NewFundInfo.NewFundData data = newFunds.get(i);
			// The column list and the value array must stay in the same order. Note that the gzjz
			// and gzzf columns take the gsjz and gszf fields, and each fund yields one statement.
			SqlExeObj sql = new SqlExeObj("insert or replace into NetValue(jjdm,jzrq,jjjz,hbdr,hb1y,hb3y,hb6y,hb1n,hb3n,hb5n,hbjn,qrsy,wfsy,gzjz,gzzf,gzsj,days,hbzx) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
					new Object[] { data.jjdm, data.jzrq, data.jjjz, data.hbdr, data.hb1y,
							data.hb3y, data.hb6y, data.hb1n, data.hb3n, data.hb5n, data.hbjn,
							data.qrsy, data.wfsy, data.gsjz, data.gszf, data.gzsj, data.days,
							data.hbzx });
			sqlList.add(sql);
		}
	}

	private void insertLoginNetValues(List<SqlExeObj> sqlList, List<NewFundInfo.NewFundData> newFunds) {
		for (int i = 0; i < newFunds.size(); i++) {
			NewFundInfo.NewFundData data = newFunds.get(i);
			// The columns and values match insertNetValues but target tb_netvalue_login, so a
			// change to one builder must be repeated in the other.
			SqlExeObj sql = new SqlExeObj("insert or replace into tb_netvalue_login(jjdm,jzrq,jjjz,hbdr,hb1y,hb3y,hb6y,hb1n,hb3n,hb5n,hbjn,qrsy,wfsy,gzjz,gzzf,gzsj,days,hbzx) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
					new Object[] { data.jjdm, data.jzrq, data.jjjz, data.hbdr, data.hb1y,
							data.hb3y, data.hb6y, data.hb1n, data.hb3n, data.hb5n, data.hbjn,
							data.qrsy, data.wfsy, data.gsjz, data.gszf, data.gzsj, data.days,
							data.hbzx });
			sqlList.add(sql);
		}
	}
}
