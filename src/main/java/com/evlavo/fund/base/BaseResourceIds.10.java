package com.evlavo.fund.base;

/**
 * 模块资源 Id 常量。
 */
public final class BaseResourceIds
{
    /**
     * Holds 42 contiguous values from 2130771969 to 2130772010, with no gaps and no repeats. The
     * lowercase names take the lower end and the uppercase names follow on.
     */
    public final static class AttrIds
    {
        /**
         * The uppercase run starts right after attrz (2130771994). It goes attrA = 2130771995 up
         * to attrP = 2130772010, which is 16 entries. A new uppercase entry would take 2130772011
         * only if that number is not already used elsewhere.
         */
        public static final int attrA = 2130771995;

        public static final int attrB = 2130771996;

        public static final int attrC = 2130771997;

        public static final int attrD = 2130771998;

        public static final int attrE = 2130771999;

        public static final int attrF = 2130772000;

        public static final int attrG = 2130772001;

        public static final int attrH = 2130772002;

        public static final int attrI = 2130772003;

        public static final int attrJ = 2130772004;

        public static final int attrK = 2130772005;

        public static final int attrL = 2130772006;

        public static final int attrM = 2130772007;

        public static final int attrN = 2130772008;

        public static final int attrO = 2130772009;

        public static final int attrP = 2130772010;

        /**
         * The lowercase run attra..attrz goes in steps of one: attra = 2130771969 and attrz =
         * 2130771994, which is 26 values. Declaration order here does not follow numeric order, so
         * sort by value, not by position, when looking for a gap.
         */
        public static final int attra = 2130771969;

        public static final int attrb = 2130771970;

        public static final int attrc = 2130771971;

        public static final int attrd = 2130771972;

        public static final int attre = 2130771973;

        public static final int attrf = 2130771974;

        public static final int attrg = 2130771975;

        public static final int attrh = 2130771976;

        public static final int attri = 2130771977;

        public static final int attrj = 2130771978;

        public static final int attrk = 2130771979;

        public static final int attrl = 2130771980;

        public static final int attrm = 2130771981;

        public static final int attrn = 2130771982;

        public static final int attro = 2130771983;

        public static final int attrp = 2130771984;

        public static final int attrq = 2130771985;

        public static final int attrr = 2130771986;

        public static final int attrs = 2130771987;

        public static final int attrt = 2130771988;

        public static final int attru = 2130771989;

        public static final int attrv = 2130771990;

        public static final int attrw = 2130771991;

        public static final int attrx = 2130771992;

        public static final int attry = 2130771993;

        public static final int attrz = 2130771994;

    }

    /**
     * Two layouts share this class. The first is single-letter entries (ridb, ridk..ridz) near
     * 2130968578. The second is two-letter entries from 2130969100 up. The two ranges do not
     * overlap, and every value in the class is distinct.
     */
    public final static class ResourceIdsLarge
    {
        /**
         * ridb = 2130968578 sits apart from ridk = 2130968587. The numbers in between have no
         * entry in this class.
         */
        public static final int ridb = 2130968578;

        /**
         * The j group starts at jd (2130969100) and ends at jz (2130969122), so it holds 23
         * lowercase values. No jA..jZ entries follow, and the next value, ridka, starts at
         * 2130969149.
         */
        public static final int ridjd = 2130969100;

        public static final int ridje = 2130969101;

        public static final int ridjf = 2130969102;

        public static final int ridjg = 2130969103;

        public static final int ridjh = 2130969104;

        public static final int ridji = 2130969105;

        public static final int ridjj = 2130969106;

        public static final int ridjk = 2130969107;

        public static final int ridjl = 2130969108;

        public static final int ridjm = 2130969109;

        public static final int ridjn = 2130969110;

        public static final int ridjo = 2130969111;

        public static final int ridjp = 2130969112;

        public static final int ridjq = 2130969113;

        public static final int ridjr = 2130969114;

