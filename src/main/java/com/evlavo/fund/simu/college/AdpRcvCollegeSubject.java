/*
 * Feeds a RecyclerView for one subject: row 0 shows the subject image and title set through
 * setSubjectInfo, and the following rows show its articles, with article i at position i + 1.
 * Articles flagged as newest get an inline label image before their title. Every bound row is
 * tagged with its view type, a payload and a flag and routed to the single click listener given to
 * the constructor.
 */
package com.evlavo.fund.simu.college;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmCollegeArticleItem;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class AdpRcvCollegeSubject extends RecyclerView.Adapter {
    public static final int VIEW_TYPE_SUBJECT = 1;

    public static final int VIEW_TYPE_ARTICLE = VIEW_TYPE_SUBJECT + 1;

    private Context context;
    private List<SmCollegeArticleItem> articles;
    private View.OnClickListener clickListener;

    private String subjectTitle;
    private String iconUrl;

    /**
     * Shared by all instances: subjectOptions serves the article logos and bigSubjectOptions the
     * header image, each with its own placeholder and error image and with memory and disk
     * caching.
     */
    private static DisplayOptions subjectOptions = new DisplayOptions.Builder().setPlaceholderRes(R.drawable.img_sm_colege_default)
            .setErrorRes(R.drawable.img_sm_colege_default).setMemoryCache(true).setDiskCache(true).build();
    private static DisplayOptions bigSubjectOptions = new DisplayOptions.Builder().setPlaceholderRes(R.drawable.image_defaultbig)
            .setErrorRes(R.drawable.image_defaultbig).setMemoryCache(true).setDiskCache(true).build();

    public AdpRcvCollegeSubject(Context context, List<SmCollegeArticleItem> articles
            , View.OnClickListener clickListener) {
        this.context = context;
        this.articles = articles;
        this.clickListener = clickListener;
    }

    /**
     * Only stores the values; the header shows them on its next bind, so the adapter must be
     * notified for a redraw.
     */
    public void setSubjectInfo(String iconUrl, String subjectTitle){
        this.iconUrl = iconUrl;
        this.subjectTitle = subjectTitle;
    }

    @Override
    public int getItemCount() {
        // A header row plus one row per article, so the header appears even with no articles; the
        // article list must not be null.
        return articles.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_SUBJECT : VIEW_TYPE_ARTICLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_SUBJECT ?
                new SubjectHolder(inflateView(parent, R.layout.sm_college_subject_list_layout)) :
                new ArticleHolder(inflateView(parent, R.layout.item_sm_college_article_layout));
    }

    private View inflateView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            bindSubject((SubjectHolder) holder);
        } else {
            bindArticle((ArticleHolder) holder, position);
        }
    }

    private void bindSubject(SubjectHolder holder) {
        ImageLoader.display(iconUrl, holder.ivSubject, bigSubjectOptions);
        holder.tvSubject.setText(subjectTitle);
        // The header's click payload is the icon URL, with flag false and index 0.
        bindClickTags(holder.itemView, VIEW_TYPE_SUBJECT, iconUrl, false, 0);
    }

    private void bindArticle(ArticleHolder holder, int position) {
        SmCollegeArticleItem item = articles.get(position - 1);
        if (item != null) {
            // The label is added only when isNewest equals "1" and a title follows it; otherwise
            // the plain title is set.
            if(StringUtils.isEqual((Object) "1", (Object) item.getIsNewest()) && !StringUtils.isEmpty(item.getTitle())){
                // "@@@" is a placeholder replaced by the "new" label image
                StringBuilder sb = new StringBuilder("@@@  ").append(item.getTitle());
                Drawable drawable= context.getResources().getDrawable(R.drawable.lable_new1);
                // An ImageSpan draws within the drawable's bounds, so these are set to its natural
                // size; left unset, the label would occupy no space.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                SpanBuilder spannable = new SpanBuilder(sb);
                // The span covers indices 0 to 3, the three placeholder characters. For example,
                // "Intro" becomes "@@@  Intro" and displays as the label, two spaces, then
                // "Intro".
                spannable.setImageSpan(0, 3, drawable);
                spannable.applyTo(holder.mTvTitle);
            }
            else{
                holder.mTvTitle.setText(item.getTitle());
            }
            ImageLoader.display(item.getIconUrl(), holder.mIvLogo, subjectOptions);
            // The tag index is the adapter position, so the first article gets index 1.
            bindClickTags(holder.itemView, VIEW_TYPE_ARTICLE, item.getLinkUrl(), false, position);
        }
    }

    /**
     * The position parameter receives the view type (1 or 2) and is stored under TAG_POSITION; an
     * index of -1 leaves TAG_INDEX unset.
     */
    protected void bindClickTags(View v, int position, Object data, boolean flag, int index) {
        if (v != null) {
            v.setTag(AbsHbRecyAdapter.TAG_POSITION, position);
            v.setTag(AbsHbRecyAdapter.TAG_DATA, data);
            v.setTag(AbsHbRecyAdapter.TAG_FLAG, flag);
            if (index != -1) {
                v.setTag(AbsHbRecyAdapter.TAG_INDEX, index);
            }
            v.setOnClickListener(clickListener);
        }
    }

    class SubjectHolder extends AbsRecyHolder {

        @BindView(R.id.iv_subject)
        ImageView ivSubject;

        @BindView(R.id.tv_subject_content)
        TextView tvSubject;

        public SubjectHolder(View itemView) {
            super(itemView);
        }
    }

    class ArticleHolder extends AbsRecyHolder {

        @BindView(R.id.tv_college_title)
        TextView mTvTitle;

        @BindView(R.id.iv_college_logo)
        ImageView mIvLogo;


        public ArticleHolder(View itemView) {
            super(itemView);
        }
    }

}
