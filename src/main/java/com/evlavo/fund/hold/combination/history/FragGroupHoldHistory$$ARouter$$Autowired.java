/*
 * ARouter injector for FragGroupHoldHistory that copies the wrapperHoldHistory parcelable and the
 * productCode string from the fragment's arguments into its package-visible fields.
 */
package com.evlavo.fund.hold.combination.history;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.hold.combination.WrapperHoldHistory;

public class FragGroupHoldHistory$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FragGroupHoldHistory substitute = (FragGroupHoldHistory)target;
        // Requires non-null arguments; a missing key just leaves that field null.
        substitute.holdHistory = (WrapperHoldHistory) substitute.getArguments().getParcelable("wrapperHoldHistory");
        substitute.productCode = substitute.getArguments().getString("productCode");
    }
}
