/*
 * Describes a portfolio allocation: a group risk code, a list of CompDetail funds with their
 * percent, and three return series, Bjjz, Jc and Njb. Each series has a name, a total and a list
 * of dated entries, and the top level also holds njb summary strings. Every nested type implements
 * Serializable; Java serialization of this entity would throw NotSerializableException on any
 * reachable field whose type did not. Apart from groupRiskCode and the hbzf values, nothing here
 * has a setter.
 */
package com.evlavo.fund.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.io.Serializable;
import java.util.List;

/**
 *  组合配比实体
 */
public class CompallocationEntity extends AbsNormalBody implements Serializable {

        private String groupRiskCode;

        /**
         * No setter or constructor in this class assigns it, so it can be null; check before
         * iterating.
         */
        private List<CompDetail> compDetailList;

        // 保本净值
        private Bjjz bjjz;
        /**
         * njbname: 年金宝名字
         * njbzhbq: 更新日期
         * njbhbzftotal: 涨幅
         */
        private String njbname;
        private String njbzhbq;
        private String njbhbzftotal;
        private Jc jc;
        private Njb njb;

        public Bjjz getBjjz() {
                return bjjz;
        }

        public List<CompDetail> getCompDetailList() {
                return compDetailList;
        }

        public String getGroupRiskCode() {
                return groupRiskCode;
        }

        public Jc getJc() {
                return jc;
        }

        public Njb getNjb() {
                return njb;
        }

        public String getNjbhbzftotal() {
                return njbhbzftotal;
        }

        public String getNjbname() {
                return njbname;
        }

        public String getNjbzhbq() {
                return njbzhbq;
        }

        /**
         * The only top-level setter; every other top-level field is read-only in this class.
         */
        public void setGroupRiskCode(String groupRiskCode) {
                this.groupRiskCode = groupRiskCode;
        }

        /**
         * One fund in the allocation; percent is kept as the text received, not as a number.
         */
        public static class CompDetail implements Serializable{
                private String percent;

                private String fundCode;

                private String fundName;

                private String fundType;

                public String getFundCode() {
                        return fundCode;
                }

                public String getFundName() {
                        return fundName;
                }

                public String getFundType() {
                        return fundType;
                }

                public String getPercent() {
                        return percent;
                }
        }

        public static class Bjjz implements Serializable{
                private String name;
                private String hbzftotal;

                private List<HbList> hbList;

                public String getHbzftotal() {
                        return hbzftotal;
                }

                public List<HbList> getHbList() {
                        return hbList;
                }

                public String getName() {
                        return name;
                }



                /**
                 * A distinct type from Jc.HbList and Njb.HbList, even though all three have the
                 * same fields, so a list of one cannot be assigned to another.
                 */
                public static class HbList  implements Serializable{
                        /**
                         * Final and set only by the constructor, so an entry's date cannot change,
                         * while hbzf can be replaced through its setter.
                         */
                        private final String hbrq;
                        private String hbzf;

                        public HbList(String hbrq,String hbzf) {
                                this.hbrq=hbrq;
                                this.hbzf=hbzf;
                        }

                        public String getHbrq() {
                                return hbrq;
                        }

                        public String getHbzf() {
                                return hbzf;
                        }

                        /**
                         * Replaces the value of an existing entry in place and leaves its date as
                         * constructed.
                         */
                        public void setHbzf(String hbzf) {
                                this.hbzf = hbzf;
                        }
                }
        }
        /**
         * Same shape as Bjjz, but its HbList has no constructor taking values, so hbrq and hbzf
         * start null and hbrq has no setter.
         */
        public static class Jc implements  Serializable {
                private String hbzftotal;
                private String name;
                private List<HbList> hbList;

                public List<HbList> getHbList() {
                        return hbList;
                }

                public String getHbzftotal() {
                        return hbzftotal;
                }

                public String getName() {
                        return name;
                }



                public static class HbList  implements Serializable{

                        private String hbrq;
                        private String hbzf;

                        public String getHbrq() {
                                return hbrq;
                        }

                        public String getHbzf() {
                                return hbzf;
                        }

                        public void setHbzf(String hbzf) {
                                this.hbzf = hbzf;
                        }
                }
        }
        /**
         * Same shape as Jc, with its own HbList type that again takes no constructor arguments and
         * has a setter only for hbzf.
         */
        public static class Njb  implements  Serializable{
                private String hbzftotal;
                private String name;
                private List<HbList> hbList;

                public List<HbList> getHbList() {
                        return hbList;
                }

                public String getHbzftotal() {
                        return hbzftotal;
                }

                public String getName() {
                        return name;
                }



                /**
                 * Mirrors Jc.HbList field for field; both fields start null, and only hbzf can
                 * change after construction.
                 */
                public static class HbList  implements Serializable{

                        private String hbrq;
                        private String hbzf;

                        public String getHbrq() {
                                return hbrq;
                        }

                        public String getHbzf() {
                                return hbzf;
                        }

                        public void setHbzf(String hbzf) {
                                this.hbzf = hbzf;
                        }
                }
        }

}
