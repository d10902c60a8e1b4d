/*
 * Renders a home-page strategy card: a header image and a label taken from one packed info string,
 * a link arrow, and a non-scrolling one-column list of items shown by
 * StrategyStyleRecyclerAdapter. The constructor paints the default cl_eaf2ff palette before any
 * data arrives. bindData then repaints either that palette or the cl_ffeae5 one, according to
 * isKbStyle. The two private extractors split info on '|' to supply the header image and the
 * label.
 */
package com.evlavo.fund.main.recyclewhold;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.group.recommend.history.SpaceDecoration;
import com.evlavo.fund.main.adp.StrategyStyleRecyclerAdapter;
import com.evlavo.fund.main.model.HomeClzh1;
import com.evlavo.lib.utils.DensityUtils;

public class HolderHomeStrategy extends AbsRecyHolder {

    @BindView(R.id.constraint1)
    ConstraintLayout constraint1;

    @BindView(R.id.constraint2)
    ConstraintLayout constraint2;

    @BindView(R.id.strategy_root)
    ConstraintLayout strategy_root;

    @BindView(R.id.tv_name)
    ImageView tv_name;

    @BindView(R.id.iv_more)
    ImageView iv_more;

    @BindView(R.id.tv_label)
    TextView tv_label;

    @BindView(R.id.rc_view)
    RecyclerView rcView;

    @BindView(R.id.view_bottom)
    View view_bottom;

    public HolderHomeStrategy(final View itemView) {
        super(itemView);
        // Only the top-left and top-right corners are rounded (30 each); the bottom corners stay
        // square.
        final GradientDrawable backgroundGd1 = new ShapeCreator().setCornerTopLeft(30).setCornerTopRight(30).setColor(ContextCompat.getColor(itemView.getContext(),R.color.cl_eaf2ff)).build();
        constraint1.setBackground(backgroundGd1);
        // constraint2 gets a two-colour gradient running bottom to top, from cl_eaf2ff at the
        // bottom to cl_f5f9ff at the top.
        final GradientDrawable backgroundGd2 = new ShapeCreator().setCornerTopLeft(30).setCornerTopRight(30).setOrientation(GradientDrawable.Orientation.BOTTOM_TOP).setColors(new int[]{ContextCompat.getColor(itemView.getContext(),R.color.cl_eaf2ff),ContextCompat.getColor(itemView.getContext(),R.color.cl_f5f9ff)}).build();
        constraint2.setBackground(backgroundGd2);
        GradientDrawable bottomBackgroundGd = new ShapeCreator()
                .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                .setColors(new int[]{ContextCompat.getColor(itemView.getContext(), R.color.cl_80eaf2ff), ContextCompat.getColor(itemView.getContext(), R.color.cl_00eaf2ff)})
                .build();
        view_bottom.setBackground(bottomBackgroundGd);
    }

