/*
 * Holds fixed lookup tables for account-opening data as parallel String arrays, where each name
 * array lists display labels and the value array declared after it holds the codes at the same
 * positions, so index i of one matches index i of the other. A static initializer collects the
 * String[] fields by reflection and registers the pairs in two maps, one from name array to value
 * array and one the reverse. getConvertValue translates one entry by finding its index in one
 * array and reading the other array at that index, and getIndex returns the position of a value in
 * an array. The arrays passed in must have equal length and matching order for a translation to
 * mean anything.
 */
package com.elrotro.kh.oper;

import com.elrotro.kh.utils.BusinessUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 字典项信息
 * 
 */
public class MDictionary {

	/**
	 * 性别名称
	 */
	public static final String[] SEX_NAME = new String[] { "男", "女" };

	/**
	 * 性别值
	 */
	public static final String[] SEX_VALUE = new String[] { "M", "F" };

	/**
	 * 证件类型名称
	 */
	public static final String[] IDTYPE_NAME = new String[] { "身份证",
			"港澳居民来往内地通行证", "台湾居民来往大陆通行证", "外国人永久居留证" };

	/**
	 * 证件类型值
	 */
	public static final String[] IDTYPE_VALUE = new String[] { "0", "13", "14",
			"15" };

	/**
	 * 协议代码名称
	 */
	public static final String[] AGREEMENT_NAME = new String[] { "客户声明", "风险提示书",
			"客户须知",
			"上海证券交易所个人投资者行为指引", "风险警示书", "网上开户约定书",
			"智远手机证券委托风险揭示书", "证券交易委托代理协议书", "资金账户服务协议", "证券账户注册说明书",
			"指定交易协议书", "ETF业务协议书", "股份转让委托协议书", "权证业务风险揭示书",
			"创业板市场投资风险揭示书", "第三方存管协议", "招商银行第三方存管", "建设银行第三方存管",
			"工商银行第三方存管", "交通银行第三方存管", "农业银行第三方存管", "中国银行第三方存管",
			"民生银行第三方存管", "兴业银行第三方存管", "广发银行第三方存管", "浦发银行第三方存管",
			"上海银行第三方存管", "光大银行第三方存管", "中信银行第三方存管", "平安银行第三方存管",
			"华夏银行第三方存管", "南京银行第三方存管", "北京银行第三方存管", "个人数字证书申请责任书",
			"数字证书风险提示书", "客户账户开户协议", "特别提示",
			"证券交易委托风险揭示书", "证券账户业务办理须知", "电子签名约定书",
			"开放式基金账户开立申请协议书", "适当性评估结果确认书", "智远天添利集合资产管理计划风险揭示书",
			"智远天添利集合资产管理计划合同及说明书", "证券投资基金投资人权益须知", "客户确认及风险提示说明书",
			"客户确认及风险提示说明书",
			"客户确认及风险提示说明书", "宁波银行第三方存管" };

	/**
	 * 协议代码值
	 */
	public static final String[] AGREEMENT_VALUE = new String[] { "khsm",
			"fxtss", "khxz",
			"shzqjysgrtzzxwzy", "fxjss", "wskhyds", "zysjzqwtfxjss",
			"zqjywtdlxys", "zjzhfwxy", "zqzhzcsms", "zdjyxys", "etfywxys",
			"gfzrwtxys", "qzywfxtss",
			"cybsctzfxjss", "dsfcgxy","bank000501", "bank000505",
			"bank000502", "bank000506", "bank000503", "bank000504",
			"bank000509", "bank000512", "bank000510", "bank000513",
			"bank021507", "bank000516",
			"bank000515", "bank000511", "bank000514", "bank025507",
			"bank010507", "grszzssqzrs", "szzsfxjss", "khzhkhxy", "tbts",
			"zqjywtfxjss", "zqzhywblxz",
			"dzqmyds", "kfsjjzhklsqxys", "sdxpgjgqrs", "ttlfxjss", "ttlhtjsms",
			"zqtzjjtzrqyxz", "khrqjfxjss_cfgw", "khrqjfxjss_jjr",
			"khrqjfxjss_khjl","bank000518" };

	/**
	 * 国籍名称
	 */
	public static final String[] AREA_NAME = new String[] { "中国", "澳大利亚", "加拿大",
			"台湾", "法国", "英国", "香港", "日本", "韩国", "澳门", "新西兰", "新加坡", "美国",
			"马来西亚", "其他" };

	/**
	 * 国籍值
	 */
	public static final String[] AREA_VALUE = new String[] { "CHN", "AUS",
			"CAN", "CTN",
			"FRA", "GBR", "HKG", "JPN", "KOR", "MAC", "NZL", "SGP", "USA",
			"MYS", "ETC" };

	/**
	 * 手机电话名称
	 */
	public static final String[] PRITEL_NAME = new String[] { "移动电话", "办公电话",
			"家庭电话" };

