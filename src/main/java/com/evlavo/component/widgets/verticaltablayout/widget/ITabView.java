/*
 * Describes a tab's icon, title and badge as immutable values, along with the setters a tab view
 * takes them through. Each value is made only by its nested Builder. A builder copies its current
 * fields into the value on build, so one builder can yield several values.
 */
package com.evlavo.component.widgets.verticaltablayout.widget;

import android.view.Gravity;

/** What a tab of the vertical tab layout shows: an icon, a title and a badge, each built by its Builder. */
public interface ITabView {

    ITabView setIcon(TabIcon icon);

    ITabView setTitle(TabTitle title);

    ITabView setBadge(TabBadge badge);

    final class TabIcon {
        private final int selectedIcon;
        private final int normalIcon;
        private final int iconGravity;
        /**
         * Space between icon and title, which QTabView uses as compound drawable padding.
         */
        private final int margin;

        /**
         * Private, so the Builder is the only way to make one.
         */
        private TabIcon(Builder b) {
            selectedIcon = b.selectedIcon;
            normalIcon = b.normalIcon;
            iconGravity = b.iconGravity;
            margin = b.margin;
        }

        public int getSelectedIcon() { return selectedIcon; }

        public int getNormalIcon() { return normalIcon; }

        public int getIconGravity() { return iconGravity; }

        public int getMargin() { return margin; }

        public static class Builder {
            /**
             * Left at 0 when not set, which QTabView treats as no icon.
             */
            private int selectedIcon;
            private int normalIcon;
            /**
             * Start by default; QTabView shows the icon only for start, end, left, right, top and
             * bottom.
             */
            private int iconGravity = Gravity.START;
            private int margin;

            public Builder setIconResId(int selectedIcon, int normalIcon) {
                this.selectedIcon = selectedIcon;
                this.normalIcon = normalIcon;
                return this;
            }

            public Builder setIconGravity(int gravity) {
                iconGravity = gravity;
                return this;
            }

            public Builder setIconMargin(int margin) {
                this.margin = margin;
                return this;
            }

            public TabIcon build() {
                return new TabIcon(this);
            }
        }
    }

    final class TabTitle {
        private final String content;

        private TabTitle(Builder b) {
            content = b.content;
        }

        public String getContent() { return content; }

        public static class Builder {
            /**
             * Empty by default, so a title built without content shows no text; setContent may
             * still store null.
             */
            private String content = "";

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    final class TabBadge {
        private final int badgeNumber;

        private TabBadge(Builder b) {
            badgeNumber = b.badgeNumber;
        }

        public int getBadgeNumber() { return badgeNumber; }

        public static class Builder {
            /**
             * Zero unless set.
             */
            private int badgeNumber;

            public Builder setBadgeNumber(int number) {
                badgeNumber = number;
                return this;
            }

            public TabBadge build() {
                return new TabBadge(this);
            }
        }
    }
}
