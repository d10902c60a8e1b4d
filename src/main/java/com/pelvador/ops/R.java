package com.pelvador.ops;

public final class R {

    private R() {
    }

    public static final class xml {
        public static final int network_security_config = 2131951618;

        private xml() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755109;

        private string() {
        }
    }
}
