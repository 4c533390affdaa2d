package fenrinex.net.appsolutjeck;

public final class R {
    private R() {}

    public static final class anim {
        public static final int slide_down=0x7f010000;
        public static final int slide_up=0x7f010001;
        private anim() {}
    }

    public static final class attr {
        public static final int adSize=0x7f020000;
        public static final int adSizes=0x7f020001;
        public static final int adUnitId=0x7f020002;
        public static final int buyButtonAppearance=0x7f020003;
        public static final int buyButtonHeight=0x7f020004;
        public static final int buyButtonText=0x7f020005;
        public static final int buyButtonWidth=0x7f020006;
        public static final int cameraBearing=0x7f020007;
        public static final int cameraTargetLat=0x7f020008;
        public static final int cameraTargetLng=0x7f020009;
        public static final int cameraTilt=0x7f02000a;
        public static final int cameraZoom=0x7f02000b;
        public static final int environment=0x7f02000c;
        public static final int fragmentMode=0x7f02000d;
        public static final int fragmentStyle=0x7f02000e;
        public static final int mapType=0x7f02000f;
        public static final int maskedWalletDetailsBackground=0x7f020010;
        public static final int maskedWalletDetailsButtonBackground=0x7f020011;
        public static final int maskedWalletDetailsButtonTextAppearance=0x7f020012;
        public static final int maskedWalletDetailsHeaderTextAppearance=0x7f020013;
        public static final int maskedWalletDetailsLogoImageType=0x7f020014;
        public static final int maskedWalletDetailsLogoTextColor=0x7f020015;
        public static final int maskedWalletDetailsTextAppearance=0x7f020016;
        public static final int theme=0x7f020017;
        public static final int uiCompass=0x7f020018;
        public static final int uiRotateGestures=0x7f020019;
        public static final int uiScrollGestures=0x7f02001a;
        public static final int uiTiltGestures=0x7f02001b;
        public static final int uiZoomControls=0x7f02001c;
        public static final int uiZoomGestures=0x7f02001d;
        public static final int useViewLifecycle=0x7f02001e;
        public static final int zOrderOnTop=0x7f02001f;
        private attr() {}
    }

    public static final class color {
        public static final int blue=0x7f030000;
        public static final int common_action_bar_splitter=0x7f030001;
        public static final int common_signin_btn_dark_text_default=0x7f030002;
        public static final int common_signin_btn_dark_text_disabled=0x7f030003;
        public static final int common_signin_btn_dark_text_focused=0x7f030004;
        public static final int common_signin_btn_dark_text_pressed=0x7f030005;
        public static final int common_signin_btn_default_background=0x7f030006;
        public static final int common_signin_btn_light_text_default=0x7f030007;
        public static final int common_signin_btn_light_text_disabled=0x7f030008;
        public static final int common_signin_btn_light_text_focused=0x7f030009;
        public static final int common_signin_btn_light_text_pressed=0x7f03000a;
        public static final int common_signin_btn_text_dark=0x7f03000b;
        public static final int common_signin_btn_text_light=0x7f03000c;
        public static final int dark_grey=0x7f03000d;
        public static final int green=0x7f03000e;
        public static final int ic_launcher_background=0x7f03000f;
        public static final int lightred=0x7f030010;
        public static final int red=0x7f030011;
        public static final int wallet_bright_foreground_disabled_holo_light=0x7f030012;
        public static final int wallet_bright_foreground_holo_dark=0x7f030013;
        public static final int wallet_bright_foreground_holo_light=0x7f030014;
        public static final int wallet_dim_foreground_disabled_holo_dark=0x7f030015;
        public static final int wallet_dim_foreground_holo_dark=0x7f030016;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark=0x7f030017;
        public static final int wallet_dim_foreground_inverse_holo_dark=0x7f030018;
        public static final int wallet_highlighted_text_holo_dark=0x7f030019;
        public static final int wallet_highlighted_text_holo_light=0x7f03001a;
        public static final int wallet_hint_foreground_holo_dark=0x7f03001b;
        public static final int wallet_hint_foreground_holo_light=0x7f03001c;
        public static final int wallet_holo_blue_light=0x7f03001d;
        public static final int wallet_link_text_light=0x7f03001e;
        public static final int wallet_primary_text_holo_light=0x7f03001f;
        public static final int wallet_secondary_text_holo_dark=0x7f030020;
        public static final int white=0x7f030021;
        public static final int yellow=0x7f030022;
        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
        public static final int navigation_drawer_width=0x7f040002;
        private dimen() {}
    }

