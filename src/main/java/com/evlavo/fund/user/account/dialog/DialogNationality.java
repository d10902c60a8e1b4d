/*
 * Shows a bottom-sheet dialog for picking a nationality or region. It fetches the country list
 * from the server and shows it in a RecyclerView, with a letter header above each run of equal
 * first-pinyin values. An A–Z letter grid stays in sync with the list in both directions. Tapping
 * a letter scrolls the list to that group, and ending a scroll highlights the letter of the top
 * visible entry. Tapping a country sends it to the server as the account's nationality. On success
 * the dialog closes, posts the chosen entry to a LiveData and asks the global service to refresh
 * user data.
 */
package com.evlavo.fund.user.account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SchedulerTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.dialog.entity.ModifyCustInfoEntity;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.List;

public class DialogNationality extends Dialog {

    RelativeLayout progressLayout;
    /**
     * 当前国籍/地区
     */
    RelativeLayout currentLayout;
    TextView currentText;
    ImageView closeButton;

    RecyclerView countryList;
    GridView letterGrid;
    /**
     * Holds the 26 entries A to Z in grid order, so a grid click position indexes straight into
     * this list.
     */
    List<Letter> letters;

    LetterAdapter letterAdapter;
    CountryListAdapter countryAdapter;

    AbsHbFrag fragment;

    /**
     * Created in onCreate, which Dialog runs on the first show(), so it is null until the dialog
     * has been shown. It receives the AreaEntry the user tapped, but only after the server
     * confirms the change.
     */
    MutableLiveData selectedLiveData;

    /**
     * The fragment is used only to bind both network requests to its lifecycle. A null or empty
     * currentNationality hides the "current" row.
     */
    public DialogNationality(@NonNull Context context, AbsHbFrag fragment, String currentNationality) {
        super(context, R.style.pwdDialog);
        this.fragment = fragment;
        this.currentNationality = currentNationality;
    }

