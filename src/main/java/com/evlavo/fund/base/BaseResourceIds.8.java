package com.evlavo.fund.base;

/**
 * Final holder class: it cannot be subclassed, so these ids are always reached by name through
 * ResourceIds.
 */
public final class BaseResourceIds {

    /**
     * Every field here is a static final int with a literal value, so it is a compile-time
     * constant. Java copies such values into each class that reads them when that class is
     * compiled. If a value here changes, every class that uses it must be recompiled, or it will
     * keep the old number.
     */
    public static final class ResourceIds {
        /**
         * The values run without gaps, each one larger than the one before by exactly one. resIda
         * is 2131165185 and resIdhj is 2131165610, so the list holds 2131165610 - 2131165185 + 1 =
         * 426 ids. Inserting, removing or reordering a field breaks this one-step sequence for
         * everything after it.
         */
        public static final int resIda = 2131165185;
        public static final int resIdb = 2131165186;
        public static final int resIdc = 2131165187;
        public static final int resIdd = 2131165188;
        public static final int resIde = 2131165189;
        public static final int resIdf = 2131165190;
        public static final int resIdg = 2131165191;
        public static final int resIdh = 2131165192;
        public static final int resIdi = 2131165193;
        public static final int resIdj = 2131165194;
        public static final int resIdk = 2131165195;
        public static final int resIdl = 2131165196;
        public static final int resIdm = 2131165197;
        public static final int resIdn = 2131165198;
        public static final int resIdo = 2131165199;
        public static final int resIdp = 2131165200;
        public static final int resIdq = 2131165201;
        public static final int resIdr = 2131165202;
        public static final int resIds = 2131165203;
        public static final int resIdt = 2131165204;
        public static final int resIdu = 2131165205;
        public static final int resIdv = 2131165206;
        public static final int resIdw = 2131165207;
        public static final int resIdx = 2131165208;
        public static final int resIdy = 2131165209;
        /**
         * The single lowercase letters a through z take the first 26 values. The uppercase letters
         * A through Z follow at once, so resIdz is 2131165210 and resIdA is 2131165211.
         */
        public static final int resIdz = 2131165210;
        public static final int resIdA = 2131165211;
        public static final int resIdB = 2131165212;
        public static final int resIdC = 2131165213;
        public static final int resIdD = 2131165214;
        public static final int resIdE = 2131165215;
        public static final int resIdF = 2131165216;
        public static final int resIdG = 2131165217;
        public static final int resIdH = 2131165218;
        public static final int resIdI = 2131165219;
        public static final int resIdJ = 2131165220;
        public static final int resIdK = 2131165221;
        public static final int resIdL = 2131165222;
        public static final int resIdM = 2131165223;
        public static final int resIdN = 2131165224;
        public static final int resIdO = 2131165225;
        public static final int resIdP = 2131165226;
        public static final int resIdQ = 2131165227;
        public static final int resIdR = 2131165228;
        public static final int resIdS = 2131165229;
        public static final int resIdT = 2131165230;
        public static final int resIdU = 2131165231;
        public static final int resIdV = 2131165232;
        public static final int resIdW = 2131165233;
        public static final int resIdX = 2131165234;
        public static final int resIdY = 2131165235;
        public static final int resIdZ = 2131165236;

