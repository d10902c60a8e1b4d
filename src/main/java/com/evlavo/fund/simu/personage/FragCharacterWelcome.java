/*
 * Shows a grid of up to nine persons from the hot-characters request and lets the user tick them.
 * The enter button sends the ticked ids as a comma-joined string to the follow update, then opens
 * the character home and finishes the activity; with nothing ticked it skips the request. The
 * ticked state lives on the PersonageItem objects in personList, which the adapter and the enter
 * handler share.
 */
package com.evlavo.fund.simu.personage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.PersonageItem;
import com.evlavo.fund.simu.entity.PersonageItems;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 人物引导页
 **/
public class FragCharacterWelcome extends AbsHbFrag implements IReqNetFinished {

    @BindView(R.id.gv_character)
    GridView mGvCharacter;

    /**
     * The same list instance goes to the adapter, so items added here appear after setData.
     */
    private List<PersonageItem> personList = new ArrayList<>();
    private PersonageAdapter adapter;
    private static final int TYPE_PERSON_LIST = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_character_welcome;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new PersonageAdapter(getActivity(), personList);
        mGvCharacter.setAdapter(adapter);
        // Requests page 1 with 20 items, of which at most the first 9 are shown.
        SimuRequests.getHotCharacters(UserCache.getCurrentUser().getHboneNo(), String.valueOf(1), String.valueOf(20), "2", null, TYPE_PERSON_LIST, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> request) {
        // Replies that arrive after the activity is gone or finishing are dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        int handleType = request.mReqOpt.getHandleType();
        switch (handleType) {
            case TYPE_PERSON_LIST:
                if (request.isSuccess() && request.mData != null) {
                    PersonageItems data = (PersonageItems) request.mData;
                    if (data.getPersonList() != null && data.getPersonList().size() > 0) {
                        // Example: 20 persons returned gives the first 9; 5 returned gives all 5.
                        if(data.getPersonList().size()>=9) {
                            //只取前9条数据
                            personList.addAll(data.getPersonList().subList(0, 9));
                        }else {
                            personList.addAll(data.getPersonList());
                        }
                    }
                    // setData runs on every successful reply, even when no persons were added.
                    adapter.setData(personList, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onXmlBtClick(View view) {
        if (view.getId() == R.id.tv_enter) {
            // Joins the ticked ids with a comma before each id except the first. Example: ticked
            // ids 11 and 42 give "11,42".
            StringBuilder builder = new StringBuilder();
            for (PersonageItem item : personList) {
                if (item.isChecked()) {
                    if (!StringUtils.isEmpty(builder.toString())) {
                        builder.append(",");
                    }
                    builder.append(item.getPersonId());
                }
            }
            if (!StringUtils.isEmpty(builder.toString())) {
                showLoadingMsg(getString(R.string.loading), true, true);
                //关注人物结果回调
                SimuRequests.updatePersonFocus(builder.toString(), UserCache.getCurrentUser().getHboneNo(), false, 0, request -> {
                    // Runs before the success check, so it also runs after a failed update.
                    showLoadingDialog(null, 0);
                    // After a failed update the user stays on this page.
                    if (!request.isSuccess()) {
                        return;
                    }
                    ArticleNavigator.openCharacterHome(getActivity(), true);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
            }else{
                // With nothing ticked, the home page opens directly without a request.
                ArticleNavigator.openCharacterHome(getActivity(), true);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
        return super.onXmlBtClick(view);
    }

    /**
     * 可关注人物适配器
     */
    private class PersonageAdapter extends AdapterProvider<PersonageItem> {

        PersonageAdapter(Context context, List<PersonageItem> datas) {
            super(context, datas);
        }

        @Override
        protected View createItemView(int viewType, ViewGroup viewGroup) {
            return mInflater.inflate(R.layout.item_character_welcome, null);
        }

        @Override
        protected BaseViewHolder<PersonageItem> createViewHolder() {
            return new PersonageViewHolder();
        }

        /**
         * Looks up the row views once per item view, then binds each item's data into them.
         */
        private class PersonageViewHolder extends BaseViewHolder<PersonageItem> {

            private ImageView ivIcon;
            private CheckBox checkBox;
            private TextView tvName;
            private TextView tvPosition;
            private View rootView;

            @Override
            protected void bindViews(View convertView, int position) {
                ivIcon = convertView.findViewById(R.id.iv_icon);
                checkBox = convertView.findViewById(R.id.check_box);
                tvName = convertView.findViewById(R.id.tv_name);
                tvPosition = convertView.findViewById(R.id.tv_position);
                rootView = convertView.findViewById(R.id.lay_root);
            }

            @Override
            protected void bindData(PersonageItem item, boolean lastItem) {
                ImageLoader.display(item.getIconUrl(), ivIcon, ImageLoader.DEFAULT_OPTIONS);
                tvName.setText(item.getName());
                tvPosition.setText(FormatUtils.formatText(item.getDescribeWord(), 0, "--"));
                // The checkbox is restored from the item's flag, so a reused row shows the right
                // state.
                checkBox.setChecked(item.isChecked());
                // A tap on the row flips the flag on the item itself, which the enter handler
                // later reads.
                rootView.setOnClickListener(v -> {
                    item.setChecked(!item.isChecked());
                    checkBox.setChecked(item.isChecked());
                });
            }
        }
    }

}
