/*
 * Binds SmPkEntity rows into a comparison table with one title cell and up to three value columns;
 * tableType decides how many value columns are visible. SmPkTableHolder finds the cells once in
 * initViews. bindData then styles each row by its type code (-1 header, 0 plain, 1 possibly
 * "暂未计算", 4 with empty-value tips, other types coloured when filled) and stores the entity as the
 * tag of every value cell. onClick reads that tag back and either opens a full-screen description
 * popup through showTipPopup or reports a column index, a derived action type and a value to
 * OnPkItemActionListener. A title with several spinner entries opens PopupTableResultInfo through
 * showColumnPopup, which reports a changed choice to the listener registered in setSelectedColumn.
 */
package com.evlavo.fund.simu.pk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.manager.PopupHelper;
import com.evlavo.fund.simu.entity.SmPkEntity;
import com.evlavo.fund.simu.widget.BaseListAdapter;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * PK 表格通用adapter
 */
public class SmPkTableAdapter extends BaseListAdapter<SmPkEntity> {

    /**
     * Used for colours, drawables and popups; showTipPopup casts it to AtyEmpty, so the adapter
     * must be built with that activity type whenever any cell carries a description.
     */
    private Context context;
    /**
     * Pixel width of the title cell in two- and three-column tables, converted once from 85dp.
     */
    private int defaultColumnWidth = DensityUtils.dip2px(85f);
    /**
     * Pixel width of the title cell in single-column tables, converted from the dp value passed to
     * the constructor.
     */
    private int firstColumnWidth;
    /**
     * The values 1, 2 and 3 set how many value columns initViews shows; any other value leaves the
     * visibility from the layout unchanged.
     */
    private int tableType;
    /**
     * When true, bindData replaces "--" in type-1 rows with "暂无回撤" and greys any cell text that
     * contains "暂".
     */
    private boolean showRevokeEmpty = false;
    /**
     * When true and the title is longer than five characters, the title cell of a multi-column
     * table gets a 75dp minimum height.
     */
    private boolean expandTitle = false;

    private OnPkItemActionListener clickListener;
    /**
     * Index into the title spinner list that is marked current in the column popup; it changes
     * only through setSelectedColumn, so the popup callback compares each pick against this value.
     */
    private int selectedColumn = 0;
    /**
     * Kept in a field so the selection callback, which runs later, can dismiss the popup it came
     * from.
     */
    private PopupTableResultInfo columnPopup;
    private OnColumnSelectListener columnSelectListener;
    /**
     * The most recent tip popup; each showTipPopup call replaces it, and dismissTipPopup closes
     * only this one.
     */
    private PopupWindow tipPopup;

    /**
     * Main constructor; firstColumnWidth arrives in dp and is stored in pixels, e.g. 100 becomes
     * DensityUtils.dip2px(100).
     */
    public SmPkTableAdapter(Context context, List mList, int tableType, int firstColumnWidth, boolean showRevokeEmpty
            , boolean expandTitle, OnPkItemActionListener clickListener) {
        super(context, mList);
        this.context = context;
        this.tableType = tableType;
        this.clickListener = clickListener;
        this.firstColumnWidth = DensityUtils.dip2px(firstColumnWidth);
        this.showRevokeEmpty = showRevokeEmpty;
        this.expandTitle = expandTitle;
    }

    /**
     * Shorthand that leaves both the "暂无回撤" replacement and the tall titles off.
     */
    public SmPkTableAdapter(Context context, List mList, int tableType, int firstColumnWidth, OnPkItemActionListener clickListener) {
        this(context, mList, tableType, firstColumnWidth, false, false, clickListener);
    }

    /**
     * Variant for lists with a header layout; showRevokeEmpty and expandTitle keep their false
     * field defaults here.
     */
    public SmPkTableAdapter(Context context, List mList, int tableType, int firstColumnWidth,
                            boolean bHead, int headLyid,
                            OnPkItemActionListener clickListener) {
        super(context, mList, bHead, headLyid);
        this.context = context;
        this.tableType = tableType;
        this.hasHead = bHead;
        this.headLayoutId = headLyid;
        this.clickListener = clickListener;
        this.firstColumnWidth = DensityUtils.dip2px(firstColumnWidth);
    }

