package html5.entity;

/**
 * 不需要序列化
 */
public class CommonInfo {
	/** 显示公募理财师Tab */
	public static final int TYPE_GM_TAB = 1;
	/** 显示私募理财师Tab */
	public static final int TYPE_SM_TAB = 2;
	/** 仅显示GMTab，且Acitivty不显示Tab */
	public static final int TYPE_ONLY_GM_NOTAB_FOR_TRANSFER = 4;
	/**H5页面下面显示一个公私募tab**/
	public static final int TYPE_TAB_FOR_H5_PAGE = 0x000a;
}
