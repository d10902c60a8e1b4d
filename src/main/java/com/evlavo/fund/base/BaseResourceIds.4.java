package com.evlavo.fund.base;

/**
 * 资源Id常量表，各组资源Id放在静态内部类中。
 */
public final class BaseResourceIds
{
	/**
	 * Every constant here is a static final int with a literal value, so the compiler copies it
	 * into each class that reads it. After changing a value, recompile every user, or old copies
	 * keep the old number. Values must stay unique across the table, since no check here catches a
	 * duplicate.
	 */
	public static final class ResourceIds3
    {
        /**
         * The single-letter constants e through o take consecutive values, 2132082693 up to
         * 2132082703. They sit apart from the two-letter run, which starts at ea = 2132082949.
         * Keep that gap in mind when adding one.
         */
        public static final int e = 2132082693;
        
        /**
         * Within each letter group, the uppercase members continue right after the lowercase ones.
         * For example, ez = 2132082974 and eA = 2132082975. The values run a to z, then A to Z,
         * even though the declarations list A to Z first.
         */
        public static final int eA = 2132082975;
        public static final int eB = 2132082976;
        public static final int eC = 2132082977;
        public static final int eD = 2132082978;
        public static final int eE = 2132082979;
        public static final int eF = 2132082980;
        public static final int eG = 2132082981;
        public static final int eH = 2132082982;
        public static final int eI = 2132082983;
        public static final int eJ = 2132082984;
        public static final int eK = 2132082985;
        public static final int eL = 2132082986;
        public static final int eM = 2132082987;
        public static final int eN = 2132082988;
        public static final int eO = 2132082989;
        public static final int eP = 2132082990;
        public static final int eQ = 2132082991;
        public static final int eR = 2132082992;
        public static final int eS = 2132082993;
        public static final int eT = 2132082994;
        public static final int eU = 2132082995;
        public static final int eV = 2132082996;
        public static final int eW = 2132082997;
        public static final int eX = 2132082998;
        public static final int eY = 2132082999;
        public static final int eZ = 2132083000;
        /**
         * The lowercase run starts the numbering for the e group. ea = 2132082949 and ez =
         * 2132082974 cover 26 values. The uppercase run then adds 26 more, ending at eZ =
         * 2132083000.
         */
        public static final int ea = 2132082949;
        public static final int eb = 2132082950;
        public static final int ec = 2132082951;
        public static final int ed = 2132082952;
        public static final int ee = 2132082953;
        public static final int ef = 2132082954;
        public static final int eg = 2132082955;
        public static final int eh = 2132082956;
        public static final int ei = 2132082957;
        public static final int ej = 2132082958;
        public static final int ek = 2132082959;
        public static final int el = 2132082960;
        public static final int em = 2132082961;
        public static final int en = 2132082962;
        public static final int eo = 2132082963;
        public static final int ep = 2132082964;
        public static final int eq = 2132082965;
        public static final int er = 2132082966;
        public static final int es = 2132082967;
        public static final int et = 2132082968;
        public static final int eu = 2132082969;
        public static final int ev = 2132082970;
        public static final int ew = 2132082971;
        public static final int ex = 2132082972;
        public static final int ey = 2132082973;
        public static final int ez = 2132082974;
        
        /**
         * This is the next single-letter value after e. 2132082693 + 1 = 2132082694.
         */
        public static final int f = 2132082694;
        
