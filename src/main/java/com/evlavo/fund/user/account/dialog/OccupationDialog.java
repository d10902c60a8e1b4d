/*
 * Shows the user's current occupation and a list of occupations loaded from AccountDataRepository
 * in a bottom dialog, and saves a tapped choice through AccountApi.modifyAccountInfo. onCreate
 * binds views, sizes the window and creates the LiveData before it starts loading. The list
 * adapter is set only after a non-empty list arrives; an empty list or a load error closes the
 * dialog instead. A successful update closes the dialog and posts the chosen Occupation to
 * getSelected().
 */
package com.evlavo.fund.user.account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.arch.BaseViewModelObserver;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.data.AccountDataRepository;
import com.evlavo.fund.user.account.dialog.entity.ModifyCustInfoEntity;
import com.evlavo.fund.user.account.dialog.entity.Occupation;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.SysUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class OccupationDialog extends Dialog implements AdapterView.OnItemClickListener {

    /**
     * Owns the load observer and the update request's lifecycle binding.
     */
    AbsHbFrag fragment;

    /**
     * 当前职业文字
     */
    TextView currentText;

    /**
     * 当前职业
     */
    RelativeLayout currentLayout;

    /**
     * 进度
     */
    RelativeLayout progressLayout;

    /**
     * 关闭弹框
     */
    ImageView closeView;

    /**
     * 职业列表
     */
    ListView listView;

    /**
     * Shown above the list; an empty or null value hides that row.
     */
    private String currentOccupation;

    MutableLiveData<Occupation> selectedLiveData;

    /**
     * Null until showOccupations receives a non-empty list; onItemClick reads it, and rows to
     * click exist only after that.
     */
    private OccupationAdapter adapter;

    public OccupationDialog(Context context, AbsHbFrag fragment, String current) {
        super(context, R.style.pwdDialog);
        this.fragment = fragment;
        this.currentOccupation = current;

    }


    private void setupWindow() {
        Window win = getWindow();
        win.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams l = getWindow().getAttributes();
        l.gravity = Gravity.BOTTOM;
        l.width = SysUtils.getWidth(getContext());
        int[] dis = SysUtils.getDisplay(getContext());
        // 70% of the second value from SysUtils.getDisplay; multiplying before the integer
        // division keeps precision, so 1920 gives 13440 / 10 = 1344.
        l.height = dis[1] * 7 / 10;
       win.setAttributes(l);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_occupation_view);
        bindViews();
        setupWindow();
        // Created before loading starts, so the click handler always has a LiveData to post to.
        initLiveData();
        loadOccupations();
    }

    private void bindViews() {
        progressLayout = (RelativeLayout) findViewById(R.id.lay_progress);
        currentLayout = (RelativeLayout) findViewById(R.id.rl_cur_occupation);
        currentText = (TextView) findViewById(R.id.tv_cur_occupation);
        closeView = (ImageView) findViewById(R.id.iv_close);
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void loadOccupations() {
        if (!TextUtils.isEmpty(currentOccupation)) {
            currentLayout.setVisibility(TextUtils.isEmpty(currentOccupation) ? View.GONE : View.VISIBLE);
            currentText.setText(currentOccupation);
        } else {
            currentLayout.setVisibility(View.GONE);
        }
        AccountDataRepository accountDataRepository = new AccountDataRepository();
        // Results are handled on the main thread because showOccupations changes the ListView and
        // may dismiss the dialog.
        accountDataRepository.loadOccupations().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModelObserver(fragment, ClearViewModel.class) {
                    @Override
                    public void onSuccess(Object value) {
                        onOccupations((List<Occupation>) value);
                    }

                    public void onOccupations(List<Occupation> value) {
                        showOccupations(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed load is handled like an empty list, so the dialog closes.
                        showOccupations(null);
                    }
                });
    }

    private void showOccupations(List<Occupation> value) {
        // With nothing to choose from, the dialog closes rather than showing an empty list.
        if (value == null || value.isEmpty()) {
            dismiss();
            return;
        }
        adapter = new OccupationAdapter(getContext(), value);
        listView.setAdapter(adapter);
    }

    private void initLiveData() {
        selectedLiveData = new MutableLiveData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // Declared final so the response callback can post the same item that was tapped.
        final Occupation occupation = (Occupation) adapter.getItem(position);
        // Only the occupation code is sent; all other fields are null.
        AccountApi.modifyAccountInfo(UserCache.getCurrentUser().getHboneNo(), occupation.code, null, null, null, null, null, null)
                .compose(fragment.bindLifecycle()).compose(LoadingTransformers.visibilityForView(progressLayout)).subscribe(new SilentCompleteObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((ReqResult)o);
            }

            public void handleResult(ReqResult<ReqNetOpt> value) {
                // With no response data nothing is posted and the dialog stays open.
                if (value.mData == null) {
                    return;
                }
                ModifyCustInfoEntity modifyCustInfoEntity = (ModifyCustInfoEntity) value.mData;
                // Only a success state closes the dialog and posts the choice; any other state
                // leaves it open with no message.
                if (modifyCustInfoEntity.isSuccess(modifyCustInfoEntity.getUpdateState())) {
                    OccupationDialog.this.dismiss();
                    selectedLiveData.postValue(occupation);
                    // A request is then built from the user's hboneNo and run on the global
                    // service manager; its result is not observed.
                    ReqOpt reqOpt = new ReqOpt(0,UserCache.getCurrentUser().getHboneNo(),6);
                    FundApp.getApp().getGlobalServiceMger().execute(reqOpt,null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors only print a stack trace; the dialog stays open for another choice.
                e.printStackTrace();
            }
        });


    }

    /**
     * Binds each Occupation's name into a row inflated from dialog_occupation_item_view.
     */
    public class OccupationAdapter extends AdapterProvider<Occupation> {

        Context context;

        public OccupationAdapter(Context context, List<Occupation> entityList) {
            super(context, entityList);
            this.context = context;
        }

        @Override
        protected View createView(int index, ViewGroup parent) {
            return inflater.inflate(R.layout.dialog_occupation_item_view, parent, false);
        }

        @Override
        protected BaseViewHolder<Occupation> createViewHolder() {
            return new ViewHolder2();
        }


        public class ViewHolder2 extends BaseViewHolder<Occupation> {

            TextView nameView;

            @Override
            protected void initView(View view, int index) {
                nameView = (TextView) view.findViewById(R.id.tv_occupation);
            }

            @Override
            protected void bindData(Occupation occupation, boolean isForUpdate) {
                nameView.setText(occupation.name);
            }
        }
    }

    /**
     * Observers receive the chosen Occupation only after the update reports success.
     */
    public MutableLiveData<Occupation> getSelected() {
        return selectedLiveData;
    }
}
