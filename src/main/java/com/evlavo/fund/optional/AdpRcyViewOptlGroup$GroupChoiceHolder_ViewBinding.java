/*
 * Binds the single OptionalGroupChoiceView of the group-choice row to
 * GroupChoiceHolder.group_choice_view and nulls it on unbind. A missing view makes construction
 * throw, and a second unbind throws IllegalStateException.
 */
package com.evlavo.fund.optional;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.optional.widgets.OptionalGroupChoiceView;

public class AdpRcyViewOptlGroup$GroupChoiceHolder_ViewBinding implements Unbinder {
  private AdpRcyViewOptlGroup.GroupChoiceHolder target;

  public AdpRcyViewOptlGroup$GroupChoiceHolder_ViewBinding(
      AdpRcyViewOptlGroup.GroupChoiceHolder target, View source) {
    this.target = target;

    target.group_choice_view = Utils.findRequiredViewAsType(source, R.id.group_choice_view, "field 'group_choice_view'", OptionalGroupChoiceView.class);
  }

  @Override
  public void unbind() {
    AdpRcyViewOptlGroup.GroupChoiceHolder target = this.target;
    // Clearing target first is what makes a repeated call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group_choice_view = null;
  }
}
