/*
 * Binds the views of one article list item to the fields of an
 * AdpCharacterArticle.ArticleRecyclerItemHolder and later releases them. The constructor looks up
 * each view by resource id under the item's root view and stores it on the holder. If an id is
 * missing, or a typed lookup finds a view of another class, the ButterKnife helper throws, naming
 * the field in its message. unbind() then nulls the same thirty fields, and it may run only once
 * per binding object.
 */
package com.evlavo.fund.simu.personage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.widget.VoteView;

public class AdpCharacterArticle$ArticleRecyclerItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Once unbind has cleared it, null marks this binding as spent.
   */
  private AdpCharacterArticle.ArticleRecyclerItemHolder target;

  public AdpCharacterArticle$ArticleRecyclerItemHolder_ViewBinding(
      AdpCharacterArticle.ArticleRecyclerItemHolder target, View source) {
    this.target = target;

    // Each lookup searches source and its descendants. Every view here is required, so the item
    // layout must contain each id. The quoted text names the field in the exception thrown when an
    // id is absent or a typed view has the wrong class.
    target.layout = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layout'", LinearLayout.class);
    // findRequiredView checks no class, so layAvatar takes whatever view carries rl_avatar. The
    // same holds for tvActivity, layActivity, layRecommend, layVideo and laySound below.
    target.layAvatar = Utils.findRequiredView(source, R.id.rl_avatar, "field 'layAvatar'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'imageView'", ImageView.class);
    target.ivV = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'ivV'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvBestFlag = Utils.findRequiredViewAsType(source, R.id.tv_best_flag, "field 'tvBestFlag'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // Here the field and id names differ: tvSupport reads tv_like. Likewise rcRecommend reads
    // recycler_view, and the sound fields read tv_sound_title and tv_audio_length. Renaming any of
    // these ids in the layout means changing it here too.
    target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvSupport'", TextView.class);
    target.tvCharacterType = Utils.findRequiredViewAsType(source, R.id.tv_character_type, "field 'tvCharacterType'", TextView.class);
    target.tvActivity = Utils.findRequiredView(source, R.id.tv_activity, "field 'tvActivity'");
    target.ivActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'ivActivity'", ImageView.class);
    target.layActivity = Utils.findRequiredView(source, R.id.lay_activity, "field 'layActivity'");
    target.tvActivityEndDate = Utils.findRequiredViewAsType(source, R.id.tv_activity_end_date, "field 'tvActivityEndDate'", TextView.class);
    target.btnExpand = Utils.findRequiredViewAsType(source, R.id.btn_expand, "field 'btnExpand'", ImageButton.class);
    target.rcRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcRecommend'", RecyclerView.class);
    target.layRecommend = Utils.findRequiredView(source, R.id.lay_character_relation_recommend, "field 'layRecommend'");
    target.layVideo = Utils.findRequiredView(source, R.id.lay_character_video, "field 'layVideo'");
    target.laySound = Utils.findRequiredView(source, R.id.lay_character_sound, "field 'laySound'");
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_simu_video_pic, "field 'ivVideo'", ImageView.class);
    target.tvVideoLength = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_length, "field 'tvVideoLength'", TextView.class);
    target.ivSound = Utils.findRequiredViewAsType(source, R.id.iv_sound_list_logo, "field 'ivSound'", ImageView.class);
    target.tvSoundDesc = Utils.findRequiredViewAsType(source, R.id.tv_sound_title, "field 'tvSoundDesc'", TextView.class);
    target.tvSoundLength = Utils.findRequiredViewAsType(source, R.id.tv_audio_length, "field 'tvSoundLength'", TextView.class);
    // The view with id view_vote must be a VoteView or a subclass, or this lookup throws.
    target.viewVote = Utils.findRequiredViewAsType(source, R.id.view_vote, "field 'viewVote'", VoteView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so this.target can be cleared before the holder's fields. A
    // second unbind call then finds null and throws at once instead of nulling fields again.
    AdpCharacterArticle.ArticleRecyclerItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the item views. After unbind, any code
    // reading these fields gets null and must not touch them.
    target.layout = null;
    target.layAvatar = null;
    target.imageView = null;
    target.ivV = null;
    target.tvName = null;
    target.tvAttention = null;
    target.tvDate = null;
    target.tvBestFlag = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.ivTop = null;
    target.tvShare = null;
    target.tvComment = null;
    target.tvSupport = null;
    target.tvCharacterType = null;
    target.tvActivity = null;
    target.ivActivity = null;
    target.layActivity = null;
    target.tvActivityEndDate = null;
    target.btnExpand = null;
    target.rcRecommend = null;
    target.layRecommend = null;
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
