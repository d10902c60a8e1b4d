/*
 * Standard dialog with an optional title, a message and up to three buttons. Text and listener
 * setters only store values or wire click handlers. show() then applies everything to the views,
 * hiding any title or button whose text is empty and the spacer beside a button with nothing after
 * it, before handing off to Dialog.show(). The message view is looked up in initContentView, which
 * subclasses may replace to put other content in its place, so every use of messageView is guarded
 * against null.
 */
package com.evlavo.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.android.dialog.R;
import com.evlavo.dialog.DialogManager.OnButtonClickListener;
import com.evlavo.lib.utils.StringUtils;

public class CommonDialog extends BaseDialog{

	private String title;
	private CharSequence message;
	private String negativeText;
	private String neutralText;
	private String positiveText;
	private boolean buttonsEnabled;
	private int gravity=Gravity.CENTER;
	private int enabledIndex=0;
	private Boolean messageSelectable;
	
	private TextView titleView;
	private TextView messageView;
	private TextView negativeView;
	private TextView neutralView;
	private TextView positiveView;
	
	private View negativeMargin;
	private View neutralMargin;
	
	LinearLayout dialogLayout;
	
	public CommonDialog(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		// Only a small screen gets the compact layout; the fallback in the base class is the large
		// size.
		if(sizeType!=SIZE_SMALL){
			return R.layout.layout_dialog;
		}else{
			return R.layout.layout_dialog_small;
		}
	}

	@Override
	protected void initViews() {
		dialogLayout=(LinearLayout) findViewById(R.id.lay_dialog);
		titleView = (TextView) findViewById(R.id.title);
		negativeView = (TextView) findViewById(R.id.negative);
		neutralView = (TextView) findViewById(R.id.neutral);
		positiveView = (TextView) findViewById(R.id.positive);
		negativeMargin=findViewById(R.id.margin_right_negative);
		neutralMargin=findViewById(R.id.margin_right_neutral);
		// The piggy app gets the 2dp-corner drawables; every other package gets the standard
		// rounded ones.
		if(appType!=APP_TYPE_PIGGY){
			dialogLayout.setBackgroundResource(R.drawable.bg_round_white);
			negativeView.setBackgroundResource(R.drawable.selector_round_cancel);
			neutralView.setBackgroundResource(R.drawable.selector_round_cancel);
			positiveView.setBackgroundResource(R.drawable.selector_round_sure);
		}else{
			dialogLayout.setBackgroundResource(R.drawable.bg_round_2dp_white);
			negativeView.setBackgroundResource(R.drawable.selector_round_2dp_cancel);
			neutralView.setBackgroundResource(R.drawable.selector_round_2dp_cancel);
			positiveView.setBackgroundResource(R.drawable.selector_round_2dp_sure);
		}
	}
	
	/**
	 * Called from show() on every display, so anything done here must be safe to repeat.
	 */
	protected void initContentView(){
		messageView = (TextView) findViewById(R.id.message);
		messageView.setMovementMethod(LinkMovementMethod.getInstance());
		messageView.setVisibility(View.VISIBLE);
	}
	
	public CommonDialog setTitleText(String title){
		this.title=title;
		return this;
	}
	
	public CommonDialog setMessageText(CharSequence message){
		this.message=message;
		return this;
	}
	
	/**
	 * messageView is only looked up in show(); the value is stored and applied there, and also
	 * applied at once when the view already exists.
	 */
	public CommonDialog setMessageSelectable(boolean enable){
		this.messageSelectable=enable;
		if(messageView!=null){
			messageView.setTextIsSelectable(enable);
		}
		return this;
	}
	
