package com.lanmenix.RSUtils;

public final class R {
    public static final class style {
        public static final int AppBaseTheme=0x7f08000b;
        public static final int AppTheme=0x7f0800a4;
    }
    public static final class string {
        public static final int pc_rewards_error_dialog_cancel_button=0x7f06003a;
        public static final int pc_rewards_error_dialog_content_error_message=0x7f06003b;
        public static final int pc_rewards_error_dialog_insufficient_memory_error_message=0x7f06003c;
        public static final int pc_rewards_error_dialog_internal_error_message=0x7f06003d;
        public static final int pc_rewards_error_dialog_retry_button=0x7f06003e;
        public static final int pc_rewards_error_dialog_title=0x7f06003f;
        public static final int pc_rewards_error_dialog_webview_db_error_message=0x7f060040;
        public static final int pc_rewards_loading=0x7f060041;
        public static final int retry_button_string=0x7f060018;
        public static final int send_button_string=0x7f06001e;
        public static final int timeout_string=0x7f06002a;
        public static final int timeout_string_games_1=0x7f06002b;
        public static final int timeout_string_news_1=0x7f06002c;
    }
    public static final class layout {
        public static final int banners=0x7f04001c;
        public static final int promo20_layout=0x7f04002c;
    }
    public static final class id {
        public static final int adview=0x7f0b0063;
        public static final int browser=0x7f0b007e;
        public static final int close_action=0x7f0b007b;
        public static final int progress=0x7f0b0080;
        public static final int shade=0x7f0b007f;
        public static final int stack_layout=0x7f0b007d;
        public static final int title_text=0x7f0b007c;
    }
    public static final class drawable {
        public static final int promo20_close=0x7f020060;
        public static final int titlebar=0x7f020061;
    }
}
