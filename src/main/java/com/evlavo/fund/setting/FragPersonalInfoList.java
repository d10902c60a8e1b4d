/*
 * Shows a single-choice list of job or education names, checks the current choice, and returns the
 * tapped item's code to the caller. onInitData picks the name array by info type and builds an
 * AdpPersonalInfoItem. onItemClick maps the tapped position back into the matching name and code
 * arrays, refreshes the check mark, sets RESULT_OK with the code and finishes the activity.
 */
package com.evlavo.fund.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.evlavo.fund.base.BaseFragment;
import com.evlavo.lib.interfaces.DataChangeListener;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.RequestResult;
import com.evlavo.lib.utils.ViewUtils;

import evlavo.android.palmfund.R;

import java.util.Arrays;

public class FragPersonalInfoList extends BaseFragment implements AdapterView.OnItemClickListener, DataChangeListener {
	@BindView(R.id.lv_personal_info)
	ListView listView;
	
	public static final int TYPE_FIRST = 1;
	public static final int TYPE_SECOND = 2;
	
	public static final String KEY_INFO_TYPE = "INFO_TYPE";
	public static final String KEY_INFO_CONTENT = "INFO_CONTENT";
	public static final String KEY_INFO_CODE = "INFO_CODE";
	
	private int infoType;
	private String infoContent = "";

	private AdpPersonalInfoItem adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.frag_personal_info;
	}

	@Override
	protected void initView(View view, Bundle savedInstanceState) {

	}

	@Override
	protected void onInitData(Bundle savedInstanceState) {
		// Type and current value are read only from savedInstanceState; without it infoType stays
		// 0 and no adapter or click listener is set.
		if (savedInstanceState != null) {
			infoType = savedInstanceState.getInt(KEY_INFO_TYPE,0);
			infoContent = savedInstanceState.getString(KEY_INFO_CONTENT);
		}
		
		if(infoType != 0) {
			switch(infoType) {
			case TYPE_FIRST:
				adapter = new AdpPersonalInfoItem(getActivity(), Arrays.asList(FragPersonalInfoModify.JOB_NAMES));
				break;
			case TYPE_SECOND:
				adapter = new AdpPersonalInfoItem(getActivity(), Arrays.asList(FragPersonalInfoModify.EDU_NAMES));
				break;
			}
			if(adapter != null) {
				adapter.setSelectedValue(infoContent);
				listView.setAdapter(adapter);
				ViewUtils.adjustListView(listView);
				listView.setOnItemClickListener(this);
			}
		}
	}

	@Override
	public void onReqResult(HttpResponse<RequestResult> res) {
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View v, int position, long id) {
		// The position indexes the name and code arrays in parallel, so each pair must share order
		// and length; for example, row 2 in a type-1 list returns JOB_CODES[2].
		String code = "";
		if(infoType == TYPE_FIRST) {
			infoContent = FragPersonalInfoModify.JOB_NAMES[position];
			code = FragPersonalInfoModify.JOB_CODES[position];
		}else if(infoType == TYPE_SECOND) {
			infoContent = FragPersonalInfoModify.EDU_NAMES[position];
			code = FragPersonalInfoModify.EDU_CODES[position];
		}else {
			return;
		}
		
		// The check mark moves to the tapped row before the activity finishes.
		adapter.setSelectedValue(infoContent);
		adapter.notifyDataSetChanged();

		
		// Only the code goes back, under KEY_INFO_CODE; the name is not put in the result.
		Intent intent = new Intent();
		intent.putExtra(KEY_INFO_CODE, code);
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}
}
