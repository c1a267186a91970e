package com.alvolix.report;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 0x7f020000;

        private string() {}
    }

    public static final class id {
        public static final int bottom = 0x7f060000;
        public static final int content = 0x7f060003;
        public static final int title = 0x7f060010;

        private id() {}
    }
}
