/*
 * Feeds a RecyclerView whose row 0 is a subject strip holding a nested vertical list of subjects;
 * the remaining rows are articles, with article i at adapter position i + 1. Each clickable view
 * is tagged with the view type, a payload and a flag, then wired to the one click listener passed
 * in, which reads those tags. Subjects can be replaced through setSubjects, while the article list
 * stays the one given to the constructor.
 */
package com.evlavo.fund.simu.college;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmCollegeArticleItem;
import com.evlavo.fund.simu.entity.SmCollegeHomeBody;
import com.evlavo.imageloader.DisplayOptions;

import java.util.List;

public class AdpRcvCollegeList extends RecyclerView.Adapter {
    public static final int VIEW_TYPE_SUBJECT = 1;

    public static final int VIEW_TYPE_ARTICLE = VIEW_TYPE_SUBJECT + 1;

    private Context context;
    private List<SmCollegeArticleItem> articles;
    private List<SmCollegeHomeBody.Subject> subjects;
    private View.OnClickListener clickListener;

    /**
     * Shared by all instances: articles and subjects use different placeholder and error images,
     * and both cache in memory and on disk.
     */
    private static DisplayOptions articleOptions = new DisplayOptions.Builder().setPlaceholderRes(R.drawable.img_sm_colege_default)
            .setErrorRes(R.drawable.img_sm_colege_default).setMemoryCache(true).setDiskCache(true).build();
    private static DisplayOptions subjectOptions = new DisplayOptions.Builder().setPlaceholderRes(R.drawable.image_defaultsmall)
            .setErrorRes(R.drawable.image_defaultsmall).setMemoryCache(true).setDiskCache(true).build();

    public AdpRcvCollegeList(Context context, List<SmCollegeArticleItem> articles, List<SmCollegeHomeBody.Subject> subjects
            , View.OnClickListener clickListener) {
        this.context = context;
        this.articles = articles;
        this.subjects = subjects;
        this.clickListener = clickListener;
    }

    /**
     * Only swaps the reference; the strip shows the new list on its next bind, so the adapter must
     * be notified for a redraw.
     */
    public void setSubjects(List<SmCollegeHomeBody.Subject> subjects){
        this.subjects = subjects;
    }

    @Override
    public int getItemCount() {
        // One extra row for the subject strip, which appears even with no articles; the article
        // list must not be null. For example, 3 articles give 4 rows.
        return articles.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_SUBJECT : VIEW_TYPE_ARTICLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_SUBJECT ?
                new SubjectHolder(inflateView(parent, R.layout.adp_sm_college_subject_layout)) :
                new ArticleHolder(inflateView(parent, R.layout.item_sm_college_article_layout));
    }

    private View inflateView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The same position test as getItemViewType, so each cast matches the holder that was
        // created.
        if (position == 0) {
            bindSubject((SubjectHolder) holder);
        } else {
            bindArticle((ArticleHolder) holder, position);
        }
    }

    private void bindSubject(SubjectHolder holder) {
        // With no subjects nothing is bound, and the nested list keeps whatever adapter it already
        // had.
        if(!FormatUtils.isEmpty(subjects)){
            // A new inner adapter is built each time the strip is bound.
            holder.mRcvSubject.setAdapter(new CommonAdapter<SmCollegeHomeBody.Subject>(context, R.layout.item_sm_college_subject_layout
                    , subjects){

                @Override
                protected void convert(ViewHolder viewHolder, SmCollegeHomeBody.Subject item, int position) {
                    viewHolder.setText(R.id.tv_subject_title, item.getTitle());
                    ImageLoader.display(item.getIconUrl(), (ImageView) viewHolder.getView(R.id.iv_subject), subjectOptions);
                    viewHolder.setText(R.id.tv_subject_content, item.getDescribe());
                    // The title area carries the subject code with flag true, and the content area
                    // carries the link URL with flag false, so the listener can tell them apart.
                    // Both pass the inner list position as index.
                    bindClickTags(viewHolder.getView(R.id.lay_subject_title), VIEW_TYPE_SUBJECT, item.getSubjectCode(), true, position);
                    bindClickTags(viewHolder.getView(R.id.lay_subject_content), VIEW_TYPE_SUBJECT, item.getLinkUrl(), false, position);
                }
            });
        }
    }

    private void bindArticle(ArticleHolder holder, int position) {
        // Subtracts one for the header row: position 1 reads articles[0].
        SmCollegeArticleItem item = articles.get(position - 1);
        if (item != null) {
            holder.mTvTitle.setText(item.getTitle());
            ImageLoader.display(item.getIconUrl(), holder.mIvLogo, articleOptions);
            bindClickTags(holder.itemView, VIEW_TYPE_ARTICLE, item.getLinkUrl(), false, position);
        }
    }

    /**
     * The position parameter receives a view type constant (1 or 2), stored under TAG_POSITION; an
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

        @BindView(R.id.rcv_subject)
        RecyclerView mRcvSubject;

        SubjectHolder(View itemView) {
            super(itemView);
            // Uses mRcvSubject right after super returns, so the view bindings must already be in
            // place by then.
            mRcvSubject.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    class ArticleHolder extends AbsRecyHolder {

        @BindView(R.id.tv_college_title)
        TextView mTvTitle;

        @BindView(R.id.iv_college_logo)
        ImageView mIvLogo;


        ArticleHolder(View itemView) {
            super(itemView);
        }
    }

}