        /**
         * The two-letter names start here and continue straight on from resIdZ (2131165236), so
         * resIdaa is 2131165237. Within each leading letter, the second letter runs a..z and then
         * A..Z, which gives 52 names per group.
         */
        public static final int resIdaa = 2131165237;
        public static final int resIdab = 2131165238;
        public static final int resIdac = 2131165239;
        public static final int resIdad = 2131165240;
        public static final int resIdae = 2131165241;
        public static final int resIdaf = 2131165242;
        public static final int resIdag = 2131165243;
        public static final int resIdah = 2131165244;
        public static final int resIdai = 2131165245;
        public static final int resIdaj = 2131165246;
        public static final int resIdak = 2131165247;
        public static final int resIdal = 2131165248;
        public static final int resIdam = 2131165249;
        public static final int resIdan = 2131165250;
        public static final int resIdao = 2131165251;
        public static final int resIdap = 2131165252;
        public static final int resIdaq = 2131165253;
        public static final int resIdar = 2131165254;
        public static final int resIdas = 2131165255;
        public static final int resIdat = 2131165256;
        public static final int resIdau = 2131165257;
        public static final int resIdav = 2131165258;
        public static final int resIdaw = 2131165259;
        public static final int resIdax = 2131165260;
        public static final int resIday = 2131165261;
        public static final int resIdaz = 2131165262;
        public static final int resIdaA = 2131165263;
        public static final int resIdaB = 2131165264;
        public static final int resIdaC = 2131165265;
        public static final int resIdaD = 2131165266;
        public static final int resIdaE = 2131165267;
        public static final int resIdaF = 2131165268;
        public static final int resIdaG = 2131165269;
        public static final int resIdaH = 2131165270;
        public static final int resIdaI = 2131165271;
        public static final int resIdaJ = 2131165272;
        public static final int resIdaK = 2131165273;
        public static final int resIdaL = 2131165274;
        public static final int resIdaM = 2131165275;
        public static final int resIdaN = 2131165276;
        public static final int resIdaO = 2131165277;
        public static final int resIdaP = 2131165278;
        public static final int resIdaQ = 2131165279;
        public static final int resIdaR = 2131165280;
        public static final int resIdaS = 2131165281;
        public static final int resIdaT = 2131165282;
        public static final int resIdaU = 2131165283;
        public static final int resIdaV = 2131165284;
        public static final int resIdaW = 2131165285;

        /**
         * This is still the "a" group. resIdaZ, at 2131165288, is its 52nd and last entry
         * (2131165237 + 51).
         */
        public static final int resIdaX = 2131165286;
        public static final int resIdaY = 2131165287;
        public static final int resIdaZ = 2131165288;

        /**
         * Each new leading-letter group starts right after the previous group's Z entry, so every
         * group's first value is 52 above the one before. For example, resIdba is 2131165289 and
         * resIdca is 2131165341.
         */
        public static final int resIdba = 2131165289;
        public static final int resIdbb = 2131165290;
        public static final int resIdbc = 2131165291;
        public static final int resIdbd = 2131165292;
        public static final int resIdbe = 2131165293;
        public static final int resIdbf = 2131165294;
        public static final int resIdbg = 2131165295;
        public static final int resIdbh = 2131165296;
        public static final int resIdbi = 2131165297;
        public static final int resIdbj = 2131165298;
        public static final int resIdbk = 2131165299;
        public static final int resIdbl = 2131165300;
        public static final int resIdbm = 2131165301;
        public static final int resIdbn = 2131165302;
        public static final int resIdbo = 2131165303;
        public static final int resIdbp = 2131165304;
        public static final int resIdbq = 2131165305;
        public static final int resIdbr = 2131165306;
        public static final int resIdbs = 2131165307;
        public static final int resIdbt = 2131165308;
        public static final int resIdbu = 2131165309;
        public static final int resIdbv = 2131165310;
        public static final int resIdbw = 2131165311;
        public static final int resIdbx = 2131165312;
        public static final int resIdby = 2131165313;
        public static final int resIdbz = 2131165314;
        public static final int resIdbA = 2131165315;
        public static final int resIdbB = 2131165316;
        public static final int resIdbC = 2131165317;
        public static final int resIdbD = 2131165318;
        public static final int resIdbE = 2131165319;
        public static final int resIdbF = 2131165320;
        public static final int resIdbG = 2131165321;
        public static final int resIdbH = 2131165322;
        public static final int resIdbI = 2131165323;
        public static final int resIdbJ = 2131165324;
        public static final int resIdbK = 2131165325;
        public static final int resIdbL = 2131165326;
        public static final int resIdbM = 2131165327;
        public static final int resIdbN = 2131165328;
        public static final int resIdbO = 2131165329;
        public static final int resIdbP = 2131165330;
        public static final int resIdbQ = 2131165331;
        public static final int resIdbR = 2131165332;
        public static final int resIdbS = 2131165333;
        public static final int resIdbT = 2131165334;
        public static final int resIdbU = 2131165335;
        public static final int resIdbV = 2131165336;
        public static final int resIdbW = 2131165337;
        public static final int resIdbX = 2131165338;
        public static final int resIdbY = 2131165339;
        public static final int resIdbZ = 2131165340;

