package com.pelvador.framework;

public final class R {
    private R() {
    }

    public static final class xml {
        private xml() {
        }

        public static final int network_security_config = 2131951618;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131755109;
    }
}
