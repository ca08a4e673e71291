package com.bs.base;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int frame_anim_dialog_enter = 2130771999;
        public static final int frame_anim_dialog_exit = 2130772000;

        private anim() {
        }
    }

    public static final class attr {
        public static final int allPageBackgroundColor = 2130903085;
        public static final int allTipTextColor = 2130903086;
        public static final int allTipTextSize = 2130903087;
        public static final int emptyImageVisible = 2130903420;
        public static final int emptyImgId = 2130903421;
        public static final int emptyText = 2130903422;
        public static final int errorImageVisible = 2130903438;
        public static final int errorImgId = 2130903439;
        public static final int errorText = 2130903440;
        public static final int loadingText = 2130903736;
        public static final int loadingTextColor = 2130903737;
        public static final int loadingTextSize = 2130903738;
        public static final int loadingViewLayoutId = 2130903739;
        public static final int maxHeight = 2130903774;
        public static final int mp_endColor = 2130903818;
        public static final int mp_midColor = 2130903819;
        public static final int mp_radius = 2130903820;
        public static final int mp_speed = 2130903821;
        public static final int mp_startColor = 2130903822;
        public static final int mp_strokeWidth = 2130903823;
        public static final int noNetWorkImageVisible = 2130903840;
        public static final int noNetWorkImgId = 2130903841;
        public static final int noNetWorkText = 2130903842;
        public static final int reloadBtnBackgroundResource = 2130903978;
        public static final int reloadBtnText = 2130903979;
        public static final int reloadBtnTextColor = 2130903980;
        public static final int reloadBtnTextSize = 2130903981;
        public static final int reloadBtnVisible = 2130903982;
        public static final int reloadClickArea = 2130903983;
        public static final int tb_psText = 2130904201;
        public static final int tb_timeInterval = 2130904202;
        public static final int tb_totalTime = 2130904203;

        private attr() {
        }
    }

    public static final class color {
        public static final int bar_1 = 2131034145;
        public static final int bar_2 = 2131034146;
        public static final int bar_3 = 2131034147;
        public static final int black = 2131034149;
        public static final int colorAccent = 2131034163;
        public static final int colorPrimary = 2131034164;
        public static final int colorPrimaryDark = 2131034165;
        public static final int gray_98 = 2131034219;
        public static final int gray_9b = 2131034220;
        public static final int gray_f2 = 2131034221;
        public static final int gray_f4 = 2131034222;
        public static final int kprogresshud_default_color = 2131034225;
        public static final int kprogresshud_grey_color = 2131034226;
        public static final int transparent = 2131034401;
        public static final int white = 2131034429;

        private color() {
        }
    }

    public static final class drawable {
        public static final int btn_permission_cancel = 2131165285;
        public static final int btn_permission_sure = 2131165286;
        public static final int ic_eew = 2131165378;
        public static final int ic_launcher_background = 2131165398;
        public static final int ic_loading_fzb = 2131165408;
        public static final int ic_loading_jk = 2131165409;
        public static final int ic_permisson_bg = 2131165439;
        public static final int ic_toast_error = 2131165456;
        public static final int kprogresshud_spinner_load = 2131165524;
        public static final int linear_banner_bg = 2131165527;
        public static final int loading_dialog_bg = 2131165532;
        public static final int round_black_6dp_1234 = 2131165670;
        public static final int round_white_bg = 2131165697;

        private drawable() {
        }
    }

    public static final class font {
        public static final int fz_font_family = 2131230720;
        public static final int fzb2 = 2131230721;
        public static final int fzzhunysjw = 2131230722;

        private font() {
        }
    }

    public static final class id {
        public static final int background = 2131296370;
        public static final int button = 2131296405;
        public static final int center_txt = 2131296416;
        public static final int container = 2131296443;
        public static final int details_label = 2131296472;
        public static final int empty_img = 2131296496;
        public static final int empty_reload_btn = 2131296497;
        public static final int empty_text = 2131296498;
        public static final int error_img = 2131296504;
        public static final int error_reload_btn = 2131296505;
        public static final int error_text = 2131296506;
        public static final int full = 2131296585;
        public static final int head_view = 2131296600;
        public static final int iv_banner = 2131296656;
        public static final int iv_banner_bg = 2131296657;
        public static final int iv_empty = 2131296670;
        public static final int iv_loading = 2131296684;
        public static final int label = 2131296706;
        public static final int left_res = 2131296718;
        public static final int left_txt = 2131296719;
        public static final int ll_ = 2131296727;
        public static final int ll_empty = 2131296733;
        public static final int ll_error = 2131296734;
        public static final int ll_load = 2131296740;
        public static final int ll_no_login = 2131296743;
        public static final int ll_root = 2131296748;
        public static final int load_view = 2131296764;
        public static final int loading_text = 2131296768;
        public static final int no_login_btn = 2131296842;
        public static final int no_login_img = 2131296843;
        public static final int no_login_text = 2131296844;
        public static final int refresh_layout = 2131296902;
        public static final int right_res = 2131296911;
        public static final int right_res_most = 2131296912;
        public static final int right_res_top = 2131296913;
        public static final int right_txt = 2131296915;
        public static final int rl_backparent = 2131296922;
        public static final int rv_content = 2131296971;
        public static final int titleView = 2131297138;
        public static final int tv_content = 2131297184;
        public static final int tv_empty = 2131297193;
        public static final int tv_left = 2131297210;
        public static final int tv_load = 2131297213;
        public static final int tv_retry = 2131297239;
        public static final int tv_right = 2131297240;
        public static final int tv_title = 2131297259;
        public static final int view_av = 2131297304;

        private id() {
        }
    }

    public static final class layout {
        public static final int banner_item_image = 2131492938;
        public static final int def_id = 2131492941;
        public static final int dialog_check_permission = 2131492959;
        public static final int dialog_loading = 2131492962;
        public static final int dialog_permission_tip = 2131492964;
        public static final int include_load = 2131493000;
        public static final int include_refresh_list = 2131493002;
        public static final int include_title = 2131493003;
        public static final int include_yellow_bg_title = 2131493004;
        public static final int kprogresshud_hud = 2131493052;
        public static final int toast_center_failed = 2131493175;
        public static final int toast_success = 2131493176;
        public static final int view_title = 2131493189;
        public static final int widget_empty_view = 2131493192;
        public static final int widget_load_layout = 2131493193;
        public static final int widget_loading_view = 2131493194;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820632;
        public static final int app_name_test = 2131820633;

        private string() {
        }
    }

    public static final class style {
        public static final int Dialog_Bottom = 2131886315;
        public static final int Dialog_Fullscreen = 2131886316;
        public static final int Dialog_Fullscreen_Translucent = 2131886317;
        public static final int Dialog_Fullscreen_input = 2131886318;
        public static final int Dialog_Fullscreen_load = 2131886319;
        public static final int custom_cancel_dialog = 2131886837;

        private style() {
        }
    }

    public static final class styleable {
        public static final int LoadDataLayout_allPageBackgroundColor = 0;
        public static final int LoadDataLayout_allTipTextColor = 1;
        public static final int LoadDataLayout_allTipTextSize = 2;
        public static final int LoadDataLayout_emptyImageVisible = 3;
        public static final int LoadDataLayout_emptyImgId = 4;
        public static final int LoadDataLayout_emptyText = 5;
        public static final int LoadDataLayout_errorImageVisible = 6;
        public static final int LoadDataLayout_errorImgId = 7;
        public static final int LoadDataLayout_errorText = 8;
        public static final int LoadDataLayout_loadingText = 9;
        public static final int LoadDataLayout_loadingTextColor = 10;
        public static final int LoadDataLayout_loadingTextSize = 11;
        public static final int LoadDataLayout_loadingViewLayoutId = 12;
        public static final int LoadDataLayout_noNetWorkImageVisible = 13;
        public static final int LoadDataLayout_noNetWorkImgId = 14;
        public static final int LoadDataLayout_noNetWorkText = 15;
        public static final int LoadDataLayout_reloadBtnBackgroundResource = 16;
        public static final int LoadDataLayout_reloadBtnText = 17;
        public static final int LoadDataLayout_reloadBtnTextColor = 18;
        public static final int LoadDataLayout_reloadBtnTextSize = 19;
        public static final int LoadDataLayout_reloadBtnVisible = 20;
        public static final int LoadDataLayout_reloadClickArea = 21;
        public static final int MaterialProgress_mp_endColor = 0;
        public static final int MaterialProgress_mp_midColor = 1;
        public static final int MaterialProgress_mp_radius = 2;
        public static final int MaterialProgress_mp_speed = 3;
        public static final int MaterialProgress_mp_startColor = 4;
        public static final int MaterialProgress_mp_strokeWidth = 5;
        public static final int MaxHeightRecyclerView_maxHeight = 0;
        public static final int TimingButton_tb_psText = 0;
        public static final int TimingButton_tb_timeInterval = 1;
        public static final int TimingButton_tb_totalTime = 2;
        public static final int[] LoadDataLayout = {2130903085, 2130903086, 2130903087, 2130903420, 2130903421, 2130903422, 2130903438, 2130903439, 2130903440, 2130903736, 2130903737, 2130903738, 2130903739, 2130903840, 2130903841, 2130903842, 2130903978, 2130903979, 2130903980, 2130903981, 2130903982, 2130903983};
        public static final int[] MaterialProgress = {2130903818, 2130903819, 2130903820, 2130903821, 2130903822, 2130903823};
        public static final int[] MaxHeightRecyclerView = {2130903774};
        public static final int[] TimingButton = {2130904201, 2130904202, 2130904203};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int filepaths = 2132017153;
        public static final int network_security_config = 2132017155;
        public static final int widget_rotate = 2132017161;

        private xml() {
        }
    }
}
