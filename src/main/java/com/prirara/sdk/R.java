package com.prirara.sdk;

/** Automatically generated file. DO NOT MODIFY
 * 
 */
public final class R {
	public static final class attr {
		public static int ptrAdapterViewBackground=0x7f010010;
		public static int ptrAnimationStyle=0x7f01000c;
		public static int ptrDrawable=0x7f010006;
		public static int ptrDrawableBottom=0x7f010012;
		public static int ptrDrawableEnd=0x7f010008;
		public static int ptrDrawableStart=0x7f010007;
		public static int ptrDrawableTop=0x7f010011;
		public static int ptrHeaderBackground=0x7f010001;
		public static int ptrHeaderSubTextColor=0x7f010003;
		public static int ptrHeaderTextAppearance=0x7f01000a;
		public static int ptrHeaderTextColor=0x7f010002;
		public static int ptrListViewExtrasEnabled=0x7f01000e;
		public static int ptrMode=0x7f010004;
		public static int ptrOverScroll=0x7f010009;
		public static int ptrRefreshableViewBackground=0x7f010000;
		public static int ptrRotateDrawableWhilePulling=0x7f01000f;
		public static int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
		public static int ptrShowIndicator=0x7f010005;
		public static int ptrSubHeaderTextAppearance=0x7f01000b;
	}
	public static final class styleable {
		/** Attribute ids of PullToRefresh; the indices below point into this array.  */
		public static final int[] PullToRefresh = {
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
			0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
			0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
			0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012
		};
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		public static final int PullToRefresh_ptrDrawable = 6;
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		public static final int PullToRefresh_ptrDrawableStart = 7;
		public static final int PullToRefresh_ptrDrawableTop = 17;
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		public static final int PullToRefresh_ptrMode = 4;
		public static final int PullToRefresh_ptrOverScroll = 9;
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		public static final int PullToRefresh_ptrShowIndicator = 5;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
	}
	public static final class string {
		public static int CoverTitle = 0x7f060006;
		public static int DevelopID = 0x7f060004;
		public static int MarketId = 0x7f060005;
		public static int action_settings = 0x7f060002;
		public static int adtitle = 0x7f06000a;
		public static int app = 0x7f060017;
		public static int app_name = 0x7f060000;
		public static int app_title = 0x7f060001;
		public static int back = 0x7f060007;
		public static int coin = 0x7f06001b;
		public static int download = 0x7f06000c;
		public static int downloadfree = 0x7f06000b;
		public static int font_zoomin = 0x7f060011;
		public static int font_zoomout = 0x7f060010;
		public static int freeuse = 0x7f060019;
		public static int give = 0x7f06001a;
		public static int hello_world = 0x7f060003;
		public static int main_title1 = 0x7f06001d;
		public static int main_title2 = 0x7f06001e;
		public static int market = 0x7f060015;
		public static int menu_back = 0x7f06000e;
		public static int menu_home = 0x7f06000d;
		public static int menu_next = 0x7f06000f;
		public static int pull_to_refresh_pull_label = 0x7f060012;
		public static int pull_to_refresh_refreshing_label = 0x7f060014;
		public static int pull_to_refresh_release_label = 0x7f060013;
		public static int rb_text_1 = 0x7f06001f;
		public static int rb_text_2 = 0x7f060020;
		public static int rb_text_3 = 0x7f060021;
		public static int sectvdefault = 0x7f060026;
		public static int serverurl = 0x7f060009;
		public static int share = 0x7f060008;
		public static int str_hoursago = 0x7f060018;
		public static int str_minsago = 0x7f060016;
		public static int textviewdefault = 0x7f060024;
		public static int third_tv_1 = 0x7f060022;
		public static int third_tv_2 = 0x7f060023;
		public static int time_format1 = 0x7f06001c;
		public static int title_activity_category = 0x7f060027;
		public static int titledefault = 0x7f060025;
	}
	public static final class drawable {
		public static int arrowleft=0x7f020000;
		public static int arrowright=0x7f020001;
		public static int back=0x7f020002;
		public static int buttonstyle=0x7f020003;
		public static int buttonstyle2=0x7f020004;
		public static int default_ptr_flip=0x7f020005;
		public static int default_ptr_rotate=0x7f020006;
		public static int download=0x7f020007;
		public static int fenfenlei=0x7f020008;
		public static int fenlei=0x7f020009;
		public static int fenlei1=0x7f02000a;
		public static int ic_launcher=0x7f02000b;
		public static int icon136=0x7f02000c;
		public static int icon200=0x7f02000d;
		public static int icon_256=0x7f02000e;
		public static int icon_512=0x7f02000f;
		public static int indicator_arrow=0x7f020010;
		public static int indicator_bg_bottom=0x7f020011;
		public static int indicator_bg_top=0x7f020012;
		public static int itembackg=0x7f020013;
		public static int left=0x7f020014;
		public static int left_2=0x7f020015;
		public static int main_title_detail=0x7f020016;
		public static int main_title_left=0x7f020017;
		public static int prg=0x7f020018;
		public static int progress_1=0x7f020019;
		public static int progress_2=0x7f02001a;
		public static int progress_3=0x7f02001b;
		public static int progress_4=0x7f02001c;
		public static int progress_5=0x7f02001d;
		public static int progress_6=0x7f02001e;
		public static int progress_7=0x7f02001f;
		public static int progress_8=0x7f020020;
		public static int refresh=0x7f020021;
		public static int refresh_2=0x7f020022;
		public static int roundcorerbutton=0x7f020023;
		public static int shadow_left=0x7f020024;
		public static int share=0x7f020025;
		public static int share_2=0x7f020026;
		public static int shareandupdate=0x7f020027;
		public static int textcolor=0x7f020028;
		public static int textview_border=0x7f020029;
		public static int thirdpageone=0x7f02002a;
		public static int thirdpagetwo=0x7f02002b;
		public static int tuijian=0x7f02002c;
		public static int tuijian1=0x7f02002d;
		public static int tuituijian=0x7f02002e;
		public static int wlan=0x7f02002f;
		public static int yonghu=0x7f020030;
		public static int yonghu1=0x7f020031;
		public static int zhongzhongxin=0x7f020032;
	}
	public static final class layout {
		public static int activity_addetail=0x7f030000;
		public static int activity_category=0x7f030001;
		public static int activity_main=0x7f030002;
		public static int advercustom=0x7f030003;
		public static int advertiserlist=0x7f030004;
		public static int backcoverlist=0x7f030005;
		public static int base=0x7f030006;
		public static int classification_item_1=0x7f030007;
		public static int classification_item_2=0x7f030008;
		public static int classification_item_3=0x7f030009;
		public static int classification_title=0x7f03000a;
		public static int detail_header=0x7f03000b;
		public static int detailpage_layout=0x7f03000c;
		public static int diviers=0x7f03000d;
		public static int fragment_classification=0x7f03000e;
		public static int fragment_mine=0x7f03000f;
		public static int fragment_recommend=0x7f030010;
		public static int item_prg=0x7f030011;
		public static int layout_loadapk=0x7f030012;
		public static int notification_version=0x7f030013;
		public static int pull_to_refresh_header_horizontal=0x7f030014;
		public static int pull_to_refresh_header_vertical=0x7f030015;
		public static int recommend_item=0x7f030016;
	}
	public static final class id {
		public static int LinearLayoutTop=0x7f0a0009;
		public static int both=0x7f0a0003;
		public static int button1=0x7f0a000d;
		public static int button2=0x7f0a0010;
		public static int cate_title_ib=0x7f0a002e;
		public static int cl_item_image_1=0x7f0a001f;
		public static int cl_item_image_3=0x7f0a0023;
		public static int cl_item_lineartitle_1=0x7f0a001e;
		public static int cl_item_lineartitle_2=0x7f0a0020;
		public static int cl_item_lineartitle_3=0x7f0a0022;
		public static int cl_item_text_2=0x7f0a0021;
		public static int cl_item_text_3=0x7f0a0024;
		public static int cl_item_time_1=0x7f0a0026;
		public static int cl_item_title_1=0x7f0a0025;
		public static int cl_listview=0x7f0a0031;
		public static int cl_listview_cate=0x7f0a0014;
		public static int det_title=0x7f0a0028;
		public static int det_title_ib1=0x7f0a0029;
		public static int det_title_ib2=0x7f0a002b;
		public static int det_tv_title=0x7f0a002a;
		public static int disabled=0x7f0a0000;
		public static int down_pb=0x7f0a0039;
		public static int et_item1=0x7f0a001c;
		public static int first_wlan=0x7f0a0032;
		public static int first_wlan_cate=0x7f0a0015;
		public static int fl_inner=0x7f0a003d;
		public static int flip=0x7f0a0008;
		public static int gallery1=0x7f0a0011;
		public static int gonevis=0x7f0a002d;
		public static int gridnullview1=0x7f0a0042;
		public static int imageBack=0x7f0a000a;
		public static int imageView1=0x7f0a000e;
		public static int imageView2=0x7f0a0013;
		public static int ivPrg_=0x7f0a0037;
		public static int llPrg_=0x7f0a0036;
		public static int main_vp=0x7f0a0017;
		public static int manualOnly=0x7f0a0004;
		public static int n_progress=0x7f0a003c;
		public static int n_text=0x7f0a003b;
		public static int n_title=0x7f0a003a;
		public static int nirvana=0x7f0a0027;
		public static int ownshare=0x7f0a0033;
		public static int ownupdate=0x7f0a0034;
		public static int progressBar1=0x7f0a001d;
		public static int pullDownFromTop=0x7f0a0005;
		public static int pullFromEnd=0x7f0a0002;
		public static int pullFromStart=0x7f0a0001;
		public static int pullUpFromBottom=0x7f0a0006;
		public static int pull_to_refresh_image=0x7f0a003e;
		public static int pull_to_refresh_progress=0x7f0a003f;
		public static int pull_to_refresh_sub_text=0x7f0a0041;
		public static int pull_to_refresh_text=0x7f0a0040;
		public static int rb1_choose=0x7f0a0019;
		public static int rb2_choose=0x7f0a001a;
		public static int rb3_choose=0x7f0a001b;
		public static int rec_gridview=0x7f0a0035;
		public static int recommend_item_image=0x7f0a0044;
		public static int recommend_item_title=0x7f0a0043;
		public static int rg_choose=0x7f0a0018;
		public static int rotate=0x7f0a0007;
		public static int scrollView1=0x7f0a000c;
		public static int textView0=0x7f0a000b;
		public static int textView1=0x7f0a000f;
		public static int textView2=0x7f0a0012;
		public static int title_ib2_d=0x7f0a0030;
		public static int tv_title=0x7f0a0016;
		public static int tv_title_d=0x7f0a002f;
		public static int tv=0x7f0a0038;
		public static int webdemo=0x7f0a002c;
	}
	public static final class style {
        public static int AppBaseTheme = 0x7f080000;
        public static int AppTheme = 0x7f080001;
        public static int CustomDialog = 0x7f08000a;
        public static int CustomProgressDialog = 0x7f08000b;
        public static int CustomWindowTitleBackground = 0x7f080003;
    	public static int advtitlebarstyle = 0x7f080004;
        public static int daohangRadioGroupStyle = 0x7f080005;
        public static int firstitemimageview = 0x7f080007;
        public static int firstitemtextview = 0x7f080006;
        public static int tallerBarStyle = 0x7f080002;
        public static int thirdimageview = 0x7f080009;
        public static int thirdtextview = 0x7f080008;
    }
	public static final class dimen {
        public static int activity_horizontal_margin = 0x7f050000;
        public static int activity_vertical_margin = 0x7f050001;
        public static int header_footer_left_right_padding = 0x7f050005;
        public static int header_footer_top_bottom_padding = 0x7f050006;
        public static int indicator_corner_radius = 0x7f050003;
        public static int indicator_internal_padding = 0x7f050004;
        public static int indicator_right_padding = 0x7f050002;
	}
	
