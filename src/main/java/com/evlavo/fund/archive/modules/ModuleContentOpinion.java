/*
 * Renders the content/opinion card from fundDetail.nr, either as a picture or as text with a
 * trailing colored link. updateContent sets the visibility of the date row, text and image, then
 * fills them; the text is cut to roughly two screen lines before the link label is appended.
 * Tapping the picture or the text opens contentData.urlLink through PushHelper, using the content
 * saved by the last update.
 */
package com.evlavo.fund.archive.modules;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.FundArchiveContract;
import com.evlavo.fund.archive.mode.Content;
import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.SysUtils;

/**
 * 详情：投顾观点&内容观点
 */
public class ModuleContentOpinion extends FundArchiveContract.Module {

    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;

    View layContent;
    /**
     * Last content shown. The click listeners read it and pass an empty link while it is still
     * null.
     */
    Content contentData;

    public ModuleContentOpinion(FundArchiveContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void bindView(View view) {
        layContent = view.findViewById(R.id.fund_details_contentopinion);
        ButterKnife.bind(this,layContent);
        bindListeners();
    }

    public void updateContent(FundDetail fundDetail){
        //内容（图片获文字）
        if (fundDetail.nr == null) {
            layContent.setVisibility(View.GONE);
        } else {
            contentData = fundDetail.nr;
            // Visible only provisionally: the branches below hide the card again when the shown
            // kind has no picture URL or no text.
            layContent.setVisibility(View.VISIBLE);

            if (contentData.isPic()) {
                ll_1.setVisibility(View.GONE);
                tv_content.setVisibility(View.GONE);
                iv_pic.setVisibility(TextUtils.isEmpty(contentData.urlPic) ? View.GONE : View.VISIBLE);
                layContent.setVisibility(TextUtils.isEmpty(contentData.urlPic) ? View.GONE : View.VISIBLE);
            } else {
                ll_1.setVisibility(TextUtils.isEmpty(contentData.content) ? View.GONE : View.VISIBLE);
                tv_content.setVisibility(TextUtils.isEmpty(contentData.content) ? View.GONE : View.VISIBLE);
                iv_pic.setVisibility(View.GONE);
                layContent.setVisibility(TextUtils.isEmpty(contentData.content) ? View.GONE : View.VISIBLE);
            }
            // 圖片
            ImageLoader.loadImage(contentData.urlPic, iv_pic);
            // 更新日期
            tv_date.setText(TextUtils.isEmpty(contentData.updateDate) ? "--" : contentData.updateDate);

            if (!TextUtils.isEmpty(contentData.content)) {
                String formatCon = contentData.content;
                // Measures the full text plus the link label in pixels, using the view's own
                // paint.
                int descWidth = (int) tv_content.getPaint().measureText(formatCon + "查看详情>>");
                // The budget is two lines of screen width less 30dp. For example, on a 1080px
                // screen where dip2px(30) gives 90, the budget is (1080-90)*2 = 1980px.
                int shortTextWidth = (SysUtils.getWidth(layContent.getContext()) - DensityUtils.dip2px(30.0F))*2;
                // Approximates how many characters fit by dividing the budget by the text size;
                // with 48px text, 1980/48 gives 41.
                int lineWordCount = (int) (shortTextWidth / tv_content.getTextSize());
                if (descWidth > shortTextWidth) {
                    // On overflow, keeps lineWordCount - 8 characters (33 in the example) plus an
                    // ellipsis, which leaves room for the link label. Both parts use size 16 but
                    // different colors.
                    tv_content.setText(SpanBuilder.buildColorText(formatCon.substring(0, lineWordCount - 8) + "...",
                            ContextCompat.getColor(layContent.getContext(), R.color.cl_797c8f), 16, "查看详情>>",
                            ContextCompat.getColor(layContent.getContext(), R.color.cl_5a6efa), 16));
                } else {
                    tv_content.setText(SpanBuilder.buildColorText(formatCon,
                            ContextCompat.getColor(layContent.getContext(), R.color.cl_797c8f), 16, "查看详情>>",
                            ContextCompat.getColor(layContent.getContext(), R.color.cl_5a6efa), 16));
                }
            }
        }
    }

    private void bindListeners(){
        // The image and the text share the same target, so a tap on either opens the same link.
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PushHelper.show(layContent.getContext(), contentData != null ? contentData.urlLink : "");
            }
        });
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PushHelper.show(layContent.getContext(), contentData != null ? contentData.urlLink : "");
            }
        });
    }

    @Override
    protected void onRelease() {

    }
}
