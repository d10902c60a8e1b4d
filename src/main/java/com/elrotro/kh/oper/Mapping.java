package com.elrotro.kh.oper;

/**
 * 各接口返回值匹配到本地字段的记录表
 * 
 */
public class Mapping {

	/**
	 * 发送协议时，各接口发送到服务器的协议
	 */
	public static int[] agreement = new int[] { 36, 0, 2, 3, 4, 37, 6, 35, 7,
		11, 38, 10 };

	/**
	 * 从基金详情跳转协议模块时，已预先选取的协议，在下一次选择协议的页面时，
	 * 不在重新显示，只显示集合计划的少数几项协议
	 */
	public static int[] agreementPre = new int[] { 33, 34 };

	/**
	 * 天天利定投/申购时，须签署的协议
	 */
	public static int[] agreementTTL = new int[] {39,40,41,42,43,44};
	
	/**
	 * 验证密码时，比较的接口码
	 */
	public static int[] memoryCheck = new int[] { 5, 7, 33, 34, 6, 67, 8, 15,
			9, 61, 10, 11 ,12};

	/**
	 * 修改000030基本资料时，显示的字段
	 */
	public static int[] custom030 = new int[] { 1, 2, 3, 4 };

	/**
	 * 修改000130个人详细资料时，显示的字段
	 */
	public static int[] custom130 = new int[] { 5, 7, 19, 20, 17, 33, 34, 18,
			16, 6, 67, 8, 15, 9, 35, 36, 37, 38,61, 39, 40,
			41, 10, 42, 43, 44, 45, 46, 47, 11, 12, 48,
			49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 14,98};

	/**
	 * 设置000070邮寄地址时，显示的字段
	 */
	public static int[] custom110 = new int[] { 31,32 };

	/**
	 * 修改000050绑定银行账户时，显示的字段
	 */
	public static int[] custom115 = new int[] { 0 };

	/**
	 * 修改500000撤销银行账户时，显示的字段
	 */
	public static int[] custom120 = new int[] { 0 };

	/**
	 * 显示的字段
	 */
	public static int[] custom140 = new int[] { 0 };

	/**
	 * 显示的字段
	 */
	public static int[] custom150 = new int[] { 0 };

	/**
	 * 设置000090风险等级信息时，显示的字段
	 */
	public static int[] custom210 = new int[] { 0 };

	/**
	 * 修改000080协议书时，显示的字段
	 */
	public static int[] custom220 = new int[] { 0 };

	/**
	 * 设置500080交易协议时，显示的字段
	 */
	public static int[] custom230 = new int[] { 0 };

	/**
	 * 设置500200服务开通/关闭时，显示的字段
	 */
	public static int[] custom240 = new int[] { 71,72,73,74,75, };

	/**
	 * 设置000292修改交易密码时，显示的字段
	 */
	public static int[] custom250 = new int[] { 0 };

	/**
	 * 设置000230交易品种时，显示的字段
	 */
	public static int[] custom260 = new int[] {69, 200, 201, 202 };

	/**
	 * 设置000117账户代码时，展示账户代码列表，所以不需要对应本地字段
	 * 
	 */
	public static int[] custom270 = new int[] { 0 };

	/**
	 * 修改980000纸质账单寄送方式时， 展示账户代码列表，所以不需要对应本地字段
	 * 
	 */
	public static int[] custom280 = new int[] { 96 };

}
