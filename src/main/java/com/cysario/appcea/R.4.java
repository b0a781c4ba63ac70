package com.cysario.appcea;

public final class R {

    public static final class string {
        public static int session_expired_wishlist_subtitle = 2132019304;
        public static int session_expired_wishlist_title = 2132019305;
        public static int session_expired_wishlist_toolbar_title = 2132019306;
        public static int settings = 2132019307;
        public static int share_product = 2132019311;
        public static int shared_nf_end = 2132019313;
        public static int shared_nf_start = 2132019314;
        public static int ship_from = 2132019315;
        public static int shipping = 2132019316;
        public static int shipping_method = 2132019317;
        public static int shop_value_lower_case = 2132019318;
        public static int show_completed = 2132019323;
        public static int show_completed_non_value = 2132019324;
        public static int show_likes = 2132019325;
        public static int showcase_empty_subtitle = 2132019326;
        public static int showcase_empty_title = 2132019327;
        public static int showcase_filter_all = 2132019328;
        public static int showcase_filter_title = 2132019329;
        public static int showcase_price_default = 2132019330;
        public static int simulate = 2132019347;
        public static int size = 2132019349;
        public static int size_label = 2132019350;
        public static int sizemaxi_msg = 2132019351;
        public static int sizemini_msg = 2132019352;
        public static int skip = 2132019353;
        public static int soft_sustainable = 2132019364;
        public static int sold_and_delivered_by = 2132019365;
        public static int sold_and_delivered_by_pdp = 2132019366;
        public static int specifications_product = 2132019367;
        public static int state = 2132019368;
        public static int status_order = 2132019387;
        public static int store_lower = 2132019391;
        public static int str_active_best_delivery_region = 2132019392;
        public static int str_base_home_tag = 2132019393;
        public static int str_base_landingpage_tag = 2132019394;
        public static int str_cancel_text = 2132019395;
        public static int str_internal_server_error = 2132019409;
        public static int str_missions = 2132019410;
        public static int str_next_text = 2132019411;
        public static int str_permitir = 2132019412;
        public static int str_qrcode_center_text = 2132019413;
        public static int str_read_qrcode = 2132019414;
        public static int str_region_disclamer_pdp = 2132019415;
        public static int str_request_location_body = 2132019416;
        public static int str_request_location_title = 2132019417;
        public static int str_special_conditions_region = 2132019418;
        public static int str_verfiy_logged_body = 2132019421;
        public static int str_verfiy_logged_title = 2132019422;
        public static int street = 2132019423;
        public static int string_mission_text_example = 2132019431;
        public static int subject_email = 2132019436;
        public static int subtitle_ceapay_banner_acquisition_not_pre_approved = 2132019437;
        public static int subtitle_ceapay_banner_acquisition_pre_approved = 2132019438;
        public static int subtitle_ceapay_banner_never_used = 2132019439;
        public static int subtotal = 2132019440;
        public static int success_ceavc_body_optout = 2132019441;
        public static int success_ceavc_description_optout = 2132019442;
        public static int success_ceavc_subtitle_optin_without_likes = 2132019443;
        public static int success_ceavc_subtitle_optout = 2132019444;
        public static int success_ceavc_title_optin_with_likes = 2132019445;
        public static int success_delivery_seller_speed_pickup = 2132019448;
        public static int success_sc_qr_code = 2132019449;
        public static int success_shop_congratulations = 2132019450;
        public static int success_shop_description_2 = 2132019451;
        public static int success_shop_description_sc = 2132019452;
        public static int success_shop_home = 2132019453;
        public static int success_shop_menssage = 2132019454;
        public static int success_shop_pedidos = 2132019455;
        public static int success_shop_start = 2132019456;
        public static int summary_address = 2132019457;
        public static int summary_delivery = 2132019458;
        public static int summary_delivery_change = 2132019459;
        public static int summary_payment = 2132019460;
        public static int support = 2132019461;
        public static int sync_cart = 2132019462;
        public static int system_error_on_participation = 2132019463;
        public static int tab_like = 2132019465;
        public static int tab_love = 2132019466;
        public static int tab_loves = 2132019467;
        public static int tab_text_1 = 2132019468;
        public static int tab_text_2 = 2132019469;
        public static int tab_text_3 = 2132019470;
        public static int tab_text_4 = 2132019471;
        public static int talk_to_us = 2132019475;
        public static int termsAndConditions = 2132019481;
        public static int text_choose_from_library = 2132019489;
        public static int text_congratulations_bold = 2132019490;
        public static int text_congratulations_password = 2132019491;
        public static int text_congratulations_user = 2132019492;
        public static int text_copied_qrcode = 2132019494;
        public static int text_email_send = 2132019496;
        public static int text_fallback_enable_browser = 2132019497;
        public static int text_home_error_title = 2132019500;
        public static int text_item_available = 2132019504;
        public static int text_item_unavailable = 2132019505;
        public static int text_max_length = 2132019507;
        public static int text_mission_one = 2132019508;
        public static int text_payment_step_label = 2132019509;
        public static int text_pix_dialog_canceled = 2132019510;
        public static int text_pix_dialog_timed_out = 2132019511;
        public static int text_pix_dialog_unable_complete_action = 2132019512;
        public static int text_pix_revision_label = 2132019513;
        public static int text_pix_total_label = 2132019514;
        public static int text_qrcode_clipdata = 2132019515;
        public static int text_select_one_option = 2132019518;
        public static int text_take_photo = 2132019522;
        public static int text_timer_label = 2132019523;
        public static int text_validation_for_whitespace = 2132019524;
        public static int texto_regulamento = 2132019527;
        public static int thanks_choosing_cea = 2132019528;
        public static int the_address = 2132019529;
        public static int the_news = 2132019530;
        public static int the_order = 2132019531;
        public static int tile_new_send_code = 2132019537;
        public static int tile_send_code = 2132019538;
        public static int timeout_status_code = 2132019542;
        public static int tinder_alert_confirmation_description = 2132019543;
        public static int tinder_alert_confirmation_title = 2132019544;
        public static int tinder_conclusion_subtitle = 2132019545;
        public static int tinder_conclusion_title = 2132019546;
        public static int tinder_selection_add_all = 2132019547;
        public static int tinder_selection_subtitle = 2132019548;
        public static int tinder_selection_title = 2132019549;
        public static int title_activity_department = 2132019551;
        public static int title_activity_loyalty = 2132019552;
        public static int title_activity_main = 2132019553;
        public static int title_address_list_charge = 2132019555;
        public static int title_address_list_delivery = 2132019556;
        public static int title_ceapay_banner_acquisition_not_pre_approved = 2132019558;
        public static int title_ceapay_banner_acquisition_pre_approved = 2132019559;
        public static int title_ceapay_banner_never_used = 2132019560;
        public static int title_checkout = 2132019562;
        public static int title_shipping_store = 2132019577;
        public static int title_sold_and_delivered_by = 2132019579;
        public static int title_termsAndConditions = 2132019581;
        public static int titular_document = 2132019583;
        public static int titulo_regulamento = 2132019584;
        public static int to_buy = 2132019585;
        public static int to_share = 2132019586;
        public static int to_wishlist = 2132019587;
        public static int topo = 2132019589;
        public static int total = 2132019590;
        public static int total_order = 2132019592;
        public static int transition_profile_name = 2132019593;
        public static int transition_profile_photo = 2132019594;
        public static int tutorial = 2132019596;
        public static int tutorial_mission_end_subtitle = 2132019597;
        public static int tutorial_mission_start_subtitle = 2132019598;
        public static int tutorial_mission_start_title = 2132019599;
        public static int tutorial_mission_step_five_title = 2132019600;
        public static int tutorial_mission_step_four_subtitle = 2132019601;
        public static int tutorial_mission_step_four_title = 2132019602;
        public static int tutorial_mission_step_one_subtitle = 2132019603;
        public static int tutorial_mission_step_three_subtitle = 2132019604;
        public static int tutorial_mission_step_three_title = 2132019605;
        public static int tutorial_mission_step_two_subtitle = 2132019606;
        public static int tutorial_mission_step_two_title = 2132019607;
        public static int tv_look_completed = 2132019608;
        public static int tv_look_default = 2132019609;
        public static int txt_nao_obrigado = 2132019615;
        public static int txt_new = 2132019616;
        public static int txt_qrcode_dialog_read_error_desc = 2132019617;
        public static int txt_qrcode_dialog_read_error_title = 2132019618;
        public static int type_delivery_changed = 2132019619;
        public static int type_delivery_changed_plural = 2132019620;
        public static int type_here = 2132019621;
        public static int type_of_delivery = 2132019622;
        public static int unfortanely_error = 2132019626;
        public static int unknow_error = 2132019627;
        public static int unknow_genre = 2132019628;
        public static int urgency_hint = 2132019629;
        public static int use_terms = 2132019630;
        public static int use_until = 2132019631;
        public static int use_within_time = 2132019632;
        public static int user_level = 2132019661;
        public static int user_name = 2132019662;
        public static int validate = 2132019665;
        public static int validate_recycle = 2132019666;
        public static int validate_your_recycling = 2132019667;
        public static int validate_your_recycling_subtext = 2132019668;
        public static int validity = 2132019669;
        public static int value_discount = 2132019670;
        public static int version = 2132019672;
        public static int voc_ganhou_o_moji = 2132019674;
        public static int voc_garantiu_um_moji = 2132019675;
        public static int voucher_10_discount_description = 2132019676;
        public static int voucher_bottom_sheet_cancel = 2132019677;
        public static int voucher_bottom_sheet_continue = 2132019678;
        public static int voucher_empty_message = 2132019679;
        public static int voucher_screen_description = 2132019680;
        public static int wait_a_moment_coupon = 2132019686;
        public static int waiting_loyalty = 2132019687;
        public static int wallet = 2132019688;
        public static int want = 2132019689;
        public static int web_live_shop_title = 2132019690;
        public static int web_ssl_cancel = 2132019691;
        public static int web_ssl_ok = 2132019692;
        public static int web_ssl_title = 2132019693;
        public static int welcome = 2132019697;
        public static int wishlist_action_left_session = 2132019703;
        public static int wishlist_action_left_sessionless = 2132019704;
        public static int wishlist_action_right_session = 2132019705;
        public static int wishlist_action_right_sessionless = 2132019706;
        public static int wishlist_heart = 2132019707;
        public static int wishlist_login_content = 2132019708;
        public static int wishlist_login_left = 2132019709;
        public static int wishlist_login_right = 2132019710;
        public static int wishlist_login_title = 2132019711;
        public static int wishlist_subtitle_session = 2132019712;
        public static int wishlist_subtitle_sessionless = 2132019713;
        public static int wishlist_title = 2132019714;
        public static int wishlist_title_session = 2132019715;
        public static int wishlist_title_sessionless = 2132019716;
        public static int wishlisted = 2132019717;
        public static int you_accumulated = 2132019719;
        public static int you_bought_on = 2132019720;
        public static int you_r_ceaevc = 2132019721;
        public static int you_will_not_receive_notifications = 2132019722;
        public static int your_level = 2132019723;
        public static int your_order = 2132019724;
        private string() {
        }
    }

