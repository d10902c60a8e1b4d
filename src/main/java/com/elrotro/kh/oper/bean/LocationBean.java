package com.elrotro.kh.oper.bean;

/**
 * 营业部数据基类
 */
public class LocationBean implements Comparable{
	
	/**
	 * LatLng
	 */
	public String[] location;
	
	/**
	 * 距离 ( 正常数字+km 如 1.71km )
	 */
	public String distince;
	
	/**
	 * 营业部名称
	 */
	public String name;
	
	/**
	 * 营业部编码
	 */
	public String code;
	
	/**
	 * 营业部地址
	 */
	public String address;
	
	/**
	 * 营业部电话
	 */
	public String[] phone;
	
	/**
	 * ID
	 */
	public Object id;
	
	/**
	 * 省份
	 */
	public String province;
	
	/**
	 * 城市
	 */
	public String city;
	
	/**
	 * 获取距离整数
	 * @return
	 */
	public int getDistenceInt(){

		// Stays null when the text contains neither "km" nor "m"; the call below then throws and 0
		// is returned.
		Double distince = null;

        try{
		// "km" must be tested before "m" because it also contains "m". For example, "1.71km" gives
		// 1710 and "500m" gives 500.
		if(this.distince.contains("km")){
			distince =  Double.valueOf(this.distince.replace("km", "")) * 1000;
		}else if(this.distince.contains("m")){
			distince =  Double.valueOf(this.distince.replace("m", "")) * 1;
		}


        return distince.intValue();
        }catch(Exception e){
         // Null or unparsable text gives a distance of 0, which sorts first.
         return 0;
        }
	}
	
	/**
	 * 排序规则 ( 以距离排序 )
	 */
	public int compareTo(Object obj) {
		LocationBean loc = (LocationBean) obj;
		
		// Returns 0 for equal distances, so ties are ordered consistently.
		return Integer.compare(this.getDistenceInt(), loc.getDistenceInt());
	}
}