        /**
         * Each full letter group spans exactly 52 consecutive values. For example, fA = fa + 26 =
         * 2132083001 + 26 = 2132083027.
         */
        public static final int fA = 2132083027;
        public static final int fB = 2132083028;
        public static final int fC = 2132083029;
        public static final int fD = 2132083030;
        public static final int fE = 2132083031;
        public static final int fF = 2132083032;
        public static final int fG = 2132083033;
        public static final int fH = 2132083034;
        public static final int fI = 2132083035;
        public static final int fJ = 2132083036;
        public static final int fK = 2132083037;
        public static final int fL = 2132083038;
        public static final int fM = 2132083039;
        public static final int fN = 2132083040;
        public static final int fO = 2132083041;
        public static final int fP = 2132083042;
        public static final int fQ = 2132083043;
        public static final int fR = 2132083044;
        public static final int fS = 2132083045;
        public static final int fT = 2132083046;
        public static final int fU = 2132083047;
        public static final int fV = 2132083048;
        public static final int fW = 2132083049;
        public static final int fX = 2132083050;
        public static final int fY = 2132083051;
        public static final int fZ = 2132083052;
        /**
         * The f group picks up right where the e group ends. eZ = 2132083000, so fa = 2132083001.
         */
        public static final int fa = 2132083001;
        public static final int fb = 2132083002;
        public static final int fc = 2132083003;
        public static final int fd = 2132083004;
        public static final int fe = 2132083005;
        public static final int ff = 2132083006;
        public static final int fg = 2132083007;
        public static final int fh = 2132083008;
        public static final int fi = 2132083009;
        public static final int fj = 2132083010;
        public static final int fk = 2132083011;
        public static final int fl = 2132083012;
        public static final int fm = 2132083013;
        public static final int fn = 2132083014;
        public static final int fo = 2132083015;
        public static final int fp = 2132083016;
        public static final int fq = 2132083017;
        public static final int fr = 2132083018;
        public static final int fs = 2132083019;
        public static final int ft = 2132083020;
        public static final int fu = 2132083021;
        public static final int fv = 2132083022;
        public static final int fw = 2132083023;
        public static final int fx = 2132083024;
        public static final int fy = 2132083025;
        public static final int fz = 2132083026;
        
        public static final int g = 2132082695;
        
        public static final int gA = 2132083079;
        public static final int gB = 2132083080;
        public static final int gC = 2132083081;
        public static final int gD = 2132083082;
        public static final int gE = 2132083083;
        public static final int gF = 2132083084;
        public static final int gG = 2132083085;
        public static final int gH = 2132083086;
        public static final int gI = 2132083087;
        public static final int gJ = 2132083088;
        public static final int gK = 2132083089;
        public static final int gL = 2132083090;
        public static final int gM = 2132083091;
        public static final int gN = 2132083092;
        public static final int gO = 2132083093;
        public static final int gP = 2132083094;
        public static final int gQ = 2132083095;
        public static final int gR = 2132083096;
        public static final int gS = 2132083097;
        public static final int gT = 2132083098;
        public static final int gU = 2132083099;
        public static final int gV = 2132083100;
        public static final int gW = 2132083101;
        public static final int gX = 2132083102;
        public static final int gY = 2132083103;
        public static final int gZ = 2132083104;
        /**
         * Each group starts 52 past the start of the one before. ga = fa + 52 = 2132083001 + 52 =
         * 2132083053.
         */
        public static final int ga = 2132083053;
        public static final int gb = 2132083054;
        public static final int gc = 2132083055;
        public static final int gd = 2132083056;
        public static final int ge = 2132083057;
        public static final int gf = 2132083058;
        public static final int gg = 2132083059;
        public static final int gh = 2132083060;
        public static final int gi = 2132083061;
        public static final int gj = 2132083062;
        public static final int gk = 2132083063;
        public static final int gl = 2132083064;
        public static final int gm = 2132083065;
        public static final int gn = 2132083066;
        public static final int go = 2132083067;
        public static final int gp = 2132083068;
        public static final int gq = 2132083069;
        public static final int gr = 2132083070;
        public static final int gs = 2132083071;
        public static final int gt = 2132083072;
        public static final int gu = 2132083073;
        public static final int gv = 2132083074;
        public static final int gw = 2132083075;
        public static final int gx = 2132083076;
        public static final int gy = 2132083077;
        public static final int gz = 2132083078;
        