	 public static final class anim {
	        public static int ap1 = 0x7f040000;
	        public static int ap2 = 0x7f040001;
	        public static int base_slide_remain = 0x7f040002;
	        public static int base_slide_right_in = 0x7f040003;
	        public static int base_slide_right_out = 0x7f040004;
	        public static int slide_in_from_bottom = 0x7f040005;
	        public static int slide_in_from_top = 0x7f040006;
	        public static int slide_out_to_bottom = 0x7f040007;
	        public static int slide_out_to_top = 0x7f040008;
	    }

	public static final class array {
        public static int auto_white_list = 0x7f090002;
        public static int filter_package_app_update = 0x7f090001;
        public static int weather_name = 0x7f090000;
	}

	public static final class color {
	    public static int aliceblue=0x7f07002c;
	    public static int antiquewhite=0x7f070022;
	    public static int aqua=0x7f070082;

	    public static int aquamarine=0x7f070063;
	    public static int azure=0x7f07002a;
	    public static int beige=0x7f070027;
	    public static int bisque=0x7f07000d;
	    public static int black=0x7f070091;
	    public static int blanchedalmond=0x7f07000b;
	    public static int blue=0x7f07008d;
	    public static int blueviolet=0x7f07005b;
	    public static int brown=0x7f070050;

