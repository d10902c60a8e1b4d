package com.evlavo.hbpay;

/** The trade password dialog's modes and listeners (see PayDialog). */
public interface PayContract {

    /** What the dialog shows besides the password: nothing, the card list, or the safety check. */
    enum PayMode {
        MODE_ONLY_PWD_VIEW, MODE_ONLY_CARD_VIEW, MODE_NO_CARD_VIEW, MODE_PAY_WITH_PIGGY_CARD_VIEW,
        MODE_PAY_NO_PIGGY_CARD_VIEW, MODE_PAY_SAFTY_NO_CARD_VIEW, MODE_PAY_SAFTY_WITH_CARD_VIEW
    }

    /** The button at the dialog's top left: back (close) or none. */
    enum NavigationType {
        BACK, NONE
    }

    /** The password the user typed; holdData is the dialog, mode the PayMode's ordinal. */
    interface PasswordListener {
        void onPwdCallback(String pwd, Object holdData, int mode);
    }

    /** "Forgot password" was tapped. */
    interface LauncherListener {
        void onLauncher();
    }

    /** The user confirmed the safety check (the phone number shown). */
    interface SafeCheckListener {
        void onSafeCheckPassed();
    }

    interface CancelListener {
        void onCancel();
    }

    /** Where a page's extra layout goes in the card step: above or below the card list. */
    enum ViewSlot {
        HEADER_VIEW, FOOTER_VIEW
    }

    /** Which of the card step's lists a card was picked from. */
    enum CardType {
        BANK, PIGGY
    }

    interface OnCardSelectListener {
        void onCardSelect(CardType cardType, Object entity, int position);
    }

    /** The card step's confirm button; without one the dialog goes on to the password. */
    interface OnCompleteListener {
        void onComplete();
    }

    /** The user went back from the piggy-bank list to the bank cards. */
    interface PiggyBackListener {
        void onPiggyBack();
    }
}