        public static final int ridjs = 2130969115;

        public static final int ridjt = 2130969116;

        public static final int ridju = 2130969117;

        public static final int ridjv = 2130969118;

        public static final int ridjw = 2130969119;

        public static final int ridjx = 2130969120;

        public static final int ridjy = 2130969121;

        public static final int ridjz = 2130969122;

        /**
         * The single-letter entries are interleaved with the two-letter groups in declaration
         * order. By value they run ridk = 2130968587 through ridz = 2130968602, in steps of one.
         */
        public static final int ridk = 2130968587;

        /**
         * From k on, each letter owns a block of 52 numbers: 26 lowercase, then 26 uppercase.
         * Example: ridka = 2130969149, ridkz = 2130969174, ridkA = 2130969175, ridkZ = 2130969200,
         * and ridla = 2130969201 = 2130969149 + 52.
         */
        public static final int ridka = 2130969149;

        public static final int ridkb = 2130969150;

        public static final int ridkc = 2130969151;

        public static final int ridkd = 2130969152;

        public static final int ridke = 2130969153;

        public static final int ridkf = 2130969154;

        public static final int ridkg = 2130969155;

        public static final int ridkh = 2130969156;

        public static final int ridki = 2130969157;

        public static final int ridkj = 2130969158;

        public static final int ridkk = 2130969159;

        public static final int ridkl = 2130969160;

        public static final int ridkm = 2130969161;

        public static final int ridkn = 2130969162;

        public static final int ridko = 2130969163;

        public static final int ridkp = 2130969164;

        public static final int ridkq = 2130969165;

        public static final int ridkr = 2130969166;

        public static final int ridks = 2130969167;

        public static final int ridkt = 2130969168;

        public static final int ridku = 2130969169;

        public static final int ridkv = 2130969170;

        public static final int ridkw = 2130969171;

        public static final int ridkx = 2130969172;

        public static final int ridky = 2130969173;

        public static final int ridkz = 2130969174;

        /**
         * ridl = 2130968588 is the next single-letter value after ridk. It is not part of the l
         * block, which starts at ridla = 2130969201.
         */
        public static final int ridl = 2130968588;

        public static final int ridla = 2130969201;

        public static final int ridlb = 2130969202;

        public static final int ridlc = 2130969203;

        public static final int ridld = 2130969204;

        public static final int ridle = 2130969205;

        public static final int ridlf = 2130969206;

        public static final int ridlg = 2130969207;

        public static final int ridlh = 2130969208;

        public static final int ridli = 2130969209;

        public static final int ridlj = 2130969210;

        public static final int ridlk = 2130969211;

        public static final int ridll = 2130969212;

        public static final int ridlm = 2130969213;

        public static final int ridln = 2130969214;

        public static final int ridlo = 2130969215;

        public static final int ridlp = 2130969216;

        public static final int ridlq = 2130969217;

        public static final int ridlr = 2130969218;

        public static final int ridls = 2130969219;

        public static final int ridlt = 2130969220;

        public static final int ridlu = 2130969221;

        public static final int ridlv = 2130969222;

        public static final int ridlw = 2130969223;

        public static final int ridlx = 2130969224;

        public static final int ridly = 2130969225;

        public static final int ridlz = 2130969226;

        public static final int ridm = 2130968589;

        public static final int ridma = 2130969253;

        public static final int ridmb = 2130969254;

        public static final int ridmc = 2130969255;

        public static final int ridmd = 2130969256;

        public static final int ridme = 2130969257;

        public static final int ridmf = 2130969258;

        public static final int ridmg = 2130969259;

        public static final int ridmh = 2130969260;

        public static final int ridmi = 2130969261;

        public static final int ridmj = 2130969262;

        public static final int ridmk = 2130969263;

        public static final int ridml = 2130969264;

        public static final int ridmm = 2130969265;

        public static final int ridmn = 2130969266;