	    public static int burlywood=0x7f070034;
	    public static int cadetblue=0x7f070071;
	    public static int chartreuse=0x7f070064;
	    public static int chocolate=0x7f07003f;
	    public static int coral=0x7f070017;
	    public static int cornflowerblue=0x7f070070;
	    public static int cornsilk=0x7f070007;
	    public static int crimson=0x7f070037;
	    public static int cyan=0x7f070083;

	    public static int darkblue=0x7f07008f;
	    public static int darkcyan=0x7f070089;
	    public static int darkgoldenrod=0x7f070047;
	    public static int darkgray=0x7f07004e;
	    public static int darkgreen=0x7f07008c;
	    public static int darkgrey=0x7f07004f;
	    public static int darkkhaki=0x7f070044;

	    public static int darkmagenta=0x7f070059;
	    public static int darkolivegreen=0x7f070072;
	    public static int darkorange=0x7f070016;
	    public static int darkorchid=0x7f070052;
	    public static int darkred=0x7f07005a;
	    public static int darksalmon=0x7f070031;
	    public static int darkseagreen=0x7f070057;

	    public static int darkslateblue=0x7f070075;
	    public static int darkslategray=0x7f07007b;
	    public static int darkslategrey=0x7f07007c;
	    public static int darkturquoise=0x7f070087;
	    public static int darkviolet=0x7f070054;