	/**
	 * 手机电话值
	 */
	public static final String[] PRITEL_VALUE = new String[] { "1", "2", "3" };

	/**
	 * 职业名称
	 */
	public static final String[] JOB_NAME = new String[] { "文教科卫专业人员",
			"党政机关工作人员", "企事业单位干部",
			"行政企事业单位工人", "农民", "个体工商户", "无业", "军人", "学生", "证券从业人员",
			"离退休", "其他" };

	/**
	 * 职业值
	 */
	public static final String[] JOB_VALUE = new String[] { "01", "02", "03",
			"04", "05",
			"06", "07", "08", "09", "10", "11", "99" };

	/**
	 * 最高学历名称
	 */
	public static final String[] EDU_NAME = new String[] { "初中及初中以下", "高中",
			"中专",
			"大专", "大本", "硕士", "博士" };

	/**
	 * 最高学历值
	 */
	public static final String[] EDU_VALUE = new String[] { "0", "5", "6", "7",
			"8", "3",
			"4" };

	/**
	 * 是否为非居民纳税人名称
	 */
	public static final String[] FOREIGNS_NAME = new String[] { "否", "是" };

	/**
	 * 是否为非居民纳税人值
	 */
	public static final String[] FOREIGNS_VALUE = new String[] { "1", "2" };

	/**
	 * 开户行名称
	 */
	public static final String[] BANKS_NAME = new String[] { "招商银行", "建设银行",
			"工商银行",
			"农业银行", "中国银行" };

	/**
	 * 开户行值
	 */
	public static final String[] BANKS_VALUE = new String[] { "95555", "98898",
			"95565",
			"90001", "90002" };

	/**
	 * 影像名称
	 */
	public static final String[] IMAGE_NAME = new String[] { "个人客户有效证件",
			"客户正面照", "身份证正面照", "代理人正面照", "代理人有效证件", "代理人身份证照片",
			"个人客户有效证件复印件", "代理人有效证件复印件", "公安系统身份照", "风险揭示书", "客户协议",
			"客户开户资料", "开户合同", "资金帐户授权委托书", "客户确认及风险提示说明书",
			"风险测评","服务协议书","授权委托书","创业板风险揭示书","三方存管协议书","客户其它资料","客户其它相关协议"};

	/**
	 * 影像值
	 */
	public static final String[] IMAGE_VALUE = new String[] { "13", "54", "55",
			"56",
			"57", "62", "64", "65", "70", "51", "74", "7", "12", "19", "63",
			"69","50","52","67","60","11","28" };
	/**
	 * 机构户证件类型名称
	 */
	public static final String[] JGH_IDTYPE_NAME = new String[] { "法人执照/营业执照/成立证书号码",
			"其他证件", "注册登记证", "批文" };
	/**
	 * 机构户证件类型值
	 */
	public static final String[] JGH_IDTYPE_VALUE = new String[] { "1","7", "11", "12" };

	/**
	 * 天天利定投是否寄送名称
	 */
	public static final String[] TTL_SENTTYPE_NAME = new String[] { "不寄送", "电子账单",
			"纸质账单" };
	/**
	 * 天天利定投是否寄送值
	 */
	public static final String[] TTL_SENTTYPE_VALUE = new String[] { "0", "1", "2" };
	//客户信息
	
	/**
	 * 客户信息名称
	 */
	public static final String[] CUSINFO_TABLE_NAME = new String[] { "b.client_type",
		"b.branch_code","branch_code", "a.name", "e.sex", "e.idtype","a.idcard",
		"e.idaddress", "e.valid_date", "e.source", "b.country",
		"e.birthday", "b.branch_name","branch_name", "b.source", "f.office_tel_areacode",
		"f.office_tel", "f.home_tel_areacode", "f.home_tel", "register_info.mobile", 
		"f.post_address_area", "f.post_address_city", "f.post_address", "f.postcode", "f.addressee",
		"f.home_address_area", "f.home_address_city", "f.home_address", "f.email", "f.fax_number",
		"f.education", "f.profession", "f.monthly_income", "f.mother_name", "f.sales_branch", 
		"f.sales_code", "f.memo", "f.contact1", "f.contact1_mobile", "f.contact1_tel_areacode", "f.qq", 
		"f.weixin", "f.fax_areacode", "b.nation", "e.idcard", "f.mobile","d.code", "d.account","d.name", 
		"d.business_type", "d.link_status", "c.account", "t_cust_transaction_sha",
		"t_cust_transaction_sha_yrdh", "t_cust_transaction_sza",  "t_cust_transaction_sza_yrdh",
		"g.call_status", "g.charge", "f.crm_user_code","source_model","source_ip","source_sdk","client_source"};

