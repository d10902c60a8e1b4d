/*
 * Renders a list of news items in two row styles, a plain row with a cover image and a row that
 * embeds a vote widget, chosen by whether the item carries a vote id. The base adapter asks
 * getItemViewType for the style, then createItemView and bindViews inflate the matching layout and
 * look up its views, and bindData fills them from the item. Vote rows open the article through a
 * compliance check, mark the item read both in place and in HeadlineReadStore, and redraw the
 * list. Vote results are written back into the item objects, so later rebinds show them.
 */
package com.evlavo.fund.simu.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.dialog.SimuHeguiChecker;
import com.evlavo.fund.simu.entity.SmFundNewsItem;
import com.evlavo.fund.simu.entity.VoteEntityLocal;
import com.evlavo.fund.simu.headline.HeadlineReadStore;
import com.evlavo.fund.simu.widget.VoteView;
import com.evlavo.fund.simu.widget.BaseListAdapter;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

public class NewsAdapter extends BaseListAdapter<SmFundNewsItem>{

    /**
     * Kept for resolving title colours and for starting navigation and the compliance dialog from
     * click handlers.
     */
    private Context context;
    public NewsAdapter(Context context, List<SmFundNewsItem> list) {
        super(context, list,true,0);
        this.context=context;
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        // Matched against the same 0 and 1 values that getItemViewType returns: 0 gives the image
        // layout, 1 gives the vote layout, and any other value returns null.
        if(position == 0)
            return inflater.inflate(R.layout.list_item_sm_new_fund_detail, null);
        if(position == 1 )
            return inflater.inflate(R.layout.list_item_sm_new_fund_detail_vote, null);
        return null;
    }