    private String currentNationality;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_nationality_view);

        // The order matters: views must be looked up before listeners and adapters use them, and
        // initData must run before initAdapters because the letter adapter wraps the letters list.
        // The request starts last, once progressLayout is bound.
        initViews();
        initListeners();
        initWindow();
        initData();
        initAdapters();
        loadCountries();
    }

    protected void initViews() {
        progressLayout = findViewById(R.id.lay_progress);

        letterGrid = findViewById(R.id.gridview);

        currentLayout = findViewById(R.id.rl_cur_nationality);
        currentText = findViewById(R.id.tv_cur_nationality);
        closeButton = findViewById(R.id.iv_close);
        countryList = findViewById(R.id.recycleView);

        //去掉gridview的默认按下背景
        letterGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        letterGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clearLetterChecks();
                letters.get(position).setChecked(true);
                letterAdapter.notifyDataSetChanged();
                // Until loadCountries succeeds, countries is null, so tapping a letter only moves
                // the highlight.
                if (countries == null || countries.size() == 0) return;
                for (int i = 0; i < countries.size(); i++) {
                    // Does a linear search for the first entry whose first pinyin equals the
                    // tapped letter. For example, tapping "C" (grid position 2) scrolls to the
                    // first "C" entry. If no entry matches, the list does not move.
                    if (StringUtils.isEqual((Object) countries.get(i).getFirstPinyin(),
                            (Object) letters.get(position).getLetter())) {
                        scrollToIndex(i);
                        break;
                    }
                }
            }
        });

        countryList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                                             int newState) {
                // Runs only when the scroll state changes, not on every scrolled pixel. The
                // highlight therefore updates when a drag or fling settles into a new state.
                super.onScrollStateChanged(recyclerView, newState);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    //获取第一个可见view的位置
                    int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();

                    String letter = countries.get(firstPosition).getFirstPinyin();

                    //通知字母表更新下标
                    for (int i = 0; i < letters.size(); i++) {
                        // Every letter is cleared and at most one is re-checked. If the top
                        // entry's first pinyin matches no letter, no letter stays highlighted.
                        letters.get(i).setChecked(false);

                        if (StringUtils.isEqual((Object) letter, (Object) letters.get(i).getLetter())) {
                            letters.get(i).setChecked(true);
                        }
                    }
                    letterAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initWindow() {
        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = SysUtils.getWidth(getContext());

        // 高度设置为70%
        int[] display = SysUtils.getDisplay(getContext());
        // Takes 70% of the second value from getDisplay, with integer division. For example, 2400
        // gives 2400 * 7 / 10 = 1680.
        layoutParams.height = display[1] * 7 / 10;

        dialogWindow.setAttributes(layoutParams);
        // Tapping outside the dialog dismisses it without sending any request or posting a value.
        setCanceledOnTouchOutside(true);
    }

    private void initData() {
        selectedLiveData = new MutableLiveData();

        letters = loadLetters();
        // "A" is highlighted by default before any country data arrives.
        letters.get(0).setChecked(true);
    }

    private void initAdapters() {
        //当前选择的国籍，可能为null
        if (!TextUtils.isEmpty(currentNationality)) {
            currentLayout.setVisibility(TextUtils.isEmpty(currentNationality) ? View.GONE : View.VISIBLE);
            currentText.setText(currentNationality);
        } else {
            currentLayout.setVisibility(View.GONE);
        }

        letterAdapter = new LetterAdapter(getContext(), letters);
        letterGrid.setAdapter(letterAdapter);

        // The country adapter is attached later, in handleResult. Setting a LinearLayoutManager
        // here is what lets the scroll listener and scrollToIndex cast it.
        countryList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private List<AreaResponse.AreaEntry> countries;

    private void loadCountries() {
        // The request is bound to the fragment's lifecycle and toggles progressLayout while it
        // runs. It does its work on the IO thread and delivers results on the main thread, where
        // views can be touched.
        AccountApi.queryCountryRegions()
                .compose(fragment.bindLifecycle())
                .compose(LoadingTransformers.visibilityForView(progressLayout))
                .compose(SchedulerTransformers.ioMainTransformer())
                .subscribe(new SilentCompleteObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ReqResult<ReqNetOpt>) o);
                    }

                    public void handleResult(ReqResult<ReqNetOpt> result) {
                        AreaResponse mData = (AreaResponse) result.mData;

                        // A missing body or list returns without attaching an adapter, so the list
                        // stays empty and letter taps do nothing.
                        if (mData == null || mData.getBody() == null ||
                                mData.getBody().getDataList() == null) return;

                        // The same list reference is passed to the adapter and read by the letter
                        // click and scroll listeners.
                        countries = mData.getBody().getDataList();
                        countryAdapter = new CountryListAdapter(getContext(), countries);
                        countryList.setAdapter(countryAdapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On a failed load the dialog closes instead of showing an empty list.
                        dismiss();
                    }
                });
    }

    /**
     * 清除所有字母表的选中状态
     */
    private void clearLetterChecks() {
        for (Letter letter : letters) {
            letter.setChecked(false);
        }
    }

    private void scrollToIndex(int index) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) countryList.getLayoutManager();
        // An offset of 0 puts the target item at the top edge of the list.
        linearLayoutManager.scrollToPositionWithOffset(index, 0);
    }

    private List<Letter> loadLetters() {
        // Parses a fixed JSON array with Gson into 26 Letter objects in alphabetical order, which
        // initData and the grid rely on.
        String json = "[\n" +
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
        return gson.fromJson(json, new TypeToken<List<Letter>>() {
        }.getType());
    }

    /**
     * 字母 adapter
     */
    public class LetterAdapter extends AdapterProvider<Letter> {

        Context context;

        public LetterAdapter(Context context, List<Letter> ls) {
            super(context, ls);
            this.context = context;
        }

        @Override
        protected View createItemView(int position, ViewGroup parent) {
            return inflater.inflate(R.layout.dialog_nationality_letter_grid_item, null);
        }

        @Override
        protected BaseViewHolder<Letter> createViewHolder() {
            return new LetterViewHolder();
        }

        class LetterViewHolder extends BaseViewHolder<Letter> {

            TextView nameText;
            View underline;

            @Override
            protected void initView(View view, int index) {
                nameText = view.findViewById(R.id.name);
                underline = view.findViewById(R.id.down_line);
            }

            @Override
            protected void updateItem(Letter entry, boolean isExpand) {
                // A checked letter is drawn in the accent color with its underline shown.
                // INVISIBLE keeps the underline's space, so grid cells keep the same height
                // whether checked or not.
                nameText.setTextColor(entry.isChecked() ?
                        Color.parseColor("#5a6efa") : Color.parseColor("#2a3050"));
                nameText.setText(entry.getLetter());
                underline.setVisibility(entry.isChecked() ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }


    /**
     * 列表 adapter
     */
    public class CountryListAdapter extends RecyclerView.Adapter {

        Context context;
        List<AreaResponse.AreaEntry> countries;

        public CountryListAdapter(Context context, List<AreaResponse.AreaEntry> countries) {
            this.context = context;
            this.countries = countries;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_nationality_country_list_item, parent, false);
            return new ViewHolder(view);
        }

        /**
         * A header shows at position 0 and wherever the first pinyin differs from the previous
         * entry. For example, A, A, B shows headers at positions 0 and 2 only. This assumes the
         * list groups equal first-pinyin values together; otherwise a letter gets one header per
         * run.
         */
        public void bindItem(ViewHolder holder, int position) {
            holder.nameText.setText(countries.get(position).getChineseName());

            if (position == 0) {
                holder.indexText.setVisibility(View.VISIBLE);
                holder.indexText.setText(countries.get(position).getFirstPinyin());
            } else {
                if (StringUtils.isEqual(
                        (Object) countries.get(position).getFirstPinyin(),
                        (Object) countries.get(position - 1).getFirstPinyin())) {
                    holder.indexText.setVisibility(View.GONE);
                } else {
                    holder.indexText.setVisibility(View.VISIBLE);
                    holder.indexText.setText(countries.get(position).getFirstPinyin());
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyDataSetChanged();
                    AreaResponse.AreaEntry entry = countries.get(position);

                    // Sends only the user's hbone number and the entry's short code, in the third
                    // argument. All other account fields are passed as null.
                    AccountApi.modifyAccountInfo(
                            UserCache.getCurrentUser().getHboneNo(),
                            null,
                            entry.getShortCode(),
                            null,
                            null,
                            null,
                            null,
                            null)
                            .compose(fragment.bindLifecycle())
                            .compose(LoadingTransformers.visibilityForView(progressLayout))
                            .subscribe(new SilentCompleteObserver() {
                                @Override
                                public void onNext(Object o) {
                                    handleResult((ReqResult<ReqNetOpt>) o);
                                }

                                public void handleResult(ReqResult<ReqNetOpt> result) {
                                    if (result.mData == null) return;
                                    ModifyCustInfoEntity mData = (ModifyCustInfoEntity) result.mData;

                                    // The entry is posted only when the update state reports
                                    // success. Any other state leaves the dialog open and posts
                                    // nothing.
                                    if (mData.isSuccess(mData.getUpdateState())) {
                                        dismiss();
                                        selectedLiveData.postValue(entry);

                                        //刷新用户信息
                                        ReqOpt reqOpt = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 6);
                                        // Fire-and-forget refresh request: its callback is null,
                                        // so the outcome is ignored.
                                        FundApp.getApp().getGlobalServiceMger().request(reqOpt, null);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failure is only logged, and the dialog stays open so the
                                    // user can tap again.
                                    e.printStackTrace();
                                }
                            });
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the list given to the constructor, the same reference the dialog holds in
            // countries.
            return countries.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((ViewHolder) holder, position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView nameText;
            private TextView indexText;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.name);
                indexText = itemView.findViewById(R.id.tv_char_index);
            }
        }

    }

    /**
     * Returns null if called before the dialog's first show(). Observers receive an
     * AreaResponse.AreaEntry.
     */
    public MutableLiveData getSelectedLiveData() {
        return selectedLiveData;
    }
}
