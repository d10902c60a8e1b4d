/*
 * Lists team points, each with a head image, name, time, text and like count, and lets a logged-in
 * user like each point once. bindData fills a row from a CrewPoint and sets the like click
 * handler. It then reads the locally cached vote for the point to decide whether the like button
 * stays clickable and lit. updateGoodCount formats the count as "(n)". For a click it also records
 * the vote in the cache, sends a statistic request and raises the count stored on the item.
 */
package com.evlavo.fund.group.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.BaseHbAdapter;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.entity.CrewPoint;
import com.evlavo.fund.group.recommend.FragRecommendGroupDetail;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.adp.BaseViewHolder;

import html5.bridge2.UserDataCache;
import html5.entity.FundComment;

import java.util.List;

public class AdpTeamPoint extends BaseHbAdapter<CrewPoint> {
	private Context context;
	/**
	 * Set only by the first constructor, while the second sets context instead. The login branch
	 * in bindData uses whichever of the two is non-null.
	 */
	private FragRecommendGroupDetail fragment;

	public AdpTeamPoint(FragRecommendGroupDetail fragment, List<CrewPoint> list) {
		super(fragment.getActivity(), list);
		this.fragment = fragment;
	}

	public AdpTeamPoint(Context context, List<CrewPoint> list) {
		super(context, list);
		this.context = context;
	}

	@Override
	protected View createItemView(int tag, ViewGroup parent) {
		return mInflater.inflate(R.layout.lay_team_point_item, null);
	}

	@Override
	protected BaseViewHolder<CrewPoint> createViewHolder() {
		return new TeamPointViewHolder();
	}

	class TeamPointViewHolder extends BaseViewHolder<CrewPoint> {
		@BindView(R.id.iv_head)
		ImageView mIvHead;
		@BindView(R.id.tv_name)
		TextView mTvName;
		@BindView(R.id.tv_date)
		TextView mTvDate;
		@BindView(R.id.tv_team_point_des)
		TextView mTvPointDes;
		@BindView(R.id.tv_good_count)
		TextView mTvGoodCount;
		@BindView(R.id.ll_good_des)
		LinearLayout goodLl;
		@BindView(R.id.iv_good_des)
		ImageView mIvGoodDes;

		@Override
		protected void initView(View view, int tag) {
			ButterKnife.bind(this, view);
		}

		@Override
		protected void bindData(final CrewPoint t, boolean isSelect) {
			ImageLoader.display(t.getImageUrl(), mIvHead, ImageLoader.DEFAULT_OPTIONS);
			TextHelper.setTextOrDefault(mTvName, t.getName(), 1);
			TextHelper.formatChatTime(mTvDate, t.getCreateTime(), "yyyyMMddHHmmss", "MM-dd HH:mm", "yyyy-MM-dd HH:mm");
			TextHelper.setTextOrDefault(mTvPointDes, t.getContent(), 0);
			// Shows the item's current up count first; the cached-vote check below may then raise
			// a zero to one.
			updateGoodCount(mTvGoodCount, t, false, true, false);
			goodLl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Without login, a tap only opens login with request code 128, and the count
					// and cache are left unchanged.
					if (!UserCache.getCurrentUser().isLogined()) {//登录后使用
						if (fragment != null) {
							LoginNavigator.launchFromFrag(fragment, null, 0, fragment, 128);
						} else if (context != null) {
							LoginNavigator.launchFromContext(context, null, 0, null, 128);
						}

						return;
					}
					// Lights the button and blocks further taps before the count and cache are
					// updated, so one tap counts once.
					mIvGoodDes.setSelected(true);
					goodLl.setClickable(false);
					updateGoodCount(mTvGoodCount, t, true, true, false);
				}
			});
			FundComment.FundCommentBean fundCommentBean = UserDataCache.getInstance()
					.findComment("RECOMMEND_GROUP_ID", t.getPointId());
			// Reset first because the row view is reused and may still show another point's liked
			// state.
			mIvGoodDes.setSelected(false);
			// Either a cached up vote or a cached down vote disables the button. Only an up vote
			// lights it and, through isInit, shows a count of at least one.
			if (fundCommentBean != null && (fundCommentBean.isUpChecked() || fundCommentBean.isDownChecked())) {
				goodLl.setClickable(false);
				if (fundCommentBean.isUpChecked()) {
					updateGoodCount(mTvGoodCount, t, false, true, true);
					mIvGoodDes.setSelected(true);
				}
			} else {
				goodLl.setClickable(true);
			}
		}
	}

	/** 更新具体的按钮描述 */
	private void updateGoodCount(TextView tv, CrewPoint t, boolean isBtnFeature, boolean isUpBtn, boolean isInit) {
		if (t == null)
			return;
		// A count that is null or not an integer stays 0 after the exception is logged.
		String count = isUpBtn ? t.getUpCount() : t.getDownCount();
		int catCount = 0;
		try {
			catCount = Integer.parseInt(count);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// On init, a positive count is left as already shown by bindData. A zero count becomes 1,
		// so a cached up vote is never shown as "(0)".
		if (isInit) {
			if (catCount > 0) {
				return;
			} else {
				catCount = 1;
			}
		}
		final String pointId;
		if (isBtnFeature) {
			pointId = t.getPointId();
			UserDataCache.getInstance().markComment("RECOMMEND_GROUP_ID", pointId, isUpBtn ? 1 : 2);
			CommonRequests.analyseStatistic(pointId, isUpBtn ? "1" : "3", "4", 1, new IReqNetFinished() {
				@Override
				public void onReqNetFinished(ReqResult<ReqNetOpt> result) {

				}
			});
			// Example: an up count of "41" is parsed as 41, stored back as "42" and shown as
			// "(42)".
			catCount++;
			if (isUpBtn) {
				t.setUpCount(String.valueOf(catCount));
			} else {
				t.setDownCount(String.valueOf(catCount));
			}
		}

		if (tv != null) {
			// Counts above 9999 are capped in the text, e.g. 12000 shows as "(9999+)", while the
			// stored count keeps its full value.
			tv.setText("(" + (catCount > 9999 ? "9999+" : catCount) + ")");
		}
	}
}