	    public static int deeppink=0x7f07001b;
	    public static int deepskyblue=0x7f070088;
	    public static int dimgray=0x7f07006d;
	    public static int dimgrey=0x7f07006e;
	    public static int dodgerblue=0x7f070080;

	    public static int firebrick=0x7f070048;
	    public static int floralwhite=0x7f070005;
	    public static int forestgreen=0x7f07007e;
	    public static int fuchsia=0x7f07001c;

	    public static int gainsboro=0x7f070036;
	    public static int ghostwhite=0x7f070024;
	    public static int gold=0x7f070011;
	    public static int goldenrod=0x7f070039;
	    public static int gray=0x7f07005e;
	    public static int green=0x7f07008b;
	    public static int greenyellow=0x7f07004c;
	    public static int grey=0x7f07005f;
	    public static int honeydew=0x7f07002b;
	    public static int hotpink=0x7f070018;

	    public static int indianred=0x7f070041;
	    public static int indigo=0x7f070073;
	    public static int ivory=0x7f070001;
	    public static int khaki=0x7f07002d;

	    public static int lavender=0x7f070032;
	    public static int lavenderblush=0x7f070009;
	    public static int lawngreen=0x7f070065;
	    public static int lemonchiffon=0x7f070006;
	    public static int lightblue=0x7f07004d;
	    public static int lightcoral=0x7f07002e;
	    public static int lightcyan=0x7f070033;
	    public static int lightgoldenrodyellow=0x7f070020;
	    public static int lightgray=0x7f07003c;
	    public static int lightgreen=0x7f070056;
	    public static int lightgrey=0x7f07003d;
	    public static int lightpink=0x7f070013;
	    public static int lightsalmon=0x7f070015;
	    public static int lightseagreen=0x7f07007f;
	    public static int lightskyblue=0x7f07005c;
	    public static int lightslategray=0x7f070067;
	    public static int lightslategrey=0x7f070068;
	    public static int lightsteelblue=0x7f07004a;
	    public static int lightyellow=0x7f070002;
	    public static int lime=0x7f070085;
	    public static int limegreen=0x7f07007a;
	    public static int linen=0x7f070021;