    public static final class drawable {
        public static final int alternativer_karneval=0x7f050000;
        public static final int background=0x7f050001;
        public static final int calendar=0x7f050002;
        public static final int common_signin_btn_icon_dark=0x7f050003;
        public static final int common_signin_btn_icon_disabled_dark=0x7f050004;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f050005;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f050006;
        public static final int common_signin_btn_icon_disabled_light=0x7f050007;
        public static final int common_signin_btn_icon_focus_dark=0x7f050008;
        public static final int common_signin_btn_icon_focus_light=0x7f050009;
        public static final int common_signin_btn_icon_light=0x7f05000a;
        public static final int common_signin_btn_icon_normal_dark=0x7f05000b;
        public static final int common_signin_btn_icon_normal_light=0x7f05000c;
        public static final int common_signin_btn_icon_pressed_dark=0x7f05000d;
        public static final int common_signin_btn_icon_pressed_light=0x7f05000e;
        public static final int common_signin_btn_text_dark=0x7f05000f;
        public static final int common_signin_btn_text_disabled_dark=0x7f050010;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f050011;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f050012;
        public static final int common_signin_btn_text_disabled_light=0x7f050013;
        public static final int common_signin_btn_text_focus_dark=0x7f050014;
        public static final int common_signin_btn_text_focus_light=0x7f050015;
        public static final int common_signin_btn_text_light=0x7f050016;
        public static final int common_signin_btn_text_normal_dark=0x7f050017;
        public static final int common_signin_btn_text_normal_light=0x7f050018;
        public static final int common_signin_btn_text_pressed_dark=0x7f050019;
        public static final int common_signin_btn_text_pressed_light=0x7f05001a;
        public static final int damensitzung=0x7f05001b;
        public static final int date_picker_bg=0x7f05001c;
        public static final int drawer_shadow=0x7f05001d;
        public static final int facebook=0x7f05001e;
        public static final int fkklogo=0x7f05001f;
        public static final int fkklogo_mini=0x7f050020;
        public static final int galasitzung=0x7f050021;
        public static final int gesellschaften=0x7f050022;
        public static final int gld_anzeige=0x7f050023;
        public static final int herrensitzung=0x7f050024;
        public static final int home=0x7f050025;
        public static final int hotel=0x7f050026;
        public static final int ic_action_calendar=0x7f050027;
        public static final int ic_action_gesellschaften=0x7f050028;
        public static final int ic_action_home=0x7f050029;
        public static final int ic_action_magnify=0x7f05002a;
        public static final int ic_action_orte=0x7f05002b;
        public static final int ic_drawer=0x7f05002c;
        public static final int ic_kvb=0x7f05002d;
        public static final int ic_kvb2x=0x7f05002e;
        public static final int ic_notification=0x7f05002f;
        public static final int ic_plusone_medium_off_client=0x7f050030;
        public static final int ic_plusone_small_off_client=0x7f050031;
        public static final int ic_plusone_standard_off_client=0x7f050032;
        public static final int ic_plusone_tall_off_client=0x7f050033;
        public static final int ic_share=0x7f050034;
        public static final int info=0x7f050035;
        public static final int info_white_filter=0x7f050036;
        public static final int karnevalszuege=0x7f050037;
        public static final int keine_kategorie_header=0x7f050038;
        public static final int kindersitzung=0x7f050039;
        public static final int kostuemsitzung=0x7f05003a;
        public static final int list_background=0x7f05003b;
        public static final int list_bg=0x7f05003c;
        public static final int list_selector_navigation=0x7f05003d;
        public static final int magnify=0x7f05003e;
        public static final int mail=0x7f05003f;
        public static final int orte=0x7f050040;
        public static final int party=0x7f050041;
        public static final int powered_by_google_dark=0x7f050042;
        public static final int powered_by_google_light=0x7f050043;
        public static final int search_background=0x7f050044;
        public static final int sparkasse_banner=0x7f050045;
        public static final int start_bg=0x7f050046;
        public static final int strassenkarneval=0x7f050047;
        public static final int taxi=0x7f050048;
        public static final int twitter=0x7f050049;
        private drawable() {}
    }

