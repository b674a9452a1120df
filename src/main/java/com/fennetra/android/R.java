package com.fennetra.android;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int left_to_right = 0x7f01001d;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f050021;

    public static final int ic_launcher_background = 0x7f050071;

    public static final int purple_200 = 0x7f050257;

    public static final int purple_500 = 0x7f050258;

    public static final int purple_700 = 0x7f050259;

    public static final int teal_200 = 0x7f050267;

    public static final int teal_700 = 0x7f050268;

    public static final int white = 0x7f05027d;
  }

  public static final class drawable {
    private drawable() {}

    public static final int add_money = 0x7f070055;

    public static final int addcash = 0x7f070056;

    public static final int app_login_registration = 0x7f070057;

    public static final int app_logo = 0x7f070058;

    public static final int arrow_forward = 0x7f070059;

    public static final int back_select = 0x7f07005c;

    public static final int back_tabs = 0x7f07005d;

    public static final int bonuscash = 0x7f07005e;

    public static final int bous_money = 0x7f07005f;

    public static final int btnoption = 0x7f070068;

    public static final int button_error_background = 0x7f070069;

    public static final int cash_out_illustration = 0x7f07006a;

    public static final int celebration = 0x7f07006b;

    public static final int circle = 0x7f07006c;

    public static final int cl = 0x7f07006d;

    public static final int contest_illustration = 0x7f070081;

    public static final int copy = 0x7f070082;

    public static final int correct_dialog = 0x7f070083;

    public static final int countdowntimer_background = 0x7f070084;

    public static final int current_affairs = 0x7f070085;

    public static final int custom_progress_bar = 0x7f070086;

    public static final int dialog_background = 0x7f070092;

    public static final int edt_background = 0x7f070093;

    public static final int error_background = 0x7f070095;

    public static final int facebook = 0x7f070096;

    public static final int faqs = 0x7f070097;

    public static final int firstrank = 0x7f070098;

    public static final int general_knowledge = 0x7f070099;

    public static final int general_science = 0x7f07009a;

    public static final int hammer = 0x7f07009e;

    public static final int i = 0x7f07009f;

    public static final int ic_baseline_123_24 = 0x7f0700a0;

    public static final int ic_baseline_account_balance_24 = 0x7f0700a1;

    public static final int ic_baseline_account_balance_wallet_24 = 0x7f0700a2;

    public static final int ic_baseline_account_circle_24 = 0x7f0700a3;

    public static final int ic_baseline_currency_rupee_24 = 0x7f0700a4;

    public static final int ic_baseline_email_24 = 0x7f0700a5;

    public static final int ic_baseline_feedback_24 = 0x7f0700a6;

    public static final int ic_baseline_help_24 = 0x7f0700a7;

    public static final int ic_baseline_home_24 = 0x7f0700a8;

    public static final int ic_baseline_info_24 = 0x7f0700a9;

    public static final int ic_baseline_keyboard_arrow_down_24 = 0x7f0700aa;

    public static final int ic_baseline_keyboard_arrow_up_24 = 0x7f0700ab;

    public static final int ic_baseline_leaderboard_24 = 0x7f0700ac;

    public static final int ic_baseline_logout_24 = 0x7f0700ad;

    public static final int ic_baseline_money_24 = 0x7f0700ae;

    public static final int ic_baseline_more_horiz_24 = 0x7f0700af;

    public static final int ic_baseline_note_24 = 0x7f0700b0;

    public static final int ic_baseline_notifications_24 = 0x7f0700b1;

    public static final int ic_baseline_password_24 = 0x7f0700b2;

    public static final int ic_baseline_person_24 = 0x7f0700b3;

    public static final int ic_baseline_phone_24 = 0x7f0700b4;

    public static final int ic_baseline_phone_iphone_24 = 0x7f0700b5;

    public static final int ic_baseline_play_arrow_24 = 0x7f0700b6;

    public static final int ic_baseline_point_of_sale_24 = 0x7f0700b7;

    public static final int ic_baseline_privacy_tip_24 = 0x7f0700b8;

    public static final int ic_baseline_question_answer_24 = 0x7f0700b9;

    public static final int ic_baseline_settings_24 = 0x7f0700ba;

    public static final int ic_baseline_share_24 = 0x7f0700bb;

    public static final int ic_baseline_share_24_black = 0x7f0700bc;

    public static final int ic_baseline_speaker_notes_24 = 0x7f0700bd;

    public static final int ic_baseline_summarize_24 = 0x7f0700be;

    public static final int ic_baseline_video_library_24 = 0x7f0700bf;

    public static final int ic_launcher_background = 0x7f0700c2;

    public static final int ic_launcher_foreground = 0x7f0700c3;

    public static final int instagram = 0x7f0700cb;

    public static final int it = 0x7f0700cc;

    public static final int language = 0x7f0700cd;

    public static final int linkedin = 0x7f0700ce;

    public static final int logo = 0x7f0700d0;

    public static final int logo_with_text = 0x7f0700d1;

    public static final int logowithtext2 = 0x7f0700d2;

    public static final int maths = 0x7f0700e5;

    public static final int move_arrow = 0x7f0700e6;

    public static final int my_contest = 0x7f0700f1;

    public static final int ni = 0x7f0700f3;

    public static final int onboarding_indicator_active = 0x7f070100;

    public static final int onboarding_indicator_inactive = 0x7f070101;

    public static final int payment_approved = 0x7f070102;

    public static final int payment_deposit = 0x7f070103;

    public static final int phone_no = 0x7f070104;

    public static final int play_quiz_illustration = 0x7f070106;

    public static final int podium_illustration = 0x7f070107;

    public static final int profile_bank = 0x7f070108;

    public static final int profile_email = 0x7f070109;

    public static final int profile_icon = 0x7f07010a;

    public static final int profile_mobile = 0x7f07010b;

    public static final int profile_pan = 0x7f07010c;

    public static final int qc = 0x7f07010d;

    public static final int reasoning = 0x7f07010e;

    public static final int recenttransaction = 0x7f07010f;

    public static final int round_button = 0x7f070110;

    public static final int round_corners = 0x7f070111;

    public static final int rupees = 0x7f070112;

    public static final int rupeesrecenttransaction = 0x7f070113;

    public static final int rupeeswithdrawalhistory = 0x7f070114;

    public static final int score_illustration = 0x7f07011e;

    public static final int setting_alarm = 0x7f07011f;

    public static final int setting_quiz = 0x7f070120;

    public static final int setting_sound = 0x7f070121;

    public static final int task_4 = 0x7f070122;

    public static final int telegram = 0x7f070123;

    public static final int terms = 0x7f070124;

    public static final int text = 0x7f070127;

    public static final int thumb = 0x7f070128;

    public static final int toastbackground = 0x7f070129;

    public static final int track = 0x7f07012c;

    public static final int twitter = 0x7f07012d;

    public static final int updatebottomsheetimage = 0x7f07012e;

    public static final int verify = 0x7f07012f;

    public static final int winning_money = 0x7f070130;

    public static final int winningcash = 0x7f070131;

    public static final int withdrawalhistory = 0x7f070132;

    public static final int youtube = 0x7f070133;
  }

  public static final class font {
    private font() {}

    public static final int blippo = 0x7f080000;
  }

  public static final class id {
    private id() {}

    public static final int SignInButton = 0x7f09000c;

    public static final int abc = 0x7f09000f;

    public static final int allTierPriceTxt = 0x7f090050;

    public static final int amount10 = 0x7f090052;

    public static final int amount100 = 0x7f090053;

    public static final int amount1000 = 0x7f090054;

    public static final int amount2000 = 0x7f090055;

    public static final int amount50 = 0x7f090056;

    public static final int amount500 = 0x7f090057;

    public static final int amountAddedMoney = 0x7f090058;

    public static final int amountBonusMoney = 0x7f090059;

    public static final int amountWinningsMoney = 0x7f09005a;

    public static final int amountadded = 0x7f09005b;

    public static final int attemptedTxt = 0x7f090067;

    public static final int bankAcIfsc = 0x7f09006d;

    public static final int bankDetailImage = 0x7f09006e;

    public static final int bankIMGCard = 0x7f09006f;

    public static final int bankWithdrawalAmount = 0x7f090070;

    public static final int bar = 0x7f090071;

    public static final int battleQuizRecyclerView = 0x7f090074;

    public static final int bonus = 0x7f090079;

    public static final int bottomNavigation = 0x7f09007c;

    public static final int bottomSheetContainer = 0x7f09007d;

    public static final int bottomSheetFragment = 0x7f09007e;

    public static final int btnCUS = 0x7f090088;

    public static final int btnCollapseExpand = 0x7f090089;

    public static final int btnCopyReferralCode = 0x7f09008a;

    public static final int btnEditBasic = 0x7f09008b;

    public static final int btnParticipateNow = 0x7f09008c;

    public static final int btnPaymentGateway = 0x7f09008d;

    public static final int btnPlayNow = 0x7f09008e;

    public static final int btnSPN = 0x7f09008f;

    public static final int btnStartPlayingQuiz = 0x7f090090;

    public static final int btnTranslate = 0x7f090091;

    public static final int btnUpdate = 0x7f090092;

    public static final int btnUseLifeLine = 0x7f090093;

    public static final int btnVerifyDetailsTransaction = 0x7f090094;

    public static final int btnViewQuizzes = 0x7f090095;

    public static final int btnWithdrawCash = 0x7f090096;

    public static final int button1 = 0x7f090097;

    public static final int button2 = 0x7f090098;

    public static final int button5 = 0x7f090099;

    public static final int buttonAction = 0x7f09009a;

    public static final int buttonCancel = 0x7f09009b;

    public static final int buttonOnBoardingAction = 0x7f09009c;

    public static final int buttonOnBoardingSkip = 0x7f09009d;

    public static final int bwa = 0x7f0900a3;

    public static final int cardAboutUs = 0x7f0900a8;

    public static final int cardBankAccountDetails = 0x7f0900a9;

    public static final int cardCashPrizes = 0x7f0900aa;

    public static final int cardContactUs = 0x7f0900ab;

    public static final int cardContestStatus = 0x7f0900ac;

    public static final int cardContests = 0x7f0900ad;

    public static final int cardDOB = 0x7f0900ae;

    public static final int cardGender = 0x7f0900af;

    public static final int cardLegality = 0x7f0900b0;

    public static final int cardMarkingSystem = 0x7f0900b1;

    public static final int cardPanDetails = 0x7f0900b2;

    public static final int cardPayment = 0x7f0900b3;

    public static final int cardPinCode = 0x7f0900b4;

    public static final int cardPlayOnFennetra = 0x7f0900b5;

    public static final int cardFennetraAccount = 0x7f0900b6;

    public static final int cardFennetraAccountBalance = 0x7f0900b7;

    public static final int cardFennetraQuiz = 0x7f0900b8;

    public static final int cardSLFR = 0x7f0900b9;

    public static final int cardState = 0x7f0900ba;

    public static final int cardTCandPrivacyviolation = 0x7f0900bb;

    public static final int cardVerification = 0x7f0900bc;

    public static final int cardView = 0x7f0900bd;

    public static final int cardView2 = 0x7f0900be;

    public static final int cardView3 = 0x7f0900bf;

    public static final int cardView4 = 0x7f0900c0;

    public static final int cardWhoareWe = 0x7f0900c1;

    public static final int cardWithdrawals = 0x7f0900c2;

    public static final int carrd = 0x7f0900c3;

    public static final int changeProfileImage = 0x7f0900d0;

    public static final int circleImageView = 0x7f0900d9;

    public static final int cl = 0x7f0900db;

    public static final int cons = 0x7f0900e6;

    public static final int contestDate = 0x7f0900eb;

    public static final int contestID = 0x7f0900ec;

    public static final int contestStatusTxt = 0x7f0900ed;

    public static final int contestTime = 0x7f0900ee;

    public static final int contestcard = 0x7f0900ef;

    public static final int correctTxt = 0x7f0900f3;

    public static final int d1 = 0x7f0900fa;

    public static final int d2 = 0x7f0900fb;

    public static final int d5 = 0x7f0900fc;

    public static final int date = 0x7f0900fe;

    public static final int demoAlert = 0x7f090105;

    public static final int demoCons = 0x7f090106;

    public static final int demoUserRank = 0x7f090107;

    public static final int demoWinningPrize = 0x7f090108;

    public static final int description = 0x7f09010a;

    public static final int description1 = 0x7f09010b;

    public static final int description2 = 0x7f09010c;

    public static final int description5 = 0x7f09010d;

    public static final int divider = 0x7f09011b;

    public static final int dividerStatus = 0x7f09011c;

    public static final int edtAccountHolderName = 0x7f090131;

    public static final int edtAccountNumber = 0x7f090132;

    public static final int edtAmount = 0x7f090133;

    public static final int edtBankBranchName = 0x7f090134;

    public static final int edtBankName = 0x7f090135;

    public static final int edtDOB = 0x7f090136;

    public static final int edtDescription = 0x7f090137;

    public static final int edtIFSC = 0x7f090138;

    public static final int edtPanHolderName = 0x7f090139;

    public static final int edtPanNumber = 0x7f09013a;

    public static final int edtReAccountNumber = 0x7f09013b;

    public static final int edtState = 0x7f09013c;

    public static final int edtText = 0x7f09013d;

    public static final int email = 0x7f09013f;

    public static final int entryFeesTxt = 0x7f090145;

    public static final int facebook = 0x7f090149;

    public static final int faqDescription = 0x7f09014b;

    public static final int faqTitle = 0x7f09014c;

    public static final int faqs = 0x7f09014d;

    public static final int faqsLayout = 0x7f09014e;

    public static final int fb = 0x7f09014f;

    public static final int groupradio = 0x7f09016c;

    public static final int groupradio1 = 0x7f09016d;

    public static final int groupradio2 = 0x7f09016e;

    public static final int hjdfa = 0x7f090174;

    public static final int hl = 0x7f090175;

    public static final int homeHome = 0x7f09017a;

    public static final int homeMore = 0x7f09017b;

    public static final int homeMyContest = 0x7f09017c;

    public static final int homeWallet = 0x7f09017d;

    public static final int idAmount = 0x7f090185;

    public static final int idFromSpinner = 0x7f090186;

    public static final int imageIcon = 0x7f09018b;

    public static final int imageOnBoarding = 0x7f09018c;

    public static final int imageView = 0x7f09018d;

    public static final int imageView2 = 0x7f09018e;

    public static final int imageView22 = 0x7f09018f;

    public static final int imageView220 = 0x7f090190;

    public static final int imageView3 = 0x7f090191;

    public static final int imageView33 = 0x7f090192;

    public static final int imageView330 = 0x7f090193;

    public static final int imageView4 = 0x7f090194;

    public static final int imageView45 = 0x7f090195;

    public static final int imageView450 = 0x7f090196;

    public static final int imageView5 = 0x7f090197;

    public static final int imageView55 = 0x7f090198;

    public static final int imageView550 = 0x7f090199;

    public static final int imageView6 = 0x7f09019a;

    public static final int imageView600 = 0x7f09019b;

    public static final int imageView60000 = 0x7f09019c;

    public static final int imageView7 = 0x7f09019d;

    public static final int imageView8 = 0x7f09019e;

    public static final int imageViewnull = 0x7f09019f;

    public static final int imageViewnulllllllll = 0x7f0901a0;

    public static final int img = 0x7f0901a2;

    public static final int imgBank = 0x7f0901a3;

    public static final int imgPan = 0x7f0901a4;

    public static final int imgPhone = 0x7f0901a5;

    public static final int include2 = 0x7f0901a7;

    public static final int infoAA = 0x7f0901aa;

    public static final int infoAB = 0x7f0901ab;

    public static final int infoAW = 0x7f0901ac;

    public static final int ins = 0x7f0901ad;

    public static final int insta = 0x7f0901ae;

    public static final int internalFaqRecyclerView = 0x7f0901af;

    public static final int item1 = 0x7f0901b3;

    public static final int item2 = 0x7f0901b4;

    public static final int item3 = 0x7f0901b5;

    public static final int item4 = 0x7f0901b6;

    public static final int item5 = 0x7f0901b7;

    public static final int item6 = 0x7f0901b8;

    public static final int iv_circle = 0x7f0901ba;

    public static final int languageDescription = 0x7f0901be;

    public static final int languageswitch = 0x7f0901bf;

    public static final int layout2 = 0x7f0901c1;

    public static final int layoutDialog = 0x7f0901c2;

    public static final int layoutDialogContainer = 0x7f0901c3;

    public static final int layoutOnBoardingIndicators = 0x7f0901c4;

    public static final int layoutToastContainer = 0x7f0901c5;

    public static final int leaderBoardRecyclerView = 0x7f0901c6;

    public static final int linearLayout = 0x7f0901ce;

    public static final int linearLayout2 = 0x7f0901cf;

    public static final int linearLayout3 = 0x7f0901d0;

    public static final int link = 0x7f0901d2;

    public static final int linkedin = 0x7f0901d3;

    public static final int ll = 0x7f0901d6;

    public static final int logInCredentials = 0x7f0901d8;

    public static final int logInEmail = 0x7f0901d9;

    public static final int logInName = 0x7f0901da;

    public static final int logInPhoneNumber = 0x7f0901db;

    public static final int logInReferralCode = 0x7f0901dc;

    public static final int logo = 0x7f0901dd;

    public static final int mainCard = 0x7f0901e0;

    public static final int mainLayoutHome = 0x7f0901e1;

    public static final int mainLayoutQuizContest = 0x7f0901e2;

    public static final int mainPanelShareInvite = 0x7f0901e3;

    public static final int matchingRecyclerView = 0x7f0901e7;

    public static final int mdyhmsa = 0x7f0901fd;

    public static final int moveNextRecent = 0x7f09020a;

    public static final int moveNextWithdrawal = 0x7f09020b;

    public static final int myContestRecyclerView = 0x7f090224;

    public static final int my_drawer_layout = 0x7f090225;

    public static final int my_nav = 0x7f090226;

    public static final int nameLeaderboard = 0x7f090227;

    public static final int nav_feedback = 0x7f090228;

    public static final int nav_help = 0x7f090229;

    public static final int nav_invite = 0x7f09022a;

    public static final int nav_leaderboard = 0x7f09022b;

    public static final int nav_logout = 0x7f09022c;

    public static final int nav_profile = 0x7f09022d;

    public static final int nav_settings = 0x7f09022e;

    public static final int nav_wallet = 0x7f09022f;

    public static final int navigationBarUserProfile = 0x7f090230;

    public static final int notificationAmount = 0x7f090240;

    public static final int notificationDate = 0x7f090241;

    public static final int notificationRecyclerView = 0x7f090242;

    public static final int notificationTitle = 0x7f090243;

    public static final int onBoardingViewPager = 0x7f090249;

    public static final int openProfileDirectly = 0x7f09024b;

    public static final int panDetailsImage = 0x7f090251;

    public static final int panIMGCard = 0x7f090252;

    public static final int panNumber = 0x7f090253;

    public static final int pdfView = 0x7f09025c;

    public static final int personalUserName = 0x7f09025f;

    public static final int personalUserRank = 0x7f090260;

    public static final int personalUserScore = 0x7f090261;

    public static final int personalUserWinningPrize = 0x7f090262;

    public static final int playerCard = 0x7f090264;

    public static final int prevLayout = 0x7f090267;

    public static final int prizeContestTxt = 0x7f090268;

    public static final int quizAnytimeRecyclerView = 0x7f09026d;

    public static final int quizContestRecyclerView = 0x7f09026e;

    public static final int quizTime = 0x7f09026f;

    public static final int r1 = 0x7f090270;

    public static final int radia_id1 = 0x7f090271;

    public static final int radia_id11 = 0x7f090272;

    public static final int radia_id12 = 0x7f090273;

    public static final int radia_id2 = 0x7f090274;

    public static final int radia_id21 = 0x7f090275;

    public static final int radia_id22 = 0x7f090276;

    public static final int radia_id3 = 0x7f090277;

    public static final int radia_id4 = 0x7f090278;

    public static final int radioGroup = 0x7f09027a;

    public static final int rankTxt = 0x7f09027b;

    public static final int recentTransactionsRecyclerView = 0x7f09027d;

    public static final int referralCode = 0x7f09027f;

    public static final int refreshing = 0x7f090280;

    public static final int register = 0x7f090281;

    public static final int resendOTP = 0x7f090282;

    public static final int rr1 = 0x7f09028c;

    public static final int rr2 = 0x7f09028d;

    public static final int rr3 = 0x7f09028e;

    public static final int rvWBS = 0x7f09028f;

    public static final int s2 = 0x7f090294;

    public static final int s3 = 0x7f090295;

    public static final int select = 0x7f0902ac;

    public static final int sendImagesVerify = 0x7f0902b1;

    public static final int slider = 0x7f0902bc;

    public static final int sortQuizzesAnytime = 0x7f0902c2;

    public static final int sortTransactions = 0x7f0902c3;

    public static final int sortafsnytime = 0x7f0902c4;

    public static final int soundSwitch = 0x7f0902c5;

    public static final int t4 = 0x7f0902e0;

    public static final int tel = 0x7f0902ef;

    public static final int telegram = 0x7f0902f0;

    public static final int terms = 0x7f0902f1;

    public static final int textDescription = 0x7f0902fa;

    public static final int textMessage = 0x7f0902fc;

    public static final int textTitle = 0x7f090300;

    public static final int textView = 0x7f090302;

    public static final int textView2 = 0x7f090303;

    public static final int time = 0x7f09030e;

    public static final int timeDescription = 0x7f09030f;

    public static final int timeSavedTxt = 0x7f090310;

    public static final int timer = 0x7f090311;

    public static final int title = 0x7f090312;

    public static final int title1 = 0x7f090313;

    public static final int title2 = 0x7f090314;

    public static final int title5 = 0x7f090315;

    public static final int toastText = 0x7f090318;

    public static final int tool = 0x7f09031a;

    public static final int toolBarHome = 0x7f09031b;

    public static final int toolBarHomeTopCornerNotification = 0x7f09031c;

    public static final int toolBarUserProfile = 0x7f09031d;

    public static final int totalPlayerTxt = 0x7f090320;

    public static final int transactionAmount = 0x7f090322;

    public static final int transactionDate = 0x7f090323;

    public static final int transactionTitle = 0x7f090324;

    public static final int ttt1 = 0x7f09032d;

    public static final int ttt2 = 0x7f09032e;

    public static final int tv_countdown = 0x7f09032f;

    public static final int twi = 0x7f090330;

    public static final int twitter = 0x7f090331;

    public static final int txtAddress = 0x7f090332;

    public static final int txtAmountAdded = 0x7f090333;

    public static final int txtAmountBonus = 0x7f090334;

    public static final int txtAmountWinnings = 0x7f090335;

    public static final int txtAppVersion = 0x7f090336;

    public static final int txtCity = 0x7f090337;

    public static final int txtContestDetails = 0x7f090338;

    public static final int txtDOB = 0x7f090339;

    public static final int txtEditAddress = 0x7f09033a;

    public static final int txtEditCity = 0x7f09033b;

    public static final int txtEditDOB = 0x7f09033c;

    public static final int txtEditEmail = 0x7f09033d;

    public static final int txtEditGender = 0x7f09033e;

    public static final int txtEditPinCode = 0x7f09033f;

    public static final int txtEditState = 0x7f090340;

    public static final int txtEdtBasicInformation = 0x7f090341;

    public static final int txtEdtPhoneNumber = 0x7f090342;

    public static final int txtEmail = 0x7f090343;

    public static final int txtFirstPrize = 0x7f090344;

    public static final int txtLeaderboard = 0x7f090345;

    public static final int txtNavigationName = 0x7f090346;

    public static final int txtNavigationPhoneNumber = 0x7f090347;

    public static final int txtPinCode = 0x7f090348;

    public static final int txtQuizEntryFee = 0x7f090349;

    public static final int txtQuizLanguage = 0x7f09034a;

    public static final int txtQuizName = 0x7f09034b;

    public static final int txtQuizPlayingTime = 0x7f09034c;

    public static final int txtQuizSound = 0x7f09034d;

    public static final int txtTodaysQuizOn = 0x7f09034e;

    public static final int txtTopics = 0x7f09034f;

    public static final int txtTotalBalance = 0x7f090350;

    public static final int txtTransactionDetail = 0x7f090351;

    public static final int txtWait = 0x7f090352;

    public static final int txtWishing = 0x7f090353;

    public static final int updatenow = 0x7f090358;

    public static final int userBoard = 0x7f09035a;

    public static final int userID = 0x7f09035b;

    public static final int userName = 0x7f09035c;

    public static final int userNameMatching = 0x7f09035d;

    public static final int userRank = 0x7f09035e;

    public static final int userScore = 0x7f09035f;

    public static final int userWalletDetails = 0x7f090360;

    public static final int userWinningPrize = 0x7f090361;

    public static final int winningTxt = 0x7f09036f;

    public static final int winnnings = 0x7f090370;

    public static final int withDrawal = 0x7f090371;

    public static final int withdrawalHistoryRecyclerView = 0x7f090373;

    public static final int xyz = 0x7f09037a;

    public static final int youtube = 0x7f09037b;

    public static final int yt = 0x7f09037c;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_add_money = 0x7f0c001c;

    public static final int activity_bank_transfer = 0x7f0c001d;

    public static final int activity_bqmain_leader_board = 0x7f0c001e;

    public static final int activity_edit_basic_information = 0x7f0c001f;

    public static final int activity_faqs = 0x7f0c0020;

    public static final int activity_feed_back = 0x7f0c0021;

    public static final int activity_home = 0x7f0c0022;

    public static final int activity_invite_share = 0x7f0c0023;

    public static final int activity_leader_board = 0x7f0c0024;

    public static final int activity_main = 0x7f0c0025;

    public static final int activity_main_leader_board = 0x7f0c0026;

    public static final int activity_matching_battle_quiz = 0x7f0c0027;

    public static final int activity_need_help = 0x7f0c0028;

    public static final int activity_notification = 0x7f0c0029;

    public static final int activity_on_boarding = 0x7f0c002a;

    public static final int activity_otp = 0x7f0c002b;

    public static final int activity_pan_bank_details = 0x7f0c002c;

    public static final int activity_playing_battle_quiz = 0x7f0c002d;

    public static final int activity_playing_quiz_anytime = 0x7f0c002e;

    public static final int activity_playing_quiz_contest = 0x7f0c002f;

    public static final int activity_profile_page = 0x7f0c0030;

    public static final int activity_qcmain_leader_board = 0x7f0c0031;

    public static final int activity_recent_transaction = 0x7f0c0032;

    public static final int activity_setting_page = 0x7f0c0033;

    public static final int activity_sign_in = 0x7f0c0034;

    public static final int activity_sign_up = 0x7f0c0035;

    public static final int activity_terms_privacy = 0x7f0c0036;

    public static final int activity_verify_transaction_detail = 0x7f0c0037;

    public static final int activity_withdrawal_history = 0x7f0c0038;

    public static final int battle_quiz = 0x7f0c0039;

    public static final int contain_main_home = 0x7f0c003e;

    public static final int countdowntimer = 0x7f0c003f;

    public static final int faq_layout = 0x7f0c0050;

    public static final int fragment_battle_quiz = 0x7f0c0051;

    public static final int fragment_home = 0x7f0c0052;

    public static final int fragment_internal_faq = 0x7f0c0053;

    public static final int fragment_more = 0x7f0c0054;

    public static final int fragment_my_contest = 0x7f0c0055;

    public static final int fragment_quiz_anytime = 0x7f0c0056;

    public static final int fragment_quiz_contest = 0x7f0c0057;

    public static final int fragment_quiz_description_bottom_sheet = 0x7f0c0058;

    public static final int fragment_update_bottom_sheet = 0x7f0c0059;

    public static final int fragment_wallet = 0x7f0c005a;

    public static final int fragment_winnings_bottom_sheet = 0x7f0c005b;

    public static final int home_custom_toolbar = 0x7f0c005c;

    public static final int item_slider = 0x7f0c005e;

    public static final int layou_quiz_finish_dialog = 0x7f0c005f;

    public static final int layout_error_dailog = 0x7f0c0060;

    public static final int layout_quiz_rules = 0x7f0c0061;

    public static final int matchinguser = 0x7f0c0066;

    public static final int my_contest_view = 0x7f0c0093;

    public static final int my_drawer_layout = 0x7f0c0094;

    public static final int notification_view = 0x7f0c00a4;

    public static final int quiz_anytime = 0x7f0c00a6;

    public static final int quiz_contest = 0x7f0c00a7;

    public static final int toast_layout = 0x7f0c00be;

    public static final int transaction_view = 0x7f0c00bf;

    public static final int user_leader_board = 0x7f0c00c0;

    public static final int winnings_bs_layout = 0x7f0c00c2;
  }

  public static final class menu {
    private menu() {}

    public static final int home_bottom_menu = 0x7f0d0000;

    public static final int home_navigation_menu = 0x7f0d0001;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0e0000;

    public static final int ic_launcher_round = 0x7f0e0001;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f11001c;

    public static final int close = 0x7f110025;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f110026;

    public static final int default_web_client_id = 0x7f11003a;

    public static final int gcm_defaultSenderId = 0x7f110043;

    public static final int google_api_key = 0x7f110044;

    public static final int google_app_id = 0x7f110045;

    public static final int google_crash_reporting_api_key = 0x7f110046;

    public static final int google_storage_bucket = 0x7f110047;

    public static final int hello_blank_fragment = 0x7f110048;

    public static final int open = 0x7f110095;

    public static final int project_id = 0x7f11009b;
  }

  public static final class style {
    private style() {}

    public static final int AlertDialogTheme = 0x7f120002;

    public static final int BottomSheetDialogTheme = 0x7f12010e;

    public static final int BottomStyleSheet = 0x7f12010f;

    public static final int Theme_Custom = 0x7f120217;

    public static final int Theme_Fennetra = 0x7f120267;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;
  }
}
