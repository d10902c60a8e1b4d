/*
 * Fills the eight view fields of the subject header holder from the header row view by resource
 * id. Each lookup is checked against TextView or ImageView, and unbind nulls every one of them. A
 * layout lacking any of these ids makes the constructor throw, with the field name in the message.
 * The stored target doubles as a flag: once unbind has set it to null, another call throws instead
 * of touching the holder.
 */
package com.evlavo.fund.simu.college;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpRcvCollegeSubjectDetails$SubjectHolder_ViewBinding implements Unbinder {

  private AdpRcvCollegeSubjectDetails.SubjectHolder target;

  public AdpRcvCollegeSubjectDetails$SubjectHolder_ViewBinding(
      AdpRcvCollegeSubjectDetails.SubjectHolder target, View source) {
    this.target = target;

    // The field names differ from the id names, so the quoted strings tie each error back to the
    // holder field and not to the layout id.
    target.ivSubject = Utils.findRequiredViewAsType(source, R.id.iv_subject, "field 'ivSubject'", ImageView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject_content, "field 'tvSubject'", TextView.class);
    target.tvSubjectNum = Utils.findRequiredViewAsType(source, R.id.tv_col_detail_num, "field 'tvSubjectNum'", TextView.class);
    target.tvSubjectLine = Utils.findRequiredViewAsType(source, R.id.tv_col_detail_line, "field 'tvSubjectLine'", TextView.class);
    target.tvSubjectDesc = Utils.findRequiredViewAsType(source, R.id.tv_col_detail_desc, "field 'tvSubjectDesc'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.mTvPalyAll = Utils.findRequiredViewAsType(source, R.id.tv_col_detail_play_all, "field 'mTvPalyAll'", TextView.class);
    target.mTvUpdateStatus = Utils.findRequiredViewAsType(source, R.id.tv_col_detail_update, "field 'mTvUpdateStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy is what the following lines null out after this.target is cleared.
    AdpRcvCollegeSubjectDetails.SubjectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSubject = null;
    target.tvSubject = null;
    target.tvSubjectNum = null;
    target.tvSubjectLine = null;
    target.tvSubjectDesc = null;
    target.tvType = null;
    target.mTvPalyAll = null;
    target.mTvUpdateStatus = null;
  }
}
