/*
 * Shows a vertical list of tracks and articles for followed people, plus a horizontal strip of hot
 * people, all driven by CharacterAttentionVM. The view model publishes LiveData events, and the
 * observers in bindEvents close the refresh layout's spinners, hand each result back to the view
 * model and then adjust the adapter and the load-more state. The adapter is created in onPrepare,
 * and most observers call it without a null check, so it must exist before those events fire. The
 * observable fields expandVisible and bottomExpandVisible are shared by the scroll listener and
 * the expand observer. The hot strip's adapter is only built when the view model sends its clear
 * event.
 */
package com.evlavo.fund.simu.personage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonUtils;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.frag.AbsBindingFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.widget.SpacesItemDecoration;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.BindingIds;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.databinding.FragCharacterAttentionBinding;
import com.evlavo.fund.simu.entity.PersonageArticleItem;
import com.evlavo.fund.simu.entity.PersonageItem;
import com.evlavo.fund.simu.personage.vm.CharacterAttentionVM;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FragCharacterAttention extends AbsBindingFrag<FragCharacterAttentionBinding, CharacterAttentionVM> {

	/**
	 * Created in onPrepare over the view model's article and track lists; only the items observer
	 * null-checks it.
	 */
	private AdpCharacterAttention adapter;
	/**
	 * Kept so the tab event can later change which positions get no spacing.
	 */
	private SpacesItemDecoration spacesDecoration;

	/**
	 * Once expand is true and the last visible row index is above 1, shows the top expand control
	 * and hides the bottom one. The last condition skips the write when that state already holds.
	 * For example, expandVisible false and last visible 3 sets true and false; expandVisible true
	 * with bottomExpandVisible false leaves both alone. A null expand value throws on unboxing,
	 * and the catch logs it and skips the toggle.
	 */
	private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			try {
                boolean canLoadMore = mViewModel.getEvents().expand.getValue();
				LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
				int lastVisibleItem = llm.findLastVisibleItemPosition();
                if (canLoadMore && lastVisibleItem > 1 && (!mViewModel.expandVisible.get() || mViewModel.bottomExpandVisible.get())) {
					mViewModel.expandVisible.set(true);
					mViewModel.bottomExpandVisible.set(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

    @Override
	protected int getLayoutId() {
        return R.layout.frag_character_attention;
	}

	@Override
	protected int getBindingVariable() {
        return BindingIds.VM;
	}

	@Override
	protected void onInitView(View contentView, Bundle savedInstanceState) {
		// The hot-people strip scrolls sideways, with 15dp between cards.
		mBinding.hotRoot.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
		mBinding.hotRoot.recyclerView.addItemDecoration(new HotCharacterSpaceDecoration(DensityUtils.dp2px(15)));
		mBinding.refreshLayout.setEnableOverScrollDrag(true);

	}

    @Override
	protected void onPrepare(Bundle savedInstanceState) {
		// The adapter reads the view model's own lists, so view model changes appear after a
		// notify without copying.
		adapter = new AdpCharacterAttention(this, mViewModel.getArticles(), mViewModel.getTracks());
		mBinding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
		mBinding.rvList.setAdapter(adapter);
		mBinding.rvList.setHasFixedSize(false);
		// A zero change duration stops the cross-fade that notifyDataSetChanged would otherwise
		// play on every refresh.
		mBinding.rvList.getItemAnimator().setChangeDuration(0);
		spacesDecoration = new SpacesItemDecoration(DensityUtils.dp2px(10));
		mBinding.rvList.addItemDecoration(spacesDecoration);
		mBinding.rvList.addOnScrollListener(scrollListener);
	}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Each time the page becomes visible, the view model is asked to reload if it has nothing
		// yet.
		if (isVisibleToUser) {
            mViewModel.reloadIfEmpty();
		}
	}

    @Override
    public void bindEvents() {
        // Each result observer first ends the pull-to-refresh, clears the no-more-data flag and
        // ends load-more after 100ms, so the spinners stop whatever the data holds.
        mViewModel.getEvents().getTracksEvent().observe(this, tracks -> {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.setNoMoreData(false);
            mBinding.refreshLayout.finishLoadMore(100);
            mViewModel.onTracksResult(tracks);
        });

        mViewModel.getEvents().getAttentionEvent().observe(this, personageAttention -> {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.setNoMoreData(false);
            mBinding.refreshLayout.finishLoadMore(100);
            mViewModel.onAttentionResult(personageAttention);
        });
        mViewModel.getEvents().getItemsEvent().observe(this, personageItems -> {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.setNoMoreData(false);
            mBinding.refreshLayout.finishLoadMore(100);
            mViewModel.onPersonsResult(personageItems);
            // The person list is pushed into the main adapter only while llContent is gone.
            if (adapter != null && mBinding.llContent.getVisibility() == View.GONE) {
                adapter.setPersonItems(mViewModel.getPersons());
                adapter.notifyDataSetChanged();
            }
            // The hot strip is refreshed only when it is showing and the clear event has already
            // given it an adapter.
            if (mBinding.hotRoot.recyclerView.getVisibility() == View.VISIBLE && mBinding.hotRoot.recyclerView.getAdapter() != null) {
                mBinding.hotRoot.recyclerView.getAdapter().notifyDataSetChanged();
            }
        });

        // Takes two flags and ignores arrays shorter than two. With [1] true and [0] true,
        // load-more ends and content is shown. With [1] true and [0] false, no-more-data is set
        // and load-more is disabled. With [1] false, load-more is re-enabled.
        mViewModel.getEvents().getStateEvent().observe(this, statuses -> {
            if (statuses == null || statuses.length < 2) {
                return;
            }
            if (statuses[1]) {
                if (statuses[0]) {
                    mBinding.refreshLayout.finishLoadMore(0);
                    adapter.setHideContent(false);
                } else {
                    mBinding.refreshLayout.setNoMoreData(true);
                    mBinding.refreshLayout.finishLoadMore(0);
                    mBinding.refreshLayout.setEnableLoadMore(false);
                }
            } else {
                mBinding.refreshLayout.setNoMoreData(false);
                mBinding.refreshLayout.finishLoadMore(100);
                mBinding.refreshLayout.setEnableLoadMore(true);
            }
            adapter.notifyDataSetChanged();
        });
        mViewModel.getEvents().expand.observe(this, canLoadMore -> {
            if (canLoadMore != null && canLoadMore) {
                // hasMore is true while fewer tracks are held than the total. For example, 20 of
                // 35 re-enables load-more if it was off, hides the expand control and hides
                // content; 35 of 35 shows the expand control instead.
                mViewModel.setHasMore(mViewModel.getTracks().size() < mViewModel.getTrackTotal());
                if (!mBinding.refreshLayout.isEnableLoadMore() && mViewModel.getHasMore()) {
                    mBinding.refreshLayout.setNoMoreData(false);
                    mBinding.refreshLayout.setEnableLoadMore(true);
                }
                if (mViewModel.getHasMore()) {
                    mViewModel.expandVisible.set(false);
                    adapter.setHideContent(true);
                } else {
                    mViewModel.expandVisible.set(true);
                }
            } else {
                // A null or false expand value ends paging and shows the hidden content again.
                mViewModel.setHasMore(false);
                adapter.setHideContent(false);
            }
            adapter.notifyDataSetChanged();
        });
        // Repeated clear events are harmless because the builder returns once an adapter is set.
        mViewModel.getEvents().getClearEvent().observe(this, o -> initHotCharacterAdapter());
        mViewModel.getEvents().getTabEvent().observe(this, positions -> spacesDecoration.setExcludedPositions(positions));
        mViewModel.getEvents().getIconsEvent().observe(this, iconUrls -> adapter.setIconUrls(iconUrls));
        // The payload is an article serialized as JSON. Only the first article with the same vote
        // id gets its status, rates and join count copied, and only that row is notified. If
        // nothing matches, an empty list is passed.
        EventBus.getInstance().with("BUS_KEY_SM_CHARACTER_ARTICLE_VOTE", String.class).observe(this, s -> {
            if (StringUtils.isEmpty(s)) {
                return;
            }
            PersonageArticleItem voteArticle = GsonUtils.toObj(s, PersonageArticleItem.class);
            List<Integer> notifyPosition = new ArrayList<>();
            for (int i = 0; i < mViewModel.getArticles().size(); i++) {
                // Each list entry is cast to PersonageArticleItem, so any other element type would
                // throw here.
                PersonageArticleItem article = (PersonageArticleItem) mViewModel.getArticles().get(i);
                if (StringUtils.isEqual(voteArticle.getVoteId(), article.getVoteId())) {
                    article.setStatus(voteArticle.getStatus());
                    article.setRate1(voteArticle.getRate1());
                    article.setRate2(voteArticle.getRate2());
                    article.setJoinNum(voteArticle.getJoinNum());
                    notifyPosition.add(i);
                    break;
                }
            }
            adapter.notifyPositionsChanged(notifyPosition);
        });
    }

    private void initHotCharacterAdapter() {
        if (mBinding.hotRoot.recyclerView.getAdapter() != null) {
            return;
        }
        // The adapter is built over mViewModel.getPersons() directly, so updates to that list
        // become visible after a notify.
        mBinding.hotRoot.recyclerView.setAdapter(new CommonAdapter<PersonageItem>(getActivity(), R.layout.item_character_hot, mViewModel.getPersons()) {
            @Override
            protected void convert(ViewHolder holder, final PersonageItem item, int position) {
                ImageLoader.displayImage(item.getIconUrl(), (ImageView) holder.getView(R.id.iv_icon), ImageLoader.DEFAULT_OPTIONS);
                // Falls back to "--" when the name is missing.
                holder.setText(R.id.tv_name, FormatUtils.orDefault(item.getName(), 0, "--"));
                holder.setVisible(R.id.iv_v, item.isV());
                // The follow flag drives the label, the text colour and the background together.
                holder.setText(R.id.tv_attention, mContext.getString(item.getIsFollow() ? R.string.attended : R.string.attention_add));
                holder.setTextColor(R.id.tv_attention, ContextCompat.getColor(mContext, item.getIsFollow() ? R.color.fd_text_subtitle : R.color.white));
                holder.setBackgroundRes(R.id.tv_attention, item.getIsFollow() ? R.drawable.bg_character_attended : R.drawable.bg_character_attention_add);
                holder.getView(R.id.tv_attention).setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
                            showLoadingMsg(getString(R.string.loading), true, true);
                            String userId = UserCache.getCurrentUser().getHboneNo();
                            // The request carries the item's current follow flag, so the flip
                            // below must wait for the result.
                            SimuRequests.updatePersonFocus(item.getPersonId(), userId, item.getIsFollow(), 0, result -> {
                                // Called before the result is checked, so it runs on both success
                                // and failure.
                                showLoadingDialog(null, 0);
                                if (result.isSuccess()) {
                                    // The event code is picked from the flag before it is flipped.
                                    AnalyticsHelper.trackEventVarargs(mContext, item.getIsFollow() ? "90090" : "90080");
                                    item.setIsFollow(item.getIsFollow() ? "0" : "1");
                                    mBinding.hotRoot.recyclerView.getAdapter().notifyDataSetChanged();
                                    // After a follow change the whole page reloads.
                                    mBinding.refreshLayout.autoRefresh(0);
                                } else {
                                    HandleErrorMgr.handTradeErr(result.mErr, true);
                                }
                            });
                        } else {
                            LoginNavigator.startLogin(mContext, null, 0, null, 128);
                        }
                    }
                });
                holder.itemView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        ArticleNavigator.openPersonage(FragCharacterAttention.this, item.getPersonId());
                    }
                });
            }
        });
    }

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any follow change recorded by ArticleNavigator triggers a full refresh. The changes are
		// cleared afterwards so a later return does not refresh again.
		if (ArticleNavigator.getFollowChanges() != null && ArticleNavigator.getFollowChanges().size() > 0) {
			mBinding.refreshLayout.autoRefresh(0);
			ArticleNavigator.clearFollowChanges();
        }
    }

    @Override
    public boolean onPageEvent(int eventId, Bundle bundle) {
        // Event 64 makes the view model load page 2.
        if (eventId == 64) {
            mViewModel.loadPage(2);
        }
        return super.onPageEvent(eventId, bundle);
    }

    /**
     * 是否需要检测登录
     */
    @Override
    public boolean needsLoginCheck() {
        return true;
    }
}
