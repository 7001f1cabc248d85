package com.melmenia.quanfuli;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 0x7f050021;

        public static final int black_FF010101 = 0x7f050022;

        public static final int black_FF242424 = 0x7f050023;

        public static final int black_FF252525 = 0x7f050024;

        public static final int black_FF5E5E5E = 0x7f050025;

        public static final int black_FF626262 = 0x7f050026;

        public static final int black_FF7D7C7A = 0x7f050027;

        public static final int grey_1A707070 = 0x7f050063;

        public static final int grey_4D707070 = 0x7f050064;

        public static final int grey_57000000 = 0x7f050065;

        public static final int grey_61000000 = 0x7f050066;

        public static final int grey_FF5E5E5E = 0x7f050067;

        public static final int grey_FF666666 = 0x7f050068;

        public static final int grey_FFC6C6C6 = 0x7f050069;

        public static final int grey_FFE8EEF1 = 0x7f05006a;

        public static final int grey_FFF2F2F2 = 0x7f05006b;

        public static final int grey_FFF5F5F5 = 0x7f05006c;

        public static final int main_color = 0x7f0501aa;

        public static final int purple_200 = 0x7f05024c;

        public static final int purple_500 = 0x7f05024d;

        public static final int purple_700 = 0x7f05024e;

        public static final int red_FFFF6565 = 0x7f050250;

        public static final int teal_200 = 0x7f05025d;

        public static final int teal_700 = 0x7f05025e;

        public static final int white = 0x7f050264;

        public static final int yellow_FFA38040 = 0x7f050265;

        public static final int yellow_FFB6A071 = 0x7f050266;

        public static final int yellow_FFC5AA7A = 0x7f050267;

        public static final int yellow_FFF6F1DE = 0x7f050268;

        public static final int yellow_FFFDEECD = 0x7f050269;

        private color() {}
    }

    public static final class drawable {
        public static final int ic_app_icon = 0x7f070065;

        public static final int ic_launcher_background = 0x7f070068;

        public static final int ic_launcher_foreground = 0x7f070069;

        public static final int shape_bg_fff0f0f0_4dp = 0x7f0700c8;

        public static final int shape_bg_fff0f0f0_stroke = 0x7f0700c9;

        public static final int shape_bg_fff6fdf9_10dp = 0x7f0700ca;

        public static final int shape_bg_fffa2b19 = 0x7f0700cb;

        public static final int shape_bg_ffff2e2e_4dp = 0x7f0700cc;

        public static final int shape_bg_stroke_ff52ba59_corner_18dp = 0x7f0700cd;

        public static final int shape_bg_white_10dp = 0x7f0700ce;

        public static final int shape_gradient_fff43e2b_2_fffd4952 = 0x7f0700cf;

        public static final int shape_half_fff3f3f3 = 0x7f0700d0;

        public static final int shape_half_fffbdf9e = 0x7f0700d1;

        private drawable() {}
    }

    public static final class id {
        public static final int btn_login = 0x7f08006a;

        public static final int cvp_content = 0x7f08008e;

        public static final int et_code = 0x7f0800b4;

        public static final int et_phone = 0x7f0800b5;

        public static final int iv_ad = 0x7f0800e6;

        public static final int iv_avatar = 0x7f0800e7;

        public static final int iv_back = 0x7f0800e8;

        public static final int iv_bg = 0x7f0800e9;

        public static final int iv_check = 0x7f0800ea;

        public static final int iv_icon = 0x7f0800eb;

        public static final int iv_left = 0x7f0800ec;

        public static final int iv_nav_home = 0x7f0800ed;

        public static final int iv_nav_mine = 0x7f0800ee;

        public static final int iv_nav_video = 0x7f0800ef;

        public static final int iv_nav_vip = 0x7f0800f0;

        public static final int iv_red_packet = 0x7f0800f1;

        public static final int iv_right = 0x7f0800f2;

        public static final int iv_top = 0x7f0800f3;

        public static final int iv_vip = 0x7f0800f4;

        public static final int llt_about_us = 0x7f080102;

        public static final int llt_ad = 0x7f080103;

        public static final int llt_bb = 0x7f080104;

        public static final int llt_code = 0x7f080105;

        public static final int llt_dhkf = 0x7f080106;

        public static final int llt_phone = 0x7f080107;

        public static final int llt_sjhh = 0x7f080108;

        public static final int llt_version = 0x7f080109;

        public static final int llt_yhxy = 0x7f08010a;

        public static final int llt_ysxy = 0x7f08010b;

        public static final int llt_zixun = 0x7f08010c;

        public static final int llt_zxkf = 0x7f08010d;

        public static final int rcv_setting = 0x7f080172;

        public static final int srl_home = 0x7f0801ad;

        public static final int srl_video = 0x7f0801af;

        public static final int srl_vip = 0x7f0801b0;

        public static final int tv_1 = 0x7f0801f4;

        public static final int tv_btn_agree = 0x7f0801f6;

        public static final int tv_btn_cancel = 0x7f0801f7;

        public static final int tv_btn_logout = 0x7f0801f8;

        public static final int tv_code = 0x7f0801f9;

        public static final int tv_content = 0x7f0801fa;

        public static final int tv_name = 0x7f0801fd;

        public static final int tv_nav_home = 0x7f0801fe;

        public static final int tv_nav_mine = 0x7f0801ff;

        public static final int tv_nav_video = 0x7f080200;

        public static final int tv_nav_vip = 0x7f080201;

        public static final int tv_open_vip = 0x7f080202;

        public static final int tv_phone = 0x7f080203;

        public static final int tv_privacy_protocol = 0x7f080204;

        public static final int tv_title = 0x7f080206;

        public static final int tv_user_protocol = 0x7f080207;

        public static final int tv_vip = 0x7f080208;

        public static final int v_bg = 0x7f080213;

        public static final int v_bottom_nav = 0x7f080214;

        public static final int v_nav_home = 0x7f080215;

        public static final int v_nav_mine = 0x7f080216;

        public static final int v_nav_video = 0x7f080217;

        public static final int v_nav_vip = 0x7f080218;

        public static final int v_splint_line = 0x7f080219;

        public static final int v_split_line = 0x7f08021a;

        public static final int wv_content = 0x7f08022b;

        private id() {}
    }

    public static final class layout {
        public static final int act_common_webview = 0x7f0b001c;

        public static final int act_contract_kefu = 0x7f0b001d;

        public static final int act_home = 0x7f0b001e;

        public static final int act_login = 0x7f0b001f;

        public static final int act_setting = 0x7f0b0020;

        public static final int act_splash = 0x7f0b0021;

        public static final int act_vip = 0x7f0b0022;

        public static final int diafrg_authorization = 0x7f0b0034;

        public static final int frag_home = 0x7f0b0035;

        public static final int frag_mine = 0x7f0b0036;

        public static final int frag_video = 0x7f0b0037;

        public static final int frag_vip = 0x7f0b0038;

        public static final int item_option = 0x7f0b0039;

        private layout() {}
    }

    public static final class mipmap {
        public static final int bg_contract_top = 0x7f0d0000;

        public static final int bg_mine_top = 0x7f0d0001;

        public static final int bg_mine_vip = 0x7f0d0002;

        public static final int bg_splash = 0x7f0d0003;

        public static final int bg_vip = 0x7f0d0004;

        public static final int btn_buy = 0x7f0d0005;

        public static final int ic_ad = 0x7f0d0006;

        public static final int ic_back_other = 0x7f0d0007;

        public static final int ic_checked = 0x7f0d0008;

        public static final int ic_default_avater = 0x7f0d0009;

        public static final int ic_launcher = 0x7f0d000a;

        public static final int ic_launcher_round = 0x7f0d000b;

        public static final int ic_left = 0x7f0d000c;

        public static final int ic_left_arrow_black = 0x7f0d000d;

        public static final int ic_mine_lxkf = 0x7f0d000e;

        public static final int ic_mine_xtsz = 0x7f0d000f;

        public static final int ic_nav_home_selected = 0x7f0d0010;

        public static final int ic_nav_home_unselect = 0x7f0d0011;

        public static final int ic_nav_mine_selected = 0x7f0d0012;

        public static final int ic_nav_mine_unselect = 0x7f0d0013;

        public static final int ic_nav_video_selected = 0x7f0d0014;

        public static final int ic_nav_video_unselect = 0x7f0d0015;

        public static final int ic_nav_vip_selected = 0x7f0d0016;

        public static final int ic_nav_vip_unselect = 0x7f0d0017;

        public static final int ic_redpacket = 0x7f0d0018;

        public static final int ic_right = 0x7f0d0019;

        public static final int ic_right_arrow = 0x7f0d001a;

        public static final int ic_right_arrow_black = 0x7f0d001b;

        public static final int ic_uncheck = 0x7f0d001c;

        public static final int ic_white_left_arrow = 0x7f0d001d;

        public static final int ic_zixun = 0x7f0d001e;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 0x7f0f001c;

        private string() {}
    }

    public static final class style {
        public static final int Theme_QuanFuLi = 0x7f100242;

        public static final int Theme_QuanFuLiActivityStyle = 0x7f100243;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 0x7f120000;

        public static final int data_extraction_rules = 0x7f120001;

        private xml() {}
    }
}
