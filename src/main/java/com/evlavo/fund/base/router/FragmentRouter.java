package com.evlavo.fund.base.router;

/**
 * The class names of routed fragments by their simple names (AtyFundDetails' one call names the
 * private-fund details page): the name is looked up among the private-fund group's routes (/sm/).
 */
public class FragmentRouter {

    /** @return the class name, or null when no route has that name */
    public static String getFragmentClassName(String name) {
        Class<?> c = RouterHelper.getDestinationClass("/sm/" + name, false);
        return c == null ? null : c.getName();
    }
}
