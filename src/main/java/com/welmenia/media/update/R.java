package com.welmenia.media.update;

public final class R {
    private R() {}

    public static final class string {
        public static final int update_prompt_title = 2131952905;
        public static final int update_prompt_update_now = 2131952906;
        public static final int update_prompt_ignore = 2131952904;
        public static final int update_prompt_cancel = 2131952903;
        public static final int update_check_network_io = 2131952891;
        public static final int update_check_http_status = 2131952890;
        public static final int update_check_no_network = 2131952892;
        public static final int update_check_no_wifi = 2131952893;
        public static final int update_download_disk_io = 2131952894;
        public static final int update_download_disk_no_space = 2131952895;
        public static final int update_download_incomplete = 2131952897;
        public static final int update_download_http_status = 2131952896;
        public static final int update_download_network_io = 2131952898;
        public static final int update_download_network_timeout = 2131952899;
        public static final int update_install_verify = 2131952901;
        public static final int update_cancelled = 2131952889;
        public static final int update_no_newer = 2131952902;
        public static final int update_ignored = 2131952900;

        private string() {}
    }

    public static final class layout {
        public static final int update_prompt_view = 2131559005;

        private layout() {}
    }

    public static final class xml {
        public static final int update_cache_path = 2132148236;

        private xml() {}
    }
}
