/*
 * Declares what a tab layout asks for at each position, namely weight, badge, icon and title, plus
 * the tab count.
 */
package tab;

import com.evlavo.component.widgets.verticaltablayout.widget.TabView;

public interface TabAdapter {
    int getTabWeight(int position);

    TabView.TabBadge getBadge(int position);

    TabView.TabIcon getIcon(int position);

    TabView.TabTitle getTitle(int position);

    int getCount();
}