        public static final int resIdca = 2131165341;
        public static final int resIdcb = 2131165342;
        public static final int resIdcc = 2131165343;
        public static final int resIdcd = 2131165344;
        public static final int resIdce = 2131165345;
        public static final int resIdcf = 2131165346;
        public static final int resIdcg = 2131165347;
        public static final int resIdch = 2131165348;
        public static final int resIdci = 2131165349;
        public static final int resIdcj = 2131165350;
        public static final int resIdck = 2131165351;
        public static final int resIdcl = 2131165352;
        public static final int resIdcm = 2131165353;
        public static final int resIdcn = 2131165354;
        public static final int resIdco = 2131165355;
        public static final int resIdcp = 2131165356;
        public static final int resIdcq = 2131165357;
        public static final int resIdcr = 2131165358;
        public static final int resIdcs = 2131165359;
        public static final int resIdct = 2131165360;
        public static final int resIdcu = 2131165361;
        public static final int resIdcv = 2131165362;
        public static final int resIdcw = 2131165363;
        public static final int resIdcx = 2131165364;
        public static final int resIdcy = 2131165365;
        public static final int resIdcz = 2131165366;
        public static final int resIdcA = 2131165367;
        public static final int resIdcB = 2131165368;
        public static final int resIdcC = 2131165369;
        public static final int resIdcD = 2131165370;
        public static final int resIdcE = 2131165371;
        public static final int resIdcF = 2131165372;
        public static final int resIdcG = 2131165373;
        public static final int resIdcH = 2131165374;
        public static final int resIdcI = 2131165375;
        public static final int resIdcJ = 2131165376;
        public static final int resIdcK = 2131165377;
        public static final int resIdcL = 2131165378;
        public static final int resIdcM = 2131165379;
        public static final int resIdcN = 2131165380;
        public static final int resIdcO = 2131165381;
        public static final int resIdcP = 2131165382;
        public static final int resIdcQ = 2131165383;
        public static final int resIdcR = 2131165384;
        public static final int resIdcS = 2131165385;
        public static final int resIdcT = 2131165386;
        public static final int resIdcU = 2131165387;
        public static final int resIdcV = 2131165388;
        public static final int resIdcW = 2131165389;
        public static final int resIdcX = 2131165390;
        public static final int resIdcY = 2131165391;
        public static final int resIdcZ = 2131165392;

        public static final int resIdda = 2131165393;
        public static final int resIddb = 2131165394;
        public static final int resIddc = 2131165395;
        public static final int resIddd = 2131165396;
        public static final int resIdde = 2131165397;
        public static final int resIddf = 2131165398;
        public static final int resIddg = 2131165399;
        public static final int resIddh = 2131165400;
        public static final int resIddi = 2131165401;
        public static final int resIddj = 2131165402;
        public static final int resIddk = 2131165403;
        public static final int resIddl = 2131165404;
        public static final int resIddm = 2131165405;
        public static final int resIddn = 2131165406;
        /**
         * This field is named resIddo2 rather than following the plain pattern. Its value still
         * sits in sequence between resIddn (2131165406) and resIddp (2131165408), so code must use
         * it by this exact name.
         */
        public static final int resIddo2 = 2131165407;
        public static final int resIddp = 2131165408;
        public static final int resIddq = 2131165409;
        public static final int resIddr = 2131165410;
        public static final int resIdds = 2131165411;
        public static final int resIddt = 2131165412;
        public static final int resIddu = 2131165413;
        public static final int resIddv = 2131165414;
        public static final int resIddw = 2131165415;
        public static final int resIddx = 2131165416;
        public static final int resIddy = 2131165417;
        public static final int resIddz = 2131165418;

