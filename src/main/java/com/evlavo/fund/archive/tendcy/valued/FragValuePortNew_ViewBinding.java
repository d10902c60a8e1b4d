/*
 * ButterKnife view binding for FragValuePortNew. The constructor finds nine views by id in the
 * inflated layout and assigns them to the fragment's fields. It keeps the fragment in target until
 * unbind nulls those fields, and unbind can succeed only once.
 */
package com.evlavo.fund.archive.tendcy.valued;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.chart.common.TendencyRenderLayout;

public class FragValuePortNew_ViewBinding implements Unbinder {
	private FragValuePortNew target;

	public FragValuePortNew_ViewBinding(FragValuePortNew target, View source) {
		this.target = target;

		// findRequiredViewAsType throws, naming the field in its message, when an id is missing or
		// the view has the wrong type, so the layout must contain all nine ids.
		target.mTvValueHelp = Utils.findRequiredViewAsType(source, R.id.tv_value_help, "field 'mTvValueHelp'", TextView.class);
		target.mLayRenderView1 = Utils.findRequiredViewAsType(source, R.id.lay_render1, "field 'mLayRenderView1'", TendencyRenderLayout.class);
		target.mLayRenderView2 = Utils.findRequiredViewAsType(source, R.id.lay_render2, "field 'mLayRenderView2'", TendencyRenderLayout.class);
		target.mLayRenderView3 = Utils.findRequiredViewAsType(source, R.id.lay_render3, "field 'mLayRenderView3'", TendencyRenderLayout.class);
		target.mChartTips = Utils.findRequiredViewAsType(source, R.id.chart_tips, "field 'mChartTips'", TextView.class);
		target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
		target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
		target.layOpen = Utils.findRequiredViewAsType(source, R.id.lay_open, "field 'layOpen'", LinearLayout.class);
		target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
	}

	@Override
	public void unbind() {
		FragValuePortNew target = this.target;
		// A second unbind throws because target was already cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The fragment reference is dropped before the fields are cleared, so later unbind calls
		// take the exception path above.
		this.target = null;

		target.mTvValueHelp = null;
		target.mLayRenderView1 = null;
		target.mLayRenderView2 = null;
		target.mLayRenderView3 = null;
		target.mChartTips = null;
		target.lay1 = null;
		target.ivOpen = null;
		target.layOpen = null;
		target.tvOpen = null;
	}
}
