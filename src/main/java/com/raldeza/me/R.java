package com.raldeza.me;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 0x7f050027;

    public static final int ic_launcher_background = 0x7f050075;

    public static final int primary = 0x7f050303;

    public static final int primary_variant = 0x7f05030c;

    public static final int purple_200 = 0x7f05030d;

    public static final int purple_500 = 0x7f05030e;

    public static final int purple_700 = 0x7f05030f;

    public static final int teal_200 = 0x7f05031c;

    public static final int teal_700 = 0x7f05031d;

    public static final int white = 0x7f050322;

    private color() {}
  }

  public static final class drawable {
    public static final int baseline_circle_notifications_24 = 0x7f0701b0;

    public static final int bg_splash = 0x7f0701b1;

    public static final int ic_bio_24 = 0x7f0701d6;

    public static final int ic_bio_48 = 0x7f0701d7;

    public static final int ic_calendar = 0x7f0701d8;

    public static final int ic_camera = 0x7f0701df;

    public static final int ic_campaigns = 0x7f0701e0;

    public static final int ic_check = 0x7f0701e1;

    public static final int ic_checkup_pint = 0x7f0701e2;

    public static final int ic_close_circle = 0x7f0701e5;

    public static final int ic_crown_24 = 0x7f0701e6;

    public static final int ic_dollar_12x22 = 0x7f0701e7;

    public static final int ic_dropdown = 0x7f0701e8;

    public static final int ic_fb_social = 0x7f0701e9;

    public static final int ic_help = 0x7f0701ea;

    public static final int ic_img_alert = 0x7f0701eb;

    public static final int ic_img_alert_large = 0x7f0701ec;

    public static final int ic_img_doc = 0x7f0701ed;

    public static final int ic_img_email = 0x7f0701ee;

    public static final int ic_img_email_80 = 0x7f0701ef;

    public static final int ic_img_email_large = 0x7f0701f0;

    public static final int ic_img_fire = 0x7f0701f1;

    public static final int ic_img_info = 0x7f0701f2;

    public static final int ic_img_info2 = 0x7f0701f3;

    public static final int ic_img_interests = 0x7f0701f4;

    public static final int ic_img_interests_large = 0x7f0701f5;

    public static final int ic_img_like = 0x7f0701f6;

    public static final int ic_img_logout = 0x7f0701f7;

    public static final int ic_img_selfie = 0x7f0701f8;

    public static final int ic_img_sms_48_large = 0x7f0701f9;

    public static final int ic_img_star = 0x7f0701fa;

    public static final int ic_ins_social = 0x7f0701fb;

    public static final int ic_interests_24 = 0x7f0701fc;

    public static final int ic_launcher_foreground = 0x7f0701fe;

    public static final int ic_logo_tt = 0x7f0701ff;

    public static final int ic_money_with_wings = 0x7f070203;

    public static final int ic_music_off_40 = 0x7f070208;

    public static final int ic_next = 0x7f070209;

    public static final int ic_next_24 = 0x7f07020a;

    public static final int ic_next_triangle = 0x7f07020b;

    public static final int ic_paypal = 0x7f07020c;

    public static final int ic_paypal_circle = 0x7f07020d;

    public static final int ic_play_button = 0x7f07020e;

    public static final int ic_settings = 0x7f070210;

    public static final int ic_soundme_icon_welcome = 0x7f070211;

    public static final int ic_splash = 0x7f070212;

    public static final int ic_stop = 0x7f070213;

    public static final int ic_tik_social = 0x7f070214;

    public static final int ic_tiktok = 0x7f070215;

    public static final int ic_tiktok_app = 0x7f070216;

    public static final int ic_usd = 0x7f070217;

    public static final int ic_verified = 0x7f070218;

    public static final int ic_verified_large = 0x7f070219;

    public static final int ic_yt_social = 0x7f07021a;

    public static final int img_alert_24 = 0x7f07021c;

    public static final int img_cover = 0x7f07021d;

    public static final int img_cover_large = 0x7f07021e;

    public static final int img_dollars = 0x7f07021f;

    public static final int img_dollars_3x_size = 0x7f070220;

    public static final int img_fire_20 = 0x7f070221;

    public static final int img_heart = 0x7f070222;

    public static final int img_heart1 = 0x7f070223;

    public static final int img_heart2 = 0x7f070224;

    public static final int img_heart3 = 0x7f070225;

    public static final int img_inbox = 0x7f070226;

    public static final int img_moon = 0x7f070227;

    public static final int img_note_80 = 0x7f070228;

    public static final int img_pattern_draft = 0x7f070229;

    public static final int img_rocket = 0x7f07022a;

    public static final int img_wrong = 0x7f07022b;

    public static final int sound_logo_white = 0x7f070276;

    public static final int vip_badge = 0x7f07027a;

    public static final int ic_close = 0x7f07027b;

    public static final int ic_dollar = 0x7f07027c;

    public static final int ic_expired = 0x7f07027d;

    public static final int ic_fail = 0x7f07027e;

    public static final int ic_ok = 0x7f07027f;

    public static final int ic_only_plus = 0x7f070280;

    public static final int icon_edit = 0x7f070281;

    public static final int icon_pen = 0x7f070282;

    public static final int img_tik_tok_instructions2 = 0x7f070283;

    public static final int img_tik_tok_instructions3 = 0x7f070284;

    public static final int img_tik_tok_instructions4 = 0x7f070285;

    public static final int img_tik_tok_instructions41 = 0x7f070286;

    public static final int img_tik_tok_instructions42 = 0x7f070287;

    public static final int img_tik_tok_instructions43 = 0x7f070288;

    public static final int img_tik_tok_instructions44 = 0x7f070289;

    public static final int img_tik_tok_instructions5 = 0x7f07028a;

    public static final int img_tik_tok_instructions51 = 0x7f07028b;

    public static final int img_tik_tok_instructions52 = 0x7f07028c;

    public static final int img_tik_tok_instructions53 = 0x7f07028d;

    public static final int img_tik_tok_instructions54 = 0x7f07028e;

    public static final int ic_backward = 0x7f07028f;

    public static final int back = 0x7f070290;

    public static final int ic_arrow_right = 0x7f070291;

    public static final int ic_tiktok_circle = 0x7f070292;

    public static final int ic_instagram_circle = 0x7f070293;

    public static final int ic_youtube_circle = 0x7f070294;

    public static final int ic_circle_tik_tok = 0x7f070295;

    public static final int ic_circle_insta = 0x7f070296;

    public static final int ic_circle_youtube = 0x7f070297;

    private drawable() {}
  }

  public static final class font {
    public static final int manrope_bold = 0x7f080000;

    public static final int manrope_extra_bold = 0x7f080001;

    public static final int manrope_extra_light = 0x7f080002;

    public static final int manrope_light = 0x7f080003;

    public static final int manrope_medium = 0x7f080004;

    public static final int manrope_regular = 0x7f080005;

    public static final int manrope_semi_bold = 0x7f080006;

    private font() {}
  }

  public static final class id {
    public static final int button = 0x7f09006b;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main = 0x7f0c001c;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0e0000;

    public static final int ic_launcher_foreground = 0x7f0e0001;

    public static final int ic_launcher_round = 0x7f0e0002;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 0x7f11001c;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f110044;

    public static final int default_web_client_id = 0x7f110079;

    public static final int gcm_defaultSenderId = 0x7f110086;

    public static final int google_api_key = 0x7f110087;

    public static final int google_app_id = 0x7f110088;

    public static final int google_crash_reporting_api_key = 0x7f110089;

    public static final int google_storage_bucket = 0x7f11008a;

    public static final int project_id = 0x7f1100fe;

    public static final int OnboardingInterestsViewController_button_Save = 0x7f1100ff;

    public static final int SurveyViewController_button = 0x7f110100;

    public static final int TikTokInstructionsButtonText = 0x7f110101;

    public static final int TikTokInstructionsScreenTitle = 0x7f110102;

    public static final int TikTokInstructionsScreen_1 = 0x7f110103;

    public static final int TikTokInstructionsScreen_2 = 0x7f110104;

    public static final int TikTokInstructionsScreen_3 = 0x7f110105;

    public static final int TikTokInstructionsScreen_4 = 0x7f110106;

    public static final int TikTokInstructionsScreen_4_1 = 0x7f110107;

    public static final int TikTokInstructionsScreen_4_2 = 0x7f110108;

    public static final int TikTokInstructionsScreen_4_3 = 0x7f110109;

    public static final int TikTokInstructionsScreen_4_4 = 0x7f11010a;

    public static final int TikTokInstructionsScreen_5 = 0x7f11010b;

    public static final int TikTokInstructionsScreen_5_1 = 0x7f11010c;

    public static final int TikTokInstructionsScreen_5_2 = 0x7f11010d;

    public static final int TikTokInstructionsScreen_5_3 = 0x7f11010e;

    public static final int TikTokInstructionsScreen_5_4 = 0x7f11010f;

    public static final int TikTokStatisticAddPhotoButtonText = 0x7f110110;

    public static final int VipAmountViewController_button = 0x7f110111;

    public static final int flat_free_title = 0x7f110112;

    public static final int flat_free_description = 0x7f110113;

    public static final int play_coming_soon = 0x7f110114;

    public static final int questionnaire = 0x7f110115;

    public static final int referallhelp_bottomsheet_description = 0x7f110116;

    public static final int referallhelp_bottomsheet_done_button = 0x7f110117;

    public static final int referallhelp_bottomsheet_title = 0x7f110118;

    public static final int referral_view_earnings_description = 0x7f110119;

    public static final int referral_view_referrals = 0x7f11011a;

    public static final int referral_view_share_code = 0x7f11011b;

    public static final int referral_view_share_description = 0x7f11011c;

    public static final int referral_view_title = 0x7f11011d;

    public static final int statisticScreenSubTitle = 0x7f11011e;

    public static final int statisticScreenTitle = 0x7f11011f;

    public static final int submit = 0x7f110120;

    private string() {}
  }

  public static final class style {
    public static final int Theme_SoundMe = 0x7f120274;

    private style() {}
  }
}
