/*
 * Feeds the horizontal author strip. Each card shows a picture, name and intro, is sized so three
 * fit across the screen, and reports taps through OnAuthorClickListener. FragInfoHot supplies the
 * list through setAuthors and listens for the clicks.
 */
package com.evlavo.fund.common.information;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.common.R;
import com.evlavo.lib.utils.DensityUtils;

import java.util.List;

public class FundHotAuthorRecycleAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<AuthorItem> authors;
    private OnAuthorClickListener authorClickListener;

    public FundHotAuthorRecycleAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null or empty list is ignored, so the strip keeps its current authors; the list is kept by
     * reference and not copied.
     */
    public void setAuthors(List<AuthorItem> authors) {
        if (null != authors && !authors.isEmpty()) {
            this.authors = authors;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAuthorViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAuthor((AuthorViewHolder) holder, position);
    }

    public AuthorViewHolder createAuthorViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_hot, parent, false);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Card width is the screen width minus 10dp, split in three; on a 1080 px screen where
        // 10dp is 30 px, each card is (1080 - 30) / 3 = 350 px, with integer division dropping any
        // remainder.
        int width = wm.getDefaultDisplay().getWidth();
        // three items share the screen width
        v.getLayoutParams().width = ((width - DensityUtils.dp2px(10f)) / 3);
        return new AuthorViewHolder(v);
    }


    class AuthorViewHolder extends RecyclerView.ViewHolder {

        LinearLayout contentLayout;
        ImageView authorImage;
        TextView nameView;
        TextView infoView;

        public AuthorViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.ll_content);
            authorImage = itemView.findViewById(R.id.iv_author);
            nameView = itemView.findViewById(R.id.tv_name);
            infoView = itemView.findViewById(R.id.tv_info);
        }
    }

    @Override
    public int getItemCount() {
        // Zero until setAuthors supplies a non-empty list.
        return null == authors ? 0 : authors.size();
    }

    public void bindAuthor(AuthorViewHolder holder, int pos) {
        // Held in a final local so the click handler reports the author bound to this card.
        final AuthorItem author = authors.get(pos);
        ImageLoader.display(author.getAuthorPic(), holder.authorImage, ImageLoader.DEFAULT_OPTIONS);
        holder.nameView.setText(author.getAuthorName());
        holder.infoView.setText(author.getAuthorInfo());

        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set.
                if(authorClickListener != null){
                    authorClickListener.onAuthorClick(v,author);
                }
            }
        });

    }

    public void setAuthorClickListener(OnAuthorClickListener authorClickListener) {
        this.authorClickListener = authorClickListener;
    }

    public interface OnAuthorClickListener {
        void onAuthorClick(View view, AuthorItem authorItem);
    }

}
