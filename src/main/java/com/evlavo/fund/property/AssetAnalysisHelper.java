/*
 * Turns an asset-analysis result into display rows and supplies the chart colours and label sizes
 * used with them. buildAnalysisDetails reads either the domestic or the overseas part of the
 * result. It makes one row per allocation type, each with its recommended products, and copies
 * each product's held amount from the caller's holdings list. Each holding that matches is flagged
 * in that list, so it is used at most once across all rows. When the chosen part is missing or
 * empty, seven zero-weight rows are built from ALLOCATION_CODES and ASSET_NAMES instead.
 */
package com.evlavo.fund.property;

import com.evlavo.fund.common.entity.PropertyEntity;
import com.evlavo.fund.common.proto.AssetAllocationTypeProto;
import com.evlavo.fund.common.proto.AssetAnalyseResultTypeProto;
import com.evlavo.fund.entity.AssetsAnalysisDetail;
import com.evlavo.fund.entity.AssetsHoldDetail;
import com.evlavo.fund.group.GroupAdjustHelper;
import com.evlavo.lib.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AssetAnalysisHelper {
    /**
     * Returned by colorForCode for any code, null included, that matches none of ASSET_CODES.
     */
    public static final int DEFAULT_COLOR = 0xFFCCCCCC;
    public static final int SPACING_DP = 4;
    public static final int MAX_ITEMS = 6;
    public static final char IDEOGRAPHIC_SPACE = '　';
    /**
     * Paired by position with ASSET_COLORS in colorForCode, so both arrays must keep the same
     * length and order; "101" is the only code here that ALLOCATION_CODES does not contain.
     */
    public static final String[] ASSET_CODES = new String[]{
            "4"
            , "3"
            , "1"
            , "101"
            , "0"
            , "5"
            , "2"
            , "7"
    };
    public static final int[] ASSET_COLORS = new int[]{
            0xFFFF455F
            , 0xFF49D1E8
            , 0xFF914AF1
            , 0xFFFFB93E
            , 0xFF8694FF
            , 0xFFFE5B3A
            , 0xFF46D3CF
            , 0xFFC74BEF
    };
    /**
     * Seven names read by defaultDetails at indices 0 to 6 and paired by position with
     * ALLOCATION_CODES, not ASSET_CODES; for example index 3 joins the name with code "0" here,
     * while ASSET_CODES[3] is "101".
     */
    public static final String[] ASSET_NAMES = new String[]{
            "股票策略"
            ,"对冲策略"
            ,"债券"
            ,"现金管理"
            ,"股权"
            ,"类固定收益"
            ,"其他"
    };

    /**
     * 配置资产大类
     */
    public static final String[] ALLOCATION_CODES = new String[]{
            "4"  //股票策略
            , "3"   //对冲策略
            , "1"   //债券
            , "0"   //现金类资产
            , "5"   //股权
            , "2"   //类固定收益
            , "7"  //其他
    };

    /**
     * Seven shades that getChartColor picks for domestic charts; an index past the end wraps, so
     * index 7 reuses the first shade.
     */
    public static final int[] DOMESTIC_COLORS = new int[]{
            0xFFFF869F
            ,0xFFF99194
            ,0xFFF4797C
            ,0xFFF96268
            ,0xFFDA4D53
            ,0xFFC6454A
            ,0xFFB6363A
    };
    /**
     * Overseas counterpart of DOMESTIC_COLORS, also seven entries, so both palettes wrap at the
     * same index.
     */
    public static final int[] OVERSEA_COLORS = new int[]{
            0xFFA1CCF2
            ,0xFF86BAE9
            ,0xFF6FABE1
            ,0xFF5F9DD5
            ,0xFF4E8EC8
            ,0xFF3A79B2
            ,0xFF2C6395
    };

    /**
     * 特殊产品代码
     */
    public static final String[] SPECIAL_PRODUCT_CODES = new String[]{
            "dq0001"
            , "000677"
            , "hqj001"
    };


    /**
     * Tests the codes in array order and returns the colour at the first matching position; for
     * code "1" the third test matches and ASSET_COLORS[2] is returned. Matching calls equals on
     * the array entry, so a null code falls through to DEFAULT_COLOR.
     */
    public static Integer colorForCode(String code) {
        return ASSET_CODES[0].equals(code) ? ASSET_COLORS[0]
                : ASSET_CODES[1].equals(code) ? ASSET_COLORS[1]
                : ASSET_CODES[2].equals(code) ? ASSET_COLORS[2]
                : ASSET_CODES[3].equals(code) ? ASSET_COLORS[3]
                : ASSET_CODES[4].equals(code) ? ASSET_COLORS[4]
                : ASSET_CODES[5].equals(code) ? ASSET_COLORS[5]
                : ASSET_CODES[6].equals(code) ? ASSET_COLORS[6]
                : ASSET_CODES[7].equals(code) ? ASSET_COLORS[7]
                : DEFAULT_COLOR;
    }

    /**
     * @param isOversea 是否是国外资产
     * @param index 位置
     */
    public static Integer getChartColor( boolean isOversea, int index) {
        // The index must be non-negative, because Java's % keeps the sign and a negative remainder
        // cannot index an array; for a non-negative index, 9 with seven colours gives colour 2.
        return isOversea ? OVERSEA_COLORS[index % OVERSEA_COLORS.length] : DOMESTIC_COLORS[index % DOMESTIC_COLORS.length];
    }

    /**
     * 构建配置资产分析明细
     *
     * @param result   结果对象
     * @param tabIndex =0,表示国内资产，=1，表示国外资产
     * @param mDatas   持仓对象列表
     * @return 结果对象
     */
    public static List<AssetsAnalysisDetail> buildAnalysisDetails(
            AssetAnalyseResultTypeProto.AssetAnalyseResultTypeProtoInfo result, int tabIndex, List<PropertyEntity> mDatas) {
        List<AssetsAnalysisDetail> details = new ArrayList<>();
        // Only 0 (domestic) and 1 (overseas) are handled; any other tabIndex returns the empty
        // list. result itself must not be null, since its parts are read without a check.
        if (tabIndex == 0) {
            //设置国内资产数据
            List<AssetAllocationTypeProto.AssetAllocationTypeProtoInfo> infolist = result.getGnpart()!=null?result.getGnpart().getGntypeArrayList():null;
            // A missing domestic part and an empty type list are treated alike, so the screen
            // still shows seven allocation types, all at zero weight.
            if (infolist == null || infolist.isEmpty()) {
                //使用默认值
                List<AssetsAnalysisDetail> analysisDetails = defaultDetails(false);
                if (analysisDetails != null && !analysisDetails.isEmpty()) {
                    details.addAll(analysisDetails);
                }
            } else {
                for (int i = 0; i < infolist.size(); i++) {
                    AssetAllocationTypeProto.AssetAllocationTypeProtoInfo product = infolist.get(i);
                    AssetsAnalysisDetail detail = new AssetsAnalysisDetail();
                    detail.setOversea(false);
                    detail.setAllocationCode(product.getAllocationCode());
                    detail.setAllocationName(product.getAllocationName());
                    detail.setAllocationWeight(product.getAllocationWeight());
                    // Rows whose weight GroupAdjustHelper.isZeroAmount reports as zero are marked
                    // not expandable.
                    boolean expandable= !GroupAdjustHelper.isZeroAmount(detail.getAllocationWeight());
                    detail.setExpandable(expandable);
                    //构建配置产品分析列表
                    List<AssetsHoldDetail> childList = new ArrayList<>();
                    List<AssetAllocationTypeProto.CurTypeProductInfo> productList = product.getRecProductArrayList();
                    for (int j = 0; j < productList.size(); j++) {
                        AssetAllocationTypeProto.CurTypeProductInfo pinfo = productList.get(j);
                        AssetsHoldDetail hdDetail = new AssetsHoldDetail();
                        hdDetail.setProductTag(pinfo.getProductTag());
                        hdDetail.setProductCode(pinfo.getProductCode());
                        hdDetail.setProductName(pinfo.getProductName());
                        //更新产品当前持有份额
                        for (int k = 0; k < mDatas.size(); k++) {
                            PropertyEntity entity = mDatas.get(k);
                            // A holding matches when its code equals the product code and its flag
                            // is still false. If two recommended products share a code, the first
                            // takes the first holding, and the second takes the next unflagged one
                            // or gets no held value.
                            if (StringUtils.isEqual(entity.getCode(), pinfo.getProductCode()) && !entity.isFlag()) {
                                hdDetail.setProductHoldVal(entity.getHold());
                                // The flag is written into the caller's list and never reset here,
                                // so building again from the same list leaves every
                                // already-matched product without a held value.
                                mDatas.get(k).setFlag(true);
                                break;
                            }
                        }
                        childList.add(hdDetail);
                    }
                    detail.setRecProductlist(childList);
                    details.add(detail);
                }
            }
        } else if (tabIndex == 1) {
            //设置国外资产数据
            List<AssetAllocationTypeProto.AssetAllocationTypeProtoInfo> infolist = result.getGwpart()!=null?result.getGwpart().getGntypeArrayList():null;
            // Same fallback as the domestic branch, except that the default rows are marked
            // overseas.
            if (infolist == null || infolist.isEmpty()) {
                //使用默认值
                List<AssetsAnalysisDetail> analysisDetails = defaultDetails(true);
                if (analysisDetails != null && !analysisDetails.isEmpty()) {
                    details.addAll(analysisDetails);
                }
            } else {
                // Mirrors the domestic loop apart from the overseas flag, so a change to one loop
                // has to be made in the other as well.
                for (int i = 0; i < infolist.size(); i++) {
                    AssetAllocationTypeProto.AssetAllocationTypeProtoInfo product = infolist.get(i);
                    AssetsAnalysisDetail detail = new AssetsAnalysisDetail();
                    detail.setOversea(true);
                    detail.setAllocationCode(product.getAllocationCode());
                    detail.setAllocationName(product.getAllocationName());
                    detail.setAllocationWeight(product.getAllocationWeight());
                    boolean expandable= !GroupAdjustHelper.isZeroAmount(detail.getAllocationWeight());
                    detail.setExpandable(expandable);
                    //构建配置产品分析列表
                    List<AssetsHoldDetail> childList = new ArrayList<>();
                    List<AssetAllocationTypeProto.CurTypeProductInfo> productList = product.getRecProductArrayList();
                    for (int j = 0; j < productList.size(); j++) {
                        AssetAllocationTypeProto.CurTypeProductInfo pinfo = productList.get(j);
                        AssetsHoldDetail hdDetail = new AssetsHoldDetail();
                        hdDetail.setProductTag(pinfo.getProductTag());
                        hdDetail.setProductCode(pinfo.getProductCode());
                        hdDetail.setProductName(pinfo.getProductName());
                        //更新产品当前持有份额
                        for (int k = 0; k < mDatas.size(); k++) {
                            PropertyEntity entity = mDatas.get(k);
                            if (StringUtils.isEqual(entity.getCode(), pinfo.getProductCode()) && !entity.isFlag()) {
                                hdDetail.setProductHoldVal(entity.getHold());
                                mDatas.get(k).setFlag(true);
                                break;
                            }
                        }
                        childList.add(hdDetail);
                    }
                    detail.setRecProductlist(childList);
                    details.add(detail);
                }
            }
        }
        for (int i = 0;i<details.size();i++){
        }
        return details;
    }

    /**
     * Builds seven rows with zero weight, pairing ALLOCATION_CODES[i] with ASSET_NAMES[i] for i
     * from 0 to 6, in array order.
     */
    private static List<AssetsAnalysisDetail> defaultDetails(boolean isOversea) {
        List<AssetsAnalysisDetail> details = new ArrayList<>();
        details.add(new AssetsAnalysisDetail(ALLOCATION_CODES[0], ASSET_NAMES[0], BigDecimal.ZERO,isOversea));
        details.add(new AssetsAnalysisDetail(ALLOCATION_CODES[1], ASSET_NAMES[1], BigDecimal.ZERO,isOversea));
        details.add(new AssetsAnalysisDetail(ALLOCATION_CODES[2], ASSET_NAMES[2], BigDecimal.ZERO,isOversea));
        details.add(new AssetsAnalysisDetail(ALLOCATION_CODES[3], ASSET_NAMES[3], BigDecimal.ZERO,isOversea));
        details.add(new AssetsAnalysisDetail(ALLOCATION_CODES[4], ASSET_NAMES[4], BigDecimal.ZERO,isOversea));
        details.add(new AssetsAnalysisDetail(ALLOCATION_CODES[5], ASSET_NAMES[5], BigDecimal.ZERO,isOversea));
        details.add(new AssetsAnalysisDetail(ALLOCATION_CODES[6], ASSET_NAMES[6], BigDecimal.ZERO,isOversea));
        return details;
    }


    /**
     * Gives sizes 0, 1 and 2 fixed values. For three or more items the rate is 0.2 / size, so the
     * result is 76.5 − 51 × index / size, truncated; for size 4, indices 0, 1 and 3 give 76, 63
     * and 38. In every case the result equals getLabelScale × 255, truncated, so keep the two
     * methods in step.
     */
    public static int getLabelOffset(int size, int index) {
        if (size == 1) {
            return 51;
        }else if(size == 2){
            return  index == 0 ? 76:25;
        }else if(size == 0){
            return 76;
        } else {
            float rate = (float) (0.2 / size);
            return (int) (76.5 - rate * index * 255);
        }
    }

    /**
     * Same shape as getLabelOffset on a smaller scale. For three or more items the value is 0.3 −
     * 0.2 × index / size, so size 4 gives 0.3, 0.25, 0.2 and 0.15 for indices 0 to 3.
     */
    public static float getLabelScale(int size, int index) {
        if (size == 1) {
            return 0.2f;
        } else  if(size == 2){
            return  index == 0 ? 0.3f:0.1f;
        }else if(size == 0){
            return 0.3f;
        }else {
            float rate = 0.2f / size;
            return (float) (0.3 - rate * index * 1);
        }
    }
}