        public static final int h = 2132082696;
        
        public static final int hA = 2132083131;
        public static final int hB = 2132083132;
        public static final int hC = 2132083133;
        public static final int hD = 2132083134;
        public static final int hE = 2132083135;
        public static final int hF = 2132083136;
        public static final int hG = 2132083137;
        public static final int hH = 2132083138;
        public static final int hI = 2132083139;
        public static final int hJ = 2132083140;
        public static final int hK = 2132083141;
        public static final int hL = 2132083142;
        public static final int hM = 2132083143;
        public static final int hN = 2132083144;
        public static final int hO = 2132083145;
        public static final int hP = 2132083146;
        public static final int hQ = 2132083147;
        public static final int hR = 2132083148;
        public static final int hS = 2132083149;
        public static final int hT = 2132083150;
        public static final int hU = 2132083151;
        public static final int hV = 2132083152;
        public static final int hW = 2132083153;
        public static final int hX = 2132083154;
        public static final int hY = 2132083155;
        public static final int hZ = 2132083156;
        /**
         * ha = gZ + 1 = 2132083104 + 1 = 2132083105. This keeps the two-letter range free of gaps.
         */
        public static final int ha = 2132083105;
        public static final int hb = 2132083106;
        public static final int hc = 2132083107;
        public static final int hd = 2132083108;
        public static final int he = 2132083109;
        public static final int hf = 2132083110;
        public static final int hg = 2132083111;
        public static final int hh = 2132083112;
        public static final int hi = 2132083113;
        public static final int hj = 2132083114;
        public static final int hk = 2132083115;
        public static final int hl = 2132083116;
        public static final int hm = 2132083117;
        public static final int hn = 2132083118;
        public static final int ho = 2132083119;
        public static final int hp = 2132083120;
        public static final int hq = 2132083121;
        public static final int hr = 2132083122;
        public static final int hs = 2132083123;
        public static final int ht = 2132083124;
        public static final int hu = 2132083125;
        public static final int hv = 2132083126;
        public static final int hw = 2132083127;
        public static final int hx = 2132083128;
        public static final int hy = 2132083129;
        public static final int hz = 2132083130;
        
        public static final int i = 2132082697;
        
        public static final int iA = 2132083183;
        public static final int iB = 2132083184;
        public static final int iC = 2132083185;
        public static final int iD = 2132083186;
        public static final int iE = 2132083187;
        public static final int iF = 2132083188;
        public static final int iG = 2132083189;
        public static final int iH = 2132083190;
        public static final int iI = 2132083191;
        public static final int iJ = 2132083192;
        public static final int iK = 2132083193;
        public static final int iL = 2132083194;
        public static final int iM = 2132083195;
        public static final int iN = 2132083196;
        public static final int iO = 2132083197;
        public static final int iP = 2132083198;
        public static final int iQ = 2132083199;
        public static final int iR = 2132083200;
        public static final int iS = 2132083201;
        public static final int iT = 2132083202;
        public static final int iU = 2132083203;
        public static final int iV = 2132083204;
        public static final int iW = 2132083205;
        public static final int iX = 2132083206;
        public static final int iY = 2132083207;
        public static final int iZ = 2132083208;
        /**
         * ia = hZ + 1 = 2132083156 + 1 = 2132083157.
         */
        public static final int ia = 2132083157;
        public static final int ib = 2132083158;
        public static final int ic = 2132083159;
        public static final int id = 2132083160;
        public static final int ie = 2132083161;
        /**
         * This member is named if__2 because "if" is a Java keyword and cannot be a field name.
         * Its value still keeps its place in the run: ie + 1 = 2132083161 + 1 = 2132083162.
         * Renaming it to plain "if" would not compile.
         */
        public static final int if__2 = 2132083162;
        public static final int ig = 2132083163;
        public static final int ih = 2132083164;
        public static final int ii = 2132083165;
        public static final int ij = 2132083166;
        public static final int ik = 2132083167;
        public static final int il = 2132083168;
        public static final int im = 2132083169;
        public static final int in = 2132083170;
        public static final int io = 2132083171;
        public static final int ip = 2132083172;
        public static final int iq = 2132083173;
        public static final int ir = 2132083174;
        public static final int is = 2132083175;
        public static final int it = 2132083176;
        public static final int iu = 2132083177;
        public static final int iv = 2132083178;
        public static final int iw = 2132083179;
        public static final int ix = 2132083180;
        public static final int iy = 2132083181;
        public static final int iz = 2132083182;
        
