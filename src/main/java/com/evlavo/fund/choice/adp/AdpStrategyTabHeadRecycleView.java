/*
 * Adapter that shows at most four tab headers taken from a Product1's data list, one FrameLayout
 * cell per entry. bindItem sizes each cell, styles the title from the entry's chosen flag, and
 * shows or hides the label and the hot icon. Tapping a title only reports its position to the
 * Consumer passed in; styling changes appear only after the caller updates the data and the
 * adapter rebinds.
 */
package com.evlavo.fund.choice.adp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.choice.model.HomeChoice;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.DensityUtils;

import io.reactivex.functions.Consumer;

public class AdpStrategyTabHeadRecycleView extends RecyclerView.Adapter{

    private Context context;
    private HomeChoice.Product1 product;
    /**
     * Raw Consumer; it receives the boxed Integer position of the tapped tab.
     */
    private Consumer clickListener;

    public AdpStrategyTabHeadRecycleView(Context context, HomeChoice.Product1 product, Consumer clickListener) {
        this.context = context;
        this.product = product;
        this.clickListener = clickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_choice_evlavo_strategy_head_item, parent, false);
        return new HomeTabHeadHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A null data list binds nothing here; getItemCount also returns 0 in that case.
        if (product.getDataList() == null) return;
        final HomeChoice.Product1Data data = product.getDataList().get(position);
        bindItem(holder, data ,position);
    }


    private void bindItem(RecyclerView.ViewHolder holder, final HomeChoice.Product1Data data, final int position) {
        if (data == null) return;
        HomeTabHeadHolder head = (HomeTabHeadHolder) holder;

        // four tabs share the screen width
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((SysUtils.getWidth(context) - DensityUtils.dip2px(25.0F)) / 4, DensityUtils.dip2px(50.0F));
        // For example, if getWidth returns 1080 and dip2px(25.0F) returns 75, each cell is (1080 -
        // 75) / 4 = 251 pixels wide after integer division, and dip2px(50.0F) tall.
        head.fl.setLayoutParams(layoutParams);

        head.tv_name.setText(TextUtils.isEmpty(data.getTitle()) ? "--" : data.getTitle());

        // Chosen tabs get 18sp text in cl_566af6 and the others 14sp in cl_2a3050, both drawn
        // bold. Each branch sets every property because recycled holders keep the previous item's
        // styling.
        if (data.isChoose()) {
            head.tv_name.setTextSize(18);
            head.tv_name.setTextColor(context.getResources().getColor(R.color.cl_566af6));
            head.tv_name.getPaint().setFakeBoldText(true);
        } else {
            head.tv_name.setTextSize(14);
            head.tv_name.setTextColor(context.getResources().getColor(R.color.cl_2a3050));
            head.tv_name.getPaint().setFakeBoldText(true);
        }

        // The image is set only when a link exists; the visibility rule below hides it otherwise,
        // so a leftover drawable from a recycled row is never shown.
        if (!StringUtils.isEmpty(data.getUrlLink())) {
            head.iv_label.setImageResource(R.drawable.icon_qa_hot);
        }

        head.tv_label.setVisibility(data.isChoose() ? View.VISIBLE : View.INVISIBLE);
        head.iv_label.setVisibility(StringUtils.isEmpty(data.getUrlLink()) ? View.INVISIBLE : View.VISIBLE);

        head.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // position is the value captured at bind time; accept declares Exception, so
                    // failures are caught and printed instead of propagated.
                    AdpStrategyTabHeadRecycleView.this.clickListener.accept(position);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the count at four, matching the four-way width split in bindItem; for example, a
        // list of 6 shows 4 tabs and a list of 3 shows 3.
        return product.getDataList() == null ? 0 : product.getDataList().size() > 4 ? 4 : product.getDataList().size();
    }


    class HomeTabHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl)
        FrameLayout fl;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_label)
        TextView tv_label;
        @BindView(R.id.iv_label)
        ImageView iv_label;

        HomeTabHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
