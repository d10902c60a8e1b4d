/*
 * Reads a list of pages, each with a list of API strings. There are only getters, so the content
 * arrives when this object is deserialized.
 */
package com.evlavo.fund.logupload.report;

import java.io.Serializable;
import java.util.List;

    public class PageApiReport implements Serializable {
        public static class PageApis implements Serializable {
            private String pageName;

            private List<String> apis;

            public String getPageName() {
                return pageName;
            }

            public List<String> getApis() {
                return apis;
            }
        }

        private List<PageApis> list;

        public List<PageApis> getList() {
            return list;
        }
    }