        public static final int ridmo = 2130969267;

        public static final int ridmp = 2130969268;

        public static final int ridmq = 2130969269;

        public static final int ridmr = 2130969270;

        public static final int ridms = 2130969271;

        public static final int ridmt = 2130969272;

        public static final int ridmu = 2130969273;

        public static final int ridmv = 2130969274;

        public static final int ridmw = 2130969275;

        public static final int ridmx = 2130969276;

        public static final int ridmy = 2130969277;

        public static final int ridmz = 2130969278;

        public static final int ridn = 2130968590;

        public static final int ridna = 2130969305;

        public static final int ridnb = 2130969306;

        public static final int ridnc = 2130969307;

        public static final int ridnd = 2130969308;

        public static final int ridne = 2130969309;

        public static final int ridnf = 2130969310;

        public static final int ridng = 2130969311;

        public static final int ridnh = 2130969312;

        public static final int ridni = 2130969313;

        public static final int ridnj = 2130969314;

        public static final int ridnk = 2130969315;

        public static final int ridnl = 2130969316;

        public static final int ridnm = 2130969317;

        public static final int ridnn = 2130969318;

        public static final int ridno = 2130969319;

        public static final int ridnp = 2130969320;

        public static final int ridnq = 2130969321;

        public static final int ridnr = 2130969322;

        public static final int ridns = 2130969323;

        public static final int ridnt = 2130969324;

        public static final int ridnu = 2130969325;

        public static final int ridnv = 2130969326;

        public static final int ridnw = 2130969327;

        public static final int ridnx = 2130969328;

        public static final int ridny = 2130969329;

        public static final int ridnz = 2130969330;

        public static final int rido = 2130968591;

        /**
         * The name rida_o breaks the naming pattern, but its value 2130969357 is the first slot of
         * the o block. It is used as it stands.
         */
        public static final int rida_o = 2130969357;

        public static final int ridob = 2130969358;

        public static final int ridoc = 2130969359;

        public static final int ridod = 2130969360;

        /**
         * The name rideo also breaks the pattern. Its value 2130969361 is the fifth slot of the o
         * block, the one the pattern would call oe.
         */
        public static final int rideo = 2130969361;

        public static final int ridof = 2130969362;

        public static final int ridog = 2130969363;

        public static final int ridoh = 2130969364;

        public static final int ridoi = 2130969365;

        public static final int ridoj = 2130969366;

        public static final int ridok = 2130969367;

        public static final int ridol = 2130969368;

        public static final int ridom = 2130969369;

        public static final int ridon = 2130969370;

        public static final int ridoo = 2130969371;

        public static final int ridop = 2130969372;

        public static final int ridoq = 2130969373;

        public static final int ridor = 2130969374;

        public static final int ridos = 2130969375;

        public static final int ridot = 2130969376;

        public static final int ridou = 2130969377;

        public static final int ridov = 2130969378;

        public static final int ridow = 2130969379;

        public static final int ridox = 2130969380;

        public static final int ridoy = 2130969381;

        public static final int ridoz = 2130969382;

        public static final int ridp = 2130968592;

        public static final int ridpa = 2130969409;

        public static final int ridpb = 2130969410;

        public static final int ridpc = 2130969411;

        public static final int ridpd = 2130969412;

        public static final int ridpe = 2130969413;

        public static final int ridpf = 2130969414;

        public static final int ridpg = 2130969415;

        public static final int ridph = 2130969416;

        public static final int ridpi = 2130969417;

        public static final int ridpj = 2130969418;

        public static final int ridpk = 2130969419;

        public static final int ridpl = 2130969420;

        public static final int ridpm = 2130969421;

        public static final int ridpn = 2130969422;

        public static final int ridpo = 2130969423;

        public static final int ridpp = 2130969424;

        public static final int ridpq = 2130969425;

        public static final int ridpr = 2130969426;

        public static final int ridps = 2130969427;

