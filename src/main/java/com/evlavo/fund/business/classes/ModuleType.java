/*
 * Fixed set of section-type constants used like an enum. The private constructors mean only these
 * ten instances exist, so they can be compared by identity. Five carry a label string and the
 * other five leave label null.
 */
package com.evlavo.fund.business.classes;

class ModuleType {
    static ModuleType TOP_BANNER = new ModuleType();
    static ModuleType ICON = new ModuleType();
    static ModuleType JRRD = new ModuleType();
    static ModuleType INVESTMENT_WEEKLY_NEWS = new ModuleType("INVESTMENT_WEEKLY_NEWS");
    static ModuleType LIVE_LIST = new ModuleType("LIVE_LIST");
    static ModuleType PUBLIC_CLASSES = new ModuleType();
    static ModuleType SM_CLASSES = new ModuleType();
    static ModuleType BOTTOM_BANNER = new ModuleType("BOTTOM_BANNER");
    static ModuleType POPULAR_CLASSES = new ModuleType("POPULAR_CLASSES");
    static ModuleType RISK_NOTICE = new ModuleType("RISK_NOTICE");
    public String label;

    private ModuleType(String s) {
        label = s;
    }

    private ModuleType() {
    }
}
