package com.evlavo.fund.simu.mine.configuration.pay;

public interface PayDialogDefs {

	/**
	 * Prompt texts shared by the pay dialog, exposed as constants through the interface.
	 */
	public String  PROMPT_MESSAGE_1 =  "请选择产品分类";
	public String  PROMPT_MESSAGE_2 =  "安全验证";


	/**
	 * 视图模式
	 */
	public enum ViewMode{
		/**
		 * The dialog switches its layout with these modes through setViewMode and setPayMode.
		 */
		MODE_PAY_NO_PIGGY_CARD_VIEW,
		MODE_FIRST_VIEW,
		MODE_PAY_SAFTY_WITH_CARD_VIEW,
		MODE_PAY_SAFTY_NO_CARD_VIEW,
		MODE_ONLY_CARD_VIEW,
		MODE_ONLY_PWD_VIEW,
		MODE_NO_CARD_VIEW
	}

	public enum PayType{
		BANK,
		PIGGY
	}

	/**
	 * Header/Footer 位置
	 */
	public enum ExtraViewPosition {
		/**
		 * Tells the header or footer settings in the Builder which of the two extra views to
		 * change.
		 */
		HEADER_VIEW,// 只修改HeaderView
		FOOTER_VIEW, // 只修改FooterView
		BOTH_VIEW  // 修改HeaderView,和FooterView
	}


	/**
	 * 支付步骤
	 */
	public enum PayStep {
		/**
		 * Step order goes from the first bank step to either the password step or the piggy step.
		 */
		FIRST_BANK,
		STEP_BANK_TO_PWD,
		STEP_BANK_TO_PIGGY
	}

	/**
	 * 关闭模式
	 */
	public enum CloseMode {
		/**
		 * Chooses whether the close control closes the dialog or goes back one step.
		 */
		CLOSE,
		BACK
	}

	/**
	 * 重试监听器
	 */
	public interface OnRetryListener {
		void onRetry();
	}

	/**
	 * 支付模式点击监听器
	 */
	public interface OnPayModeListener {
		/**
		 * 点击监听事件
		 * @param type 当前选中的支付项
		 * @param item 当前支付项的数据
		 * @param position 当前支付项的定义好的类型
		 */
		void onPayModeSelected(PayType type,Object item,int position);
	}

	/**
	 * Collects the values gathered across steps in a single callback; any of them may be unset,
	 * depending on the mode.
	 */
	public interface OnDataListener {
		/**
		 * 持有步骤当中需要保存的数据
		 * @param safetyPwd  密码
		 * @param cardNo 银行卡/理财卡 编号
		 * @param vaildNum 短信随机码
		 * @param bankName 银行卡银行
		 * @param piggyNo 理财编号
		 */
		void onDataSelected(String safetyPwd, String cardNo, String vaildNum, String bankName, String piggyNo);
	}

	public interface OnStepListener {
		void onStep();
	}

	/**
	 * Item 点击监听器
	 */
	public interface OnItemClickListener {
		/**
		 * 点击监听事件
		 * @param action 调用来源，比如ListView的Tag
		 * @param item 当前支付项的数据
		 * @param position 当前支付项的定义好的类型
		 */
		void onItemClick(String action,Object item,int position);
	}

	/**
	 * 确认监听器
	 */
	public interface OnConfirmListener {
		void onConfirm();
	}

	public interface OnSubmitListener {
		void onSubmit();
	}

}
