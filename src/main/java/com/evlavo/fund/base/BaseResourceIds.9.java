package com.evlavo.fund.base;

/**
 * Holds only int constants in nested tables. It has no methods and no state, so it is never meant
 * to be instantiated.
 */
public final class BaseResourceIds {
    /**
     * Every value here shares the high half 0x7f06, and the low half counts up from 0x0001 with no
     * gaps and no repeats. Any new entry should take the next unused low value, after 0x0243,
     * rather than reuse one. Two names with the same number could not be told apart by code that
     * compares or switches on them.
     */
    public static final class ResourceIdTable {
        /**
         * These are constant variables under Java rules, so compilers copy each value into the
         * classes that read it. If a number is changed, every user must be recompiled, or it keeps
         * the old number.
         */
        public static final int tableIda = 0x7f060001;
        public static final int tableIdb = 0x7f060002;
        public static final int tableIdc = 0x7f060003;
        public static final int tableIdd = 0x7f060004;
        public static final int tableIde = 0x7f060005;
        public static final int tableIdf = 0x7f060006;
        public static final int tableIdg = 0x7f060007;
        public static final int tableIdh = 0x7f060008;
        public static final int tableIdi = 0x7f060009;
        public static final int tableIdj = 0x7f06000a;
        public static final int tableIdk = 0x7f06000b;
        public static final int tableIdl = 0x7f06000c;
        public static final int tableIdm = 0x7f06000d;
        public static final int tableIdn = 0x7f06000e;
        public static final int tableIdo = 0x7f06000f;
        public static final int tableIdp = 0x7f060010;
        public static final int tableIdq = 0x7f060011;
        public static final int tableIdr = 0x7f060012;
        public static final int tableIds = 0x7f060013;
        public static final int tableIdt = 0x7f060014;
        public static final int tableIdu = 0x7f060015;
        public static final int tableIdv = 0x7f060016;
        public static final int tableIdw = 0x7f060017;
        public static final int tableIdx = 0x7f060018;
        public static final int tableIdy = 0x7f060019;
        public static final int tableIdz = 0x7f06001a;
        public static final int tableIdA = 0x7f06001b;
        public static final int tableIdB = 0x7f06001c;
        public static final int tableIdC = 0x7f06001d;
        public static final int tableIdD = 0x7f06001e;
        public static final int tableIdE = 0x7f06001f;
        public static final int tableIdF = 0x7f060020;
        public static final int tableIdG = 0x7f060021;
        public static final int tableIdH = 0x7f060022;
        public static final int tableIdI = 0x7f060023;
        public static final int tableIdJ = 0x7f060024;
        public static final int tableIdK = 0x7f060025;
        public static final int tableIdL = 0x7f060026;
        public static final int tableIdM = 0x7f060027;
        public static final int tableIdN = 0x7f060028;
        public static final int tableIdO = 0x7f060029;
        public static final int tableIdP = 0x7f06002a;
        public static final int tableIdQ = 0x7f06002b;
        public static final int tableIdR = 0x7f06002c;
        public static final int tableIdS = 0x7f06002d;
        public static final int tableIdT = 0x7f06002e;
        public static final int tableIdU = 0x7f06002f;
        public static final int tableIdV = 0x7f060030;
        public static final int tableIdW = 0x7f060031;
        public static final int tableIdX = 0x7f060032;
        public static final int tableIdY = 0x7f060033;
        public static final int tableIdZ = 0x7f060034;
        /**
         * From here the names carry a one-letter prefix, and each prefix owns a run of 52 values.
         * The text lists the upper-case names before the lower-case ones, but the lower-case names
         * hold the lower numbers. For prefix a, aa..az take 0x35..0x4e and aA..aZ take 0x4f..0x68.
         */
        public static final int tableIdaA = 0x7f06004f;
        public static final int tableIdaB = 0x7f060050;
        public static final int tableIdaC = 0x7f060051;
        public static final int tableIdaD = 0x7f060052;
        public static final int tableIdaE = 0x7f060053;
        public static final int tableIdaF = 0x7f060054;
        public static final int tableIdaG = 0x7f060055;
        public static final int tableIdaH = 0x7f060056;
        public static final int tableIdaI = 0x7f060057;
        public static final int tableIdaJ = 0x7f060058;
        public static final int tableIdaK = 0x7f060059;
        public static final int tableIdaL = 0x7f06005a;
        public static final int tableIdaM = 0x7f06005b;
        public static final int tableIdaN = 0x7f06005c;
        public static final int tableIdaO = 0x7f06005d;
        public static final int tableIdaP = 0x7f06005e;
        public static final int tableIdaQ = 0x7f06005f;
        public static final int tableIdaR = 0x7f060060;
        public static final int tableIdaS = 0x7f060061;
        public static final int tableIdaT = 0x7f060062;
        public static final int tableIdaU = 0x7f060063;
        public static final int tableIdaV = 0x7f060064;
        public static final int tableIdaW = 0x7f060065;
        public static final int tableIdaX = 0x7f060066;
        public static final int tableIdaY = 0x7f060067;
        public static final int tableIdaZ = 0x7f060068;
        /**
         * The first lower-case entry of the prefix with position n (a = 1, b = 2, ...) is 1 + 52 *
         * n. For a that is 53 = 0x35, for b 105 = 0x69, and for d 209 = 0xd1.
         */
        public static final int tableIdaa = 0x7f060035;
        public static final int tableIdab = 0x7f060036;
        public static final int tableIdac = 0x7f060037;
        public static final int tableIdad = 0x7f060038;
        public static final int tableIdae = 0x7f060039;
        public static final int tableIdaf = 0x7f06003a;
        public static final int tableIdag = 0x7f06003b;
        public static final int tableIdah = 0x7f06003c;
        public static final int tableIdai = 0x7f06003d;
        public static final int tableIdaj = 0x7f06003e;
        public static final int tableIdak = 0x7f06003f;
        public static final int tableIdal = 0x7f060040;
        public static final int tableIdam = 0x7f060041;
        public static final int tableIdan = 0x7f060042;
        public static final int tableIdao = 0x7f060043;
        public static final int tableIdap = 0x7f060044;
        public static final int tableIdaq = 0x7f060045;
        public static final int tableIdar = 0x7f060046;
        public static final int tableIdas = 0x7f060047;
        public static final int tableIdat = 0x7f060048;
        public static final int tableIdau = 0x7f060049;
        public static final int tableIdav = 0x7f06004a;
        public static final int tableIdaw = 0x7f06004b;
        public static final int tableIdax = 0x7f06004c;
        public static final int tableIday = 0x7f06004d;
        public static final int tableIdaz = 0x7f06004e;
        /**
         * Prefix b follows straight on from aZ (0x68): ba..bz take 0x69..0x82 and bA..bZ take
         * 0x83..0x9c.
         */
        public static final int tableIdbA = 0x7f060083;
        public static final int tableIdbB = 0x7f060084;
        public static final int tableIdbC = 0x7f060085;
        public static final int tableIdbD = 0x7f060086;
        public static final int tableIdbE = 0x7f060087;
        public static final int tableIdbF = 0x7f060088;
        public static final int tableIdbG = 0x7f060089;
        public static final int tableIdbH = 0x7f06008a;
        public static final int tableIdbI = 0x7f06008b;
        public static final int tableIdbJ = 0x7f06008c;
        public static final int tableIdbK = 0x7f06008d;
        public static final int tableIdbL = 0x7f06008e;
        public static final int tableIdbM = 0x7f06008f;
        public static final int tableIdbN = 0x7f060090;
        public static final int tableIdbO = 0x7f060091;
        public static final int tableIdbP = 0x7f060092;
        public static final int tableIdbQ = 0x7f060093;
        public static final int tableIdbR = 0x7f060094;
        public static final int tableIdbS = 0x7f060095;
        public static final int tableIdbT = 0x7f060096;
        public static final int tableIdbU = 0x7f060097;
        public static final int tableIdbV = 0x7f060098;
        public static final int tableIdbW = 0x7f060099;
        public static final int tableIdbX = 0x7f06009a;
        public static final int tableIdbY = 0x7f06009b;
        public static final int tableIdbZ = 0x7f06009c;
        /**
         * The lowest b value sits here, below the listing order, as the fixed pattern in each
         * prefix block requires.
         */
        public static final int tableIdba = 0x7f060069;
        public static final int tableIdbb = 0x7f06006a;
        public static final int tableIdbc = 0x7f06006b;
        public static final int tableIdbd = 0x7f06006c;
        public static final int tableIdbe = 0x7f06006d;
        public static final int tableIdbf = 0x7f06006e;
        public static final int tableIdbg = 0x7f06006f;
        public static final int tableIdbh = 0x7f060070;
        public static final int tableIdbi = 0x7f060071;
        public static final int tableIdbj = 0x7f060072;
        public static final int tableIdbk = 0x7f060073;
        public static final int tableIdbl = 0x7f060074;
        public static final int tableIdbm = 0x7f060075;
        public static final int tableIdbn = 0x7f060076;
        public static final int tableIdbo = 0x7f060077;
        public static final int tableIdbp = 0x7f060078;
        public static final int tableIdbq = 0x7f060079;
        public static final int tableIdbr = 0x7f06007a;
        public static final int tableIdbs = 0x7f06007b;
        public static final int tableIdbt = 0x7f06007c;
        public static final int tableIdbu = 0x7f06007d;
        public static final int tableIdbv = 0x7f06007e;
        public static final int tableIdbw = 0x7f06007f;
        public static final int tableIdbx = 0x7f060080;
        public static final int tableIdby = 0x7f060081;
        public static final int tableIdbz = 0x7f060082;
        /**
         * Prefix c: ca..cz take 0x9d..0xb6 and cA..cZ take 0xb7..0xd0.
         */
        public static final int tableIdcA = 0x7f0600b7;
        public static final int tableIdcB = 0x7f0600b8;
        public static final int tableIdcC = 0x7f0600b9;
        public static final int tableIdcD = 0x7f0600ba;
        public static final int tableIdcE = 0x7f0600bb;
        public static final int tableIdcF = 0x7f0600bc;
        public static final int tableIdcG = 0x7f0600bd;
        public static final int tableIdcH = 0x7f0600be;
        public static final int tableIdcI = 0x7f0600bf;
        public static final int tableIdcJ = 0x7f0600c0;
        public static final int tableIdcK = 0x7f0600c1;
        public static final int tableIdcL = 0x7f0600c2;
        public static final int tableIdcM = 0x7f0600c3;
        public static final int tableIdcN = 0x7f0600c4;
        public static final int tableIdcO = 0x7f0600c5;
        public static final int tableIdcP = 0x7f0600c6;
        public static final int tableIdcQ = 0x7f0600c7;
        public static final int tableIdcR = 0x7f0600c8;
        public static final int tableIdcS = 0x7f0600c9;
        public static final int tableIdcT = 0x7f0600ca;
        public static final int tableIdcU = 0x7f0600cb;
        public static final int tableIdcV = 0x7f0600cc;
        public static final int tableIdcW = 0x7f0600cd;
        public static final int tableIdcX = 0x7f0600ce;
        public static final int tableIdcY = 0x7f0600cf;
        public static final int tableIdcZ = 0x7f0600d0;
        public static final int tableIdca = 0x7f06009d;
        public static final int tableIdcb = 0x7f06009e;
        public static final int tableIdcc = 0x7f06009f;
        public static final int tableIdcd = 0x7f0600a0;
        public static final int tableIdce = 0x7f0600a1;
        public static final int tableIdcf = 0x7f0600a2;
        public static final int tableIdcg = 0x7f0600a3;
        public static final int tableIdch = 0x7f0600a4;
        public static final int tableIdci = 0x7f0600a5;
        public static final int tableIdcj = 0x7f0600a6;
        public static final int tableIdck = 0x7f0600a7;
        public static final int tableIdcl = 0x7f0600a8;
        public static final int tableIdcm = 0x7f0600a9;
        public static final int tableIdcn = 0x7f0600aa;
        public static final int tableIdco = 0x7f0600ab;
        public static final int tableIdcp = 0x7f0600ac;
        public static final int tableIdcq = 0x7f0600ad;
        public static final int tableIdcr = 0x7f0600ae;
        public static final int tableIdcs = 0x7f0600af;
        public static final int tableIdct = 0x7f0600b0;
        public static final int tableIdcu = 0x7f0600b1;
        public static final int tableIdcv = 0x7f0600b2;
        public static final int tableIdcw = 0x7f0600b3;
        public static final int tableIdcx = 0x7f0600b4;
        public static final int tableIdcy = 0x7f0600b5;
        public static final int tableIdcz = 0x7f0600b6;
        /**
         * Prefix d: da..dz take 0xd1..0xea and dA..dZ take 0xeb..0x104. This is the first block
         * whose numbers pass 0xff, so these values need more than two hex digits in the low half.
         */
        public static final int tableIddA = 0x7f0600eb;
        public static final int tableIddB = 0x7f0600ec;
        public static final int tableIddC = 0x7f0600ed;
        public static final int tableIddD = 0x7f0600ee;
        public static final int tableIddE = 0x7f0600ef;
        public static final int tableIddF = 0x7f0600f0;
        public static final int tableIddG = 0x7f0600f1;
        public static final int tableIddH = 0x7f0600f2;
        public static final int tableIddI = 0x7f0600f3;
        public static final int tableIddJ = 0x7f0600f4;
        public static final int tableIddK = 0x7f0600f5;
        public static final int tableIddL = 0x7f0600f6;
        public static final int tableIddM = 0x7f0600f7;
        public static final int tableIddN = 0x7f0600f8;
        public static final int tableIddO = 0x7f0600f9;
        public static final int tableIddP = 0x7f0600fa;
        public static final int tableIddQ = 0x7f0600fb;
        public static final int tableIddR = 0x7f0600fc;
        public static final int tableIddS = 0x7f0600fd;
        public static final int tableIddT = 0x7f0600fe;
        public static final int tableIddU = 0x7f0600ff;
        public static final int tableIddV = 0x7f060100;
        public static final int tableIddW = 0x7f060101;
        public static final int tableIddX = 0x7f060102;
        public static final int tableIddY = 0x7f060103;
        public static final int tableIddZ = 0x7f060104;
        public static final int tableIdda = 0x7f0600d1;
        public static final int tableIddb = 0x7f0600d2;
        public static final int tableIddc = 0x7f0600d3;
        public static final int tableIddd = 0x7f0600d4;
        public static final int tableIdde = 0x7f0600d5;
        public static final int tableIddf = 0x7f0600d6;
        public static final int tableIddg = 0x7f0600d7;
        public static final int tableIddh = 0x7f0600d8;
        public static final int tableIddi = 0x7f0600d9;
        public static final int tableIddj = 0x7f0600da;
        public static final int tableIddk = 0x7f0600db;
        public static final int tableIddl = 0x7f0600dc;
        public static final int tableIddm = 0x7f0600dd;
        public static final int tableIddn = 0x7f0600de;
        public static final int tableIddo = 0x7f0600df;
        public static final int tableIddp = 0x7f0600e0;
        public static final int tableIddq = 0x7f0600e1;
        public static final int tableIddr = 0x7f0600e2;
        public static final int tableIdds = 0x7f0600e3;
        public static final int tableIddt = 0x7f0600e4;
        public static final int tableIddu = 0x7f0600e5;
        public static final int tableIddv = 0x7f0600e6;
        public static final int tableIddw = 0x7f0600e7;
        public static final int tableIddx = 0x7f0600e8;
        public static final int tableIddy = 0x7f0600e9;
        public static final int tableIddz = 0x7f0600ea;
        /**
         * Prefix e: ea..ez take 0x105..0x11e and eA..eZ take 0x11f..0x138.
         */
        public static final int tableIdeA = 0x7f06011f;
        public static final int tableIdeB = 0x7f060120;
        public static final int tableIdeC = 0x7f060121;
        public static final int tableIdeD = 0x7f060122;
        public static final int tableIdeE = 0x7f060123;
        public static final int tableIdeF = 0x7f060124;
        public static final int tableIdeG = 0x7f060125;
        public static final int tableIdeH = 0x7f060126;
        public static final int tableIdeI = 0x7f060127;
        public static final int tableIdeJ = 0x7f060128;
        public static final int tableIdeK = 0x7f060129;
        public static final int tableIdeL = 0x7f06012a;
        public static final int tableIdeM = 0x7f06012b;
        public static final int tableIdeN = 0x7f06012c;
        public static final int tableIdeO = 0x7f06012d;
        public static final int tableIdeP = 0x7f06012e;
        public static final int tableIdeQ = 0x7f06012f;
        public static final int tableIdeR = 0x7f060130;
        public static final int tableIdeS = 0x7f060131;
        public static final int tableIdeT = 0x7f060132;
        public static final int tableIdeU = 0x7f060133;
        public static final int tableIdeV = 0x7f060134;
        public static final int tableIdeW = 0x7f060135;
        public static final int tableIdeX = 0x7f060136;
        public static final int tableIdeY = 0x7f060137;
        public static final int tableIdeZ = 0x7f060138;
        public static final int tableIdea = 0x7f060105;
        public static final int tableIdeb = 0x7f060106;
        public static final int tableIdec = 0x7f060107;
        public static final int tableIded = 0x7f060108;
        public static final int tableIdee = 0x7f060109;
        public static final int tableIdef = 0x7f06010a;
        public static final int tableIdeg = 0x7f06010b;
        public static final int tableIdeh = 0x7f06010c;
        public static final int tableIdei = 0x7f06010d;
        public static final int tableIdej = 0x7f06010e;
        public static final int tableIdek = 0x7f06010f;
        public static final int tableIdel = 0x7f060110;
        public static final int tableIdem = 0x7f060111;
        public static final int tableIden = 0x7f060112;
        public static final int tableIdeo = 0x7f060113;
        public static final int tableIdep = 0x7f060114;
        public static final int tableIdeq = 0x7f060115;
        public static final int tableIder = 0x7f060116;
        public static final int tableIdes = 0x7f060117;
        public static final int tableIdet = 0x7f060118;
        public static final int tableIdeu = 0x7f060119;
        public static final int tableIdev = 0x7f06011a;
        public static final int tableIdew = 0x7f06011b;
        public static final int tableIdex = 0x7f06011c;
        public static final int tableIdey = 0x7f06011d;
        public static final int tableIdez = 0x7f06011e;
        /**
         * Prefix f: fa..fz take 0x139..0x152 and fA..fZ take 0x153..0x16c.
         */
        public static final int tableIdfA = 0x7f060153;
        public static final int tableIdfB = 0x7f060154;
        public static final int tableIdfC = 0x7f060155;
        public static final int tableIdfD = 0x7f060156;
        public static final int tableIdfE = 0x7f060157;
        public static final int tableIdfF = 0x7f060158;
        public static final int tableIdfG = 0x7f060159;
        public static final int tableIdfH = 0x7f06015a;
        public static final int tableIdfI = 0x7f06015b;
        public static final int tableIdfJ = 0x7f06015c;
        public static final int tableIdfK = 0x7f06015d;
        public static final int tableIdfL = 0x7f06015e;
        public static final int tableIdfM = 0x7f06015f;
        public static final int tableIdfN = 0x7f060160;
        public static final int tableIdfO = 0x7f060161;
        public static final int tableIdfP = 0x7f060162;
        public static final int tableIdfQ = 0x7f060163;
        public static final int tableIdfR = 0x7f060164;
        public static final int tableIdfS = 0x7f060165;
        public static final int tableIdfT = 0x7f060166;
        public static final int tableIdfU = 0x7f060167;
        public static final int tableIdfV = 0x7f060168;
        public static final int tableIdfW = 0x7f060169;
        public static final int tableIdfX = 0x7f06016a;
        public static final int tableIdfY = 0x7f06016b;
        public static final int tableIdfZ = 0x7f06016c;
        public static final int tableIdfa = 0x7f060139;
        public static final int tableIdfb = 0x7f06013a;
        public static final int tableIdfc = 0x7f06013b;
        public static final int tableIdfd = 0x7f06013c;
        public static final int tableIdfe = 0x7f06013d;
        public static final int tableIdff = 0x7f06013e;
        public static final int tableIdfg = 0x7f06013f;
        public static final int tableIdfh = 0x7f060140;
        public static final int tableIdfi = 0x7f060141;
        public static final int tableIdfj = 0x7f060142;
        public static final int tableIdfk = 0x7f060143;
        public static final int tableIdfl = 0x7f060144;
        public static final int tableIdfm = 0x7f060145;
        public static final int tableIdfn = 0x7f060146;
        public static final int tableIdfo = 0x7f060147;
        public static final int tableIdfp = 0x7f060148;
        public static final int tableIdfq = 0x7f060149;
        public static final int tableIdfr = 0x7f06014a;
        public static final int tableIdfs = 0x7f06014b;
        public static final int tableIdft = 0x7f06014c;
        public static final int tableIdfu = 0x7f06014d;
        public static final int tableIdfv = 0x7f06014e;
        public static final int tableIdfw = 0x7f06014f;
        public static final int tableIdfx = 0x7f060150;
        public static final int tableIdfy = 0x7f060151;
        public static final int tableIdfz = 0x7f060152;
        /**
         * Prefix g: ga..gz take 0x16d..0x186 and gA..gZ take 0x187..0x1a0.
         */
        public static final int tableIdgA = 0x7f060187;
        public static final int tableIdgB = 0x7f060188;
        public static final int tableIdgC = 0x7f060189;
        public static final int tableIdgD = 0x7f06018a;
        public static final int tableIdgE = 0x7f06018b;
        public static final int tableIdgF = 0x7f06018c;
        public static final int tableIdgG = 0x7f06018d;
        public static final int tableIdgH = 0x7f06018e;
        public static final int tableIdgI = 0x7f06018f;
        public static final int tableIdgJ = 0x7f060190;
        public static final int tableIdgK = 0x7f060191;
        public static final int tableIdgL = 0x7f060192;
        public static final int tableIdgM = 0x7f060193;
        public static final int tableIdgN = 0x7f060194;
        public static final int tableIdgO = 0x7f060195;
        public static final int tableIdgP = 0x7f060196;
        public static final int tableIdgQ = 0x7f060197;
        public static final int tableIdgR = 0x7f060198;
        public static final int tableIdgS = 0x7f060199;
        public static final int tableIdgT = 0x7f06019a;
        public static final int tableIdgU = 0x7f06019b;
        public static final int tableIdgV = 0x7f06019c;
        public static final int tableIdgW = 0x7f06019d;
        public static final int tableIdgX = 0x7f06019e;
        public static final int tableIdgY = 0x7f06019f;
        public static final int tableIdgZ = 0x7f0601a0;
        public static final int tableIdga = 0x7f06016d;
        public static final int tableIdgb = 0x7f06016e;
        public static final int tableIdgc = 0x7f06016f;
        public static final int tableIdgd = 0x7f060170;
        public static final int tableIdge = 0x7f060171;
        public static final int tableIdgf = 0x7f060172;
        public static final int tableIdgg = 0x7f060173;
        public static final int tableIdgh = 0x7f060174;
        public static final int tableIdgi = 0x7f060175;
        public static final int tableIdgj = 0x7f060176;
        public static final int tableIdgk = 0x7f060177;
        public static final int tableIdgl = 0x7f060178;
        public static final int tableIdgm = 0x7f060179;
        public static final int tableIdgn = 0x7f06017a;
        public static final int tableIdgo = 0x7f06017b;
        public static final int tableIdgp = 0x7f06017c;
        public static final int tableIdgq = 0x7f06017d;
        public static final int tableIdgr = 0x7f06017e;
        public static final int tableIdgs = 0x7f06017f;
        public static final int tableIdgt = 0x7f060180;
        public static final int tableIdgu = 0x7f060181;
        public static final int tableIdgv = 0x7f060182;
        public static final int tableIdgw = 0x7f060183;
        public static final int tableIdgx = 0x7f060184;
        public static final int tableIdgy = 0x7f060185;
        public static final int tableIdgz = 0x7f060186;
        /**
         * Prefix h: ha..hz take 0x1a1..0x1ba and hA..hZ take 0x1bb..0x1d4.
         */
        public static final int tableIdhA = 0x7f0601bb;
        public static final int tableIdhB = 0x7f0601bc;
        public static final int tableIdhC = 0x7f0601bd;
        public static final int tableIdhD = 0x7f0601be;
        public static final int tableIdhE = 0x7f0601bf;
        public static final int tableIdhF = 0x7f0601c0;
        public static final int tableIdhG = 0x7f0601c1;
        public static final int tableIdhH = 0x7f0601c2;
        public static final int tableIdhI = 0x7f0601c3;
        public static final int tableIdhJ = 0x7f0601c4;
        public static final int tableIdhK = 0x7f0601c5;
        public static final int tableIdhL = 0x7f0601c6;
        public static final int tableIdhM = 0x7f0601c7;
        public static final int tableIdhN = 0x7f0601c8;
        public static final int tableIdhO = 0x7f0601c9;
        public static final int tableIdhP = 0x7f0601ca;
        public static final int tableIdhQ = 0x7f0601cb;
        public static final int tableIdhR = 0x7f0601cc;
        public static final int tableIdhS = 0x7f0601cd;
        public static final int tableIdhT = 0x7f0601ce;
        public static final int tableIdhU = 0x7f0601cf;
        public static final int tableIdhV = 0x7f0601d0;
        public static final int tableIdhW = 0x7f0601d1;
        public static final int tableIdhX = 0x7f0601d2;
        public static final int tableIdhY = 0x7f0601d3;
        public static final int tableIdhZ = 0x7f0601d4;
        public static final int tableIdha = 0x7f0601a1;
        public static final int tableIdhb = 0x7f0601a2;
        public static final int tableIdhc = 0x7f0601a3;
        public static final int tableIdhd = 0x7f0601a4;
        public static final int tableIdhe = 0x7f0601a5;
        public static final int tableIdhf = 0x7f0601a6;
        public static final int tableIdhg = 0x7f0601a7;
        public static final int tableIdhh = 0x7f0601a8;
        public static final int tableIdhi = 0x7f0601a9;
        public static final int tableIdhj = 0x7f0601aa;
        public static final int tableIdhk = 0x7f0601ab;
        public static final int tableIdhl = 0x7f0601ac;
        public static final int tableIdhm = 0x7f0601ad;
        public static final int tableIdhn = 0x7f0601ae;
        public static final int tableIdho = 0x7f0601af;
        public static final int tableIdhp = 0x7f0601b0;
        public static final int tableIdhq = 0x7f0601b1;
        public static final int tableIdhr = 0x7f0601b2;
        public static final int tableIdhs = 0x7f0601b3;
        public static final int tableIdht = 0x7f0601b4;
        public static final int tableIdhu = 0x7f0601b5;
        public static final int tableIdhv = 0x7f0601b6;
        public static final int tableIdhw = 0x7f0601b7;
        public static final int tableIdhx = 0x7f0601b8;
        public static final int tableIdhy = 0x7f0601b9;
        public static final int tableIdhz = 0x7f0601ba;
        /**
         * Prefix i: ia..iz take 0x1d5..0x1ee and iA..iZ take 0x1ef..0x208.
         */
        public static final int tableIdiA = 0x7f0601ef;
        public static final int tableIdiB = 0x7f0601f0;
        public static final int tableIdiC = 0x7f0601f1;
        public static final int tableIdiD = 0x7f0601f2;
        public static final int tableIdiE = 0x7f0601f3;
        public static final int tableIdiF = 0x7f0601f4;
        public static final int tableIdiG = 0x7f0601f5;
        public static final int tableIdiH = 0x7f0601f6;
        public static final int tableIdiI = 0x7f0601f7;
        public static final int tableIdiJ = 0x7f0601f8;
        public static final int tableIdiK = 0x7f0601f9;
        public static final int tableIdiL = 0x7f0601fa;
        public static final int tableIdiM = 0x7f0601fb;
        public static final int tableIdiN = 0x7f0601fc;
        public static final int tableIdiO = 0x7f0601fd;
        public static final int tableIdiP = 0x7f0601fe;
        public static final int tableIdiQ = 0x7f0601ff;
        public static final int tableIdiR = 0x7f060200;
        public static final int tableIdiS = 0x7f060201;
        public static final int tableIdiT = 0x7f060202;
        public static final int tableIdiU = 0x7f060203;
        public static final int tableIdiV = 0x7f060204;
        public static final int tableIdiW = 0x7f060205;
        public static final int tableIdiX = 0x7f060206;
        public static final int tableIdiY = 0x7f060207;
        public static final int tableIdiZ = 0x7f060208;
        public static final int tableIdia = 0x7f0601d5;
        public static final int tableIdib = 0x7f0601d6;
        public static final int tableIdic = 0x7f0601d7;
        public static final int tableIdid = 0x7f0601d8;
        public static final int tableIdie = 0x7f0601d9;
        /**
         * This name breaks the all-lower-case spelling of its run because the lower-case form
         * would be the Java keyword. Its value still keeps the sequence: 0x1da lies between
         * tableIdie (0x1d9) and tableIdig (0x1db). Any lookup by name must use this exact
         * spelling.
         */
        public static final int tableIdIf = 0x7f0601da;
        public static final int tableIdig = 0x7f0601db;
        public static final int tableIdih = 0x7f0601dc;
        public static final int tableIdii = 0x7f0601dd;
        public static final int tableIdij = 0x7f0601de;
        public static final int tableIdik = 0x7f0601df;
        public static final int tableIdil = 0x7f0601e0;
        public static final int tableIdim = 0x7f0601e1;
        public static final int tableIdin = 0x7f0601e2;
        public static final int tableIdio = 0x7f0601e3;
        public static final int tableIdip = 0x7f0601e4;
        public static final int tableIdiq = 0x7f0601e5;
        public static final int tableIdir = 0x7f0601e6;
        public static final int tableIdis = 0x7f0601e7;
        public static final int tableIdit = 0x7f0601e8;
        public static final int tableIdiu = 0x7f0601e9;
        public static final int tableIdiv = 0x7f0601ea;
        public static final int tableIdiw = 0x7f0601eb;
        public static final int tableIdix = 0x7f0601ec;
        public static final int tableIdiy = 0x7f0601ed;
        public static final int tableIdiz = 0x7f0601ee;
        /**
         * Prefix j: ja..jz take 0x209..0x222 and jA..jZ take 0x223..0x23c.
         */
        public static final int tableIdjA = 0x7f060223;
        public static final int tableIdjB = 0x7f060224;
        public static final int tableIdjC = 0x7f060225;
        public static final int tableIdjD = 0x7f060226;
        public static final int tableIdjE = 0x7f060227;
        public static final int tableIdjF = 0x7f060228;
        public static final int tableIdjG = 0x7f060229;
        public static final int tableIdjH = 0x7f06022a;
        public static final int tableIdjI = 0x7f06022b;
        public static final int tableIdjJ = 0x7f06022c;
        public static final int tableIdjK = 0x7f06022d;
        public static final int tableIdjL = 0x7f06022e;
        public static final int tableIdjM = 0x7f06022f;
        public static final int tableIdjN = 0x7f060230;
        public static final int tableIdjO = 0x7f060231;
        public static final int tableIdjP = 0x7f060232;
        public static final int tableIdjQ = 0x7f060233;
        public static final int tableIdjR = 0x7f060234;
        public static final int tableIdjS = 0x7f060235;
        public static final int tableIdjT = 0x7f060236;
        public static final int tableIdjU = 0x7f060237;
        public static final int tableIdjV = 0x7f060238;
        public static final int tableIdjW = 0x7f060239;
        public static final int tableIdjX = 0x7f06023a;
        public static final int tableIdjY = 0x7f06023b;
        public static final int tableIdjZ = 0x7f06023c;
        public static final int tableIdja = 0x7f060209;
        public static final int tableIdjb = 0x7f06020a;
        public static final int tableIdjc = 0x7f06020b;
        public static final int tableIdjd = 0x7f06020c;
        public static final int tableIdje = 0x7f06020d;
        public static final int tableIdjf = 0x7f06020e;
        public static final int tableIdjg = 0x7f06020f;
        public static final int tableIdjh = 0x7f060210;
        public static final int tableIdji = 0x7f060211;
        public static final int tableIdjj = 0x7f060212;
        public static final int tableIdjk = 0x7f060213;
        public static final int tableIdjl = 0x7f060214;
        public static final int tableIdjm = 0x7f060215;
        public static final int tableIdjn = 0x7f060216;
        public static final int tableIdjo = 0x7f060217;
        public static final int tableIdjp = 0x7f060218;
        public static final int tableIdjq = 0x7f060219;
        public static final int tableIdjr = 0x7f06021a;
        public static final int tableIdjs = 0x7f06021b;
        public static final int tableIdjt = 0x7f06021c;
        public static final int tableIdju = 0x7f06021d;
        public static final int tableIdjv = 0x7f06021e;
        public static final int tableIdjw = 0x7f06021f;
        public static final int tableIdjx = 0x7f060220;
        public static final int tableIdjy = 0x7f060221;
        public static final int tableIdjz = 0x7f060222;
        /**
         * Prefix k holds only ka..kg, 0x23d..0x243, and has no upper-case run. Its start matches
         * the rule 1 + 52 * 11 = 573 = 0x23d. Entries kh onward, or kA onward, would continue from
         * 0x244 if added under the same pattern.
         */
        public static final int tableIdka = 0x7f06023d;
        public static final int tableIdkb = 0x7f06023e;
        public static final int tableIdkc = 0x7f06023f;
        public static final int tableIdkd = 0x7f060240;
        public static final int tableIdke = 0x7f060241;
        public static final int tableIdkf = 0x7f060242;
        /**
         * This is the highest value in the table. A new constant placed after it avoids colliding
         * with any existing number.
         */
        public static final int tableIdkg = 0x7f060243;

    }
}
