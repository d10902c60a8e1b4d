/*
 * Binds the article row's views to the fields of AdpRcvCollegeSubjectDetails.ArticleHolder by
 * resource id and clears them again in unbind. The constructor looks each view up in the row view
 * it is given. A missing id, or a view of the wrong class, makes that lookup fail with the field
 * name from the quoted string in its error. Each binding can be unbound once; a second unbind
 * throws because target is already null.
 */
package com.evlavo.fund.simu.college;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.fund.simu.R;

public class AdpRcvCollegeSubjectDetails$ArticleHolder_ViewBinding implements Unbinder {

  /**
   * Kept until unbind so the same holder's fields can be nulled there; a null value marks the
   * binding as cleared.
   */
  private AdpRcvCollegeSubjectDetails.ArticleHolder target;

  public AdpRcvCollegeSubjectDetails$ArticleHolder_ViewBinding(
      AdpRcvCollegeSubjectDetails.ArticleHolder target, View source) {
    this.target = target;

    // mLayCollegeVideo and mLayPlaying are looked up as plain View with no class check, while
    // every other lookup is checked against the class passed last.
    target.mLayCollegeVideo = Utils.findRequiredView(source, R.id.lay_college_video, "field 'mLayCollegeVideo'");
    target.mIvVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_simu_video_pic, "field 'mIvVideoPic'", ImageView.class);
    target.mTvVideoLength = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_length, "field 'mTvVideoLength'", TextView.class);
    target.mLayPlaying = Utils.findRequiredView(source, R.id.lay_playing, "field 'mLayPlaying'");
    target.mIvPlaying = Utils.findRequiredViewAsType(source, R.id.iv_playing_status, "field 'mIvPlaying'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_college_title, "field 'mTvTitle'", TextView.class);
    target.mTvPlayStatus = Utils.findRequiredViewAsType(source, R.id.tv_play_status, "field 'mTvPlayStatus'", TextView.class);
    target.mTvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'mTvPlayTime'", TextView.class);
    target.mTvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'mTvPublishTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpRcvCollegeSubjectDetails.ArticleHolder target = this.target;
    // Copying target to a local first lets one read both detect a repeat call and keep the holder
    // reachable for the nulling below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayCollegeVideo = null;
    target.mIvVideoPic = null;
    target.mTvVideoLength = null;
    target.mLayPlaying = null;
    target.mIvPlaying = null;
    target.mTvTitle = null;
    target.mTvPlayStatus = null;
    target.mTvPlayTime = null;
    target.mTvPublishTime = null;
  }
}
