/*
 * Bottom payment-selection dialog whose content and behaviour live in a PayStepView built from
 * frag_sm_config_other_buy_layout. The dialog's public methods forward to that view, often under
 * different names, and the back key is answered by content.onBackPressed. The nested Builder
 * collects options in a PayStepView.PayParams, and build() creates the dialog and calls applyTo on
 * its content. show() then triggers onCreate, initContent and content.init, so the params are
 * already in place when init runs.
 */
package com.evlavo.fund.simu.mine.configuration.pay;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmConfigExtenalListBody;
import com.evlavo.lib.adp.AbsAdapter;
import com.evlavo.lib.aty.AbsFrag;

/**
 * 支付方式选择
 * 
 */
public class OtherBuyDialog extends BaseBottomDialog implements PayDialogDefs {

	/**
	 * Created in the constructor but initialised only from onCreate, so Builder params reach it
	 * through applyTo before init runs.
	 */
	final PayStepView content;

	public OtherBuyDialog(AbsFrag frag) {
		this(frag, 0);
	}

	public OtherBuyDialog(AbsFrag frag, int theme) {
		// The theme goes to BaseBottomDialog, whose matching constructor uses its own style
		// instead.
		super(frag.getActivity(), theme);
		content = new PayStepView(frag, this, R.layout.frag_sm_config_other_buy_layout);
	}

	@Override
	protected void initContent() {
		// Called from BaseBottomDialog.onCreate on first show, after any Builder params were
		// applied.
		content.init();
	}

	@Override
	protected boolean onBackKey() {
		// The result of content.onBackPressed becomes the onKeyDown return value for the back key.
		return content.onBackPressed();
	}

	/**
	 * 银行卡模式下设置，此View是否可见
	 *
	 * @param visible
     */
	public void setFirstVisible(boolean visible){
		content.showPwdError(visible);
	}

	/**
	 * 银行卡模式下设置，此View是否可见
	 *
	 * @param visible
     */
	public void setPwdVisible(boolean visible){
		content.setPwdLayoutVisible(visible);
	}

	public View getCurrentView(){
		// isPiggyCardMode is true when the content reports its bank layout shown; in that case the
		// bank footer view is returned, otherwise the piggy footer view.
		return isPiggyCardMode()? content.getBankFooterView():content.getPiggyFooterView();
	}

	public void setBankName(String name) {
		content.setSubmitText(name);
	}

	public void setBankCardNo(String bankNo){
		content.setProtips(bankNo);
	}

	public void setSubmitEnabled(boolean enabled){
		content.setSubmitEnabled(enabled);
	}

	public TextView getTitleView() {
		return content.getUserHintView();
	}

	public void showProgress(){
		// Moves the content to its piggy step; hideProgress moves it back to the first step.
		content.switchToPiggyStep();
	}

	public TextView getSubmitView(){
		return content.getTypeSelectView();
	}

	public void hideProgress(){
		content.switchToFirstStep();
	}

	public void refreshSelection(){
		// Passes the content's own bank step layout back to it, so backToBankList acts on this
		// dialog's layout.
		content.backToBankList(content.getBankStepLayout());
	}

	public void showStep() {
		content.showSafeCheck(true);
	}

	public void clearInput() {
		content.submit();
	}

	public BaseAdapter getHeaderAdapter(){
		return content.getBankAdapter();
	}

	public BaseAdapter getFooterAdapter(){
		return content.getPiggyAdapter();
	}

	public boolean isPiggyCardMode() {
		return content.isBankLayoutShown();
	}

	public void setExtraData(Object data,int position){
		content.setSelectedItem(data, position);
	}

	public void setPiggyNo(String piggyNo){
		content.setSafeTitle(piggyNo);
	}

	public void setViewMode(ViewMode viewMode){
		content.setPayMode(viewMode);
	}

	public static class Builder {

		/**
		 * Each setter writes fields of this object; nothing reaches a dialog until build() calls
		 * applyTo.
		 */
		private final PayStepView.PayParams params;
		private final int styleResId;
		/**
		 * Optional; when set, buildAndShow posts it 100 ms after show().
		 */
		private ShowCallback showCallback;

		public interface ShowCallback {
			void onShown();
		}