    public static final class style {
        public static int Acumulou3MojisVo = 2132082690;
        public static int AlertButtonsStyle = 2132082691;
        public static int AlertTitleStyle = 2132082694;
        public static int AppBottomSheetDialogTheme = 2132082702;
        public static int AppDialogThemeV2 = 2132082703;
        public static int AppHintDialogTheme = 2132082704;
        public static int AppModalStyle = 2132082705;
        public static int AppTheme = 2132082706;
        public static int AppTheme_ActionBar = 2132082707;
        public static int AppTheme_ActionBar_TextAppearance = 2132082708;
        public static int AppTheme_ActionBar_TextAppearance_SubTitle = 2132082709;
        public static int AppTheme_AppBarOverlay = 2132082710;
        public static int AppTheme_AppButton = 2132082711;
        public static int AppTheme_AppButton_Tertiary = 2132082712;
        public static int AppTheme_CvvTextInputLayout = 2132082713;
        public static int AppTheme_FullScreen = 2132082714;
        public static int AppTheme_NavigationView = 2132082715;
        public static int AppTheme_PopupOverlay = 2132082716;
        public static int AppTheme_SearchView = 2132082717;
        public static int AppTheme_SearchView_Dark = 2132082718;
        public static int AppTheme_SearchView_Light = 2132082719;
        public static int BaseBottomSheetDialog = 2132082999;
        public static int BorderlessButton = 2132083006;
        public static int BottomSheet = 2132083007;
        public static int BottomSheetDialogTheme = 2132083008;
        public static int ButtonGamification = 2132083009;
        public static int ButtonMinhaCea = 2132083010;
        public static int CheckoutPixDialogTheme = 2132083022;
        public static int CustomTabLayout = 2132083023;
        public static int CustomTabTextAppearance = 2132083024;
        public static int CustomTabTextAppearanceSelected = 2132083025;
        public static int DarkBlueButton = 2132083027;
        public static int FillButtonTextStyle = 2132083190;
        public static int GreenButton = 2132083193;
        public static int HomeSectionSubTitle = 2132083228;
        public static int HomeSectionTitle = 2132083229;
        public static int HorizontalLine = 2132083230;
        public static int LookSizeBottomSheet = 2132083238;
        public static int LookSizeBottomSheetDialog = 2132083239;
        public static int LookSizeBottomSheetShapeAppearanceOverlay = 2132083240;
        public static int LookSizeCardShapeAppearanceOverlay = 2132083241;
        public static int MinhaCeaTextView = 2132083312;
        public static int MinhaCeaTextView_Primary = 2132083313;
        public static int MinhaCeaTextView_Primary_Light700 = 2132083314;
        public static int NavigationViewTextAppearance = 2132083315;
        public static int NoActionBar = 2132083317;
        public static int OnboardingTextViewSubtitle = 2132083321;
        public static int OnboardingTextViewText = 2132083322;
        public static int OnboardingTextViewTitle = 2132083323;
        public static int OpsHoraDeAtualiz = 2132083324;
        public static int Pdp_Toolbar = 2132083325;
        public static int PeDireito = 2132083326;
        public static int PercorraPorTodasA = 2132083327;
        public static int ProductOpinion_Toolbar = 2132083343;
        public static int RelacionamentoETro = 2132083344;
        public static int RoundedCornersDialog = 2132083345;
        public static int SaibaTudoSobreMis = 2132083363;
        public static int SelectSizeBottomSheet = 2132083366;
        public static int SelectSizeBottomSheetDialog = 2132083367;
        public static int SelectSizeBottomSheetShapeAppearance = 2132083368;
        public static int ShapeAppearance_AppTheme_Button_White = 2132083369;
        public static int ShapeAppearance_AppTheme_CeaBottomSheet_Button = 2132083370;
        public static int SmallFeedBackButtonTextStyle = 2132083437;
        public static int SplashFadeAnimStyle = 2132083445;
        public static int TabLayoutStyle = 2132083448;
        public static int TabTextSelectedStyle = 2132083449;
        public static int TabTextStyle = 2132083450;
        public static int TableTextHeaderStyle = 2132083451;
        public static int TableTextRow = 2132083452;
        public static int TableTextRowFirst = 2132083453;
        public static int TealishButton = 2132083454;
        public static int TealishButtonSelect = 2132083455;
        public static int TemosUmaNovaVersa = 2132083456;
        public static int TextAppearance_AppTheme_Button_White = 2132083512;
        public static int TextAppearance_Material_Cea = 2132083549;
        public static int TextAppearance_Material_Cea_Button = 2132083550;
        public static int TextAppearance_Material_Cea_Button_Medium = 2132083551;
        public static int TextAppearance_Material_Cea_Checkbox = 2132083552;
        public static int TextAppearance_Material_Cea_Settings = 2132083553;
        public static int TextAppearance_Material_Cea_Settings_Title = 2132083554;
        public static int TextAppearance_TextInputLayout_HelperText = 2132083593;
        public static int TextAppearance_TextInputLayout_Hint = 2132083594;
        public static int TextAppearance_TextInputLayout_Text = 2132083595;
        public static int ThemeOverlay_AppCompat_Dark_NoActionBar = 2132083720;
        public static int ThemeOverlay_AppTheme_AutoCompleteTextView = 2132083726;
        public static int ThemeOverlay_AppTheme_TextInputEditText = 2132083727;
        public static int ThemeOverlay_App_Toolbar_Dark = 2132083715;
        public static int ThemeOverlay_MaterialComponents_CustomMaterialAlertDialog = 2132083802;
        public static int Theme_App_Starting = 2132083601;
        public static int Theme_MaterialComponents_TransparentStatus_NoActionBar = 2132083707;
        public static int Theme_MaterialComponents_Transparent_NoActionBar = 2132083706;
        public static int Theme_Transparent = 2132083712;
        public static int Theme_TransparentAlert = 2132083714;
        public static int Theme_Transparent_GradientStatusBar = 2132083713;
        public static int ToolBarTextAppearance = 2132083831;
        public static int ToolbarColoredBackArrow = 2132083836;
        public static int ToolbarColoredBackArrowWhiteText = 2132083837;
        public static int Toolbar_DarkTheme = 2132083832;
        public static int Toolbar_LightTheme = 2132083833;
        public static int Toolbar_SubTitle = 2132083834;
        public static int Toolbar_TitleText = 2132083835;
        public static int VoceEntendeuComoF = 2132083841;
        public static int VoceGanhouOMoji = 2132083842;
        public static int WhiteButton = 2132083843;
        public static int Widget_AppTheme_AutoCompleteTextView = 2132083917;
        public static int Widget_AppTheme_Button_White = 2132083918;
        public static int Widget_AppTheme_CeaBottomSheet_Button = 2132083922;
        public static int Widget_AppTheme_Cea_ButtonShape = 2132083919;
        public static int Widget_AppTheme_Cea_ButtonShape_Filled = 2132083920;
        public static int Widget_AppTheme_Cea_ButtonShape_Outlined = 2132083921;
        public static int Widget_AppTheme_ImageView_Rounded = 2132083923;
        public static int Widget_AppTheme_TextInputEditText = 2132083924;
        public static int Widget_AppTheme_TextInputLayout = 2132083925;
        public static int Widget_AppTheme_TextInputLayout_ExposedDropDown = 2132083926;
        public static int Widget_Material_Cea_Button = 2132083940;
        public static int Widget_Material_Cea_Button_Link = 2132083941;
        public static int Widget_Material_Cea_Button_PrimaryDark = 2132083942;
        public static int Widget_Material_Cea_Button_PrimaryGreen = 2132083943;
        public static int Widget_Material_Cea_Button_SecondaryDark = 2132083944;
        public static int Widget_Material_Cea_Button_SecondaryGreen = 2132083945;
        public static int Widget_Material_Cea_Button_TextDark = 2132083946;
        public static int Widget_Material_Cea_Checkbox = 2132083947;
        public static int YasminQualSeuNom = 2132084237;
        public static int actionsCardsStyle = 2132084238;
        public static int advantagesText = 2132084239;
        public static int button_style = 2132084243;
        public static int ceaevc_subtitle = 2132084244;
        public static int ceaevc_title = 2132084245;
        public static int meu_ultimo_like_likes = 2132084254;
        public static int minhas_vantagens_style = 2132084255;
        public static int porcentagem_possuem_style = 2132084256;
        public static int string_mission_text_style = 2132084257;
        public static int sub_text_style = 2132084258;
        public static int switchTheme = 2132084259;
        public static int textButtonBold = 2132084260;
        public static int titulo_regulamento_cea_e_vc = 2132084261;
        private style() {
        }
    }

