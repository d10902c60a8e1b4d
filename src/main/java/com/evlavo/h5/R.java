package com.evlavo.h5;

public final class R{

    private R() {

    }

    public static final class string {
        public static final int app_name = 2131755109;

        private string() {
        }
    }
}
