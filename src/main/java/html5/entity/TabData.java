/*
 * Pairs a tab's display name with a callback string. The constructor sets both, the setters can
 * replace them later, and neither is checked.
 */
package html5.entity;

import androidx.annotation.Keep;

@Keep
public class TabData {
    private String tabName;
    private String tabCallback;

    public TabData(String tabName, String tabCallback) {
        this.tabName = tabName;
        this.tabCallback = tabCallback;
    }

    public String getTabCallback() {
        return tabCallback;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabCallback(String tabCallback) {
        this.tabCallback = tabCallback;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
