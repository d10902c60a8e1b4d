/*
 * Plain holder of three public string flags, each documented as 0 or 1, with no checks.
 */
package html5.entity;

public class NumberKeyboardParams {
    /**
     * 是否禁用确定按钮，0是不禁用，1是禁用
     */
    public String isBtnEnale;

    /**
     * 是否调用original底部导航条frame，0否1是
     */
    public String frame;

    /**
     * 是否隐藏original 删除键盘，0否1是
     */
    public String onlyShowNextBtn;
}
