/*
 * Fills all twelve view fields of a comment row holder from the inflated row by id, and nulls them
 * in unbind. The constructor assigns straight into the holder's package-visible fields, so the
 * field names and types here must match the @BindView declarations in the adapter. Every lookup is
 * required, so an id missing from item_character_detail_hb_comment fails when the holder is bound.
 * unbind() works once: it clears target first and throws on any later call.
 */
package com.evlavo.fund.simu.personage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ExpandTextView;
import com.evlavo.fund.simu.R;

public class AdpCharacterDetailHBComment$ArticleRecyclerItemHolder_ViewBinding implements Unbinder {
  private AdpCharacterDetailHBComment.ArticleRecyclerItemHolder target;

  public AdpCharacterDetailHBComment$ArticleRecyclerItemHolder_ViewBinding(
      AdpCharacterDetailHBComment.ArticleRecyclerItemHolder target, View source) {
    this.target = target;

    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.ivTagComment = Utils.findRequiredViewAsType(source, R.id.iv_tag_comment, "field 'ivTagComment'", ImageView.class);
    target.tvSourceComment = Utils.findRequiredViewAsType(source, R.id.tv_source_comment, "field 'tvSourceComment'", TextView.class);
    target.laySource = Utils.findRequiredView(source, R.id.lay_source, "field 'laySource'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivV = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'ivV'", ImageView.class);
    target.tvCharacterDate = Utils.findRequiredViewAsType(source, R.id.tv_character_date, "field 'tvCharacterDate'", TextView.class);
    // tvContent must be an ExpandTextView, because the adapter calls setExpandText on it.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ExpandTextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // The field is named tvSupport but bound to R.id.tv_like. The adapter also uses R.id.tv_like
    // as the tag key on this view to recognise which comment it shows.
    target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvSupport'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpCharacterDetailHBComment.ArticleRecyclerItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTag = null;
    target.tvTitle = null;
    target.tvSource = null;
    target.ivTagComment = null;
    target.tvSourceComment = null;
    target.laySource = null;
    target.ivIcon = null;
    target.ivV = null;
    target.tvCharacterDate = null;
    target.tvContent = null;
    target.tvComment = null;
    target.tvSupport = null;
  }
}
