package com.elrotro.kh.oper.bean;

/**
 * Certificate activation request; all fields default to empty strings rather than null.
 */
public class CaActiveCS {
	/***数据存储介质类别
	 * 1：CCA_CMSSK 内存数据存储介质
	*2：CCA_CMSKEY UKEY存储介质
	*3：CCA_CMSPCFILE 文件存储介质
	*4：CCA_CMSMOBILE 手机存储介质
	5：CCA_CMSIC IC卡存储介质
	6：CCA_CMSSJS 数字签名类 基于KEY 存储介质
	7：CCA_CMSSJS_SD 数字签名类基于SD 存储介质	*/
	public String cardType = "";
	/**介质编号
	 * */
	public String cardNum = "";
	/**证书格式
	 * 1：p10
	2：p7b
	3：PKCS#10
	*/
	public String certType = "";
	/**UKEY物理卡号
	 * */
	public String UKEYID = "";
	/**证书序列号
	 * */
	public String certNO = "";
	/**证书DN
	 * */
	public String certDN = "";
	/**交易账号
	 * */
	public String customAcc = "";
	/***客户分类
	 * 1 个人
		2 机构
		*/
	public String customType = "";
	/**清洗标志
	 * 0:当前证书 1:清洗证书
	 * */
	public String cleanFlag = "";
	/**
	 * Operation number sent along with the certificate request.
	 */
	public String operID = "";//操作编号
	/**业务申请类型
	 * I	首次申请
		D	补量
		C	换证
		U	密码修改
	* */
	public String applyType = "";
}
