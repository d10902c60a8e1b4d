/*
 * Links the ID card upload screen with its presenter. The presenter drives the view through View2:
 * images, button drawables, tips, dialogs and the submit result. The view calls Presenter for
 * scans and submit, and checks isFrontScanAllowed or isBackScanAllowed before it starts a scan.
 */
package com.evlavo.idcard;

import android.graphics.Bitmap;

interface IdCardContract {

    interface View2<Presenter> {

        void showError(String errorMessage);

        void showMessage(String message);

        void dismissDialog();

        void updateScanButtons(boolean isFirstScan);

        void showFrontImage(Bitmap image, boolean valid);

        void showBackImage(Bitmap image, boolean valid);

        void setSubmitEnabled(boolean enabled);

        void resetScanButtons(String validateState);

        void showMismatchDialog(String reason);

        void showTips(boolean currentStepFront, boolean currentStepBack, boolean frontValid,
                      boolean backValid);

        void showExpiredDialog();

        void onSubmitResult(boolean success, String message);

        void showEditDialog(String name, String idNo, String address,
                            IdCardEditDialog.EditListener listener);
    }

    interface Presenter {

        boolean isAvailable();

        void scanFront();

        void scanBack();

        void submit();

        boolean isFrontScanAllowed();

        boolean isBackScanAllowed();

    }
}
