package com.evlavo.fund.business.mode;

/**
 * 大家在学：
 * "title": "经典体验课",
 * "urlLink": "/live/everyoneLearn/2",
 * "info": "9_/xxx/xxx/xxx/132"
 */

public class PopularCourseBatchCollection extends DataList<PopularCourseBatch>
{
    /**
     * Picture and info for the whole section; each batch has its own title, link and info.
     */
    public String picUrl;
    public String info;


}
