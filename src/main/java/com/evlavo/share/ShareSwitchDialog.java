package com.evlavo.share;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.lib.interfaces.ShareCallback;
import com.evlavo.lib.interfaces.SharePlatformCallback;
import com.evlavo.share.entity.FloatSwitchEntity;
import com.evlavo.share.entity.FloatSwitchMsg;
import com.evlavo.share.entity.ShareItem;

import java.util.List;

/**
 * The common share dialog: the share grid of {@link ShareDialog} with the page's switch groups above it.
 * Each switch option toggles its isOpen ("1"/"0") in the caller's list; a group whose isMultipleChoice
 * is not "1" keeps one option open at a time.
 */
public class ShareSwitchDialog extends ShareDialog {
	private final List<FloatSwitchEntity> switchList;

	public ShareSwitchDialog(Context context, List<ShareItem> shareItems, List<FloatSwitchEntity> switchList,
			ShareCallback callback, SharePlatformCallback embedCb, String shareSource) {
		super(context, shareItems, callback, shareSource);
		this.switchList = switchList;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (null == switchList) {
			return;
		}
		// ShareDialog's content: the title, then the grid; the groups go between them.
		LinearLayout content = (LinearLayout) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
		int index = 1;
		for (FloatSwitchEntity group : switchList) {
			TextView title = new TextView(getContext());
			title.setText(group.getTitle());
			title.setTextColor(Color.WHITE);
			content.addView(title, index++);
			LinearLayout row = new LinearLayout(getContext());
			if (null != group.getLists()) {
				for (FloatSwitchMsg msg : group.getLists()) {
					CheckBox box = new CheckBox(getContext());
					box.setText(msg.getTitle());
					box.setTextColor(Color.WHITE);
					box.setChecked("1".equals(msg.getIsOpen()));
					box.setOnCheckedChangeListener((v, checked) -> {
						msg.setIsOpen(checked ? "1" : "0");
						if (checked && !"1".equals(group.getIsMultipleChoice())) {
							for (int i = 0; i < row.getChildCount(); i++) {
								if (row.getChildAt(i) != v) {
									((CheckBox) row.getChildAt(i)).setChecked(false);
								}
							}
						}
					});
					row.addView(box);
				}
			}
			content.addView(row, index++);
		}
	}
}
