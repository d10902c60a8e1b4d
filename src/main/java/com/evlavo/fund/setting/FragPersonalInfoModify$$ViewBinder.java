package com.evlavo.fund.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import evlavo.android.palmfund.R;

public class FragPersonalInfoModify$$ViewBinder<T extends FragPersonalInfoModify> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder , T target , Object source) {
		// findRequiredView fails when the id is missing from the layout. The message names the
		// field so that failure is easy to trace.
		target.jobTv = (TextView)finder.castView(
				(View)finder.findRequiredView(source , R.id.tv_choose_job , "field 'jobTv'") ,
				R.id.tv_choose_job , "field 'jobTv'");
		target.jobResultTv =
				(TextView)finder.castView(
						(View)finder.findRequiredView(
								source , R.id.tv_choose_job_result , "field 'jobResultTv'") ,
						R.id.tv_choose_job_result , "field 'jobResultTv'");
		target.genderTv = (TextView)finder.castView(
				(View)finder.findRequiredView(source , R.id.tv_choose_gender , "field 'genderTv'") ,
				R.id.tv_choose_gender , "field 'genderTv'");
		target.genderResultTv =
				(TextView)finder.castView((View)finder.findRequiredView(source ,
						R.id.tv_choose_gender_result , "field 'genderResultTv'") ,
						R.id.tv_choose_gender_result , "field 'genderResultTv'");
		target.eduTv = (TextView)finder.castView(
				(View)finder.findRequiredView(source , R.id.tv_choose_edu , "field 'eduTv'") ,
				R.id.tv_choose_edu , "field 'eduTv'");
		target.eduResultTv =
				(TextView)finder.castView(
						(View)finder.findRequiredView(
								source , R.id.tv_choose_edu_result , "field 'eduResultTv'") ,
						R.id.tv_choose_edu_result , "field 'eduResultTv'");
		target.expTv = (TextView)finder.castView(
				(View)finder.findRequiredView(source , R.id.tv_choose_exp , "field 'expTv'") ,
				R.id.tv_choose_exp , "field 'expTv'");
		target.expResultTv =
				(TextView)finder.castView(
						(View)finder.findRequiredView(
								source , R.id.tv_choose_exp_result , "field 'expResultTv'") ,
						R.id.tv_choose_exp_result , "field 'expResultTv'");
		target.completeTv = (TextView)finder.castView(
				(View)finder.findRequiredView(source , R.id.tv_complete , "field 'completeTv'") ,
				R.id.tv_complete , "field 'completeTv'");
	}

	/**
	 * Clears every bound field so the fragment no longer holds views after they are torn down.
	 * Touching these fields after this point causes a NullPointerException.
	 */
	@Override
	public void unbind(T target) {
		target.jobTv = null;
		target.jobResultTv = null;
		target.genderTv = null;
		target.genderResultTv = null;
		target.eduTv = null;
		target.eduResultTv = null;
		target.expTv = null;
		target.expResultTv = null;
		target.completeTv = null;
	}

}
