/*
 * Keeps at most one common dialog and one loading dialog on screen and reports their outcomes to a
 * single listener. showDialog builds a dialog from a Builder, dismissing the previously shown one
 * of the same kind, and records the caller's dialogType. The built dialog's buttons and its
 * dismissal both report back through OnButtonClickListener. The manager registers itself as each
 * dialog's dismiss listener, so it can drop references and reset dialogType to -1 when a dialog
 * closes.
 */
package com.evlavo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import com.evlavo.lib.utils.StringUtils;

public class DialogManager implements DialogInterface.OnDismissListener{

	private int dialogType=0;
	
	private OnButtonClickListener listener;
	
	private CommonDialog commonDialog;
	private LoadingDialog loadingDialog;
	
	public DialogManager() {
	}
	
	public DialogManager(OnButtonClickListener listener) {
		this.listener=listener;
	}
	
	/**当前显示的dialog类型, -1 无dialog显示*/
	public int getShowingType(){
		// Both kinds share one dialogType, so the value returned is the type from the most recent
		// showDialog call that had a builder.
		if(commonDialog!=null&&commonDialog.isShowing()){
			return dialogType;
		}
		if(loadingDialog!=null&&loadingDialog.isShowing()){
			return dialogType;
		}
		return -1;
	}
	
	public void setListener(OnButtonClickListener listener){
		this.listener=listener;
	}
	
