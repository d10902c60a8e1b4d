package com.evlavo.fund.base.widget.pickview;

import java.util.List;

/**
 * The picker's events: the add cell was tapped, a picture was removed, the list changed.
 */
public interface ImagePickerListener {

    void onPickComplete(List<PickerImage> allImage, int maxImage, int last);

    void onAddClick(int maxImageCount);

    void onDelete(int current, int maxImageCount);
}
