/*
 * Sends analytics events when the home list's first visible row lands on one of six tracked
 * positions, and when the list's last item sits flush with its padded bottom. onScrolled wraps the
 * call in an AspectJ join point and gives ExceptionTrace a closure whose state matches
 * monitorHome's parameters, and monitorHome holds the logic. The navigation's playerVisibleState
 * field keeps the last first visible position, so a tracked position reports once each time the
 * list arrives on it.
 */
package com.evlavo.fund.main.module;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.annotation.aop.ExceptionTrace;
import com.evlavo.fund.base.track.AnalyticsHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ModuleHomeNavigationClosure4 extends RecyclerView.OnScrollListener {
    /**
     * Built once in the static initialiser; null before that.
     */
    private static JoinPoint.StaticPart onScrolledJoinPoint = null;
    final ModuleHomeNavigation navigation;

    /**
     * Records onScrolled's signature as a method-execution static part tied to this class and
     * source file name.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ModuleHomeNavigation.java", ModuleHomeNavigationClosure4.class);
        onScrolledJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onScrolled", "com.evlavo.fund.main.module.ModuleHomeNavigation$4", "androidx.recyclerview.widget.RecyclerView:int:int", "recyclerView:dx:dy", "", "void"), 267);
    }

    ModuleHomeNavigationClosure4(ModuleHomeNavigation moduleHomeNavigation) {
        this.navigation = moduleHomeNavigation;
    }

    static {
        ajc$preClinit();
    }

    /**
     * Gives the static monitorHome access to the base class onScrolled.
     */
    private void callSuperOnScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Throwables pass through rethrow unchanged, checked ones included.
        try {
            JoinPoint joinPoint = Factory.makeJP(onScrolledJoinPoint, this, this, new Object[]{recyclerView, Conversions.intObject(dx), Conversions.intObject(dy)});
            ExceptionTrace instance = ExceptionTrace.getInstance();
            // State order is listener, recyclerView, dx, dy, join point, the order monitorHome
            // takes its parameters.
            InvokeHomeNavigation4 invokeHomeNavigation4 = new InvokeHomeNavigation4(new Object[]{this, recyclerView, Conversions.intObject(dx), Conversions.intObject(dy), joinPoint});
            instance.traceExceptions(invokeHomeNavigation4.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void monitorHome(ModuleHomeNavigationClosure4 homeScrollTrackerListener, RecyclerView recyclerView, int deltaX, int deltaY, JoinPoint joinPoint) {
        homeScrollTrackerListener.callSuperOnScrolled(recyclerView, deltaX, deltaY);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // A null layout manager fails this test and skips both the position events and the
        // end-of-list event.
        if (layoutManager instanceof LinearLayoutManager) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            // Branches are tried in order: the positions access$12600 gives for 0 to 4, then
            // access$14800; the first equal one whose position differs from playerVisibleState
            // stores it and sends its event code. Example: if access$12600 gives 9 for 2 and the
            // state is 8, reaching row 9 sends 78430 and stores 9. Later scroll calls with row 9
            // still first match no branch and send nothing.
            if (firstVisibleItemPosition == ModuleHomeNavigation.access$12600(homeScrollTrackerListener.navigation, homeScrollTrackerListener.navigation.view.getHomeItems(), 0) && homeScrollTrackerListener.navigation.playerVisibleState != firstVisibleItemPosition) {
                homeScrollTrackerListener.navigation.playerVisibleState = firstVisibleItemPosition;
                AnalyticsHelper.trackEventVarargs(recyclerView.getContext(), "78410", new String[0]);
            } else if (firstVisibleItemPosition == ModuleHomeNavigation.access$12600(homeScrollTrackerListener.navigation, homeScrollTrackerListener.navigation.view.getHomeItems(), 1) && homeScrollTrackerListener.navigation.playerVisibleState != firstVisibleItemPosition) {
                homeScrollTrackerListener.navigation.playerVisibleState = firstVisibleItemPosition;
                AnalyticsHelper.trackEventVarargs(recyclerView.getContext(), "78420", new String[0]);
            } else if (firstVisibleItemPosition == ModuleHomeNavigation.access$12600(homeScrollTrackerListener.navigation, homeScrollTrackerListener.navigation.view.getHomeItems(), 2) && homeScrollTrackerListener.navigation.playerVisibleState != firstVisibleItemPosition) {
                homeScrollTrackerListener.navigation.playerVisibleState = firstVisibleItemPosition;
                AnalyticsHelper.trackEventVarargs(recyclerView.getContext(), "78430", new String[0]);
            } else if (firstVisibleItemPosition == ModuleHomeNavigation.access$12600(homeScrollTrackerListener.navigation, homeScrollTrackerListener.navigation.view.getHomeItems(), 3) && homeScrollTrackerListener.navigation.playerVisibleState != firstVisibleItemPosition) {
                homeScrollTrackerListener.navigation.playerVisibleState = firstVisibleItemPosition;
                AnalyticsHelper.trackEventVarargs(recyclerView.getContext(), "78440", new String[0]);
            } else if (firstVisibleItemPosition == ModuleHomeNavigation.access$12600(homeScrollTrackerListener.navigation, homeScrollTrackerListener.navigation.view.getHomeItems(), 4) && homeScrollTrackerListener.navigation.playerVisibleState != firstVisibleItemPosition) {
                homeScrollTrackerListener.navigation.playerVisibleState = firstVisibleItemPosition;
                AnalyticsHelper.trackEventVarargs(recyclerView.getContext(), "78450", new String[0]);
            } else if (firstVisibleItemPosition == ModuleHomeNavigation.access$14800(homeScrollTrackerListener.navigation, homeScrollTrackerListener.navigation.view.getHomeItems()) && homeScrollTrackerListener.navigation.playerVisibleState != firstVisibleItemPosition) {
                homeScrollTrackerListener.navigation.playerVisibleState = firstVisibleItemPosition;
                AnalyticsHelper.trackEventVarargs(recyclerView.getContext(), "78460", new String[0]);
            } else {
                // Untracked rows, and tracked rows already reported, still update the state, so
                // leaving a tracked row and coming back reports it again.
                homeScrollTrackerListener.navigation.playerVisibleState = firstVisibleItemPosition;
            }
            // Takes the last attached child; getChildAt returns null when the layout manager has
            // no children.
            View childAt = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
            if (childAt == null) {
                return;
            }
            int bottom = childAt.getBottom();
            // Inner bottom edge of the list, with its bottom padding removed.
            int bottom2 = recyclerView.getBottom() - recyclerView.getPaddingBottom();
            int position = recyclerView.getLayoutManager().getPosition(childAt);
            // Both tests must hold exactly: the last child is flush with that edge and holds the
            // final adapter position. No state guards this event, so it is sent on each scroll
            // call that meets the test.
            if (bottom == bottom2 && position == recyclerView.getLayoutManager().getItemCount() - 1) {
                AnalyticsHelper.trackEventVarargs(recyclerView.getContext(), "78470", new String[0]);
            }
        }
    }
}