        /**
         * The uppercase half of the "d" group goes on without a gap from resIddz (2131165418).
         */
        public static final int resIddA = 2131165419;
        public static final int resIddB = 2131165420;
        public static final int resIddC = 2131165421;
        public static final int resIddD = 2131165422;
        public static final int resIddE = 2131165423;
        public static final int resIddF = 2131165424;
        public static final int resIddG = 2131165425;
        public static final int resIddH = 2131165426;
        public static final int resIddI = 2131165427;
        public static final int resIddJ = 2131165428;
        public static final int resIddK = 2131165429;
        public static final int resIddL = 2131165430;
        public static final int resIddM = 2131165431;
        public static final int resIddN = 2131165432;
        public static final int resIddO = 2131165433;
        public static final int resIddP = 2131165434;
        public static final int resIddQ = 2131165435;
        public static final int resIddR = 2131165436;
        public static final int resIddS = 2131165437;
        public static final int resIddT = 2131165438;
        public static final int resIddU = 2131165439;
        public static final int resIddV = 2131165440;
        public static final int resIddW = 2131165441;
        public static final int resIddX = 2131165442;
        public static final int resIddY = 2131165443;
        public static final int resIddZ = 2131165444;

        public static final int resIdea = 2131165445;
        public static final int resIdeb = 2131165446;
        public static final int resIdec = 2131165447;
        public static final int resIded = 2131165448;
        public static final int resIdee = 2131165449;
        public static final int resIdef = 2131165450;
        public static final int resIdeg = 2131165451;
        public static final int resIdeh = 2131165452;
        public static final int resIdei = 2131165453;
        public static final int resIdej = 2131165454;
        public static final int resIdek = 2131165455;
        public static final int resIdel = 2131165456;
        public static final int resIdem = 2131165457;
        public static final int resIden = 2131165458;
        public static final int resIdeo = 2131165459;
        public static final int resIdep = 2131165460;
        public static final int resIdeq = 2131165461;
        public static final int resIder = 2131165462;
        public static final int resIdes = 2131165463;
        public static final int resIdet = 2131165464;
        public static final int resIdeu = 2131165465;
        public static final int resIdev = 2131165466;
        public static final int resIdew = 2131165467;
        public static final int resIdex = 2131165468;
        public static final int resIdey = 2131165469;
        public static final int resIdez = 2131165470;

        public static final int resIdeA = 2131165471;
        public static final int resIdeB = 2131165472;
        public static final int resIdeC = 2131165473;
        public static final int resIdeD = 2131165474;
        public static final int resIdeE = 2131165475;
        public static final int resIdeF = 2131165476;
        public static final int resIdeG = 2131165477;
        public static final int resIdeH = 2131165478;
        public static final int resIdeI = 2131165479;
        public static final int resIdeJ = 2131165480;
        public static final int resIdeK = 2131165481;
        public static final int resIdeL = 2131165482;
        public static final int resIdeM = 2131165483;
        public static final int resIdeN = 2131165484;
        public static final int resIdeO = 2131165485;
        public static final int resIdeP = 2131165486;
        public static final int resIdeQ = 2131165487;
        public static final int resIdeR = 2131165488;
        public static final int resIdeS = 2131165489;
        public static final int resIdeT = 2131165490;
        public static final int resIdeU = 2131165491;
        public static final int resIdeV = 2131165492;
        public static final int resIdeW = 2131165493;
        public static final int resIdeX = 2131165494;
        public static final int resIdeY = 2131165495;
        public static final int resIdeZ = 2131165496;

        public static final int resIdfa = 2131165497;
        public static final int resIdfb = 2131165498;
        public static final int resIdfc = 2131165499;
        public static final int resIdfd = 2131165500;
        public static final int resIdfe = 2131165501;
        public static final int resIdff = 2131165502;
        public static final int resIdfg = 2131165503;
        public static final int resIdfh = 2131165504;
        public static final int resIdfi = 2131165505;
        public static final int resIdfj = 2131165506;
        public static final int resIdfk = 2131165507;
        public static final int resIdfl = 2131165508;
        public static final int resIdfm = 2131165509;
        public static final int resIdfn = 2131165510;
        public static final int resIdfo = 2131165511;
        public static final int resIdfp = 2131165512;
        public static final int resIdfq = 2131165513;
        public static final int resIdfr = 2131165514;
        public static final int resIdfs = 2131165515;
        public static final int resIdft = 2131165516;
        public static final int resIdfu = 2131165517;
        public static final int resIdfv = 2131165518;
        public static final int resIdfw = 2131165519;
        public static final int resIdfx = 2131165520;
        public static final int resIdfy = 2131165521;
        public static final int resIdfz = 2131165522;

