/*
 * Binds the views of an item in AdpCharacterAttention's article list to the fields of its
 * ArticleRecyclerItemHolder, and later releases them. The constructor finds each of twenty-three
 * views by id under source and stores it on the holder. A missing id, or a typed view of the wrong
 * class, makes the lookup throw with the field's name in the message. unbind() nulls the same
 * fields and throws if called a second time.
 */
package com.evlavo.fund.simu.personage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.widget.VoteView;

public class AdpCharacterAttention$ArticleRecyclerItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views. unbind sets it to null, so a later unbind call can detect that the
   * binding was already released.
   */
  private AdpCharacterAttention.ArticleRecyclerItemHolder target;

  public AdpCharacterAttention$ArticleRecyclerItemHolder_ViewBinding(
      AdpCharacterAttention.ArticleRecyclerItemHolder target, View source) {
    this.target = target;

    // All lookups are required, so the layout used for this holder must define every id below.
    target.layout = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layout'", LinearLayout.class);
    target.layAvatar = Utils.findRequiredView(source, R.id.rl_avatar, "field 'layAvatar'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'imageView'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBestFlag = Utils.findRequiredViewAsType(source, R.id.tv_best_flag, "field 'tvBestFlag'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // tvSupport is read from id tv_like, and the sound fields below come from tv_sound_title and
    // tv_audio_length. A layout id rename must be matched here.
    target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvSupport'", TextView.class);
    target.ivNewest = Utils.findRequiredViewAsType(source, R.id.iv_newest, "field 'ivNewest'", ImageView.class);
    target.tvCharacterType = Utils.findRequiredViewAsType(source, R.id.tv_character_type, "field 'tvCharacterType'", TextView.class);
    // ivV goes through findRequiredView, so no class is checked for iv_v. Only its presence is
    // required, as for layAvatar, layVideo and laySound.
    target.ivV = Utils.findRequiredView(source, R.id.iv_v, "field 'ivV'");
    target.layVideo = Utils.findRequiredView(source, R.id.lay_character_video, "field 'layVideo'");
    target.laySound = Utils.findRequiredView(source, R.id.lay_character_sound, "field 'laySound'");
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_simu_video_pic, "field 'ivVideo'", ImageView.class);
    target.tvVideoLength = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_length, "field 'tvVideoLength'", TextView.class);
    target.ivSound = Utils.findRequiredViewAsType(source, R.id.iv_sound_list_logo, "field 'ivSound'", ImageView.class);
    target.tvSoundDesc = Utils.findRequiredViewAsType(source, R.id.tv_sound_title, "field 'tvSoundDesc'", TextView.class);
    target.tvSoundLength = Utils.findRequiredViewAsType(source, R.id.tv_audio_length, "field 'tvSoundLength'", TextView.class);
    target.viewVote = Utils.findRequiredViewAsType(source, R.id.view_vote, "field 'viewVote'", VoteView.class);
  }

  @Override
  public void unbind() {
    AdpCharacterAttention.ArticleRecyclerItemHolder target = this.target;
    // A null target means unbind already ran on this binding. A repeat call throws instead of
    // silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the order they were bound, so the holder keeps no view references
    // after unbind.
    target.layout = null;
    target.layAvatar = null;
    target.imageView = null;
    target.tvName = null;
    target.tvAttention = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.tvBestFlag = null;
    target.tvDesc = null;
    target.tvShare = null;
    target.tvComment = null;
    target.tvSupport = null;
    target.ivNewest = null;
    target.tvCharacterType = null;
    target.ivV = null;
    target.layVideo = null;
    target.laySound = null;
    target.ivVideo = null;
    target.tvVideoLength = null;
    target.ivSound = null;
    target.tvSoundDesc = null;
    target.tvSoundLength = null;
    target.viewVote = null;
  }
}