        public static final int ridpt = 2130969428;

        public static final int ridpu = 2130969429;

        public static final int ridpv = 2130969430;

        public static final int ridpw = 2130969431;

        public static final int ridpx = 2130969432;

        public static final int ridpy = 2130969433;

        public static final int ridpz = 2130969434;

        public static final int ridq = 2130968593;

        public static final int ridqa = 2130969461;

        public static final int ridqb = 2130969462;

        public static final int ridqc = 2130969463;

        public static final int ridqd = 2130969464;

        public static final int ridqe = 2130969465;

        public static final int ridqf = 2130969466;

        public static final int ridqg = 2130969467;

        public static final int ridqh = 2130969468;

        public static final int ridqi = 2130969469;

        public static final int ridqj = 2130969470;

        public static final int ridqk = 2130969471;

        public static final int ridql = 2130969472;

        public static final int ridqm = 2130969473;

        public static final int ridqn = 2130969474;

        public static final int ridqo = 2130969475;

        public static final int ridqp = 2130969476;

        public static final int ridqq = 2130969477;

        public static final int ridqr = 2130969478;

        public static final int ridqs = 2130969479;

        public static final int ridqt = 2130969480;

        public static final int ridqu = 2130969481;

        public static final int ridqv = 2130969482;

        public static final int ridqw = 2130969483;

        public static final int ridqx = 2130969484;

        public static final int ridqy = 2130969485;

        public static final int ridqz = 2130969486;

        public static final int ridr = 2130968594;

        /**
         * ridra_r holds the first slot of the r block, 2130969513. Any lookup by name must use
         * this spelling.
         */
        public static final int ridra_r = 2130969513;

        public static final int ridrb = 2130969514;

        public static final int ridrc = 2130969515;

        public static final int ridrd = 2130969516;

        public static final int ridre = 2130969517;

        public static final int ridrf = 2130969518;

        public static final int ridrg = 2130969519;

        public static final int ridrh = 2130969520;

        public static final int ridri = 2130969521;

        public static final int ridrj = 2130969522;

        public static final int ridrk = 2130969523;

        public static final int ridrl = 2130969524;

        public static final int ridrm = 2130969525;

        public static final int ridrn = 2130969526;

        public static final int ridro = 2130969527;

        public static final int ridrp = 2130969528;

        public static final int ridrq = 2130969529;

        public static final int ridrr = 2130969530;

        public static final int ridrs = 2130969531;

        public static final int ridrt = 2130969532;

        public static final int ridru = 2130969533;

        public static final int ridrv = 2130969534;

        public static final int ridrw = 2130969535;

        public static final int ridrx = 2130969536;

        public static final int ridry = 2130969537;

        public static final int ridrz = 2130969538;

        /**
         * rids = 2130968595. The s block starts at ridsa = 2130969565 = 2130969513 + 52.
         */
        public static final int rids = 2130968595;

        public static final int ridsa = 2130969565;

        public static final int ridsb = 2130969566;

        public static final int ridsc = 2130969567;

        public static final int ridsd = 2130969568;

        public static final int ridse = 2130969569;

        public static final int ridsf = 2130969570;

        public static final int ridsg = 2130969571;

        public static final int ridsh = 2130969572;

        public static final int ridsi = 2130969573;

        public static final int ridsj = 2130969574;

        public static final int ridsk = 2130969575;

        public static final int ridsl = 2130969576;

        public static final int ridsm = 2130969577;

        public static final int ridsn = 2130969578;

        public static final int ridso = 2130969579;

        public static final int ridsp = 2130969580;

        public static final int ridsq = 2130969581;

        public static final int ridsr = 2130969582;

        public static final int ridss = 2130969583;

        public static final int ridst = 2130969584;

        public static final int ridsu = 2130969585;

        public static final int ridsv = 2130969586;

        public static final int ridsw = 2130969587;

