package callback;

import router.RouteResult;

/** Gets what a page opened through a route hands back when it closes. */
public interface RouteCallback {
    void onRouteResult(RouteResult result);
}