        public static final int resIdfA = 2131165523;
        public static final int resIdfB = 2131165524;
        public static final int resIdfC = 2131165525;
        public static final int resIdfD = 2131165526;
        public static final int resIdfE = 2131165527;
        public static final int resIdfF = 2131165528;
        public static final int resIdfG = 2131165529;
        public static final int resIdfH = 2131165530;
        public static final int resIdfI = 2131165531;
        public static final int resIdfJ = 2131165532;
        public static final int resIdfK = 2131165533;
        public static final int resIdfL = 2131165534;
        public static final int resIdfM = 2131165535;
        public static final int resIdfN = 2131165536;
        public static final int resIdfO = 2131165537;
        public static final int resIdfP = 2131165538;
        public static final int resIdfQ = 2131165539;
        public static final int resIdfR = 2131165540;
        public static final int resIdfS = 2131165541;
        public static final int resIdfT = 2131165542;
        public static final int resIdfU = 2131165543;
        public static final int resIdfV = 2131165544;
        public static final int resIdfW = 2131165545;
        public static final int resIdfX = 2131165546;
        public static final int resIdfY = 2131165547;
        public static final int resIdfZ = 2131165548;

        public static final int resIdga = 2131165549;
        public static final int resIdgb = 2131165550;
        public static final int resIdgc = 2131165551;
        public static final int resIdgd = 2131165552;
        public static final int resIdge = 2131165553;
        public static final int resIdgf = 2131165554;
        public static final int resIdgg = 2131165555;
        public static final int resIdgh = 2131165556;
        public static final int resIdgi = 2131165557;
        public static final int resIdgj = 2131165558;
        public static final int resIdgk = 2131165559;
        public static final int resIdgl = 2131165560;
        public static final int resIdgm = 2131165561;
        public static final int resIdgn = 2131165562;
        public static final int resIdgo = 2131165563;
        public static final int resIdgp = 2131165564;
        public static final int resIdgq = 2131165565;
        public static final int resIdgr = 2131165566;
        public static final int resIdgs = 2131165567;
        public static final int resIdgt = 2131165568;
        public static final int resIdgu = 2131165569;
        public static final int resIdgv = 2131165570;
        public static final int resIdgw = 2131165571;
        public static final int resIdgx = 2131165572;
        public static final int resIdgy = 2131165573;
        public static final int resIdgz = 2131165574;

        public static final int resIdgA = 2131165575;
        public static final int resIdgB = 2131165576;
        public static final int resIdgC = 2131165577;
        public static final int resIdgD = 2131165578;
        public static final int resIdgE = 2131165579;
        public static final int resIdgF = 2131165580;
        public static final int resIdgG = 2131165581;
        public static final int resIdgH = 2131165582;
        public static final int resIdgI = 2131165583;
        public static final int resIdgJ = 2131165584;
        public static final int resIdgK = 2131165585;
        public static final int resIdgL = 2131165586;
        public static final int resIdgM = 2131165587;
        public static final int resIdgN = 2131165588;
        public static final int resIdgO = 2131165589;
        public static final int resIdgP = 2131165590;
        public static final int resIdgQ = 2131165591;
        public static final int resIdgR = 2131165592;
        public static final int resIdgS = 2131165593;
        public static final int resIdgT = 2131165594;
        public static final int resIdgU = 2131165595;
        public static final int resIdgV = 2131165596;
        public static final int resIdgW = 2131165597;
        public static final int resIdgX = 2131165598;
        public static final int resIdgY = 2131165599;
        public static final int resIdgZ = 2131165600;

        /**
         * The "h" group holds only ha through hj, ten entries from 2131165601 to 2131165610. It is
         * the last and shortest group, and any id added after it would take 2131165611.
         */
        public static final int resIdha = 2131165601;
        public static final int resIdhb = 2131165602;
        public static final int resIdhc = 2131165603;
        public static final int resIdhd = 2131165604;
        public static final int resIdhe = 2131165605;
        public static final int resIdhf = 2131165606;
        public static final int resIdhg = 2131165607;
        public static final int resIdhh = 2131165608;
        public static final int resIdhi = 2131165609;
        public static final int resIdhj = 2131165610;

    }
}