        public static final int j = 2132082698;
        
        public static final int jA = 2132083235;
        public static final int jB = 2132083236;
        public static final int jC = 2132083237;
        public static final int jD = 2132083238;
        public static final int jE = 2132083239;
        public static final int jF = 2132083240;
        public static final int jG = 2132083241;
        public static final int jH = 2132083242;
        public static final int jI = 2132083243;
        public static final int jJ = 2132083244;
        public static final int jK = 2132083245;
        public static final int jL = 2132083246;
        public static final int jM = 2132083247;
        public static final int jN = 2132083248;
        public static final int jO = 2132083249;
        public static final int jP = 2132083250;
        public static final int jQ = 2132083251;
        public static final int jR = 2132083252;
        public static final int jS = 2132083253;
        public static final int jT = 2132083254;
        public static final int jU = 2132083255;
        public static final int jV = 2132083256;
        public static final int jW = 2132083257;
        public static final int jX = 2132083258;
        public static final int jY = 2132083259;
        public static final int jZ = 2132083260;
        /**
         * ja = iZ + 1 = 2132083208 + 1 = 2132083209.
         */
        public static final int ja = 2132083209;
        public static final int jb = 2132083210;
        public static final int jc = 2132083211;
        public static final int jd = 2132083212;
        public static final int je = 2132083213;
        public static final int jf = 2132083214;
        public static final int jg = 2132083215;
        public static final int jh = 2132083216;
        public static final int ji = 2132083217;
        public static final int jj = 2132083218;
        public static final int jk = 2132083219;
        public static final int jl = 2132083220;
        public static final int jm = 2132083221;
        public static final int jn = 2132083222;
        public static final int jo = 2132083223;
        public static final int jp = 2132083224;
        public static final int jq = 2132083225;
        public static final int jr = 2132083226;
        public static final int js = 2132083227;
        public static final int jt = 2132083228;
        public static final int ju = 2132083229;
        public static final int jv = 2132083230;
        public static final int jw = 2132083231;
        public static final int jx = 2132083232;
        public static final int jy = 2132083233;
        public static final int jz = 2132083234;
        
        public static final int k = 2132082699;
        
        public static final int kA = 2132083287;
        public static final int kB = 2132083288;
        public static final int kC = 2132083289;
        public static final int kD = 2132083290;
        public static final int kE = 2132083291;
        public static final int kF = 2132083292;
        public static final int kG = 2132083293;
        public static final int kH = 2132083294;
        public static final int kI = 2132083295;
        public static final int kJ = 2132083296;
        public static final int kK = 2132083297;
        public static final int kL = 2132083298;
        public static final int kM = 2132083299;
        public static final int kN = 2132083300;
        public static final int kO = 2132083301;
        public static final int kP = 2132083302;
        public static final int kQ = 2132083303;
        public static final int kR = 2132083304;
        public static final int kS = 2132083305;
        public static final int kT = 2132083306;
        public static final int kU = 2132083307;
        public static final int kV = 2132083308;
        public static final int kW = 2132083309;
        public static final int kX = 2132083310;
        public static final int kY = 2132083311;
        public static final int kZ = 2132083312;
        /**
         * ka = jZ + 1 = 2132083260 + 1 = 2132083261.
         */
        public static final int ka = 2132083261;
        public static final int kb = 2132083262;
        public static final int kc = 2132083263;
        public static final int kd = 2132083264;
        public static final int ke = 2132083265;
        public static final int kf = 2132083266;
        public static final int kg = 2132083267;
        public static final int kh = 2132083268;
        public static final int ki = 2132083269;
        public static final int kj = 2132083270;
        public static final int kk = 2132083271;
        public static final int kl = 2132083272;
        public static final int km = 2132083273;
        public static final int kn = 2132083274;
        public static final int ko = 2132083275;
        public static final int kp = 2132083276;
        public static final int kq = 2132083277;
        public static final int kr = 2132083278;
        public static final int ks = 2132083279;
        public static final int kt = 2132083280;
        public static final int ku = 2132083281;
        public static final int kv = 2132083282;
        public static final int kw = 2132083283;
        public static final int kx = 2132083284;
        public static final int ky = 2132083285;
        public static final int kz = 2132083286;
        
