/*
 * Binds the home page's module sections: each HomeMessageEntity becomes one row with a title and an
 * inner RecyclerView, which gets a fresh adapter for the bean's FundChoiceItem list on every bind.
 * Type "1" gets a single-column list of picture, name and reason rows, and any other type gets a
 * four-column grid of icon, label and optional corner tag. Each inner item view carries its
 * FundChoiceItem under TAG_KEY, along with the one click listener given to the constructor. The
 * holder's second-load flag limits item decorations to the holder's first bind.
 */
package com.evlavo.fund.main.adp;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.base.widget.SpacesItemDecoration;
import com.evlavo.fund.entity.main.HomeMessageEntity;
import com.evlavo.fund.entity.main.FundChoiceItem;
import com.evlavo.lib.utils.ScreenUtils;
import com.evlavo.lib.utils.StringUtils2;

import java.util.List;

public class AdpHomeAllMoudleRecycleView extends BaseQuickAdapter<HomeMessageEntity, AbsRecyHolder> {

    /**
     * Key under which bindClickTag stores the FundChoiceItem; the click listener must read the tag
     * back with this same id.
     */
    public static final int TAG_KEY = R.id.click_tag_data;
    protected Context mContext;
    /**
     * Shared by every inner item view; it receives the tapped view, not the item.
     */
    protected View.OnClickListener mClickListener;

    public AdpHomeAllMoudleRecycleView(Context context, List<HomeMessageEntity> list, View.OnClickListener clickListener) {
        super(R.layout.item_home_recyclerview_with_title, list);
        mContext = context;
        mClickListener = clickListener;
    }

    /**
     * The inner list is bound before the second-load flag is set, because setupRecyclerView adds
     * its decoration only while that flag is still false. Reversing the order would add no
     * decoration, and dropping the flag would stack another one on every rebind. The description
     * and divider are always hidden.
     */
    @Override
    protected void convert(@NonNull AbsRecyHolder helper, HomeMessageEntity item) {
        if (StringUtils2.isEqual("1", item.getType())) {
            bindHorizontalList(helper, item);
        } else {
            bindGridList(helper, item);
        }
        //设置标题
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setGone(R.id.tv_des, true);
        helper.setGone(R.id.view_line, true);
        if (!helper.getSecondLoadFlag()) {
            helper.setSecondLoadFlag(true);
        }
    }

    /**
     * Builds a non-scrolling single-column list that keeps the LinearLayoutManager from
     * setupRecyclerView and is pushed right by a 50-pixel left margin. A null bean or an empty
     * data list clears the adapter and returns.
     */
    private void bindHorizontalList(AbsRecyHolder helper, HomeMessageEntity item) {
        RecyclerView recyclerView = helper.getView(R.id.rc_view);
        setupRecyclerView(recyclerView, helper, true, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(50, 0, 0, 0);
        recyclerView.setLayoutParams(layoutParams);
        if (item == null ||item.getDataList()==null|| item.getDataList().size() == 0)
        {
            recyclerView.setAdapter(null);
            return;
        }
        BaseQuickAdapter adpter = new BaseQuickAdapter<FundChoiceItem, BaseViewHolder>(R.layout.item_all_moudle_normal, item.getDataList()) {
            @Override
            protected void convert(BaseViewHolder helper, FundChoiceItem item) {
                String url = item.getPicUrl();
                if (!StringUtils2.isEmpty(url)) {
                    ImageLoader.displayImage(url, helper.getView(R.id.icon_item), ImageLoader.DEFAULT_OPTIONS);
                }
                helper.setText(R.id.tv_title, formatText(item.getName()));
                helper.setText(R.id.tv_detail, formatText(item.getRecommendReason()));
                bindClickTag(helper.itemView, item);
                // Hides the divider only under the last row, and INVISIBLE keeps its space. With
                // three items, position 2 hides it; the else branch restores it on a recycled
                // view.
                if (helper.getAdapterPosition() == getData().size() - 1) {
                    helper.getView(R.id.ivLine).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.ivLine).setVisibility(View.VISIBLE);
                }
            }
        };
        recyclerView.setAdapter(adpter);
    }

    /**
     * The GridLayoutManager replaces the linear one that setupRecyclerView just set, but the
     * decoration added there stays. The margin is set back to zero because every row uses one
     * layout, so a holder may still carry the list branch's 50-pixel margin.
     */
    private void bindGridList(AbsRecyHolder helper, HomeMessageEntity item) {
        RecyclerView recyclerView = helper.getView(R.id.rc_view);
        setupRecyclerView(recyclerView, helper, true, false);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        recyclerView.setLayoutParams(layoutParams);

        BaseQuickAdapter adpter = new BaseQuickAdapter<FundChoiceItem, BaseViewHolder>(R.layout.item_all_moudle_func, item.getDataList()) {
            @Override
            protected void convert(BaseViewHolder helper, FundChoiceItem item) {
                String url = item.getPicUrl();
                helper.setText(R.id.tv_lable, formatText(item.getName()));
                if (!StringUtils2.isEmpty(url)) {
                    ImageLoader.displayImage(url, helper.getView(R.id.iv_icon), ImageLoader.DEFAULT_OPTIONS);
                }
                int tv_tag = R.id.tv_tag;
                // The tag is gone when the product manager text is empty. Its background rounds
                // three corners by 20 and leaves the bottom-left one square.
                helper.setGone(tv_tag, TextUtils.isEmpty(item.getProductManager()));
                helper.getView(tv_tag).setBackground(new ShapeCreator()
                        .setTopLeftRadius(20)
                        .setTopRightRadius(20)
                        .setBottomLeftRadius(0)
                        .setBottomRightRadius(20)
                        .setColor(ContextCompat.getColor(mContext, R.color.cl_ff5736))
                        .build());
                helper.setText(tv_tag, item.getProductManager());
                bindClickTag(helper.itemView, item);
            }
        };
        recyclerView.setAdapter(adpter);
    }

    /**
     * Null views are skipped; otherwise the item is stored under TAG_KEY so the shared listener
     * can tell which item was tapped.
     */
    protected void bindClickTag(View v, Object tag) {
        if (null != v) {
            v.setTag(TAG_KEY, tag);
            v.setOnClickListener(mClickListener);
        }
    }

    /**
     * Installs a vertical LinearLayoutManager that refuses vertical scrolling. A decoration is
     * added only before the holder's second-load flag is set. byBottom takes precedence over
     * byTop, and with both false no decoration is added.
     */
    protected void setupRecyclerView(RecyclerView recyclerView, AbsRecyHolder helper, boolean byTop, boolean byBottom) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        if (!helper.getSecondLoadFlag()) {
            if (byBottom) {
                recyclerView.addItemDecoration(new SpacesItemDecoration());
            } else if (byTop) {
                recyclerView.addItemDecoration(new SpacesItemDecoration(ScreenUtils.dpToPxSystem(0)));
            }
        }
    }


    /**
     * Both inner adapters send names, reasons and labels through here, so text display formatting
     * is changed in one place.
     */
    protected String formatText(String text) {
        return TextHelper.defaultText(text, 1);
    }

}