		/**
		 * 使用默认主题创建 Builder
		 */
		public Builder(AbsFrag frag) {
			// Passing 0 always takes the attribute branch of resolveDialogTheme, so the default
			// style comes from the activity theme's alertDialogTheme.
			this(frag, resolveDialogTheme(frag.getActivity(), 0));
		}

		/**
		 * 使用指定样式创建 Builder
		 */
		public Builder(AbsFrag frag, int styleResId) {
			this.params = new PayStepView.PayParams(frag);
			this.styleResId = styleResId;
		}

		private static int resolveDialogTheme(Context context, int resId) {
			// Android resource ids carry their package in the top byte, so values from 0x01000000
			// upward are taken as a concrete style id. Anything lower, including 0, is treated as
			// a request to read the theme attribute.
			if (resId >= 0x01000000) {
				return resId;
			} else {
				TypedValue outValue = new TypedValue();
				context.getTheme().resolveAttribute(
						androidx.appcompat.R.attr.alertDialogTheme,
						outValue,
						true
				);
				// If the theme does not define alertDialogTheme, resourceId keeps its default of
				// 0.
				return outValue.resourceId;
			}
		}

		public Context getContext(){
			return params.context;
		}

		/**
		 * 设置 Title 显示选项
		 */
		public Builder setDisplayOptions(int titleDrawable, boolean titleDrawableOnLeft, boolean titleDrawableFlag) {
			// Like the setters below, this copies its arguments into params under PayParams field
			// names, which often differ from the setter names, and returns this for chaining.
			params.titleDrawableOnLeft = titleDrawableOnLeft;
			params.titleDrawableRes = titleDrawable;
			params.titleDrawableFlag = titleDrawableFlag;
			return this;
		}

		/**
		 * 设置关闭模式
		 */
		public Builder setCloseMode(CloseMode closeMode) {
			params.closeMode = closeMode;
			return this;
		}

		/**
		 * 设置银行卡 / 理财账户 适配器
		 */
		public Builder setHeaderAdapter(AbsAdapter headerAdapter) {
			params.bankAdapter = headerAdapter;
			return this;
		}

		/**
		 * 设置理财卡操作 / 安全验证 适配器
		 */
		public Builder setFooterAdapter(AbsAdapter footerAdapter) {
			params.piggyAdapter = footerAdapter;
			return this;
		}

		/**
		 * 设置标题
		 */
		public Builder setTitle(String title) {
			params.firstTitle = title;
			return this;
		}

		/**
		 * 设置子标题
		 */
		public Builder setSubtitle(String subtitle) {
			params.defaultTitle = subtitle;
			return this;
		}

		/**
		 * 设置提示文字
		 */
		public Builder setHint(String hint) {
			params.bankHint = hint;
			return this;
		}

		/**
		 * 设置理财卡号文字
		 */
		public Builder setPiggyNoText(String piggyNoText) {
			params.safeTitle = piggyNoText;
			return this;
		}

		/**
		 * 设置按钮文字
		 */
		public Builder setButtonText(String buttonText) {
			params.payTitle = buttonText;
			return this;
		}

		/**
		 * 设置密码提示文字
		 */
		public Builder setPwdHint(String pwdHint) {
			params.pwdTitle = pwdHint;
			return this;
		}

		/**
		 * 设置确认文字
		 */
		public Builder setConfirmText(String confirmText) {
			params.submitText = confirmText;
			return this;
		}

		/**
		 * 设置 Footer 文字
		 */
		public Builder setFooterText(String footerText) {
			params.piggyTitle = footerText;
			return this;
		}

		/**
		 * 设置初始选中的 Item
		 */
		public Builder setSelectedItem(SmConfigExtenalListBody.Item selectedItem) {
			params.productItem = selectedItem;
			return this;
		}

		/**
		 * 设置默认银行名称
		 */
		public Builder setDefaultBank(String defaultBank) {
			params.typeText = defaultBank;
			return this;
		}

		/**
		 * 设置是否自动关闭
		 */
		public Builder setAutoDismiss(boolean autoDismiss) {
			params.keepInput = autoDismiss;
			return this;
		}

		/**
		 * 设置是否启用密码输入
		 */
		public Builder setPwdEnabled(boolean pwdEnabled) {
			params.submitEnabled = pwdEnabled;
			return this;
		}

