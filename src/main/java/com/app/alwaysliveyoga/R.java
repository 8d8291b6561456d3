package com.app.alwaysliveyoga;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int fade_in_1000 = 0x7f01001c;
        public static final int fade_in_500 = 0x7f01001d;
        public static final int fade_out_200 = 0x7f01001e;
        public static final int fade_out_500 = 0x7f01001f;
        public static final int slide_down = 0x7f010028;
        public static final int slide_up = 0x7f010029;
    }

    public static final class color {
        private color() {}

        public static final int black = 0x7f050021;
        public static final int colorPrimaryCream = 0x7f05002e;
        public static final int colorPrimaryDarkGreen = 0x7f05002f;
        public static final int colorPrimaryGreen = 0x7f050030;
        public static final int colorPrimaryGrey = 0x7f050031;
        public static final int colorPrimaryPink = 0x7f050032;
        public static final int dayNightColor = 0x7f050033;
        public static final int gray = 0x7f050062;
        public static final int purple_200 = 0x7f050255;
        public static final int purple_500 = 0x7f050256;
        public static final int purple_700 = 0x7f050257;
        public static final int teal_200 = 0x7f050264;
        public static final int teal_700 = 0x7f050265;
        public static final int white = 0x7f050268;
    }

    public static final class drawable {
        private drawable() {}

        public static final int check_logo = 0x7f07007c;
        public static final int couple_pic = 0x7f07007d;
        public static final int curve_bg = 0x7f07007e;
        public static final int curve_straight = 0x7f07007f;
        public static final int curve_stroke_bg = 0x7f070080;
        public static final int ic_baseline_arrow_back_24 = 0x7f070087;
        public static final int ic_baseline_arrow_back_ios_new_24 = 0x7f070088;
        public static final int ic_baseline_pause_24 = 0x7f070089;
        public static final int ic_baseline_play_arrow_24 = 0x7f07008a;
        public static final int ic_baseline_play_circle_outline_24 = 0x7f07008b;
        public static final int ic_baseline_stop_24 = 0x7f07008c;
        public static final int ic_baseline_timer_24 = 0x7f07008d;
        public static final int ic_launcher_background = 0x7f070090;
        public static final int ic_launcher_foreground = 0x7f070091;
        public static final int ic_meditate_bg = 0x7f070095;
        public static final int ic_meditate_player_bg = 0x7f070096;
        public static final int ic_outline_repeat_108 = 0x7f07009b;
        public static final int ic_outline_timer_108 = 0x7f07009c;
        public static final int ic_yoga_bg = 0x7f07009d;
        public static final int icon = 0x7f07009e;
        public static final int logo = 0x7f07009f;
        public static final int logo_white_transparent_bg = 0x7f0700a0;
        public static final int logotransparent = 0x7f0700a1;
        public static final int logowithtext = 0x7f0700a2;
        public static final int original_logo_trans = 0x7f0700e7;
        public static final int rmicon = 0x7f0700e8;
        public static final int rmiconn = 0x7f0700e9;
        public static final int round = 0x7f0700ea;
        public static final int screenone = 0x7f0700eb;
        public static final int screentwo = 0x7f0700ec;
        public static final int white_trans = 0x7f0700f2;
        public static final int yoga1 = 0x7f0700f5;
        public static final int yoga2 = 0x7f0700f6;
        public static final int yoga3 = 0x7f0700f7;
        public static final int yoga4 = 0x7f0700f8;
    }

    public static final class font {
        private font() {}

        public static final int neue_einstellung_bold = 0x7f080000;
        public static final int quicksand = 0x7f080001;
        public static final int quicksandbold = 0x7f080002;
        public static final int roboto = 0x7f080003;
    }

    public static final class id {
        private id() {}

        public static final int btnStart = 0x7f090070;
        public static final int dot1 = 0x7f0900b7;
        public static final int dot2 = 0x7f0900b8;
        public static final int dot3 = 0x7f0900b9;
        public static final int dot4 = 0x7f0900ba;
        public static final int dot5 = 0x7f0900bb;
        public static final int head = 0x7f0900f1;
        public static final int img = 0x7f0900fe;
        public static final int imgInterval = 0x7f0900ff;
        public static final int imgIntervalAfter = 0x7f090100;
        public static final int imgIntervalBefore = 0x7f090101;
        public static final int imgSound = 0x7f090102;
        public static final int imgTM = 0x7f090103;
        public static final int info = 0x7f090107;
        public static final int llMinutesInterval = 0x7f09011a;
        public static final int llMinutesIntervalAfter = 0x7f09011b;
        public static final int llMinutesIntervalBefore = 0x7f09011c;
        public static final int llMinutesTM = 0x7f09011d;
        public static final int rb1 = 0x7f090183;
        public static final int rb2 = 0x7f090184;
        public static final int rb3 = 0x7f090185;
        public static final int rb4 = 0x7f090186;
        public static final int tvHead = 0x7f090200;
        public static final int tvHead2 = 0x7f090201;
        public static final int tvHeadInterval = 0x7f090202;
        public static final int tvHeadInterval1 = 0x7f090203;
        public static final int tvHeadIntervalAfter = 0x7f090204;
        public static final int tvHeadIntervalAfter1 = 0x7f090205;
        public static final int tvHeadIntervalBefore = 0x7f090206;
        public static final int tvHeadIntervalBefore1 = 0x7f090207;
        public static final int tvHeadSound = 0x7f090208;
        public static final int tvHeadSound1 = 0x7f090209;
        public static final int tvHeadTM = 0x7f09020a;
        public static final int tvMinuteInterval = 0x7f09020b;
        public static final int tvMinuteIntervalAfter = 0x7f09020c;
        public static final int tvMinuteIntervalAfterZero = 0x7f09020d;
        public static final int tvMinuteIntervalBefore = 0x7f09020e;
        public static final int tvMinuteIntervalBeforeZero = 0x7f09020f;
        public static final int tvMinuteIntervalZero = 0x7f090210;
        public static final int tvMinuteTM = 0x7f090211;
        public static final int tvMinuteTMZero = 0x7f090212;
        public static final int tvMinutesInterval = 0x7f090213;
        public static final int tvMinutesIntervalAfter = 0x7f090214;
        public static final int tvMinutesIntervalBefore = 0x7f090215;
        public static final int tvMinutesTM = 0x7f090216;
        public static final int tvPoint1 = 0x7f09021b;
        public static final int tvPoint2 = 0x7f09021c;
        public static final int tvPoint3 = 0x7f09021d;
        public static final int tvPoint4 = 0x7f09021e;
        public static final int tvPoint5 = 0x7f09021f;
        public static final int tvSubHead = 0x7f090220;
        public static final int tvWebsite = 0x7f090222;
        public static final int txtSound1 = 0x7f090223;
        public static final int txtSound2 = 0x7f090224;
        public static final int txtSound3 = 0x7f090225;
        public static final int txtSound4 = 0x7f090226;

        public static final int bckInterval = 0x7f090059;
        public static final int bckIntervalAfter = 0x7f09005a;
        public static final int bckIntervalBefore = 0x7f09005b;
        public static final int bckSound = 0x7f09005c;
        public static final int bckTM = 0x7f09005d;
        public static final int bckTimer = 0x7f09005e;
        public static final int btnBackToHome = 0x7f090068;
        public static final int btnHome = 0x7f090069;
        public static final int btnNextInterval = 0x7f09006a;
        public static final int btnNextIntervalAfter = 0x7f09006b;
        public static final int btnNextIntervalBefore = 0x7f09006c;
        public static final int btnNextSound = 0x7f09006d;
        public static final int btnNextTM = 0x7f09006e;
        public static final int btnNextToStart = 0x7f09006f;
        public static final int clInterval = 0x7f090082;
        public static final int clIntervalAfter = 0x7f090083;
        public static final int clIntervalBefore = 0x7f090084;
        public static final int clSound = 0x7f090085;
        public static final int clSound1 = 0x7f090086;
        public static final int clSound2 = 0x7f090087;
        public static final int clSound3 = 0x7f090088;
        public static final int clSound4 = 0x7f090089;
        public static final int clTimer = 0x7f09008a;
        public static final int clTotalMeditation = 0x7f09008b;
        public static final int dots_indicator = 0x7f0900bc;
        public static final int fabPauseCD = 0x7f0900d4;
        public static final int fabStartCD = 0x7f0900d5;
        public static final int info_redirect = 0x7f090108;
        public static final int ivGif = 0x7f09010d;
        public static final int logo = 0x7f09011e;
        public static final int sbMinuteInterval = 0x7f090192;
        public static final int sbMinuteIntervalAfter = 0x7f090193;
        public static final int sbMinuteIntervalBefore = 0x7f090194;
        public static final int sbMinuteTM = 0x7f090195;
        public static final int tvCountdownTimer = 0x7f0901ff;
        public static final int tvMinutesValueInterval = 0x7f090217;
        public static final int tvMinutesValueIntervalAfter = 0x7f090218;
        public static final int tvMinutesValueIntervalBefore = 0x7f090219;
        public static final int tvMinutesValueTM = 0x7f09021a;
        public static final int tvVideo = 0x7f090221;
        public static final int viewPager = 0x7f09022d;
        public static final int viewPagerStart = 0x7f09022e;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main = 0x7f0c001c;
        public static final int activity_start = 0x7f0c001d;
        public static final int activity_thank_you = 0x7f0c001e;
        public static final int fragment_countdown_timer = 0x7f0c0030;
        public static final int fragment_first = 0x7f0c0031;
        public static final int fragment_forth = 0x7f0c0032;
        public static final int fragment_second = 0x7f0c0033;
        public static final int fragment_third = 0x7f0c0034;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_round = 0x7f0e0001;
        public static final int icon = 0x7f0e0002;
        public static final int rmiconn = 0x7f0e0003;
    }

    public static final class raw {
        private raw() {}

        public static final int chime = 0x7f100000;
        public static final int finalbeep = 0x7f100001;
        public static final int first_new = 0x7f100002;
        public static final int firstgif = 0x7f100003;
        public static final int sample = 0x7f100004;
        public static final int second_new = 0x7f100005;
        public static final int secondgif = 0x7f100006;
        public static final int sound1 = 0x7f100007;
        public static final int sound2 = 0x7f100008;
        public static final int sound3 = 0x7f100009;
        public static final int sound3_new = 0x7f10000a;
        public static final int sound4 = 0x7f10000b;
        public static final int third_new = 0x7f10000c;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f11001c;
        public static final int countdown_timer = 0x7f110028;
        public static final int enter_number = 0x7f110029;
        public static final int hours = 0x7f110030;
        public static final int invalid_input = 0x7f110032;
        public static final int minutes = 0x7f110053;
        public static final int reminders_notification_channel_id = 0x7f110091;
        public static final int reminders_notification_channel_name = 0x7f110092;
        public static final int seconds = 0x7f110094;
    }

    public static final class style {
        private style() {}

        public static final int Theme_AlwaysLiveYoga = 0x7f1201e5;
        public static final int btNumBig = 0x7f12041b;
        public static final int btNumSmall = 0x7f12041c;
        public static final int btOpBig = 0x7f12041d;
        public static final int btOpSmall = 0x7f12041e;
        public static final int btRow = 0x7f12041f;
        public static final int btnHome = 0x7f120420;
        public static final int btnNext = 0x7f120421;
        public static final int btnStart = 0x7f120422;
        public static final int fabBig = 0x7f120423;
        public static final int fabBigInv = 0x7f120424;
        public static final int fontStyle = 0x7f120425;
        public static final int line = 0x7f120426;
        public static final int llCalculator = 0x7f120427;
        public static final int mainMenuIcons = 0x7f120428;
        public static final int sb = 0x7f120429;
        public static final int sbRow = 0x7f12042a;
        public static final int soundClBg = 0x7f12042b;
        public static final int soundText = 0x7f12042c;
        public static final int sp = 0x7f12042d;
        public static final int tabs = 0x7f12042e;
        public static final int tvNum = 0x7f12042f;
        public static final int tvPrimary = 0x7f120430;
        public static final int tvSecondary = 0x7f120431;
        public static final int tvStyle = 0x7f120432;
        public static final int tvText = 0x7f120433;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f140000;
        public static final int data_extraction_rules = 0x7f140001;
    }
}