    @ExceptionAnnotation
    public void bindData(HomeClzh1.ClzhData clzhData) {
        // A null card or an empty item list returns before any view is touched, so a recycled
        // holder keeps whatever the previous bind showed.
        if (clzhData == null || CollectionUtils.isEmpty(clzhData.dataList)) {
            return;
        }

        // Both branches set every background and the label colour, so a holder recycled from the
        // other style is fully repainted. The kb branch's constraint2 gradient runs top to bottom
        // from cl_fff4f2 to cl_ffeae5, while the default branch repeats the constructor's palette.
        if (clzhData.isKbStyle()) {
            GradientDrawable backgroundGd1 = new ShapeCreator().setCornerTopLeft(30).setCornerTopRight(30).setColor(ContextCompat.getColor(itemView.getContext(),R.color.cl_ffeae5)).build();
            constraint1.setBackground(backgroundGd1);
            GradientDrawable backgroundGd2 = new ShapeCreator().setCornerTopLeft(30).setCornerTopRight(30).setOrientation(GradientDrawable.Orientation.TOP_BOTTOM).setColors(new int[]{ContextCompat.getColor(itemView.getContext(),R.color.cl_fff4f2),ContextCompat.getColor(itemView.getContext(),R.color.cl_ffeae5)}).build();
            constraint2.setBackground(backgroundGd2);
            GradientDrawable bottomBackgroundGd = new ShapeCreator()
                    .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                    .setColors(new int[]{ContextCompat.getColor(itemView.getContext(), R.color.cl_80ffe9e1), ContextCompat.getColor(itemView.getContext(), R.color.cl_00ffe9e1)})
                    .build();
            view_bottom.setBackground(bottomBackgroundGd);
            tv_label.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.cl_f1745b));
        } else {
            GradientDrawable backgroundGd1 = new ShapeCreator().setCornerTopLeft(30).setCornerTopRight(30).setColor(ContextCompat.getColor(itemView.getContext(),R.color.cl_eaf2ff)).build();
            constraint1.setBackground(backgroundGd1);
            GradientDrawable backgroundGd2 = new ShapeCreator().setCornerTopLeft(30).setCornerTopRight(30).setOrientation(GradientDrawable.Orientation.BOTTOM_TOP).setColors(new int[]{ContextCompat.getColor(itemView.getContext(),R.color.cl_eaf2ff),ContextCompat.getColor(itemView.getContext(),R.color.cl_f5f9ff)}).build();
            constraint2.setBackground(backgroundGd2);
            GradientDrawable bottomBackgroundGd = new ShapeCreator()
                    .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                    .setColors(new int[]{ContextCompat.getColor(itemView.getContext(), R.color.cl_80eaf2ff), ContextCompat.getColor(itemView.getContext(), R.color.cl_00eaf2ff)})
                    .build();
            view_bottom.setBackground(bottomBackgroundGd);
            tv_label.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.cl_6272af));

        }


        // extractSubtitle returns an empty string when info has fewer than three '|' parts, so the
        // image load then receives an empty URL.
        ImageLoader.loadImage(this.extractSubtitle(clzhData.info), tv_name);

        tv_label.setText(this.extractTitle(clzhData.info));

        // The arrow shows only when there is a link, but the tap listener on constraint2 is set
        // either way.
        iv_more.setVisibility(TextUtils.isEmpty(clzhData.urlLink) ? View.GONE : View.VISIBLE);

        constraint2.setOnClickListener(v -> PushHelper.show(itemView.getContext(), clzhData.urlLink));

        // A fresh one-column grid manager is set on each bind. Refusing vertical scroll stops the
        // inner list from scrolling on its own, separately from the outer list.
        rcView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The holder is rebound many times, but the decoration is added only on the first bind;
        // without this check each bind would stack another SpaceDecoration.
        if (rcView.getItemDecorationCount() == 0) {
            rcView.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(5), 0));
        }
        // A new adapter on each bind passes the item list and both style flags, isKbStyle and
        // isYlStyle, to the rows.
        rcView.setAdapter(new StrategyStyleRecyclerAdapter(itemView.getContext(), clzhData.dataList, clzhData.isKbStyle(),  clzhData.isYlStyle()));

    }

    // info is "|"-separated; the third part is the image url
    private String extractSubtitle(final String sub) {
        if (TextUtils.isEmpty(sub)) {
            return "";
        }
        // Example: 'a|b|c' splits into three parts and returns 'c'. 'a|b' has only two parts,
        // falls through and returns an empty string. 'plain', which has no '|', is returned whole.
        if (sub.contains("|")) {
            String[] tems = sub.split("\\|");
            if (tems != null && tems.length > 2) {
                return tems[2];
            }
        } else {
            return sub;
        }

        return "";
    }

    // info is "|"-separated; the first part is the label text
    private String extractTitle(final String sub) {
        if (TextUtils.isEmpty(sub)) {
            return "";
        }
        // Example: 'a|b' returns 'a', and '|b' returns an empty first part. A lone '|' splits into
        // a zero-length array because split drops trailing empty strings, which is why the length
        // is checked before indexing.
        if (sub.contains("|")) {
            String[] tems = sub.split("\\|");
            if (tems != null && tems.length > 0) {
                return tems[0];
            }
        } else {
            return sub;
        }

        return "";
    }
}
