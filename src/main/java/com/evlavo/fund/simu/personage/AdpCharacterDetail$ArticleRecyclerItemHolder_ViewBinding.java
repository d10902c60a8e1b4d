/*
 * Fills an article row holder's view fields from the row layout, then clears them in unbind so the
 * holder no longer points at those views.
 */
package com.evlavo.fund.simu.personage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpCharacterDetail$ArticleRecyclerItemHolder_ViewBinding implements Unbinder {

	private AdpCharacterDetail.ArticleRecyclerItemHolder target;

	@UiThread
	public AdpCharacterDetail$ArticleRecyclerItemHolder_ViewBinding(final AdpCharacterDetail.ArticleRecyclerItemHolder target,
																	View source) {
		this.target = target;

		// Each lookup throws an exception naming the field if the id is missing from the source
		// layout, so all four views must exist in the article row layout.
		target.layRoot = Utils.findRequiredView(source, R.id.lay_root, "field 'layRoot'");
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AdpCharacterDetail.ArticleRecyclerItemHolder target = this.target;
		// A second unbind throws instead of doing nothing. The target is set to null before the
		// fields are cleared, so any later call reaches this check.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.layRoot = null;
		target.tvDate = null;
		target.tvTitle = null;
		target.tvDesc = null;
	}
}
