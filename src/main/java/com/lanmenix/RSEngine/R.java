package com.lanmenix.RSEngine;

public final class R {
    public static final class string {
        public static final int timeout_string = 2131099690;

        public static final int retry_button_string = 2131099672;
        public static final int send_button_string = 2131099678;
        public static final int timeout_string_news_1 = 2131099692;
        public static final int timeout_string_games_1 = 2131099691;
        public static final int pc_rewards_error_dialog_title = 2131099711;
        public static final int pc_rewards_error_dialog_retry_button = 2131099710;
        public static final int pc_rewards_error_dialog_content_error_message = 2131099707;
        public static final int pc_rewards_error_dialog_internal_error_message = 2131099709;
        public static final int pc_rewards_error_dialog_cancel_button = 2131099706;
        public static final int pc_rewards_error_dialog_insufficient_memory_error_message = 2131099708;
        public static final int pc_rewards_error_dialog_webview_db_error_message = 2131099712;
        public static final int pc_rewards_loading = 2131099713;

        // Back pressed again string
        public static final int string_back_pressed_again = 2131099680;

        // Resource Wizard strings
        public static final int string_rwiz_download_progress_format = 2131099681;
        public static final int string_rwiz_download_start = 2131099682;
        public static final int string_rwiz_erasing_old_resources = 2131099683;
        public static final int string_rwiz_failed = 2131099684;
        public static final int string_rwiz_resources_ready = 2131099685;
        public static final int string_rwiz_start = 2131099686;
        public static final int string_rwiz_try_again = 2131099687;
        public static final int string_rwiz_unpacking_resources = 2131099688;
        public static final int string_twitter_loading = 2131099689;


    }
    public static final class layout
    {
        public static final int banners = 2130968604;
        public static final int promo20_layout = 2130968620;
    }
    public static final class id
    {
        public static final int bottom = 2131427370;
        public static final int top = 2131427371;
        public static final int normal = 2131427347;
        public static final int none = 2131427345;
        public static final int adview = 2131427427;
        public static final int close_action = 2131427451;
        public static final int title_text = 2131427452;
        public static final int stack_layout = 2131427453;
        public static final int browser = 2131427454;
        public static final int shade = 2131427455;
        public static final int progress = 2131427456;
    }
    public static final class drawable
    {
        public static final int promo20_close = 2130837600;
        public static final int titlebar = 2130837601;
    }
    public static final class style
    {
        public static final int AppBaseTheme = 2131230731;
        public static final int AppTheme = 2131230884;
    }
}
