/*
 * Shows one person's profile as a list: a header row at position 0 with the person's details,
 * follow button and optional fund card, followed by one row per article. getItemCount links the
 * two parts: no rows while the detail is null, and only the header while the article list is null.
 * Tapping follow sends a request. On success it flips the follow flag and count on the shared
 * detail object, updates helper caches, redraws row 0 and announces the change through
 * EventNotifier and BusManager. Article rows read articles[position - 1] and may prefix the title
 * with an audio or video icon.
 */
package com.evlavo.fund.simu.personage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.component.widgets.ExpandTextView;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.adapter.BaseViewHolder;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoadHelper;
import com.evlavo.fund.common.BusManager;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.core.config.FundFilterOption;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRouter;
import com.evlavo.fund.simu.SmNetworkApi;
import com.evlavo.fund.simu.entity.PersonageArticleItem;
import com.evlavo.fund.simu.entity.PersonageDetail;
import com.evlavo.fund.simu.entity.PersonageItem;
import com.evlavo.fund.user.UserManager;
import com.evlavo.http.provider.common.HttpErrorHelper;
import com.evlavo.lib.compont.EventNotifier;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SingleClickListener;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.widget.CenterImageSpan;

import java.util.List;

public class AdpCharacterDetail extends RecyclerView.Adapter {

	private Context context;
	/**
	 * The detail object is changed in place by the follow callback, so the caller's reference sees
	 * the new follow state and count.
	 */
	private PersonageDetail personageDetail;
	/**
	 * This is the caller's list object rather than a copy, so later changes the caller makes to it
	 * are what getItemCount and bindArticle read.
	 */
	private List<PersonageArticleItem> articles;

	/**
	 * Only position 0 uses the header type; every other position is an article.
	 */
	private final static int TYPE_HEADER = 0;
	private final static int TYPE_ARTICLE = 1;

	AdpCharacterDetail(Context ctx, PersonageDetail data, List<PersonageArticleItem> articleItems) {
		context = ctx;
		personageDetail = data;
		articles = articleItems;
	}

	/**
	 * No notify call is made here, so the caller must refresh the list for the new detail to show.
	 */
	public void setPersonageDetail(PersonageDetail personageDetail) {
		this.personageDetail = personageDetail;
	}

	@Override
	public int getItemCount() {
		// Examples: detail null gives 0 rows. Detail set with a null or empty list gives 1 row
		// (the header alone). Detail set with 3 articles gives 4 rows.
		return personageDetail == null ? 0 : (articles == null ? 1 : articles.size() + 1);
	}

