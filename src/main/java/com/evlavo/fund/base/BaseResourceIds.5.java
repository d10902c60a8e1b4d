package com.evlavo.fund.base;

/**
 * Generated resource identifiers.
 */
public  final class BaseResourceIds {

    /**
     * Every field in this class and its siblings is a public static final int with a constant
     * initializer, so Java inlines each value into any class that reads it at compile time.
     * Changing a number here has no effect on already compiled callers until they are recompiled
     * too.
     */
    public  static final class ResourceIds3 {
        /**
         * res3m is three below res3p (2132082701 versus 2132082704). No fields in this group take
         * the two values in between.
         */
        public static final int res3m = 2132082701;
        /**
         * The oe..oj block is six consecutive values, 2132083473 through 2132083478. It sits 772
         * above res3m, so it does not overlap the two-letter sequence.
         */
        public static final int res3oe = 2132083473;
        public static final int res3of = 2132083474;
        public static final int res3og = 2132083475;
        public static final int res3oh = 2132083476;
        public static final int res3oi = 2132083477;
        public static final int res3oj = 2132083478;
        /**
         * From res3p to res3z the values rise by one per letter. For example, res3p is 2132082704
         * and res3z is 2132082714, so the eleven names take eleven consecutive numbers.
         */
        public static final int res3p = 2132082704;
        public static final int res3q = 2132082705;
        public static final int res3r = 2132082706;
        public static final int res3s = 2132082707;
        public static final int res3t = 2132082708;
        public static final int res3u = 2132082709;
        public static final int res3v = 2132082710;
        public static final int res3w = 2132082711;
        public static final int res3x = 2132082712;
        public static final int res3y = 2132082713;
        public static final int res3z = 2132082714;
    }