    /**
     * Must be called before rows bind for the title arrow and spinner click to appear, because
     * bindData checks columnSelectListener; this method does not rebind rows by itself.
     */
    public void setSelectedColumn(int selectedColumn, OnColumnSelectListener columnSelectListener) {
        this.selectedColumn = selectedColumn;
        this.columnSelectListener = columnSelectListener;
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new SmPkTableHolder();
    }

    @Override
    protected View createHeaderView(int arg0, ViewGroup arg2) {
        // Inflated with no parent, so the layout_ attributes on the XML root are not applied and
        // the list supplies the row's layout parameters.
        return layoutInflater.inflate(R.layout.include_sm_pk_table_right_tab_layout_head_new,null);
    }

    /** Every row is this table row (the holder reads its ids). */
    @Override
    protected View getItemView(int viewType, ViewGroup parent) {
        return createHeaderView(viewType, parent);
    }

    /**
     * Holds the title cell, the header image and three value cells of one row. It acts as the
     * click listener for all three value texts, so one onClick serves every column.
     */
    class SmPkTableHolder extends BaseViewHolder<SmPkEntity> implements View.OnClickListener {
        private View titleLayout;
        private TextView titleText;
        private ImageView headImage;
        private LinearLayout column1Layout;
        private TextView column1Text;
        private LinearLayout column2Layout;
        private TextView column2Text;
        private LinearLayout column3Layout;
        private TextView column3Text;
        private View fuLayout;

        @Override
        protected void initViews(View v, int arg1) {
            titleLayout = v.findViewById(R.id.lay_title);
            titleText = v.findViewById(R.id.tv_title);
            headImage = v.findViewById(R.id.iv_pk_head);
            column1Layout = v.findViewById(R.id.ll_colum3_1);
            column1Text = v.findViewById(R.id.tv_colum3_1);
            column2Layout = v.findViewById(R.id.ll_colum3_2);
            column2Text = v.findViewById(R.id.tv_colum3_2);
            column3Layout = v.findViewById(R.id.ll_colum3_3);
            column3Text = v.findViewById(R.id.tv_colum3_3);
            fuLayout = v.findViewById(R.id.ll_fu);

            // Clicks are taken on the text views, not on their layouts; the layouts are only
            // passed on as anchors in onItemAction.
            column1Text.setOnClickListener(this);
            column2Text.setOnClickListener(this);
            column3Text.setOnClickListener(this);
            // Visibility is set once per view because tableType has no setter and stays fixed for
            // the adapter.
            if (tableType == 1) {
                column2Layout.setVisibility(View.GONE);
                column3Layout.setVisibility(View.GONE);
            }else if(tableType == 2){
                column2Layout.setVisibility(View.VISIBLE);
                column3Layout.setVisibility(View.GONE);
            }else if(tableType == 3){
                column2Layout.setVisibility(View.VISIBLE);
                column3Layout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void bindData(final SmPkEntity data, boolean bFromCacheView) {
            titleText.setText(data.getTabletitle());
            titleText.setTextColor(ContextCompat.getColor(context, R.color.fd_text_1));
            // The arrow and the spinner click need more than one option and a registered listener.
            // Otherwise both are cleared, because a reused row may still carry the previous row's
            // arrow and listener.
            if (data.getTitleSpinner() !=null && data.getTitleSpinner().size()>1 && columnSelectListener != null) {
                titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down_full, 0);
                titleText.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        showColumnPopup(titleText, data.getTitleSpinner());
                    }
                });
            } else {
                titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                titleText.setOnClickListener(null);
            }

            // Single-column tables use firstColumnWidth and the others use 85dp. For example, a
            // seven-character title with expandTitle on gets at least 75dp of height, while a
            // five-character title resets to 0.
            ViewGroup.LayoutParams lp = titleLayout.getLayoutParams();
            if (tableType == 1) {
                lp.width = firstColumnWidth;
            } else {
                lp.width = defaultColumnWidth;
                if (data.getTabletitle()!=null && data.getTabletitle().length()>5 && expandTitle){
                    titleLayout.setMinimumHeight(DensityUtils.dip2px(75f));
                } else {
                    titleLayout.setMinimumHeight(0);
                }
            }
            // Needed so the changed width and minimum height take effect on a reused row.
            titleLayout.requestLayout();


