/*
 * Base for dialogs that pick a layout and width from the screen's size and the host app's package.
 * The constructor computes sizeType and appType first, then inflates the layout the subclass
 * returns from getLayoutId and lets it look up views in initViews. The window width is applied
 * later, in onCreate, when the dialog is first shown.
 */
package com.evlavo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.evlavo.android.dialog.R;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.lang.ref.WeakReference;

public abstract class BaseDialog extends Dialog{

	static final int LAYOUT_TYPE_NORMAL=1;
	static final int APP_TYPE_PIGGY=2;
	
	static final int SIZE_LARGE=3;
	static final int SIZE_SMALL=4;
	
	int sizeType;
	int appType;
	
	protected WeakReference<Context> contextRef;
	
	public BaseDialog(Context context) {
		super(context,R.style.dialog);
		contextRef=new WeakReference<Context>(context);
		// Must run before getLayoutId, which reads sizeType. Subclass field initializers run only
		// after this constructor returns, so fields set in initViews must have no initializer.
		initState();
		setContentView(getLayoutId());
		initViews();
	}
	
	protected abstract int getLayoutId();

	protected abstract void initViews();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyWidth();
	}
	
	private void initState(){
		try{
			// Screen width in pixels over density, doubled. For example, 1080 px at density 3
			// gives 720, so SIZE_LARGE.
			if(SysUtils.getDisplay(contextRef.get())[0]/DensityUtils.getDensity()*2>=720){
				sizeType=SIZE_LARGE;
			}else{
				sizeType=SIZE_SMALL;
			}
			if(StringUtils.isEqual((Object)contextRef.get().getPackageName(), "evlavo.android.piggy")){
				appType=APP_TYPE_PIGGY;
			}else{
				appType=LAYOUT_TYPE_NORMAL;
			}
		}catch(Exception e){
			// On any failure, such as a cleared context reference, the large size and the normal
			// look are used.
			sizeType=SIZE_LARGE;
			appType=LAYOUT_TYPE_NORMAL;
		}
	}
	
	private void applyWidth(){
		Window window = this.getWindow();
		if (window == null){
			return;
		}
		WindowManager.LayoutParams params = window.getAttributes();
		try{
			if(SysUtils.getDisplay(contextRef.get())[0]/DensityUtils.getDensity()*2>=720){
				params.width=DensityUtils.dip2px(340);
			}else{
				params.width=DensityUtils.dip2px(220);
			}
			window.setAttributes(params);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
}
