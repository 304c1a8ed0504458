package ir.eldeza.atma;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int fade_in = 0x7f01001e;

        public static final int fade_out = 0x7f01001f;

        private anim() {
        }
    }


    public static final class color {
        public static final int bad = 0x7f050021;

        public static final int black = 0x7f050022;

        public static final int black_10 = 0x7f050023;

        public static final int black_30 = 0x7f050024;

        public static final int black_60 = 0x7f050025;

        public static final int blue_800 = 0x7f050026;

        public static final int bottomSheetBackground = 0x7f050029;

        public static final int bottomSheetHandle = 0x7f05002a;

        public static final int box_icon_default = 0x7f05002b;

        public static final int box_stroke_default = 0x7f05002c;

        public static final int box_stroke_error = 0x7f05002d;

        public static final int cancel = 0x7f050037;

        public static final int color_fragment_auth__text_tv__login = 0x7f05003d;

        public static final int error = 0x7f050074;

        public static final int good = 0x7f05007b;

        public static final int gray = 0x7f05007c;

        public static final int gray2 = 0x7f05007d;

        public static final int gray_10 = 0x7f05007e;

        public static final int gray_30 = 0x7f05007f;

        public static final int green = 0x7f050082;

        public static final int hint = 0x7f050085;

        public static final int hint_color_default = 0x7f050086;

        public static final int ic_launcher_icon_background = 0x7f050087;

        public static final int main = 0x7f0501c3;

        public static final int main_12 = 0x7f0501c4;

        public static final int main_50 = 0x7f0501c5;

        public static final int main_background = 0x7f0501c6;

        public static final int main_for_fucking_motion_layout = 0x7f0501cd;

        public static final int normal = 0x7f050272;

        public static final int onBackgroundDivider = 0x7f050276;

        public static final int onBackgroundMain = 0x7f050277;

        public static final int onBackgroundPrimary = 0x7f050278;

        public static final int onBackgroundSub = 0x7f050279;

        public static final int onMain = 0x7f05027a;

        public static final int orange = 0x7f05027b;

        public static final int orange_600 = 0x7f05027c;

        public static final int panel_background = 0x7f05027d;

        public static final int price = 0x7f05027e;

        public static final int purple_200 = 0x7f050287;

        public static final int purple_500 = 0x7f050288;

        public static final int purple_700 = 0x7f050289;

        public static final int red = 0x7f05028f;

        public static final int ripple = 0x7f050292;

        public static final int ripple_2 = 0x7f050293;

        public static final int ripple_card_view = 0x7f050294;

        public static final int selector_default_text = 0x7f05029b;

        public static final int success = 0x7f05029c;

        public static final int teal_200 = 0x7f0502a6;

        public static final int teal_700 = 0x7f0502a7;

        public static final int variant = 0x7f0502ca;

        public static final int warning = 0x7f0502cb;

        public static final int white = 0x7f0502cd;

        public static final int white_60 = 0x7f0502ce;

        public static final int white_85 = 0x7f0502cf;

        public static final int yellow = 0x7f0502d0;

        private color() {
        }
    }


    public static final class dimen {
        public static final int border_profile = 0x7f060054;

        public static final int bottom_nav_height = 0x7f060055;

        public static final int corner_1 = 0x7f060063;

        public static final int corner_2 = 0x7f060064;

        public static final int icon_image_view_height = 0x7f0600a4;

        public static final int icon_image_view_width = 0x7f0600a5;

        public static final int margin_between = 0x7f060145;

        public static final int margin_between_half = 0x7f060146;

        public static final int margin_between_x2 = 0x7f060147;

        public static final int margin_between_x4 = 0x7f060148;

        public static final int margin_bottom = 0x7f060149;

        public static final int margin_fab = 0x7f06014a;

        public static final int margin_horizontal = 0x7f06014b;

        public static final int margin_horizontal_2 = 0x7f06014c;

        public static final int margin_horizontal_bottom_sheet = 0x7f06014d;

        public static final int margin_left = 0x7f06014e;

        public static final int margin_right = 0x7f06014f;

        public static final int margin_top = 0x7f060150;

        public static final int margin_vertical = 0x7f060151;

        public static final int padding_bottom_recycler_view = 0x7f060249;

        public static final int padding_default = 0x7f06024a;

        public static final int padding_default_half = 0x7f06024b;

        public static final int padding_default_x2 = 0x7f06024c;

        public static final int padding_end_recycler_view = 0x7f06024d;

        public static final int padding_horizontal = 0x7f06024e;

        public static final int padding_horizontal_recycler_view = 0x7f06024f;

        public static final int padding_start_recycler_view = 0x7f060250;

        public static final int padding_top = 0x7f060251;

        public static final int padding_top_recycler_view = 0x7f060252;

        public static final int padding_vertical_recycler_view = 0x7f060253;

        public static final int text_1 = 0x7f060266;

        public static final int text_2 = 0x7f060267;

        public static final int text_3 = 0x7f060268;

        public static final int text_4 = 0x7f060269;

        public static final int text_5 = 0x7f06026a;

        public static final int text_6 = 0x7f06026b;

        public static final int text_subtitle = 0x7f06026c;

        public static final int text_title = 0x7f06026d;

        public static final int toolbar_height = 0x7f06026e;

        public static final int view_pager_indicator_size = 0x7f06028d;

        private dimen() {
        }
    }


    public static final class drawable {
        public static final int background_bank_card = 0x7f070058;

        public static final int bank_keshavarsi_logo = 0x7f070059;

        public static final int bank_mellat_logo = 0x7f07005a;

        public static final int bank_melli_logo = 0x7f07005b;

        public static final int bank_refah_logo = 0x7f07005c;

        public static final int bank_saderat_logo = 0x7f07005d;

        public static final int bank_sepah_logo = 0x7f07005e;

        public static final int curve_profile = 0x7f07007b;

        public static final int grd_drop_shadow_down = 0x7f070088;

        public static final int grd_drop_shadow_right = 0x7f070089;

        public static final int grd_drop_shadow_up = 0x7f07008a;

        public static final int grd_singer_name_background = 0x7f07008b;

        public static final int ic_baseline_access_time_24 = 0x7f07008e;

        public static final int ic_baseline_account_balance_wallet_24 = 0x7f07008f;

        public static final int ic_baseline_account_circle_80 = 0x7f070090;

        public static final int ic_baseline_account_tree_24 = 0x7f070091;

        public static final int ic_baseline_add_24 = 0x7f070092;

        public static final int ic_baseline_add_business_24 = 0x7f070093;

        public static final int ic_baseline_add_card_24 = 0x7f070094;

        public static final int ic_baseline_add_shopping_cart_24 = 0x7f070095;

        public static final int ic_baseline_add_to_photos_24 = 0x7f070096;

        public static final int ic_baseline_all_inbox_24 = 0x7f070097;

        public static final int ic_baseline_arrow_back_24 = 0x7f070098;

        public static final int ic_baseline_article_24 = 0x7f070099;

        public static final int ic_baseline_assignment_ind_24 = 0x7f07009a;

        public static final int ic_baseline_attach_money_24 = 0x7f07009b;

        public static final int ic_baseline_attach_money_bad_24 = 0x7f07009c;

        public static final int ic_baseline_attach_money_good_24 = 0x7f07009d;

        public static final int ic_baseline_auto_awesome_motion_24 = 0x7f07009e;

        public static final int ic_baseline_bar_chart_24 = 0x7f07009f;

        public static final int ic_baseline_border_color_24 = 0x7f0700a0;

        public static final int ic_baseline_business_24 = 0x7f0700a1;

        public static final int ic_baseline_check_24 = 0x7f0700a2;

        public static final int ic_baseline_clear_24 = 0x7f0700a3;

        public static final int ic_baseline_close_24 = 0x7f0700a4;

        public static final int ic_baseline_contact_support_24 = 0x7f0700a5;

        public static final int ic_baseline_control_point_duplicate_24 = 0x7f0700a6;

        public static final int ic_baseline_credit_card_24 = 0x7f0700a7;

        public static final int ic_baseline_date_range_24 = 0x7f0700a8;

        public static final int ic_baseline_delete_24 = 0x7f0700a9;

        public static final int ic_baseline_edit_24 = 0x7f0700aa;

        public static final int ic_baseline_error_outline_24 = 0x7f0700ab;

        public static final int ic_baseline_favorite_24 = 0x7f0700ac;

        public static final int ic_baseline_favorite_border_24 = 0x7f0700ad;

        public static final int ic_baseline_filter_alt_24 = 0x7f0700ae;

        public static final int ic_baseline_filter_list_24 = 0x7f0700af;

        public static final int ic_baseline_forward_to_inbox_24 = 0x7f0700b0;

        public static final int ic_baseline_group_24 = 0x7f0700b1;

        public static final int ic_baseline_image_24 = 0x7f0700b2;

        public static final int ic_baseline_info_24 = 0x7f0700b3;

        public static final int ic_baseline_insert_chart_outlined_24 = 0x7f0700b4;

        public static final int ic_baseline_keyboard_arrow_down_24 = 0x7f0700b5;

        public static final int ic_baseline_keyboard_arrow_up_24 = 0x7f0700b6;

        public static final int ic_baseline_location_on_24 = 0x7f0700b7;

        public static final int ic_baseline_lock_open_24 = 0x7f0700b8;

        public static final int ic_baseline_menu_24 = 0x7f0700b9;

        public static final int ic_baseline_money_24 = 0x7f0700ba;

        public static final int ic_baseline_more_vert_24 = 0x7f0700bb;

        public static final int ic_baseline_my_location_24 = 0x7f0700bc;

        public static final int ic_baseline_person_24 = 0x7f0700bd;

        public static final int ic_baseline_person_add_24 = 0x7f0700be;

        public static final int ic_baseline_phone_24 = 0x7f0700bf;

        public static final int ic_baseline_photo_camera_24 = 0x7f0700c0;

        public static final int ic_baseline_qr_code_scanner_24 = 0x7f0700c1;

        public static final int ic_baseline_refresh_24 = 0x7f0700c2;

        public static final int ic_baseline_remove_24 = 0x7f0700c3;

        public static final int ic_baseline_request_quote_24 = 0x7f0700c4;

        public static final int ic_baseline_search_24 = 0x7f0700c5;

        public static final int ic_baseline_share_24 = 0x7f0700c6;

        public static final int ic_baseline_shopping_bag_24 = 0x7f0700c7;

        public static final int ic_baseline_shopping_cart_24 = 0x7f0700c8;

        public static final int ic_baseline_sms_24 = 0x7f0700c9;

        public static final int ic_baseline_store_mall_directory_24 = 0x7f0700ca;

        public static final int ic_baseline_support_agent_24 = 0x7f0700cb;

        public static final int ic_baseline_today_24 = 0x7f0700cc;

        public static final int ic_camera_512 = 0x7f0700cd;

        public static final int ic_info_circle = 0x7f0700cf;

        public static final int ic_launcher_background = 0x7f0700d1;

        public static final int ic_launcher_foreground = 0x7f0700d2;

        public static final int ic_percentage_discount__svgrepo_com = 0x7f0700da;

        public static final int ic_tick_circle = 0x7f0700db;

        public static final int ic_user = 0x7f0700dc;

        public static final int img_loading_icon_product = 0x7f0700dd;

        public static final int img_loading_icon_shop = 0x7f0700de;

        public static final int img_sample_1 = 0x7f0700df;

        public static final int img_sample_2 = 0x7f0700e0;

        public static final int img_sample_3 = 0x7f0700e1;

        public static final int img_sample_4 = 0x7f0700e2;

        public static final int img_sample_5 = 0x7f0700e3;

        public static final int logo = 0x7f0700e4;

        public static final int logo_transparent = 0x7f0700e5;

        public static final int profile_pic_sample_man_1 = 0x7f07010f;

        public static final int profile_pic_sample_man_2 = 0x7f070110;

        public static final int profile_pic_sample_man_3 = 0x7f070111;

        public static final int profile_pic_sample_man_4 = 0x7f070112;

        public static final int profile_pic_sample_man_5 = 0x7f070113;

        public static final int profile_pic_sample_woman_1 = 0x7f070114;

        public static final int profile_pic_sample_woman_2 = 0x7f070115;

        public static final int profile_pic_sample_woman_3 = 0x7f070116;

        public static final int rect_bottom_sheet_back = 0x7f07011a;

        public static final int rect_bottom_sheet_handle = 0x7f07011b;

        public static final int rect_recycler_view_indicator__active = 0x7f07011c;

        public static final int rect_recycler_view_indicator__disable = 0x7f07011d;

        public static final int rect_rounded_back = 0x7f07011e;

        public static final int ripple_background = 0x7f070120;

        public static final int ripple_box_back = 0x7f070121;

        private drawable() {
        }
    }


    public static final class font {
        public static final int vazir_medium = 0x7f080000;

        private font() {
        }
    }


    public static final class id {
        public static final int actv_bank_account = 0x7f090047;
        public static final int actv_city = 0x7f090048;
        public static final int actv_guild = 0x7f090049;
        public static final int actv_industry = 0x7f09004a;
        public static final int actv_province = 0x7f09004b;
        public static final int actv_shop = 0x7f09004c;
        public static final int actv_team_name = 0x7f09004d;
        public static final int appbar = 0x7f09005a;
        public static final int barrier_for_texts_end = 0x7f090063;
        public static final int barrier_for_title_bottom = 0x7f090064;
        public static final int barrier_for_title_end1 = 0x7f090065;
        public static final int barrier_for_title_end2 = 0x7f090066;
        public static final int barrier_for_title_start2 = 0x7f090067;
        public static final int barrier_for_title_top = 0x7f090068;
        public static final int barrier_upload_profile_image__end = 0x7f090069;
        public static final int bottom_nav = 0x7f090070;
        public static final int btn_add_sub_user = 0x7f090075;
        public static final int btn_add_to_cart = 0x7f090076;
        public static final int btn_cancel_invoice = 0x7f090077;
        public static final int btn_change_sms_status = 0x7f090078;
        public static final int btn_charge_wallet = 0x7f090079;
        public static final int btn_checkout = 0x7f09007a;
        public static final int btn_confirm_order = 0x7f09007b;
        public static final int btn_deposit = 0x7f09007c;
        public static final int btn_deposit_money = 0x7f09007d;
        public static final int btn_filter = 0x7f09007e;
        public static final int btn_images_add = 0x7f09007f;
        public static final int btn_login = 0x7f090080;
        public static final int btn_paid_with_cash = 0x7f090081;
        public static final int btn_pay = 0x7f090082;
        public static final int btn_pay_for_upgrade_level = 0x7f090083;
        public static final int btn_register = 0x7f090084;
        public static final int btn_remove = 0x7f090085;
        public static final int btn_remove_filters = 0x7f090086;
        public static final int btn_request = 0x7f090087;
        public static final int btn_retry = 0x7f090088;
        public static final int btn_start_scan = 0x7f090089;
        public static final int btn_submit = 0x7f09008a;
        public static final int child_fragment_container_view = 0x7f09009a;
        public static final int click_zone_view = 0x7f0900a3;
        public static final int cons_add_to_cart = 0x7f0900ad;
        public static final int cons_address = 0x7f0900ae;
        public static final int cons_back = 0x7f0900af;
        public static final int cons_bank_accounts = 0x7f0900b0;
        public static final int cons_city = 0x7f0900b1;
        public static final int cons_date_of_birth = 0x7f0900b2;
        public static final int cons_description = 0x7f0900b3;
        public static final int cons_edit_info = 0x7f0900b4;
        public static final int cons_edit_picture = 0x7f0900b5;
        public static final int cons_full_name = 0x7f0900b6;
        public static final int cons_geo_location = 0x7f0900b7;
        public static final int cons_id = 0x7f0900b8;
        public static final int cons_industry = 0x7f0900b9;
        public static final int cons_location = 0x7f0900ba;
        public static final int cons_logout = 0x7f0900bb;
        public static final int cons_members = 0x7f0900bc;
        public static final int cons_national_code = 0x7f0900bd;
        public static final int cons_offline_shopping = 0x7f0900be;
        public static final int cons_open_camera = 0x7f0900bf;
        public static final int cons_phone = 0x7f0900c0;
        public static final int cons_province = 0x7f0900c1;
        public static final int cons_shop_name = 0x7f0900c2;
        public static final int cons_team_name = 0x7f0900c3;
        public static final int cons_upload_profile_image = 0x7f0900c4;
        public static final int counter = 0x7f0900d0;
        public static final int crd_add_to_cart = 0x7f0900d2;
        public static final int crd_enable_disable = 0x7f0900d3;
        public static final int crd_image = 0x7f0900d4;
        public static final int crd_invoice_status = 0x7f0900d5;
        public static final int crd_minus = 0x7f0900d6;
        public static final int crd_phone = 0x7f0900d7;
        public static final int crd_plus = 0x7f0900d8;
        public static final int crd_profile_image = 0x7f0900d9;
        public static final int crd_shop_details = 0x7f0900da;
        public static final int crd_sub_users = 0x7f0900db;
        public static final int crd_upgrade_level = 0x7f0900dc;
        public static final int divider = 0x7f0900fc;
        public static final int drawer_layout = 0x7f090105;
        public static final int edt_search = 0x7f09010c;
        public static final int end = 0x7f09010e;
        public static final int fab_refresh_list = 0x7f090118;
        public static final int fragment_container_view = 0x7f090129;
        public static final int group1 = 0x7f090132;
        public static final int guideline_25_start = 0x7f090137;
        public static final int guideline_30_start = 0x7f090138;
        public static final int guideline_45_start = 0x7f090139;
        public static final int guideline_middle = 0x7f09013a;
        public static final int guideline_start = 0x7f09013b;
        public static final int img_address = 0x7f09014f;
        public static final int img_back = 0x7f090150;
        public static final int img_back_to_previous = 0x7f090151;
        public static final int img_bank_accounts = 0x7f090152;
        public static final int img_city = 0x7f090153;
        public static final int img_curve = 0x7f090154;
        public static final int img_customer_profile = 0x7f090155;
        public static final int img_date_of_birth = 0x7f090156;
        public static final int img_description = 0x7f090157;
        public static final int img_edit_info = 0x7f090158;
        public static final int img_edit_picture = 0x7f090159;
        public static final int img_enable_disable_product = 0x7f09015a;
        public static final int img_expand_close = 0x7f09015b;
        public static final int img_full_name = 0x7f09015c;
        public static final int img_geo_location = 0x7f09015d;
        public static final int img_icon = 0x7f09015e;
        public static final int img_id = 0x7f09015f;
        public static final int img_image = 0x7f090160;
        public static final int img_industry = 0x7f090161;
        public static final int img_location = 0x7f090162;
        public static final int img_logo = 0x7f090163;
        public static final int img_logout = 0x7f090164;
        public static final int img_members = 0x7f090165;
        public static final int img_national_code = 0x7f090166;
        public static final int img_offline_shopping = 0x7f090167;
        public static final int img_ok = 0x7f090168;
        public static final int img_open_camera = 0x7f090169;
        public static final int img_phone = 0x7f09016a;
        public static final int img_picture = 0x7f09016b;
        public static final int img_profile_image = 0x7f09016c;
        public static final int img_province = 0x7f09016d;
        public static final int img_shop_icon = 0x7f09016e;
        public static final int img_shop_name = 0x7f09016f;
        public static final int img_shop_profile = 0x7f090170;
        public static final int img_team_name = 0x7f090171;
        public static final int img_top = 0x7f090172;
        public static final int img_upload_profile_image_icon = 0x7f090173;
        public static final int img_upload_profile_image_status = 0x7f090174;
        public static final int layout_profile_manage_shop = 0x7f090181;
        public static final int layout_profile_user = 0x7f090182;
        public static final int layout_profile_user_edit = 0x7f090183;
        public static final int layout_profile_user_edit_profile_picture = 0x7f090184;
        public static final int ll_cash = 0x7f090190;
        public static final int ll_login = 0x7f090191;
        public static final int ll_parent = 0x7f090192;
        public static final int menu_add_and_edit_product_save = 0x7f0901ad;
        public static final int menu_bottom_nav_cart = 0x7f0901ae;
        public static final int menu_bottom_nav_invoices = 0x7f0901af;
        public static final int menu_bottom_nav_manage_shop_checkouts = 0x7f0901b0;
        public static final int menu_bottom_nav_manage_shop_orders = 0x7f0901b1;
        public static final int menu_bottom_nav_manage_shop_products = 0x7f0901b2;
        public static final int menu_bottom_nav_manage_shop_profile = 0x7f0901b3;
        public static final int menu_bottom_nav_manage_shop_transactions = 0x7f0901b4;
        public static final int menu_bottom_nav_shops = 0x7f0901b5;
        public static final int menu_bottom_nav_wallet = 0x7f0901b6;
        public static final int menu_bottom_sub_users_status = 0x7f0901b7;
        public static final int menu_cart_checkout = 0x7f0901b8;
        public static final int menu_cart_clear = 0x7f0901b9;
        public static final int menu_drawer_help = 0x7f0901bb;
        public static final int menu_drawer_introduce_shops = 0x7f0901bc;
        public static final int menu_drawer_invoices = 0x7f0901bd;
        public static final int menu_drawer_offline_shopping_payment = 0x7f0901be;
        public static final int menu_drawer_profile = 0x7f0901bf;
        public static final int menu_drawer_scan_qr_code = 0x7f0901c0;
        public static final int menu_drawer_shops = 0x7f0901c1;
        public static final int menu_drawer_support = 0x7f0901c2;
        public static final int menu_drawer_wallet = 0x7f0901c3;
        public static final int menu_filter_shops = 0x7f0901c4;
        public static final int menu_manage_bank_accounts__add = 0x7f0901c6;
        public static final int menu_manage_shop_images_add = 0x7f0901c7;
        public static final int menu_manage_shop_products_add = 0x7f0901c8;
        public static final int menu_profile_user_logout = 0x7f0901c9;
        public static final int menu_refer_users_add = 0x7f0901ca;
        public static final int menu_search = 0x7f0901cb;
        public static final int menu_shop_checkout_requests__create_request = 0x7f0901cc;
        public static final int menu_shop_products_add_to_favorites = 0x7f0901cd;
        public static final int navigation_view = 0x7f0901f8;
        public static final int nscv_parent = 0x7f090206;
        public static final int parent = 0x7f090210;
        public static final int progress = 0x7f09021f;
        public static final int progress_bar = 0x7f090221;
        public static final int progress_bar_upload_profile_image = 0x7f090222;
        public static final int rv_bank_cards = 0x7f090232;
        public static final int rv_checkout_requests = 0x7f090233;
        public static final int rv_images = 0x7f090234;
        public static final int rv_images_indicator = 0x7f090235;
        public static final int rv_initial_credit_requests = 0x7f090236;
        public static final int rv_members = 0x7f090237;
        public static final int rv_my_shops = 0x7f090238;
        public static final int rv_my_shops_indicator = 0x7f090239;
        public static final int rv_orders = 0x7f09023a;
        public static final int rv_pictures = 0x7f09023b;
        public static final int rv_products = 0x7f09023c;
        public static final int rv_purchases = 0x7f09023d;
        public static final int rv_scores = 0x7f09023e;
        public static final int rv_shops = 0x7f09023f;
        public static final int rv_tops = 0x7f090240;
        public static final int rv_tops_indicator = 0x7f090241;
        public static final int rv_transactions = 0x7f090242;
        public static final int scroll_view = 0x7f09024d;
        public static final int separator = 0x7f09025c;
        public static final int shadow = 0x7f09025d;
        public static final int start = 0x7f090279;
        public static final int switch_role = 0x7f09028a;
        public static final int tiet_account_name = 0x7f0902b0;
        public static final int tiet_address = 0x7f0902b1;
        public static final int tiet_amount = 0x7f0902b2;
        public static final int tiet_card_number = 0x7f0902b3;
        public static final int tiet_confirm_code = 0x7f0902b4;
        public static final int tiet_date_of_birth = 0x7f0902b5;
        public static final int tiet_description = 0x7f0902b6;
        public static final int tiet_first_name = 0x7f0902b7;
        public static final int tiet_full_name = 0x7f0902b8;
        public static final int tiet_last_name = 0x7f0902b9;
        public static final int tiet_name = 0x7f0902ba;
        public static final int tiet_national_code = 0x7f0902bb;
        public static final int tiet_otp = 0x7f0902bc;
        public static final int tiet_owner = 0x7f0902bd;
        public static final int tiet_password = 0x7f0902be;
        public static final int tiet_payment_value = 0x7f0902bf;
        public static final int tiet_phone = 0x7f0902c0;
        public static final int tiet_postal_code = 0x7f0902c1;
        public static final int tiet_price = 0x7f0902c2;
        public static final int tiet_referrer_shop = 0x7f0902c3;
        public static final int tiet_request_description = 0x7f0902c4;
        public static final int tiet_sheba = 0x7f0902c5;
        public static final int tiet_shop_address = 0x7f0902c6;
        public static final int tiet_shop_latitude = 0x7f0902c7;
        public static final int tiet_shop_longitude = 0x7f0902c8;
        public static final int tiet_shop_manager_name = 0x7f0902c9;
        public static final int tiet_shop_manager_phone = 0x7f0902ca;
        public static final int tiet_shop_name = 0x7f0902cb;
        public static final int tiet_shop_percent = 0x7f0902cc;
        public static final int tiet_shop_phone = 0x7f0902cd;
        public static final int tiet_shop_service_days = 0x7f0902ce;
        public static final int tiet_shop_service_hours = 0x7f0902cf;
        public static final int tiet_team_name = 0x7f0902d0;
        public static final int til_account_name = 0x7f0902d1;
        public static final int til_address = 0x7f0902d2;
        public static final int til_amount = 0x7f0902d3;
        public static final int til_bank_account = 0x7f0902d4;
        public static final int til_card_number = 0x7f0902d5;
        public static final int til_city = 0x7f0902d6;
        public static final int til_confirm_code = 0x7f0902d7;
        public static final int til_date_of_birth = 0x7f0902d8;
        public static final int til_description = 0x7f0902d9;
        public static final int til_first_name = 0x7f0902da;
        public static final int til_full_name = 0x7f0902db;
        public static final int til_guild = 0x7f0902dc;
        public static final int til_industry = 0x7f0902dd;
        public static final int til_last_name = 0x7f0902de;
        public static final int til_name = 0x7f0902df;
        public static final int til_national_code = 0x7f0902e0;
        public static final int til_otp = 0x7f0902e1;
        public static final int til_owner = 0x7f0902e2;
        public static final int til_password = 0x7f0902e3;
        public static final int til_payment_value = 0x7f0902e4;
        public static final int til_phone = 0x7f0902e5;
        public static final int til_postal_code = 0x7f0902e6;
        public static final int til_price = 0x7f0902e7;
        public static final int til_province = 0x7f0902e8;
        public static final int til_referrer_shop = 0x7f0902e9;
        public static final int til_request_description = 0x7f0902ea;
        public static final int til_sheba = 0x7f0902eb;
        public static final int til_shop = 0x7f0902ec;
        public static final int til_shop_address = 0x7f0902ed;
        public static final int til_shop_latitude = 0x7f0902ee;
        public static final int til_shop_longitude = 0x7f0902ef;
        public static final int til_shop_manager_name = 0x7f0902f0;
        public static final int til_shop_manager_phone = 0x7f0902f1;
        public static final int til_shop_name = 0x7f0902f2;
        public static final int til_shop_percent = 0x7f0902f3;
        public static final int til_shop_phone = 0x7f0902f4;
        public static final int til_shop_service_days = 0x7f0902f5;
        public static final int til_shop_service_hours = 0x7f0902f6;
        public static final int til_team_name = 0x7f0902f7;
        public static final int til_user_full_name = 0x7f0902f8;
        public static final int toolbar = 0x7f090301;
        public static final int toolbar_progress = 0x7f090302;
        public static final int tv_account_name = 0x7f090310;
        public static final int tv_address = 0x7f090311;
        public static final int tv_address_description = 0x7f090312;
        public static final int tv_alert = 0x7f090313;
        public static final int tv_back = 0x7f090314;
        public static final int tv_bank_account_name = 0x7f090315;
        public static final int tv_bank_accounts = 0x7f090316;
        public static final int tv_bank_card_number = 0x7f090317;
        public static final int tv_cancel_invoice_hint = 0x7f090318;
        public static final int tv_card_number = 0x7f090319;
        public static final int tv_cash = 0x7f09031a;
        public static final int tv_cash_pay_hint = 0x7f09031b;
        public static final int tv_cash_price_title = 0x7f09031c;
        public static final int tv_cash_price_value = 0x7f09031d;
        public static final int tv_change_phone_number = 0x7f09031e;
        public static final int tv_city = 0x7f09031f;
        public static final int tv_city_title = 0x7f090320;
        public static final int tv_count = 0x7f090321;
        public static final int tv_counter = 0x7f090322;
        public static final int tv_customer_name = 0x7f090323;
        public static final int tv_customer_phone = 0x7f090324;
        public static final int tv_date_of_birth = 0x7f090325;
        public static final int tv_date_of_birth_title = 0x7f090326;
        public static final int tv_date_time = 0x7f090327;
        public static final int tv_datetime = 0x7f090328;
        public static final int tv_description = 0x7f090329;
        public static final int tv_description_description = 0x7f09032a;
        public static final int tv_edit_info = 0x7f09032b;
        public static final int tv_edit_phone = 0x7f09032c;
        public static final int tv_edit_picture = 0x7f09032d;
        public static final int tv_empty = 0x7f09032e;
        public static final int tv_empty_list = 0x7f09032f;
        public static final int tv_empty_list_images = 0x7f090330;
        public static final int tv_entered_phone = 0x7f090331;
        public static final int tv_error = 0x7f090332;
        public static final int tv_full_name = 0x7f090333;
        public static final int tv_full_name_title = 0x7f090334;
        public static final int tv_geo_location = 0x7f090335;
        public static final int tv_geo_location_title = 0x7f090336;
        public static final int tv_guide = 0x7f090337;
        public static final int tv_guide_2 = 0x7f090338;
        public static final int tv_id = 0x7f090339;
        public static final int tv_id_description = 0x7f09033a;
        public static final int tv_images_title = 0x7f09033b;
        public static final int tv_industry = 0x7f09033c;
        public static final int tv_industry_description = 0x7f09033d;
        public static final int tv_initial_credit_requests = 0x7f09033e;
        public static final int tv_invoice_status = 0x7f09033f;
        public static final int tv_invoice_total_title = 0x7f090340;
        public static final int tv_invoice_total_value = 0x7f090341;
        public static final int tv_location = 0x7f090342;
        public static final int tv_location_description = 0x7f090343;
        public static final int tv_login = 0x7f090344;
        public static final int tv_logout = 0x7f090345;
        public static final int tv_main_toolbar_title = 0x7f090346;
        public static final int tv_members = 0x7f090347;
        public static final int tv_mobile = 0x7f090348;
        public static final int tv_my_shops = 0x7f090349;
        public static final int tv_name = 0x7f09034a;
        public static final int tv_national_code = 0x7f09034b;
        public static final int tv_national_code_title = 0x7f09034c;
        public static final int tv_offline_shopping = 0x7f09034d;
        public static final int tv_offline_shopping_description = 0x7f09034e;
        public static final int tv_open_camera = 0x7f09034f;
        public static final int tv_owner = 0x7f090350;
        public static final int tv_phone = 0x7f090351;
        public static final int tv_phone_description = 0x7f090352;
        public static final int tv_phone_title = 0x7f090353;
        public static final int tv_price = 0x7f090354;
        public static final int tv_price_2 = 0x7f090355;
        public static final int tv_province = 0x7f090356;
        public static final int tv_province_title = 0x7f090357;
        public static final int tv_reason = 0x7f090358;
        public static final int tv_receipt = 0x7f090359;
        public static final int tv_register = 0x7f09035a;
        public static final int tv_remove = 0x7f09035b;
        public static final int tv_resend_code = 0x7f09035c;
        public static final int tv_role = 0x7f09035d;
        public static final int tv_score = 0x7f09035e;
        public static final int tv_send_otp = 0x7f09035f;
        public static final int tv_sheba = 0x7f090360;
        public static final int tv_shop_address = 0x7f090361;
        public static final int tv_shop_name = 0x7f090362;
        public static final int tv_shop_name_title = 0x7f090363;
        public static final int tv_shop_phone = 0x7f090364;
        public static final int tv_shops = 0x7f090365;
        public static final int tv_sms_status = 0x7f090366;
        public static final int tv_status = 0x7f090367;
        public static final int tv_sub_users_count_title = 0x7f090368;
        public static final int tv_sub_users_count_value = 0x7f090369;
        public static final int tv_team_name = 0x7f09036a;
        public static final int tv_team_name_title = 0x7f09036b;
        public static final int tv_title = 0x7f09036c;
        public static final int tv_title_cash = 0x7f09036d;
        public static final int tv_tops = 0x7f09036e;
        public static final int tv_total_price = 0x7f09036f;
        public static final int tv_unit_price = 0x7f090370;
        public static final int tv_upgrade_level_hint = 0x7f090371;
        public static final int tv_upgrade_level_title = 0x7f090372;
        public static final int tv_upgrade_level_value = 0x7f090373;
        public static final int tv_upgrade_plan_capacity_title = 0x7f090374;
        public static final int tv_upgrade_plan_capacity_value = 0x7f090375;
        public static final int tv_upgrade_plan_name = 0x7f090376;
        public static final int tv_upgrade_plan_subuser_percentage_title = 0x7f090377;
        public static final int tv_upgrade_plan_subuser_percentage_value = 0x7f090378;
        public static final int tv_upload_profile_image_description = 0x7f090379;
        public static final int tv_upload_profile_image_title = 0x7f09037a;
        public static final int tv_user_name = 0x7f09037b;
        public static final int tv_wallet_balance_title = 0x7f09037c;
        public static final int tv_wallet_balance_value = 0x7f09037d;
        public static final int tv_wallet_charge_amount_title = 0x7f09037e;
        public static final int tv_wallet_charge_amount_value = 0x7f09037f;
        public static final int tv_wallet_need_charge_hint = 0x7f090380;
        public static final int view_img_top_foreground = 0x7f09038b;
        public static final int view_wallet_need_charge__separator = 0x7f090393;
        public static final int webview = 0x7f090397;

        private id() {
        }
    }


    public static final class integer {
        public static final int limit_address = 0x7f0a000a;

        public static final int limit_default = 0x7f0a000b;

        public static final int limit_national_code = 0x7f0a000c;

        public static final int limit_phone = 0x7f0a000d;

        public static final int limit_postal_code = 0x7f0a000e;

        public static final int limit_year = 0x7f0a000f;

        public static final int locale_mirror_flip = 0x7f0a0010;

        private integer() {
        }
    }


    public static final class layout {
        public static final int activity_main = 0x7f0c001c;

        public static final int alert_add_bank_account = 0x7f0c001d;

        public static final int alert_add_refer_user = 0x7f0c001e;

        public static final int alert_add_shop_member = 0x7f0c001f;

        public static final int alert_change_profile_info = 0x7f0c0020;

        public static final int alert_charge_wallet = 0x7f0c0021;

        public static final int alert_choose_picture = 0x7f0c0022;

        public static final int alert_create_shop_checkout_request = 0x7f0c0023;

        public static final int alert_create_shop_member_checkout = 0x7f0c0024;

        public static final int alert_edit_shop_details = 0x7f0c0026;

        public static final int alert_introduce_shop = 0x7f0c0027;

        public static final int alert_offline_shopping_payment = 0x7f0c0028;

        public static final int alert_request_support = 0x7f0c0029;

        public static final int alert_scan_qr_code = 0x7f0c002a;

        public static final int alert_shops_filter = 0x7f0c002b;

        public static final int fragment_add_and_edit_product = 0x7f0c003d;

        public static final int fragment_auth = 0x7f0c003e;

        public static final int fragment_cart = 0x7f0c003f;

        public static final int fragment_confirmation_code = 0x7f0c0040;

        public static final int fragment_favorite_shops = 0x7f0c0041;

        public static final int fragment_final_cart = 0x7f0c0042;

        public static final int fragment_login = 0x7f0c0043;

        public static final int fragment_main = 0x7f0c0044;

        public static final int fragment_manage_bank_cards = 0x7f0c0045;

        public static final int fragment_manage_shop = 0x7f0c0046;

        public static final int fragment_manage_shop_checkouts = 0x7f0c0047;

        public static final int fragment_manage_shop_images = 0x7f0c0048;

        public static final int fragment_manage_shop_members = 0x7f0c0049;

        public static final int fragment_manage_shop_orders = 0x7f0c004a;

        public static final int fragment_manage_shop_products = 0x7f0c004b;

        public static final int fragment_manage_shop_profile = 0x7f0c004c;

        public static final int fragment_manage_shop_transactions = 0x7f0c004d;

        public static final int fragment_order_details = 0x7f0c004e;

        public static final int fragment_orders = 0x7f0c004f;

        public static final int fragment_product_details = 0x7f0c0050;

        public static final int fragment_profile_shop = 0x7f0c0051;

        public static final int fragment_profile_user = 0x7f0c0052;

        public static final int fragment_refer_users = 0x7f0c0053;

        public static final int fragment_register = 0x7f0c0054;

        public static final int fragment_scores = 0x7f0c0055;

        public static final int fragment_shop_products = 0x7f0c0056;

        public static final int fragment_shops = 0x7f0c0057;

        public static final int fragment_subuser_status = 0x7f0c0058;

        public static final int fragment_user_purchases_details = 0x7f0c0059;

        public static final int fragment_wallet = 0x7f0c005a;

        public static final int header_navigation_drawer = 0x7f0c005b;

        public static final int layout_empty_fragment = 0x7f0c005c;

        public static final int layout_profile_manage_shop = 0x7f0c005d;

        public static final int layout_profile_user = 0x7f0c005e;

        public static final int layout_profile_user_edit = 0x7f0c005f;

        public static final int layout_profile_user_edit_profile_picture = 0x7f0c0060;

        public static final int row_bank_account = 0x7f0c00a0;

        public static final int row_cart_product = 0x7f0c00a1;

        public static final int row_choose_picture = 0x7f0c00a2;

        public static final int row_final_cart_select_province_and_city = 0x7f0c00a3;

        public static final int row_invoice_product = 0x7f0c00a4;

        public static final int row_manage_shop_add_product_product_image = 0x7f0c00a5;

        public static final int row_manage_shop_order = 0x7f0c00a6;

        public static final int row_offline_shopping_paymen_select_shop = 0x7f0c00a7;

        public static final int row_order = 0x7f0c00a8;

        public static final int row_pagination_adapter = 0x7f0c00a9;

        public static final int row_product_image = 0x7f0c00aa;

        public static final int row_score = 0x7f0c00ab;

        public static final int row_shop = 0x7f0c00ac;

        public static final int row_shop_checkout_request = 0x7f0c00ad;

        public static final int row_shop_image = 0x7f0c00ae;

        public static final int row_shop_member = 0x7f0c00af;

        public static final int row_shop_product = 0x7f0c00b0;

        public static final int row_subuser = 0x7f0c00b1;

        public static final int row_tops_shop_item = 0x7f0c00b2;

        public static final int row_transaction = 0x7f0c00b3;

        public static final int row_withdrawal_money_select_bank_card = 0x7f0c00b4;

        public static final int view_counter = 0x7f0c00d0;

        private layout() {
        }
    }


    public static final class menu {
        public static final int menu_add_and_edit_product = 0x7f0d0000;

        public static final int menu_bottom_nav = 0x7f0d0001;

        public static final int menu_bottom_nav_manage_shop = 0x7f0d0002;

        public static final int menu_cart = 0x7f0d0003;

        public static final int menu_drawer_nav = 0x7f0d0004;

        public static final int menu_manage_bank_accounts = 0x7f0d0005;

        public static final int menu_manage_shop_images = 0x7f0d0006;

        public static final int menu_manage_shop_members = 0x7f0d0007;

        public static final int menu_manage_shop_products = 0x7f0d0008;

        public static final int menu_profile_user = 0x7f0d0009;

        public static final int menu_refer_users = 0x7f0d000a;

        public static final int menu_search_only = 0x7f0d000b;

        public static final int menu_shop_checkout_requests = 0x7f0d000c;

        public static final int menu_shop_products = 0x7f0d000d;

        public static final int menu_shops = 0x7f0d000e;

        private menu() {
        }
    }


    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0000;

        public static final int ic_launcher_icon = 0x7f0e0001;

        public static final int ic_launcher_icon_foreground = 0x7f0e0002;

        public static final int ic_launcher_icon_round = 0x7f0e0003;

        public static final int ic_launcher_round = 0x7f0e0004;

        private mipmap() {
        }
    }


    public static final class string {
        public static final int alert_add_bank_account__error__account_name = 0x7f10001c;

        public static final int alert_add_bank_account__error__account_number = 0x7f10001d;

        public static final int alert_add_bank_account__error__card_number = 0x7f10001e;

        public static final int alert_add_bank_account__error__owner = 0x7f10001f;

        public static final int alert_add_bank_account__error__sheba = 0x7f100020;

        public static final int alert_add_bank_account__hint_account_name = 0x7f100021;

        public static final int alert_add_bank_account__hint_account_number = 0x7f100022;

        public static final int alert_add_bank_account__hint_card_number = 0x7f100023;

        public static final int alert_add_bank_account__hint_owner = 0x7f100024;

        public static final int alert_add_bank_account__hint_sheba = 0x7f100025;

        public static final int alert_add_bank_account__title = 0x7f100026;

        public static final int alert_add_bank_account__title_edit = 0x7f100027;

        public static final int alert_add_refer_user__error__subset_direction = 0x7f100028;

        public static final int alert_add_refer_user__error__subset_user = 0x7f100029;

        public static final int alert_add_refer_user__subset = 0x7f10002a;

        public static final int alert_add_refer_user__subset_direction = 0x7f10002b;

        public static final int alert_add_refer_user__subset_direction_left = 0x7f10002c;

        public static final int alert_add_refer_user__subset_direction_right = 0x7f10002d;

        public static final int alert_add_refer_user__title = 0x7f10002e;

        public static final int alert_add_shop_checkout_request__add_bank_account = 0x7f10002f;

        public static final int alert_add_shop_checkout_request__amount = 0x7f100030;

        public static final int alert_add_shop_checkout_request__bank_account = 0x7f100031;

        public static final int alert_add_shop_checkout_request__empty_list = 0x7f100032;

        public static final int alert_add_shop_checkout_request__error__amount = 0x7f100033;

        public static final int alert_add_shop_checkout_request__error__bank_account = 0x7f100034;

        public static final int alert_add_shop_checkout_request__guide = 0x7f100035;

        public static final int alert_add_shop_checkout_request__guide_2 = 0x7f100036;

        public static final int alert_add_shop_checkout_request__title = 0x7f100037;

        public static final int alert_add_shop_member__disable_sms = 0x7f100038;

        public static final int alert_add_shop_member__enable_sms = 0x7f100039;

        public static final int alert_add_shop_member__error__cant_remove_yourself = 0x7f10003a;

        public static final int alert_add_shop_member__sms_status = 0x7f10003b;

        public static final int alert_add_shop_member__title = 0x7f10003c;

        public static final int alert_add_shop_member__warning__disable_sms = 0x7f10003d;

        public static final int alert_add_shop_member__warning__enable_sms = 0x7f10003e;

        public static final int alert_add_shop_member__warning__remove_user = 0x7f10003f;

        public static final int alert_alert_offline_shopping_payment__guide = 0x7f100040;

        public static final int alert_alert_offline_shopping_payment__pay = 0x7f100041;

        public static final int alert_alert_offline_shopping_payment__payment_value = 0x7f100042;

        public static final int alert_alert_offline_shopping_payment__select_shop = 0x7f100043;

        public static final int alert_alert_offline_shopping_payment__title = 0x7f100044;

        public static final int alert_change_profile_referrer_shop_id__hint = 0x7f100045;

        public static final int alert_choose_picture__title = 0x7f100046;

        public static final int alert_create_shop_member_checkout__title = 0x7f100047;

        public static final int alert_create_shop_member_checkout__user_full_name = 0x7f100048;

        public static final int alert_deposit_money__deposit = 0x7f100049;

        public static final int alert_deposit_money__error__amount = 0x7f10004a;

        public static final int alert_deposit_money__hint_amount = 0x7f10004b;

        public static final int alert_deposit_money__title = 0x7f10004c;

        public static final int alert_edit_shop_details__guide = 0x7f10004d;

        public static final int alert_edit_shop_details__title = 0x7f10004e;

        public static final int alert_introduce_shop__error__city = 0x7f10004f;

        public static final int alert_introduce_shop__error__description = 0x7f100050;

        public static final int alert_introduce_shop__error__latitude = 0x7f100051;

        public static final int alert_introduce_shop__error__longitude = 0x7f100052;

        public static final int alert_introduce_shop__error__manager_name = 0x7f100053;

        public static final int alert_introduce_shop__error__manager_phone = 0x7f100054;

        public static final int alert_introduce_shop__error__percent = 0x7f100055;

        public static final int alert_introduce_shop__error__phone = 0x7f100056;

        public static final int alert_introduce_shop__error__province = 0x7f100057;

        public static final int alert_introduce_shop__error__service_days = 0x7f100058;

        public static final int alert_introduce_shop__error__service_hours = 0x7f100059;

        public static final int alert_introduce_shop__error__shop_address = 0x7f10005a;

        public static final int alert_introduce_shop__error__shop_name = 0x7f10005b;

        public static final int alert_introduce_shop__guide = 0x7f10005c;

        public static final int alert_introduce_shop__invite = 0x7f10005d;

        public static final int alert_introduce_shop__shop_latitude = 0x7f10005e;

        public static final int alert_introduce_shop__shop_longitude = 0x7f10005f;

        public static final int alert_introduce_shop__shop_manager_full_name = 0x7f100060;

        public static final int alert_introduce_shop__shop_manager_phone = 0x7f100061;

        public static final int alert_introduce_shop__shop_name = 0x7f100062;

        public static final int alert_introduce_shop__shop_percent = 0x7f100063;

        public static final int alert_introduce_shop__shop_phone = 0x7f100064;

        public static final int alert_introduce_shop__shop_service_days = 0x7f100065;

        public static final int alert_introduce_shop__shop_service_hours = 0x7f100066;

        public static final int alert_introduce_shop__title = 0x7f100067;

        public static final int alert_request_support__error__request_description = 0x7f100068;

        public static final int alert_request_support__guide = 0x7f100069;

        public static final int alert_request_support__request = 0x7f10006a;

        public static final int alert_request_support__title = 0x7f10006b;

        public static final int alert_scan_qr_code__error__payment_value__less_than_or_equal_zero = 0x7f10006c;

        public static final int alert_scan_qr_code__error__scan_qr_code__cant_get_code_from_camera = 0x7f10006d;

        public static final int alert_scan_qr_code__error__scan_qr_code__cant_get_shop_details = 0x7f10006e;

        public static final int alert_scan_qr_code__error__scan_qr_code__unknown = 0x7f10006f;

        public static final int alert_scan_qr_code__error__shop_not_selected = 0x7f100070;

        public static final int alert_scan_qr_code__guide = 0x7f100071;

        public static final int alert_scan_qr_code__hint__scan_qr_code = 0x7f100072;

        public static final int alert_scan_qr_code__hint__scan_qr_code__successful = 0x7f100073;

        public static final int alert_scan_qr_code__pay = 0x7f100074;

        public static final int alert_scan_qr_code__payment_value = 0x7f100075;

        public static final int alert_scan_qr_code__scan_qr_code = 0x7f100076;

        public static final int alert_scan_qr_code__scan_qr_code_again = 0x7f100077;

        public static final int alert_scan_qr_code__shop__address = 0x7f100078;

        public static final int alert_scan_qr_code__shop__name = 0x7f100079;

        public static final int alert_scan_qr_code__title = 0x7f10007a;

        public static final int alert_scan_qr_code__wallet__title = 0x7f10007b;

        public static final int alert_shops_filter__error__city = 0x7f10007c;

        public static final int alert_shops_filter__error__guild = 0x7f10007d;

        public static final int alert_shops_filter__error__province = 0x7f10007e;

        public static final int alert_shops_filter__error__shop_name = 0x7f10007f;

        public static final int alert_shops_filter__guide = 0x7f100080;

        public static final int alert_shops_filter__title = 0x7f100081;

        public static final int alert_withdrawal_money__account_name = 0x7f100082;

        public static final int alert_withdrawal_money__card_number = 0x7f100083;

        public static final int alert_withdrawal_money__error__amount = 0x7f100084;

        public static final int alert_withdrawal_money__error__card_number = 0x7f100085;

        public static final int alert_withdrawal_money__hint_amount = 0x7f100086;

        public static final int alert_withdrawal_money__hint_card_number = 0x7f100087;

        public static final int alert_withdrawal_money__owner = 0x7f100088;

        public static final int alert_withdrawal_money__sheba = 0x7f100089;

        public static final int alert_withdrawal_money__title = 0x7f10008a;

        public static final int alert_withdrawal_money__withdrawal = 0x7f10008b;

        public static final int app_name = 0x7f10008e;

        public static final int app_raw_domain = 0x7f10008f;

        public static final int chat_list_adapter__last_message = 0x7f100096;

        public static final int digits_all_not_signed = 0x7f1000af;

        public static final int fragment_add_and_edit_product__error__product_name = 0x7f1000b4;

        public static final int fragment_add_and_edit_product__error__product_price = 0x7f1000b5;

        public static final int fragment_add_and_edit_product__product_description = 0x7f1000b6;

        public static final int fragment_add_and_edit_product__product_images = 0x7f1000b7;

        public static final int fragment_add_and_edit_product__product_images__empty_list = 0x7f1000b8;

        public static final int fragment_add_and_edit_product__product_images_add = 0x7f1000b9;

        public static final int fragment_add_and_edit_product__product_name = 0x7f1000ba;

        public static final int fragment_add_and_edit_product__product_price = 0x7f1000bb;

        public static final int fragment_add_and_edit_product__title__add = 0x7f1000bc;

        public static final int fragment_add_and_edit_product__title__edit = 0x7f1000bd;

        public static final int fragment_add_and_edit_product__warning__product_image_remove = 0x7f1000be;

        public static final int fragment_auth__error__first_name = 0x7f1000bf;

        public static final int fragment_auth__error__full_name = 0x7f1000c0;

        public static final int fragment_auth__error__last_name = 0x7f1000c1;

        public static final int fragment_auth__error__national_code = 0x7f1000c2;

        public static final int fragment_auth__error__otp = 0x7f1000c3;

        public static final int fragment_auth__error__password = 0x7f1000c4;

        public static final int fragment_auth__error__phone = 0x7f1000c5;

        public static final int fragment_auth__hint_full_name = 0x7f1000c6;

        public static final int fragment_auth__hint_otp = 0x7f1000c7;

        public static final int fragment_auth__hint_password = 0x7f1000c8;

        public static final int fragment_auth__hint_phone = 0x7f1000c9;

        public static final int fragment_auth__text_register = 0x7f1000ca;

        public static final int fragment_auth__text_tv__already_have_an_account = 0x7f1000cb;

        public static final int fragment_auth__text_tv__dont_have_an_account = 0x7f1000cc;

        public static final int fragment_auth__text_tv__login = 0x7f1000cd;

        public static final int fragment_auth__text_tv_guide = 0x7f1000ce;

        public static final int fragment_cart__empty_list = 0x7f1000cf;

        public static final int fragment_cart__title = 0x7f1000d0;

        public static final int fragment_cart__warning__checkout = 0x7f1000d1;

        public static final int fragment_chat__hint_edt_new_chat_text = 0x7f1000d2;

        public static final int fragment_confirmation_code__entered_phone = 0x7f1000d3;

        public static final int fragment_confirmation_code__error__confirm_code_invalid = 0x7f1000d4;

        public static final int fragment_confirmation_code__error__edit_confirm_code = 0x7f1000d5;

        public static final int fragment_confirmation_code__hint_edt_confirmation_code = 0x7f1000d6;

        public static final int fragment_confirmation_code__resend_code = 0x7f1000d7;

        public static final int fragment_confirmation_code__resend_code_empty = 0x7f1000d8;

        public static final int fragment_confirmation_code__text_btn_login = 0x7f1000d9;

        public static final int fragment_confirmation_code__text_tv_edit_phone = 0x7f1000da;

        public static final int fragment_confirmation_code__text_tv_guide = 0x7f1000db;

        public static final int fragment_edit_profile__error__confirm_password = 0x7f1000dc;

        public static final int fragment_edit_profile__error__confirm_password_not_match = 0x7f1000dd;

        public static final int fragment_edit_profile__error__date_of_birth = 0x7f1000de;

        public static final int fragment_edit_profile__error__first_name = 0x7f1000df;

        public static final int fragment_edit_profile__error__last_name = 0x7f1000e0;

        public static final int fragment_edit_profile__error__national_code = 0x7f1000e1;

        public static final int fragment_favorite_shops__title = 0x7f1000e2;

        public static final int fragment_final_cart__error_address = 0x7f1000e3;

        public static final int fragment_final_cart__error_city = 0x7f1000e4;

        public static final int fragment_final_cart__error_postal_code = 0x7f1000e5;

        public static final int fragment_final_cart__error_province = 0x7f1000e6;

        public static final int fragment_final_cart__hint_address = 0x7f1000e7;

        public static final int fragment_final_cart__hint_city = 0x7f1000e8;

        public static final int fragment_final_cart__hint_postal_code = 0x7f1000e9;

        public static final int fragment_final_cart__hint_province = 0x7f1000ea;

        public static final int fragment_final_cart__title = 0x7f1000eb;

        public static final int fragment_financial__btn_deposit_money = 0x7f1000ec;

        public static final int fragment_financial__btn_withdrawal = 0x7f1000ed;

        public static final int fragment_financial__error__cash_less_than_or_equal_zero = 0x7f1000ee;

        public static final int fragment_financial__tv_cash_title = 0x7f1000ef;

        public static final int fragment_get_settles__title = 0x7f1000f0;

        public static final int fragment_intro__text_btn_go_to_app = 0x7f1000f1;

        public static final int fragment_invoice_details__cancel_invoice = 0x7f1000f2;

        public static final int fragment_invoice_details__cancel_invoice_hint = 0x7f1000f3;

        public static final int fragment_invoice_details__cash_pay_hint = 0x7f1000f4;

        public static final int fragment_invoice_details__cash_pay_hint__for_shop = 0x7f1000f5;

        public static final int fragment_invoice_details__cash_price = 0x7f1000f6;

        public static final int fragment_invoice_details__paid_with_cash = 0x7f1000f7;

        public static final int fragment_invoice_details__title = 0x7f1000f8;

        public static final int fragment_invoice_details__title_with_id = 0x7f1000f9;

        public static final int fragment_invoice_details__total = 0x7f1000fa;

        public static final int fragment_invoice_details__wallet_balance = 0x7f1000fb;

        public static final int fragment_invoice_details__wallet_charge_amount_title = 0x7f1000fc;

        public static final int fragment_invoice_details__wallet_need_charge_hint = 0x7f1000fd;

        public static final int fragment_invoice_details__warning__cancel_invoice = 0x7f1000fe;

        public static final int fragment_invoice_details__warning__confirm_order = 0x7f1000ff;

        public static final int fragment_invoice_details__warning__paid_with_cash = 0x7f100100;

        public static final int fragment_invoice_details__warning__pay_invoice = 0x7f100101;

        public static final int fragment_invoices__title = 0x7f100102;

        public static final int fragment_login__change_phone_number = 0x7f100103;

        public static final int fragment_login__register = 0x7f100104;

        public static final int fragment_login__register_guide = 0x7f100105;

        public static final int fragment_login__send_otp = 0x7f100106;

        public static final int fragment_login__send_otp_with_timer = 0x7f100107;

        public static final int fragment_login__text_login = 0x7f100108;

        public static final int fragment_manage_bank_cards__warning__duplicate_card_message = 0x7f100109;

        public static final int fragment_manage_bank_cards__warning__duplicate_card_title = 0x7f10010a;

        public static final int fragment_manage_bank_cards__warning__remove_card_message = 0x7f10010b;

        public static final int fragment_manage_bank_cards__warning__remove_card_title = 0x7f10010c;

        public static final int fragment_manage_shop__title = 0x7f10010d;

        public static final int fragment_manage_shop_bank_accounts__title = 0x7f10010e;

        public static final int fragment_manage_shop_bank_cards__empty_list = 0x7f10010f;

        public static final int fragment_manage_shop_checkouts__empty_list = 0x7f100110;

        public static final int fragment_manage_shop_checkouts__title = 0x7f100111;

        public static final int fragment_manage_shop_members__empty_list = 0x7f100112;

        public static final int fragment_manage_shop_members__title = 0x7f100113;

        public static final int fragment_manage_shop_orders__empty_list = 0x7f100114;

        public static final int fragment_manage_shop_orders__title = 0x7f100115;

        public static final int fragment_manage_shop_products__empty_list = 0x7f100116;

        public static final int fragment_manage_shop_products__title = 0x7f100117;

        public static final int fragment_manage_shop_profile__title = 0x7f100118;

        public static final int fragment_manage_shop_transactions__empty_list = 0x7f100119;

        public static final int fragment_manage_shop_transactions__title = 0x7f10011a;

        public static final int fragment_manage_shop_transactions__wallet_balance = 0x7f10011b;

        public static final int fragment_orders__empty_list = 0x7f10011c;

        public static final int fragment_product_details__title = 0x7f10011d;

        public static final int fragment_profile__title = 0x7f10011e;

        public static final int fragment_profile_shop__empty_list = 0x7f10011f;

        public static final int fragment_profile_shop__id_title = 0x7f100120;

        public static final int fragment_profile_shop__location_hint = 0x7f100121;

        public static final int fragment_profile_shop__offline_shopping = 0x7f100122;

        public static final int fragment_profile_shop__offline_shopping_hint = 0x7f100123;

        public static final int fragment_profile_shop__phone_hint = 0x7f100124;

        public static final int fragment_profile_user__edit_info = 0x7f100125;

        public static final int fragment_profile_user__edit_pictures = 0x7f100126;

        public static final int fragment_refer_users__hint__cant_add_refer_users = 0x7f100127;

        public static final int fragment_refer_users__hint__zoom = 0x7f100128;

        public static final int fragment_refer_users__title = 0x7f100129;

        public static final int fragment_register__referrer_shop = 0x7f10012a;

        public static final int fragment_register__team = 0x7f10012b;

        public static final int fragment_request_initial_credit__title = 0x7f10012c;

        public static final int fragment_scores__title = 0x7f10012d;

        public static final int fragment_scores__title__with_number = 0x7f10012e;

        public static final int fragment_shop_products__title = 0x7f10012f;

        public static final int fragment_shops__my_shops = 0x7f100130;

        public static final int fragment_shops__shops = 0x7f100131;

        public static final int fragment_shops__title = 0x7f100132;

        public static final int fragment_shops__top_shops = 0x7f100133;

        public static final int fragment_sub_user__add_sub_user = 0x7f100134;

        public static final int fragment_sub_user__credit_wallet_balance = 0x7f100135;

        public static final int fragment_sub_user__error__credit_insufficient = 0x7f100136;

        public static final int fragment_sub_user__initial_credit_requests__empty_list = 0x7f100137;

        public static final int fragment_sub_user__pay_for_upgrade_level = 0x7f100138;

        public static final int fragment_sub_user__plan_capacity = 0x7f100139;

        public static final int fragment_sub_user__plan_subuser_percenrage = 0x7f10013a;

        public static final int fragment_sub_user__request_initial_credit = 0x7f10013b;

        public static final int fragment_sub_user__sub_users_count = 0x7f10013c;

        public static final int fragment_sub_user__sub_users_graph = 0x7f10013d;

        public static final int fragment_sub_user__subusers = 0x7f10013e;

        public static final int fragment_sub_user__title = 0x7f10013f;

        public static final int fragment_sub_user__upgrade_level_hint = 0x7f100140;

        public static final int fragment_sub_user__upgrade_level_price = 0x7f100141;

        public static final int fragment_sub_user__wallet_balance = 0x7f100142;

        public static final int fragment_sub_user__wallet_charge_amount = 0x7f100143;

        public static final int fragment_sub_user__wallet_need_charge_hint = 0x7f100144;

        public static final int fragment_sub_user__warning__request_initial_credit = 0x7f100145;

        public static final int fragment_user_purchases_details__title = 0x7f100146;

        public static final int fragment_wallet__empty_list = 0x7f100147;

        public static final int fragment_wallet__title = 0x7f100148;

        public static final int hello_blank_fragment = 0x7f100149;

        public static final int initial_credit_request_status__accepted = 0x7f10014c;

        public static final int initial_credit_request_status__created = 0x7f10014d;

        public static final int initial_credit_request_status__rejected = 0x7f10014e;

        public static final int layout_profile_user_edit__change_profile_picture = 0x7f100150;

        public static final int layout_profile_user_edit__error__profile_picture = 0x7f100151;

        public static final int menu_bottom_nav__favorite_shops = 0x7f10017f;

        public static final int menu_search = 0x7f100180;

        public static final int order_status__canceled = 0x7f1001a5;

        public static final int order_status__closed = 0x7f1001a6;

        public static final int order_status__created = 0x7f1001a7;

        public static final int order_status__wait_for_shop_confirm = 0x7f1001a8;

        public static final int row_bank_account__account_name = 0x7f1001b0;

        public static final int row_bank_account__owner = 0x7f1001b1;

        public static final int row_bank_account__sheba = 0x7f1001b2;

        public static final int row_get_settles__bank_account_name = 0x7f1001b3;

        public static final int row_get_settles__card_number = 0x7f1001b4;

        public static final int row_get_settles__date_time = 0x7f1001b5;

        public static final int row_get_settles__price = 0x7f1001b6;

        public static final int row_get_settles__receipt = 0x7f1001b7;

        public static final int row_get_settles_status = 0x7f1001b8;

        public static final int row_invoice__date_time = 0x7f1001b9;

        public static final int row_invoice__id = 0x7f1001ba;

        public static final int row_invoice__price = 0x7f1001bb;

        public static final int row_invoice__shop_name = 0x7f1001bc;

        public static final int row_invoice__status = 0x7f1001bd;

        public static final int row_invoice__user_name = 0x7f1001be;

        public static final int row_manage_bank_cards__tv_remove_card = 0x7f1001bf;

        public static final int sample_date_short = 0x7f1001c0;

        public static final int sample_id = 0x7f1001c1;

        public static final int sample_number_price = 0x7f1001c2;

        public static final int sample_number_short = 0x7f1001c3;

        public static final int sample_text_long_en = 0x7f1001c4;

        public static final int sample_text_multiline_long_2_en = 0x7f1001c5;

        public static final int sample_text_multiline_long_en = 0x7f1001c6;

        public static final int sample_text_short_en = 0x7f1001c7;

        public static final int sample_text_very_short_en = 0x7f1001c8;

        public static final int shop_checkout_request_status__canceled_by_admin = 0x7f1001ca;

        public static final int shop_checkout_request_status__canceled_by_shop = 0x7f1001cb;

        public static final int shop_checkout_request_status__closed = 0x7f1001cc;

        public static final int shop_checkout_request_status__created = 0x7f1001cd;

        public static final int shop_member_role__employee = 0x7f1001ce;

        public static final int shop_member_role__manager = 0x7f1001cf;

        public static final int text__error__picture_not_found = 0x7f1001d1;

        public static final int text_add = 0x7f1001d2;

        public static final int text_add_to_cart = 0x7f1001d3;

        public static final int text_add_to_favorites = 0x7f1001d4;

        public static final int text_address = 0x7f1001d5;

        public static final int text_attachment = 0x7f1001d6;

        public static final int text_back = 0x7f1001d7;

        public static final int text_cancel = 0x7f1001d8;

        public static final int text_cant_change = 0x7f1001d9;

        public static final int text_cant_get_data = 0x7f1001da;

        public static final int text_change = 0x7f1001db;

        public static final int text_change_picture = 0x7f1001dc;

        public static final int text_charge_wallet = 0x7f1001dd;

        public static final int text_checkout = 0x7f1001de;

        public static final int text_city = 0x7f1001df;

        public static final int text_clear_all = 0x7f1001e0;

        public static final int text_coming_soon = 0x7f1001e1;

        public static final int text_confirm = 0x7f1001e2;

        public static final int text_confirm_password = 0x7f1001e3;

        public static final int text_continue = 0x7f1001e4;

        public static final int text_count_number = 0x7f1001e5;

        public static final int text_crop_photo = 0x7f1001e6;

        public static final int text_customer = 0x7f1001e7;

        public static final int text_date_of_birth = 0x7f1001e8;

        public static final int text_datetime = 0x7f1001e9;

        public static final int text_day = 0x7f1001ea;

        public static final int text_delete = 0x7f1001eb;

        public static final int text_description = 0x7f1001ec;

        public static final int text_developing = 0x7f1001ed;

        public static final int text_disabled = 0x7f1001ee;

        public static final int text_edit = 0x7f1001ef;

        public static final int text_edit_photo = 0x7f1001f0;

        public static final int text_enabled = 0x7f1001f1;

        public static final int text_enter_app = 0x7f1001f2;

        public static final int text_exit_app = 0x7f1001f3;

        public static final int text_family = 0x7f1001f4;

        public static final int text_file = 0x7f1001f5;

        public static final int text_filter = 0x7f1001f6;

        public static final int text_force_update_app = 0x7f1001f7;

        public static final int text_full_name = 0x7f1001f8;

        public static final int text_help = 0x7f1001f9;

        public static final int text_id = 0x7f1001fa;

        public static final int text_id_sting = 0x7f1001fb;

        public static final int text_industry_name = 0x7f1001fc;

        public static final int text_keshavarsi_bank = 0x7f1001fd;

        public static final int text_learn_use_app = 0x7f1001fe;

        public static final int text_left = 0x7f1001ff;

        public static final int text_location = 0x7f100200;

        public static final int text_logout = 0x7f100201;

        public static final int text_logout_message = 0x7f100202;

        public static final int text_mellat_bank = 0x7f100203;

        public static final int text_melli_bank = 0x7f100204;

        public static final int text_money_sign = 0x7f100205;

        public static final int text_month = 0x7f100206;

        public static final int text_name = 0x7f100207;

        public static final int text_national_code = 0x7f100208;

        public static final int text_network_error = 0x7f100209;

        public static final int text_new_request = 0x7f10020a;

        public static final int text_no = 0x7f10020b;

        public static final int text_not_defined = 0x7f10020c;

        public static final int text_offline_shopping = 0x7f10020d;

        public static final int text_ok = 0x7f10020e;

        public static final int text_online_shopping = 0x7f10020f;

        public static final int text_open_camera = 0x7f100210;

        public static final int text_open_settings = 0x7f100211;

        public static final int text_pay = 0x7f100212;

        public static final int text_permission_needed = 0x7f100213;

        public static final int text_permission_needed__guide__camera_for_qr_code = 0x7f100214;

        public static final int text_permission_needed__guide__camera_for_qr_code_never_ask = 0x7f100215;

        public static final int text_permission_needed__guide__camera_for_take_picture = 0x7f100216;

        public static final int text_permission_needed__guide__external_storage = 0x7f100217;

        public static final int text_phone = 0x7f100218;

        public static final int text_picture = 0x7f100219;

        public static final int text_picture_uploaded = 0x7f10021a;

        public static final int text_pictures = 0x7f10021b;

        public static final int text_please_wait = 0x7f10021c;

        public static final int text_press_back_to_exit = 0x7f10021d;

        public static final int text_price = 0x7f10021e;

        public static final int text_price_0 = 0x7f10021f;

        public static final int text_product = 0x7f100220;

        public static final int text_province = 0x7f100221;

        public static final int text_reason = 0x7f100222;

        public static final int text_redirect_to_payment_page = 0x7f100223;

        public static final int text_refah_bank = 0x7f100224;

        public static final int text_referrer_shop = 0x7f100225;

        public static final int text_refresh = 0x7f100226;

        public static final int text_remove = 0x7f100227;

        public static final int text_remove_all_from_cart = 0x7f100228;

        public static final int text_remove_all_from_cart_warning = 0x7f100229;

        public static final int text_remove_filters = 0x7f10022a;

        public static final int text_remove_from_cart = 0x7f10022b;

        public static final int text_remove_from_cart_warning = 0x7f10022c;

        public static final int text_remove_picture = 0x7f10022d;

        public static final int text_request_description = 0x7f10022e;

        public static final int text_retry = 0x7f10022f;

        public static final int text_right = 0x7f100230;

        public static final int text_saderat_bank = 0x7f100231;

        public static final int text_save = 0x7f100232;

        public static final int text_search = 0x7f100233;

        public static final int text_selected_picture_size = 0x7f100234;

        public static final int text_send = 0x7f100235;

        public static final int text_send_message = 0x7f100236;

        public static final int text_send_request = 0x7f100237;

        public static final int text_sepah_bank = 0x7f100238;

        public static final int text_server_error = 0x7f100239;

        public static final int text_share_your_link = 0x7f10023a;

        public static final int text_shop = 0x7f10023b;

        public static final int text_shop_name = 0x7f10023c;

        public static final int text_something_went_wrong = 0x7f10023d;

        public static final int text_something_wrong = 0x7f10023e;

        public static final int text_something_wrong_check_internet = 0x7f10023f;

        public static final int text_sound = 0x7f100240;

        public static final int text_status = 0x7f100241;

        public static final int text_submit = 0x7f100242;

        public static final int text_tap_to_change = 0x7f100243;

        public static final int text_team_name = 0x7f100244;

        public static final int text_there_is_no_item = 0x7f100245;

        public static final int text_today = 0x7f100246;

        public static final int text_total_price = 0x7f100247;

        public static final int text_transaction__aborted = 0x7f100248;

        public static final int text_transaction__date = 0x7f100249;

        public static final int text_transaction__is_pending = 0x7f10024a;

        public static final int text_transaction__operation_type__aborted = 0x7f10024b;

        public static final int text_transaction__operation_type__buy_after_charge_wallet = 0x7f10024c;

        public static final int text_transaction__operation_type__charge_wallet = 0x7f10024d;

        public static final int text_transaction__operation_type__unknown = 0x7f10024e;

        public static final int text_transaction__operation_type__website_sell = 0x7f10024f;

        public static final int text_transaction__shop_name = 0x7f100250;

        public static final int text_transaction__successful = 0x7f100251;

        public static final int text_unit_price = 0x7f100252;

        public static final int text_unknown_bank = 0x7f100253;

        public static final int text_unsaved_changes = 0x7f100254;

        public static final int text_update_app = 0x7f100255;

        public static final int text_update_available_app = 0x7f100256;

        public static final int text_upload = 0x7f100257;

        public static final int text_upload_error = 0x7f100258;

        public static final int text_upload_file_selected = 0x7f100259;

        public static final int text_upload_size_limit = 0x7f10025a;

        public static final int text_upload_success = 0x7f10025b;

        public static final int text_uploading = 0x7f10025c;

        public static final int text_uploading_please_wait = 0x7f10025d;

        public static final int text_uploading_with_percent = 0x7f10025e;

        public static final int text_username = 0x7f10025f;

        public static final int text_year = 0x7f100260;

        public static final int text_yes = 0x7f100261;

        public static final int text_your_cart_is_empty = 0x7f100262;

        public static final int transaction_was_not_found = 0x7f100263;

        private string() {
        }
    }


    public static final class style {
        public static final int ButtonOutlined_Main = 0x7f110111;

        public static final int CardViewItem = 0x7f110115;

        public static final int ChipTextAppearance = 0x7f110116;

        public static final int CustomActionMenuButton = 0x7f110117;

        public static final int CustomAlertDialog = 0x7f110118;

        public static final int CustomDialogWindowMessage = 0x7f110119;

        public static final int CustomDialogWindowTitle = 0x7f11011a;

        public static final int ImageViewIcon = 0x7f11011c;

        public static final int ModalBottomSheetStyle = 0x7f110130;

        public static final int NavigationDrawerItemTextAppearance = 0x7f110131;

        public static final int PriceEditText = 0x7f110140;

        public static final int RoundedCorner = 0x7f110142;

        public static final int SearchEditText = 0x7f110154;

        public static final int TextAppearance_ToolbarSubtitle = 0x7f1101e8;

        public static final int TextAppearance_ToolbarTitle = 0x7f1101e9;

        public static final int Theme_Atma = 0x7f110203;

        public static final int Theme_Atma_CropImageActivity = 0x7f110204;

        public static final int ToolbarProgressBar = 0x7f1102b6;

        private style() {
        }
    }


    public static final class xml {
        public static final int network_security_config = 0x7f130000;

        public static final int provider_paths = 0x7f130001;

        public static final int scene_fragment_profile = 0x7f130002;

        private xml() {
        }
    }

}