        public static final int ridsx = 2130969588;

        public static final int ridsy = 2130969589;

        public static final int ridsz = 2130969590;

        /**
         * ridt..ridz have no matching two-letter blocks in this class. They run in steps of one
         * from 2130968596 to 2130968602.
         */
        public static final int ridt = 2130968596;

        public static final int ridu = 2130968597;

        public static final int ridv = 2130968598;

        public static final int ridw = 2130968599;

        public static final int ridx = 2130968600;

        public static final int ridy = 2130968601;

        public static final int ridz = 2130968602;

        /**
         * The uppercase half of each block follows straight after that letter's lowercase z.
         * Example: ridkz = 2130969174, so ridkA = 2130969175.
         */
        public static final int ridkA = 2130969175;

        public static final int ridkB = 2130969176;

        public static final int ridkC = 2130969177;

        public static final int ridkD = 2130969178;

        public static final int ridkE = 2130969179;

        public static final int ridkF = 2130969180;

        public static final int ridkG = 2130969181;

        public static final int ridkH = 2130969182;

        public static final int ridkI = 2130969183;

        public static final int ridkJ = 2130969184;

        public static final int ridkK = 2130969185;

        public static final int ridkL = 2130969186;

        public static final int ridkM = 2130969187;

        public static final int ridkN = 2130969188;

        public static final int ridkO = 2130969189;

        public static final int ridkP = 2130969190;

        public static final int ridkQ = 2130969191;

        public static final int ridkR = 2130969192;

        public static final int ridkS = 2130969193;

        public static final int ridkT = 2130969194;

        public static final int ridkU = 2130969195;

        public static final int ridkV = 2130969196;

        public static final int ridkW = 2130969197;

        public static final int ridkX = 2130969198;

        public static final int ridkY = 2130969199;

        public static final int ridkZ = 2130969200;

        /**
         * ridlA = 2130969227 = ridlz + 1. The l block ends at ridlZ = 2130969252, just before
         * ridma.
         */
        public static final int ridlA = 2130969227;

        public static final int ridlB = 2130969228;

        public static final int ridlC = 2130969229;

        public static final int ridlD = 2130969230;

        public static final int ridlE = 2130969231;

        public static final int ridlF = 2130969232;

        public static final int ridlG = 2130969233;

        public static final int ridlH = 2130969234;

        public static final int ridlI = 2130969235;

        public static final int ridlJ = 2130969236;

        public static final int ridlK = 2130969237;

        public static final int ridlL = 2130969238;

        public static final int ridlM = 2130969239;

        public static final int ridlN = 2130969240;

        public static final int ridlO = 2130969241;

        public static final int ridlP = 2130969242;

        public static final int ridlQ = 2130969243;

        public static final int ridlR = 2130969244;

        public static final int ridlS = 2130969245;

        public static final int ridlT = 2130969246;

        public static final int ridlU = 2130969247;

        public static final int ridlV = 2130969248;

        public static final int ridlW = 2130969249;

        public static final int ridlX = 2130969250;

        public static final int ridlY = 2130969251;

        public static final int ridlZ = 2130969252;

        /**
         * ridmA = 2130969279 = ridmz + 1, and ridmZ = 2130969304 is followed by ridna =
         * 2130969305.
         */
        public static final int ridmA = 2130969279;

        public static final int ridmB = 2130969280;

        public static final int ridmC = 2130969281;

        public static final int ridmD = 2130969282;

        public static final int ridmE = 2130969283;

        public static final int ridmF = 2130969284;

        public static final int ridmG = 2130969285;

        public static final int ridmH = 2130969286;

        public static final int ridmI = 2130969287;

        public static final int ridmJ = 2130969288;

        public static final int ridmK = 2130969289;

        public static final int ridmL = 2130969290;

        public static final int ridmM = 2130969291;

        public static final int ridmN = 2130969292;

        public static final int ridmO = 2130969293;