	/**
	 * 客户信息接口编号
	 */
	public static final String[] CUSINFO_TABLE_VALUE = new String[] { "17",
		"33","31", "5", "6", "16",
		"7", "8", "9", "18",
		"19", "15","34","32",
		"20", "35", "36", "37", 
		"38", "21", "39", "40",
		"41", "10", "42", "43",
		"44", "45", "46", "47", 
		"11", "12","48","49",
		"50","51","52","53", 
		"54","55", "56", "57",
		"58", "14","67","61", 
		"71",  "72","73","74",
		"75","69","92","93",
		"94","95","96","97","98","200","201","202","203"};
	/**
	 * Keys are the array objects themselves, and arrays do not override equals or hashCode, so a
	 * lookup only succeeds with the same instance: get(MDictionary.SEX_NAME) returns SEX_VALUE,
	 * while a new array with the same contents returns null.
	 */
	public static final Map<String[], String[]> mDictionaryNAMETOVALUE_MAP = new HashMap<String[], String[]>();
	/**
	 * Mirror of the map above, so get(SEX_VALUE) returns SEX_NAME for a caller that holds codes
	 * and needs the label array.
	 */
	public static final Map<String[], String[]> mDictionaryVALUETONAME_MAP = new HashMap<String[], String[]>();
	//初始化数据格式
	static {
		List<Field> mValueLists = new ArrayList<Field>();
		Field[] fields = MDictionary.class.getDeclaredFields();
		for (Field f : fields) {
			// For a non-generic array field getGenericType is the Class itself, so this keeps
			// exactly the String[] fields and skips the two Map fields; with the arrays declared
			// here that is 26 fields, giving 13 pairs.
			if (f.getGenericType().equals(String[].class)) {
				mValueLists.add(f);
			}
		}
		// 按声明顺序两两配对：名称数组与值数组互相映射
		try {
			// Element 2i of the collected list becomes the name array and element 2i+1 its value
			// array; integer division leaves out a trailing unpaired field if the count is odd.
			for (int i = 0; i < mValueLists.size() / 2; i++) {
				// Passing null to get reads a static field, so no instance is needed.
				mDictionaryNAMETOVALUE_MAP.put(
						(String[]) mValueLists.get(i * 2).get(null),
						(String[]) mValueLists.get(i * 2 + 1).get(null));
				mDictionaryVALUETONAME_MAP.put(
						(String[]) mValueLists.get(i * 2 + 1).get(null),
						(String[]) mValueLists.get(i * 2).get(null));
			}
		} catch (IllegalAccessException e) {
			// If a field read fails, the loop stops here and the maps keep only the pairs put
			// before the failure.
			e.printStackTrace();
		}
		// Only the temporary list of Field objects is emptied; the maps keep their own references
		// to the arrays.
		mValueLists.clear();
	}

	/**
	 * 通过name的值和name数组 value数组得到对应的value
	 * 
	 * @param name
	 * @param nameArray
	 * @param valueArray
	 * @return
	 */
	public static String getConvertValue(String name, String[] nameArray,
			String[] valueArray) {
		String value = "";
		// If name is not found, index stays -1, so an unknown name yields "".
		int index = -1;
		// A null nameArray throws NullPointerException here, and a null element throws at the
		// equals call below, while a null name simply never matches.
		int length = nameArray.length;
		for (int i = 0; i < length; i++) {
			// The first match wins, so with duplicate names later positions are unreachable: the
			// label 客户确认及风险提示说明书 appears three times in AGREEMENT_NAME, and looking it up against
			// AGREEMENT_VALUE always gives index 45, "khrqjfxjss_cfgw".
			if (nameArray[i].equals(name)) {
				index = i;
				break;
			}
		}
		// A length mismatch also returns "" rather than reading valueArray at an index that may
		// not line up. Example: getConvertValue("女", SEX_NAME, SEX_VALUE) finds index 1 and
		// returns "F"; swapping the two arrays converts "F" back to "女".
		if (index >= 0 && nameArray.length == valueArray.length) {
			value = valueArray[index];
		}
		return value;
	}

	/**
	 * 找到相同值数组的索引值
	 * 
	 * @param value
	 * @param values
	 * 
	 **/
	public static int getIndex(String value, String[] values) {
		// The scan runs only when BusinessUtil.checkEmpty(value) returns true, values is not null
		// and holds at least one element; any other input returns -1 at once.
		if (BusinessUtil.checkEmpty(value) && null != values && values.length >= 1) {
			for (int i = 0; i < values.length; i++) {
				// Returns the first matching position, so getIndex("M", SEX_VALUE) is 0 and
				// getIndex("F", SEX_VALUE) is 1; null elements in values never match because the
				// call is made on value.
				if (value.equals(values[i])) {
					return i;
				}
			}
		} else {
			return -1;
		}
		// Reached when the scan finds no match, so callers must check for -1 before using the
		// result as an array index.
		return -1;
	}
}