    // 带投票的资讯使用投票样式
    @Override
    public int getItemViewType(int position) {
        // An empty vote id selects style 0 and any non-empty id selects style 1, so the item's
        // vote fields are read only for style 1 rows.
        if(StringUtils.isEmpty(items.get(position).getVoteId())){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new NewsViewHolder();
    }

    class NewsViewHolder extends BaseViewHolder<SmFundNewsItem>{

        TextView titleView;
        TextView tagView;
        TextView dateView;
        ImageView newsImageView;
        TextView favorView;
        ImageView audioFlagView;
        View itemView;
        VoteView voteView;
        TextView originalView;
        TextView subTitleView;

        @Override protected void bindViews(View view, int position) {
            itemView = view;
            // Style 0 looks up the cover image but no subtitle or vote widget, and style 1 does
            // the reverse. The fields a style does not set stay null, so bindData must only touch
            // the views its own branch looked up.
            if(position == 0) {
                titleView = view.findViewById(R.id.tv_title);
                tagView = view.findViewById(R.id.tv_tag);
                dateView = view.findViewById(R.id.tv_date);
                newsImageView = view.findViewById(R.id.iv_news);
                favorView = view.findViewById(R.id.tv_favor);
                audioFlagView = view.findViewById(R.id.iv_audio_flag);
            }else if(position == 1) {
                titleView = view.findViewById(R.id.tv_title);
                tagView = view.findViewById(R.id.tv_tag);
                dateView = view.findViewById(R.id.tv_date);
                favorView = view.findViewById(R.id.tv_favor);
                audioFlagView = view.findViewById(R.id.iv_audio_flag);
                subTitleView = view.findViewById(R.id.tv_sub_title);
                voteView = view.findViewById(R.id.view_vote);
            }
            // Present in both layouts, so it is looked up outside the branches.
            originalView = view.findViewById(R.id.tv_original);
        }

        @Override protected void bindData(SmFundNewsItem data, boolean isUpdate) {
            // Branches on the holder's view type rather than on a position, so the branch taken
            // matches the views bindViews looked up.
            if(viewType ==0) {
                titleView.setText(data.getName());
                // Read items get a grey title. The else branch restores the normal colour because
                // a recycled view may still carry the read colour.
                if(data.isRead()){
                    titleView.setTextColor(ContextCompat.getColor(NewsAdapter.this.context,R.color.cl_999999));
                }else
                {
                    titleView.setTextColor(ContextCompat.getColor(NewsAdapter.this.context,R.color.cl_sm_title));
                }
                setTagText(tagView, data.getLabel());
                if (StringUtils.isEmpty(data.getPublishTime())) {
                    dateView.setVisibility(View.GONE);
                } else {
                    // The publish time is parsed with the fixed pattern yyyy-MM-dd HH:mm:ss before
                    // display formatting, so the server value must use that pattern.
                    String timeFormat = DateUtils.formatForDisplay(DateUtils.parse(data.getPublishTime(),"yyyy-MM-dd HH:mm:ss"));
                    dateView.setVisibility(View.VISIBLE);
                    dateView.setText(timeFormat);
                }

                if (StringUtils.isEmpty(data.getVisitCount())) {
                    favorView.setVisibility(View.GONE);
                } else {
                    // Non-numeric counts fall back to 0 and show as 0阅读, and counts above 9999 are
                    // capped: 12000 shows 9999+阅读 while 350 shows 350阅读.
                    int visitCount = NumberUtils.parseIntOrDefault(data.getVisitCount(), 0);
                    String visitCountText = "9999+";
                    if (visitCount <= 9999) {
                        visitCountText = String.valueOf(visitCount);
                    }
                    favorView.setText(visitCountText + "阅读");
                    favorView.setVisibility(View.VISIBLE);
                }

                // Only the exact string 1 shows the audio mark.
                audioFlagView.setVisibility(StringUtils.isEqual((Object) data.getHasAudio(),(Object) "1")?View.VISIBLE:View.GONE);
                ImageLoader.display(data.getImgUrl(), newsImageView, ImageLoader.DEFAULT_OPTIONS);
            }else if(viewType ==1){
                titleView.setText(data.getName());
                if(data.isRead()){
                    titleView.setTextColor(ContextCompat.getColor(NewsAdapter.this.context,R.color.cl_999999));
                }else
                {
                    titleView.setTextColor(ContextCompat.getColor(NewsAdapter.this.context,R.color.cl_sm_title));
                }
                setTagText(tagView, data.getLabel());
                if (TextUtils.isEmpty(data.getDesc())) {
                    subTitleView.setVisibility(View.GONE);
                } else {
                    subTitleView.setText(data.getDesc());
                    subTitleView.setVisibility(View.VISIBLE);
                }

                if (StringUtils.isEmpty(data.getPublishTime())) {
                    dateView.setVisibility(View.GONE);
                } else {
                    String timeFormat = DateUtils.formatForDisplay(DateUtils.parse(data.getPublishTime(),"yyyy-MM-dd HH:mm:ss"));
                    dateView.setVisibility(View.VISIBLE);
                    dateView.setText(timeFormat);
                }

                if (StringUtils.isEmpty(data.getVisitCount())) {
                    favorView.setVisibility(View.GONE);
                } else {
                    int visitCount = NumberUtils.parseIntOrDefault(data.getVisitCount(), 0);
                    String visitCountText = "9999+";
                    if (visitCount <= 9999) {
                        visitCountText = String.valueOf(visitCount);
                    }
                    favorView.setText(visitCountText + "阅读");
                    favorView.setVisibility(View.VISIBLE);
                }

                audioFlagView.setVisibility(StringUtils.isEqual((Object) data.getHasAudio(),(Object) "1")?View.VISIBLE:View.GONE);

                // The widget is rebuilt from the item on every bind, so it reflects whatever vote
                // fields onVoteSucceeded last wrote back.
                bindVoteView(data);

                // Only vote rows get a click listener in this method. The debounced listener keeps
                // a quick double tap from opening the article twice.
                itemView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        // The checker receives whether the item's hegui flag equals 1, and
                        // navigation happens only inside its callback.
                        new SimuHeguiChecker(NewsAdapter.this.context).checkRiskThenCallback(StringUtils.isEqual((Object) "1",(Object) data.getHegui()), confirmed -> {
                            RouterHelper.launchFrag(NewsAdapter.this.context,
                                    "/web/FragWebView",
                                    BundleBuilder.build("资讯正文",
                                            "IT_URL",
                                            data.getUrl()
                                    ),0);
                            // The item is marked read before notifyDataSetChanged, so the rebind
                            // draws the grey title right away.
                            data.setRead(true);
                            NewsAdapter.this.notifyDataSetChanged();
                            //打开webview 记录已读
                            HeadlineReadStore.markRead(data.getUrl(),"ZX");
                        });
                    }
                });
            }
            // Runs for both styles. The original badge shows only when the flag is exactly 1.
            ViewUtils.setVisibilityIfChanged(originalView, TextUtils.equals("1", data.getOriginal()) ? View.VISIBLE : View.GONE);
        }

        private void bindVoteView(SmFundNewsItem data){
            // Copies the item's vote fields into a new VoteEntityLocal and passes that object to
            // the widget instead of the item.
            VoteEntityLocal entityLocal = new VoteEntityLocal(data.getVoteStatus(), data.getViewKey(), data.getVoteId(),
                    data.getQuestion1(),data.getQuestion2(),data.getQuestionId1(),data.getQuestionId2(),
                    data.getRate1(), data.getRate2(), data.getJoinNum(), data.getVoteName(), data.getStatus());
            voteView.setData(NewsAdapter.this.context, entityLocal, new VoteView.VoteListener() {
                @Override
                public void onVoteSucceeded(VoteEntityLocal entity) {
                    // Writes the new vote status, rates and join count back into the item before
                    // redrawing. Without this, the next bind would rebuild the widget from the old
                    // item fields.
                    data.setVoteStatus(entity.getVoteStatus());
                    data.setStatus(entity.getStatus());
                    data.setRate1(entity.getRate1());
                    data.setRate2(entity.getRate2());
                    data.setJoinNum(entity.getJoinNum());
                    NewsAdapter.this.notifyDataSetChanged();
                }

                @Override
                public void onCharacterVoteClicked() {
                    new SimuHeguiChecker(NewsAdapter.this.context).checkRiskThenCallback(StringUtils.isEqual((Object) "1",(Object) data.getHegui()), confirmed -> {
                        //打开webview 需要加参数toVote=1
                        String url = data.getUrl();
                        // Appends the vote flag with & when the URL already has a query and with ?
                        // otherwise. For example, a?id=5 becomes a?id=5&toVote=1 and a becomes
                        // a?toVote=1.
                        if(url.contains("?")){
                            url = url + "&toVote=1";
                        }else {
                            url = url + "?toVote=1";
                        }
                        RouterHelper.launchFrag(NewsAdapter.this.context,
                                "/web/FragWebView",
                                BundleBuilder.build("资讯正文",
                                        "IT_URL",
                                        url
                                ),0);
                        // Marks the item read and records the plain data.getUrl() without the
                        // toVote parameter, so this path and a row click store the same key.
                        data.setRead(true);
                        NewsAdapter.this.notifyDataSetChanged();
                        //打开webview 记录已读
                        HeadlineReadStore.markRead(data.getUrl(),"ZX");
                    });
                }

                @Override
                public void onLoginRequired() {

                }
            });
        }
    }

    /**
     * Shows only the first comma-separated label, cut to at most four characters: 私募,基金 shows 私募
     * and abcdef shows abcd. The tag is hidden for an empty label, for one starting with a comma
     * such as ,x, and for a bare comma, because split drops trailing empty pieces and returns an
     * empty list.
     */
    private void setTagText(TextView tvTag, String label) {
        if (StringUtils.isEmpty(label)) {
            tvTag.setVisibility(View.GONE);
        } else {
            List<String> listLabel = Arrays.asList(label.split(","));
            if (listLabel == null || listLabel.isEmpty() || StringUtils.isEmpty(listLabel.get(0))) {
                tvTag.setVisibility(View.GONE);
            } else {
                tvTag.setVisibility(View.VISIBLE);
                String laberTemp = listLabel.get(0);
                // Length and substring count UTF-16 units, so a character outside the basic plane
                // takes two of the four places.
                if (laberTemp.length() > 4) {
                    laberTemp = laberTemp.substring(0, 4);
                }
                tvTag.setText(laberTemp);
            }
        }
    }

}
