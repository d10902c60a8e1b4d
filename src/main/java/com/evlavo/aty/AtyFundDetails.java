/*
 * Opens fund details from an intent whose KEY_FRAG_ARG bundle holds an IT_ENTITY bean and an IT_ID
 * code. A bean with a jjfl type goes straight to showFundDetails. Otherwise a FundDetailLoader is
 * started for the code and kept in loader so that onDestroy can cancel it. For a simu fund type,
 * the title becomes 私募详情 and KEY_FRAG_NAME is set to FragSimuDetails before super.parseArgs runs.
 */
package com.evlavo.aty;

import android.content.Intent;
import android.os.Bundle;

import com.evlavo.entity.NetWorthBean;
import com.evlavo.fund.archive.simu.FragSimuDetails;
import com.evlavo.fund.manager.FundInfoManager;
import com.evlavo.lib.task.LoadTask;

import java.io.Serializable;

/**
 * 基金详情入口
 *
 */
public class AtyFundDetails extends AtyEmpty {

    private LoadTask loader;
    /**
     * Read again in onPostCreate because updateTitle does nothing while getTitleBar() is still
     * null.
     */
    private boolean isPtTitle = true;
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        updateTitle(isPtTitle);
    }

    private void updateTitle(boolean isPt) {
        if(getTitleBar() != null){
            getTitleBar().setTitle(isPt?"基金详情":"私募详情");
        }
    }

    @Override
    protected void parseArgs(Intent intent) {
         Bundle bundle = intent.getBundleExtra("KEY_FRAG_ARG");
        Serializable it = bundle.getSerializable("IT_ENTITY");
        String code = bundle.getString("IT_ID");
        NetWorthBean nb = it==null?null:(NetWorthBean) it;
        String type = nb == null ? null : nb.getJjfl();
        if (nb == null || type == null) {
            loadFundByCode(intent, code);
        } else {
            showFundDetails(intent,nb);
        }
    }
    private void showFundDetails(Intent intent, NetWorthBean nb) {
        if(nb == null || nb.getJjfl() == null ){
            showNotFound();

        }else {
            // Puts the bean back under IT_ENTITY so that super.parseArgs passes the same bean on.
            Bundle bundle = intent.getBundleExtra("KEY_FRAG_ARG");
            bundle.putSerializable("IT_ENTITY",nb );
            // 私募基金改用私募详情页
            if(FundInfoManager.getInstance().getFundType(nb.getJjfl()).isSimu() ){
                isPtTitle = false;
                updateTitle(false);
                intent.putExtra("KEY_FRAG_NAME", FragSimuDetails.class.getName());
            }
            super.parseArgs(intent);
        }
    }
    private void showNotFound() {
        showToast("未查询到与该基金code相关的基金", false);
        finish();
    }

    private void loadFundByCode(Intent intent, String code) {
        loader =  new FundDetailLoader(this,intent).execute(false, new String[]{code});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips a loader that is already cancelled; if no task was ever started, loader stays
        // null.
        if(loader != null && !loader.isCancelled()) {
            loader.cancel(true);
        }
    }
}