        public static final int ridmP = 2130969294;

        public static final int ridmQ = 2130969295;

        public static final int ridmR = 2130969296;

        public static final int ridmS = 2130969297;

        public static final int ridmT = 2130969298;

        public static final int ridmU = 2130969299;

        public static final int ridmV = 2130969300;

        public static final int ridmW = 2130969301;

        public static final int ridmX = 2130969302;

        public static final int ridmY = 2130969303;

        public static final int ridmZ = 2130969304;

        /**
         * ridnA = 2130969331 = ridnz + 1, and ridnZ = 2130969356 is followed by rida_o =
         * 2130969357.
         */
        public static final int ridnA = 2130969331;

        public static final int ridnB = 2130969332;

        public static final int ridnC = 2130969333;

        public static final int ridnD = 2130969334;

        public static final int ridnE = 2130969335;

        public static final int ridnF = 2130969336;

        public static final int ridnG = 2130969337;

        public static final int ridnH = 2130969338;

        public static final int ridnI = 2130969339;

        public static final int ridnJ = 2130969340;

        public static final int ridnK = 2130969341;

        public static final int ridnL = 2130969342;

        public static final int ridnM = 2130969343;

        public static final int ridnN = 2130969344;

        public static final int ridnO = 2130969345;

        public static final int ridnP = 2130969346;

        public static final int ridnQ = 2130969347;

        public static final int ridnR = 2130969348;

        public static final int ridnS = 2130969349;

        public static final int ridnT = 2130969350;

        public static final int ridnU = 2130969351;

        public static final int ridnV = 2130969352;

        public static final int ridnW = 2130969353;

        public static final int ridnX = 2130969354;

        public static final int ridnY = 2130969355;

        public static final int ridnZ = 2130969356;

        /**
         * ridoA = 2130969383 = ridoz + 1, and ridoZ = 2130969408 is followed by ridpa =
         * 2130969409.
         */
        public static final int ridoA = 2130969383;

        public static final int ridoB = 2130969384;

        public static final int ridoC = 2130969385;

        public static final int ridoD = 2130969386;

        public static final int ridoE = 2130969387;

        public static final int ridoF = 2130969388;

        public static final int ridoG = 2130969389;

        public static final int ridoH = 2130969390;

        public static final int ridoI = 2130969391;

        public static final int ridoJ = 2130969392;

        public static final int ridoK = 2130969393;

        public static final int ridoL = 2130969394;

        public static final int ridoM = 2130969395;

        public static final int ridoN = 2130969396;

        public static final int ridoO = 2130969397;

        public static final int ridoP = 2130969398;

        public static final int ridoQ = 2130969399;

        public static final int ridoR = 2130969400;

        public static final int ridoS = 2130969401;

        public static final int ridoT = 2130969402;

        public static final int ridoU = 2130969403;

        public static final int ridoV = 2130969404;

        public static final int ridoW = 2130969405;

        public static final int ridoX = 2130969406;

        public static final int ridoY = 2130969407;

        public static final int ridoZ = 2130969408;

        /**
         * ridpA = 2130969435 = ridpz + 1, and ridpZ = 2130969460 is followed by ridqa =
         * 2130969461.
         */
        public static final int ridpA = 2130969435;

        public static final int ridpB = 2130969436;

        public static final int ridpC = 2130969437;

        public static final int ridpD = 2130969438;

        public static final int ridpE = 2130969439;

        public static final int ridpF = 2130969440;

        public static final int ridpG = 2130969441;

        public static final int ridpH = 2130969442;

        public static final int ridpI = 2130969443;

        public static final int ridpJ = 2130969444;

        public static final int ridpK = 2130969445;

        public static final int ridpL = 2130969446;

        public static final int ridpM = 2130969447;

        public static final int ridpN = 2130969448;

        public static final int ridpO = 2130969449;

        public static final int ridpP = 2130969450;

