package com.evlavo.fund.courses.module.gmcourse;

/** A section of the course tab that FragGmCourses registers; nothing asks more of it (written from that call). */
public class GmCourseRecentlyCourse extends GmCourseContract.Module {
}