	public boolean showDialog(final Context context, final Builder builder,final int dialogType) {
		// Only an Activity context that is not finishing is accepted; any other context returns
		// false.
		if (context==null||!(context instanceof Activity)||((Activity)context).isFinishing())
			return false;
		try{
			// A null builder dismisses both dialogs; dialogType is then reset by onDismiss, not
			// here.
			if (builder==null) {
				if (null != commonDialog && commonDialog.isShowing()) {
					commonDialog.dismiss();
				}
				if (null !=loadingDialog && loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
			} else {
				// Set before create(), because the Builder copies dialogType into the button
				// handlers.
				this.dialogType=dialogType;
				Dialog dialog=builder.create(context,this);
				if(dialog instanceof LoadingDialog){
					if(loadingDialog!=null&&loadingDialog.isShowing()){
						loadingDialog.dismiss();
					}
					loadingDialog=(LoadingDialog) dialog;
					loadingDialog.show();
				}else{
					if(commonDialog!=null&&commonDialog.isShowing()){
						commonDialog.dismiss();
					}
					if(dialog instanceof CustomViewDialog){
						commonDialog=(CustomViewDialog) dialog;
					}else{
						commonDialog=(CommonDialog) dialog;
					}
					commonDialog.show();
				}
			}
		}catch(Exception e){
			// Any failure while building or showing is reported as false instead of being thrown.
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * 关闭所有显示中的dialog
	 */
	public boolean dismissAll(final Context context) {
		return showDialog(context,null,-1);
	}

	public Dialog getCurrentDialog(){
		// A common dialog takes precedence, and its reference is kept until onDismiss clears it,
		// so the returned dialog need not be showing.
		if(commonDialog!=null){
			return commonDialog;
		}
		if(loadingDialog!=null){
			return loadingDialog;
		}
		return null;
	}
	
	/**
	 * A button tap produces two callbacks: the button's own result, then RESULT_DISMISS through
	 * the manager's onDismiss.
	 */
	public interface OnButtonClickListener{
		public static final int RESULT_DISMISS=0;
		public static final int RESULT_NEGATIVE=1;
		public static final int RESULT_NEUTRAL=2;
		public static final int RESULT_POSITIVE=3;
		
		void onButtonClick(int dialogType,int result);
	}
	
	public static class Builder{
		
		/**
		 * With these defaults, only the buttons or the close mark can close the dialog.
		 */
		private boolean canceledOnTouchOutside=false;
		private boolean cancelable=false;
		private boolean loading=false;
		private int gravity=Gravity.CENTER;
		private int enabledIndex=0;
		private boolean enabled;
		
		private CharSequence message;
		private String title;
		private String negativeText;
		private String neutralText;
		private String positiveText;
		
		private View customView;
		
		public Builder(String negativeText,String positiveText,String title,CharSequence message){
			this.negativeText=negativeText;
			this.positiveText=positiveText;
			this.title=title;
			this.message=message;
		}
		
		public Builder(String negativeText,String neutralText,String positiveText,String title,String message){
			this.negativeText=negativeText;
			this.neutralText=neutralText;
			this.positiveText=positiveText;
			this.title=title;
			this.message= message;
		}
		public Builder(String negativeText,String positiveText,String title,View customView){
			this.negativeText=negativeText;
			this.positiveText=positiveText;
			this.title=title;
			this.customView= customView;
		}
		
		/**
		 * The only constructor that makes a loading dialog. With it, create() ignores all button,
		 * title, gravity and custom view settings.
		 */
		public Builder(String message,boolean cancelable,boolean canceledOnTouchOutside){
			this.loading=true;
			this.message=message;
			this.cancelable=cancelable;
			this.canceledOnTouchOutside=canceledOnTouchOutside;
		}
		
		public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside){
			this.canceledOnTouchOutside=canceledOnTouchOutside;
			return this;
		}
		
		public Builder setCancelable(boolean cancelable){
			this.cancelable=cancelable;
			return this;
		}
		
		public Builder setEnabledButton(int index,boolean enabled){
			this.enabledIndex=index;
			this.enabled=enabled;
			return this;
		}
		
		public Builder setGravity(int gravity){
			this.gravity=gravity;
			return this;
		}
		
		/**
		 * Runs in showDialog after dialogType is set. Buttons are wired even when their text is
		 * null; CommonDialog.show() hides them based on their text.
		 */
		private Dialog create(final Context context,final DialogManager dialogManager){
			if(loading){
				LoadingDialog dialog=new LoadingDialog(context);
				dialog.setMessage(message);
				dialog.setCancelable(cancelable);
				dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
				dialog.setOnDismissListener(dialogManager);
				return dialog;
			}else{
				CommonDialog dialog;
				if(customView!=null){
					dialog=new CustomViewDialog(context,customView);
				}else{
					dialog=new CommonDialog(context);
					dialog.setMessageText(message);
				}
				if(!StringUtils.isEmpty(title)){
					dialog.setTitleText(title);
				}
				// The listener is captured at build time, so a later setListener does not change
				// what these buttons call, although RESULT_DISMISS uses the current listener.
				dialog.setNegativeButton(negativeText, dialogManager.dialogType,dialogManager.listener);
				dialog.setNeutralButton(neutralText, dialogManager.dialogType, dialogManager.listener);
				dialog.setPositiveButton(positiveText, dialogManager.dialogType, dialogManager.listener);
				dialog.setCancelable(cancelable);
				dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
				dialog.setOnDismissListener(dialogManager);
				if(gravity!=Gravity.CENTER){
					dialog.setGravity(gravity);
				}
				if(enabledIndex!=0){
					dialog.setEnabledButton(enabledIndex,enabled);
				}
				dialog.setShowClose(showClose);
				return dialog;
			}
		}

		private boolean showClose;

		/** Whether the dialog shows a close mark in its corner (none by default). */
		public Builder setShowClose(boolean showClose){
			this.showClose=showClose;
			return this;
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Callbacks from a dialog that has already been replaced are ignored; otherwise the
		// showing state decides what is cleared.
		if(dialog!=commonDialog&&dialog!=loadingDialog){
			return;
		}
		// This also runs when the loading dialog closes: if no common dialog is showing at that
		// point, RESULT_DISMISS is reported as well. dialogType becomes -1, so a later dismissal
		// reports -1 unless showDialog sets a new type.
		if(commonDialog==null||!commonDialog.isShowing()){
			commonDialog=null;
			if(listener!=null){
				listener.onButtonClick(dialogType, OnButtonClickListener.RESULT_DISMISS);
			}
			dialogType=-1;
		}
		if(loadingDialog==null||!loadingDialog.isShowing()){
			loadingDialog=null;
		}
	}
}