	@Override
	public int getItemViewType(int position) {
		return (position == 0) ? TYPE_HEADER : TYPE_ARTICLE;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The holder class must match the type from getItemViewType, because onBindViewHolder
		// casts by position with the same rule.
		return (viewType == TYPE_HEADER) ? new HeaderRecyclerHolder(inflateView(parent, R.layout.item_character_detail_header))
				: new ArticleRecyclerItemHolder(
				inflateView(parent, R.layout.item_character_detail_article));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder != null) {
			// This cast is valid because getItemViewType gives position 0 the header type, and
			// onCreateViewHolder built a HeaderRecyclerHolder for it.
			if (position == 0) {
				bindHeader((HeaderRecyclerHolder) holder);
			} else {
				bindArticle((ArticleRecyclerItemHolder) holder, position);
			}

			// Both holder classes extend BaseViewHolder, so this cast holds for every row. The
			// bound flag is set after the first bind and never cleared here.
			BaseViewHolder bvh = (BaseViewHolder) holder;
			if (!bvh.isBound()) {
				bvh.setBound(true);
			}
		}
	}

	/**
	 * personageDetail is read without a null check. This is only reached when getItemCount is
	 * above zero, which requires a non-null detail.
	 */
	private void bindHeader(final HeaderRecyclerHolder holderRecyclerHolder) {
		ImageLoadHelper.loadImage(personageDetail.getIconUrl(), holderRecyclerHolder.imageView, ImageLoadHelper.DEFAULT_OPTIONS);
		// The empty label appears exactly when the header is the only row, matching the 1-row case
		// of getItemCount.
		holderRecyclerHolder.tvEmpty.setVisibility(articles == null || articles.size() == 0 ? View.VISIBLE : View.GONE);
		holderRecyclerHolder.tvName.setText(FormatUtils.formatText(personageDetail.getPersonName(), 0, "--"));
		holderRecyclerHolder.tvPosition.setText(FormatUtils.formatText(personageDetail.getDescribeWord(), 0, "--"));
		// An empty introduction hides the expandable description instead of showing blank text.
		if (StringUtils.isEmpty(personageDetail.getIntroduce())) {
			holderRecyclerHolder.tvDesc.setVisibility(View.GONE);
		} else {
			holderRecyclerHolder.tvDesc.setVisibility(View.VISIBLE);
			holderRecyclerHolder.tvDesc.setText(personageDetail.getIntroduce());
		}
		holderRecyclerHolder.tvAttentionAmount.setText(String.format(context.getString(R.string.attention_amount_format),
				FormatUtils.formatText(personageDetail.getFollowCount(), 0, "--")));
		holderRecyclerHolder.tvArticleAmount.setText(String.format(context.getString(R.string.article_amount_format),
				FormatUtils.formatText(personageDetail.getContentCount(), 0, "--")));
		// Text, text color and background all follow the same follow flag, so these three calls
		// must change together.
		holderRecyclerHolder.tvAttention
				.setText(context.getString(personageDetail.getIsFollow() ? R.string.attended : R.string.attention_add));
		holderRecyclerHolder.tvAttention
				.setTextColor(context.getResources().getColor(personageDetail.getIsFollow() ? R.color.fd_text_subtitle : R.color.white));
		holderRecyclerHolder.tvAttention.setBackgroundResource(
				personageDetail.getIsFollow() ? R.drawable.bg_character_attended : R.drawable.bg_character_attention_add);
		holderRecyclerHolder.tvAttention.setOnClickListener(new SingleClickListener() {
			@Override
			public void onSingleClick(View v) {
				// When there is no logged-in user, the code launches another screen and returns
				// before any dialog or request.
				if (UserManager.getUser() == null || !UserManager.getUser().isLogined()) {
					// not logged in: open the login page
					FundApp.getApp().getDecoupleHelper().launch(context, null, 0, null, 64);
					return;
				}

				// The loading dialog is dismissed first thing in the callback, on both success and
				// failure.
				final DialogManager mDialogManager = new DialogManager();
				mDialogManager.showDialog(context, new DialogManager.DialogConfig(context.getString(R.string.loading), true, true), 0);
				// The current follow flag is sent as it stands; the local flag is only flipped
				// after the server reports success.
				SmNetworkApi.followPersonage(personageDetail.getPersonId(), UserManager.getUser().getHboneNo(), personageDetail.getIsFollow(), 0,
						result -> {
							mDialogManager.dismissDialog(context);
							if (result.isSuccess()) {
								// The event id is chosen from the state before the flip on the
								// next line.
								Analytics.onEvent(context, personageDetail.getIsFollow() ? "90090" : "90080");
								// getIsFollow returns a boolean, but setIsFollow takes "0" or "1".
								// For example, a followed person (true) becomes "0".
								personageDetail.setIsFollow(personageDetail.getIsFollow() ? "0" : "1");
								// The count is parsed with a default of 0 and then adjusted by the
								// new state. Example: "12" becomes 13 after a follow and 11 after
								// an unfollow.
								int count = NumberUtils.parseInt(personageDetail.getFollowCount(), 0);
								if (personageDetail.getIsFollow()) {
									count += 1;
								} else {
									count -= 1;
								}
								personageDetail.setFollowCount(String.valueOf(count));

								// PersonageHelper receives the same id, state and count as the
								// local detail, so other readers of that helper see matching
								// values.
								PersonageHelper.updateFollowState(personageDetail.getPersonId(), personageDetail.getIsFollow());
								PersonageHelper.updateFollowCount(personageDetail.getPersonId(), String.valueOf(count));

								// Rebinding row 0 redraws the button and counts from the updated
								// detail.
								notifyItemChanged(0);

								// tell other pages that the follow state changed
								Bundle bundle = new Bundle();
								bundle.putString("IT_ID", personageDetail.getPersonId());
								bundle.putBoolean("IT_STATUS", personageDetail.getIsFollow());
								bundle.putString("IT_VALUE_1", String.valueOf(count));
								EventNotifier.getInstance((Context) null).sendEvent(150, bundle);

								// This item is built after the flip, so its follow count and
								// follow state already hold the new values.
								PersonageItem item = new PersonageItem(personageDetail.getPersonId(),
										personageDetail.getPersonName(), personageDetail.getFollowCount(), personageDetail.getIsFollow(),
										personageDetail
										.getIconUrl(), personageDetail.getDescribeWord(), personageDetail.getContentCount());
								BusManager.getInstance().with("BUS_KEY_SIM_CHARACTER_ATTENTION").postValue(item);
							} else {
								// On failure nothing local is changed; only the error is shown.
								HttpErrorHelper
										.showError(result.mErr, true);
							}
						});
			}
		});

		// The fund card appears only when getJjdm is non-empty; that same value is passed as the
		// product code when the card is opened.
		if (StringUtils.isEmpty(personageDetail.getJjdm())) {
			holderRecyclerHolder.layFund.setVisibility(View.GONE);
		} else {
			holderRecyclerHolder.layFund.setVisibility(View.VISIBLE);
			// The flagship label shows only when isqj is true.
			holderRecyclerHolder.tvFlagship.setVisibility(personageDetail.isqj() ? View.VISIBLE : View.GONE);
			holderRecyclerHolder.tvFundName.setText(personageDetail.getJjjc());
			holderRecyclerHolder.tvFundType.setText(personageDetail.getJjfl());
			holderRecyclerHolder.tvFundIncreaseDesc.setText(personageDetail.getZfdesc());
			FormatUtils.setIncreaseText(holderRecyclerHolder.tvFundIncrease, personageDetail.getZfvalue());
			holderRecyclerHolder.layFund.setOnClickListener(new SingleClickListener() {
				@Override
				public void onSingleClick(View v) {
					SimuRouter.TargetType targetType = null;
					// getCpfl is compared against three product type codes. Any other value leaves
					// targetType null, so the tap does nothing.
					if (StringUtils.isEqual((Object) FundFilterOption.ProductType.TYPE_FUND.getCode(), (Object) personageDetail.getCpfl())) {
						targetType = SimuRouter.TargetType.PROD_SM;
					} else if (StringUtils.isEqual((Object) FundFilterOption.ProductType.TYPE_STOCK.getCode(), (Object) personageDetail.getCpfl())) {
						targetType = SimuRouter.TargetType.PROD_STOCK;
					} else if (StringUtils.isEqual((Object) FundFilterOption.ProductType.TYPE_FIXED.getCode(), (Object) personageDetail.getCpfl())) {
						targetType = SimuRouter.TargetType.PROD_FIXED;
					}
					if (targetType != null) {
						SimuRouter.openProduct(context, targetType, personageDetail.getJjdm(), "", 0);
					}
				}
			});
		}
	}

	private void bindArticle(ArticleRecyclerItemHolder holderRecyclerItemHolder, int position) {
		// An empty or null list skips all binding. In practice this is unreachable, because
		// getItemCount then yields only the header row.
		if (articles != null && articles.size() != 0) {
			// The header occupies position 0, so position 1 maps to articles[0] and position n
			// maps to articles[n - 1].
			final PersonageArticleItem article = articles.get(position - 1);
			holderRecyclerItemHolder.tvDate.setText(FormatUtils.formatText(article.getTime(), 0, "--"));
			String message = FormatUtils.formatText(article.getTitle(), 0, "--");
			Drawable drawable = null;
			// If both isYP and isSP hold, the audio icon wins because it is checked first.
			if (article.isYP()) {
				drawable = ContextCompat.getDrawable(context, R.drawable.icon_vioce2);
			} else if (article.isSP()) {
				drawable = ContextCompat.getDrawable(context, R.drawable.icon_video2);
			}

			if (drawable != null) {
				// The span takes its size from the drawable's bounds, which start empty, so they
				// are set to the intrinsic size.
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				// Two leading spaces: the span replaces the first one with the icon, and the
				// second leaves a gap before the title.
				SpannableString spannableString = new SpannableString("  " + message);
				CenterImageSpan span = new CenterImageSpan(drawable);
				spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				holderRecyclerItemHolder.tvTitle.setText(spannableString);
			} else {
				holderRecyclerItemHolder.tvTitle.setText(message);
			}

			holderRecyclerItemHolder.tvDesc.setText(FormatUtils.formatText(article.getSummary(), 0, "--"));

			// The listener captures this row's article, so tapping opens that article's URL with
			// its type.
			holderRecyclerItemHolder.layRoot.setOnClickListener(new SingleClickListener() {
				@Override
				public void onSingleClick(View v) {
					PersonageHelper.openArticle(context, article.getContentUrl(), article.getType());
				}
			});
		}
	}

	private View inflateView(ViewGroup parent, int layoutId) {
		// Passing parent supplies layout params. attachToRoot is false because RecyclerView adds
		// the view itself.
		return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
	}

	/**
	 * Field ids must match the ones that ArticleRecyclerItemHolder_ViewBinding looks up.
	 */
	public class ArticleRecyclerItemHolder extends BaseViewHolder {
		@BindView(R.id.lay_root)
		View layRoot;
		@BindView(R.id.tv_date)
		TextView tvDate;
		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.tv_desc)
		TextView tvDesc;

		ArticleRecyclerItemHolder(View view) {
			super(view);
		}
	}

	/**
	 * The header row's views, including the fund card views that bindHeader shows or hides.
	 */
	public class HeaderRecyclerHolder extends BaseViewHolder {
		@BindView(R.id.iv_icon)
		ImageView imageView;
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.tv_attention)
		TextView tvAttention;
		/**
		 * The type must stay ExpandTextView to match the cast in HeaderRecyclerHolder_ViewBinding.
		 */
		@BindView(R.id.tv_desc)
		ExpandTextView tvDesc;
		@BindView(R.id.tv_position)
		TextView tvPosition;
		@BindView(R.id.tv_attention_amount)
		TextView tvAttentionAmount;
		@BindView(R.id.tv_article_amount)
		TextView tvArticleAmount;
		@BindView(R.id.tv_empty)
		TextView tvEmpty;
		@BindView(R.id.lay_fund)
		View layFund;
		@BindView(R.id.tv_flagship)
		TextView tvFlagship;
		@BindView(R.id.tv_fund_name)
		TextView tvFundName;
		@BindView(R.id.tv_fund_type)
		TextView tvFundType;
		@BindView(R.id.tv_fund_increase_desc)
		TextView tvFundIncreaseDesc;
		@BindView(R.id.tv_fund_increase)
		TextView tvFundIncrease;

		HeaderRecyclerHolder(View view) {
			super(view);
		}
	}
}