		/**
		 * 设置是否显示自定义 Header
		 */
		public Builder setHeaderVisible(boolean headerVisible) {
			params.submitVisible = headerVisible;
			return this;
		}

		/**
		 * 设置自定义 Header View
		 */
		public Builder setHeaderView(ExtraViewPosition position, int headerSpan, int headerFlags) {
			// The position selects whether the header, the footer or both are changed; the two
			// ints are stored as bankHeaderRes and bankFooterRes.
			params.bankHeaderMode = position;
			params.bankHeaderRes = headerSpan;
			params.bankFooterRes = headerFlags;
			return this;
		}

		/**
		 * 设置自定义 Footer View
		 */
		public Builder setFooterView(ExtraViewPosition position, int footerSpan, int footerFlags) {
			// Same layout as setHeaderView, but it fills the piggy fields: piggyHeaderMode,
			// piggyHeaderRes and piggyFooterRes.
			params.piggyHeaderMode = position;
			params.piggyHeaderRes = footerSpan;
			params.piggyFooterRes = footerFlags;
			return this;
		}

		/**
		 * 设置额外数据
		 */
		public Builder setExtraData(Object extraData, int extraDataPosition) {
			// On a built dialog, the same pair can be changed later through
			// OtherBuyDialog.setExtraData, which calls content.setSelectedItem.
			params.selectedItem = extraData;
			params.selectedPosition = extraDataPosition;
			return this;
		}

		/**
		 * 设置银行卡号
		 */
		public Builder setCardNo(String cardNo) {
			params.protips = cardNo;
			return this;
		}

		/**
		 * 设置视图模式选项
		 */
		public Builder setViewModeOption(ViewMode viewMode) {
			// Sets only the initial mode; setViewMode on a built dialog changes it later through
			// content.setPayMode.
			params.payMode = viewMode;
			return this;
		}

		/**
		 * 设置重试监听器
		 */
		public Builder setRetryListener(OnRetryListener retryListener) {
			params.safeCheckListener = retryListener;
			return this;
		}

		/**
		 * 设置支付模式选择监听器
		 */
		public Builder setPayModeListener(OnPayModeListener payModeListener) {
			params.itemClickListener = payModeListener;
			return this;
		}

		/**
		 * 设置 Item 点击监听器
		 */
		public Builder setItemClickListener(OnItemClickListener itemClickListener) {
			params.submitListener = itemClickListener;
			return this;
		}

		public Builder setDataListener(OnDataListener dataListener) {
			params.submitCallback = dataListener;
			return this;
		}

		/**
		 * 设置步骤监听器
		 */
		public Builder setStepListener(OnStepListener stepListener) {
			params.backListener = stepListener;
			return this;
		}

		/**
		 * 设置提交监听器
		 */
		public Builder setSubmitListener(OnSubmitListener submitListener) {
			params.cancelListener = submitListener;
			return this;
		}

		/**
		 * 设置关闭监听器
		 */
		public Builder setCloseListener(OnConfirmListener closeListener) {
			params.backClickListener = closeListener;
			return this;
		}

		public Builder setShowCallback(ShowCallback showCallback) {
			this.showCallback = showCallback;
			return this;
		}

		/**
		 * 构建 Dialog 实例
		 */
		public OtherBuyDialog build() {
			// Each call makes a new dialog and PayStepView, so one Builder can build several
			// dialogs that share the same params object and listeners.
			OtherBuyDialog dialog = new OtherBuyDialog(params.frag);
			// Applied before show(), so content.init() in onCreate sees the configured values.
			params.applyTo( dialog.content);
			return dialog;
		}

		/**
		 * 构建并显示 Dialog
		 */
		public OtherBuyDialog buildAndShow() {
			final OtherBuyDialog dialog = build();
			// show() creates the dialog synchronously, running onCreate, initContent and
			// setupWindow before it returns.
			dialog.show();

			if (showCallback != null) {
				// Handler() binds to the calling thread's Looper, so buildAndShow must run on a
				// thread that has one, normally the main thread.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						showCallback.onShown();
					}
				}, 100); // 延迟确保 Dialog 已显示
			}

			return dialog;
		}
	}
}