    public static final class styleable {
        public static int AutoGridLayout_columnWidth = 0;
        public static int[] AutoGridLayout = new int[] { 2130968973 };

        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
        public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;
        public static int[] ButtonBarContainerTheme = new int[] {
                2130969580,
                2130969581
        };

        public static int CAButton_invertedBold = 0;
        public static int CAButton_leftTitle = 1;
        public static int CAButton_rightTitle = 2;
        public static int[] CAButton = new int[] {
                2130969319,
                2130969460,
                2130969746
        };

        public static int CAGamificationButton_dataValue = 0;
        public static int CAGamificationButton_selected = 1;
        public static int CAGamificationButton_textValue = 2;
        public static int[] CAGamificationButton = new int[] {
                2130969053,
                2130969785,
                2130970037
        };

        public static int CategoryView_android_text = 0;
        public static int CategoryView_android_drawableStart = 1;
        public static int CategoryView_expandable = 2;
        public static int[] CategoryView = new int[] {
                16843087,
                16843666,
                2130969157
        };

        public static int CustomPagerIndicator_dotColor = 0;
        public static int CustomPagerIndicator_dotCount = 1;
        public static int CustomPagerIndicator_fadingDotCount = 2;
        public static int CustomPagerIndicator_selectedDotColor = 3;
        public static int CustomPagerIndicator_supportRTL = 4;
        public static int CustomPagerIndicator_verticalSupport = 5;
        public static int[] CustomPagerIndicator = new int[] {
                2130969086,
                2130969087,
                2130969186,
                2130969786,
                2130969929,
                2130970153
        };