	    public static int magenta=0x7f07001d;
	    public static int maroon=0x7f070062;
	    public static int mediumaquamarine=0x7f07006f;
	    public static int mediumblue=0x7f07008e;
	    public static int mediumorchid=0x7f070046;
	    public static int mediumpurple=0x7f070055;
	    public static int mediumseagreen=0x7f070079;
	    public static int mediumslateblue=0x7f070066;
	    public static int mediumspringgreen=0x7f070086;
	    public static int mediumturquoise=0x7f070074;
	    public static int mediumvioletred=0x7f070042;
	    public static int midnightblue=0x7f070081;
	    public static int mintcream=0x7f070025;
	    public static int mistyrose=0x7f07000c;
	    public static int moccasin=0x7f07000e;

	    public static int navajowhite=0x7f07000f;
	    public static int navy=0x7f070090;
	    public static int oldlace=0x7f07001f;
	    public static int olive=0x7f070060;
	    public static int olivedrab=0x7f07006b;
	    public static int orange=0x7f070014;
	    public static int orangered=0x7f07001a;
	    public static int orchid=0x7f07003a;

	    public static int palegoldenrod=0x7f07002f;
	    public static int palegreen=0x7f070053;
	    public static int paleturquoise=0x7f07004b;
	    public static int palevioletred=0x7f070038;
	    public static int papayawhip=0x7f07000a;
	    public static int peachpuff=0x7f070010;
	    public static int peru=0x7f070040;
	    public static int pink=0x7f070012;
	    public static int plum=0x7f070035;
	    public static int powderblue=0x7f070049;
	    public static int purple=0x7f070061;
	    public static int red=0x7f07001e;
	    public static int rosybrown=0x7f070045;
	    public static int royalblue=0x7f070077;

	    public static int saddlebrown=0x7f070058;
	    public static int salmon=0x7f070023;
	    public static int sandybrown=0x7f070029;
	    public static int seaShell=0x7f070008;
	    public static int seagreen=0x7f07007d;
	    public static int sienna=0x7f070051;
	    public static int silver=0x7f070043;
	    public static int skyblue=0x7f07005d;
	    public static int slateblue=0x7f07006c;
	    public static int slategray=0x7f070069;
	    public static int slategrey=0x7f07006a;
	    public static int snow=0x7f070004;
	    public static int springgreen=0x7f070084;
	    public static int steelblue=0x7f070076;
	    public static int tan=0x7f07003e;
	    public static int teal=0x7f07008a;
	    public static int thistle=0x7f07003b;
	    public static int tomato=0x7f070019;
	    public static int turquoise=0x7f070078;
	    public static int violet=0x7f070030;
	    public static int wheat=0x7f070028;
	    public static int white=0x7f070000;
	    public static int whitesmoke=0x7f070026;
	    public static int yellow=0x7f070003;
	}
}
