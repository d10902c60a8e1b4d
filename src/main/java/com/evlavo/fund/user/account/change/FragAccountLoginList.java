/*
 * Shows the saved logins in a RecyclerView with an inflated header and an add-account footer. It
 * implements the view side of the contract and passes taps to AccountLoginPresenterImpl. The
 * presenter is created in initData, sets the button at once and then loads accounts
 * asynchronously. showAccounts and the button, footer and loading hooks depend on the adapter,
 * button and footer set up in initViews. The header button is dispatched by comparing its current
 * label with the edit and done texts, and each row renders from its item's current and editing
 * flags. A logout finishes the hosting activity.
 */
package com.evlavo.fund.user.account.change;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.adapter.group.GroupAdapter;
import com.evlavo.fund.base.adapter.group.GroupViewFactory;
import com.evlavo.fund.base.adapter.group.ItemBinder;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.widget.DelayClickListener;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.account.AccountWindowHelper;
import com.evlavo.fund.user.acctnew.tax.SpaceDecoration;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.login.LoginObservableImpl;
import com.evlavo.login.LogoutObserver;

import java.util.List;

public class FragAccountLoginList extends AbsHbFrag implements AccountLoginContract.AccountLoginView {
    private RecyclerView listView;
    private TextView submitButton;
    private TypedAdapter<AccountItem<AccountLogin>> adapter;
    /**
     * Created in initData, and every click listener calls through it.
     */
    private AccountLoginContract.AccountLoginPresenter presenter;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_account_login_list;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        setupHeader();
        setupList(rootView);
    }

    private void setupList(View rootView) {
        listView = rootView.findViewById(R.id.account_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(new SpaceDecoration(0, 1));
        // The builder pairs a factory that inflates the row layout with a binder that delegates to
        // bindAccountItem for each item.
        adapter = new TypedAdapter.AdapterBuilder<AccountItem<AccountLogin>>()
                .viewFactory(new GroupViewFactory() {
                    @Override
                    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int position) {
                        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.user_item_account_login, parent, false)) {

                        };
                    }
                })
                .binder(new ItemBinder<AccountItem<AccountLogin>, RecyclerView.ViewHolder>() {
                    @Override
                    public void bindItem(RecyclerView.ViewHolder holder, int position, AccountItem<AccountLogin> item) {
                        bindAccountItem(holder.itemView, position, item);
                    }
                })
                .build();
        ((GroupAdapter) adapter).addHeaderView(1, createHeader(), false);
        adapter.addFooterView(32, createFooter(), false);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter's constructor calls setButtonText right away, and loadAccounts renders
        // later when its result arrives.
        presenter = new AccountLoginPresenterImpl(this);
        presenter.loadAccounts();
        // When a logout is reported, the hosting activity is finished so the list of saved
        // accounts is closed.
        LoginObservableImpl.getInstance().bindLogoutObserver(new LogoutObserver() {
            @Override
            public void onLogout() {
                Activity activity = getActivity();
                if (null != activity) {
                    activity.finish();
                }
            }
        }, this);
    }

    @Override
    public ClearViewModel getViewModel() {
        // The view model is scoped to this fragment and is handed to the presenter's observers.
        return ViewModels.of(this, ClearViewModel.class);
    }

    @Override
    public void showAccounts(List<AccountItem<AccountLogin>> accounts) {
        adapter.setItems(accounts);
    }

    @Override
    public void setButtonText(String text, boolean enabled) {
        // Does nothing until setupHeader has found the button.
        if (null != submitButton) {
            submitButton.setText(text);
            submitButton.setEnabled(enabled);
        }
    }

    @Override
    public void onEdit() {
        showLoading();
    }

    @Override
    public void onSave() {
        hideLoading();
    }

    @Override
    public void showAccountAction(AccountLogin accountLogin) {
        // Only a whichButton value of 3 leads to presenter.loginAccount, which opens the password
        // login page prefilled with this account. Other values do nothing here.
        DialogManager manager = new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int requestCode, int whichButton) {
                if (whichButton == 3) {
                    presenter.loginAccount(accountLogin, FragAccountLoginList.this);
                }
            }
        });
        DialogManager.Builder builder = new DialogManager.Builder("取消", "重新登录",
                "", "该账户近期修改过密码，请重新登录");
        manager.showDialog(getContext(), builder.setCanceledOnTouchOutside(true)
                .setCancelable(true), 1);
    }

    @Override
    public void showFooter() {
        // The guard covers calls made before createFooter has run.
        if (null == footerView) {
            return;
        }
        footerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFooter() {
        if (null == footerView) {
            return;
        }
        footerView.setVisibility(View.GONE);
    }

    private void setupHeader() {
        // Requires the host activity to be an AtyEmpty, because this fragment hides that
        // activity's own title bar and uses the layout's back and submit views instead.
        if (getActivity() != null) {
            ((AtyEmpty) getActivity()).setTitleBarVisible(false);
        }
        rootLayout.findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        submitButton = rootLayout.findViewById(R.id.tv_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter controls the label, so the label text acts as the state. A blank
                // label, such as before loading or with one account, matches neither action and is
                // only logged.
                String action = submitButton.getText().toString();
                if (StringUtils.isEqual("编辑", action)) {
                    presenter.onEdit();
                } else if (StringUtils.isEqual("完成", action)) {
                    presenter.onSave();
                } else {
                    AppLog.logTagged("AccountList", "not edit, not save");
                }
            }
        });
    }

    /**
     * Icons depend on the two flags. The current row shows a check when not editing and no icon
     * while editing. Other rows show the delete icon only while editing, and setImageResource(0)
     * clears the image. The delete listener is attached only to non-current rows in edit mode. The
     * whole-row click works only outside edit mode, and the current row ignores it. The bound
     * position is passed unchanged to the presenter.
     */
    private void bindAccountItem(View itemView, final int position, final AccountItem<AccountLogin> item) {
        TextView tvAccount = itemView.findViewById(R.id.tv_account);
        final ImageView ivDelete = itemView.findViewById(R.id.ic_delete);
        String account = AccountWindowHelper.maskAccountNo(item.item.userId);
        tvAccount.setText(item.current ? formatAccountLabel(account) : account);
        int iconResId = item.current ?
                (item.editing ? 0 : R.drawable.icon_optional_check) :
                (item.editing ? R.drawable.icon_change_delete : 0);
        ivDelete.setImageResource(iconResId);
        ivDelete.setOnClickListener(item.editing && !item.current ? new DelayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.removeAccount(position);
            }
        }) : null);
        ivDelete.setClickable(item.editing);
        ivDelete.setLongClickable(item.editing);
        itemView.setOnClickListener(!item.editing ? new DelayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 当前登录状态不用切换
                if (item.current) {
                    return;
                }
                presenter.verifyAccount(position, FragAccountLoginList.this);
            }
        }) : null);
    }

    private static CharSequence formatAccountLabel(String account) {
        // The offsets depend on the literals: 4 is the four spaces, and 6 is the length of the
        // six-character suffix. For an 11-character masked account, the text is 21 characters
        // long, the account covers 0 to 11 and the suffix covers 15 to 21. If either literal
        // changes, the offsets must change too.
        SpanBuilder sb = new SpanBuilder(account + "    " + "(当前登录)");
        sb.setColor(0, account.length(), 0xFF2A3050, false);
        int startOffset = account.length() + 4;
        sb.setColor(startOffset, startOffset + 6, 0xFFBBBDCB, false);
        sb.setSize(startOffset, startOffset + 6, 13, true);
        return sb.build();
    }

    /**
     * Stays null until createFooter runs, which is why showFooter and hideFooter check it first.
     */
    private View footerView;

    private View createFooter() {
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_add_account_list, listView, false);
        // Opens the login page with no account filled in so the user can add a new one.
        footerView.findViewById(R.id.tv_add_account).setOnClickListener(new DelayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.addAccount(FragAccountLoginList.this);
            }
        }));
        return footerView;
    }

    private View createHeader() {
        return LayoutInflater.from(getContext()).inflate(R.layout.header_add_account_list, listView, false);
    }

    @Override
    public Fragment getFragment() {
        // The presenter uses this to check that the fragment is attached before it navigates or
        // gets a view model.
        return this;
    }

}
