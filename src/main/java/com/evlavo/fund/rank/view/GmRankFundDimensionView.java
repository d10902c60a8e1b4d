package com.evlavo.fund.rank.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.base.widget.SpacesItemDecoration;
import com.evlavo.fund.rank.adapter.CompanyBriefAdapter;
import com.evlavo.fund.rank.adapter.LetterAdapter;
import com.evlavo.fund.rank.entity.CompanyBriefEntity;
import com.evlavo.fund.rank.entity.LetterEntity;
import com.evlavo.lib.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Filter panel that pairs an A–Z letter grid with a list of companies. Users check companies, jump
 * through the list by initial letter, reset, confirm, or toggle auto-pick. onFinishInflate binds
 * the child views and listeners. After that, initLetters and then setData must run before the
 * letter and list actions do anything. setGmRankFundListener must also be called before the
 * confirm or auto button is pressed. The letters and companies lists are the same instances the
 * two adapters display, so checked flags changed here, or by a tap in a company row, are seen by
 * both sides once the adapter is refreshed. Confirming passes the checked companies to
 * DimensionListener.onSelectionSubmitted. Scrolling keeps the highlighted letter in step with the
 * first visible company.
 */
public class GmRankFundDimensionView extends LinearLayout {

    GridView letterGrid; //首字母
    RecyclerView recycler;
    TextView resetView; //重置按钮
    TextView sureView; //确定按钮
    public TextView autoButton; //一键选基

    LetterAdapter letterAdapter;
    CompanyBriefAdapter companyAdapter;
    Context context;
    /**
     * These are the 26 entries from getLetterEntities; their isChecked flag marks the highlighted
     * letter.
     */
    List<LetterEntity> letters;
    /**
     * This is the list handed to CompanyBriefAdapter, so checks toggled in its rows show up here
     * without any copying.
     */
    List<CompanyBriefEntity.Result> companies;
    DimensionListener listener;
    /**
     * The auto button flips this flag, and resetAutoButton clears it; the button label always
     * follows it.
     */
    boolean autoSelect;
    /**
     * It is called with null on confirm and on the auto toggle. Anything it throws is printed and
     * swallowed, so the rest of the handler still runs.
     */
    Consumer<Void> confirmCallback;

    public GmRankFundDimensionView(Context context) {
        super(context);
        this.context = context;
    }

    public GmRankFundDimensionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Needs a layout that contains all five ids. The other methods rely on these fields being
     * non-null.
     */
    private void bindViews() {
        letterGrid = findViewById(R.id.gridview);
        recycler = findViewById(R.id.recycleView);
        resetView = findViewById(R.id.tv_reset);
        sureView = findViewById(R.id.tv_sure);
        autoButton = findViewById(R.id.tv_auto);
    }

    private List<LetterEntity> getLetterEntities() {
        // Gson turns the array into 26 entries in A–Z order with only the letter set. isChecked is
        // absent from the JSON, so it stays false.
        String letterJson = "[\n" +
                "{\"letter\":\"A\"},\n" +
                "{\"letter\":\"B\"},\n" +
                "{\"letter\":\"C\"},\n" +
                "{\"letter\":\"D\"},\n" +
                "{\"letter\":\"E\"},\n" +
                "{\"letter\":\"F\"},\n" +
                "{\"letter\":\"G\"},\n" +
                "{\"letter\":\"H\"},\n" +
                "{\"letter\":\"I\"},\n" +
                "{\"letter\":\"J\"},\n" +
                "{\"letter\":\"K\"},\n" +
                "{\"letter\":\"L\"},\n" +
                "{\"letter\":\"M\"},\n" +
                "{\"letter\":\"N\"},\n" +
                "{\"letter\":\"O\"},\n" +
                "{\"letter\":\"P\"},\n" +
                "{\"letter\":\"Q\"},\n" +
                "{\"letter\":\"R\"},\n" +
                "{\"letter\":\"S\"},\n" +
                "{\"letter\":\"T\"},\n" +
                "{\"letter\":\"U\"},\n" +
                "{\"letter\":\"V\"},\n" +
                "{\"letter\":\"W\"},\n" +
                "{\"letter\":\"X\"},\n" +
                "{\"letter\":\"Y\"},\n" +
                "{\"letter\":\"Z\"}\n" +
                "]";
        Gson gson = new Gson();
        List<LetterEntity> letterEntities = gson.fromJson(letterJson, new TypeToken<List<LetterEntity>>() {
        }.getType());
        return letterEntities;
    }

