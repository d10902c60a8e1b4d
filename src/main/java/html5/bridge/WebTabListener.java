package html5.bridge;

import html5.action.ParamsMessage;
import html5.entity.WebNavBar;

/** Takes the title bar that a page asks for (native bar, tab titles); see HandlerWebTitleCallback. */
public interface WebTabListener {
    void onWebNativeBar(WebNavBar data);

    void onWebAddTabTitle(ParamsMessage msg, int type, boolean hasParam);

    void onWebRemoveTabTitle(boolean isAdd);
}
