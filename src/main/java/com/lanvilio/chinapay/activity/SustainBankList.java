/*
 * Shows the list of supported banks. onCreate starts a BankListTask, and the static accessors let
 * outside code hand in the fetched BankItem list with setBankList and read back the adapter
 * inputs: the row maps, the key names, the view ids and the ListView. Keys in iconKeys pair by
 * position with view ids in itemIds. Both the user button and the back key close the screen.
 */
package com.lanvilio.chinapay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.lanvilio.chinapay.core.BankItem;
import com.lanvilio.chinapay.core.BankListTask;
import com.lanvilio.chinapay.util.AppConfig;
import com.lanvilio.chinapay.util.ChinapayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SustainBankList extends Activity implements OnClickListener {
	private Button userButton;
	private BankListTask loadTask;
	private ArrayList bankList;
	private String[] iconKeys;
	private int[] itemIds;
	private ListView bankListView;

	public SustainBankList() {
		// Positional pairs: key icon goes with view bankname, key goto with view ig_jie; the ids
		// are resolved at construction, before onCreate runs.
		iconKeys = (new String[] { "icon", "goto" });
		itemIds = (new int[] {
				ChinapayUtils.getResId(ChinapayUtils.packageName, "id",
						"bankname"),
				ChinapayUtils.getResId(ChinapayUtils.packageName, "id",
						"ig_jie") });
	}

	/**
	 * Returns one map per bank; on a null or empty list, or a null icon URL on the first item
	 * only, it toasts, finishes the activity and returns an empty list.
	 */
	private ArrayList buildBankMaps() {
		ArrayList data = new ArrayList();
		if (null == bankList || bankList.size() == 0
				|| null == ((BankItem) bankList.get(0)).getIconUrl()) {
			Toast.makeText(this, "获取数据失败,请稍后再试", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			for (int i = 0; i < bankList.size(); i++) {
				Map map = new HashMap();
				map.put("icon", ((BankItem) bankList.get(i)).getIconUrl());
				// The goto key holds a drawable id only when the flag is exactly 1; other rows
				// have no goto entry at all.
				if (((BankItem) bankList.get(i)).getFlag().equals("1"))
					map.put(
							"goto",
							Integer.valueOf(ChinapayUtils.getResId(
									ChinapayUtils.packageName,
									"drawable",
									"chinapay_help_bank_list_icon1")));
				data.add(map);
			}
		}
		return data;
	}

	public static ArrayList getBankMaps(SustainBankList activity) {
		return activity.buildBankMaps();
	}

	public static void setBankList(SustainBankList activity, ArrayList list) {
		activity.bankList = list;
	}

	public static String[] getIconKeys(SustainBankList activity) {
		return activity.iconKeys;
	}

	public static int[] getItemIds(SustainBankList activity) {
		return activity.itemIds;
	}

	public static ListView getBankListView(SustainBankList activity) {
		return activity.bankListView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On restore with AppConfig.flag empty only an alert is shown; no layout, listener, load
		// task or list view is set up.
		if (null != savedInstanceState && ("".equals(AppConfig.flag))) {
			ChinapayUtils.showAlert(SustainBankList.this,
					"\u975e\u6cd5\u64cd\u4f5c\uff0c\u8bf7\u9000\u51fa\u540e\u91cd\u8bd5");
		} else {
			// The window feature must be requested before setContentView.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(ChinapayUtils.getResId(ChinapayUtils.packageName,
					"layout", "chinapay_sustainbanklist"));
			userButton = (Button) findViewById(ChinapayUtils.getResId(
					ChinapayUtils.packageName, "id", "user"));
			userButton.setOnClickListener(this);
			loadTask = new BankListTask(this);
			loadTask.execute(new Void[0]);
			bankListView = (ListView) findViewById(ChinapayUtils.getResId(
					ChinapayUtils.packageName, "id", "lv_search"));
		}
	}

	public void onBackPressed() {
		finish();
	}

	public void onClick(View v) {
		if (ChinapayUtils.isTampered())
			return;
		if (v.getId() == ChinapayUtils.getResId(ChinapayUtils.packageName,
				"id", "user"))
			finish();
	}

}