    public void initLetters() {
        // Needs letterGrid from bindViews. Index 0 is "A".
        letters = getLetterEntities();
        letters.get(0).setChecked(true); //默认A选中
        letterAdapter = new LetterAdapter(context, letters);
        letterGrid.setAdapter(letterAdapter);
    }

    public void setData(List<CompanyBriefEntity.Result> companyBriefEntities) {
        // A null or empty list is ignored, and any earlier companies stay in place. List order
        // fixes the positions that the scroll and letter jumps use.
        if (companyBriefEntities == null || companyBriefEntities.size() == 0) return;
        companies = companyBriefEntities;
        companyAdapter = new CompanyBriefAdapter(context, companyBriefEntities);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        if (recycler.getItemDecorationCount() == 0) recycler.addItemDecoration(new SpacesItemDecoration());
        recycler.setAdapter(companyAdapter);
    }
    //根据公司列表的数据，设置首字母列表上的点击状态,一个公司状态改变，上面的首字母勾选状态修改
    private void syncLetterChecks() {
        // Clears every letter, then walks the letters from A to Z, checking each against all
        // companies. It stops at the first letter that has a checked company with that initial. So
        // at most one letter ends up highlighted: the earliest in the alphabet. For example, with
        // checked companies under C and M, only C lights up. It does not refresh the grid;
        // restoreSelection does that.
        if(letters==null || letters.size()==0) return;
        if(companies==null || companies.size()==0) return;
        // 清除所有字母的选中状态
        clearLetterChecks();
        // 遍历所有字母，检查是否有对应的公司
        for (int i = 0; i < letters.size(); i++) {
            LetterEntity letter = letters.get(i);
            String letterValue = letter.getLetter();
            for(int j=0;j<companies.size();j++){//如果选择选中了第一家公司就返回给首字母加上选中状态
                CompanyBriefEntity.Result entity = companies.get(j);
                if(entity.isChecked()&&StringUtils2.isEqual(letterValue,entity.getSzm())){
                    letters.get(i).setChecked(true);
                    return;
                }
            }
        }
    }

