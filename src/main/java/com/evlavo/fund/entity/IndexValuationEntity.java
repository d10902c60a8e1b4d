/*
 * Holds an index valuation response: a list of category entries, each a code and a name, and a
 * list of per-index result rows. The result rows hold valuation figures and fund counts, all as
 * strings. Both the category entries and the result rows carry a fldm field. The outer class and
 * both nested row classes implement Serializable, and only the result list can be replaced through
 * a setter.
 */
package com.evlavo.fund.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.io.Serializable;
import java.util.List;

public class IndexValuationEntity extends AbsNormalBody implements Serializable {

	List<FlEntity> flList;
	List<ResultValuationEntity> resultList;

	/**
	 * Category entry with a code and a name, read only through its getters.
	 */
	public static class FlEntity implements Serializable {
		String fldm;
		String flmc;

		public String getFlmc() {
			return flmc;
		}

		public String getFldm() {
			return fldm;
		}
	}

	/**
	 * Per-index result row; every field is a string with a plain getter and setter, so values are
	 * stored as received with no parsing.
	 */
	public static class ResultValuationEntity implements Serializable{
		String zsdm;
		String zsmc;
		String fldm;
		String type;
		String PEorPB;
		String percentile;
		String ROE;
		String dividendRate;
		String valuationState;
		String fundTotalNum;

		public String getZsdm() {
			return zsdm;
		}

		public void setZsdm(String zsdm) {
			this.zsdm = zsdm;
		}

		public String getZsmc() {
			return zsmc;
		}

		public void setZsmc(String zsmc) {
			this.zsmc = zsmc;
		}

		public String getFldm() {
			return fldm;
		}

		public void setFldm(String fldm) {
			this.fldm = fldm;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getPEorPB() {
			return PEorPB;
		}

		public void setPEorPB(String PEorPB) {
			this.PEorPB = PEorPB;
		}

		public String getPercentile() {
			return percentile;
		}

		public void setPercentile(String percentile) {
			this.percentile = percentile;
		}

		public String getROE() {
			return ROE;
		}

		public void setROE(String ROE) {
			this.ROE = ROE;
		}

		public String getDividendRate() {
			return dividendRate;
		}

		public void setDividendRate(String dividendRate) {
			this.dividendRate = dividendRate;
		}

		public String getValuationState() {
			return valuationState;
		}

		public void setValuationState(String valuationState) {
			this.valuationState = valuationState;
		}

		public String getFundTotalNum() {
			return fundTotalNum;
		}

		public void setFundTotalNum(String fundTotalNum) {
			this.fundTotalNum = fundTotalNum;
		}
	}

	public List<FlEntity> getFlList() {
		return flList;
	}

	public List<ResultValuationEntity> getResultList() {
		return resultList;
	}

	public void setResultList(List<ResultValuationEntity> resultList) {
		this.resultList = resultList;
	}
}
