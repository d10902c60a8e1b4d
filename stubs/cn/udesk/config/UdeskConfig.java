/*
 * Stand-in for the udesk SDK's chat settings (cn.udesk.config, not served): the customer's default user info the
 * app passes when it opens the human agent chat.
 */
package cn.udesk.config;

import java.util.Map;

public class UdeskConfig {
    private final Map<String, String> defaultUserInfo;

    private UdeskConfig(Map<String, String> defaultUserInfo) {
        this.defaultUserInfo = defaultUserInfo;
    }

    public Map<String, String> getDefaultUserInfo() {
        return defaultUserInfo;
    }

    public static class Builder {
        private Map<String, String> info;

        public Builder setDefualtUserInfo(Map<String, String> info) {
            this.info = info;
            return this;
        }

        public UdeskConfig build() {
            return new UdeskConfig(info);
        }
    }
}
