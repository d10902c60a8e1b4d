/*
 * Holds each section of the business-classes home response in its own public field: banners,
 * icons, live sessions, public and private fund courses, hot topics, popular batches and free
 * courses.
 */
package com.evlavo.fund.business.mode;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

public class BusinessClassesHome extends AbsNormalBody
{
    public DataList<BannerBean> banner;
    public DataList<IconBean> icon;
    public LiveCollection Live;
    public PublicCourseCollection PublicfundCourses;
    public SmCourseCollection PrivatefundCourses;
    public DataList<BannerBean> banner3;
    /**
     * 基金热点早班车
     */
    public DataList<JrrdBean> jrrd;
    public PopularCourseBatchCollection EveryoneLearn;
    public FreeCoursesBean FreeCourses;//免费课程
}
