/*
 * Follows the home list's scroll position and keeps the tab bar, fetched from the navigation's
 * view as module 3 and cast to ModuleHomeTab, in step with it: it shows, hides or rewinds the bar
 * and passes an index from 0 to 4 to access$12800. onScrolled does none of this itself. It builds
 * an AspectJ join point and hands ExceptionTrace a closure whose state matches monitor's parameter
 * list, and monitor holds the scroll logic. The static onScrolledJoinPoint must be built by
 * ajc$preClinit in the static initialiser before any scroll event arrives. Every decision reads
 * the navigation's view for the home fund data, the home items and the trade flag.
 */
package com.evlavo.fund.main.module;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.annotation.aop.ExceptionTrace;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.lib.utils.DensityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ModuleHomeNavigationClosure3 extends RecyclerView.OnScrollListener {
    /**
     * Static description of onScrolled's execution, shared by all instances; it stays null until
     * the static initialiser runs.
     */
    private static JoinPoint.StaticPart onScrolledJoinPoint = null;
    /**
     * Outer navigation whose view supplies the home data and the tab module; it is final, so it is
     * fixed at construction.
     */
    final ModuleHomeNavigation navigation;

    /**
     * Describes onScrolled (RecyclerView, int, int, returning void) as a method-execution static
     * part, and Factory ties the source file name and this class to it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ModuleHomeNavigation.java", ModuleHomeNavigationClosure3.class);
        onScrolledJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onScrolled", "com.evlavo.fund.main.module.ModuleHomeNavigation$3", "androidx.recyclerview.widget.RecyclerView:int:int", "recyclerView:dx:dy", "", "void"), 115);
    }

    ModuleHomeNavigationClosure3(ModuleHomeNavigation moduleHomeNavigation) {
        this.navigation = moduleHomeNavigation;
    }

    static {
        // Runs once at class load, so onScrolledJoinPoint is set before the first onScrolled call
        // passes it to Factory.makeJP.
        ajc$preClinit();
    }

    /**
     * Lets the static monitor reach the base class onScrolled, which a static method cannot call
     * through super.
     */
    private void callSuperOnScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Any throwable, checked ones included, leaves unchanged through rethrow, since onScrolled
        // cannot declare checked exceptions.
        try {
            // dx and dy are boxed for the join point's argument array, and this serves as both the
            // this and target objects.
            JoinPoint joinPoint = Factory.makeJP(onScrolledJoinPoint, this, this, new Object[]{recyclerView, Conversions.intObject(dx), Conversions.intObject(dy)});
            ExceptionTrace instance = ExceptionTrace.getInstance();
            // State order is listener, recyclerView, dx, dy, join point, the same order monitor
            // takes its parameters.
            InvokeHomeNavigation3 invokeStaticAspectJ = new InvokeHomeNavigation3(new Object[]{this, recyclerView, Conversions.intObject(dx), Conversions.intObject(dy), joinPoint});
            instance.traceExceptions(invokeStaticAspectJ.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Sets the tab bar from the first visible row. Let T be dp2px(95) when trade is enabled and
     * dp2px(45) when not, and P(n) the position access$12600 returns for n. While the row just
     * before P(n) is first and its bottom edge lies below T, index n-1 goes to access$12800. Once
     * that edge reaches T or rises above it, index n goes instead, unless the fund list has
     * exactly n entries, which hides the bar. Example: with three entries, a bottom at or above T
     * on row P(3)-1 hides the bar.
     */
    static final void monitor(ModuleHomeNavigationClosure3 listener, RecyclerView recyclerView, int dx, int dy, JoinPoint joinPoint) {
        // Base behaviour runs first, before any early return.
        listener.callSuperOnScrolled(recyclerView, dx, dy);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // A null layout manager fails the instanceof test and returns here; the data checks also
        // leave later size() calls working on a non-empty list.
        if (!(linearLayoutManager instanceof LinearLayoutManager) || listener.navigation.view.getHomeFund() == null || listener.navigation.view.getHomeFund().clzh1 == null || CollectionUtils.isEmpty(listener.navigation.view.getHomeFund().clzh1.dataList)) {
            return;
        }
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        View firstView = linearLayoutManager.findViewByPosition(findFirstVisibleItemPosition);
        // With no view for that position the bar is left as it was.
        if (firstView != null) {
            // A row scrolled fully above the list top (bottom at or under 0), just before the
            // position access$12100 gives, selects index 0 and rewinds the bar.
            if (firstView.getBottom() <= 0 && findFirstVisibleItemPosition == ModuleHomeNavigation.access$12100(listener.navigation, listener.navigation.view.getHomeItems()) - 1) {
                ModuleHomeTab tab = (ModuleHomeTab) listener.navigation.view.getModule(3);
                ModuleHomeNavigation.access$12800(listener.navigation, 0);
                if (tab != null) {
                    tab.show();
                    tab.scrollToFirst();
                }
            } else if (findFirstVisibleItemPosition == ModuleHomeNavigation.access$12600(listener.navigation, listener.navigation.view.getHomeItems(), 0) - 1) {
                ModuleHomeTab tab = (ModuleHomeTab) listener.navigation.view.getModule(3);
                ModuleHomeNavigation.access$12800(listener.navigation, 0);
                if (tab != null) {
                    tab.show();
                    tab.scrollToFirst();
                }
            } else if (firstView.getBottom() > DensityUtils.dp2px((float) (listener.navigation.view.isTradeEnabled() ? 95 : 45)) && findFirstVisibleItemPosition == ModuleHomeNavigation.access$12600(listener.navigation, listener.navigation.view.getHomeItems(), 1) - 1) {
                ModuleHomeTab tab = (ModuleHomeTab) listener.navigation.view.getModule(3);
                ModuleHomeNavigation.access$12800(listener.navigation, 0);
                if (tab != null) {
                    tab.show();
                    tab.scrollToFirst();
                }
            } else if (firstView.getBottom() <= DensityUtils.dp2px((float) (listener.navigation.view.isTradeEnabled() ? 95 : 45)) && findFirstVisibleItemPosition == ModuleHomeNavigation.access$12600(listener.navigation, listener.navigation.view.getHomeItems(), 1) - 1) {
                ModuleHomeTab tab = (ModuleHomeTab) listener.navigation.view.getModule(3);
                if (listener.navigation.view.getHomeFund().clzh1.dataList.size() != 1) {
                    ModuleHomeNavigation.access$12800(listener.navigation, 1);
                    if (tab != null) {
                        tab.show();
                    }
                } else if (tab != null) {
                    tab.hide();
                }
            } else if (firstView.getBottom() > DensityUtils.dp2px((float) (listener.navigation.view.isTradeEnabled() ? 95 : 45)) && findFirstVisibleItemPosition == ModuleHomeNavigation.access$12600(listener.navigation, listener.navigation.view.getHomeItems(), 2) - 1) {
                ModuleHomeTab tab = (ModuleHomeTab) listener.navigation.view.getModule(3);
                ModuleHomeNavigation.access$12800(listener.navigation, 1);
                if (tab != null) {
                    tab.show();
                }
            } else if (firstView.getBottom() <= DensityUtils.dp2px((float) (listener.navigation.view.isTradeEnabled() ? 95 : 45)) && findFirstVisibleItemPosition == ModuleHomeNavigation.access$12600(listener.navigation, listener.navigation.view.getHomeItems(), 2) - 1) {
                ModuleHomeTab tab = (ModuleHomeTab) listener.navigation.view.getModule(3);
                if (listener.navigation.view.getHomeFund().clzh1.dataList.size() != 2) {
                    ModuleHomeNavigation.access$12800(listener.navigation, 2);
                    if (tab != null) {
                        tab.show();
                    }
                } else if (tab != null) {
                    tab.hide();
                }
            } else if (firstView.getBottom() > DensityUtils.dp2px((float) (listener.navigation.view.isTradeEnabled() ? 95 : 45)) && findFirstVisibleItemPosition == ModuleHomeNavigation.access$12600(listener.navigation, listener.navigation.view.getHomeItems(), 3) - 1) {
                ModuleHomeTab tab = (ModuleHomeTab) listener.navigation.view.getModule(3);
                ModuleHomeNavigation.access$12800(listener.navigation, 2);
                if (tab != null) {
                    tab.show();
                }
            } else if (firstView.getBottom() <= DensityUtils.dp2px((float) (listener.navigation.view.isTradeEnabled() ? 95 : 45)) && findFirstVisibleItemPosition == ModuleHomeNavigation.access$12600(listener.navigation, listener.navigation.view.getHomeItems(), 3) - 1) {
                ModuleHomeTab tab = (ModuleHomeTab) listener.navigation.view.getModule(3);
                if (listener.navigation.view.getHomeFund().clzh1.dataList.size() != 3) {
                    ModuleHomeNavigation.access$12800(listener.navigation, 3);
                    if (tab != null) {
                        tab.show();
                    }
                } else if (tab != null) {
                    tab.hide();
                }
            } else if (firstView.getBottom() > DensityUtils.dp2px((float) (listener.navigation.view.isTradeEnabled() ? 95 : 45)) && findFirstVisibleItemPosition == ModuleHomeNavigation.access$12600(listener.navigation, listener.navigation.view.getHomeItems(), 4) - 1) {
                ModuleHomeTab tab = (ModuleHomeTab) listener.navigation.view.getModule(3);
                ModuleHomeNavigation.access$12800(listener.navigation, 3);
                if (tab != null) {
                    tab.show();
                }
            } else if (firstView.getBottom() <= DensityUtils.dp2px((float) (listener.navigation.view.isTradeEnabled() ? 95 : 45)) && findFirstVisibleItemPosition == ModuleHomeNavigation.access$12600(listener.navigation, listener.navigation.view.getHomeItems(), 4) - 1) {
                ModuleHomeTab tab = (ModuleHomeTab) listener.navigation.view.getModule(3);
                if (listener.navigation.view.getHomeFund().clzh1.dataList.size() != 4) {
                    // Selecting index 4 also moves the bar to its second entry, as the next branch
                    // does for the row before P(5).
                    ModuleHomeNavigation.access$12800(listener.navigation, 4);
                    if (tab != null) {
                        tab.show();
                        tab.scrollToSecond();
                    }
                } else if (tab != null) {
                    tab.hide();
                }
            } else if (firstView.getBottom() > DensityUtils.dp2px((float) (listener.navigation.view.isTradeEnabled() ? 95 : 45)) && findFirstVisibleItemPosition == ModuleHomeNavigation.access$12600(listener.navigation, listener.navigation.view.getHomeItems(), 5) - 1) {
                ModuleHomeTab tab = (ModuleHomeTab) listener.navigation.view.getModule(3);
                ModuleHomeNavigation.access$12800(listener.navigation, 4);
                if (tab != null) {
                    tab.show();
                    tab.scrollToSecond();
                }
            } else if (firstView.getBottom() <= DensityUtils.dp2px((float) (listener.navigation.view.isTradeEnabled() ? 95 : 45)) && findFirstVisibleItemPosition == ModuleHomeNavigation.access$12600(listener.navigation, listener.navigation.view.getHomeItems(), 5) - 1) {
                // At or above the threshold on the row before P(5), the bar hides whatever the
                // list size is.
                ModuleHomeTab tab = (ModuleHomeTab) listener.navigation.view.getModule(3);
                if (tab != null) {
                    tab.hide();
                }
            } else {
                // Any other first visible row hides the bar.
                ModuleHomeTab tab = (ModuleHomeTab) listener.navigation.view.getModule(3);
                if (tab != null) {
                    tab.hide();
                }
            }
        }
    }
}