    /**
     * The fields are written in name order, not value order. The numbers follow a separate
     * sequence: lowercase single letters first, then uppercase single letters, then two-letter
     * names grouped by their first letter. Inside each group, lowercase second letters come before
     * uppercase ones.
     */
    public  static final class StringIds {
        /**
         * stringIdA starts one above stringIdz (2132017178 + 1 = 2132017179). The uppercase single
         * letters continue the lowercase run without a gap.
         */
        public static final int stringIdA = 2132017179;
        public static final int stringIdB = 2132017180;
        public static final int stringIdC = 2132017181;
        public static final int stringIdD = 2132017182;
        public static final int stringIdE = 2132017183;
        public static final int stringIdF = 2132017184;
        public static final int stringIdG = 2132017185;
        public static final int stringIdH = 2132017186;
        public static final int stringIdI = 2132017187;
        public static final int stringIdJ = 2132017188;
        public static final int stringIdK = 2132017189;
        public static final int stringIdL = 2132017190;
        public static final int stringIdM = 2132017191;
        public static final int stringIdN = 2132017192;
        public static final int stringIdO = 2132017193;
        public static final int stringIdP = 2132017194;
        public static final int stringIdQ = 2132017195;
        public static final int stringIdR = 2132017196;
        public static final int stringIdS = 2132017197;
        public static final int stringIdT = 2132017198;
        public static final int stringIdU = 2132017199;
        public static final int stringIdV = 2132017200;
        public static final int stringIdW = 2132017201;
        public static final int stringIdX = 2132017202;
        public static final int stringIdY = 2132017203;
        public static final int stringIdZ = 2132017204;
        /**
         * stringIda is the lowest value in this group, 2132017153. The single lowercase letters
         * a..z take 2132017153 through 2132017178.
         */
        public static final int stringIda = 2132017153;
        public static final int stringIdaA = 2132017231;
        public static final int stringIdaB = 2132017232;
        public static final int stringIdaC = 2132017233;
        public static final int stringIdaD = 2132017234;
        public static final int stringIdaE = 2132017235;
        public static final int stringIdaF = 2132017236;
        public static final int stringIdaG = 2132017237;
        public static final int stringIdaH = 2132017238;
        public static final int stringIdaI = 2132017239;
        public static final int stringIdaJ = 2132017240;
        public static final int stringIdaK = 2132017241;
        public static final int stringIdaL = 2132017242;
        public static final int stringIdaM = 2132017243;
        public static final int stringIdaN = 2132017244;
        public static final int stringIdaO = 2132017245;
        public static final int stringIdaP = 2132017246;
        public static final int stringIdaQ = 2132017247;
        public static final int stringIdaR = 2132017248;
        public static final int stringIdaS = 2132017249;
        public static final int stringIdaT = 2132017250;
        public static final int stringIdaU = 2132017251;
        public static final int stringIdaV = 2132017252;
        public static final int stringIdaW = 2132017253;
        public static final int stringIdaX = 2132017254;
        public static final int stringIdaY = 2132017255;
        public static final int stringIdaZ = 2132017256;
        /**
         * Among the "a" two-letter names, the lowercase seconds (aa..az, 2132017205..2132017230)
         * come before the uppercase ones (aA..aZ, 2132017231..2132017256). Each block of 26
         * follows the previous one with no gap.
         */
        public static final int stringIdaa = 2132017205;
        public static final int stringIdab = 2132017206;
        public static final int stringIdac = 2132017207;
        public static final int stringIdad = 2132017208;
        public static final int stringIdae = 2132017209;
        public static final int stringIdaf = 2132017210;
        public static final int stringIdag = 2132017211;
        public static final int stringIdah = 2132017212;
        public static final int stringIdai = 2132017213;
        public static final int stringIdaj = 2132017214;
        public static final int stringIdak = 2132017215;
        public static final int stringIdal = 2132017216;
        public static final int stringIdam = 2132017217;
        public static final int stringIdan = 2132017218;
        public static final int stringIdao = 2132017219;
        public static final int stringIdap = 2132017220;
        public static final int stringIdaq = 2132017221;
        public static final int stringIdar = 2132017222;
        public static final int stringIdas = 2132017223;
        public static final int stringIdat = 2132017224;
        public static final int stringIdau = 2132017225;
        public static final int stringIdav = 2132017226;
        public static final int stringIdaw = 2132017227;
        public static final int stringIdax = 2132017228;
        public static final int stringIday = 2132017229;
        public static final int stringIdaz = 2132017230;
        /**
         * Each first-letter group of two-letter names spans 52 values. For example, stringIdba is
         * 2132017257, which is 2132017205 + 52, one past stringIdaZ.
         */
        public static final int stringIdb = 2132017154;
        public static final int stringIdbA = 2132017283;
        public static final int stringIdbB = 2132017284;
        public static final int stringIdbC = 2132017285;
        public static final int stringIdbD = 2132017286;
        public static final int stringIdbE = 2132017287;
        public static final int stringIdbF = 2132017288;
        public static final int stringIdbG = 2132017289;
        public static final int stringIdbH = 2132017290;
        public static final int stringIdbI = 2132017291;
        public static final int stringIdbJ = 2132017292;
        public static final int stringIdbK = 2132017293;
        public static final int stringIdbL = 2132017294;
        public static final int stringIdbM = 2132017295;
        public static final int stringIdbN = 2132017296;
        public static final int stringIdbO = 2132017297;
        public static final int stringIdbP = 2132017298;
        public static final int stringIdbQ = 2132017299;
        public static final int stringIdbR = 2132017300;
        public static final int stringIdbS = 2132017301;
        public static final int stringIdbT = 2132017302;
        public static final int stringIdbU = 2132017303;
        public static final int stringIdbV = 2132017304;
        public static final int stringIdbW = 2132017305;
        public static final int stringIdbX = 2132017306;
        public static final int stringIdbY = 2132017307;
        public static final int stringIdbZ = 2132017308;
        public static final int stringIdba = 2132017257;
        public static final int stringIdbb = 2132017258;
        public static final int stringIdbc = 2132017259;
        public static final int stringIdbd = 2132017260;
        public static final int stringIdbe = 2132017261;
        public static final int stringIdbf = 2132017262;
        public static final int stringIdbg = 2132017263;
        public static final int stringIdbh = 2132017264;
        public static final int stringIdbi = 2132017265;
        public static final int stringIdbj = 2132017266;
        public static final int stringIdbk = 2132017267;
        public static final int stringIdbl = 2132017268;
        public static final int stringIdbm = 2132017269;
        public static final int stringIdbn = 2132017270;
        public static final int stringIdbo = 2132017271;
        public static final int stringIdbp = 2132017272;
        public static final int stringIdbq = 2132017273;
        public static final int stringIdbr = 2132017274;
        public static final int stringIdbs = 2132017275;
        public static final int stringIdbt = 2132017276;
        public static final int stringIdbu = 2132017277;
        public static final int stringIdbv = 2132017278;
        public static final int stringIdbw = 2132017279;
        public static final int stringIdbx = 2132017280;
        public static final int stringIdby = 2132017281;
        public static final int stringIdbz = 2132017282;
        public static final int stringIdc = 2132017155;
        public static final int stringIdcA = 2132017335;
        public static final int stringIdcB = 2132017336;
        public static final int stringIdcC = 2132017337;
        public static final int stringIdcD = 2132017338;
        public static final int stringIdcE = 2132017339;
        public static final int stringIdcF = 2132017340;
        public static final int stringIdcG = 2132017341;
        public static final int stringIdcH = 2132017342;
        public static final int stringIdcI = 2132017343;
        public static final int stringIdcJ = 2132017344;
        public static final int stringIdcK = 2132017345;
        public static final int stringIdcL = 2132017346;
        public static final int stringIdcM = 2132017347;
        public static final int stringIdcN = 2132017348;
        public static final int stringIdcO = 2132017349;
        public static final int stringIdcP = 2132017350;
        public static final int stringIdcQ = 2132017351;
        public static final int stringIdcR = 2132017352;
        public static final int stringIdcS = 2132017353;
        public static final int stringIdcT = 2132017354;
        public static final int stringIdcU = 2132017355;
        public static final int stringIdcV = 2132017356;
        public static final int stringIdcW = 2132017357;
        public static final int stringIdcX = 2132017358;
        public static final int stringIdcY = 2132017359;
        public static final int stringIdcZ = 2132017360;
        public static final int stringIdca = 2132017309;
        public static final int stringIdcb = 2132017310;
        public static final int stringIdcc = 2132017311;
        public static final int stringIdcd = 2132017312;
        public static final int stringIdce = 2132017313;
        public static final int stringIdcf = 2132017314;
        public static final int stringIdcg = 2132017315;
        public static final int stringIdch = 2132017316;
        public static final int stringIdci = 2132017317;
        public static final int stringIdcj = 2132017318;
        public static final int stringIdck = 2132017319;
        public static final int stringIdcl = 2132017320;
        public static final int stringIdcm = 2132017321;
        public static final int stringIdcn = 2132017322;
        public static final int stringIdco = 2132017323;
        public static final int stringIdcp = 2132017324;
        public static final int stringIdcq = 2132017325;
        public static final int stringIdcr = 2132017326;
        public static final int stringIdcs = 2132017327;
        public static final int stringIdct = 2132017328;
        public static final int stringIdcu = 2132017329;
        public static final int stringIdcv = 2132017330;
        public static final int stringIdcw = 2132017331;
        public static final int stringIdcx = 2132017332;
        public static final int stringIdcy = 2132017333;
        public static final int stringIdcz = 2132017334;
        public static final int stringIdd = 2132017156;
        public static final int stringIddA = 2132017387;
        public static final int stringIddB = 2132017388;
        public static final int stringIddC = 2132017389;
        public static final int stringIddD = 2132017390;
        public static final int stringIddE = 2132017391;
        public static final int stringIddF = 2132017392;
        public static final int stringIddG = 2132017393;
        public static final int stringIddH = 2132017394;
        public static final int stringIddI = 2132017395;
        public static final int stringIddJ = 2132017396;
        public static final int stringIddK = 2132017397;
        public static final int stringIddL = 2132017398;
        public static final int stringIddM = 2132017399;
        public static final int stringIddN = 2132017400;
        public static final int stringIddO = 2132017401;
        public static final int stringIddP = 2132017402;
        public static final int stringIddQ = 2132017403;
        public static final int stringIddR = 2132017404;
        public static final int stringIddS = 2132017405;
        public static final int stringIddT = 2132017406;
        public static final int stringIddU = 2132017407;
        public static final int stringIddV = 2132017408;
        public static final int stringIddW = 2132017409;
        public static final int stringIddX = 2132017410;
        public static final int stringIddY = 2132017411;
        public static final int stringIddZ = 2132017412;
        public static final int stringIdda = 2132017361;
        public static final int stringIddb = 2132017362;
        public static final int stringIddc = 2132017363;
        public static final int stringIddd = 2132017364;
        public static final int stringIdde = 2132017365;
        public static final int stringIddf = 2132017366;
        public static final int stringIddg = 2132017367;
        public static final int stringIddh = 2132017368;
        public static final int stringIddi = 2132017369;
        public static final int stringIddj = 2132017370;
        public static final int stringIddk = 2132017371;
        public static final int stringIddl = 2132017372;
        public static final int stringIddm = 2132017373;
        public static final int stringIddn = 2132017374;
        public static final int stringIddo = 2132017375;
        public static final int stringIddp = 2132017376;
        public static final int stringIddq = 2132017377;
        public static final int stringIddr = 2132017378;
        public static final int stringIdds = 2132017379;
        public static final int stringIddt = 2132017380;
        public static final int stringIddu = 2132017381;
        public static final int stringIddv = 2132017382;
        public static final int stringIddw = 2132017383;
        public static final int stringIddx = 2132017384;
        public static final int stringIddy = 2132017385;
        public static final int stringIddz = 2132017386;
        public static final int stringIde = 2132017157;
        public static final int stringIdeA = 2132017439;
        public static final int stringIdeB = 2132017440;
        public static final int stringIdeC = 2132017441;
        public static final int stringIdeD = 2132017442;
        public static final int stringIdeE = 2132017443;
        public static final int stringIdeF = 2132017444;
        public static final int stringIdeG = 2132017445;
        public static final int stringIdeH = 2132017446;
        public static final int stringIdeI = 2132017447;
        public static final int stringIdeJ = 2132017448;
        public static final int stringIdeK = 2132017449;
        public static final int stringIdeL = 2132017450;
        public static final int stringIdeM = 2132017451;
        public static final int stringIdeN = 2132017452;
        public static final int stringIdeO = 2132017453;
        public static final int stringIdeP = 2132017454;
        public static final int stringIdeQ = 2132017455;
        public static final int stringIdeR = 2132017456;
        public static final int stringIdeS = 2132017457;
        public static final int stringIdeT = 2132017458;
        public static final int stringIdeU = 2132017459;
        public static final int stringIdeV = 2132017460;
        public static final int stringIdeW = 2132017461;
        public static final int stringIdeX = 2132017462;
        public static final int stringIdeY = 2132017463;
        public static final int stringIdeZ = 2132017464;
        public static final int stringIdea = 2132017413;
        public static final int stringIdeb = 2132017414;
        public static final int stringIdec = 2132017415;
        public static final int stringIded = 2132017416;
        public static final int stringIdee = 2132017417;
        public static final int stringIdef = 2132017418;
        public static final int stringIdeg = 2132017419;
        public static final int stringIdeh = 2132017420;
        public static final int stringIdei = 2132017421;
        public static final int stringIdej = 2132017422;
        public static final int stringIdek = 2132017423;
        public static final int stringIdel = 2132017424;
        public static final int stringIdem = 2132017425;
        public static final int stringIden = 2132017426;
        public static final int stringIdeo = 2132017427;
        public static final int stringIdep = 2132017428;
        public static final int stringIdeq = 2132017429;
        public static final int stringIder = 2132017430;
        public static final int stringIdes = 2132017431;
        public static final int stringIdet = 2132017432;
        public static final int stringIdeu = 2132017433;
        public static final int stringIdev = 2132017434;
        public static final int stringIdew = 2132017435;
        public static final int stringIdex = 2132017436;
        public static final int stringIdey = 2132017437;
        public static final int stringIdez = 2132017438;
        /**
         * Between stringIdf and stringIdg, the field stringIdfa is declared out of numeric order.
         * Its value follows the "e" group, not the "f" single letter.
         */
        public static final int stringIdf = 2132017158;
        /**
         * stringIdfa is 2132017465, one above stringIdeZ (2132017464). It is the last and highest
         * value in this group, and the only two-letter name starting with "f".
         */
        public static final int stringIdfa = 2132017465;
        public static final int stringIdg = 2132017159;
        public static final int stringIdh = 2132017160;
        public static final int stringIdi = 2132017161;
        public static final int stringIdj = 2132017162;
        public static final int stringIdk = 2132017163;
        public static final int stringIdl = 2132017164;
        public static final int stringIdm = 2132017165;
        public static final int stringIdn = 2132017166;
        public static final int stringIdo = 2132017167;
        public static final int stringIdp = 2132017168;
        public static final int stringIdq = 2132017169;
        public static final int stringIdr = 2132017170;
        public static final int stringIds = 2132017171;
        public static final int stringIdt = 2132017172;
        public static final int stringIdu = 2132017173;
        public static final int stringIdv = 2132017174;
        public static final int stringIdw = 2132017175;
        public static final int stringIdx = 2132017176;
        public static final int stringIdy = 2132017177;
        public static final int stringIdz = 2132017178;
    }

