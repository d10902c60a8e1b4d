/*
 * Binds each view field of an ArticleRecyclerItemHolder to a child of the item view, found by
 * resource id, and releases those references again on unbind. The constructor fills every field at
 * once from the same source view. Each lookup goes through ButterKnife's Utils, which throws if
 * the id is absent, or with the AsType variant if the view has the wrong class. unbind() nulls the
 * same set of fields and can succeed only once per binding object.
 */
package com.evlavo.fund.simu.personage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpCharacterDetailVp$ArticleRecyclerItemHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this object filled; set to null by unbind(), and that null is what marks
     * the bindings as already cleared.
     */
    private AdpCharacterDetailVp.ArticleRecyclerItemHolder target;

    /**
     * The source view is the inflated item root, so every id below must exist inside that one
     * layout or construction fails right away rather than at first use.
     */
    public AdpCharacterDetailVp$ArticleRecyclerItemHolder_ViewBinding(
            AdpCharacterDetailVp.ArticleRecyclerItemHolder target, View source) {
        this.target = target;

        // Plain findRequiredView returns an untyped View, which is enough for layout containers
        // that only get visibility and click listeners.
        target.layRoot = Utils.findRequiredView(source, R.id.lay_root, "field 'layRoot'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        // The tvSupport field is filled from the tv_like id, matching the @BindView annotation on
        // the holder field.
        target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvSupport'", TextView.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.tvBestFlag = Utils.findRequiredViewAsType(source, R.id.tv_best_flag, "field 'tvBestFlag'", TextView.class);
        target.layVideo = Utils.findRequiredView(source, R.id.lay_character_video, "field 'layVideo'");
        target.laySound = Utils.findRequiredView(source, R.id.lay_character_sound, "field 'laySound'");
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_simu_video_pic, "field 'ivVideo'", ImageView.class);
        target.tvVideoLength = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_length, "field 'tvVideoLength'", TextView.class);
        target.ivSound = Utils.findRequiredViewAsType(source, R.id.iv_sound_list_logo, "field 'ivSound'", ImageView.class);
        target.tvSoundDesc = Utils.findRequiredViewAsType(source, R.id.tv_sound_title, "field 'tvSoundDesc'", TextView.class);
        target.tvSoundLength = Utils.findRequiredViewAsType(source, R.id.tv_audio_length, "field 'tvSoundLength'", TextView.class);
        target.layCharacter = Utils.findRequiredView(source, R.id.lay_character, "field 'layCharacter'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.ivV = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'ivV'", ImageView.class);
        target.tvCharacterDate = Utils.findRequiredViewAsType(source, R.id.tv_character_date, "field 'tvCharacterDate'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.layComment = Utils.findRequiredView(source, R.id.lay_comment, "field 'layComment'");
        // Looked up as a RecyclerView because the holder's constructor configures its layout
        // manager and decoration.
        target.rcComment = Utils.findRequiredViewAsType(source, R.id.rc_comment, "field 'rcComment'", RecyclerView.class);
        target.lineCommentDash = Utils.findRequiredView(source, R.id.line_comment_dash, "field 'lineCommentDash'");
        target.tvCommentMore = Utils.findRequiredViewAsType(source, R.id.tv_comment_more, "field 'tvCommentMore'", TextView.class);
    }

    @Override
    public void unbind() {
        AdpCharacterDetailVp.ArticleRecyclerItemHolder target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The link to the holder is dropped before its fields are nulled, so a repeat call hits
        // the check above.
        this.target = null;

        target.layRoot = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvShare = null;
        target.tvComment = null;
        target.tvSupport = null;
        target.ivTop = null;
        target.tvBestFlag = null;
        target.layVideo = null;
        target.laySound = null;
        target.ivVideo = null;
        target.tvVideoLength = null;
        target.ivSound = null;
        target.tvSoundDesc = null;
        target.tvSoundLength = null;
        target.layCharacter = null;
        target.tvName = null;
        target.ivIcon = null;
        target.ivV = null;
        target.tvCharacterDate = null;
        target.tvDate = null;
        target.layComment = null;
        target.rcComment = null;
        target.lineCommentDash = null;
        target.tvCommentMore = null;
    }
}