	/**
	 * Needs negativeView from initViews, so call it only after construction. A tap dismisses first
	 * and then reports RESULT_NEGATIVE with the dialogType passed here, not the one current at tap
	 * time; a null listener just dismisses.
	 */
	public CommonDialog setNegativeButton(String text,final int dialogType,final OnButtonClickListener listener){
		this.negativeText=text;
		negativeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if(listener==null){
					return;
				}
				listener.onButtonClick(dialogType,OnButtonClickListener.RESULT_NEGATIVE);
			}
		});
		return this;
	}
	
	/**
	 * Same pattern as setNegativeButton, reporting RESULT_NEUTRAL.
	 */
	public CommonDialog setNeutralButton(String text,final int dialogType,final OnButtonClickListener listener){
		this.neutralText=text;
		neutralView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if(listener==null){
					return;
				}
				listener.onButtonClick(dialogType,OnButtonClickListener.RESULT_NEUTRAL);
			}
		});
		return this;
	}
	
	/**
	 * Same pattern as setNegativeButton, reporting RESULT_POSITIVE.
	 */
	public CommonDialog setPositiveButton(String text,final int dialogType,final OnButtonClickListener listener){
		this.positiveText=text;
		positiveView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if(listener==null){
					return;
				}
				listener.onButtonClick(dialogType,OnButtonClickListener.RESULT_POSITIVE);
			}
		});
		return this;
	}
	
	@Override
	public void show() {
		if(!StringUtils.isEmpty(title)){
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		}else{
			titleView.setVisibility(View.GONE);
		}
		initContentView();
		// Skipped when a subclass's initContentView did not set up messageView.
		if (messageView != null && messageView.getVisibility() == View.VISIBLE) {
			messageView.setText(message);
		}
		// A null messageSelectable means it was never set, so the layout's own selectability is
		// kept.
		if (messageView != null && messageSelectable != null) {
			messageView.setTextIsSelectable(messageSelectable);
		}
		
		// Margins sit to the right of a button. With negative and positive only, neutral and its
		// margin are hidden while negativeMargin stays; with negative alone, negativeMargin is
		// hidden too.
		if(!StringUtils.isEmpty(negativeText)){
			negativeView.setVisibility(View.VISIBLE);
			negativeView.setText(negativeText);
			if(StringUtils.isEmpty(positiveText)&&StringUtils.isEmpty(neutralText)){
				negativeMargin.setVisibility(View.GONE);
			}
		}else{
			negativeView.setVisibility(View.GONE);
			negativeMargin.setVisibility(View.GONE);
		}
		if(!StringUtils.isEmpty(neutralText)){
			neutralView.setVisibility(View.VISIBLE);
			neutralView.setText(neutralText);
			if(StringUtils.isEmpty(positiveText)){
				neutralMargin.setVisibility(View.GONE);
			}
		}else{
			neutralView.setVisibility(View.GONE);
			neutralMargin.setVisibility(View.GONE);
		}
		if(!StringUtils.isEmpty(positiveText)){
			positiveView.setVisibility(View.VISIBLE);
			positiveView.setText(positiveText);
		}else{
			positiveView.setVisibility(View.GONE);
		}
		// 1:negative 2:neutral 3:positive
		switch(enabledIndex){
		case 1:
			negativeView.setEnabled(buttonsEnabled);
			break;
		case 2:
			neutralView.setEnabled(buttonsEnabled);
			break;
		case 3:
			positiveView.setEnabled(buttonsEnabled);
			break;
		}
		if(gravity!=Gravity.CENTER&&messageView!=null){
			messageView.setGravity(gravity);
		}
		// Called last, so all views are configured before the window is created and shown.
		super.show();
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	/**
	 * Read by show(), so it takes effect only when called before showing.
	 */
	public void setEnabledButton(int index,boolean enable){
		this.enabledIndex=index;
		this.buttonsEnabled=enable;
	}

	/** Shows or hides the close mark in the dialog's corner; a tap on it closes the dialog. */
	public CommonDialog setShowClose(boolean showClose){
		View close=findViewById(R.id.close);
		close.setVisibility(showClose?View.VISIBLE:View.GONE);
		close.setOnClickListener(v -> dismiss());
		return this;
	}
}
