/*
 * Builds an account-opening request by copying numbered StoreViewDatas entries, dictionary
 * defaults and fixed codes into public fields. setValues does all the filling and uses getLongStr
 * to lay out the fixed-width otherMsg text; until it runs every field is null.
 */
package com.elrotro.kh.oper.bean;

import com.elrotro.kh.db.StoreViewDatas;
import com.elrotro.kh.oper.CmsKHOper;
import com.elrotro.kh.oper.MDictionary;
import com.elrotro.kh.utils.Utils;

/**
 * 开户请求
 */
public class ClientOpenAccountBeanCS {
	public String happenSalesCode; //发生营业部代码
	public String objectiveSales; //客户选择的代理营业部代码
	public String customerID;//操作标志区分开户和补开户
	public String customerName; //客户姓名
	public String customerFullName;//客户全称,同姓名
	public String emailAddress;//电子邮箱地址
	public String tradePwd;//交易密码
	public String moneyPwd; //资金密码
	public String sex;//性别代码
	public String nationality; //国籍
	public String papersStyle;//证件类别
	public String papersNumber;//证件号
	public String papersAdress; //证件地址
	public String postalCode; //邮政编码
	public String officePhone; //办公电话
	public String facsimile; //手机传真
	public String mobilePhone; //手机号码
	public String contactPhone; //联系电话
	public String E_MAIL; //电子信箱
	public String remarks;//备注
	public String businessControl; //业务控制
	public String address; //通讯地址
	public String homePhone; //家庭电话
	public String addressee;  //收件人姓名
	public String salesmanCode; //业务员代码
	public String cardEffectiveDate;//证件有效期限
	public String tellerCode; //经纪人代码
	public String NetWorkCode;//网点代码
	public String organOrPersonal; //机构要标志
	public String machineHandRecord;  //自然人板块
	public String profession;//职业
	public String maritalStatus; //婚姻状况
	public String education; //学历
	public String familyIncome; //年收入
	public String nation; //民族
	public String priorityCallSign; //优先通话标识
	public String birthDate;  //出生日期
	public String openAccountsSource;  //开户来源
	public String witnessesCode;  //见证业务员代码
	public String cicard;//自然人属性
	public String otherMsg; //其他信息
	public String countryFlag;
	public String chargesRate;


	/**
	 * Reads the store at call time, so entries edited later need another call. Name and full name
	 * both come from entry 5; mobile and contact phone both come from entry 21.
	 */
	public void setValues(){
		this.happenSalesCode = "000";
		this.objectiveSales = StoreViewDatas.getEntryData(33);
		this.customerID = "";
		this.customerName = StoreViewDatas.getEntryData(5);
		this.customerFullName = StoreViewDatas.getEntryData(5);
		this.emailAddress = StoreViewDatas.getEntryData(41);
		this.tradePwd = StoreViewDatas.getEntryData(62);
		this.moneyPwd = StoreViewDatas.getEntryData(63);
		this.sex = StoreViewDatas.getEntryData(6);
		// The first element of each dictionary array becomes the nationality and ID type.
		this.nationality = MDictionary.AREA_VALUE[0];
		this.papersStyle = MDictionary.IDTYPE_VALUE[0];
		this.papersNumber = StoreViewDatas.getEntryData(7);
		this.papersAdress = StoreViewDatas.getEntryData(8);
		this.postalCode = StoreViewDatas.getEntryData(10);
		this.officePhone = StoreViewDatas.getEntryData(80);
		this.facsimile = StoreViewDatas.getEntryData(47);
		this.mobilePhone = StoreViewDatas.getEntryData(21);
		this.contactPhone = StoreViewDatas.getEntryData(21);
		this.E_MAIL = StoreViewDatas.getEntryData(46);
		this.remarks = StoreViewDatas.getEntryData(52);
		this.businessControl = ""; // 业务检测
		this.address = StoreViewDatas.getEntryData(45);
		this.homePhone = StoreViewDatas.getEntryData(81);
		this.addressee = StoreViewDatas.getEntryData(42);
		this.salesmanCode =StoreViewDatas.getEntryData(51);
		this.cardEffectiveDate = StoreViewDatas.getEntryData(9);
		this.tellerCode = "";
		this.NetWorkCode ="";
		// organOrPersonal 2, machineHandRecord 0, priorityCallSign 1, openAccountsSource 8 and
		// countryFlag 0 are constants, not user input.
		this.organOrPersonal = "2";
		this.machineHandRecord = "0";
		this.profession = StoreViewDatas.getEntryData(12);
		this.maritalStatus = "";
		this.education = StoreViewDatas.getEntryData(11);
		this.familyIncome = StoreViewDatas.getEntryData(48);
		this.nation = StoreViewDatas.getEntryData(14);
		this.priorityCallSign = "1";
		this.birthDate = StoreViewDatas.getEntryData(15);
		this.openAccountsSource = "8";
		this.witnessesCode = "";
		this.cicard = "";
		// otherMsg joins four parts: 40 spaces, entry 53 padded to 20 characters, and entries 54
		// and 55 padded to 30 each.
		String one  = getLongStr("",40);
		String two = getLongStr(StoreViewDatas.getEntryData(53),20);
		String three = getLongStr(StoreViewDatas.getEntryData(54),30);
		String four = getLongStr(StoreViewDatas.getEntryData(55),30);
		this.otherMsg = one + two + three + four;
		this.countryFlag = "0";
		// CmsKHOper.mOption must be non-null when this runs, or reading chargesRate throws.
		this.chargesRate = CmsKHOper.mOption.chargesRate;
	}

	/**
	 * Pads str with spaces up to len characters; strings of len or more go to Utils.SplitString
	 * instead. Example: "ab" with len 4 loops twice and returns "ab  ". A null str throws at
	 * toCharArray.
	 */
	public static String getLongStr(String str,int len){
		char[] chars = str.toCharArray();
		if(chars.length >= len)
			return Utils.SplitString(str, len);
		else{
			// The counter is re-read from the grown string on each pass, so one space is added per
			// pass until the length reaches len.
			for(int i = chars.length;i < len;i = str.toCharArray().length)
				str = str + ' ';
			return str;
		}

	}
}