            // Header rows show the image instead of the title text, use title backgrounds on the
            // value cells and a 55dp minimum height; body rows use 50dp.
            if (data.getType() == -1){//头
                titleText.setVisibility(View.GONE);
                headImage.setVisibility(View.VISIBLE);
                column1Layout.setBackground(ContextCompat.getDrawable(context, R.drawable.sm_pk_table_title_bg_item_r_b));
                column2Layout.setBackground(ContextCompat.getDrawable(context, R.drawable.sm_pk_table_title_bg_item_r_b));
                column3Layout.setBackground(ContextCompat.getDrawable(context, R.drawable.sm_pk_table_title_bg_item_r_b));
                fuLayout.setMinimumHeight(DensityUtils.dip2px(55f));
                column1Text.setTextColor(ContextCompat.getColor(context, R.color.cl_262626));
                column2Text.setTextColor(ContextCompat.getColor(context, R.color.cl_262626));
                column3Text.setTextColor(ContextCompat.getColor(context, R.color.cl_262626));
                column1Text.setText(FormatUtils.formatOrDefault(data.getClomnu1str(),0,"--") );
                column2Text.setText( FormatUtils.formatOrDefault(data.getClomnu2str(),0,"--") );
                column3Text.setText( FormatUtils.formatOrDefault(data.getClomnu3str(),0,"--") );
            }else { //body
                titleText.setVisibility(View.VISIBLE);
                headImage.setVisibility(View.GONE);
                fuLayout.setMinimumHeight(DensityUtils.dip2px(50f));
                ViewUtils.setBackground(column1Layout, ContextCompat.getDrawable(context, R.drawable.sm_pk_table_value_bg_item_r_b));
                ViewUtils.setBackground(column2Layout, ContextCompat.getDrawable(context, R.drawable.sm_pk_table_value_bg_item_r_b));
                ViewUtils.setBackground(column3Layout, ContextCompat.getDrawable(context, R.drawable.sm_pk_table_value_bg_item_r_b));

                column1Text.setText(FormatUtils.formatOrDefault(data.getClomnu1str(),0,"--") );
                column2Text.setText( FormatUtils.formatOrDefault(data.getClomnu2str(),0,"--") );
                column3Text.setText( FormatUtils.formatOrDefault(data.getClomnu3str(),0,"--") );
                // Body cells start with no compound drawables so icons from an earlier binding do
                // not linger; the branches below add them back case by case.
                column1Text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                column2Text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                column3Text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

                if (data.getType() == 0) {
                    column1Text.setTextColor(ContextCompat.getColor(context, R.color.fd_text_1));
                    column2Text.setTextColor(ContextCompat.getColor(context, R.color.fd_text_1));
                    column3Text.setTextColor(ContextCompat.getColor(context, R.color.fd_text_1));
                } else if (data.getType() == 1) {// --  暂未计算
                    if (!TextUtils.isEmpty(data.getClomnu1str()) && data.getClomnu1str().contains("暂未计算")) {
                        column1Text.setText(data.getClomnu1str());
                        column1Text.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                        column1Text.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.icon_tips), null);
                    } else {
                        FormatUtils.setValueText(column1Text,data.getClomnu1str()) ;
                        column1Text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    if (!TextUtils.isEmpty(data.getClomnu2str()) && data.getClomnu2str().contains("暂未计算")) {
                        column2Text.setText(data.getClomnu2str());
                        column2Text.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                        column2Text.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.icon_tips), null);
                    } else {
                        FormatUtils.setValueText(column2Text,data.getClomnu2str()) ;
                        column2Text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    if (!TextUtils.isEmpty(data.getClomnu3str()) && data.getClomnu3str().contains("暂未计算")) {
                        column3Text.setText(data.getClomnu3str());
                        column3Text.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
                        column3Text.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.icon_tips), null);
                    } else {
                        FormatUtils.setValueText(column3Text,data.getClomnu3str()) ;
                        column3Text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                } else if (data.getType() == 4 && data.getNullTips() !=null && data.getNullTips().size()>=2)  {
                    if (!TextUtils.isEmpty(data.getClomnu1str())){
                        column1Text.setTextColor(ContextCompat.getColor(context, R.color.fd_text_1));
                    }else {
                        column1Text.setTextColor(ContextCompat.getColor(context, R.color.fd_text_3));
                        column1Text.setText(data.getNullTips().get(0));
                        column1Text.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.sm_icon_sxy_help,0 );
                    }

                    if (!TextUtils.isEmpty(data.getClomnu2str())){
                        column2Text.setTextColor(ContextCompat.getColor(context, R.color.fd_text_1));
                    }else {
                        column2Text.setTextColor(ContextCompat.getColor(context, R.color.fd_text_3));
                        column2Text.setText(data.getNullTips().get(0));
                        column2Text.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.sm_icon_sxy_help,0 );
                    }

                    if (!TextUtils.isEmpty(data.getClomnu3str())){
                        column3Text.setTextColor(ContextCompat.getColor(context, R.color.fd_text_1));
                    }else {
                        column3Text.setTextColor(ContextCompat.getColor(context, R.color.fd_text_3));
                        column3Text.setText(data.getNullTips().get(0));
                        column3Text.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.sm_icon_sxy_help,0 );
                    }
                } else {//有值时显示蓝色
                    if (TextUtils.isEmpty(data.getClomnu1str())) {
                        column1Text.setTextColor(ContextCompat.getColor(context, R.color.fd_text_1));
                    } else {
                        column1Text.setTextColor(ContextCompat.getColor(context, R.color.cl_5a6cb4));
                    }
                    if (TextUtils.isEmpty(data.getClomnu2str())) {
                        column2Text.setTextColor(ContextCompat.getColor(context, R.color.fd_text_1));
                    } else {
                        column2Text.setTextColor(ContextCompat.getColor(context, R.color.cl_5a6cb4));
                    }
                    if (TextUtils.isEmpty(data.getClomnu3str())) {
                        column3Text.setTextColor(ContextCompat.getColor(context, R.color.fd_text_1));
                    } else {
                        column3Text.setTextColor(ContextCompat.getColor(context, R.color.cl_5a6cb4));
                    }
                }
            }

            //空值"--"显示为"暂无回撤"，含"暂"的文案置灰
            if (showRevokeEmpty) {
                // Runs after the colouring above and overrides it. The "--" test compares the
                // displayed text, so a type-1 cell showing "--" becomes "暂无回撤" and is then greyed
                // because it contains "暂".
                if (data.getType() == 1) {// --  暂未计算
                    if (column1Text.getText().toString().equals("--"))
                        column1Text.setText("暂无回撤");
                    if (column2Text.getText().toString().equals("--"))
                        column2Text.setText("暂无回撤");
                    if (column3Text.getText().toString().equals("--"))
                        column3Text.setText("暂无回撤");
                }
                if (column1Text.getText().toString().contains("暂"))
                    column1Text.setTextColor(ContextCompat.getColor(context, R.color.fd_text_3));
                if (column2Text.getText().toString().contains("暂"))
                    column2Text.setTextColor(ContextCompat.getColor(context, R.color.fd_text_3));
                if (column3Text.getText().toString().contains("暂"))
                    column3Text.setTextColor(ContextCompat.getColor(context, R.color.fd_text_3));
            }

            //是否需要设置带下划线蓝色字体
            if ( !StringUtils.isEmpty(data.getClomnu1desc())) {
                String text = column1Text.getText().toString();
                new SpanBuilder(column1Text.getText())
                        .underline(0, text.length(), true)
                        .foregroundColor(0,text.length(), context.getResources().getColor(R.color.cl_sm_link),false)
                        .apply(column1Text);
            }
            if ( !StringUtils.isEmpty(data.getClomnu2desc())) {
                String text = column2Text.getText().toString();
                new SpanBuilder(column2Text.getText())
                        .underline(0, text.length(), true)
                        .foregroundColor(0,text.length(), context.getResources().getColor(R.color.cl_sm_link),false)
                        .apply(column2Text);
            }
            if ( !StringUtils.isEmpty(data.getClomnu3desc())) {
                String text = column3Text.getText().toString();
                new SpanBuilder(column3Text.getText())
                        .underline(0, text.length(), true)
                        .foregroundColor(0,text.length(), context.getResources().getColor(R.color.cl_sm_link),false)
                        .apply(column3Text);
            }

            // Each value cell carries the row entity so onClick can find it; the tag is reset on
            // every bind because the holder is recycled.
            column1Text.setTag(data);
            column2Text.setTag(data);
            column3Text.setTag(data);
        }


        @Override
        public void onClick(View v) {
            SmPkEntity  entity = (SmPkEntity) v.getTag();
            // Type 3 is the fallback that remains when the row type is not 1, 2 or 3 and the cell
            // text is ellipsized; in that case the full column string is passed on.
            int type = 3;
            if (v.getId() == R.id.tv_colum3_1) {
                if (!StringUtils.isEmpty( entity.getClomnu1desc())){
                    showTipPopup(entity.getTabletitle() + "说明", entity.getClomnu1desc());
                    return;
                }
                String value = entity.getClomnu1str();

                // Row types map to action types 1→0, 2→1 and 3→2; e.g. clicking column 2 of a
                // type-2 row calls onItemAction(column2Layout, 1, 1, value).
                if (entity.getType() == 1) {
                    // When the value is exactly "暂未计算", a tip is shown and the listener is still
                    // called with type 0 and that text.
                    if (TextUtils.equals(value, "暂未计算"))
                        PopupHelper.showTip(context, "温馨提示", "为保证数据的准确性，任私募年限不满1年的经理暂不会计算其年化类指标。");
                    type = 0;
                } else if(entity.getType() == 2){
                    type = 1;
                } else if(entity.getType() == 3){
                    type = 2;
                } else {
                    boolean ellipsized =  isTextEllipsized(column1Text);
                    if (!ellipsized){
                        // For type 4 with tips, an empty cell sends tip index 1 with type 3, and a
                        // filled cell gets an empty value, so the listener is skipped; other
                        // untruncated rows send type 0.
                        if (entity.getType() == 4 && entity.getNullTips() !=null && entity.getNullTips().size()>=2) {
                            value = TextUtils.isEmpty(entity.getClomnu1str()) ? entity.getNullTips().get(1) : "";
                        } else {
                            type = 0;
                        }
                    }
                }

                // An empty or null value suppresses the callback, which is how filled type-4 cells
                // stay inactive.
                if (clickListener != null && !StringUtils.isEmpty(value)) {
                    clickListener.onItemAction(column1Layout, 0,type, value);
                }
            } else if (v.getId() == R.id.tv_colum3_2) {
                // Same flow as column 1, with column index 1 and column2Text checked for
                // truncation.
                if (!StringUtils.isEmpty( entity.getClomnu2desc())){
                    showTipPopup(entity.getTabletitle() + "说明", entity.getClomnu2desc());
                    return;
                }
                String value = entity.getClomnu2str();

                if (entity.getType() == 1) {
                    if (TextUtils.equals(value, "暂未计算"))
                        PopupHelper.showTip(context, "温馨提示", "为保证数据的准确性，任私募年限不满1年的经理暂不会计算其年化类指标。");
                    type = 0;
                } else if(entity.getType() == 2){
                    type = 1;
                } else if(entity.getType() == 3){
                    type = 2;
                } else {
                    boolean ellipsized =  isTextEllipsized(column2Text);
                    if (!ellipsized){
                        if (entity.getType() == 4 && entity.getNullTips() !=null && entity.getNullTips().size()>=2) {
                            value= TextUtils.isEmpty(entity.getClomnu2str()) ? entity.getNullTips().get(1) : "";

                        } else {
                            type = 0;
                        }
                    }
                }

                if (clickListener != null && !StringUtils.isEmpty(value)) {
                    clickListener.onItemAction(column2Layout, 1, type,value);
                }
            } else if (v.getId() == R.id.tv_colum3_3) {
                // Same flow as column 1, with column index 2 and column3Text checked for
                // truncation.
                if (!StringUtils.isEmpty( entity.getClomnu3desc())){
                    showTipPopup(entity.getTabletitle() + "说明", entity.getClomnu3desc());
                    return;
                }
                String value = entity.getClomnu3str();

                if (entity.getType() == 1) {
                    if (TextUtils.equals(value, "暂未计算"))
                        PopupHelper.showTip(context, "温馨提示", "为保证数据的准确性，任私募年限不满1年的经理暂不会计算其年化类指标。");
                    type = 0;
                } else if(entity.getType() == 2){
                    type = 1;
                } else if(entity.getType() == 3){
                    type = 2;
                } else {
                    boolean ellipsized =  isTextEllipsized(column3Text);
                    if (!ellipsized){
                        if (entity.getType() == 4 && entity.getNullTips() !=null && entity.getNullTips().size()>=2) {
                            value= TextUtils.isEmpty(entity.getClomnu3str()) ? entity.getNullTips().get(1) : "";
                        } else {
                            type = 0;
                        }
                    }
                }

                if (clickListener != null && !StringUtils.isEmpty(value)) {
                    clickListener.onItemAction(column3Layout, 2, type,value);
                }
            }
        }
    }

    private void showColumnPopup(View anchor, List<String> columns) {
        // The popup is 10dp wider than the title text and is shifted 7dp up, so it overlaps the
        // anchor's bottom edge.
        int width = anchor.getWidth() + DensityUtils.dip2px(10f);
        columnPopup = new PopupTableResultInfo(
                context,
                columns,
                selectedColumn,
                width,
                select -> {
                    // The listener is called only for a pick that differs from selectedColumn;
                    // choosing the current entry again just closes the popup.
                    if (columnPopup != null) {
                        columnPopup.dismiss();
                        if (columnSelectListener != null && selectedColumn != select) {
                            columnSelectListener.onColumnSelected(select);
                        }
                    }
                });
        columnPopup.showAsDropDown(anchor, 0, DensityUtils.dip2px(-7f), Gravity.BOTTOM);
    }

    /**
     * Returns true when the last laid-out line has ellipsized characters; a null view or a layout
     * with zero lines gives false.
     */
    private boolean isTextEllipsized(TextView textView) {
        if (textView == null) {
            return false;
        }

        Layout layout = textView.getLayout();
        int lines = layout.getLineCount();

        if (lines > 0) {
            int ellipsisCount = layout.getEllipsisCount(lines - 1);
            return ellipsisCount > 0;
        } else {
            return false;
        }
    }

    /**
     * Receives the index, within the title spinner list, of the entry chosen in the column popup.
     */
    interface OnColumnSelectListener {
        void onColumnSelected(int column);
    }

    /**
     * Builds a new popup from popup_sm_tip_new on each call, filled with the given title and
     * content; the close icon dismisses it through dismissTipPopup.
     */
    private void showTipPopup(String title, String content){
        View localView = LayoutInflater.from(context).inflate(R.layout.popup_sm_tip_new, null);
        ((TextView)localView.findViewById(R.id.tv_title)).setText(title);
        ((TextView)localView.findViewById(R.id.tv_content)).setText(content);
        localView.findViewById(R.id.iv_dismiss_popup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissTipPopup();
            }
        });
        // A width and height of -1 equal MATCH_PARENT, so the popup fills the space below its
        // anchor, and the true flag makes it focusable.
        tipPopup = new PopupWindow(localView, -1, -1, true);
        tipPopup.setTouchable(true);
        tipPopup.setOutsideTouchable(true);
        tipPopup.setSoftInputMode(16);
        tipPopup.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap)null));

        // The toolbar is the anchor; when the activity has none, the popup is built but never
        // shown.
        Toolbar toolbar = ((AtyEmpty) context).getToolbar();
        if (toolbar != null) {
            tipPopup.showAsDropDown(toolbar);
        }
    }

    /**
     * Closes the tip popup only if one exists and is showing, so repeated calls do nothing extra.
     */
    private  void dismissTipPopup(){
        if (context != null && tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        }
    }
}
