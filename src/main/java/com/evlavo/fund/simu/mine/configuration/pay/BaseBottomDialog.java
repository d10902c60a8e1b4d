/*
 * Base for dialogs pinned to the bottom of the screen. onCreate runs the subclass's initContent
 * before setupWindow, so the content exists before the window is animated, anchored at the bottom
 * and sized to the screen width and a fixed height. The back key is answered by the subclass
 * through onBackKey.
 */
package com.evlavo.fund.simu.mine.configuration.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.evlavo.hbpay.R;
import com.evlavo.lib.utils.SysUtils;

/**
 * 自定义的Dialog， 基站所有的自定义Dialog
 * 
 */
public abstract class BaseBottomDialog extends Dialog {

	public BaseBottomDialog(Context context) {
		// Every constructor ends here, so all instances use R.style.pwdDialog. The other two
		// constructors do not pass on their theme, cancelable or listener arguments.
		super(context, R.style.pwdDialog);
	}

	public BaseBottomDialog(Context context, int theme) {
		this(context);
	}

	protected BaseBottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		this(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initContent();
		setupWindow();
	}

	/**
	 * 初始化内容
	 */
	protected abstract void initContent();

	/**
	 * Back是否由对话框处理
	 * 
	 * @return
	 */
	protected abstract boolean onBackKey();

	/**
	 * 设置对话框窗口
	 */
	protected void setupWindow() {
		Window window = getWindow();
		window.setWindowAnimations(com.evlavo.fund.simu.R.style.AnimBottom); // 添加动画

		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.BOTTOM; // 底部居中
		try {
			lp.width = SysUtils.getWidth(getContext());
			// Each part is rounded separately by dpToPx; at density 2.0 this is 88 + (308 + 108*3)
			// = 720 px.
			lp.height =  dpToPx(44)+(dpToPx(154)+dpToPx(54)*3);
			window.setAttributes(lp);
			setCanceledOnTouchOutside(false);
		} catch (Exception e) {
			e.printStackTrace();
			dismiss();
		}
	}

	public static int dpToPx(float dp) {
		// Uses the system display density, not the dialog context's. Adding 0.5 before truncating
		// rounds to the nearest pixel, e.g. 54 dp at density 2.75 is 148.5 + 0.5 = 149.
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The delete key is not consumed here, so it still reaches the focused input; the back
		// key goes to onBackKey and other keys get the default handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
			return false;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return onBackKey();
		}
		return super.onKeyDown(keyCode, event);
	}
}
