/*
 * Progress dialog showing an animated spinner and an optional message. The layout and message view
 * are set up in the constructor, the message text is applied in show(), and the spinner's frame
 * animation starts once the window gets focus.
 */
package com.evlavo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.android.dialog.R;

public class LoadingDialog extends Dialog {

	private CharSequence message;
	private TextView messageView;
	
	public LoadingDialog(Context context) {
	    super(context,R.style.dialog);
		setContentView(R.layout.layout_progress_dialog);
		messageView=(TextView) findViewById(R.id.message);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Centered, with a light dim of 0.2 behind it.
		getWindow().getAttributes().gravity=Gravity.CENTER;
	    WindowManager.LayoutParams lp=getWindow().getAttributes();
	    lp.dimAmount=0.2f;
	    getWindow().setAttributes(lp);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Runs on every focus change, whether focus is gained or lost; the animation is started
		// here, once the window is attached.
		ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
		AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
		spinner.start();
	}

	public void setMessage(CharSequence message){
		this.message=message;
	}
	
	@Override
	public void show() {
		// A null or empty message hides the text view, leaving only the spinner.
		if(message!=null&&message.length()>0){
			messageView.setVisibility(View.VISIBLE);
			messageView.setText(message);
		}else{
			messageView.setVisibility(View.GONE);
		}
		super.show();
	}
}
