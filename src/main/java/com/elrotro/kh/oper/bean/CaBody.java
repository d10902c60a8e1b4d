package com.elrotro.kh.oper.bean;

/**UKey  费用接口
 * */
public class CaBody {
	//记录数
	public String m_nRecCount;
	//收费标准字段列表
	public String m_nBody;
}