        public static final int ridpQ = 2130969451;

        public static final int ridpR = 2130969452;

        public static final int ridpS = 2130969453;

        public static final int ridpT = 2130969454;

        public static final int ridpU = 2130969455;

        public static final int ridpV = 2130969456;

        public static final int ridpW = 2130969457;

        public static final int ridpX = 2130969458;

        public static final int ridpY = 2130969459;

        public static final int ridpZ = 2130969460;

        /**
         * ridqA = 2130969487 = ridqz + 1, and ridqZ = 2130969512 is followed by ridra_r =
         * 2130969513.
         */
        public static final int ridqA = 2130969487;

        public static final int ridqB = 2130969488;

        public static final int ridqC = 2130969489;

        public static final int ridqD = 2130969490;

        public static final int ridqE = 2130969491;

        public static final int ridqF = 2130969492;

        public static final int ridqG = 2130969493;

        public static final int ridqH = 2130969494;

        public static final int ridqI = 2130969495;

        public static final int ridqJ = 2130969496;

        public static final int ridqK = 2130969497;

        public static final int ridqL = 2130969498;

        public static final int ridqM = 2130969499;

        public static final int ridqN = 2130969500;

        public static final int ridqO = 2130969501;

        public static final int ridqP = 2130969502;

        public static final int ridqQ = 2130969503;

        public static final int ridqR = 2130969504;

        public static final int ridqS = 2130969505;

        public static final int ridqT = 2130969506;

        public static final int ridqU = 2130969507;

        public static final int ridqV = 2130969508;

        public static final int ridqW = 2130969509;

        public static final int ridqX = 2130969510;

        public static final int ridqY = 2130969511;

        public static final int ridqZ = 2130969512;

        /**
         * ridrA = 2130969539 = ridrz + 1, and ridrZ = 2130969564 is followed by ridsa =
         * 2130969565.
         */
        public static final int ridrA = 2130969539;

        public static final int ridrB = 2130969540;

        public static final int ridrC = 2130969541;

        public static final int ridrD = 2130969542;

        public static final int ridrE = 2130969543;

        public static final int ridrF = 2130969544;

        public static final int ridrG = 2130969545;

        public static final int ridrH = 2130969546;

        public static final int ridrI = 2130969547;

        public static final int ridrJ = 2130969548;

        public static final int ridrK = 2130969549;

        public static final int ridrL = 2130969550;

        public static final int ridrM = 2130969551;

        public static final int ridrN = 2130969552;

        public static final int ridrO = 2130969553;

        public static final int ridrP = 2130969554;

        public static final int ridrQ = 2130969555;

        public static final int ridrR = 2130969556;

        public static final int ridrS = 2130969557;

        public static final int ridrT = 2130969558;

        public static final int ridrU = 2130969559;

        public static final int ridrV = 2130969560;

        public static final int ridrW = 2130969561;

        public static final int ridrX = 2130969562;

        public static final int ridrY = 2130969563;

        public static final int ridrZ = 2130969564;

        /**
         * The s uppercase run stops at N. It covers ridsA = 2130969591 to ridsN = 2130969604,
         * which is 14 entries. ridsN is the highest value in the class.
         */
        public static final int ridsA = 2130969591;

        public static final int ridsB = 2130969592;

        public static final int ridsC = 2130969593;

        public static final int ridsD = 2130969594;

        public static final int ridsE = 2130969595;

        public static final int ridsF = 2130969596;

        public static final int ridsG = 2130969597;

        public static final int ridsH = 2130969598;

        public static final int ridsI = 2130969599;

        public static final int ridsJ = 2130969600;

        public static final int ridsK = 2130969601;

        public static final int ridsL = 2130969602;

        public static final int ridsM = 2130969603;

        /**
         * This is the last declared value. A new entry that goes after it without clashing with
         * existing numbers would start at 2130969605.
         */
        public static final int ridsN = 2130969604;
    }
}
