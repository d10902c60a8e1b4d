package com.evlavo.fund.business.mode;

/**
 * 公募产品：
 * "picUrl": "/img/Zxc/14.png",
 * "urlLink": "/live/liveInfo/893",
 * "info": "",  
 */

public class PublicCourseCollection extends DataList<PublicCourseBean>
{
        /**
         * Section-level picture, link and info, kept apart from the product list items.
         */
        public String picUrl;
        public String urlLink;
        public String info;
}
