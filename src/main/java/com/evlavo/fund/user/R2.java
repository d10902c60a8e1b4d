package com.evlavo.fund.user;

/**
 * ButterKnife's R2 for this package, in the generator's form: the ids as compile-time constants
 * for the annotations, each equal to its R value. Holds the ids the code binds through R2.
 */
public final class R2 {
  public static final class id {
    public static final int cet_auth_code = R.id.cet_auth_code;
    public static final int cet_captcha = R.id.cet_captcha;
    public static final int cet_login_pwd = R.id.cet_login_pwd;
    public static final int et_input_password = R.id.et_input_password;
    public static final int pb_request = R.id.pb_request;
    public static final int tv_auth_code_sender = R.id.tv_auth_code_sender;
    public static final int tv_captcha_sender = R.id.tv_captcha_sender;
    public static final int tv_login_pwd_msg = R.id.tv_login_pwd_msg;
    public static final int tv_submit = R.id.tv_submit;
    public static final int tv_tips_captcha_send = R.id.tv_tips_captcha_send;
    public static final int cb_agree = R.id.cb_agree;
    public static final int cb_agree_payment = R.id.cb_agree_payment;
    public static final int iv_change_pwd_show_hidden = R.id.iv_change_pwd_show_hidden;
    public static final int trade_wechatpwd = R.id.trade_wechatpwd;
    public static final int iv_ocr_name = R.id.iv_ocr_name;
    public static final int et_ocr_name = R.id.et_ocr_name;
    public static final int et_ocr_address = R.id.et_ocr_address;
    public static final int iv_ocr_idno = R.id.iv_ocr_idno;
    public static final int tv_ocr_idno = R.id.tv_ocr_idno;
    public static final int tv_ocr_tax = R.id.tv_ocr_tax;
  }
}