        public static final int l = 2132082700;
        
        public static final int lA = 2132083339;
        public static final int lB = 2132083340;
        public static final int lC = 2132083341;
        public static final int lD = 2132083342;
        public static final int lE = 2132083343;
        public static final int lF = 2132083344;
        public static final int lG = 2132083345;
        public static final int lH = 2132083346;
        public static final int lI = 2132083347;
        public static final int lJ = 2132083348;
        public static final int lK = 2132083349;
        public static final int lL = 2132083350;
        public static final int lM = 2132083351;
        public static final int lN = 2132083352;
        public static final int lO = 2132083353;
        public static final int lP = 2132083354;
        public static final int lQ = 2132083355;
        public static final int lR = 2132083356;
        public static final int lS = 2132083357;
        public static final int lT = 2132083358;
        public static final int lU = 2132083359;
        public static final int lV = 2132083360;
        public static final int lW = 2132083361;
        public static final int lX = 2132083362;
        public static final int lY = 2132083363;
        public static final int lZ = 2132083364;
        /**
         * la = kZ + 1 = 2132083312 + 1 = 2132083313.
         */
        public static final int la = 2132083313;
        public static final int lb = 2132083314;
        public static final int lc = 2132083315;
        public static final int ld = 2132083316;
        public static final int le = 2132083317;
        public static final int lf = 2132083318;
        public static final int lg = 2132083319;
        public static final int lh = 2132083320;
        public static final int li = 2132083321;
        public static final int lj = 2132083322;
        public static final int lk = 2132083323;
        public static final int ll = 2132083324;
        public static final int lm = 2132083325;
        public static final int ln = 2132083326;
        public static final int lo = 2132083327;
        public static final int lp = 2132083328;
        public static final int lq = 2132083329;
        public static final int lr = 2132083330;
        public static final int ls = 2132083331;
        public static final int lt = 2132083332;
        public static final int lu = 2132083333;
        public static final int lv = 2132083334;
        public static final int lw = 2132083335;
        public static final int lx = 2132083336;
        public static final int ly = 2132083337;
        public static final int lz = 2132083338;
        
        public static final int m = 2132082701;
        