    public static final class id {
        public static final int action_example=0x7f060000;
        public static final int action_settings=0x7f060001;
        public static final int bannerButton=0x7f060002;
        public static final int bannerImage=0x7f060003;
        public static final int book_now=0x7f060004;
        public static final int buyButton=0x7f060005;
        public static final int buy_now=0x7f060006;
        public static final int buy_with_google=0x7f060007;
        public static final int categoryImageView=0x7f060008;
        public static final int classic=0x7f060009;
        public static final int clearFilterButton=0x7f06000a;
        public static final int container=0x7f06000b;
        public static final int containerOld=0x7f06000c;
        public static final int customMapView=0x7f06000d;
        public static final int dateDay=0x7f06000e;
        public static final int dateDetailCategory=0x7f06000f;
        public static final int dateDetailDate=0x7f060010;
        public static final int dateDetailInformation=0x7f060011;
        public static final int dateDetailLocation=0x7f060012;
        public static final int dateDetailOrganisation=0x7f060013;
        public static final int dateDetailTitle=0x7f060014;
        public static final int dateMonth=0x7f060015;
        public static final int dateWeekday=0x7f060016;
        public static final int date_detail_linkbutton=0x7f060017;
        public static final int date_detail_location_label=0x7f060018;
        public static final int date_detail_map_button=0x7f060019;
        public static final int date_detail_tickets_button=0x7f06001a;
        public static final int drawer_layout=0x7f06001b;
        public static final int goButton=0x7f06001c;
        public static final int goButtonSearchDate=0x7f06001d;
        public static final int grayscale=0x7f06001e;
        public static final int holo_dark=0x7f06001f;
        public static final int holo_light=0x7f060020;
        public static final int hybrid=0x7f060021;
        public static final int icon=0x7f060022;
        public static final int imageButtonHotel=0x7f060023;
        public static final int imageButtonKVB=0x7f060024;
        public static final int imageButtonShare=0x7f060025;
        public static final int imageButtonTaxi=0x7f060026;
        public static final int imageView=0x7f060027;
        public static final int imprintTextField=0x7f060028;
        public static final int locationID=0x7f060029;
        public static final int location_detail_label=0x7f06002a;
        public static final int location_detail_linkbutton=0x7f06002b;
        public static final int location_detail_navigation_button=0x7f06002c;
        public static final int mapFragment=0x7f06002d;
        public static final int match_parent=0x7f06002e;
        public static final int monochrome=0x7f06002f;
        public static final int navigation_drawer=0x7f060030;
        public static final int none=0x7f060031;
        public static final int normal=0x7f060032;
        public static final int organisation_detail_label=0x7f060033;
        public static final int organisation_detail_linkbutton=0x7f060034;
        public static final int organisation_detail_show_dates_button=0x7f060035;
        public static final int organisation_website_label=0x7f060036;
        public static final int production=0x7f060037;
        public static final int sandbox=0x7f060038;
        public static final int satellite=0x7f060039;
        public static final int scrollView=0x7f06003a;
        public static final int scrollView2=0x7f06003b;
        public static final int searchButton=0x7f06003c;
        public static final int search_category_container=0x7f06003d;
        public static final int search_category_label=0x7f06003e;
        public static final int search_category_list_title=0x7f06003f;
        public static final int search_date_container=0x7f060040;
        public static final int search_date_label=0x7f060041;
        public static final int search_location_container=0x7f060042;
        public static final int search_location_label=0x7f060043;
        public static final int search_results_count_label=0x7f060044;
        public static final int section_label=0x7f060045;
        public static final int selectionDetails=0x7f060046;
        public static final int startDatePicker=0x7f060047;
        public static final int startFragment=0x7f060048;
        public static final int strict_sandbox=0x7f060049;
        public static final int terrain=0x7f06004a;
        public static final int time=0x7f06004b;
        public static final int title=0x7f06004c;
        public static final int topContainer=0x7f06004d;
        public static final int webView=0x7f06004e;
        public static final int wrap_content=0x7f06004f;
        private id() {}
    }

    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
        private integer() {}
    }

    public static final class layout {
        public static final int activity_main=0x7f080000;
        public static final int category_list_item=0x7f080001;
        public static final int drawer_list_item=0x7f080002;
        public static final int fragment_custom_map=0x7f080003;
        public static final int fragment_date_detail=0x7f080004;
        public static final int fragment_date_list=0x7f080005;
        public static final int fragment_imprint=0x7f080006;
        public static final int fragment_location_detail=0x7f080007;
        public static final int fragment_main=0x7f080008;
        public static final int fragment_navigation_drawer=0x7f080009;
        public static final int fragment_organisation_detail=0x7f08000a;
        public static final int fragment_search=0x7f08000b;
        public static final int fragment_search_date=0x7f08000c;
        public static final int fragment_start=0x7f08000d;
        public static final int item_datelist=0x7f08000e;
        public static final int location_list_item=0x7f08000f;
        public static final int organisation_list_item=0x7f080010;
        private layout() {}
    }

    public static final class menu {
        public static final int global=0x7f090000;
        public static final int main=0x7f090001;
        public static final int menu_date_list=0x7f090002;
        public static final int start=0x7f090003;
        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher=0x7f0a0000;
        public static final int ic_launcher_foreground=0x7f0a0001;
        public static final int ic_launcher_round=0x7f0a0002;
        private mipmap() {}
    }

    public static final class string {
        public static final int LocationListFragmentTag=0x7f0b0000;
        public static final int action_example=0x7f0b0001;
        public static final int action_settings=0x7f0b0002;
        public static final int activity_date_detail=0x7f0b0003;
        public static final int all_categories=0x7f0b0004;
        public static final int all_locations=0x7f0b0005;
        public static final int app_name=0x7f0b0006;
        public static final int category=0x7f0b0007;
        public static final int common_google_play_services_enable_button=0x7f0b0008;
        public static final int common_google_play_services_enable_text=0x7f0b0009;
        public static final int common_google_play_services_enable_title=0x7f0b000a;
        public static final int common_google_play_services_error_notification_requested_by_msg=0x7f0b000b;
        public static final int common_google_play_services_install_button=0x7f0b000c;
        public static final int common_google_play_services_install_text_phone=0x7f0b000d;
        public static final int common_google_play_services_install_text_tablet=0x7f0b000e;
        public static final int common_google_play_services_install_title=0x7f0b000f;
        public static final int common_google_play_services_invalid_account_text=0x7f0b0010;
        public static final int common_google_play_services_invalid_account_title=0x7f0b0011;
        public static final int common_google_play_services_needs_enabling_title=0x7f0b0012;
        public static final int common_google_play_services_network_error_text=0x7f0b0013;
        public static final int common_google_play_services_network_error_title=0x7f0b0014;
        public static final int common_google_play_services_notification_needs_installation_title=0x7f0b0015;
        public static final int common_google_play_services_notification_needs_update_title=0x7f0b0016;
        public static final int common_google_play_services_notification_ticker=0x7f0b0017;
        public static final int common_google_play_services_unknown_issue=0x7f0b0018;
        public static final int common_google_play_services_unsupported_date_text=0x7f0b0019;
        public static final int common_google_play_services_unsupported_text=0x7f0b001a;
        public static final int common_google_play_services_unsupported_title=0x7f0b001b;
        public static final int common_google_play_services_update_button=0x7f0b001c;
        public static final int common_google_play_services_update_text=0x7f0b001d;
        public static final int common_google_play_services_update_title=0x7f0b001e;
        public static final int common_signin_button_text=0x7f0b001f;
        public static final int common_signin_button_text_long=0x7f0b0020;
        public static final int dateLabel=0x7f0b0021;
        public static final int dateListFragent=0x7f0b0022;
        public static final int dateListFragmentTag=0x7f0b0023;
        public static final int hello_blank_fragment=0x7f0b0024;
        public static final int imprintFragmentTag=0x7f0b0025;
        public static final int info_label=0x7f0b0026;
        public static final int locationDetailFragmentTag=0x7f0b0027;
        public static final int locationID=0x7f0b0028;
        public static final int map_view_in_xml=0x7f0b0029;
        public static final int navigation_drawer_close=0x7f0b002a;
        public static final int navigation_drawer_open=0x7f0b002b;
        public static final int organisationDetailFragmentTag=0x7f0b002c;
        public static final int organisationListFragmentTag=0x7f0b002d;
        public static final int receiver_class=0x7f0b002e;
        public static final int searchCategoryListFragmentTag=0x7f0b002f;
        public static final int searchDateFragmentTag=0x7f0b0030;
        public static final int searchFragmentTag=0x7f0b0031;
        public static final int searchLocationListFragmentTag=0x7f0b0032;
        public static final int startFragmentTag=0x7f0b0033;
        public static final int start_button_title=0x7f0b0034;
        public static final int title_activity_date_list=0x7f0b0035;
        public static final int title_activity_maps_activity_test=0x7f0b0036;
        public static final int title_activity_start=0x7f0b0037;
        public static final int title_dateitem_detail=0x7f0b0038;
        public static final int title_dateitem_list=0x7f0b0039;
        public static final int title_section1=0x7f0b003a;
        public static final int title_section2=0x7f0b003b;
        public static final int title_section3=0x7f0b003c;
        public static final int title_section4=0x7f0b003d;
        public static final int title_section5=0x7f0b003e;
        public static final int wallet_buy_button_place_holder=0x7f0b003f;
        public static final int websiteLabel=0x7f0b0040;
        private string() {}
    }

    public static final class style {
        public static final int AppTheme=0x7f0c0000;
        public static final int ListViewStyle=0x7f0c0001;
        public static final int MyActionBar=0x7f0c0002;
        public static final int Theme_IAPTheme=0x7f0c0003;
        public static final int WalletFragmentDefaultButtonTextAppearance=0x7f0c0004;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance=0x7f0c0005;
        public static final int WalletFragmentDefaultDetailsTextAppearance=0x7f0c0006;
        public static final int WalletFragmentDefaultStyle=0x7f0c0007;
        private style() {}
    }

    public static final class styleable {
        public static final int[] AdsAttrs={
			0x7f020000, 0x7f020001, 0x7f020002
		};
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        public static final int[] MapAttrs={
			0x7f020007, 0x7f020008, 0x7f020009, 0x7f02000a,
			0x7f02000b, 0x7f02000f, 0x7f020018, 0x7f020019,
			0x7f02001a, 0x7f02001b, 0x7f02001c, 0x7f02001d,
			0x7f02001e, 0x7f02001f
		};
        public static final int MapAttrs_cameraBearing=0;
        public static final int MapAttrs_cameraTargetLat=1;
        public static final int MapAttrs_cameraTargetLng=2;
        public static final int MapAttrs_cameraTilt=3;
        public static final int MapAttrs_cameraZoom=4;
        public static final int MapAttrs_mapType=5;
        public static final int MapAttrs_uiCompass=6;
        public static final int MapAttrs_uiRotateGestures=7;
        public static final int MapAttrs_uiScrollGestures=8;
        public static final int MapAttrs_uiTiltGestures=9;
        public static final int MapAttrs_uiZoomControls=10;
        public static final int MapAttrs_uiZoomGestures=11;
        public static final int MapAttrs_useViewLifecycle=12;
        public static final int MapAttrs_zOrderOnTop=13;
        public static final int[] WalletFragmentOptions={
			0x7f02000c, 0x7f02000d, 0x7f02000e, 0x7f020017
		};
        public static final int WalletFragmentOptions_environment=0;
        public static final int WalletFragmentOptions_fragmentMode=1;
        public static final int WalletFragmentOptions_fragmentStyle=2;
        public static final int WalletFragmentOptions_theme=3;
        public static final int[] WalletFragmentStyle={
			0x7f020003, 0x7f020004, 0x7f020005, 0x7f020006,
			0x7f020010, 0x7f020011, 0x7f020012, 0x7f020013,
			0x7f020014, 0x7f020015, 0x7f020016
		};
        public static final int WalletFragmentStyle_buyButtonAppearance=0;
        public static final int WalletFragmentStyle_buyButtonHeight=1;
        public static final int WalletFragmentStyle_buyButtonText=2;
        public static final int WalletFragmentStyle_buyButtonWidth=3;
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground=4;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground=5;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance=6;
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance=7;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType=8;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor=9;
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance=10;
        private styleable() {}
    }
}