    /**
     * 回显选中状态
     */
    public void restoreSelection(){
        syncLetterChecks();
        boolean scroll=false;
        if(companies==null || companies.size()==0) return;
        // Scrolls to the first checked company in list order and ignores any later ones.
        for(int i=0;i<companies.size();i++){
            CompanyBriefEntity.Result entity = companies.get(i);
            if(entity.isChecked()){
                scroll=true;
                scrollToPosition(i);
                break;
            }
        }
        if(!scroll){//如果没有勾选的就选中首字母，并移动到recyclerview的第一个item
            letters.get(0).setChecked(true);
            scrollToPosition(0);
        }
        //通知首字母刷新
        letterAdapter.notifyDataSetChanged();
    }
    /**
     * 点击首字母后，recyclerview移动到对应位置
     */
    private void scrollToPosition(int position){
        // The cast relies on setData having installed a LinearLayoutManager. Before setData there
        // is no manager, and the call does nothing. An offset of 0 puts the item at the top edge.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * 点击对应的首字母列表后，recyclerview定位
     */
    private void onLetterGridClick(AdapterView<?> parent, View view, int position, long id){
        // Without company data, a tap changes nothing, not even the letter highlight.
        if(companies==null || companies.size()==0){
            return;
        }
        //首字母选中状态改变
        clearLetterChecks();
        letters.get(position).setChecked(true);
        letterAdapter.notifyDataSetChanged();
        // Jumps to the first company with the tapped initial. If none exists, for example tapping
        // Q with no Q companies, the letter stays highlighted but the list does not move.
        for(int i=0;i<companies.size();i++){
            CompanyBriefEntity.Result company = companies.get(i);
            if(StringUtils2.isEqual(company.getSzm(),letters.get(position).getLetter())){
                scrollToPosition(i);
                return;
            }
        }
    }
    private void onResetClick(View view){
        resetChecked();
    }

    /**
     * Both lists must be loaded. Afterwards no letter is highlighted and no company is checked,
     * and both adapters repaint.
     */
    public void resetChecked() {
        if(letters==null || letters.size()==0)return;
        if(companies==null || companies.size()==0)return;
        clearLetterChecks();
        for(CompanyBriefEntity.Result entity:companies){
            entity.setChecked(false);
        }
        letterAdapter.notifyDataSetChanged();
        companyAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onFinishInflate() {
        // Child views exist only after inflation, so bindViews must run before the selector, the
        // background or the listeners touch them.
        super.onFinishInflate();
        bindViews();
        // A transparent selector, so a tapped cell shows only the text color from LetterAdapter.
        letterGrid.setSelector(new ColorDrawable(0)); //去掉背景色
        // The auto button gets a white fill with a 1-pixel outline in the cl_f14a51 color.
        autoButton.setBackground(new ShapeCreator().setColor(context.getResources().getColor(R.color.white, null)).setStrokeWidth(1f).setStrokeColor(context.getResources().getColor(R.color.cl_f14a51, null)).build());
        bindListeners();
    }

    /**
     * Changes only the data. Callers refresh letterAdapter themselves.
     */
    private void clearLetterChecks(){
        for(LetterEntity entity:letters){
            entity.setChecked(false);
        }
    }

    private void onSureClick(View view){
        try {
            // The callback runs before the data check, so it fires even when no companies are
            // loaded.
            confirmCallback.accept(null);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(companies==null || companies.size()==0){
            return;
        }
        // Checked companies are collected in list order. If nothing is checked, the listener gets
        // an empty list. Without company data, neither the auto state nor the listener is touched.
        List<CompanyBriefEntity.Result> results=new ArrayList<>();
        for(CompanyBriefEntity.Result result:companies){
            if(result.isChecked()){
                results.add(result);
            }
        }
        // Confirming a manual selection turns auto mode off and restores the button label.
        resetAutoButton();
        listener.onSelectionSubmitted(results);
    }
    public void resetAutoButton(){
        autoSelect=false;
        autoButton.setText("一键选基");
    }
    private void bindListeners() {
        letterGrid.setOnItemClickListener((parent,v,position,id)-> onLetterGridClick(parent,v,position,id));
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Runs on every scroll state change, including drag start and settle. The first
                // visible company's initial becomes the only highlighted letter. If that initial
                // is not A–Z, all letters end up cleared.
                super.onScrollStateChanged(recyclerView, newState);
                // 获取 RecyclerView 的 layoutManager
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                //只处理 LinearLayoutManager 和其子类，因为 GridLayoutManager 也继承自 LinearLayoutManager。
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // 获取第一个可见的 item 的位置
                    int visiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                    CompanyBriefEntity.Result companyBriefEntity = companies.get(visiblePosition);
                    String szm = companyBriefEntity.getSzm();
                    for(int i=0;i<letters.size();i++){
                        letters.get(i).setChecked(false);
                        if(StringUtils2.isEqual(szm,letters.get(i).getLetter())){
                            letters.get(i).setChecked(true);
                        }
                    }
                    letterAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        resetView.setOnClickListener(v->onResetClick(v));
        sureView.setOnClickListener(v->onSureClick(v));
        autoButton.setOnClickListener(v->onAutoClick(v));
    }

    private void onAutoClick(View view){
        // Clears every check first, so auto mode never combines with a manual selection. The
        // listener hears the new state before the callback runs.
        resetChecked();
        autoSelect=!autoSelect;
        autoButton.setText(autoSelect?"取消一键选基":"一键选基");
        listener.onAutoChanged(autoSelect);
        try {
            confirmCallback.accept(null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The host's hooks for a confirmed selection and an auto-pick toggle; both are called from the
     * button handlers.
     */
    public interface DimensionListener{
        void onSelectionSubmitted(List<CompanyBriefEntity.Result> data);
        void onAutoChanged(boolean auto);
    }

    /**
     * A company ends up checked only when its jgdm equals the jgdm of some entry in pkList.
     * Matching is by code, so the entries can be different objects. A null or empty pkList
     * unchecks everything. Only the company list is repainted; restoreSelection brings the letters
     * in line.
     */
    public void setCheckedByList(List<CompanyBriefEntity.Result> pkList) {
        if(companies==null || companies.size()==0) return;
        for(CompanyBriefEntity.Result company:companies){
            company.setChecked(false);
            if(pkList!=null && pkList.size()!=0){
                for(CompanyBriefEntity.Result result:pkList){
                    if(StringUtils2.isEqual(company.getJgdm(),result.getJgdm())){
                        company.setChecked(true);
                    }
                }
            }
        }
        companyAdapter.notifyDataSetChanged();
    }

    /**
     * Both values must be set before the confirm or auto button is pressed, because their handlers
     * call them.
     */
    public void setGmRankFundListener(DimensionListener listener,Consumer<Void> confirmCallback) {
        this.listener=listener;
        this.confirmCallback=confirmCallback;
    }
}
