/*
 * Shows a splash layout, with no transition animation, while MultiDex.install runs on a background
 * AsyncTask. The same task then calls installFinish on the GlobalApp. When the task posts back,
 * the activity closes itself, again with no animation. Back presses are ignored until then.
 */
package com.evlavo.component;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.multidex.MultiDex;

import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.LogUtils;

public class LoadDexResActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(com.evlavo.fund.R.anim.null_anim, com.evlavo.fund.R.anim.null_anim);
        setContentView(evlavo.android.palmfund.R.layout.frag_entry_splash);
        new DexInstallTask().execute();
    }

    @Override
    public void onBackPressed() {
        // back is blocked while the dex install is running
    }

    class DexInstallTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            // Any exception from the install or from installFinish is caught here. The task still
            // returns null, so onPostExecute runs and the activity finishes either way.
            try {
                MultiDex.install(LoadDexResActivity.this.getApplication());
                LogUtils.d("loadDex","install finish");
                ((GlobalApp) getApplication()).installFinish(LoadDexResActivity.this.getApplication());
            } catch (Exception e) {
                // ignore
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            LogUtils.d("loadDex","get install finish");
            LoadDexResActivity.this.finish();
            // Called after finish() so the closing transition also uses the empty animation.
            overridePendingTransition(com.evlavo.fund.R.anim.null_anim, com.evlavo.fund.R.anim.null_anim);
        }
    }
}