        public static int EllipsizedTextView_android_text = 0;
        public static int EllipsizedTextView_ellipsis = 1;
        public static int EllipsizedTextView_ellipsisColor = 2;
        public static int EllipsizedTextView_ellipsisText = 3;
        public static int EllipsizedTextView_ellipsisTextColor = 4;
        public static int EllipsizedTextView_isEllipsisLink = 5;
        public static int[] EllipsizedTextView = new int[] {
                16843087,
                2130969123,
                2130969124,
                2130969125,
                2130969126,
                2130969321
        };

        public static int FeedbackView_buttonText = 0;
        public static int FeedbackView_icon = 1;
        public static int FeedbackView_textSubTitle = 2;
        public static int FeedbackView_textTitle = 3;
        public static int[] FeedbackView = new int[] {
                2130968746,
                2130969282,
                2130970035,
                2130970036
        };

        public static int RatingView_iconEmpty = 0;
        public static int RatingView_iconFilled = 1;
        public static int RatingView_iconPadding = 2;
        public static int RatingView_iconSize = 3;
        public static int RatingView_numStars = 4;
        public static int[] RatingView = new int[] {
                2130969283,
                2130969285,
                2130969287,
                2130969288,
                2130969655
        };

        public static int SmallFeedbackView_buttonText = 0;
        public static int SmallFeedbackView_messageText = 1;
        public static int[] SmallFeedbackView = new int[] {
                2130968746,
                2130969579
        };

        public static int StarRattingView_endLabel = 0;
        public static int StarRattingView_haveLabel = 1;
        public static int StarRattingView_icon = 2;
        public static int StarRattingView_selectedStarColor = 3;
        public static int StarRattingView_starColor = 4;
        public static int StarRattingView_starHeight = 5;
        public static int StarRattingView_starWidth = 6;
        public static int StarRattingView_startLabel = 7;
        public static int[] StarRattingView = new int[] {
                2130969138,
                2130969258,
                2130969282,
                2130969787,
                2130969880,
                2130969881,
                2130969882,
                2130969891
        };

        public static int TouchImageView_zoom_enabled = 0;
        public static int[] TouchImageView = new int[] { 2130970186 };

        public static int WarningActionView_actionLabel = 0;
        public static int WarningActionView_message = 1;
        public static int[] WarningActionView = new int[] {
                2130968592,
                2130969578
        };

        private styleable() {
        }
    }

    public static final class xml {
        public static int filepaths = 2132213760;
        private xml() {
        }
    }
}
