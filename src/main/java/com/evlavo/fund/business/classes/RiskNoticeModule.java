/*
 * Static risk-notice footer section. bindView wires its about-school and feedback links to the
 * listener. The section takes no data, so onDataReady ignores whatever it is given.
 */
package com.evlavo.fund.business.classes;

import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.lib.utils.AppLog;

class RiskNoticeModule extends AbsModule<Object> {

    RiskNoticeModule(ClassesContract.ClassesView view, BusinessClassesViewMode viewMode) {
        super(view, viewMode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gm_business_risk_notice;
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.RISK_NOTICE;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        AppLog.logTagged("RiskNoteModule", "view created");
        TextView aboutUs = view.findViewById(R.id.tv_about_business_school);
        TextView contactUs = view.findViewById(R.id.tv_feedback);
        // Clicks go straight to the listener without a module-click report, unlike the rows in the
        // list modules.
        aboutUs.setOnClickListener(v -> listener.openAboutSchool());
        contactUs.setOnClickListener(v -> listener.openFeedback());
    }

    @Override
    public void onDataReady(Object data) {
        // do nothing
    }
}
