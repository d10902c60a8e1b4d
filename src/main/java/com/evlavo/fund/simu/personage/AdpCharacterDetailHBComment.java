/*
 * Shows a list of comment and answer rows in a RecyclerView. onCreateViewHolder inflates one row
 * layout, and onBindViewHolder hands each row to bindItem. bindItem picks which source, tag and
 * title views are visible from the item's type, comment type and product flag, fills the texts and
 * icons, and attaches debounced click handlers that open detail pages. Tapping the like label
 * calls toggleSupport, which sends a request. On success it flips the comment's like flag and
 * count in place, and repaints the label only if that view still shows the same comment. The
 * Comment objects belong to the caller's list and are changed in place.
 */
package com.evlavo.fund.simu.personage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.component.widgets.ExpandTextView;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.entity.PersonageDetailHb;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class AdpCharacterDetailHBComment extends RecyclerView.Adapter {

  /**
   * The list is kept by reference, so changes the caller makes are seen on the next bind.
   */
  private List<PersonageDetailHb.Comment> comments;

  private Context context;

  /**
   * The context supplies drawables and is the launch context for login and page navigation.
   */
  AdpCharacterDetailHBComment(Context context, List<PersonageDetailHb.Comment> comments) {
    this.context = context;
    this.comments = comments;
  }

  @Override
  public int getItemCount() {
    return comments.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ArticleRecyclerItemHolder(inflateItem(parent, R.layout.item_character_detail_hb_comment));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Returns before the cast, so a null holder is neither bound nor marked as inited.
    if (holder == null) {
      return;
    }
    bindItem((ArticleRecyclerItemHolder) holder, position);
    // The flag is set only after the first bindItem, so a first bind sees it false.
    if (!((AbsRecyHolder) holder).isInited()) {
      ((AbsRecyHolder) holder).setInited(true);
    }
  }

  private void bindItem(final ArticleRecyclerItemHolder holder, final int pos) {
    // Returns without touching the views when there is no data.
    if (comments == null || comments.size() == 0) {
      return;
    }
    final PersonageDetailHb.Comment comment = comments.get(pos);
    // type "1" marks a comment; any other type is shown as an answer to a question.
    // isManagerProduct needs both type and commentType to be "1", so it is only true for comments.
    // For example, type "1", commentType "1" and isProduct() true hides the whole source row. The
    // same values with isProduct() false keep the source row but hide the tag icon and title.
    final boolean isComment = TextUtils.equals("1", comment.getType());
    boolean isManagerProduct =
        StringUtils.equalsValue("1", comment.getType()) && StringUtils.equalsValue("1", comment.getCommentType());
    // Holders are recycled, so views that an earlier bind hid are made visible again before the
    // branches decide.
    holder.laySource.setVisibility(View.VISIBLE);
    holder.ivTag.setVisibility(View.VISIBLE);
    holder.tvTitle.setVisibility(View.VISIBLE);
    String relationName = FormatUtils.formatOrDefault(comment.getRelationName(), 0, "--");
    if (isComment) {
      if (comment.isProduct()) {
        holder.tvSource.setVisibility(View.VISIBLE);
        holder.ivTagComment.setVisibility(View.GONE);
        holder.tvSourceComment.setVisibility(View.GONE);
        holder.tvSource.setText("#" + relationName);
        if (isManagerProduct) {
          holder.laySource.setVisibility(View.GONE);
        }
      } else {
        if (isManagerProduct) {
          holder.ivTag.setVisibility(View.GONE);
          holder.tvTitle.setVisibility(View.GONE);
        }
        holder.tvSource.setVisibility(View.GONE);
        holder.ivTagComment.setVisibility(View.VISIBLE);
        holder.tvSourceComment.setVisibility(View.VISIBLE);
        holder.tvSourceComment.setText(relationName);
      }
    } else {
      holder.ivTagComment.setVisibility(View.GONE);
      holder.tvSourceComment.setVisibility(View.GONE);
      // Answers test the raw relation name, not the formatted relationName, so a blank name hides
      // the tag instead of showing it with "#".
      if (StringUtils.isBlank(comment.getRelationName())) {
        holder.tvSource.setVisibility(View.GONE);
      } else {
        holder.tvSource.setVisibility(View.VISIBLE);
        holder.tvSource.setText("#" + relationName);
      }
    }
    holder.tvTitle.setText(FormatUtils.formatOrDefault(comment.getRelationTitle(), 0, "--"));
    ImageLoader.load(comment.getIconUrl(), holder.ivIcon);
    holder.ivV.setVisibility(TextUtils.equals(comment.isV(), "1") ? View.VISIBLE :
        View.GONE);
    // The suffix depends on isComment: "·发表了评论" (posted a comment) for comments and "·回答了该问题"
    // (answered the question) for answers.
    holder.tvCharacterDate.setText(FormatUtils.formatOrDefault(comment.getTime(), 0, "--")
        + (isComment ? "·发表了评论" : "·回答了该问题"));
    holder.tvContent.setExpandText(comment.getContent(), 3);
    Drawable dsCurrent = comment.isSupport() ? this.context.getResources().getDrawable(R.drawable.qa_icon_like2)
        : this.context.getResources().getDrawable(R.drawable.qa_icon_like);
    // A blank like count shows as "0"; after a toggle the label is set from the updated count
    // instead.
    holder.tvSupport.setText(StringUtils.isBlank(comment.getDzNum()) ? "0" : comment.getDzNum());
    holder.tvSupport.setCompoundDrawablesWithIntrinsicBounds(dsCurrent, null, null, null);
    // The row's comment is stored on the view so the async like callback can tell if the view was
    // recycled for another row.
    holder.tvSupport.setTag(R.id.tv_like, comment);
    holder.tvSupport.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        // toggleSupport reads the current user's hboneNo, so it is reached only when a logged-in
        // user exists; otherwise the login page opens.
        if (UserCache.getCurrentUser() == null || !UserCache.getCurrentUser().isLogined()) {
          LoginNavigator.openLogin(context, null, 0, null, 128);
        } else {
          toggleSupport(comment, holder.tvSupport);
        }
      }
    });
    if (isComment) {
      holder.tvComment.setVisibility(View.GONE);
      holder.ivTag.setImageResource(R.drawable.sm_icon_comment);
    } else {
      holder.tvComment.setVisibility(View.VISIBLE);
      holder.ivTag.setImageResource(R.drawable.qa_q);
      // Shows the count only when it parses above zero. For example, "12" shows "12", while "0",
      // blank or unparsable text shows the word "评论" (comment).
      holder.tvComment.setText(
          NumberUtils.parseIntOrDefault(comment.getPlNum(), 0) > 0 ? comment.getPlNum() : "评论");
      holder.tvComment.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
          AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "70040", new String[0]);
          RouterHelper.launchFrag(context, "/sm/FragSmQuestionDetail",
              BundleBuilder.build("问题详情", "IT_ID", comment.getRelationId(), "IT_VALUE_2",
                  comment.getItemId()));
        }
      });
    }
    holder.itemView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        // A comment row opens the full comment list with relation id, item id and item source. An
        // answer row opens question detail, the same page as its comment label.
        if (isComment) {
          Bundle bundle = BundleBuilder.build("全部评论", "IT_ID",
              comment.getRelationId(), "IT_VALUE_1", comment.getItemId(), "IT_TYPE",
              comment.getItemSource());
          RouterHelper.launchFrag(context, "/common/FragCommentListNew", bundle, 0);
        } else {
          RouterHelper.launchFrag(context, "/sm/FragSmQuestionDetail",
              BundleBuilder.build("问题详情", "IT_ID", comment.getRelationId(), "IT_VALUE_2",
                  comment.getItemId()));
        }
      }
    });
    holder.tvSourceComment.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        // This handler is attached on every bind, but it only fires when the view is visible,
        // which is for non-product comments.
        ArticleNavigator.openRelation(context, comment.getRelationUrl(),
            comment.getRelationType());
      }
    });
    holder.tvSource.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        String relationType = comment.getRelationType();
        // A blank type or a null URL ends the click here, which also keeps the string switch from
        // seeing null.
        if (StringUtils.isBlank(relationType) || comment.getRelationUrl() == null) {
          return;
        }
        ProductRouter.ProductType type = null;
        // CP4, CP1 and CP6 only pick a product type, opened after the switch. GS and JL open a
        // company or manager page directly, with the relation URL as the id. Any other code does
        // nothing.
        switch (relationType) {
          case "CP4":
            type = ProductRouter.ProductType.PROD_SM;
            break;
          case "CP1":
            type = ProductRouter.ProductType.PROD_FIXED;
            break;
          case "CP6":
            type = ProductRouter.ProductType.PROD_STOCK;
            break;
          case "GS":
            Bundle bundle = BundleBuilder.build("公司详情", "IT_ID", comment.getRelationUrl());
            RouterHelper.launchFrag(context, "/sm/FragSmCompanyDetails", bundle);
            break;
          case "JL":
            RouterHelper.launchFrag(context, "/sm/FragSmManagerDetails",
                BundleBuilder.build("基金经理", "IT_ID", comment.getRelationUrl()));
            break;
          default:
            break;
        }
        if (type != null) {
          ProductRouter.openProductDetail(context, type, comment.getRelationUrl(), "", 0);
        }
      }
    });
  }

  private void toggleSupport(final PersonageDetailHb.Comment comment, final TextView tvSupport) {
    // Sends the like state from before the change; the flag and count are only updated in the
    // callback, after a successful response.
    CommonRequests.analyseStatistic(comment.getRelationId(), "1", comment.getThumType(), UserCache.getCurrentUser().getHboneNo(),
        comment.isSupport(), 1, result -> {
          if (result.isSuccess() && result.mData != null) {
            // The count moves in the same direction as the new flag. Liking with dzNum "5" gives
            // "6"; unliking "6" gives "5".
            comment.setSupport(!comment.isSupport());
            comment.setDzNum(String.valueOf(
                NumberUtils.parseIntOrDefault(comment.getDzNum(), 0) + (
                    !comment.isSupport() ? -1 : 1)));
            // The view is repainted only if it still holds this comment, so a recycled label never
            // shows another row's count. The model is updated either way.
            if (tvSupport.getTag(R.id.tv_like) == comment) {
              tvSupport.setText(FormatUtils.formatOrDefault(comment.getDzNum(), 0, "--"));
              tvSupport.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(comment.isSupport() ? R.drawable.qa_icon_like2
                  : R.drawable.qa_icon_like), null, null, null);
            }

          } else {
            // On failure the error goes to HandleErrorMgr, and the flag and count stay as they
            // were.
            HandleErrorMgr.handTradeErr(result.mErr, true);
          }
        });
  }

  private View inflateItem(ViewGroup parent, int resLayout) {
    // The parent is passed for layout params, but attachToRoot is false because RecyclerView adds
    // the row itself.
    return LayoutInflater.from(parent.getContext()).inflate(resLayout, parent, false);
  }

  /**
   * The fields are assigned by id in
   * AdpCharacterDetailHBComment$ArticleRecyclerItemHolder_ViewBinding, so each name and type here
   * must match that class.
   */
  class ArticleRecyclerItemHolder extends AbsRecyHolder {
    @BindView(R.id.iv_tag) ImageView ivTag;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_source) TextView tvSource;
    @BindView(R.id.iv_tag_comment) ImageView ivTagComment;
    @BindView(R.id.tv_source_comment) TextView tvSourceComment;
    @BindView(R.id.lay_source) View laySource;
    @BindView(R.id.iv_icon) ImageView ivIcon;
    @BindView(R.id.iv_v) ImageView ivV;
    @BindView(R.id.tv_character_date) TextView tvCharacterDate;
    @BindView(R.id.tv_content) ExpandTextView tvContent;
    @BindView(R.id.tv_comment) TextView tvComment;
    @BindView(R.id.tv_like) TextView tvSupport;

    ArticleRecyclerItemHolder(View item) {
      super(item);
    }
  }
}
