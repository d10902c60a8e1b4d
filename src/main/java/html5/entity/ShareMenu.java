/*
 * Holds two share-menu flags, whether it is shown and how it is triggered. Both default to false
 * until their setters run.
 */
package html5.entity;

import androidx.annotation.Keep;

/**
 * 分享菜单
 */
@Keep
public class ShareMenu {
    /**
     * 是否显示分享，true显示，false不显示
     */
    private boolean isShareMenuShowed;
    /**
     * 是否仅触发分享出发，true仅触发，false直接显示分析弹窗
     */
    private boolean isTriggerShowDlg;

    public boolean isShareMenuShowed() {
        return isShareMenuShowed;
    }

    public boolean isTriggerShowDlg() {
        return isTriggerShowDlg;
    }

    /**
     * The setter names drop the is prefix that the getters and fields keep.
     */
    public void setShareMenuShowed(boolean shareMenuShowed) {
        isShareMenuShowed = shareMenuShowed;
    }

    public void setTriggerShowDlg(boolean triggerShowDlg) {
        isTriggerShowDlg = triggerShowDlg;
    }
}