    /**
     * This group holds a single field.
     */
    public  static final class DimenIds {
        public static final int dimenIda = 2131886081;
    }

    /**
     * The seven fields here take consecutive values in name order, 2131689473 through 2131689479.
     */
    public  static final class IdIds {
        public static final int idIda = 2131689473;
        public static final int idIdb = 2131689474;
        public static final int idIdc = 2131689475;
        public static final int idIdd = 2131689476;
        public static final int idIde = 2131689477;
        public static final int idIdf = 2131689478;
        public static final int idIdg = 2131689479;
    }

    /**
     * The layout matches StringIds: lowercase single letters, then uppercase single letters, then
     * 52-value blocks per first letter. The one difference is the "c" block, which stops at
     * lowercase "n".
     */
    public  static final class ColorIds {
        /**
         * colorIdA is one above colorIdz (2131623962 + 1 = 2131623963), continuing the
         * single-letter run.
         */
        public static final int colorIdA = 2131623963;
        public static final int colorIdB = 2131623964;
        public static final int colorIdC = 2131623965;
        public static final int colorIdD = 2131623966;
        public static final int colorIdE = 2131623967;
        public static final int colorIdF = 2131623968;
        public static final int colorIdG = 2131623969;
        public static final int colorIdH = 2131623970;
        public static final int colorIdI = 2131623971;
        public static final int colorIdJ = 2131623972;
        public static final int colorIdK = 2131623973;
        public static final int colorIdL = 2131623974;
        public static final int colorIdM = 2131623975;
        public static final int colorIdN = 2131623976;
        public static final int colorIdO = 2131623977;
        public static final int colorIdP = 2131623978;
        public static final int colorIdQ = 2131623979;
        public static final int colorIdR = 2131623980;
        public static final int colorIdS = 2131623981;
        public static final int colorIdT = 2131623982;
        public static final int colorIdU = 2131623983;
        public static final int colorIdV = 2131623984;
        public static final int colorIdW = 2131623985;
        public static final int colorIdX = 2131623986;
        public static final int colorIdY = 2131623987;
        public static final int colorIdZ = 2131623988;
        /**
         * colorIda is the lowest value in this group, 2131623937.
         */
        public static final int colorIda = 2131623937;
        public static final int colorIdaA = 2131624015;
        public static final int colorIdaB = 2131624016;
        public static final int colorIdaC = 2131624017;
        public static final int colorIdaD = 2131624018;
        public static final int colorIdaE = 2131624019;
        public static final int colorIdaF = 2131624020;
        public static final int colorIdaG = 2131624021;
        public static final int colorIdaH = 2131624022;
        public static final int colorIdaI = 2131624023;
        public static final int colorIdaJ = 2131624024;
        public static final int colorIdaK = 2131624025;
        public static final int colorIdaL = 2131624026;
        public static final int colorIdaM = 2131624027;
        public static final int colorIdaN = 2131624028;
        public static final int colorIdaO = 2131624029;
        public static final int colorIdaP = 2131624030;
        public static final int colorIdaQ = 2131624031;
        public static final int colorIdaR = 2131624032;
        public static final int colorIdaS = 2131624033;
        public static final int colorIdaT = 2131624034;
        public static final int colorIdaU = 2131624035;
        public static final int colorIdaV = 2131624036;
        public static final int colorIdaW = 2131624037;
        public static final int colorIdaX = 2131624038;
        public static final int colorIdaY = 2131624039;
        public static final int colorIdaZ = 2131624040;
        public static final int colorIdaa = 2131623989;
        public static final int colorIdab = 2131623990;
        public static final int colorIdac = 2131623991;
        public static final int colorIdad = 2131623992;
        public static final int colorIdae = 2131623993;
        public static final int colorIdaf = 2131623994;
        public static final int colorIdag = 2131623995;
        public static final int colorIdah = 2131623996;
        public static final int colorIdai = 2131623997;
        public static final int colorIdaj = 2131623998;
        public static final int colorIdak = 2131623999;
        public static final int colorIdal = 2131624000;
        public static final int colorIdam = 2131624001;
        public static final int colorIdan = 2131624002;
        public static final int colorIdao = 2131624003;
        public static final int colorIdap = 2131624004;
        public static final int colorIdaq = 2131624005;
        public static final int colorIdar = 2131624006;
        public static final int colorIdas = 2131624007;
        public static final int colorIdat = 2131624008;
        public static final int colorIdau = 2131624009;
        public static final int colorIdav = 2131624010;
        public static final int colorIdaw = 2131624011;
        public static final int colorIdax = 2131624012;
        public static final int colorIday = 2131624013;
        public static final int colorIdaz = 2131624014;
        public static final int colorIdb = 2131623938;
        public static final int colorIdbA = 2131624067;
        public static final int colorIdbB = 2131624068;
        public static final int colorIdbC = 2131624069;
        public static final int colorIdbD = 2131624070;
        public static final int colorIdbE = 2131624071;
        public static final int colorIdbF = 2131624072;
        public static final int colorIdbG = 2131624073;
        public static final int colorIdbH = 2131624074;
        public static final int colorIdbI = 2131624075;
        public static final int colorIdbJ = 2131624076;
        public static final int colorIdbK = 2131624077;
        public static final int colorIdbL = 2131624078;
        public static final int colorIdbM = 2131624079;
        public static final int colorIdbN = 2131624080;
        public static final int colorIdbO = 2131624081;
        public static final int colorIdbP = 2131624082;
        public static final int colorIdbQ = 2131624083;
        public static final int colorIdbR = 2131624084;
        public static final int colorIdbS = 2131624085;
        public static final int colorIdbT = 2131624086;
        public static final int colorIdbU = 2131624087;
        public static final int colorIdbV = 2131624088;
        public static final int colorIdbW = 2131624089;
        public static final int colorIdbX = 2131624090;
        public static final int colorIdbY = 2131624091;
        public static final int colorIdbZ = 2131624092;
        public static final int colorIdba = 2131624041;
        public static final int colorIdbb = 2131624042;
        public static final int colorIdbc = 2131624043;
        public static final int colorIdbd = 2131624044;
        public static final int colorIdbe = 2131624045;
        public static final int colorIdbf = 2131624046;
        public static final int colorIdbg = 2131624047;
        public static final int colorIdbh = 2131624048;
        public static final int colorIdbi = 2131624049;
        public static final int colorIdbj = 2131624050;
        public static final int colorIdbk = 2131624051;
        public static final int colorIdbl = 2131624052;
        public static final int colorIdbm = 2131624053;
        public static final int colorIdbn = 2131624054;
        public static final int colorIdbo = 2131624055;
        public static final int colorIdbp = 2131624056;
        public static final int colorIdbq = 2131624057;
        public static final int colorIdbr = 2131624058;
        public static final int colorIdbs = 2131624059;
        public static final int colorIdbt = 2131624060;
        public static final int colorIdbu = 2131624061;
        public static final int colorIdbv = 2131624062;
        public static final int colorIdbw = 2131624063;
        public static final int colorIdbx = 2131624064;
        public static final int colorIdby = 2131624065;
        public static final int colorIdbz = 2131624066;
        /**
         * colorIdc is a single-letter name and sits among the low values at 2131623939. The
         * two-letter "c" names that follow it in the source are numbered after the "b" block.
         */
        public static final int colorIdc = 2131623939;
        /**
         * colorIdca is 2131624093, one above colorIdbZ (2131624092). The "c" block holds only
         * ca..cn, 14 values ending at 2131624106, so it has no uppercase half.
         */
        public static final int colorIdca = 2131624093;
        public static final int colorIdcb = 2131624094;
        public static final int colorIdcc = 2131624095;
        public static final int colorIdcd = 2131624096;
        public static final int colorIdce = 2131624097;
        public static final int colorIdcf = 2131624098;
        public static final int colorIdcg = 2131624099;
        public static final int colorIdch = 2131624100;
        public static final int colorIdci = 2131624101;
        public static final int colorIdcj = 2131624102;
        public static final int colorIdck = 2131624103;
        public static final int colorIdcl = 2131624104;
        public static final int colorIdcm = 2131624105;
        public static final int colorIdcn = 2131624106;
        /**
         * The single letters colorIdd..colorIdz resume the low sequence, 2131623940..2131623962,
         * after the two-letter blocks listed above them.
         */
        public static final int colorIdd = 2131623940;
        public static final int colorIde = 2131623941;
        public static final int colorIdf = 2131623942;
        public static final int colorIdg = 2131623943;
        public static final int colorIdh = 2131623944;
        public static final int colorIdi = 2131623945;
        public static final int colorIdj = 2131623946;
        public static final int colorIdk = 2131623947;
        public static final int colorIdl = 2131623948;
        public static final int colorIdm = 2131623949;
        public static final int colorIdn = 2131623950;
        public static final int colorIdo = 2131623951;
        public static final int colorIdp = 2131623952;
        public static final int colorIdq = 2131623953;
        public static final int colorIdr = 2131623954;
        public static final int colorIds = 2131623955;
        public static final int colorIdt = 2131623956;
        public static final int colorIdu = 2131623957;
        public static final int colorIdv = 2131623958;
        public static final int colorIdw = 2131623959;
        public static final int colorIdx = 2131623960;
        public static final int colorIdy = 2131623961;
        public static final int colorIdz = 2131623962;
    }

    /**
     * The values run consecutively in name order, from 2131492865 for layoutIda to 2131492885 for
     * layoutIdu.
     */
    public  static final class LayoutIds {
        public static final int layoutIda = 2131492865;
        public static final int layoutIdb = 2131492866;
        public static final int layoutIdc = 2131492867;
        public static final int layoutIdd = 2131492868;
        public static final int layoutIde = 2131492869;
        public static final int layoutIdf = 2131492870;
        public static final int layoutIdg = 2131492871;
        public static final int layoutIdh = 2131492872;
        public static final int layoutIdi = 2131492873;
        public static final int layoutIdj = 2131492874;
        public static final int layoutIdk = 2131492875;
        public static final int layoutIdl = 2131492876;
        public static final int layoutIdm = 2131492877;
        public static final int layoutIdn = 2131492878;
        public static final int layoutIdo = 2131492879;
        public static final int layoutIdp = 2131492880;
        public static final int layoutIdq = 2131492881;
        public static final int layoutIdr = 2131492882;
        public static final int layoutIds = 2131492883;
        public static final int layoutIdt = 2131492884;
        public static final int layoutIdu = 2131492885;
    }
}
