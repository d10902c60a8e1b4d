/*
 * Renders a vertical list of fund managers: a header row, then one inflated row per manager, with
 * 1dp dividers between rows. Data arrives either as a ManagerList or as an archive proto, which is
 * first turned into a ManagerList. Both paths refill the shared managers list and rebuild every
 * child through a lazily created ManagerAdapter. ManagerHolder stores each row's views in this
 * class's fields and then binds from them, so find and bind must run in that order per row. Clicks
 * on the header or any row report the view's integer tag to the registered listener.
 */
package com.evlavo.fund.archive.manager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.mode.ManagerList;
import com.evlavo.fund.common.proto.FundArchiveFullProto;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 经理列表自定义View
 */

public class ItemGmManagerView extends LinearLayout implements View.OnClickListener {

    /**
     * Kept by initView and used for every inflation and divider.
     */
    private Context context;
    /**
     * These four views are overwritten by ManagerHolder.findViews for each row and read by
     * bindData right after; after a rebuild they point at the last row's views.
     */
    private TextView nameView;
    private TextView yearView;
    private TextView rebackView;
    private ImageView avatarView;
    /**
     * Avatar loading uses disk cache on, memory cache off and corner radius 20, and shows the boy
     * drawable when a load fails.
     */
    private DisplayOptions imageOptions = new DisplayOptions.Builder().setMemoryCache(false)
            .setDiskCache(true).setErrorRes(R.drawable.boy)
            .setCornerRadius(20.0F).build();

    /**
     * Reused across calls: cleared and refilled on each non-empty update, and handed to the
     * adapter when it is first created.
     */
    private List<ManagerList.Manager> managers = new ArrayList<>();
    /**
     * Created once, on the first non-empty update, and kept for later updates.
     */
    private BaseAdapter adapter;

    /**
     * Receives the clicked view's tag; the header and the first row both carry 0.
     */
    public interface OnManagerItemClickListener {
        void onItemClick(int position);
    }

    private OnManagerItemClickListener clickListener;

    public ItemGmManagerView(Context context) {
        super(context);
        initView(context);

    }

    public ItemGmManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public ItemGmManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    /**
     * Called by every constructor to set vertical orientation and a white background; rows are
     * added only later by populateViews.
     */
    public void initView(Context context) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
    }

    /**
     * gmList must be non-null. When CollectionUtils reports its dataList empty, the method returns
     * and the rows already shown stay; otherwise managers is replaced by the new items and all
     * views are rebuilt.
     */
    public void setManagerItemInfo(ManagerList gmList) {
        List<ManagerList.Manager> datas = gmList.dataList;
        if (!CollectionUtils.isEmpty(datas)) {
            managers.clear();
            managers.addAll(datas);
            if (null == adapter) {
                adapter = new ManagerAdapter(context, managers);
            }
            populateViews();
        }
    }

    /** The managers of an archive (older page) as rows. */
    public void setManagerItemInfo(FundArchiveFullProto.FundArchiveFull archive) {
        ManagerList list = new ManagerList();
        list.dataList = new ArrayList<>();
        // Copies five fields from each proto entry in order, so rows follow the archive's manager
        // order; an archive with no managers leaves the current rows unchanged through the
        // delegate's empty check.
        for (FundArchiveFullProto.Manager52Info info : archive.getManagerInfoListList()) {
            ManagerList.Manager m = new ManagerList.Manager();
            m.rydm = info.getRydm();
            m.ryxm = info.getRyxm();
            m.cynx = info.getCynx();
            m.cynjhb = info.getCynjhb();
            m.imageUrl = info.getImageUrl();
            list.dataList.add(m);
        }
        setManagerItemInfo(list);
    }

    /**
     * Rebuilds from scratch, removing all children first so repeated calls never stack rows; for
     * three managers the result is header, row 0, divider, row 1, divider, row 2, six children in
     * all.
     */
    private void populateViews() {
        this.removeAllViews();

        View headView = LayoutInflater.from(context).inflate(R.layout.item_gm_manager_head, null);
        // Tag 0 makes the header report position 0, the same value as the first row.
        headView.setTag(0);
        headView.setOnClickListener(this);
        addView(headView);

        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // A null convertView asks the adapter for a new row each time, since the old children
            // were just removed.
            View itemView = adapter.getView(i, null, this);
            itemView.setTag(i);
            addView(itemView);
            // Dividers go only between rows, never after the last, so n rows get n - 1 dividers.
            if(i != count - 1){
                addDivider();
            }
            itemView.setOnClickListener(this);
        }
        requestLayout();
    }


    private class ManagerAdapter extends AdapterProvider<ManagerList.Manager> {

        public ManagerAdapter(Context context, List<ManagerList.Manager> datas) {
            super(context, datas);
        }

        @Override
        protected View createView(int position, ViewGroup parent) {
            // Inflated with no parent, so the layout's root parameters are not applied here; the
            // view becomes a child only when populateViews adds it.
            View view = LayoutInflater.from(ItemGmManagerView.this.context).inflate(R.layout.item_fund_gm_mager, null);
            return view;
        }

        @Override
        protected BaseViewHolder<ManagerList.Manager> createHolder() {
            return new ManagerHolder();

        }



        /**
         * Binds one Manager by storing the row's views in the outer class's fields and then
         * filling those fields.
         */
        private class ManagerHolder extends BaseViewHolder<ManagerList.Manager> {


            @Override
            protected void findViews(View view, int curPos) {
                nameView = view.findViewById(R.id.tv_manager_name);
                yearView = view.findViewById(R.id.tv_mager_year);
                rebackView = view.findViewById(R.id.tv_mager_reback);
                avatarView = view.findViewById(R.id.iv_fund_gm_mager_pic);
            }

            @Override
            protected void bindData(ManagerList.Manager item, boolean isDb) {
                // ryxm and cynx are set as plain text, cynjhb goes through FormatUtils.setText,
                // and imageUrl loads into the avatar with imageOptions.
                nameView.setText(item.ryxm);
                yearView.setText(item.cynx);
                FormatUtils.setText(rebackView, item.cynjhb);
                ImageLoader.display(item.imageUrl, avatarView, imageOptions);
            }
        }
    }





    /**
     * Replaces any earlier listener; passing null stops click reports, since onClick checks for
     * it.
     */
    public void setOnGmManagerListItemClick(OnManagerItemClickListener l) {
        this.clickListener = l;
    }

    private void addDivider() {
        View divider = new View(context);
        divider.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.cl_eaeaea));
        // Full width, one dp tall and inset 16dp on the left, with pixel sizes from
        // DensityUtils.dip2px.
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(1.0F));
        lp.leftMargin = DensityUtils.dip2px(16.0F);
        divider.setLayoutParams(lp);
        addView(divider);
    }


    @Override
    public void onClick(View v) {
        if (null != clickListener) {
            // The tag is read through toString and Integer.valueOf, so every clickable view needs
            // an integer tag; populateViews sets one on the header and each row.
            clickListener.onItemClick(Integer.valueOf(v.getTag().toString()));
        }
    }
}