        public static final int mA = 2132083391;
        public static final int mB = 2132083392;
        public static final int mC = 2132083393;
        public static final int mD = 2132083394;
        public static final int mE = 2132083395;
        public static final int mF = 2132083396;
        public static final int mG = 2132083397;
        public static final int mH = 2132083398;
        public static final int mI = 2132083399;
        public static final int mJ = 2132083400;
        public static final int mK = 2132083401;
        public static final int mL = 2132083402;
        public static final int mM = 2132083403;
        public static final int mN = 2132083404;
        public static final int mO = 2132083405;
        public static final int mP = 2132083406;
        public static final int mQ = 2132083407;
        public static final int mR = 2132083408;
        public static final int mS = 2132083409;
        public static final int mT = 2132083410;
        public static final int mU = 2132083411;
        public static final int mV = 2132083412;
        public static final int mW = 2132083413;
        public static final int mX = 2132083414;
        public static final int mY = 2132083415;
        public static final int mZ = 2132083416;
        /**
         * ma = lZ + 1 = 2132083364 + 1 = 2132083365.
         */
        public static final int ma = 2132083365;
        public static final int mb = 2132083366;
        public static final int mc = 2132083367;
        public static final int md = 2132083368;
        public static final int me = 2132083369;
        public static final int mf = 2132083370;
        public static final int mg = 2132083371;
        public static final int mh = 2132083372;
        public static final int mi = 2132083373;
        public static final int mj = 2132083374;
        public static final int mk = 2132083375;
        public static final int ml = 2132083376;
        public static final int mm = 2132083377;
        public static final int mn = 2132083378;
        public static final int mo = 2132083379;
        public static final int mp = 2132083380;
        public static final int mq = 2132083381;
        public static final int mr = 2132083382;
        public static final int ms = 2132083383;
        public static final int mt = 2132083384;
        public static final int mu = 2132083385;
        public static final int mv = 2132083386;
        public static final int mw = 2132083387;
        public static final int mx = 2132083388;
        public static final int my = 2132083389;
        public static final int mz = 2132083390;
        
        public static final int n = 2132082702;
        
        public static final int nA = 2132083443;
        public static final int nB = 2132083444;
        public static final int nC = 2132083445;
        public static final int nD = 2132083446;
        public static final int nE = 2132083447;
        public static final int nF = 2132083448;
        public static final int nG = 2132083449;
        public static final int nH = 2132083450;
        public static final int nI = 2132083451;
        public static final int nJ = 2132083452;
        public static final int nK = 2132083453;
        public static final int nL = 2132083454;
        public static final int nM = 2132083455;
        public static final int nN = 2132083456;
        public static final int nO = 2132083457;
        public static final int nP = 2132083458;
        public static final int nQ = 2132083459;
        public static final int nR = 2132083460;
        public static final int nS = 2132083461;
        public static final int nT = 2132083462;
        public static final int nU = 2132083463;
        public static final int nV = 2132083464;
        public static final int nW = 2132083465;
        public static final int nX = 2132083466;
        public static final int nY = 2132083467;
        public static final int nZ = 2132083468;
        /**
         * na = mZ + 1 = 2132083416 + 1 = 2132083417.
         */
        public static final int na = 2132083417;
        public static final int nb = 2132083418;
        public static final int nc = 2132083419;
        public static final int nd = 2132083420;
        public static final int ne = 2132083421;
        public static final int nf = 2132083422;
        public static final int ng = 2132083423;
        public static final int nh = 2132083424;
        public static final int ni = 2132083425;
        public static final int nj = 2132083426;
        public static final int nk = 2132083427;
        public static final int nl = 2132083428;
        public static final int nm = 2132083429;
        public static final int nn = 2132083430;
        public static final int no = 2132083431;
        public static final int np = 2132083432;
        public static final int nq = 2132083433;
        public static final int nr = 2132083434;
        public static final int ns = 2132083435;
        public static final int nt = 2132083436;
        public static final int nu = 2132083437;
        public static final int nv = 2132083438;
        public static final int nw = 2132083439;
        public static final int nx = 2132083440;
        public static final int ny = 2132083441;
        public static final int nz = 2132083442;
        
        /**
         * This is the last single-letter constant. It is 2132082693 + 10 = 2132082703, ten past e.
         */
        public static final int o = 2132082703;
        
        /**
         * The o group holds only four members, oa through od. They continue from nZ = 2132083468,
         * so oa = 2132083469 and od = 2132083472. A new member placed after od would take
         * 2132083473 to keep the run unbroken.
         */
        public static final int oa = 2132083469;
        public static final int ob = 2132083470;
        public static final int oc = 2132083471;
        public static final int od = 2132083472;
    }
}
