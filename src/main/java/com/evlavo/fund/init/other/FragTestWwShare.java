package com.evlavo.fund.init.other;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.init.R;
import com.evlavo.router.core.RouterManager;
import com.evlavo.share.IWWShare;

/**
 * Test page for sharing to WW (/main/FragWwShare): shares the typed title and description, with the
 * H5 home as the link and the app icon as the thumbnail, through the router's IWWShare.
 */
public class FragTestWwShare extends AbsHbFrag {

    private EditText titleEdit;
    private EditText descEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_test_ww_share;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        titleEdit = root.findViewById(R.id.et_share_title);
        descEdit = root.findViewById(R.id.et_share_desc);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.tv_share_ww) {
            IWWShare share = RouterManager.getInstance().getService(IWWShare.class);
            share.share(getActivity(), titleEdit.getText().toString(), descEdit.getText().toString(),
                    ApiConfig.getH5BaseUrl(), BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
            return true;
        }
        return super.onXmlBtClick(v);
    }
}
