/*
 * Stand-in for the adviser call SDK's dialog listener (com.evlavo.crmoto.ui.dialog, not in the tree, not served):
 * the button pressed, 0 cancel, 1 confirm.
 */
package com.evlavo.crmoto.ui.dialog;

public interface IDlgClickListener {
    void onClick(int pos);
}
