/*
 * Defines named int constants and nothing else: every nested class holds only public static final
 * int fields, with no methods and no mutable state, so callers read values directly, for example
 * BaseResourceIds.StringIds.stringIda. Codes holds small numbers that restart at 0 run after run.
 * The other nested classes hold large numbers whose hex form is 0x7F, then a byte that differs per
 * class, then a 16-bit part counting up from 1. Because each initializer is a literal, the Java
 * compiler copies these compile-time constants into the classes that read them, so a changed value
 * only reaches code that is recompiled.
 */
package com.evlavo.fund.base;

/**
 * The class is final and has only static members, so it serves purely as a namespace. Nested
 * classes may reuse a field name: h is 7 in Codes and 2132082696 in ResourceIds3, so a reference
 * must name the nested class to get the intended value. Renaming a field breaks callers at compile
 * time. Renumbering one leaves the old number inside any class that is not rebuilt.
 */
final public class BaseResourceIds
{

    // Integer index constants; each run starting at 0 forms one group.
    public final static class Codes
    {
        /**
         * This single declaration fills most of Codes in ASCII order of the suffix (codeA,
         * codeAA…codeAz, codeB…, then codea…), so reading order and value order differ. For
         * example, codebA = 21 through codedz = 124 rise by one across codebA…codebZ,
         * codeca…codecz, codecA…codecZ and codeda…codedz, yet each cA block is written before its
         * ca block. Several names share a value: codeAZ and codeAa are both 7, and codeD, codeE
         * and codeF are all 0. Two such names cannot both label cases in one switch.
         */
        public static final int coden = 13, codeA = 26, codeAA = 5, codeAB = 6, codeAC = 7, codeAD = 0, codeAE = 1,
                codeAF = 2, codeAG = 3, codeAH = 4, codeAI = 0, codeAJ = 1, codeAK = 0, codeAL = 1, codeAM = 2,
                codeAN = 3, codeAO = 4, codeAP = 5, codeAQ = 0, codeAR = 0, codeAS = 0, codeAT = 1, codeAU = 2,
                codeAV = 3, codeAW = 4, codeAX = 5, codeAY = 6, codeAZ = 7, codeAa = 7, codeAb = 8, codeAc = 9,
                codeAd = 10, codeAe = 11, codeAf = 12, codeAg = 13, codeAh = 14, codeAi = 15, codeAj = 16,
                codeAk = 17, codeAl = 18, codeAm = 19, codeAn = 20, codeAo = 21, codeAp = 22, codeAq = 0,
                codeAr = 1, codeAs = 0, codeAt = 1, codeAu = 2, codeAv = 0, codeAw = 1, codeAx = 2, codeAy = 3,
                codeAz = 4,
                codeB = 27, codeBA = 11, codeBB = 12, codeBC = 13, codeBD = 0, codeBE = 0, codeBF = 1, codeBG = 2,
                codeBH = 0, codeBI = 1, codeBJ = 2, codeBK = 3, codeBL = 4, codeBM = 5, codeBN = 6, codeBO = 7,
                codeBP = 8, codeBQ = 9, codeBR = 10, codeBS = 11, codeBT = 12, codeBU = 13, codeBV = 14,
                codeBW = 15, codeBX = 16, codeBY = 17, codeBZ = 18, codeBa = 8, codeBb = 9, codeBc = 10,
                codeBd = 11, codeBe = 12, codeBf = 13, codeBg = 14, codeBh = 15, codeBi = 16, codeBj = 17,
                codeBk = 18, codeBl = 19, codeBm = 20, codeBn = 21, codeBo = 22, codeBp = 0, codeBq = 1, codeBr = 2,
                codeBs = 3, codeBt = 4, codeBu = 5, codeBv = 6, codeBw = 7, codeBx = 8, codeBy = 9, codeBz = 10,
                codeC = 28, codeCA = 3, codeCB = 4, codeCC = 5, codeCD = 6, codeCE = 7, codeCF = 8, codeCG = 9,
                codeCH = 10, codeCI = 11, codeCJ = 12, codeCK = 13, codeCL = 14, codeCM = 15, codeCN = 16,
                codeCO = 17, codeCP = 18, codeCQ = 19, codeCR = 20, codeCS = 21, codeCT = 22, codeCU = 23,
                codeCV = 24, codeCW = 25, codeCX = 26, codeCY = 27, codeCZ = 28, codeCa = 19, codeCb = 20,
                codeCc = 21, codeCd = 22, codeCe = 23, codeCf = 24, codeCg = 0, codeCh = 1, codeCi = 2, codeCj = 3,
                codeCk = 4, codeCl = 5, codeCm = 6, codeCn = 7, codeCo = 8, codeCp = 9, codeCq = 10, codeCr = 11,
                codeCs = 12, codeCt = 13, codeCu = 14, codeCv = 15, codeCw = 0, codeCx = 0, codeCy = 1, codeCz = 2,
                codeD = 0, codeDA = 55, codeDB = 56, codeDC = 57, codeDD = 58, codeDE = 59, codeDF = 60, codeDG = 61,
                codeDH = 0, codeDI = 1, codeDJ = 2, codeDK = 0, codeDL = 1, codeDM = 2, codeDN = 3, codeDO = 4,
                codeDP = 5, codeDQ = 6, codeDR = 7, codeDS = 8, codeDT = 9, codeDU = 10, codeDV = 11, codeDW = 12,
                codeDX = 13, codeDY = 14, codeDZ = 15, codeDa = 29, codeDb = 30, codeDc = 31, codeDd = 32,
                codeDe = 33, codeDf = 34, codeDg = 35, codeDh = 36, codeDi = 37, codeDj = 38, codeDk = 39,
                codeDl = 40, codeDm = 41, codeDn = 42, codeDo = 43, codeDp = 44, codeDq = 45, codeDr = 46,
                codeDs = 47, codeDt = 48, codeDu = 49, codeDv = 50, codeDw = 51, codeDx = 52, codeDy = 53,
                codeDz = 54,
                codeE = 0, codeEA = 5, codeEB = 6, codeEC = 7, codeED = 8, codeEE = 9, codeEF = 10, codeEG = 0,
                codeEH = 1, codeEI = 2, codeEJ = 3, codeEK = 4, codeEL = 5, codeEM = 6, codeEN = 7, codeEO = 8,
                codeEP = 9, codeEQ = 10, codeER = 0, codeES = 1, codeET = 2, codeEU = 0, codeEV = 1, codeEW = 2,
                codeEX = 3, codeEY = 0, codeEZ = 1, codeEa = 16, codeEb = 17, codeEc = 18, codeEd = 19, codeEe = 20,
                codeEf = 21, codeEg = 22, codeEh = 23, codeEi = 24, codeEj = 25, codeEk = 26, codeEl = 27,
                codeEm = 28, codeEn = 29, codeEo = 0, codeEp = 1, codeEq = 2, codeEr = 3, codeEs = 4, codeEt = 5,
                codeEu = 6, codeEv = 0, codeEw = 1, codeEx = 2, codeEy = 3, codeEz = 4,
                codeF = 0, codeFA = 2, codeFB = 3, codeFC = 0, codeFD = 1, codeFE = 2, codeFF = 0, codeFG = 1,
                codeFH = 2, codeFI = 3, codeFJ = 4, codeFa = 2, codeFb = 3, codeFc = 4, codeFd = 0, codeFe = 1,
                codeFf = 2, codeFg = 3, codeFh = 4, codeFi = 5, codeFj = 6, codeFk = 0, codeFl = 1, codeFm = 2,
                codeFn = 3, codeFo = 4, codeFp = 0, codeFq = 1, codeFr = 2, codeFs = 0, codeFt = 0, codeFu = 1,
                codeFv = 2, codeFw = 0, codeFx = 1, codeFy = 0, codeFz = 1,
                codeG = 1, codeH = 2, codeI = 3, codeJ = 4, codeK = 5, codeL = 0, codeM = 1, codeN = 0, codeO = 1,
                codeP = 2, codeQ = 3, codeR = 4, codeS = 5, codeT = 6, codeU = 7, codeV = 0, codeW = 1, codeX = 2,
                codeY = 3, codeZ = 4,
                codea = 0, codeaA = 1, codeaB = 2, codeaC = 3, codeaD = 0, codeaE = 1, codeaF = 2, codeaG = 3,
                codeaH = 4, codeaI = 5, codeaJ = 6, codeaK = 0, codeaL = 1, codeaM = 2, codeaN = 3, codeaO = 4,
                codeaP = 5, codeaQ = 6, codeaR = 7, codeaS = 8, codeaT = 9, codeaU = 10, codeaV = 11, codeaW = 12,
                codeaX = 13, codeaY = 14, codeaZ = 15, codeaa = 5, codeab = 0, codeac = 1, codead = 0, codeae = 1,
                codeaf = 2, codeag = 3, codeah = 0, codeai = 1, codeaj = 2, codeak = 3, codeal = 4, codeam = 5,
                codean = 6, codeao = 7, codeap = 0, codeaq = 1, codear = 2, codeas = 3, codeat = 0, codeau = 1,
                codeav = 0, codeaw = 1, codeax = 2, codeay = 3, codeaz = 0,
                codeb = 1, codebA = 21, codebB = 22, codebC = 23, codebD = 24, codebE = 25, codebF = 26,
                codebG = 27, codebH = 28, codebI = 29, codebJ = 30, codebK = 31, codebL = 32, codebM = 33,
                codebN = 34, codebO = 35, codebP = 36, codebQ = 37, codebR = 38, codebS = 39, codebT = 40,
                codebU = 41, codebV = 42, codebW = 43, codebX = 44, codebY = 45, codebZ = 46, codeba = 16,
                codebb = 17, codebc = 18, codebd = 19, codebe = 20, codebf = 0, codebg = 1, codebh = 2, codebi = 3,
                codebj = 4, codebk = 5, codebl = 6, codebm = 7, codebn = 8, codebo = 9, codebp = 10, codebq = 11,
                codebr = 12, codebs = 13, codebt = 14, codebu = 15, codebv = 16, codebw = 17, codebx = 18,
                codeby = 19, codebz = 20,
                codec = 2, codecA = 73, codecB = 74, codecC = 75, codecD = 76, codecE = 77, codecF = 78,
                codecG = 79, codecH = 80, codecI = 81, codecJ = 82, codecK = 83, codecL = 84, codecM = 85,
                codecN = 86, codecO = 87, codecP = 88, codecQ = 89, codecR = 90, codecS = 91, codecT = 92,
                codecU = 93, codecV = 94, codecW = 95, codecX = 96, codecY = 97, codecZ = 98, codeca = 47,
                codecb = 48, codecc = 49, codecd = 50, codece = 51, codecf = 52, codecg = 53, codech = 54,
                codeci = 55, codecj = 56, codeck = 57, codecl = 58, codecm = 59, codecn = 60, codeco = 61,
                codecp = 62, codecq = 63, codecr = 64, codecs = 65, codect = 66, codecu = 67, codecv = 68,
                codecw = 69, codecx = 70, codecy = 71, codecz = 72,
                coded = 3, codedA = 0, codedB = 1, codedC = 2, codedD = 3, codedE = 4, codedF = 5, codedG = 6,
                codedH = 0, codedI = 1, codedJ = 2, codedK = 0, codedL = 1, codedM = 2, codedN = 3, codedO = 4,
                codedP = 5, codedQ = 6, codedR = 7, codedS = 8, codedT = 9, codedU = 10, codedV = 11, codedW = 12,
                codedX = 13, codedY = 14, codedZ = 0, codeda = 99, codedb = 100, codedc = 101, codedd = 102,
                codede = 103, codedf = 104, codedg = 105, codedh = 106, codedi = 107, codedj = 108, codedk = 109,
                codedl = 110, codedm = 111, codedn = 112, codedo = 113, codedp = 114, codedq = 115, codedr = 116,
                codeds = 117, codedt = 118, codedu = 119, codedv = 120, codedw = 121, codedx = 122, codedy = 123,
                codedz = 124,
                codee = 4, codeeA = 1, codeeB = 2, codeeC = 3, codeeD = 4, codeeE = 5, codeeF = 6, codeeG = 7,
                codeeH = 8, codeeI = 9, codeeJ = 10, codeeK = 11, codeeL = 12, codeeM = 0, codeeN = 0, codeeO = 1,
                codeeP = 2, codeeQ = 3, codeeR = 4, codeeS = 5, codeeT = 6, codeeU = 7, codeeV = 8, codeeW = 9,
                codeeX = 10, codeeY = 11, codeeZ = 12, codeea = 1, codeeb = 2, codeec = 0, codeed = 1, codeee = 2,
                codeef = 3, codeeg = 4, codeeh = 5, codeei = 6, codeej = 7, codeek = 8, codeel = 9, codeem = 10,
                codeen = 0, codeeo = 1, codeep = 2, codeeq = 3, codeer = 4, codees = 5, codeet = 6, codeeu = 7,
                codeev = 8, codeew = 9, codeex = 10, codeey = 11, codeez = 0,
                codef = 5, codefA = 24, codefB = 25, codefC = 26, codefD = 27, codefE = 28, codefF = 29,
                codefG = 30, codefH = 31, codefI = 32, codefJ = 33, codefK = 34, codefL = 35, codefM = 36,
                codefN = 37, codefO = 38, codefP = 39, codefQ = 40, codefR = 0, codefS = 1, codefT = 2, codefU = 3,
                codefV = 4, codefW = 5, codefX = 6, codefY = 0, codefZ = 1, codefa = 0, codefb = 1, codefc = 0,
                codefd = 1, codefe = 2, codeff = 3, codefg = 4, codefh = 5, codefi = 6, codefj = 7, codefk = 8,
                codefl = 9, codefm = 10, codefn = 11, codefo = 12, codefp = 13, codefq = 14, codefr = 15,
                codefs = 16, codeft = 17, codefu = 18, codefv = 19, codefw = 20, codefx = 21, codefy = 22,
                codefz = 23,
                codeg = 6, codegA = 1, codegB = 0, codegC = 1, codegD = 2, codegE = 0, codegF = 1, codegG = 2,
                codegH = 3, codegI = 0, codegJ = 1, codegK = 2, codegL = 3, codegM = 4, codegN = 5, codegO = 6,
                codegP = 7, codegQ = 8, codegR = 9;

        // from BaseResourceIds.2.java
        public static final int h = 7;
        /**
         * With h = 7 just above, i through s take 8 to 18. They extend codea = 0 … codeg = 6 from
         * the large declaration into one unbroken run of 0 to 18 across nineteen single-letter
         * names. A value added in the middle would equal an existing one unless the later names
         * were renumbered.
         */
        public static final int i = 8;
        public static final int j = 9;
        public static final int k = 10;
        public static final int l = 11;
        public static final int m = 12;
        public static final int n = 13;
        public static final int o = 14;
        public static final int p = 15;
        public static final int q = 16;
        public static final int r = 17;
        public static final int s = 18;
        /**
         * gS to gZ hold 10 to 17. They pick up right after codegI = 0 … codegR = 9 in the large
         * declaration, and ha = 18 below continues them again. The run is therefore split over
         * three places in the class, and its members are adjacent in value though not in the file.
         */
        public static final int gS = 10;
        public static final int gT = 11;
        public static final int gU = 12;
        public static final int gV = 13;
        public static final int gW = 14;
        public static final int gX = 15;
        public static final int gY = 16;
        public static final int gZ = 17;
        /**
         * ga, gb and gc take 2, 3 and 4. This stretch does not start at 0, so code that treats
         * these names as positions must not take ga as the first slot.
         */
        public static final int ga = 2;
        public static final int gb = 3;
        public static final int gc = 4;
        /**
         * gd through gh restart at 0 and run to 4, five consecutive positions. gd shares 0 with
         * many other Codes fields, so the name, not the number, identifies which position is
         * meant.
         */
        public static final int gd = 0;
        public static final int ge = 1;
        public static final int gf = 2;
        public static final int gg = 3;
        public static final int gh = 4;
        /**
         * gi through gy hold 0 to 16, seventeen consecutive values in declaration order. A loop
         * from gi to gy inclusive visits 17 positions, and gy is the highest index of this run.
         */
        public static final int gi = 0;
        public static final int gj = 1;
        public static final int gk = 2;
        public static final int gl = 3;
        public static final int gm = 4;
        public static final int gn = 5;
        public static final int go = 6;
        public static final int gp = 7;
        public static final int gq = 8;
        public static final int gr = 9;
        public static final int gs = 10;
        public static final int gt = 11;
        public static final int gu = 12;
        public static final int gv = 13;
        public static final int gw = 14;
        public static final int gx = 15;
        public static final int gy = 16;
        /**
         * gz stands alone with 0. The next line, ha = 18, continues the gS…gZ values rather than
         * gz.
         */
        public static final int gz = 0;
        /**
         * ha = 18 through hz = 43 follow gZ = 17. The run keeps climbing by one through hA … hZ
         * (44 to 69), ia … ik (70 to 80) and il … iN (81 to 109). Counted from codegI = 0, that is
         * 110 consecutive values, and iN = 109 is the last slot.
         */
        public static final int ha = 18;
        public static final int hb = 19;
        public static final int hc = 20;
        public static final int hd = 21;
        public static final int he = 22;
        public static final int hf = 23;
        public static final int hg = 24;
        public static final int hh = 25;
        public static final int hi = 26;
        public static final int hj = 27;
        public static final int hk = 28;
        public static final int hl = 29;
        public static final int hm = 30;
        public static final int hn = 31;
        public static final int ho = 32;
        public static final int hp = 33;
        public static final int hq = 34;
        public static final int hr = 35;
        public static final int hs = 36;
        public static final int ht = 37;
        public static final int hu = 38;
        public static final int hv = 39;
        public static final int hw = 40;
        public static final int hx = 41;
        public static final int hy = 42;
        public static final int hz = 43;
        /**
         * hA = 44 follows hz = 43 directly. Inside this run the lowercase suffixes come before the
         * uppercase ones in value, the reverse of the ASCII order used in the large declaration.
         */
        public static final int hA = 44;
        public static final int hB = 45;
        public static final int hC = 46;
        public static final int hD = 47;
        public static final int hE = 48;
        public static final int hF = 49;
        public static final int hG = 50;
        public static final int hH = 51;
        public static final int hI = 52;
        public static final int hJ = 53;
        public static final int hK = 54;
        public static final int hL = 55;
        public static final int hM = 56;
        public static final int hN = 57;
        public static final int hO = 58;
        public static final int hP = 59;
        public static final int hQ = 60;
        public static final int hR = 61;
        public static final int hS = 62;
        public static final int hT = 63;
        public static final int hU = 64;
        public static final int hV = 65;
        public static final int hW = 66;
        public static final int hX = 67;
        public static final int hY = 68;
        public static final int hZ = 69;
        /**
         * ia = 70 opens the i-prefixed part of the same run. id and ie sit at 73 and 74, just
         * below ifCode.
         */
        public static final int ia = 70;
        public static final int ib = 71;
        public static final int ic = 72;
        public static final int id = 73;
        public static final int ie = 74;
        /**
         * ifCode holds 75, the slot between ie = 74 and ig = 76, so the run has no gap here.
         */
        public static final int ifCode = 75;
        public static final int ig = 76;
        public static final int ih = 77;
        public static final int ii = 78;
        public static final int ij = 79;
        public static final int ik = 80;


        /**
         * il through ip are separated by blank lines, which changes nothing. Their values still
         * rise by exactly one from ik = 80, reaching 85 at ip.
         */
        public static final int il = 81;

        public static final int im = 82;

        public static final int in = 83;

        public static final int io = 84;

        public static final int ip = 85;

        /**
         * iq = 86 through iN = 109 finish the run that began at codegI = 0. iA = 96 follows iz =
         * 95, so lowercase still precedes uppercase in value.
         */
        public static final int iq = 86;
        public static final int ir = 87;
        public static final int is = 88;
        public static final int it = 89;
        public static final int iu = 90;
        public static final int iv = 91;
        public static final int iw = 92;
        public static final int ix = 93;
        public static final int iy = 94;
        public static final int iz = 95;
        public static final int iA = 96;
        public static final int iB = 97;
        public static final int iC = 98;
        public static final int iD = 99;
        public static final int iE = 100;
        public static final int iF = 101;
        public static final int iG = 102;
        public static final int iH = 103;
        public static final int iI = 104;
        public static final int iJ = 105;
        public static final int iK = 106;
        public static final int iL = 107;
        public static final int iM = 108;
        public static final int iN = 109;
        /**
         * iO restarts at 0 and the run rises by one through iZ = 11, ja … jZ (12 to 63) and ka …
         * kA (64 to 90), giving 91 positions. kA = 90 is the highest value.
         */
        public static final int iO = 0;
        public static final int iP = 1;
        public static final int iQ = 2;
        public static final int iR = 3;
        public static final int iS = 4;
        public static final int iT = 5;
        public static final int iU = 6;
        public static final int iV = 7;
        public static final int iW = 8;
        public static final int iX = 9;
        public static final int iY = 10;
        public static final int iZ = 11;
        /**
         * ja = 12 through jz = 37 come first, then jA = 38 through jZ = 63. As in the run above,
         * lowercase suffixes precede uppercase ones in value.
         */
        public static final int ja = 12;
        public static final int jb = 13;
        public static final int jc = 14;
        public static final int jd = 15;
        public static final int je = 16;
        public static final int jf = 17;
        public static final int jg = 18;
        public static final int jh = 19;
        public static final int ji = 20;
        public static final int jj = 21;
        public static final int jk = 22;
        public static final int jl = 23;
        public static final int jm = 24;
        public static final int jn = 25;
        public static final int jo = 26;
        public static final int jp = 27;
        public static final int jq = 28;
        public static final int jr = 29;
        public static final int js = 30;
        public static final int jt = 31;
        public static final int ju = 32;
        public static final int jv = 33;
        public static final int jw = 34;
        public static final int jx = 35;
        public static final int jy = 36;
        public static final int jz = 37;
        public static final int jA = 38;
        public static final int jB = 39;
        public static final int jC = 40;
        public static final int jD = 41;
        public static final int jE = 42;
        public static final int jF = 43;
        public static final int jG = 44;
        public static final int jH = 45;
        public static final int jI = 46;
        public static final int jJ = 47;
        public static final int jK = 48;
        public static final int jL = 49;
        public static final int jM = 50;
        public static final int jN = 51;
        public static final int jO = 52;
        public static final int jP = 53;
        public static final int jQ = 54;
        public static final int jR = 55;
        public static final int jS = 56;
        public static final int jT = 57;
        public static final int jU = 58;
        public static final int jV = 59;
        public static final int jW = 60;
        public static final int jX = 61;
        public static final int jY = 62;
        public static final int jZ = 63;
        /**
         * ka = 64 through kz = 89, then kA = 90, close the run that started at iO = 0. 26
         * lowercase letters plus one uppercase letter give 27 k-prefixed slots.
         */
        public static final int ka = 64;
        public static final int kb = 65;
        public static final int kc = 66;
        public static final int kd = 67;
        public static final int ke = 68;
        public static final int kf = 69;
        public static final int kg = 70;
        public static final int kh = 71;
        public static final int ki = 72;
        public static final int kj = 73;
        public static final int kk = 74;
        public static final int kl = 75;
        public static final int km = 76;
        public static final int kn = 77;
        public static final int ko = 78;
        public static final int kp = 79;
        public static final int kq = 80;
        public static final int kr = 81;
        public static final int ks = 82;
        public static final int kt = 83;
        public static final int ku = 84;
        public static final int kv = 85;
        public static final int kw = 86;
        public static final int kx = 87;
        public static final int ky = 88;
        public static final int kz = 89;
        public static final int kA = 90;
        /**
         * kB and kC form a two-slot run, 0 and 1. They are written without a space after the
         * equals sign but are ordinary compile-time constants like the rest.
         */
        public static final int kB =0;
        public static final int kC =1;
        /**
         * kD = 0 begins the longest run in this part of Codes. It climbs by one through kZ = 22,
         * la … lZ (23 to 74) and ma … mK (75 to 111), which makes 112 positions. For example, lA =
         * 49 because la = 23 plus the 26 lowercase suffixes a … z gives 49.
         */
        public static final int kD =0;
        public static final int kE =1;
        public static final int kF =2;
        public static final int kG =3;
        public static final int kH =4;
        public static final int kI =5;
        public static final int kJ =6;
        public static final int kK =7;
        public static final int kL =8;
        public static final int kM =9;
        public static final int kN =10;
        public static final int kO =11;
        public static final int kP =12;
        public static final int kQ =13;
        public static final int kR =14;
        public static final int kS =15;
        public static final int kT =16;
        public static final int kU =17;
        public static final int kV =18;
        public static final int kW =19;
        public static final int kX =20;
        public static final int kY =21;
        public static final int kZ =22;
        /**
         * la = 23 follows kZ = 22 with no break: the run crosses from k-prefixed to l-prefixed
         * names without restarting.
         */
        public static final int la =23;
        public static final int lb =24;
        public static final int lc =25;
        public static final int ld =26;
        public static final int le =27;
        public static final int lf =28;
        public static final int lg =29;
        public static final int lh =30;
        public static final int li =31;
        public static final int lj =32;
        public static final int lk =33;
        public static final int ll =34;
        public static final int lm =35;
        public static final int ln =36;
        public static final int lo =37;
        public static final int lp =38;
        public static final int lq =39;
        public static final int lr =40;
        public static final int ls =41;
        public static final int lt =42;
        public static final int lu =43;
        public static final int lv =44;
        public static final int lw =45;
        public static final int lx =46;
        public static final int ly =47;
        public static final int lz =48;
        /**
         * lA = 49 follows lz = 48, and lZ = 74 hands over to ma = 75 below. The run still has not
         * restarted.
         */
        public static final int lA =49;
        public static final int lB =50;
        public static final int lC =51;
        public static final int lD =52;
        public static final int lE =53;
        public static final int lF =54;
        public static final int lG =55;
        public static final int lH =56;
        public static final int lI =57;
        public static final int lJ =58;
        public static final int lK =59;
        public static final int lL =60;
        public static final int lM =61;
        public static final int lN =62;
        public static final int lO =63;
        public static final int lP =64;
        public static final int lQ =65;
        public static final int lR =66;
        public static final int lS =67;
        public static final int lT =68;
        public static final int lU =69;
        public static final int lV =70;
        public static final int lW =71;
        public static final int lX =72;
        public static final int lY =73;
        public static final int lZ =74;
        /**
         * ma … mz hold 75 to 100 and mA … mK hold 101 to 111. mK closes the run at its highest
         * value.
         */
        public static final int ma =75;
        public static final int mb =76;
        public static final int mc =77;
        public static final int md =78;
        public static final int me =79;
        public static final int mf =80;
        public static final int mg =81;
        public static final int mh =82;
        public static final int mi =83;
        public static final int mj =84;
        public static final int mk =85;
        public static final int ml =86;
        public static final int mm =87;
        public static final int mn =88;
        public static final int mo =89;
        public static final int mp =90;
        public static final int mq =91;
        public static final int mr =92;
        public static final int ms =93;
        public static final int mt =94;
        public static final int mu =95;
        public static final int mv =96;
        public static final int mw =97;
        public static final int mx =98;
        public static final int my =99;
        public static final int mz =100;
        public static final int mA =101;
        public static final int mB =102;
        public static final int mC =103;
        public static final int mD =104;
        public static final int mE =105;
        public static final int mF =106;
        public static final int mG =107;
        public static final int mH =108;
        public static final int mI =109;
        public static final int mJ =110;
        public static final int mK =111;

        /**
         * mL and mM restart at 0 and 1. They form a two-slot run separate from the one that ended
         * at mK = 111.
         */
        public static final int mL =0;
        public static final int mM =1;

        /**
         * mN through mT hold 0 to 6, seven positions.
         */
        public static final int mN = 0;
        public static final int mO = 1;
        public static final int mP = 2;
        public static final int mQ = 3;
        public static final int mR = 4;
        public static final int mS = 5;
        public static final int mT = 6;

        /**
         * mU through nc hold 0 to 8. The run crosses from m-prefixed to n-prefixed names (mZ = 5,
         * na = 6) without a break in value.
         */
        public static final int mU = 0;
        public static final int mV = 1;
        public static final int mW = 2;
        public static final int mX = 3;
        public static final int mY = 4;
        public static final int mZ = 5;
        public static final int na = 6;
        public static final int nb = 7;
        public static final int nc = 8;

        /**
         * nd and ne are another two-slot run, 0 and 1.
         */
        public static final int nd = 0;
        public static final int ne = 1;

        /**
         * nf through nw hold 0 to 17, eighteen positions, with nw = 17 the last.
         */
        public static final int nf = 0;
        public static final int ng = 1;
        public static final int nh = 2;
        public static final int ni = 3;
        public static final int nj = 4;
        public static final int nk = 5;
        public static final int nl = 6;
        public static final int nm = 7;
        public static final int nn = 8;
        public static final int no = 9;
        public static final int np = 10;
        public static final int nq = 11;
        public static final int nr = 12;
        public static final int ns = 13;
        public static final int nt = 14;
        public static final int nu = 15;
        public static final int nv = 16;
        public static final int nw = 17;
        /**
         * nx restarts at 0 straight after nw = 17, with no blank line between them. Only the drop
         * in value shows where this eight-slot run, nx … nE (0 to 7), begins.
         */
        public static final int nx = 0;
        public static final int ny = 1;
        public static final int nz = 2;
        public static final int nA = 3;
        public static final int nB = 4;
        public static final int nC = 5;
        public static final int nD = 6;
        public static final int nE = 7;
        /**
         * nF through nI hold 0 to 3, a four-slot run.
         */
        public static final int nF = 0;
        public static final int nG = 1;
        public static final int nH = 2;
        public static final int nI = 3;
        /**
         * nJ through nV hold 0 to 12. The extra spaces before the equals sign in nJ … nM have no
         * effect on the values.
         */
        public static final int nJ  = 0;
        public static final int nK  = 1;
        public static final int nL  = 2;
        public static final int nM  = 3;
        public static final int nN = 4;
        public static final int nO = 5;
        public static final int nP = 6;
        public static final int nQ = 7;
        public static final int nR = 8;
        public static final int nS = 9;
        public static final int nT = 10;
        public static final int nU = 11;
        public static final int nV = 12;
        /**
         * nW through nZ hold 0 to 3, four positions.
         */
        public static final int nW = 0;
        public static final int nX = 1;
        public static final int nY = 2;
        public static final int nZ = 3;
        /**
         * oa through oe hold 0 to 4. oa shares 0 with nW, nF and the other run starts, so only the
         * name identifies the slot.
         */
        public static final int oa = 0;
        public static final int ob = 1;
        public static final int oc = 2;
        public static final int od = 3;
        public static final int oe = 4;
        /**
         * of and og hold 0 and 1.
         */
        public static final int of = 0;
        public static final int og = 1;
        /**
         * oh through ox hold 0 to 16, seventeen positions.
         */
        public static final int oh = 0;
        public static final int oi = 1;
        public static final int oj = 2;
        public static final int ok = 3;
        public static final int ol = 4;
        public static final int om = 5;
        public static final int on = 6;
        public static final int oo = 7;
        public static final int op = 8;
        public static final int oq = 9;
        public static final int or = 10;
        public static final int os = 11;
        public static final int ot = 12;
        public static final int ou = 13;
        public static final int ov = 14;
        public static final int ow = 15;
        public static final int ox = 16;
        /**
         * oy is a one-slot run holding 0.
         */
        public static final int oy = 0;
        /**
         * oz and oA hold 0 and 1. Here a run crosses from a lowercase to an uppercase suffix.
         */
        public static final int oz = 0;
        public static final int oA = 1;
        /**
         * oB through oG hold 0 to 5, six positions.
         */
        public static final int oB = 0;
        public static final int oC = 1;
        public static final int oD = 2;
        public static final int oE = 3;
        public static final int oF = 4;
        public static final int oG = 5;
        /**
         * oH through oQ hold 0 to 9, ten positions.
         */
        public static final int oH = 0;
        public static final int oI = 1;
        public static final int oJ = 2;
        public static final int oK = 3;
        public static final int oL = 4;
        public static final int oM = 5;
        public static final int oN = 6;
        public static final int oO = 7;
        public static final int oP = 8;
        public static final int oQ = 9;
        /**
         * oR through oT hold 0 to 2.
         */
        public static final int oR = 0;
        public static final int oS = 1;
        public static final int oT = 2;
        /**
         * oU through pw hold 0 to 28. oU … oZ take 0 to 5 and pa … pw continue from 6, so the run
         * spans two prefixes and 29 positions.
         */
        public static final int oU = 0;
        public static final int oV = 1;
        public static final int oW = 2;
        public static final int oX = 3;
        public static final int oY = 4;
        public static final int oZ = 5;
        public static final int pa = 6;
        public static final int pb = 7;
        public static final int pc = 8;
        public static final int pd = 9;
        public static final int pe = 10;
        public static final int pf = 11;
        public static final int pg = 12;
        public static final int ph = 13;
        public static final int pi = 14;
        public static final int pj = 15;
        public static final int pk = 16;
        public static final int pl = 17;
        public static final int pm = 18;
        public static final int pn = 19;
        public static final int po = 20;
        public static final int pp = 21;
        public static final int pq = 22;
        public static final int pr = 23;
        public static final int ps = 24;
        public static final int pt = 25;
        public static final int pu = 26;
        public static final int pv = 27;
        public static final int pw = 28;
        /**
         * px through pI hold 0 to 11. px, py and pz take 0 to 2, and pA … pI continue from 3.
         */
        public static final int px = 0;
        public static final int py = 1;
        public static final int pz = 2;
        public static final int pA = 3;
        public static final int pB = 4;
        public static final int pC = 5;
        public static final int pD = 6;
        public static final int pE = 7;
        public static final int pF = 8;
        public static final int pG = 9;
        public static final int pH = 10;
        public static final int pI = 11;
        /**
         * pJ and pK hold 0 and 1.
         */
        public static final int pJ = 0;
        public static final int pK = 1;
        /**
         * pL through pQ hold 0 to 5.
         */
        public static final int pL = 0;
        public static final int pM = 1;
        public static final int pN = 2;
        public static final int pO = 3;
        public static final int pP = 4;
        public static final int pQ = 5;
        /**
         * pR through pZ hold 0 to 8, nine positions.
         */
        public static final int pR = 0;
        public static final int pS = 1;
        public static final int pT = 2;
        public static final int pU = 3;
        public static final int pV = 4;
        public static final int pW = 5;
        public static final int pX = 6;
        public static final int pY = 7;
        public static final int pZ = 8;
        /**
         * qa through qg hold 0 to 6, seven positions.
         */
        public static final int qa = 0;
        public static final int qb = 1;
        public static final int qc = 2;
        public static final int qd = 3;
        public static final int qe = 4;
        public static final int qf = 5;
        public static final int qg = 6;
        /**
         * qh through qj hold 0 to 2.
         */
        public static final int qh = 0;
        public static final int qi = 1;
        public static final int qj = 2;
        /**
         * qk through qB hold 0 to 17. qk … qz take 0 to 15 (sixteen letters), and qA and qB follow
         * as 16 and 17.
         */
        public static final int qk = 0;
        public static final int ql = 1;
        public static final int qm = 2;
        public static final int qn = 3;
        public static final int qo = 4;
        public static final int qp = 5;
        public static final int qq = 6;
        public static final int qr = 7;
        public static final int qs = 8;
        public static final int qt = 9;
        public static final int qu = 10;
        public static final int qv = 11;
        public static final int qw = 12;
        public static final int qx = 13;
        public static final int qy = 14;
        public static final int qz = 15;
        public static final int qA = 16;
        public static final int qB = 17;
        /**
         * qC through qV hold 0 to 19, twenty positions.
         */
        public static final int qC = 0;
        public static final int qD = 1;
        public static final int qE = 2;
        public static final int qF = 3;
        public static final int qG = 4;
        public static final int qH = 5;
        public static final int qI = 6;
        public static final int qJ = 7;
        public static final int qK = 8;
        public static final int qL = 9;
        public static final int qM = 10;
        public static final int qN = 11;
        public static final int qO = 12;
        public static final int qP = 13;
        public static final int qQ = 14;
        public static final int qR = 15;
        public static final int qS = 16;
        public static final int qT = 17;
        public static final int qU = 18;
        public static final int qV = 19;
        /**
         * qW through rh hold 0 to 11. qW … qZ take 0 to 3, and ra … rh continue from 4.
         */
        public static final int qW = 0;
        public static final int qX = 1;
        public static final int qY = 2;
        public static final int qZ = 3;
        public static final int ra = 4;
        public static final int rb = 5;
        public static final int rc = 6;
        public static final int rd = 7;
        public static final int re = 8;
        public static final int rf = 9;
        public static final int rg = 10;
        public static final int rh = 11;
        /**
         * ri through rB hold 0 to 19. ri … rz take 0 to 17 (eighteen letters), and rA and rB
         * follow as 18 and 19.
         */
        public static final int ri = 0;
        public static final int rj = 1;
        public static final int rk = 2;
        public static final int rl = 3;
        public static final int rm = 4;
        public static final int rn = 5;
        public static final int ro = 6;
        public static final int rp = 7;
        public static final int rq = 8;
        public static final int rr = 9;
        public static final int rs = 10;
        public static final int rt = 11;
        public static final int ru = 12;
        public static final int rv = 13;
        public static final int rw = 14;
        public static final int rx = 15;
        public static final int ry = 16;
        public static final int rz = 17;
        public static final int rA = 18;
        public static final int rB = 19;
        /**
         * rC through rL hold 0 to 9, ten positions.
         */
        public static final int rC = 0;
        public static final int rD = 1;
        public static final int rE = 2;
        public static final int rF = 3;
        public static final int rG = 4;
        public static final int rH = 5;
        public static final int rI = 6;
        public static final int rJ = 7;
        public static final int rK = 8;
        public static final int rL = 9;
        /**
         * rM = 0 opens the last run of lettered names in Codes. It rises through rZ = 13, sa … sz
         * (14 to 39) and sA … sZ (40 to 65), 66 positions in all.
         */
        public static final int rM = 0;
        public static final int rN = 1;
        public static final int rO = 2;
        public static final int rP = 3;
        public static final int rQ = 4;
        public static final int rR = 5;
        public static final int rS = 6;
        public static final int rT = 7;
        public static final int rU = 8;
        public static final int rV = 9;
        public static final int rW = 10;
        public static final int rX = 11;
        public static final int rY = 12;
        public static final int rZ = 13;
        public static final int sa = 14;
        public static final int sb = 15;
        public static final int sc = 16;
        public static final int sd = 17;
        public static final int se = 18;
        public static final int sf = 19;
        public static final int sg = 20;
        public static final int sh = 21;
        public static final int si = 22;
        public static final int sj = 23;
        public static final int sk = 24;
        public static final int sl = 25;
        public static final int sm = 26;
        public static final int sn = 27;
        public static final int so = 28;
        public static final int sp = 29;
        public static final int sq = 30;
        public static final int sr = 31;
        public static final int ss = 32;
        public static final int st = 33;
        public static final int su = 34;
        public static final int sv = 35;
        public static final int sw = 36;
        public static final int sx = 37;
        public static final int sy = 38;
        public static final int sz = 39;
        /**
         * sA = 40 follows sz = 39, and sZ = 65 is the highest value of the run that began at rM.
         */
        public static final int sA = 40;
        public static final int sB = 41;
        public static final int sC = 42;
        public static final int sD = 43;
        public static final int sE = 44;
        public static final int sF = 45;
        public static final int sG = 46;
        public static final int sH = 47;
        public static final int sI = 48;
        public static final int sJ = 49;
        public static final int sK = 50;
        public static final int sL = 51;
        public static final int sM = 52;
        public static final int sN = 53;
        public static final int sO = 54;
        public static final int sP = 55;
        public static final int sQ = 56;
        public static final int sR = 57;
        public static final int sS = 58;
        public static final int sT = 59;
        public static final int sU = 60;
        public static final int sV = 61;
        public static final int sW = 62;
        public static final int sX = 63;
        public static final int sY = 64;
        public static final int sZ = 65;

        // from BaseResourceIds.3.java
        public static final int PRIOR_STYLEABLE_ATTR_13 = 13;
        /**
         * PRIOR_STYLEABLE_ATTR_19, like PRIOR_STYLEABLE_ATTR_13 above, holds the number its name
         * ends with. So do the other PRIOR_STYLEABLE_ATTR fields (20 to 25, 66 and 67). Unlike the
         * STYLEABLE_n_ATTR_m fields, these names carry no group number.
         */
        public static final int PRIOR_STYLEABLE_ATTR_19 = 19;
        /**
         * From here on, each STYLEABLE_n_ATTR_m constant equals its trailing number m, so
         * STYLEABLE_6_ATTR_4 is 4. Group 6 keeps positions 0 to 3 further down, next to group 5,
         * so the members of one group are not always adjacent in the file.
         */
        public static final int STYLEABLE_6_ATTR_4 = 4;
        /**
         * STYLEABLE_7 has a single entry, position 0.
         */
        public static final int STYLEABLE_7_ATTR_0 = 0;
        /**
         * Group 8 spans 0 to 20, twenty-one entries in one block. STYLEABLE_8_ATTR_20 is the
         * highest.
         */
        public static final int STYLEABLE_8_ATTR_0 = 0;
        public static final int STYLEABLE_8_ATTR_1 = 1;
        public static final int STYLEABLE_8_ATTR_2 = 2;
        public static final int STYLEABLE_8_ATTR_3 = 3;
        public static final int STYLEABLE_8_ATTR_4 = 4;
        public static final int STYLEABLE_8_ATTR_5 = 5;
        public static final int STYLEABLE_8_ATTR_6 = 6;
        public static final int STYLEABLE_8_ATTR_7 = 7;
        public static final int STYLEABLE_8_ATTR_8 = 8;
        public static final int STYLEABLE_8_ATTR_9 = 9;
        public static final int STYLEABLE_8_ATTR_10 = 10;
        public static final int STYLEABLE_8_ATTR_11 = 11;
        public static final int STYLEABLE_8_ATTR_12 = 12;
        public static final int STYLEABLE_8_ATTR_13 = 13;
        public static final int STYLEABLE_8_ATTR_14 = 14;
        public static final int STYLEABLE_8_ATTR_15 = 15;
        public static final int STYLEABLE_8_ATTR_16 = 16;
        public static final int STYLEABLE_8_ATTR_17 = 17;
        public static final int STYLEABLE_8_ATTR_18 = 18;
        public static final int STYLEABLE_8_ATTR_19 = 19;
        public static final int STYLEABLE_8_ATTR_20 = 20;
        /**
         * Group 9 spans 0 to 2, three entries.
         */
        public static final int STYLEABLE_9_ATTR_0 = 0;
        public static final int STYLEABLE_9_ATTR_1 = 1;
        public static final int STYLEABLE_9_ATTR_2 = 2;
        /**
         * PRIOR_STYLEABLE_ATTR_66 and PRIOR_STYLEABLE_ATTR_67 hold 66 and 67. That is far above
         * any STYLEABLE_n_ATTR_m value in this class, whose largest is STYLEABLE_14_ATTR_31 = 31.
         */
        public static final int PRIOR_STYLEABLE_ATTR_66 = 66;
        public static final int PRIOR_STYLEABLE_ATTR_67 = 67;
        /**
         * Group 1 spans 0 to 8, nine entries.
         */
        public static final int STYLEABLE_1_ATTR_0 = 0;
        public static final int STYLEABLE_1_ATTR_1 = 1;
        public static final int STYLEABLE_1_ATTR_2 = 2;
        public static final int STYLEABLE_1_ATTR_3 = 3;
        public static final int STYLEABLE_1_ATTR_4 = 4;
        public static final int STYLEABLE_1_ATTR_5 = 5;
        public static final int STYLEABLE_1_ATTR_6 = 6;
        public static final int STYLEABLE_1_ATTR_7 = 7;
        public static final int STYLEABLE_1_ATTR_8 = 8;
        /**
         * Group 2 spans 0 to 3.
         */
        public static final int STYLEABLE_2_ATTR_0 = 0;
        public static final int STYLEABLE_2_ATTR_1 = 1;
        public static final int STYLEABLE_2_ATTR_2 = 2;
        public static final int STYLEABLE_2_ATTR_3 = 3;
        /**
         * Group 3 has positions 0 and 1.
         */
        public static final int STYLEABLE_3_ATTR_0 = 0;
        public static final int STYLEABLE_3_ATTR_1 = 1;
        /**
         * Group 4 has only position 0.
         */
        public static final int STYLEABLE_4_ATTR_0 = 0;
        /**
         * Group 5 spans 0 to 3.
         */
        public static final int STYLEABLE_5_ATTR_0 = 0;
        public static final int STYLEABLE_5_ATTR_1 = 1;
        public static final int STYLEABLE_5_ATTR_2 = 2;
        public static final int STYLEABLE_5_ATTR_3 = 3;
        /**
         * Group 6 positions 0 to 3 sit here, and position 4 is STYLEABLE_6_ATTR_4 near the top.
         * Group 6 thus has five entries, 0 to 4, declared in two places.
         */
        public static final int STYLEABLE_6_ATTR_0 = 0;
        public static final int STYLEABLE_6_ATTR_1 = 1;
        public static final int STYLEABLE_6_ATTR_2 = 2;
        public static final int STYLEABLE_6_ATTR_3 = 3;
        /**
         * PRIOR_STYLEABLE_ATTR_20 holds 20 and separates the groups above from the split group 12
         * that follows.
         */
        public static final int PRIOR_STYLEABLE_ATTR_20 = 20;
        /**
         * Group 12 positions 7 to 9 come before its positions 0 to 6 further down. Together the
         * group covers 0 to 9, ten entries.
         */
        public static final int STYLEABLE_12_ATTR_7 = 7;
        public static final int STYLEABLE_12_ATTR_8 = 8;
        public static final int STYLEABLE_12_ATTR_9 = 9;
        /**
         * Group 13 has positions 0 and 1.
         */
        public static final int STYLEABLE_13_ATTR_0 = 0;
        public static final int STYLEABLE_13_ATTR_1 = 1;
        /**
         * Group 14 positions 0 to 20 are here, and 21 to 31 follow after group 21, so the group
         * totals 32 entries. It is the largest group in Codes.
         */
        public static final int STYLEABLE_14_ATTR_0 = 0;
        public static final int STYLEABLE_14_ATTR_1 = 1;
        public static final int STYLEABLE_14_ATTR_2 = 2;
        public static final int STYLEABLE_14_ATTR_3 = 3;
        public static final int STYLEABLE_14_ATTR_4 = 4;
        public static final int STYLEABLE_14_ATTR_5 = 5;
        public static final int STYLEABLE_14_ATTR_6 = 6;
        public static final int STYLEABLE_14_ATTR_7 = 7;
        public static final int STYLEABLE_14_ATTR_8 = 8;
        public static final int STYLEABLE_14_ATTR_9 = 9;
        public static final int STYLEABLE_14_ATTR_10 = 10;
        public static final int STYLEABLE_14_ATTR_11 = 11;
        public static final int STYLEABLE_14_ATTR_12 = 12;
        public static final int STYLEABLE_14_ATTR_13 = 13;
        public static final int STYLEABLE_14_ATTR_14 = 14;
        public static final int STYLEABLE_14_ATTR_15 = 15;
        public static final int STYLEABLE_14_ATTR_16 = 16;
        public static final int STYLEABLE_14_ATTR_17 = 17;
        public static final int STYLEABLE_14_ATTR_18 = 18;
        public static final int STYLEABLE_14_ATTR_19 = 19;
        public static final int STYLEABLE_14_ATTR_20 = 20;
        /**
         * Group 10 spans 0 to 8, nine entries.
         */
        public static final int STYLEABLE_10_ATTR_0 = 0;
        public static final int STYLEABLE_10_ATTR_1 = 1;
        public static final int STYLEABLE_10_ATTR_2 = 2;
        public static final int STYLEABLE_10_ATTR_3 = 3;
        public static final int STYLEABLE_10_ATTR_4 = 4;
        public static final int STYLEABLE_10_ATTR_5 = 5;
        public static final int STYLEABLE_10_ATTR_6 = 6;
        public static final int STYLEABLE_10_ATTR_7 = 7;
        public static final int STYLEABLE_10_ATTR_8 = 8;
        /**
         * Group 11 spans 0 to 9, ten entries.
         */
        public static final int STYLEABLE_11_ATTR_0 = 0;
        public static final int STYLEABLE_11_ATTR_1 = 1;
        public static final int STYLEABLE_11_ATTR_2 = 2;
        public static final int STYLEABLE_11_ATTR_3 = 3;
        public static final int STYLEABLE_11_ATTR_4 = 4;
        public static final int STYLEABLE_11_ATTR_5 = 5;
        public static final int STYLEABLE_11_ATTR_6 = 6;
        public static final int STYLEABLE_11_ATTR_7 = 7;
        public static final int STYLEABLE_11_ATTR_8 = 8;
        public static final int STYLEABLE_11_ATTR_9 = 9;
        /**
         * Group 12 positions 0 to 6 join positions 7 to 9 declared above.
         */
        public static final int STYLEABLE_12_ATTR_0 = 0;
        public static final int STYLEABLE_12_ATTR_1 = 1;
        public static final int STYLEABLE_12_ATTR_2 = 2;
        public static final int STYLEABLE_12_ATTR_3 = 3;
        public static final int STYLEABLE_12_ATTR_4 = 4;
        public static final int STYLEABLE_12_ATTR_5 = 5;
        public static final int STYLEABLE_12_ATTR_6 = 6;
        /**
         * PRIOR_STYLEABLE_ATTR_21 holds 21.
         */
        public static final int PRIOR_STYLEABLE_ATTR_21 = 21;
        /**
         * Group 20 positions 2 to 5 come first. Its positions 0 and 1 appear after group 19.
         */
        public static final int STYLEABLE_20_ATTR_2 = 2;
        public static final int STYLEABLE_20_ATTR_3 = 3;
        public static final int STYLEABLE_20_ATTR_4 = 4;
        public static final int STYLEABLE_20_ATTR_5 = 5;
        /**
         * Group 21 spans 0 to 21 here and gains position 22 after group 29, for twenty-three
         * entries in all.
         */
        public static final int STYLEABLE_21_ATTR_0 = 0;
        public static final int STYLEABLE_21_ATTR_1 = 1;
        public static final int STYLEABLE_21_ATTR_2 = 2;
        public static final int STYLEABLE_21_ATTR_3 = 3;
        public static final int STYLEABLE_21_ATTR_4 = 4;
        public static final int STYLEABLE_21_ATTR_5 = 5;
        public static final int STYLEABLE_21_ATTR_6 = 6;
        public static final int STYLEABLE_21_ATTR_7 = 7;
        public static final int STYLEABLE_21_ATTR_8 = 8;
        public static final int STYLEABLE_21_ATTR_9 = 9;
        public static final int STYLEABLE_21_ATTR_10 = 10;
        public static final int STYLEABLE_21_ATTR_11 = 11;
        public static final int STYLEABLE_21_ATTR_12 = 12;
        public static final int STYLEABLE_21_ATTR_13 = 13;
        public static final int STYLEABLE_21_ATTR_14 = 14;
        public static final int STYLEABLE_21_ATTR_15 = 15;
        public static final int STYLEABLE_21_ATTR_16 = 16;
        public static final int STYLEABLE_21_ATTR_17 = 17;
        public static final int STYLEABLE_21_ATTR_18 = 18;
        public static final int STYLEABLE_21_ATTR_19 = 19;
        public static final int STYLEABLE_21_ATTR_20 = 20;
        public static final int STYLEABLE_21_ATTR_21 = 21;
        /**
         * Group 14 resumes with positions 21 to 31. STYLEABLE_14_ATTR_31 = 31 is the highest
         * STYLEABLE value in the class.
         */
        public static final int STYLEABLE_14_ATTR_21 = 21;
        public static final int STYLEABLE_14_ATTR_22 = 22;
        public static final int STYLEABLE_14_ATTR_23 = 23;
        public static final int STYLEABLE_14_ATTR_24 = 24;
        public static final int STYLEABLE_14_ATTR_25 = 25;
        public static final int STYLEABLE_14_ATTR_26 = 26;
        public static final int STYLEABLE_14_ATTR_27 = 27;
        public static final int STYLEABLE_14_ATTR_28 = 28;
        public static final int STYLEABLE_14_ATTR_29 = 29;
        public static final int STYLEABLE_14_ATTR_30 = 30;
        public static final int STYLEABLE_14_ATTR_31 = 31;
        /**
         * Group 15 spans 0 to 3.
         */
        public static final int STYLEABLE_15_ATTR_0 = 0;
        public static final int STYLEABLE_15_ATTR_1 = 1;
        public static final int STYLEABLE_15_ATTR_2 = 2;
        public static final int STYLEABLE_15_ATTR_3 = 3;
        /**
         * Group 16 has positions 0 and 1.
         */
        public static final int STYLEABLE_16_ATTR_0 = 0;
        public static final int STYLEABLE_16_ATTR_1 = 1;
        /**
         * Group 17 has positions 0 and 1.
         */
        public static final int STYLEABLE_17_ATTR_0 = 0;
        public static final int STYLEABLE_17_ATTR_1 = 1;
        /**
         * Group 18 has positions 0 and 1.
         */
        public static final int STYLEABLE_18_ATTR_0 = 0;
        public static final int STYLEABLE_18_ATTR_1 = 1;
        /**
         * Group 19 spans 0 to 2.
         */
        public static final int STYLEABLE_19_ATTR_0 = 0;
        public static final int STYLEABLE_19_ATTR_1 = 1;
        public static final int STYLEABLE_19_ATTR_2 = 2;
        /**
         * Group 20 positions 0 and 1 complete 0 to 5, together with the four entries declared
         * above.
         */
        public static final int STYLEABLE_20_ATTR_0 = 0;
        public static final int STYLEABLE_20_ATTR_1 = 1;
        /**
         * PRIOR_STYLEABLE_ATTR_22 holds 22.
         */
        public static final int PRIOR_STYLEABLE_ATTR_22 = 22;
        /**
         * Group 26 positions 2 to 5 come before its positions 0 and 1 further down.
         */
        public static final int STYLEABLE_26_ATTR_2 = 2;
        public static final int STYLEABLE_26_ATTR_3 = 3;
        public static final int STYLEABLE_26_ATTR_4 = 4;
        public static final int STYLEABLE_26_ATTR_5 = 5;
        /**
         * Group 27 has positions 0 and 1.
         */
        public static final int STYLEABLE_27_ATTR_0 = 0;
        public static final int STYLEABLE_27_ATTR_1 = 1;
        /**
         * Group 28 spans 0 to 2.
         */
        public static final int STYLEABLE_28_ATTR_0 = 0;
        public static final int STYLEABLE_28_ATTR_1 = 1;
        public static final int STYLEABLE_28_ATTR_2 = 2;
        /**
         * Group 29 positions 0 to 16 are here. Positions 17 to 20 appear after group 38, so the
         * group spans 0 to 20, twenty-one entries.
         */
        public static final int STYLEABLE_29_ATTR_0 = 0;
        public static final int STYLEABLE_29_ATTR_1 = 1;
        public static final int STYLEABLE_29_ATTR_2 = 2;
        public static final int STYLEABLE_29_ATTR_3 = 3;
        public static final int STYLEABLE_29_ATTR_4 = 4;
        public static final int STYLEABLE_29_ATTR_5 = 5;
        public static final int STYLEABLE_29_ATTR_6 = 6;
        public static final int STYLEABLE_29_ATTR_7 = 7;
        public static final int STYLEABLE_29_ATTR_8 = 8;
        public static final int STYLEABLE_29_ATTR_9 = 9;
        public static final int STYLEABLE_29_ATTR_10 = 10;
        public static final int STYLEABLE_29_ATTR_11 = 11;
        public static final int STYLEABLE_29_ATTR_12 = 12;
        public static final int STYLEABLE_29_ATTR_13 = 13;
        public static final int STYLEABLE_29_ATTR_14 = 14;
        public static final int STYLEABLE_29_ATTR_15 = 15;
        public static final int STYLEABLE_29_ATTR_16 = 16;
        /**
         * STYLEABLE_21_ATTR_22 adds position 22 to group 21, whose positions 0 to 21 are declared
         * above.
         */
        public static final int STYLEABLE_21_ATTR_22 = 22;
        /**
         * Group 22 spans 0 to 8, nine entries.
         */
        public static final int STYLEABLE_22_ATTR_0 = 0;
        public static final int STYLEABLE_22_ATTR_1 = 1;
        public static final int STYLEABLE_22_ATTR_2 = 2;
        public static final int STYLEABLE_22_ATTR_3 = 3;
        public static final int STYLEABLE_22_ATTR_4 = 4;
        public static final int STYLEABLE_22_ATTR_5 = 5;
        public static final int STYLEABLE_22_ATTR_6 = 6;
        public static final int STYLEABLE_22_ATTR_7 = 7;
        public static final int STYLEABLE_22_ATTR_8 = 8;
        /**
         * Group 23 spans 0 to 5.
         */
        public static final int STYLEABLE_23_ATTR_0 = 0;
        public static final int STYLEABLE_23_ATTR_1 = 1;
        public static final int STYLEABLE_23_ATTR_2 = 2;
        public static final int STYLEABLE_23_ATTR_3 = 3;
        public static final int STYLEABLE_23_ATTR_4 = 4;
        public static final int STYLEABLE_23_ATTR_5 = 5;
        /**
         * Group 24 spans 0 to 5.
         */
        public static final int STYLEABLE_24_ATTR_0 = 0;
        public static final int STYLEABLE_24_ATTR_1 = 1;
        public static final int STYLEABLE_24_ATTR_2 = 2;
        public static final int STYLEABLE_24_ATTR_3 = 3;
        public static final int STYLEABLE_24_ATTR_4 = 4;
        public static final int STYLEABLE_24_ATTR_5 = 5;
        /**
         * Group 25 has positions 0 and 1.
         */
        public static final int STYLEABLE_25_ATTR_0 = 0;
        public static final int STYLEABLE_25_ATTR_1 = 1;
        /**
         * Group 26 positions 0 and 1 complete 0 to 5, together with the block declared above.
         */
        public static final int STYLEABLE_26_ATTR_0 = 0;
        public static final int STYLEABLE_26_ATTR_1 = 1;
        /**
         * PRIOR_STYLEABLE_ATTR_23 holds 23.
         */
        public static final int PRIOR_STYLEABLE_ATTR_23 = 23;
        /**
         * Group 32 positions 8 to 11 lead. Its positions 0 to 7 come after group 31, so the group
         * spans 0 to 11.
         */
        public static final int STYLEABLE_32_ATTR_8 = 8;
        public static final int STYLEABLE_32_ATTR_9 = 9;
        public static final int STYLEABLE_32_ATTR_10 = 10;
        public static final int STYLEABLE_32_ATTR_11 = 11;
        /**
         * Group 33 spans 0 to 2.
         */
        public static final int STYLEABLE_33_ATTR_0 = 0;
        public static final int STYLEABLE_33_ATTR_1 = 1;
        public static final int STYLEABLE_33_ATTR_2 = 2;
        /**
         * Group 34 has only position 0.
         */
        public static final int STYLEABLE_34_ATTR_0 = 0;
        /**
         * Group 35 spans 0 to 4.
         */
        public static final int STYLEABLE_35_ATTR_0 = 0;
        public static final int STYLEABLE_35_ATTR_1 = 1;
        public static final int STYLEABLE_35_ATTR_2 = 2;
        public static final int STYLEABLE_35_ATTR_3 = 3;
        public static final int STYLEABLE_35_ATTR_4 = 4;
        /**
         * Group 36 has only position 0.
         */
        public static final int STYLEABLE_36_ATTR_0 = 0;
        /**
         * Group 37 has positions 0 and 1.
         */
        public static final int STYLEABLE_37_ATTR_0 = 0;
        public static final int STYLEABLE_37_ATTR_1 = 1;
        /**
         * Group 38 positions 0 to 9 are here. Positions 10 and 11 follow group 45's first block,
         * giving twelve entries.
         */
        public static final int STYLEABLE_38_ATTR_0 = 0;
        public static final int STYLEABLE_38_ATTR_1 = 1;
        public static final int STYLEABLE_38_ATTR_2 = 2;
        public static final int STYLEABLE_38_ATTR_3 = 3;
        public static final int STYLEABLE_38_ATTR_4 = 4;
        public static final int STYLEABLE_38_ATTR_5 = 5;
        public static final int STYLEABLE_38_ATTR_6 = 6;
        public static final int STYLEABLE_38_ATTR_7 = 7;
        public static final int STYLEABLE_38_ATTR_8 = 8;
        public static final int STYLEABLE_38_ATTR_9 = 9;
        /**
         * Group 29 positions 17 to 20 finish that group, whose positions 0 to 16 are declared
         * above.
         */
        public static final int STYLEABLE_29_ATTR_17 = 17;
        public static final int STYLEABLE_29_ATTR_18 = 18;
        public static final int STYLEABLE_29_ATTR_19 = 19;
        public static final int STYLEABLE_29_ATTR_20 = 20;
        /**
         * Group 30 has positions 0 and 1.
         */
        public static final int STYLEABLE_30_ATTR_0 = 0;
        public static final int STYLEABLE_30_ATTR_1 = 1;
        /**
         * Group 31 spans 0 to 11, twelve entries.
         */
        public static final int STYLEABLE_31_ATTR_0 = 0;
        public static final int STYLEABLE_31_ATTR_1 = 1;
        public static final int STYLEABLE_31_ATTR_2 = 2;
        public static final int STYLEABLE_31_ATTR_3 = 3;
        public static final int STYLEABLE_31_ATTR_4 = 4;
        public static final int STYLEABLE_31_ATTR_5 = 5;
        public static final int STYLEABLE_31_ATTR_6 = 6;
        public static final int STYLEABLE_31_ATTR_7 = 7;
        public static final int STYLEABLE_31_ATTR_8 = 8;
        public static final int STYLEABLE_31_ATTR_9 = 9;
        public static final int STYLEABLE_31_ATTR_10 = 10;
        public static final int STYLEABLE_31_ATTR_11 = 11;
        /**
         * Group 32 positions 0 to 7 complete 0 to 11, together with positions 8 to 11 declared
         * above.
         */
        public static final int STYLEABLE_32_ATTR_0 = 0;
        public static final int STYLEABLE_32_ATTR_1 = 1;
        public static final int STYLEABLE_32_ATTR_2 = 2;
        public static final int STYLEABLE_32_ATTR_3 = 3;
        public static final int STYLEABLE_32_ATTR_4 = 4;
        public static final int STYLEABLE_32_ATTR_5 = 5;
        public static final int STYLEABLE_32_ATTR_6 = 6;
        public static final int STYLEABLE_32_ATTR_7 = 7;
        /**
         * PRIOR_STYLEABLE_ATTR_24 holds 24.
         */
        public static final int PRIOR_STYLEABLE_ATTR_24 = 24;
        /**
         * Group 42 positions 10 to 16 lead. Positions 0 to 9 come after group 41.
         */
        public static final int STYLEABLE_42_ATTR_10 = 10;
        public static final int STYLEABLE_42_ATTR_11 = 11;
        public static final int STYLEABLE_42_ATTR_12 = 12;
        public static final int STYLEABLE_42_ATTR_13 = 13;
        public static final int STYLEABLE_42_ATTR_14 = 14;
        public static final int STYLEABLE_42_ATTR_15 = 15;
        public static final int STYLEABLE_42_ATTR_16 = 16;
        /**
         * Group 43 spans 0 to 9.
         */
        public static final int STYLEABLE_43_ATTR_0 = 0;
        public static final int STYLEABLE_43_ATTR_1 = 1;
        public static final int STYLEABLE_43_ATTR_2 = 2;
        public static final int STYLEABLE_43_ATTR_3 = 3;
        public static final int STYLEABLE_43_ATTR_4 = 4;
        public static final int STYLEABLE_43_ATTR_5 = 5;
        public static final int STYLEABLE_43_ATTR_6 = 6;
        public static final int STYLEABLE_43_ATTR_7 = 7;
        public static final int STYLEABLE_43_ATTR_8 = 8;
        public static final int STYLEABLE_43_ATTR_9 = 9;
        /**
         * Group 44 spans 0 to 3.
         */
        public static final int STYLEABLE_44_ATTR_0 = 0;
        public static final int STYLEABLE_44_ATTR_1 = 1;
        public static final int STYLEABLE_44_ATTR_2 = 2;
        public static final int STYLEABLE_44_ATTR_3 = 3;
        /**
         * Group 45 positions 0 to 4 are here. Positions 5 to 30 close the class, so group 45 ends
         * up with 31 entries.
         */
        public static final int STYLEABLE_45_ATTR_0 = 0;
        public static final int STYLEABLE_45_ATTR_1 = 1;
        public static final int STYLEABLE_45_ATTR_2 = 2;
        public static final int STYLEABLE_45_ATTR_3 = 3;
        public static final int STYLEABLE_45_ATTR_4 = 4;
        /**
         * Group 38 positions 10 and 11 complete 0 to 11.
         */
        public static final int STYLEABLE_38_ATTR_10 = 10;
        public static final int STYLEABLE_38_ATTR_11 = 11;
        /**
         * Group 39 spans 0 to 11, twelve entries.
         */
        public static final int STYLEABLE_39_ATTR_0 = 0;
        public static final int STYLEABLE_39_ATTR_1 = 1;
        public static final int STYLEABLE_39_ATTR_2 = 2;
        public static final int STYLEABLE_39_ATTR_3 = 3;
        public static final int STYLEABLE_39_ATTR_4 = 4;
        public static final int STYLEABLE_39_ATTR_5 = 5;
        public static final int STYLEABLE_39_ATTR_6 = 6;
        public static final int STYLEABLE_39_ATTR_7 = 7;
        public static final int STYLEABLE_39_ATTR_8 = 8;
        public static final int STYLEABLE_39_ATTR_9 = 9;
        public static final int STYLEABLE_39_ATTR_10 = 10;
        public static final int STYLEABLE_39_ATTR_11 = 11;
        /**
         * Group 40 has only position 0.
         */
        public static final int STYLEABLE_40_ATTR_0 = 0;
        /**
         * Group 41 has only position 0.
         */
        public static final int STYLEABLE_41_ATTR_0 = 0;
        /**
         * Group 42 positions 0 to 9, together with 10 to 16 above, cover 0 to 16.
         */
        public static final int STYLEABLE_42_ATTR_0 = 0;
        public static final int STYLEABLE_42_ATTR_1 = 1;
        public static final int STYLEABLE_42_ATTR_2 = 2;
        public static final int STYLEABLE_42_ATTR_3 = 3;
        public static final int STYLEABLE_42_ATTR_4 = 4;
        public static final int STYLEABLE_42_ATTR_5 = 5;
        public static final int STYLEABLE_42_ATTR_6 = 6;
        public static final int STYLEABLE_42_ATTR_7 = 7;
        public static final int STYLEABLE_42_ATTR_8 = 8;
        public static final int STYLEABLE_42_ATTR_9 = 9;
        /**
         * PRIOR_STYLEABLE_ATTR_25 holds 25.
         */
        public static final int PRIOR_STYLEABLE_ATTR_25 = 25;
        /**
         * Group 46 spans 0 to 18, nineteen entries in one block.
         */
        public static final int STYLEABLE_46_ATTR_0 = 0;
        public static final int STYLEABLE_46_ATTR_1 = 1;
        public static final int STYLEABLE_46_ATTR_2 = 2;
        public static final int STYLEABLE_46_ATTR_3 = 3;
        public static final int STYLEABLE_46_ATTR_4 = 4;
        public static final int STYLEABLE_46_ATTR_5 = 5;
        public static final int STYLEABLE_46_ATTR_6 = 6;
        public static final int STYLEABLE_46_ATTR_7 = 7;
        public static final int STYLEABLE_46_ATTR_8 = 8;
        public static final int STYLEABLE_46_ATTR_9 = 9;
        public static final int STYLEABLE_46_ATTR_10 = 10;
        public static final int STYLEABLE_46_ATTR_11 = 11;
        public static final int STYLEABLE_46_ATTR_12 = 12;
        public static final int STYLEABLE_46_ATTR_13 = 13;
        public static final int STYLEABLE_46_ATTR_14 = 14;
        public static final int STYLEABLE_46_ATTR_15 = 15;
        public static final int STYLEABLE_46_ATTR_16 = 16;
        public static final int STYLEABLE_46_ATTR_17 = 17;
        public static final int STYLEABLE_46_ATTR_18 = 18;
        /**
         * Group 47 spans 0 to 6, seven entries.
         */
        public static final int STYLEABLE_47_ATTR_0 = 0;
        public static final int STYLEABLE_47_ATTR_1 = 1;
        public static final int STYLEABLE_47_ATTR_2 = 2;
        public static final int STYLEABLE_47_ATTR_3 = 3;
        public static final int STYLEABLE_47_ATTR_4 = 4;
        public static final int STYLEABLE_47_ATTR_5 = 5;
        public static final int STYLEABLE_47_ATTR_6 = 6;
        /**
         * Group 45 resumes at 5 and runs to 30, making 31 entries (0 to 30). That is the
         * second-largest group after group 14.
         */
        public static final int STYLEABLE_45_ATTR_5 = 5;
        public static final int STYLEABLE_45_ATTR_6 = 6;
        public static final int STYLEABLE_45_ATTR_7 = 7;
        public static final int STYLEABLE_45_ATTR_8 = 8;
        public static final int STYLEABLE_45_ATTR_9 = 9;
        public static final int STYLEABLE_45_ATTR_10 = 10;
        public static final int STYLEABLE_45_ATTR_11 = 11;
        public static final int STYLEABLE_45_ATTR_12 = 12;
        public static final int STYLEABLE_45_ATTR_13 = 13;
        public static final int STYLEABLE_45_ATTR_14 = 14;
        public static final int STYLEABLE_45_ATTR_15 = 15;
        public static final int STYLEABLE_45_ATTR_16 = 16;
        public static final int STYLEABLE_45_ATTR_17 = 17;
        public static final int STYLEABLE_45_ATTR_18 = 18;
        public static final int STYLEABLE_45_ATTR_19 = 19;
        public static final int STYLEABLE_45_ATTR_20 = 20;
        public static final int STYLEABLE_45_ATTR_21 = 21;
        public static final int STYLEABLE_45_ATTR_22 = 22;
        public static final int STYLEABLE_45_ATTR_23 = 23;
        public static final int STYLEABLE_45_ATTR_24 = 24;
        public static final int STYLEABLE_45_ATTR_25 = 25;
        public static final int STYLEABLE_45_ATTR_26 = 26;
        public static final int STYLEABLE_45_ATTR_27 = 27;
        public static final int STYLEABLE_45_ATTR_28 = 28;
        public static final int STYLEABLE_45_ATTR_29 = 29;
        public static final int STYLEABLE_45_ATTR_30 = 30;
    }

    // from BaseResourceIds.3.java
    /** Resource ids. */
    public final static class ResourceIds3 {
        /**
         * ID_7F15000D spells its own value in hex: 2132082701 is 0x7F15000D, that is 0x7F150000
         * (2132082688) plus 13. ResourceIds3.m and res3m below hold the same number, so these
         * three names are equal in value and cannot label separate cases of one switch.
         */
        public static final int ID_7F15000D = 2132082701;
        /**
         * ID_7F15001B through ID_7F150034 hold 0x7F15001B to 0x7F150034 (2132082715 to
         * 2132082740), 26 consecutive values. Any name can be checked by adding its low hex part
         * to 2132082688.
         */
        public static final int ID_7F15001B = 2132082715;
        public static final int ID_7F15001C = 2132082716;
        public static final int ID_7F15001D = 2132082717;
        public static final int ID_7F15001E = 2132082718;
        public static final int ID_7F15001F = 2132082719;
        public static final int ID_7F150020 = 2132082720;
        public static final int ID_7F150021 = 2132082721;
        public static final int ID_7F150022 = 2132082722;
        public static final int ID_7F150023 = 2132082723;
        public static final int ID_7F150024 = 2132082724;
        public static final int ID_7F150025 = 2132082725;
        public static final int ID_7F150026 = 2132082726;
        public static final int ID_7F150027 = 2132082727;
        public static final int ID_7F150028 = 2132082728;
        public static final int ID_7F150029 = 2132082729;
        public static final int ID_7F15002A = 2132082730;
        public static final int ID_7F15002B = 2132082731;
        public static final int ID_7F15002C = 2132082732;
        public static final int ID_7F15002D = 2132082733;
        public static final int ID_7F15002E = 2132082734;
        public static final int ID_7F15002F = 2132082735;
        public static final int ID_7F150030 = 2132082736;
        public static final int ID_7F150031 = 2132082737;
        public static final int ID_7F150032 = 2132082738;
        public static final int ID_7F150033 = 2132082739;
        public static final int ID_7F150034 = 2132082740;
        /**
         * ID_7F150001 = 2132082689 is the lowest value in ResourceIds3. Single low values (0x01 to
         * 0x1A) and the blocks of 26 are interleaved in the file rather than sorted.
         */
        public static final int ID_7F150001 = 2132082689;
        /**
         * ID_7F15004F through ID_7F150068 (2132082767 to 2132082792) come before ID_7F150035 …
         * ID_7F15004E in the file, although they are higher in value. In each pair of blocks the
         * higher one is listed first.
         */
        public static final int ID_7F15004F = 2132082767;
        public static final int ID_7F150050 = 2132082768;
        public static final int ID_7F150051 = 2132082769;
        public static final int ID_7F150052 = 2132082770;
        public static final int ID_7F150053 = 2132082771;
        public static final int ID_7F150054 = 2132082772;
        public static final int ID_7F150055 = 2132082773;
        public static final int ID_7F150056 = 2132082774;
        public static final int ID_7F150057 = 2132082775;
        public static final int ID_7F150058 = 2132082776;
        public static final int ID_7F150059 = 2132082777;
        public static final int ID_7F15005A = 2132082778;
        public static final int ID_7F15005B = 2132082779;
        public static final int ID_7F15005C = 2132082780;
        public static final int ID_7F15005D = 2132082781;
        public static final int ID_7F15005E = 2132082782;
        public static final int ID_7F15005F = 2132082783;
        public static final int ID_7F150060 = 2132082784;
        public static final int ID_7F150061 = 2132082785;
        public static final int ID_7F150062 = 2132082786;
        public static final int ID_7F150063 = 2132082787;
        public static final int ID_7F150064 = 2132082788;
        public static final int ID_7F150065 = 2132082789;
        public static final int ID_7F150066 = 2132082790;
        public static final int ID_7F150067 = 2132082791;
        public static final int ID_7F150068 = 2132082792;
        /**
         * ID_7F150035 through ID_7F15004E fill 2132082741 to 2132082766, the 26 values between
         * ID_7F150034 and ID_7F15004F. 0x1B through 0x68 is thus covered without a gap.
         */
        public static final int ID_7F150035 = 2132082741;
        public static final int ID_7F150036 = 2132082742;
        public static final int ID_7F150037 = 2132082743;
        public static final int ID_7F150038 = 2132082744;
        public static final int ID_7F150039 = 2132082745;
        public static final int ID_7F15003A = 2132082746;
        public static final int ID_7F15003B = 2132082747;
        public static final int ID_7F15003C = 2132082748;
        public static final int ID_7F15003D = 2132082749;
        public static final int ID_7F15003E = 2132082750;
        public static final int ID_7F15003F = 2132082751;
        public static final int ID_7F150040 = 2132082752;
        public static final int ID_7F150041 = 2132082753;
        public static final int ID_7F150042 = 2132082754;
        public static final int ID_7F150043 = 2132082755;
        public static final int ID_7F150044 = 2132082756;
        public static final int ID_7F150045 = 2132082757;
        public static final int ID_7F150046 = 2132082758;
        public static final int ID_7F150047 = 2132082759;
        public static final int ID_7F150048 = 2132082760;
        public static final int ID_7F150049 = 2132082761;
        public static final int ID_7F15004A = 2132082762;
        public static final int ID_7F15004B = 2132082763;
        public static final int ID_7F15004C = 2132082764;
        public static final int ID_7F15004D = 2132082765;
        public static final int ID_7F15004E = 2132082766;
        /**
         * ID_7F150002 = 2132082690 is the next single low value. The pattern then repeats, with
         * 0x83…0x9C listed before 0x69…0x82.
         */
        public static final int ID_7F150002 = 2132082690;
        /**
         * ID_7F150083 through ID_7F15009C hold 2132082819 to 2132082844, the higher block of this
         * pair.
         */
        public static final int ID_7F150083 = 2132082819;
        public static final int ID_7F150084 = 2132082820;
        public static final int ID_7F150085 = 2132082821;
        public static final int ID_7F150086 = 2132082822;
        public static final int ID_7F150087 = 2132082823;
        public static final int ID_7F150088 = 2132082824;
        public static final int ID_7F150089 = 2132082825;
        public static final int ID_7F15008A = 2132082826;
        public static final int ID_7F15008B = 2132082827;
        public static final int ID_7F15008C = 2132082828;
        public static final int ID_7F15008D = 2132082829;
        public static final int ID_7F15008E = 2132082830;
        public static final int ID_7F15008F = 2132082831;
        public static final int ID_7F150090 = 2132082832;
        public static final int ID_7F150091 = 2132082833;
        public static final int ID_7F150092 = 2132082834;
        public static final int ID_7F150093 = 2132082835;
        public static final int ID_7F150094 = 2132082836;
        public static final int ID_7F150095 = 2132082837;
        public static final int ID_7F150096 = 2132082838;
        public static final int ID_7F150097 = 2132082839;
        public static final int ID_7F150098 = 2132082840;
        public static final int ID_7F150099 = 2132082841;
        public static final int ID_7F15009A = 2132082842;
        public static final int ID_7F15009B = 2132082843;
        public static final int ID_7F15009C = 2132082844;
        /**
         * ID_7F150069 through ID_7F150082 hold 2132082793 to 2132082818, which fills the values
         * between 0x68 and 0x83.
         */
        public static final int ID_7F150069 = 2132082793;
        public static final int ID_7F15006A = 2132082794;
        public static final int ID_7F15006B = 2132082795;
        public static final int ID_7F15006C = 2132082796;
        public static final int ID_7F15006D = 2132082797;
        public static final int ID_7F15006E = 2132082798;
        public static final int ID_7F15006F = 2132082799;
        public static final int ID_7F150070 = 2132082800;
        public static final int ID_7F150071 = 2132082801;
        public static final int ID_7F150072 = 2132082802;
        public static final int ID_7F150073 = 2132082803;
        public static final int ID_7F150074 = 2132082804;
        public static final int ID_7F150075 = 2132082805;
        public static final int ID_7F150076 = 2132082806;
        public static final int ID_7F150077 = 2132082807;
        public static final int ID_7F150078 = 2132082808;
        public static final int ID_7F150079 = 2132082809;
        public static final int ID_7F15007A = 2132082810;
        public static final int ID_7F15007B = 2132082811;
        public static final int ID_7F15007C = 2132082812;
        public static final int ID_7F15007D = 2132082813;
        public static final int ID_7F15007E = 2132082814;
        public static final int ID_7F15007F = 2132082815;
        public static final int ID_7F150080 = 2132082816;
        public static final int ID_7F150081 = 2132082817;
        public static final int ID_7F150082 = 2132082818;
        /**
         * ID_7F150003 = 2132082691 is the third single low value and precedes the next pair of
         * blocks.
         */
        public static final int ID_7F150003 = 2132082691;
        /**
         * ID_7F1500B7 through ID_7F1500D0 hold 2132082871 to 2132082896, the higher block of this
         * pair.
         */
        public static final int ID_7F1500B7 = 2132082871;
        public static final int ID_7F1500B8 = 2132082872;
        public static final int ID_7F1500B9 = 2132082873;
        public static final int ID_7F1500BA = 2132082874;
        public static final int ID_7F1500BB = 2132082875;
        public static final int ID_7F1500BC = 2132082876;
        public static final int ID_7F1500BD = 2132082877;
        public static final int ID_7F1500BE = 2132082878;
        public static final int ID_7F1500BF = 2132082879;
        public static final int ID_7F1500C0 = 2132082880;
        public static final int ID_7F1500C1 = 2132082881;
        public static final int ID_7F1500C2 = 2132082882;
        public static final int ID_7F1500C3 = 2132082883;
        public static final int ID_7F1500C4 = 2132082884;
        public static final int ID_7F1500C5 = 2132082885;
        public static final int ID_7F1500C6 = 2132082886;
        public static final int ID_7F1500C7 = 2132082887;
        public static final int ID_7F1500C8 = 2132082888;
        public static final int ID_7F1500C9 = 2132082889;
        public static final int ID_7F1500CA = 2132082890;
        public static final int ID_7F1500CB = 2132082891;
        public static final int ID_7F1500CC = 2132082892;
        public static final int ID_7F1500CD = 2132082893;
        public static final int ID_7F1500CE = 2132082894;
        public static final int ID_7F1500CF = 2132082895;
        public static final int ID_7F1500D0 = 2132082896;
        /**
         * ID_7F15009D through ID_7F1500B6 hold 2132082845 to 2132082870, which fills the values
         * between 0x9C and 0xB7.
         */
        public static final int ID_7F15009D = 2132082845;
        public static final int ID_7F15009E = 2132082846;
        public static final int ID_7F15009F = 2132082847;
        public static final int ID_7F1500A0 = 2132082848;
        public static final int ID_7F1500A1 = 2132082849;
        public static final int ID_7F1500A2 = 2132082850;
        public static final int ID_7F1500A3 = 2132082851;
        public static final int ID_7F1500A4 = 2132082852;
        public static final int ID_7F1500A5 = 2132082853;
        public static final int ID_7F1500A6 = 2132082854;
        public static final int ID_7F1500A7 = 2132082855;
        public static final int ID_7F1500A8 = 2132082856;
        public static final int ID_7F1500A9 = 2132082857;
        public static final int ID_7F1500AA = 2132082858;
        public static final int ID_7F1500AB = 2132082859;
        public static final int ID_7F1500AC = 2132082860;
        public static final int ID_7F1500AD = 2132082861;
        public static final int ID_7F1500AE = 2132082862;
        public static final int ID_7F1500AF = 2132082863;
        public static final int ID_7F1500B0 = 2132082864;
        public static final int ID_7F1500B1 = 2132082865;
        public static final int ID_7F1500B2 = 2132082866;
        public static final int ID_7F1500B3 = 2132082867;
        public static final int ID_7F1500B4 = 2132082868;
        public static final int ID_7F1500B5 = 2132082869;
        public static final int ID_7F1500B6 = 2132082870;
        /**
         * ID_7F150004 = 2132082692 is the last single value written with an ID_ name. The single
         * values from 0x05 onwards use e … o and res3p … res3z.
         */
        public static final int ID_7F150004 = 2132082692;
        /**
         * ID_7F1500EB through ID_7F150104 hold 2132082923 to 2132082948, the higher block of the
         * last ID_ pair.
         */
        public static final int ID_7F1500EB = 2132082923;
        public static final int ID_7F1500EC = 2132082924;
        public static final int ID_7F1500ED = 2132082925;
        public static final int ID_7F1500EE = 2132082926;
        public static final int ID_7F1500EF = 2132082927;
        public static final int ID_7F1500F0 = 2132082928;
        public static final int ID_7F1500F1 = 2132082929;
        public static final int ID_7F1500F2 = 2132082930;
        public static final int ID_7F1500F3 = 2132082931;
        public static final int ID_7F1500F4 = 2132082932;
        public static final int ID_7F1500F5 = 2132082933;
        public static final int ID_7F1500F6 = 2132082934;
        public static final int ID_7F1500F7 = 2132082935;
        public static final int ID_7F1500F8 = 2132082936;
        public static final int ID_7F1500F9 = 2132082937;
        public static final int ID_7F1500FA = 2132082938;
        public static final int ID_7F1500FB = 2132082939;
        public static final int ID_7F1500FC = 2132082940;
        public static final int ID_7F1500FD = 2132082941;
        public static final int ID_7F1500FE = 2132082942;
        public static final int ID_7F1500FF = 2132082943;
        public static final int ID_7F150100 = 2132082944;
        public static final int ID_7F150101 = 2132082945;
        public static final int ID_7F150102 = 2132082946;
        public static final int ID_7F150103 = 2132082947;
        public static final int ID_7F150104 = 2132082948;
        /**
         * ID_7F1500D1 through ID_7F1500EA hold 2132082897 to 2132082922. With them, the ID_ names
         * cover 0x1B to 0x104 in full.
         */
        public static final int ID_7F1500D1 = 2132082897;
        public static final int ID_7F1500D2 = 2132082898;
        public static final int ID_7F1500D3 = 2132082899;
        public static final int ID_7F1500D4 = 2132082900;
        public static final int ID_7F1500D5 = 2132082901;
        public static final int ID_7F1500D6 = 2132082902;
        public static final int ID_7F1500D7 = 2132082903;
        public static final int ID_7F1500D8 = 2132082904;
        public static final int ID_7F1500D9 = 2132082905;
        public static final int ID_7F1500DA = 2132082906;
        public static final int ID_7F1500DB = 2132082907;
        public static final int ID_7F1500DC = 2132082908;
        public static final int ID_7F1500DD = 2132082909;
        public static final int ID_7F1500DE = 2132082910;
        public static final int ID_7F1500DF = 2132082911;
        public static final int ID_7F1500E0 = 2132082912;
        public static final int ID_7F1500E1 = 2132082913;
        public static final int ID_7F1500E2 = 2132082914;
        public static final int ID_7F1500E3 = 2132082915;
        public static final int ID_7F1500E4 = 2132082916;
        public static final int ID_7F1500E5 = 2132082917;
        public static final int ID_7F1500E6 = 2132082918;
        public static final int ID_7F1500E7 = 2132082919;
        public static final int ID_7F1500E8 = 2132082920;
        public static final int ID_7F1500E9 = 2132082921;
        public static final int ID_7F1500EA = 2132082922;

        // from BaseResourceIds.4.java
        public static final int e = 2132082693;
        
        /**
         * eA through eZ hold 0x7F15011F to 0x7F150138 (2132082975 to 2132083000). e, just above,
         * is 0x7F150005. From here the two-letter names carry their value only implicitly. For a
         * first letter at alphabet index p and a second letter at index q, a lowercase second
         * letter gives 0x7F150035 + 52p + q and an uppercase one gives 0x7F15004F + 52p + q. For
         * example, eA = 0x7F15004F + 208 = 0x7F15011F.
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
         * ea through ez hold 0x7F150105 to 0x7F15011E (2132082949 to 2132082974), right after
         * ID_7F150104. The lowercase block sits below the uppercase one in value although it is
         * declared after it.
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
         * f = 0x7F150006 (2132082694), one above e, continues the single low values.
         */
        public static final int f = 2132082694;
        
        /**
         * fA through fZ hold 0x7F150153 to 0x7F15016C (2132083027 to 2132083052). By the formula
         * above, fA = 0x4F + 52·5 = 339 = 0x153 past 0x7F150000.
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
         * fa through fz hold 0x7F150139 to 0x7F150152 (2132083001 to 2132083026). That is 0x35 +
         * 260 = 313 = 0x139 for fa.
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
        
        /**
         * g = 0x7F150007 (2132082695) continues the single low values.
         */
        public static final int g = 2132082695;
        
        /**
         * gA through gZ hold 0x7F150187 to 0x7F1501A0 (2132083079 to 2132083104).
         */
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
         * ga through gz hold 0x7F15016D to 0x7F150186 (2132083053 to 2132083078), directly after
         * fZ.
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
        
        /**
         * h = 0x7F150008 (2132082696). It is unrelated to Codes.h = 7 despite the shared name.
         */
        public static final int h = 2132082696;
        
        /**
         * hA through hZ hold 0x7F1501BB to 0x7F1501D4 (2132083131 to 2132083156).
         */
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
         * ha through hz hold 0x7F1501A1 to 0x7F1501BA (2132083105 to 2132083130), directly after
         * gZ.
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
        
        /**
         * i = 0x7F150009 (2132082697) continues the single low values.
         */
        public static final int i = 2132082697;
        
        /**
         * iA through iZ hold 0x7F1501EF to 0x7F150208 (2132083183 to 2132083208). By the formula,
         * iA = 0x4F + 52·8 = 495 = 0x1EF.
         */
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
         * ia through iz hold 0x7F1501D5 to 0x7F1501EE (2132083157 to 2132083182), directly after
         * hZ.
         */
        public static final int ia = 2132083157;
        public static final int ib = 2132083158;
        public static final int ic = 2132083159;
        public static final int id = 2132083160;
        public static final int ie = 2132083161;
        /**
         * if__2 = 2132083162 = 0x7F1501DA sits between ie (0x1D9) and ig (0x1DB). It occupies
         * position q = 5 of the i-prefixed lowercase block, which stays gap-free.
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
        
        /**
         * j = 0x7F15000A (2132082698) continues the single low values.
         */
        public static final int j = 2132082698;
        
        /**
         * jA through jZ hold 0x7F150223 to 0x7F15023C (2132083235 to 2132083260).
         */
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
         * ja through jz hold 0x7F150209 to 0x7F150222 (2132083209 to 2132083234), directly after
         * iZ.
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
        
        /**
         * k = 0x7F15000B (2132082699) continues the single low values.
         */
        public static final int k = 2132082699;
        
        /**
         * kA through kZ hold 0x7F150257 to 0x7F150270 (2132083287 to 2132083312).
         */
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
         * ka through kz hold 0x7F15023D to 0x7F150256 (2132083261 to 2132083286), directly after
         * jZ.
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
        
        /**
         * l = 0x7F15000C (2132082700) continues the single low values.
         */
        public static final int l = 2132082700;
        
        /**
         * lA through lZ hold 0x7F15028B to 0x7F1502A4 (2132083339 to 2132083364).
         */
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
         * la through lz hold 0x7F150271 to 0x7F15028A (2132083313 to 2132083338), directly after
         * kZ.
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
        
        /**
         * m = 2132082701 is identical to ID_7F15000D and res3m. A comparison against any of the
         * three matches the same id.
         */
        public static final int m = 2132082701;
        
        /**
         * mA through mZ hold 0x7F1502BF to 0x7F1502D8 (2132083391 to 2132083416).
         */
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
         * ma through mz hold 0x7F1502A5 to 0x7F1502BE (2132083365 to 2132083390), directly after
         * lZ.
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
        
        /**
         * n = 0x7F15000E (2132082702) continues the single low values.
         */
        public static final int n = 2132082702;
        
        /**
         * nA through nZ hold 0x7F1502F3 to 0x7F15030C (2132083443 to 2132083468).
         */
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
         * na through nz hold 0x7F1502D9 to 0x7F1502F2 (2132083417 to 2132083442), directly after
         * mZ.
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
         * o = 0x7F15000F (2132082703) is the last single low value with a one-letter name. res3p
         * onward carry the sequence on.
         */
        public static final int o = 2132082703;
        
        /**
         * oa through od hold 0x7F15030D to 0x7F150310 (2132083469 to 2132083472). The sequence
         * continues with res3oe = 0x7F150311 below under another prefix, so searching by the o
         * prefix alone misses its later members.
         */
        public static final int oa = 2132083469;
        public static final int ob = 2132083470;
        public static final int oc = 2132083471;
        public static final int od = 2132083472;

        // from BaseResourceIds.5.java
        public static final int res3m = 2132082701;
        /**
         * res3oe through res3oj continue oa … od at 0x7F150311 to 0x7F150316 (2132083473 to
         * 2132083478). These are the highest values in ResourceIds3.
         */
        public static final int res3oe = 2132083473;
        public static final int res3of = 2132083474;
        public static final int res3og = 2132083475;
        public static final int res3oh = 2132083476;
        public static final int res3oi = 2132083477;
        public static final int res3oj = 2132083478;
        /**
         * res3p through res3z hold 0x7F150010 to 0x7F15001A (2132082704 to 2132082714). They
         * continue the single-letter run e … o (0x05 to 0x0F) and end one below ID_7F15001B, so
         * the single values join the first block of 26 without a gap.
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

    // from BaseResourceIds.5.java
    public  static final class StringIds {
        /**
         * stringIdA through stringIdZ hold 2132017179 to 2132017204, which is 0x7F14001B to
         * 0x7F140034. StringIds uses base 0x7F140000 = 2132017152 and the same low-part numbering
         * as ResourceIds3: single lowercase letters at 0x01 to 0x1A, single uppercase letters at
         * 0x1B to 0x34. Names are declared in ASCII order, uppercase before lowercase, so file
         * order and value order differ.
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
         * stringIda = 2132017153 = 0x7F140001 is the lowest value in StringIds, even though 26
         * names are declared before it.
         */
        public static final int stringIda = 2132017153;
        /**
         * stringIdaA … stringIdaZ hold 0x7F14004F to 0x7F140068 (2132017231 to 2132017256). They
         * are above the aa … az block that follows them in the file.
         */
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
         * stringIdaa … stringIdaz hold 0x7F140035 to 0x7F14004E (2132017205 to 2132017230),
         * filling the values right after stringIdZ.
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
         * stringIdb = 2132017154 = 0x7F140002, one above stringIda.
         */
        public static final int stringIdb = 2132017154;
        /**
         * stringIdbA … stringIdbZ hold 0x7F140083 to 0x7F14009C (2132017283 to 2132017308). By the
         * shared formula, bA = 0x4F + 52 = 0x83.
         */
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
        /**
         * stringIdba … stringIdbz hold 0x7F140069 to 0x7F140082 (2132017257 to 2132017282),
         * directly after stringIdaZ.
         */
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
        /**
         * stringIdc = 2132017155 = 0x7F140003.
         */
        public static final int stringIdc = 2132017155;
        /**
         * stringIdcA … stringIdcZ hold 0x7F1400B7 to 0x7F1400D0 (2132017335 to 2132017360).
         */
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
        /**
         * stringIdca … stringIdcz hold 0x7F14009D to 0x7F1400B6 (2132017309 to 2132017334),
         * directly after stringIdbZ.
         */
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
        /**
         * stringIdd = 2132017156 = 0x7F140004.
         */
        public static final int stringIdd = 2132017156;
        /**
         * stringIddA … stringIddZ hold 0x7F1400EB to 0x7F140104 (2132017387 to 2132017412).
         */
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
        /**
         * stringIdda … stringIddz hold 0x7F1400D1 to 0x7F1400EA (2132017361 to 2132017386),
         * directly after stringIdcZ.
         */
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
        /**
         * stringIde = 2132017157 = 0x7F140005.
         */
        public static final int stringIde = 2132017157;
        /**
         * stringIdeA … stringIdeZ hold 0x7F14011F to 0x7F140138 (2132017439 to 2132017464).
         */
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
        /**
         * stringIdea … stringIdez hold 0x7F140105 to 0x7F14011E (2132017413 to 2132017438),
         * directly after stringIddZ.
         */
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
         * stringIdf = 2132017158 = 0x7F140006.
         */
        public static final int stringIdf = 2132017158;
        /**
         * stringIdfa = 2132017465 = 0x7F140139 is the highest value in StringIds and its only
         * f-prefixed two-letter name. By the shared formula, 0x35 + 52·5 + 0 = 313 = 0x139.
         */
        public static final int stringIdfa = 2132017465;
        /**
         * stringIdg through stringIdz hold 0x7F140007 to 0x7F14001A (2132017159 to 2132017178),
         * completing the single-letter run a … z. With the blocks above, StringIds covers 0x01 to
         * 0x139 (313 values) without a gap.
         */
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

    // from BaseResourceIds.5.java
    public  static final class DimenIds {
        /**
         * dimenIda = 2131886081 = 0x7F120001 is the only constant in DimenIds. Its low part, 1,
         * matches the first entry of the other lettered classes.
         */
        public static final int dimenIda = 2131886081;
    }

    // from BaseResourceIds.5.java
    public  static final class IdIds {
        /**
         * idIda through idIdg hold 0x7F0F0001 to 0x7F0F0007 (2131689473 to 2131689479). These
         * seven consecutive values are declared in value order.
         */
        public static final int idIda = 2131689473;
        public static final int idIdb = 2131689474;
        public static final int idIdc = 2131689475;
        public static final int idIdd = 2131689476;
        public static final int idIde = 2131689477;
        public static final int idIdf = 2131689478;
        public static final int idIdg = 2131689479;
    }

    // from BaseResourceIds.5.java
    public  static final class ColorIds {
        /**
         * colorIdA … colorIdZ hold 0x7F0E001B to 0x7F0E0034 (2131623963 to 2131623988). ColorIds
         * follows the same low-part numbering as StringIds on base 0x7F0E0000 = 2131623936, with
         * names in ASCII order rather than value order.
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
         * colorIda = 2131623937 = 0x7F0E0001 is the lowest value in ColorIds.
         */
        public static final int colorIda = 2131623937;
        /**
         * colorIdaA … colorIdaZ hold 0x7F0E004F to 0x7F0E0068 (2131624015 to 2131624040), above
         * the aa … az block that follows in the file.
         */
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
        /**
         * colorIdaa … colorIdaz hold 0x7F0E0035 to 0x7F0E004E (2131623989 to 2131624014), directly
         * after colorIdZ.
         */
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
        /**
         * colorIdb = 2131623938 = 0x7F0E0002.
         */
        public static final int colorIdb = 2131623938;
        /**
         * colorIdbA … colorIdbZ hold 0x7F0E0083 to 0x7F0E009C (2131624067 to 2131624092).
         */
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
        /**
         * colorIdba … colorIdbz hold 0x7F0E0069 to 0x7F0E0082 (2131624041 to 2131624066), directly
         * after colorIdaZ.
         */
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
         * colorIdc = 2131623939 = 0x7F0E0003.
         */
        public static final int colorIdc = 2131623939;
        /**
         * colorIdca through colorIdcn hold 0x7F0E009D to 0x7F0E00AA (2131624093 to 2131624106),
         * fourteen values. colorIdcn is the highest in ColorIds, and this class has no cA-style
         * block.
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
         * colorIdd through colorIdz hold 0x7F0E0004 to 0x7F0E001A, finishing the single-letter
         * run. ColorIds thus covers 0x01 to 0xAA (170 values) without a gap.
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

    // from BaseResourceIds.5.java
    public  static final class LayoutIds {
        /**
         * layoutIda through layoutIdu hold 0x7F0C0001 to 0x7F0C0015 (2131492865 to 2131492885).
         * These 21 consecutive values are declared in value order.
         */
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

    // from BaseResourceIds.6.java
    public static final class ResourceGroup {
        /**
         * Each itemN is written in hex as 0x7F0B0001 + N, so item0 = 0x7F0B0001 and item523 =
         * 0x7F0B020C (523 + 1 = 524 = 0x20C). The 524 names are declared in text order (item0,
         * item1, item10, item100 …), so neighbours in the file are not neighbours in value.
         */
        public static final int item0 = 0x7f0b0001;
        public static final int item1 = 0x7f0b0002;
        /**
         * item10 = 0x7F0B000B comes straight after item1 because the names sort as text. 10 + 1 =
         * 11 = 0x0B.
         */
        public static final int item10 = 0x7f0b000b;
        /**
         * item100 through item109 hold 0x7F0B0065 to 0x7F0B006E, since 100 + 1 = 101 = 0x65.
         */
        public static final int item100 = 0x7f0b0065;
        public static final int item101 = 0x7f0b0066;
        public static final int item102 = 0x7f0b0067;
        public static final int item103 = 0x7f0b0068;
        public static final int item104 = 0x7f0b0069;
        public static final int item105 = 0x7f0b006a;
        public static final int item106 = 0x7f0b006b;
        public static final int item107 = 0x7f0b006c;
        public static final int item108 = 0x7f0b006d;
        public static final int item109 = 0x7f0b006e;
        public static final int item11 = 0x7f0b000c;
        public static final int item110 = 0x7f0b006f;
        public static final int item111 = 0x7f0b0070;
        public static final int item112 = 0x7f0b0071;
        public static final int item113 = 0x7f0b0072;
        public static final int item114 = 0x7f0b0073;
        public static final int item115 = 0x7f0b0074;
        public static final int item116 = 0x7f0b0075;
        public static final int item117 = 0x7f0b0076;
        public static final int item118 = 0x7f0b0077;
        public static final int item119 = 0x7f0b0078;
        public static final int item12 = 0x7f0b000d;
        public static final int item120 = 0x7f0b0079;
        public static final int item121 = 0x7f0b007a;
        public static final int item122 = 0x7f0b007b;
        public static final int item123 = 0x7f0b007c;
        public static final int item124 = 0x7f0b007d;
        public static final int item125 = 0x7f0b007e;
        public static final int item126 = 0x7f0b007f;
        public static final int item127 = 0x7f0b0080;
        public static final int item128 = 0x7f0b0081;
        public static final int item129 = 0x7f0b0082;
        public static final int item13 = 0x7f0b000e;
        public static final int item130 = 0x7f0b0083;
        public static final int item131 = 0x7f0b0084;
        public static final int item132 = 0x7f0b0085;
        public static final int item133 = 0x7f0b0086;
        public static final int item134 = 0x7f0b0087;
        public static final int item135 = 0x7f0b0088;
        public static final int item136 = 0x7f0b0089;
        public static final int item137 = 0x7f0b008a;
        public static final int item138 = 0x7f0b008b;
        public static final int item139 = 0x7f0b008c;
        public static final int item14 = 0x7f0b000f;
        public static final int item140 = 0x7f0b008d;
        public static final int item141 = 0x7f0b008e;
        public static final int item142 = 0x7f0b008f;
        public static final int item143 = 0x7f0b0090;
        public static final int item144 = 0x7f0b0091;
        public static final int item145 = 0x7f0b0092;
        public static final int item146 = 0x7f0b0093;
        public static final int item147 = 0x7f0b0094;
        public static final int item148 = 0x7f0b0095;
        public static final int item149 = 0x7f0b0096;
        public static final int item15 = 0x7f0b0010;
        public static final int item150 = 0x7f0b0097;
        public static final int item151 = 0x7f0b0098;
        public static final int item152 = 0x7f0b0099;
        public static final int item153 = 0x7f0b009a;
        public static final int item154 = 0x7f0b009b;
        public static final int item155 = 0x7f0b009c;
        public static final int item156 = 0x7f0b009d;
        public static final int item157 = 0x7f0b009e;
        public static final int item158 = 0x7f0b009f;
        public static final int item159 = 0x7f0b00a0;
        public static final int item16 = 0x7f0b0011;
        public static final int item160 = 0x7f0b00a1;
        public static final int item161 = 0x7f0b00a2;
        public static final int item162 = 0x7f0b00a3;
        public static final int item163 = 0x7f0b00a4;
        public static final int item164 = 0x7f0b00a5;
        public static final int item165 = 0x7f0b00a6;
        public static final int item166 = 0x7f0b00a7;
        public static final int item167 = 0x7f0b00a8;
        public static final int item168 = 0x7f0b00a9;
        public static final int item169 = 0x7f0b00aa;
        public static final int item17 = 0x7f0b0012;
        public static final int item170 = 0x7f0b00ab;
        public static final int item171 = 0x7f0b00ac;
        public static final int item172 = 0x7f0b00ad;
        public static final int item173 = 0x7f0b00ae;
        public static final int item174 = 0x7f0b00af;
        public static final int item175 = 0x7f0b00b0;
        public static final int item176 = 0x7f0b00b1;
        public static final int item177 = 0x7f0b00b2;
        public static final int item178 = 0x7f0b00b3;
        public static final int item179 = 0x7f0b00b4;
        public static final int item18 = 0x7f0b0013;
        public static final int item180 = 0x7f0b00b5;
        public static final int item181 = 0x7f0b00b6;
        public static final int item182 = 0x7f0b00b7;
        public static final int item183 = 0x7f0b00b8;
        public static final int item184 = 0x7f0b00b9;
        public static final int item185 = 0x7f0b00ba;
        public static final int item186 = 0x7f0b00bb;
        public static final int item187 = 0x7f0b00bc;
        public static final int item188 = 0x7f0b00bd;
        public static final int item189 = 0x7f0b00be;
        public static final int item19 = 0x7f0b0014;
        public static final int item190 = 0x7f0b00bf;
        public static final int item191 = 0x7f0b00c0;
        public static final int item192 = 0x7f0b00c1;
        public static final int item193 = 0x7f0b00c2;
        public static final int item194 = 0x7f0b00c3;
        public static final int item195 = 0x7f0b00c4;
        public static final int item196 = 0x7f0b00c5;
        public static final int item197 = 0x7f0b00c6;
        public static final int item198 = 0x7f0b00c7;
        public static final int item199 = 0x7f0b00c8;
        /**
         * item2 = 0x7F0B0003 appears only after item199 because of the text ordering. Its value
         * still follows the N + 1 rule.
         */
        public static final int item2 = 0x7f0b0003;
        public static final int item20 = 0x7f0b0015;
        public static final int item200 = 0x7f0b00c9;
        public static final int item201 = 0x7f0b00ca;
        public static final int item202 = 0x7f0b00cb;
        public static final int item203 = 0x7f0b00cc;
        public static final int item204 = 0x7f0b00cd;
        public static final int item205 = 0x7f0b00ce;
        public static final int item206 = 0x7f0b00cf;
        public static final int item207 = 0x7f0b00d0;
        public static final int item208 = 0x7f0b00d1;
        public static final int item209 = 0x7f0b00d2;
        public static final int item21 = 0x7f0b0016;
        public static final int item210 = 0x7f0b00d3;
        public static final int item211 = 0x7f0b00d4;
        public static final int item212 = 0x7f0b00d5;
        public static final int item213 = 0x7f0b00d6;
        public static final int item214 = 0x7f0b00d7;
        public static final int item215 = 0x7f0b00d8;
        public static final int item216 = 0x7f0b00d9;
        public static final int item217 = 0x7f0b00da;
        public static final int item218 = 0x7f0b00db;
        public static final int item219 = 0x7f0b00dc;
        public static final int item22 = 0x7f0b0017;
        public static final int item220 = 0x7f0b00dd;
        public static final int item221 = 0x7f0b00de;
        public static final int item222 = 0x7f0b00df;
        public static final int item223 = 0x7f0b00e0;
        public static final int item224 = 0x7f0b00e1;
        public static final int item225 = 0x7f0b00e2;
        public static final int item226 = 0x7f0b00e3;
        public static final int item227 = 0x7f0b00e4;
        public static final int item228 = 0x7f0b00e5;
        public static final int item229 = 0x7f0b00e6;
        public static final int item23 = 0x7f0b0018;
        public static final int item230 = 0x7f0b00e7;
        public static final int item231 = 0x7f0b00e8;
        public static final int item232 = 0x7f0b00e9;
        public static final int item233 = 0x7f0b00ea;
        public static final int item234 = 0x7f0b00eb;
        public static final int item235 = 0x7f0b00ec;
        public static final int item236 = 0x7f0b00ed;
        public static final int item237 = 0x7f0b00ee;
        public static final int item238 = 0x7f0b00ef;
        public static final int item239 = 0x7f0b00f0;
        public static final int item24 = 0x7f0b0019;
        public static final int item240 = 0x7f0b00f1;
        public static final int item241 = 0x7f0b00f2;
        public static final int item242 = 0x7f0b00f3;
        public static final int item243 = 0x7f0b00f4;
        public static final int item244 = 0x7f0b00f5;
        public static final int item245 = 0x7f0b00f6;
        public static final int item246 = 0x7f0b00f7;
        public static final int item247 = 0x7f0b00f8;
        public static final int item248 = 0x7f0b00f9;
        public static final int item249 = 0x7f0b00fa;
        public static final int item25 = 0x7f0b001a;
        public static final int item250 = 0x7f0b00fb;
        public static final int item251 = 0x7f0b00fc;
        public static final int item252 = 0x7f0b00fd;
        public static final int item253 = 0x7f0b00fe;
        public static final int item254 = 0x7f0b00ff;
        public static final int item255 = 0x7f0b0100;
        public static final int item256 = 0x7f0b0101;
        public static final int item257 = 0x7f0b0102;
        public static final int item258 = 0x7f0b0103;
        public static final int item259 = 0x7f0b0104;
        public static final int item26 = 0x7f0b001b;
        public static final int item260 = 0x7f0b0105;
        public static final int item261 = 0x7f0b0106;
        public static final int item262 = 0x7f0b0107;
        public static final int item263 = 0x7f0b0108;
        public static final int item264 = 0x7f0b0109;
        public static final int item265 = 0x7f0b010a;
        public static final int item266 = 0x7f0b010b;
        public static final int item267 = 0x7f0b010c;
        public static final int item268 = 0x7f0b010d;
        public static final int item269 = 0x7f0b010e;
        public static final int item27 = 0x7f0b001c;
        public static final int item270 = 0x7f0b010f;
        public static final int item271 = 0x7f0b0110;
        public static final int item272 = 0x7f0b0111;
        public static final int item273 = 0x7f0b0112;
        public static final int item274 = 0x7f0b0113;
        public static final int item275 = 0x7f0b0114;
        public static final int item276 = 0x7f0b0115;
        public static final int item277 = 0x7f0b0116;
        public static final int item278 = 0x7f0b0117;
        public static final int item279 = 0x7f0b0118;
        public static final int item28 = 0x7f0b001d;
        public static final int item280 = 0x7f0b0119;
        public static final int item281 = 0x7f0b011a;
        public static final int item282 = 0x7f0b011b;
        public static final int item283 = 0x7f0b011c;
        public static final int item284 = 0x7f0b011d;
        public static final int item285 = 0x7f0b011e;
        public static final int item286 = 0x7f0b011f;
        public static final int item287 = 0x7f0b0120;
        public static final int item288 = 0x7f0b0121;
        public static final int item289 = 0x7f0b0122;
        public static final int item29 = 0x7f0b001e;
        public static final int item290 = 0x7f0b0123;
        public static final int item291 = 0x7f0b0124;
        public static final int item292 = 0x7f0b0125;
        public static final int item293 = 0x7f0b0126;
        public static final int item294 = 0x7f0b0127;
        public static final int item295 = 0x7f0b0128;
        public static final int item296 = 0x7f0b0129;
        public static final int item297 = 0x7f0b012a;
        public static final int item298 = 0x7f0b012b;
        public static final int item299 = 0x7f0b012c;
        /**
         * item3 = 0x7F0B0004 likewise follows item299 in the file, while item30 = 0x7F0B001F comes
         * right after it.
         */
        public static final int item3 = 0x7f0b0004;
        public static final int item30 = 0x7f0b001f;
        public static final int item300 = 0x7f0b012d;
        public static final int item301 = 0x7f0b012e;
        public static final int item302 = 0x7f0b012f;
        public static final int item303 = 0x7f0b0130;
        public static final int item304 = 0x7f0b0131;
        public static final int item305 = 0x7f0b0132;
        public static final int item306 = 0x7f0b0133;
        public static final int item307 = 0x7f0b0134;
        public static final int item308 = 0x7f0b0135;
        public static final int item309 = 0x7f0b0136;
        public static final int item31 = 0x7f0b0020;
        public static final int item310 = 0x7f0b0137;
        public static final int item311 = 0x7f0b0138;
        public static final int item312 = 0x7f0b0139;
        public static final int item313 = 0x7f0b013a;
        public static final int item314 = 0x7f0b013b;
        public static final int item315 = 0x7f0b013c;
        public static final int item316 = 0x7f0b013d;
        public static final int item317 = 0x7f0b013e;
        public static final int item318 = 0x7f0b013f;
        public static final int item319 = 0x7f0b0140;
        public static final int item32 = 0x7f0b0021;
        public static final int item320 = 0x7f0b0141;
        public static final int item321 = 0x7f0b0142;
        public static final int item322 = 0x7f0b0143;
        public static final int item323 = 0x7f0b0144;
        public static final int item324 = 0x7f0b0145;
        public static final int item325 = 0x7f0b0146;
        public static final int item326 = 0x7f0b0147;
        public static final int item327 = 0x7f0b0148;
        public static final int item328 = 0x7f0b0149;
        public static final int item329 = 0x7f0b014a;
        public static final int item33 = 0x7f0b0022;
        public static final int item330 = 0x7f0b014b;
        public static final int item331 = 0x7f0b014c;
        public static final int item332 = 0x7f0b014d;
        public static final int item333 = 0x7f0b014e;
        public static final int item334 = 0x7f0b014f;
        public static final int item335 = 0x7f0b0150;
        public static final int item336 = 0x7f0b0151;
        public static final int item337 = 0x7f0b0152;
        public static final int item338 = 0x7f0b0153;
        public static final int item339 = 0x7f0b0154;
        public static final int item34 = 0x7f0b0023;
        public static final int item340 = 0x7f0b0155;
        public static final int item341 = 0x7f0b0156;
        public static final int item342 = 0x7f0b0157;
        public static final int item343 = 0x7f0b0158;
        public static final int item344 = 0x7f0b0159;
        public static final int item345 = 0x7f0b015a;
        public static final int item346 = 0x7f0b015b;
        public static final int item347 = 0x7f0b015c;
        public static final int item348 = 0x7f0b015d;
        public static final int item349 = 0x7f0b015e;
        public static final int item35 = 0x7f0b0024;
        public static final int item350 = 0x7f0b015f;
        public static final int item351 = 0x7f0b0160;
        public static final int item352 = 0x7f0b0161;
        public static final int item353 = 0x7f0b0162;
        public static final int item354 = 0x7f0b0163;
        public static final int item355 = 0x7f0b0164;
        public static final int item356 = 0x7f0b0165;
        public static final int item357 = 0x7f0b0166;
        public static final int item358 = 0x7f0b0167;
        public static final int item359 = 0x7f0b0168;
        public static final int item36 = 0x7f0b0025;
        public static final int item360 = 0x7f0b0169;
        public static final int item361 = 0x7f0b016a;
        public static final int item362 = 0x7f0b016b;
        public static final int item363 = 0x7f0b016c;
        public static final int item364 = 0x7f0b016d;
        public static final int item365 = 0x7f0b016e;
        public static final int item366 = 0x7f0b016f;
        public static final int item367 = 0x7f0b0170;
        public static final int item368 = 0x7f0b0171;
        public static final int item369 = 0x7f0b0172;
        public static final int item37 = 0x7f0b0026;
        public static final int item370 = 0x7f0b0173;
        public static final int item371 = 0x7f0b0174;
        public static final int item372 = 0x7f0b0175;
        public static final int item373 = 0x7f0b0176;
        public static final int item374 = 0x7f0b0177;
        public static final int item375 = 0x7f0b0178;
        public static final int item376 = 0x7f0b0179;
        public static final int item377 = 0x7f0b017a;
        public static final int item378 = 0x7f0b017b;
        public static final int item379 = 0x7f0b017c;
        public static final int item38 = 0x7f0b0027;
        public static final int item380 = 0x7f0b017d;
        public static final int item381 = 0x7f0b017e;
        public static final int item382 = 0x7f0b017f;
        public static final int item383 = 0x7f0b0180;
        public static final int item384 = 0x7f0b0181;
        public static final int item385 = 0x7f0b0182;
        public static final int item386 = 0x7f0b0183;
        public static final int item387 = 0x7f0b0184;
        public static final int item388 = 0x7f0b0185;
        public static final int item389 = 0x7f0b0186;
        public static final int item39 = 0x7f0b0028;
        public static final int item390 = 0x7f0b0187;
        public static final int item391 = 0x7f0b0188;
        public static final int item392 = 0x7f0b0189;
        public static final int item393 = 0x7f0b018a;
        public static final int item394 = 0x7f0b018b;
        public static final int item395 = 0x7f0b018c;
        public static final int item396 = 0x7f0b018d;
        public static final int item397 = 0x7f0b018e;
        public static final int item398 = 0x7f0b018f;
        public static final int item399 = 0x7f0b0190;
        public static final int item4 = 0x7f0b0005;
        public static final int item40 = 0x7f0b0029;
        public static final int item400 = 0x7f0b0191;
        public static final int item401 = 0x7f0b0192;
        public static final int item402 = 0x7f0b0193;
        public static final int item403 = 0x7f0b0194;
        public static final int item404 = 0x7f0b0195;
        public static final int item405 = 0x7f0b0196;
        public static final int item406 = 0x7f0b0197;
        public static final int item407 = 0x7f0b0198;
        public static final int item408 = 0x7f0b0199;
        public static final int item409 = 0x7f0b019a;
        public static final int item41 = 0x7f0b002a;
        public static final int item410 = 0x7f0b019b;
        public static final int item411 = 0x7f0b019c;
        public static final int item412 = 0x7f0b019d;
        public static final int item413 = 0x7f0b019e;
        public static final int item414 = 0x7f0b019f;
        public static final int item415 = 0x7f0b01a0;
        public static final int item416 = 0x7f0b01a1;
        public static final int item417 = 0x7f0b01a2;
        public static final int item418 = 0x7f0b01a3;
        public static final int item419 = 0x7f0b01a4;
        public static final int item42 = 0x7f0b002b;
        public static final int item420 = 0x7f0b01a5;
        public static final int item421 = 0x7f0b01a6;
        public static final int item422 = 0x7f0b01a7;
        public static final int item423 = 0x7f0b01a8;
        public static final int item424 = 0x7f0b01a9;
        public static final int item425 = 0x7f0b01aa;
        public static final int item426 = 0x7f0b01ab;
        public static final int item427 = 0x7f0b01ac;
        public static final int item428 = 0x7f0b01ad;
        public static final int item429 = 0x7f0b01ae;
        public static final int item43 = 0x7f0b002c;
        public static final int item430 = 0x7f0b01af;
        public static final int item431 = 0x7f0b01b0;
        public static final int item432 = 0x7f0b01b1;
        public static final int item433 = 0x7f0b01b2;
        public static final int item434 = 0x7f0b01b3;
        public static final int item435 = 0x7f0b01b4;
        public static final int item436 = 0x7f0b01b5;
        public static final int item437 = 0x7f0b01b6;
        public static final int item438 = 0x7f0b01b7;
        public static final int item439 = 0x7f0b01b8;
        public static final int item44 = 0x7f0b002d;
        public static final int item440 = 0x7f0b01b9;
        public static final int item441 = 0x7f0b01ba;
        public static final int item442 = 0x7f0b01bb;
        public static final int item443 = 0x7f0b01bc;
        public static final int item444 = 0x7f0b01bd;
        public static final int item445 = 0x7f0b01be;
        public static final int item446 = 0x7f0b01bf;
        public static final int item447 = 0x7f0b01c0;
        public static final int item448 = 0x7f0b01c1;
        public static final int item449 = 0x7f0b01c2;
        public static final int item45 = 0x7f0b002e;
        public static final int item450 = 0x7f0b01c3;
        public static final int item451 = 0x7f0b01c4;
        public static final int item452 = 0x7f0b01c5;
        public static final int item453 = 0x7f0b01c6;
        public static final int item454 = 0x7f0b01c7;
        public static final int item455 = 0x7f0b01c8;
        public static final int item456 = 0x7f0b01c9;
        public static final int item457 = 0x7f0b01ca;
        public static final int item458 = 0x7f0b01cb;
        public static final int item459 = 0x7f0b01cc;
        public static final int item46 = 0x7f0b002f;
        public static final int item460 = 0x7f0b01cd;
        public static final int item461 = 0x7f0b01ce;
        public static final int item462 = 0x7f0b01cf;
        public static final int item463 = 0x7f0b01d0;
        public static final int item464 = 0x7f0b01d1;
        public static final int item465 = 0x7f0b01d2;
        public static final int item466 = 0x7f0b01d3;
        public static final int item467 = 0x7f0b01d4;
        public static final int item468 = 0x7f0b01d5;
        public static final int item469 = 0x7f0b01d6;
        public static final int item47 = 0x7f0b0030;
        public static final int item470 = 0x7f0b01d7;
        public static final int item471 = 0x7f0b01d8;
        public static final int item472 = 0x7f0b01d9;
        public static final int item473 = 0x7f0b01da;
        public static final int item474 = 0x7f0b01db;
        public static final int item475 = 0x7f0b01dc;
        public static final int item476 = 0x7f0b01dd;
        public static final int item477 = 0x7f0b01de;
        public static final int item478 = 0x7f0b01df;
        public static final int item479 = 0x7f0b01e0;
        public static final int item48 = 0x7f0b0031;
        public static final int item480 = 0x7f0b01e1;
        public static final int item481 = 0x7f0b01e2;
        public static final int item482 = 0x7f0b01e3;
        public static final int item483 = 0x7f0b01e4;
        public static final int item484 = 0x7f0b01e5;
        public static final int item485 = 0x7f0b01e6;
        public static final int item486 = 0x7f0b01e7;
        public static final int item487 = 0x7f0b01e8;
        public static final int item488 = 0x7f0b01e9;
        public static final int item489 = 0x7f0b01ea;
        public static final int item49 = 0x7f0b0032;
        public static final int item490 = 0x7f0b01eb;
        public static final int item491 = 0x7f0b01ec;
        public static final int item492 = 0x7f0b01ed;
        public static final int item493 = 0x7f0b01ee;
        public static final int item494 = 0x7f0b01ef;
        public static final int item495 = 0x7f0b01f0;
        public static final int item496 = 0x7f0b01f1;
        public static final int item497 = 0x7f0b01f2;
        public static final int item498 = 0x7f0b01f3;
        public static final int item499 = 0x7f0b01f4;
        public static final int item5 = 0x7f0b0006;
        public static final int item50 = 0x7f0b0033;
        public static final int item500 = 0x7f0b01f5;
        public static final int item501 = 0x7f0b01f6;
        public static final int item502 = 0x7f0b01f7;
        public static final int item503 = 0x7f0b01f8;
        public static final int item504 = 0x7f0b01f9;
        public static final int item505 = 0x7f0b01fa;
        public static final int item506 = 0x7f0b01fb;
        public static final int item507 = 0x7f0b01fc;
        public static final int item508 = 0x7f0b01fd;
        public static final int item509 = 0x7f0b01fe;
        public static final int item51 = 0x7f0b0034;
        public static final int item510 = 0x7f0b01ff;
        /**
         * item511 = 0x7F0B0200 and item512 = 0x7F0B0201. Crossing from 0x1FF to 0x200 breaks no
         * pattern: 511 + 1 = 512 = 0x200.
         */
        public static final int item511 = 0x7f0b0200;
        public static final int item512 = 0x7f0b0201;
        public static final int item513 = 0x7f0b0202;
        public static final int item514 = 0x7f0b0203;
        public static final int item515 = 0x7f0b0204;
        public static final int item516 = 0x7f0b0205;
        public static final int item517 = 0x7f0b0206;
        public static final int item518 = 0x7f0b0207;
        public static final int item519 = 0x7f0b0208;
        public static final int item52 = 0x7f0b0035;
        public static final int item520 = 0x7f0b0209;
        public static final int item521 = 0x7f0b020a;
        public static final int item522 = 0x7f0b020b;
        /**
         * item523 = 0x7F0B020C is the highest value. item53 … item99, declared after it, hold
         * lower values (0x36 to 0x64) and come last only because of the text ordering.
         */
        public static final int item523 = 0x7f0b020c;
        public static final int item53 = 0x7f0b0036;
        public static final int item54 = 0x7f0b0037;
        public static final int item55 = 0x7f0b0038;
        public static final int item56 = 0x7f0b0039;
        public static final int item57 = 0x7f0b003a;
        public static final int item58 = 0x7f0b003b;
        public static final int item59 = 0x7f0b003c;
        public static final int item6 = 0x7f0b0007;
        public static final int item60 = 0x7f0b003d;
        public static final int item61 = 0x7f0b003e;
        public static final int item62 = 0x7f0b003f;
        public static final int item63 = 0x7f0b0040;
        public static final int item64 = 0x7f0b0041;
        public static final int item65 = 0x7f0b0042;
        public static final int item66 = 0x7f0b0043;
        public static final int item67 = 0x7f0b0044;
        public static final int item68 = 0x7f0b0045;
        public static final int item69 = 0x7f0b0046;
        public static final int item7 = 0x7f0b0008;
        public static final int item70 = 0x7f0b0047;
        public static final int item71 = 0x7f0b0048;
        public static final int item72 = 0x7f0b0049;
        public static final int item73 = 0x7f0b004a;
        public static final int item74 = 0x7f0b004b;
        public static final int item75 = 0x7f0b004c;
        public static final int item76 = 0x7f0b004d;
        public static final int item77 = 0x7f0b004e;
        public static final int item78 = 0x7f0b004f;
        public static final int item79 = 0x7f0b0050;
        public static final int item8 = 0x7f0b0009;
        public static final int item80 = 0x7f0b0051;
        public static final int item81 = 0x7f0b0052;
        public static final int item82 = 0x7f0b0053;
        public static final int item83 = 0x7f0b0054;
        public static final int item84 = 0x7f0b0055;
        public static final int item85 = 0x7f0b0056;
        public static final int item86 = 0x7f0b0057;
        public static final int item87 = 0x7f0b0058;
        public static final int item88 = 0x7f0b0059;
        public static final int item89 = 0x7f0b005a;
        public static final int item9 = 0x7f0b000a;
        public static final int item90 = 0x7f0b005b;
        public static final int item91 = 0x7f0b005c;
        public static final int item92 = 0x7f0b005d;
        public static final int item93 = 0x7f0b005e;
        public static final int item94 = 0x7f0b005f;
        public static final int item95 = 0x7f0b0060;
        public static final int item96 = 0x7f0b0061;
        public static final int item97 = 0x7f0b0062;
        public static final int item98 = 0x7f0b0063;
        public static final int item99 = 0x7f0b0064;
    }

    // from BaseResourceIds.7.java
    public static final class ResourceType08 {

        /**
         * res_7f08001b through res_7f080034 hold 2131230747 to 2131230772. Each name spells its
         * value in hex, and the base 0x7F080000 is 2131230720, so res_7f08001b = 2131230720 + 27.
         * The blocks follow the same interleaved order as the ID_ constants in ResourceIds3: a
         * block of 26, one single value, then the higher and the lower block of the next pair.
         */
        public static final int res_7f08001b=2131230747;

        public static final int res_7f08001c=2131230748;

        public static final int res_7f08001d=2131230749;

        public static final int res_7f08001e=2131230750;

        public static final int res_7f08001f=2131230751;

        public static final int res_7f080020=2131230752;

        public static final int res_7f080021=2131230753;

        public static final int res_7f080022=2131230754;

        public static final int res_7f080023=2131230755;

        public static final int res_7f080024=2131230756;

        public static final int res_7f080025=2131230757;

        public static final int res_7f080026=2131230758;

        public static final int res_7f080027=2131230759;

        public static final int res_7f080028=2131230760;

        public static final int res_7f080029=2131230761;

        public static final int res_7f08002a=2131230762;

        public static final int res_7f08002b=2131230763;

        public static final int res_7f08002c=2131230764;

        public static final int res_7f08002d=2131230765;

        public static final int res_7f08002e=2131230766;

        public static final int res_7f08002f=2131230767;

        public static final int res_7f080030=2131230768;

        public static final int res_7f080031=2131230769;

        public static final int res_7f080032=2131230770;

        public static final int res_7f080033=2131230771;

        public static final int res_7f080034=2131230772;

        /**
         * res_7f080001 = 2131230721 is the lowest value in ResourceType08.
         */
        public static final int res_7f080001=2131230721;

        /**
         * res_7f08004f through res_7f080068 hold 2131230799 to 2131230824. They are listed before
         * the lower block 0x35 … 0x4E.
         */
        public static final int res_7f08004f=2131230799;

        public static final int res_7f080050=2131230800;

        public static final int res_7f080051=2131230801;

        public static final int res_7f080052=2131230802;

        public static final int res_7f080053=2131230803;

        public static final int res_7f080054=2131230804;

        public static final int res_7f080055=2131230805;

        public static final int res_7f080056=2131230806;

        public static final int res_7f080057=2131230807;

        public static final int res_7f080058=2131230808;

        public static final int res_7f080059=2131230809;

        public static final int res_7f08005a=2131230810;

        public static final int res_7f08005b=2131230811;

        public static final int res_7f08005c=2131230812;

        public static final int res_7f08005d=2131230813;

        public static final int res_7f08005e=2131230814;

        public static final int res_7f08005f=2131230815;

        public static final int res_7f080060=2131230816;

        public static final int res_7f080061=2131230817;

        public static final int res_7f080062=2131230818;

        public static final int res_7f080063=2131230819;

        public static final int res_7f080064=2131230820;

        public static final int res_7f080065=2131230821;

        public static final int res_7f080066=2131230822;

        public static final int res_7f080067=2131230823;

        public static final int res_7f080068=2131230824;

        /**
         * res_7f080035 through res_7f08004e hold 2131230773 to 2131230798, which fills the values
         * between 0x34 and 0x4F.
         */
        public static final int res_7f080035=2131230773;

        public static final int res_7f080036=2131230774;

        public static final int res_7f080037=2131230775;

        public static final int res_7f080038=2131230776;

        public static final int res_7f080039=2131230777;

        public static final int res_7f08003a=2131230778;

        public static final int res_7f08003b=2131230779;

        public static final int res_7f08003c=2131230780;

        public static final int res_7f08003d=2131230781;

        public static final int res_7f08003e=2131230782;

        public static final int res_7f08003f=2131230783;

        public static final int res_7f080040=2131230784;

        public static final int res_7f080041=2131230785;

        public static final int res_7f080042=2131230786;

        public static final int res_7f080043=2131230787;

        public static final int res_7f080044=2131230788;

        public static final int res_7f080045=2131230789;

        public static final int res_7f080046=2131230790;

        public static final int res_7f080047=2131230791;

        public static final int res_7f080048=2131230792;

        public static final int res_7f080049=2131230793;

        public static final int res_7f08004a=2131230794;

        public static final int res_7f08004b=2131230795;

        public static final int res_7f08004c=2131230796;

        public static final int res_7f08004d=2131230797;

        public static final int res_7f08004e=2131230798;

        /**
         * res_7f080002 = 2131230722 is the second single low value.
         */
        public static final int res_7f080002=2131230722;

        /**
         * res_7f080083 through res_7f08009c hold 2131230851 to 2131230876, the higher block of
         * this pair.
         */
        public static final int res_7f080083=2131230851;

        public static final int res_7f080084=2131230852;

        public static final int res_7f080085=2131230853;

        public static final int res_7f080086=2131230854;

        public static final int res_7f080087=2131230855;

        public static final int res_7f080088=2131230856;

        public static final int res_7f080089=2131230857;

        public static final int res_7f08008a=2131230858;

        public static final int res_7f08008b=2131230859;

        public static final int res_7f08008c=2131230860;

        public static final int res_7f08008d=2131230861;

        public static final int res_7f08008e=2131230862;

        public static final int res_7f08008f=2131230863;

        public static final int res_7f080090=2131230864;

        public static final int res_7f080091=2131230865;

        public static final int res_7f080092=2131230866;

        public static final int res_7f080093=2131230867;

        public static final int res_7f080094=2131230868;

        public static final int res_7f080095=2131230869;

        public static final int res_7f080096=2131230870;

        public static final int res_7f080097=2131230871;

        public static final int res_7f080098=2131230872;

        public static final int res_7f080099=2131230873;

        public static final int res_7f08009a=2131230874;

        public static final int res_7f08009b=2131230875;

        public static final int res_7f08009c=2131230876;

        /**
         * res_7f080069 through res_7f080082 hold 2131230825 to 2131230850, which fills the values
         * between 0x68 and 0x83.
         */
        public static final int res_7f080069=2131230825;

        public static final int res_7f08006a=2131230826;

        public static final int res_7f08006b=2131230827;

        public static final int res_7f08006c=2131230828;

        public static final int res_7f08006d=2131230829;

        public static final int res_7f08006e=2131230830;

        public static final int res_7f08006f=2131230831;

        public static final int res_7f080070=2131230832;

        public static final int res_7f080071=2131230833;

        public static final int res_7f080072=2131230834;

        public static final int res_7f080073=2131230835;

        public static final int res_7f080074=2131230836;

        public static final int res_7f080075=2131230837;

        public static final int res_7f080076=2131230838;

        public static final int res_7f080077=2131230839;

        public static final int res_7f080078=2131230840;

        public static final int res_7f080079=2131230841;

        public static final int res_7f08007a=2131230842;

        public static final int res_7f08007b=2131230843;

        public static final int res_7f08007c=2131230844;

        public static final int res_7f08007d=2131230845;

        public static final int res_7f08007e=2131230846;

        public static final int res_7f08007f=2131230847;

        public static final int res_7f080080=2131230848;

        public static final int res_7f080081=2131230849;

        public static final int res_7f080082=2131230850;

        /**
         * res_7f080003 = 2131230723 is the third single low value.
         */
        public static final int res_7f080003=2131230723;

        /**
         * res_7f0800b7 through res_7f0800d0 hold 2131230903 to 2131230928, the higher block of
         * this pair.
         */
        public static final int res_7f0800b7=2131230903;

        public static final int res_7f0800b8=2131230904;

        public static final int res_7f0800b9=2131230905;

        public static final int res_7f0800ba=2131230906;

        public static final int res_7f0800bb=2131230907;

        public static final int res_7f0800bc=2131230908;

        public static final int res_7f0800bd=2131230909;

        public static final int res_7f0800be=2131230910;

        public static final int res_7f0800bf=2131230911;

        public static final int res_7f0800c0=2131230912;

        public static final int res_7f0800c1=2131230913;

        public static final int res_7f0800c2=2131230914;

        public static final int res_7f0800c3=2131230915;

        public static final int res_7f0800c4=2131230916;

        public static final int res_7f0800c5=2131230917;

        public static final int res_7f0800c6=2131230918;

        public static final int res_7f0800c7=2131230919;

        public static final int res_7f0800c8=2131230920;

        public static final int res_7f0800c9=2131230921;

        public static final int res_7f0800ca=2131230922;

        public static final int res_7f0800cb=2131230923;

        public static final int res_7f0800cc=2131230924;

        public static final int res_7f0800cd=2131230925;

        public static final int res_7f0800ce=2131230926;

        public static final int res_7f0800cf=2131230927;

        public static final int res_7f0800d0=2131230928;

        /**
         * res_7f08009d through res_7f0800b6 hold 2131230877 to 2131230902, which fills the values
         * between 0x9C and 0xB7.
         */
        public static final int res_7f08009d=2131230877;

        public static final int res_7f08009e=2131230878;

        public static final int res_7f08009f=2131230879;

        public static final int res_7f0800a0=2131230880;

        public static final int res_7f0800a1=2131230881;

        public static final int res_7f0800a2=2131230882;

        public static final int res_7f0800a3=2131230883;

        public static final int res_7f0800a4=2131230884;

        public static final int res_7f0800a5=2131230885;

        public static final int res_7f0800a6=2131230886;

        public static final int res_7f0800a7=2131230887;

        public static final int res_7f0800a8=2131230888;

        public static final int res_7f0800a9=2131230889;

        public static final int res_7f0800aa=2131230890;

        public static final int res_7f0800ab=2131230891;

        public static final int res_7f0800ac=2131230892;

        public static final int res_7f0800ad=2131230893;

        public static final int res_7f0800ae=2131230894;

        public static final int res_7f0800af=2131230895;

        public static final int res_7f0800b0=2131230896;

        public static final int res_7f0800b1=2131230897;

        public static final int res_7f0800b2=2131230898;

        public static final int res_7f0800b3=2131230899;

        public static final int res_7f0800b4=2131230900;

        public static final int res_7f0800b5=2131230901;

        public static final int res_7f0800b6=2131230902;

        /**
         * res_7f080004 = 2131230724 is the fourth single low value.
         */
        public static final int res_7f080004=2131230724;

        /**
         * res_7f0800eb through res_7f080104 hold 2131230955 to 2131230980, the higher block of
         * this pair.
         */
        public static final int res_7f0800eb=2131230955;

        public static final int res_7f0800ec=2131230956;

        public static final int res_7f0800ed=2131230957;

        public static final int res_7f0800ee=2131230958;

        public static final int res_7f0800ef=2131230959;

        public static final int res_7f0800f0=2131230960;

        public static final int res_7f0800f1=2131230961;

        public static final int res_7f0800f2=2131230962;

        public static final int res_7f0800f3=2131230963;

        public static final int res_7f0800f4=2131230964;

        public static final int res_7f0800f5=2131230965;

        public static final int res_7f0800f6=2131230966;

        public static final int res_7f0800f7=2131230967;

        public static final int res_7f0800f8=2131230968;

        public static final int res_7f0800f9=2131230969;

        public static final int res_7f0800fa=2131230970;

        public static final int res_7f0800fb=2131230971;

        public static final int res_7f0800fc=2131230972;

        public static final int res_7f0800fd=2131230973;

        public static final int res_7f0800fe=2131230974;

        public static final int res_7f0800ff=2131230975;

        public static final int res_7f080100=2131230976;

        public static final int res_7f080101=2131230977;

        public static final int res_7f080102=2131230978;

        public static final int res_7f080103=2131230979;

        public static final int res_7f080104=2131230980;

        /**
         * res_7f0800d1 through res_7f0800ea hold 2131230929 to 2131230954, which fills the values
         * between 0xD0 and 0xEB.
         */
        public static final int res_7f0800d1=2131230929;

        public static final int res_7f0800d2=2131230930;

        public static final int res_7f0800d3=2131230931;

        public static final int res_7f0800d4=2131230932;

        public static final int res_7f0800d5=2131230933;

        public static final int res_7f0800d6=2131230934;

        public static final int res_7f0800d7=2131230935;

        public static final int res_7f0800d8=2131230936;

        public static final int res_7f0800d9=2131230937;

        public static final int res_7f0800da=2131230938;

        public static final int res_7f0800db=2131230939;

        public static final int res_7f0800dc=2131230940;

        public static final int res_7f0800dd=2131230941;

        public static final int res_7f0800de=2131230942;

        public static final int res_7f0800df=2131230943;

        public static final int res_7f0800e0=2131230944;

        public static final int res_7f0800e1=2131230945;

        public static final int res_7f0800e2=2131230946;

        public static final int res_7f0800e3=2131230947;

        public static final int res_7f0800e4=2131230948;

        public static final int res_7f0800e5=2131230949;

        public static final int res_7f0800e6=2131230950;

        public static final int res_7f0800e7=2131230951;

        public static final int res_7f0800e8=2131230952;

        public static final int res_7f0800e9=2131230953;

        public static final int res_7f0800ea=2131230954;

        /**
         * res_7f080005 = 2131230725 is the fifth single low value.
         */
        public static final int res_7f080005=2131230725;

        /**
         * res_7f08011f through res_7f080138 hold 2131231007 to 2131231032, the higher block of
         * this pair.
         */
        public static final int res_7f08011f=2131231007;

        public static final int res_7f080120=2131231008;

        public static final int res_7f080121=2131231009;

        public static final int res_7f080122=2131231010;

        public static final int res_7f080123=2131231011;

        public static final int res_7f080124=2131231012;

        public static final int res_7f080125=2131231013;

        public static final int res_7f080126=2131231014;

        public static final int res_7f080127=2131231015;

        public static final int res_7f080128=2131231016;

        public static final int res_7f080129=2131231017;

        public static final int res_7f08012a=2131231018;

        public static final int res_7f08012b=2131231019;

        public static final int res_7f08012c=2131231020;

        public static final int res_7f08012d=2131231021;

        public static final int res_7f08012e=2131231022;

        public static final int res_7f08012f=2131231023;

        public static final int res_7f080130=2131231024;

        public static final int res_7f080131=2131231025;

        public static final int res_7f080132=2131231026;

        public static final int res_7f080133=2131231027;

        public static final int res_7f080134=2131231028;

        public static final int res_7f080135=2131231029;

        public static final int res_7f080136=2131231030;

        public static final int res_7f080137=2131231031;

        public static final int res_7f080138=2131231032;

        /**
         * res_7f080105 through res_7f08011e hold 2131230981 to 2131231006, which fills the values
         * between 0x104 and 0x11F.
         */
        public static final int res_7f080105=2131230981;

        public static final int res_7f080106=2131230982;

        public static final int res_7f080107=2131230983;

        public static final int res_7f080108=2131230984;

        public static final int res_7f080109=2131230985;

        public static final int res_7f08010a=2131230986;

        public static final int res_7f08010b=2131230987;

        public static final int res_7f08010c=2131230988;

        public static final int res_7f08010d=2131230989;

        public static final int res_7f08010e=2131230990;

        public static final int res_7f08010f=2131230991;

        public static final int res_7f080110=2131230992;

        public static final int res_7f080111=2131230993;

        public static final int res_7f080112=2131230994;

        public static final int res_7f080113=2131230995;

        public static final int res_7f080114=2131230996;

        public static final int res_7f080115=2131230997;

        public static final int res_7f080116=2131230998;

        public static final int res_7f080117=2131230999;

        public static final int res_7f080118=2131231000;

        public static final int res_7f080119=2131231001;

        public static final int res_7f08011a=2131231002;

        public static final int res_7f08011b=2131231003;

        public static final int res_7f08011c=2131231004;

        public static final int res_7f08011d=2131231005;

        public static final int res_7f08011e=2131231006;

        /**
         * res_7f080006 = 2131230726 is the sixth single low value.
         */
        public static final int res_7f080006=2131230726;

        /**
         * res_7f080153 through res_7f08016c hold 2131231059 to 2131231084, the higher block of
         * this pair.
         */
        public static final int res_7f080153=2131231059;

        public static final int res_7f080154=2131231060;

        public static final int res_7f080155=2131231061;

        public static final int res_7f080156=2131231062;

        public static final int res_7f080157=2131231063;

        public static final int res_7f080158=2131231064;

        public static final int res_7f080159=2131231065;

        public static final int res_7f08015a=2131231066;

        public static final int res_7f08015b=2131231067;

        public static final int res_7f08015c=2131231068;

        public static final int res_7f08015d=2131231069;

        public static final int res_7f08015e=2131231070;

        public static final int res_7f08015f=2131231071;

        public static final int res_7f080160=2131231072;

        public static final int res_7f080161=2131231073;

        public static final int res_7f080162=2131231074;

        public static final int res_7f080163=2131231075;

        public static final int res_7f080164=2131231076;

        public static final int res_7f080165=2131231077;

        public static final int res_7f080166=2131231078;

        public static final int res_7f080167=2131231079;

        public static final int res_7f080168=2131231080;

        public static final int res_7f080169=2131231081;

        public static final int res_7f08016a=2131231082;

        public static final int res_7f08016b=2131231083;

        public static final int res_7f08016c=2131231084;

        /**
         * res_7f080139 through res_7f080152 hold 2131231033 to 2131231058, which fills the values
         * between 0x138 and 0x153.
         */
        public static final int res_7f080139=2131231033;

        public static final int res_7f08013a=2131231034;

        public static final int res_7f08013b=2131231035;

        public static final int res_7f08013c=2131231036;

        public static final int res_7f08013d=2131231037;

        public static final int res_7f08013e=2131231038;

        public static final int res_7f08013f=2131231039;

        public static final int res_7f080140=2131231040;

        public static final int res_7f080141=2131231041;

        public static final int res_7f080142=2131231042;

        public static final int res_7f080143=2131231043;

        public static final int res_7f080144=2131231044;

        public static final int res_7f080145=2131231045;

        public static final int res_7f080146=2131231046;

        public static final int res_7f080147=2131231047;

        public static final int res_7f080148=2131231048;

        public static final int res_7f080149=2131231049;

        public static final int res_7f08014a=2131231050;

        public static final int res_7f08014b=2131231051;

        public static final int res_7f08014c=2131231052;

        public static final int res_7f08014d=2131231053;

        public static final int res_7f08014e=2131231054;

        public static final int res_7f08014f=2131231055;

        public static final int res_7f080150=2131231056;

        public static final int res_7f080151=2131231057;

        public static final int res_7f080152=2131231058;

        /**
         * res_7f080007 = 2131230727 is the seventh single low value.
         */
        public static final int res_7f080007=2131230727;

        /**
         * res_7f080187 through res_7f0801a0 hold 2131231111 to 2131231136, the higher block of
         * this pair.
         */
        public static final int res_7f080187=2131231111;

        public static final int res_7f080188=2131231112;

        public static final int res_7f080189=2131231113;

        public static final int res_7f08018a=2131231114;

        public static final int res_7f08018b=2131231115;

        public static final int res_7f08018c=2131231116;

        public static final int res_7f08018d=2131231117;

        public static final int res_7f08018e=2131231118;

        public static final int res_7f08018f=2131231119;

        public static final int res_7f080190=2131231120;

        public static final int res_7f080191=2131231121;

        public static final int res_7f080192=2131231122;

        public static final int res_7f080193=2131231123;

        public static final int res_7f080194=2131231124;

        public static final int res_7f080195=2131231125;

        public static final int res_7f080196=2131231126;

        public static final int res_7f080197=2131231127;

        public static final int res_7f080198=2131231128;

        public static final int res_7f080199=2131231129;

        public static final int res_7f08019a=2131231130;

        public static final int res_7f08019b=2131231131;

        public static final int res_7f08019c=2131231132;

        public static final int res_7f08019d=2131231133;

        public static final int res_7f08019e=2131231134;

        public static final int res_7f08019f=2131231135;

        public static final int res_7f0801a0=2131231136;

        /**
         * res_7f08016d through res_7f080186 hold 2131231085 to 2131231110, which fills the values
         * between 0x16C and 0x187.
         */
        public static final int res_7f08016d=2131231085;

        public static final int res_7f08016e=2131231086;

        public static final int res_7f08016f=2131231087;

        public static final int res_7f080170=2131231088;

        public static final int res_7f080171=2131231089;

        public static final int res_7f080172=2131231090;

        public static final int res_7f080173=2131231091;

        public static final int res_7f080174=2131231092;

        public static final int res_7f080175=2131231093;

        public static final int res_7f080176=2131231094;

        public static final int res_7f080177=2131231095;

        public static final int res_7f080178=2131231096;

        public static final int res_7f080179=2131231097;

        public static final int res_7f08017a=2131231098;

        public static final int res_7f08017b=2131231099;

        public static final int res_7f08017c=2131231100;

        public static final int res_7f08017d=2131231101;

        public static final int res_7f08017e=2131231102;

        public static final int res_7f08017f=2131231103;

        public static final int res_7f080180=2131231104;

        public static final int res_7f080181=2131231105;

        public static final int res_7f080182=2131231106;

        public static final int res_7f080183=2131231107;

        public static final int res_7f080184=2131231108;

        public static final int res_7f080185=2131231109;

        public static final int res_7f080186=2131231110;

        /**
         * res_7f080008 = 2131230728 is the eighth single low value.
         */
        public static final int res_7f080008=2131230728;

        /**
         * res_7f0801bb through res_7f0801d4 hold 2131231163 to 2131231188, the higher block of
         * this pair.
         */
        public static final int res_7f0801bb=2131231163;

        public static final int res_7f0801bc=2131231164;

        public static final int res_7f0801bd=2131231165;

        public static final int res_7f0801be=2131231166;

        public static final int res_7f0801bf=2131231167;

        public static final int res_7f0801c0=2131231168;

        public static final int res_7f0801c1=2131231169;

        public static final int res_7f0801c2=2131231170;

        public static final int res_7f0801c3=2131231171;

        public static final int res_7f0801c4=2131231172;

        public static final int res_7f0801c5=2131231173;

        public static final int res_7f0801c6=2131231174;

        public static final int res_7f0801c7=2131231175;

        public static final int res_7f0801c8=2131231176;

        public static final int res_7f0801c9=2131231177;

        public static final int res_7f0801ca=2131231178;

        public static final int res_7f0801cb=2131231179;

        public static final int res_7f0801cc=2131231180;

        public static final int res_7f0801cd=2131231181;

        public static final int res_7f0801ce=2131231182;

        public static final int res_7f0801cf=2131231183;

        public static final int res_7f0801d0=2131231184;

        public static final int res_7f0801d1=2131231185;

        public static final int res_7f0801d2=2131231186;

        public static final int res_7f0801d3=2131231187;

        public static final int res_7f0801d4=2131231188;

        /**
         * res_7f0801a1 through res_7f0801ba hold 2131231137 to 2131231162, which fills the values
         * between 0x1A0 and 0x1BB.
         */
        public static final int res_7f0801a1=2131231137;

        public static final int res_7f0801a2=2131231138;

        public static final int res_7f0801a3=2131231139;

        public static final int res_7f0801a4=2131231140;

        public static final int res_7f0801a5=2131231141;

        public static final int res_7f0801a6=2131231142;

        public static final int res_7f0801a7=2131231143;

        public static final int res_7f0801a8=2131231144;

        public static final int res_7f0801a9=2131231145;

        public static final int res_7f0801aa=2131231146;

        public static final int res_7f0801ab=2131231147;

        public static final int res_7f0801ac=2131231148;

        public static final int res_7f0801ad=2131231149;

        public static final int res_7f0801ae=2131231150;

        public static final int res_7f0801af=2131231151;

        public static final int res_7f0801b0=2131231152;

        public static final int res_7f0801b1=2131231153;

        public static final int res_7f0801b2=2131231154;

        public static final int res_7f0801b3=2131231155;

        public static final int res_7f0801b4=2131231156;

        public static final int res_7f0801b5=2131231157;

        public static final int res_7f0801b6=2131231158;

        public static final int res_7f0801b7=2131231159;

        public static final int res_7f0801b8=2131231160;

        public static final int res_7f0801b9=2131231161;

        public static final int res_7f0801ba=2131231162;

        /**
         * res_7f080009 = 2131230729 is the ninth single low value.
         */
        public static final int res_7f080009=2131230729;

        /**
         * res_7f0801d5 through res_7f0801e0 hold 2131231189 to 2131231200, only twelve values.
         * res_7f0801e0 = 2131230720 + 480 is the highest value in the class.
         */
        public static final int res_7f0801d5=2131231189;

        public static final int res_7f0801d6=2131231190;

        public static final int res_7f0801d7=2131231191;

        public static final int res_7f0801d8=2131231192;

        public static final int res_7f0801d9=2131231193;

        public static final int res_7f0801da=2131231194;

        public static final int res_7f0801db=2131231195;

        public static final int res_7f0801dc=2131231196;

        public static final int res_7f0801dd=2131231197;

        public static final int res_7f0801de=2131231198;

        public static final int res_7f0801df=2131231199;

        public static final int res_7f0801e0=2131231200;

        /**
         * res_7f08000a through res_7f08001a hold 2131230730 to 2131230746, the last single values.
         * With them, ResourceType08 covers 0x7F080001 to 0x7F0801E0, 480 consecutive values,
         * without a gap.
         */
        public static final int res_7f08000a=2131230730;

        public static final int res_7f08000b=2131230731;

        public static final int res_7f08000c=2131230732;

        public static final int res_7f08000d=2131230733;

        public static final int res_7f08000e=2131230734;

        public static final int res_7f08000f=2131230735;

        public static final int res_7f080010=2131230736;

        public static final int res_7f080011=2131230737;

        public static final int res_7f080012=2131230738;

        public static final int res_7f080013=2131230739;

        public static final int res_7f080014=2131230740;

        public static final int res_7f080015=2131230741;

        public static final int res_7f080016=2131230742;

        public static final int res_7f080017=2131230743;

        public static final int res_7f080018=2131230744;

        public static final int res_7f080019=2131230745;

        public static final int res_7f08001a=2131230746;
    }

    // from BaseResourceIds.8.java
    public static final class ResourceIds {
        /**
         * resIda through resIdz hold 2131165185 to 2131165210, that is 0x7F070001 to 0x7F07001A on
         * base 0x7F070000 = 2131165184. Unlike StringIds and ColorIds, this class is declared in
         * value order, and each constant is one more than the one before it.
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
        public static final int resIdz = 2131165210;
        /**
         * resIdA through resIdZ hold 0x7F07001B to 0x7F070034 (2131165211 to 2131165236),
         * following resIdz directly.
         */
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
         * resIdaa through resIdaz hold 0x7F070035 to 0x7F07004E (2131165237 to 2131165262). The
         * blank line above marks a new letter block, not a break in value.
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
        /**
         * resIdaA through resIdaW hold 0x7F07004F to 0x7F070065 (2131165263 to 2131165285).
         */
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
         * resIdaX, resIdaY and resIdaZ (0x66 to 0x68) continue resIdaW = 0x65 directly. The blank
         * line above them does not start a new run.
         */
        public static final int resIdaX = 2131165286;
        public static final int resIdaY = 2131165287;
        public static final int resIdaZ = 2131165288;

        /**
         * resIdba through resIdbz hold 0x7F070069 to 0x7F070082 (2131165289 to 2131165314).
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
        /**
         * resIdbA through resIdbZ hold 0x7F070083 to 0x7F07009C (2131165315 to 2131165340).
         */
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

        /**
         * resIdca through resIdcz hold 0x7F07009D to 0x7F0700B6 (2131165341 to 2131165366).
         */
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
        /**
         * resIdcA through resIdcZ hold 0x7F0700B7 to 0x7F0700D0 (2131165367 to 2131165392).
         */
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

        /**
         * resIdda through resIddz hold 0x7F0700D1 to 0x7F0700EA (2131165393 to 2131165418).
         */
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
         * resIddo2 = 2131165407 = 0x7F0700DF holds the slot between resIddn and resIddp. The check
         * 0x35 + 52·3 + 14 = 223 = 0xDF confirms that the run has no gap here.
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
         * resIddA through resIddZ hold 0x7F0700EB to 0x7F070104 (2131165419 to 2131165444).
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

        /**
         * resIdea through resIdez hold 0x7F070105 to 0x7F07011E (2131165445 to 2131165470).
         */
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

        /**
         * resIdeA through resIdeZ hold 0x7F07011F to 0x7F070138 (2131165471 to 2131165496).
         */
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

        /**
         * resIdfa through resIdfz hold 0x7F070139 to 0x7F070152 (2131165497 to 2131165522).
         * resIdfa shares its low part 0x139 with StringIds.stringIdfa and
         * ResourceIdTable.tableIdfa.
         */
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

        /**
         * resIdfA through resIdfZ hold 0x7F070153 to 0x7F07016C (2131165523 to 2131165548).
         */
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

        /**
         * resIdga through resIdgz hold 0x7F07016D to 0x7F070186 (2131165549 to 2131165574).
         */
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

        /**
         * resIdgA through resIdgZ hold 0x7F070187 to 0x7F0701A0 (2131165575 to 2131165600).
         */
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
         * resIdha through resIdhj hold 0x7F0701A1 to 0x7F0701AA (2131165601 to 2131165610).
         * resIdhj ends the class at 426 values, 0x01 to 0x1AA.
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

    // from BaseResourceIds.9.java
    public static final class ResourceIdTable {
        /**
         * tableIda through tableIdz are written in hex as 0x7F060001 to 0x7F06001A.
         * ResourceIdTable uses the same low-part numbering as the other lettered classes on base
         * 0x7F060000, so tableIdfa = 0x7F060139 matches StringIds.stringIdfa = 0x7F140139 in its
         * low 16 bits.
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
        /**
         * tableIdA through tableIdZ hold 0x7F06001B to 0x7F060034, following tableIdz directly.
         */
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
         * tableIdaA … tableIdaZ (0x4F to 0x68) are listed before tableIdaa … tableIdaz (0x35 to
         * 0x4E). Within each two-letter prefix, the uppercase block comes first in the file and
         * second in value.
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
         * tableIdaa through tableIdaz hold 0x7F060035 to 0x7F06004E, which fills the values
         * between tableIdZ and tableIdaA.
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
         * tableIdbA through tableIdbZ hold 0x7F060083 to 0x7F06009C.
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
         * tableIdba through tableIdbz hold 0x7F060069 to 0x7F060082, directly after tableIdaZ.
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
         * tableIdcA through tableIdcZ hold 0x7F0600B7 to 0x7F0600D0.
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
        /**
         * tableIdca through tableIdcz hold 0x7F06009D to 0x7F0600B6, directly after tableIdbZ.
         */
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
         * tableIddA through tableIddZ hold 0x7F0600EB to 0x7F060104.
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
        /**
         * tableIdda through tableIddz hold 0x7F0600D1 to 0x7F0600EA, directly after tableIdcZ.
         */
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
         * tableIdeA through tableIdeZ hold 0x7F06011F to 0x7F060138.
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
        /**
         * tableIdea through tableIdez hold 0x7F060105 to 0x7F06011E, directly after tableIddZ.
         */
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
         * tableIdfA through tableIdfZ hold 0x7F060153 to 0x7F06016C.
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
        /**
         * tableIdfa through tableIdfz hold 0x7F060139 to 0x7F060152, directly after tableIdeZ.
         */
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
         * tableIdgA through tableIdgZ hold 0x7F060187 to 0x7F0601A0.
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
        /**
         * tableIdga through tableIdgz hold 0x7F06016D to 0x7F060186, directly after tableIdfZ.
         */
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
         * tableIdhA through tableIdhZ hold 0x7F0601BB to 0x7F0601D4.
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
        /**
         * tableIdha through tableIdhz hold 0x7F0601A1 to 0x7F0601BA, directly after tableIdgZ.
         */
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
         * tableIdiA through tableIdiZ hold 0x7F0601EF to 0x7F060208.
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
        /**
         * tableIdia through tableIdiz hold 0x7F0601D5 to 0x7F0601EE, directly after tableIdhZ.
         */
        public static final int tableIdia = 0x7f0601d5;
        public static final int tableIdib = 0x7f0601d6;
        public static final int tableIdic = 0x7f0601d7;
        public static final int tableIdid = 0x7f0601d8;
        public static final int tableIdie = 0x7f0601d9;
        /**
         * tableIdIf = 0x7F0601DA fills the slot between tableIdie (0x1D9) and tableIdig (0x1DB),
         * so the i-prefixed lowercase block stays gap-free.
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
         * tableIdjA through tableIdjZ hold 0x7F060223 to 0x7F06023C.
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
        /**
         * tableIdja through tableIdjz hold 0x7F060209 to 0x7F060222, directly after tableIdiZ.
         */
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
         * tableIdka through tableIdkg hold 0x7F06023D to 0x7F060243, the highest values here. The
         * table therefore covers 0x001 to 0x243 (579 values) without a gap.
         */
        public static final int tableIdka = 0x7f06023d;
        public static final int tableIdkb = 0x7f06023e;
        public static final int tableIdkc = 0x7f06023f;
        public static final int tableIdkd = 0x7f060240;
        public static final int tableIdke = 0x7f060241;
        public static final int tableIdkf = 0x7f060242;
        public static final int tableIdkg = 0x7f060243;
    }

    // from BaseResourceIds.10.java
    public final static class AttrIds
    {
        /**
         * attrA through attrP hold 2130771995 to 2130772010, that is 0x7F01001B to 0x7F01002A on
         * base 0x7F010000 = 2130771968. The uppercase names are declared first but sit above the
         * lowercase ones in value.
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
         * attra through attrz hold 0x7F010001 to 0x7F01001A (2130771969 to 2130771994). Together
         * with attrA … attrP, the class covers 0x01 to 0x2A, 42 values, without a gap.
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

    // from BaseResourceIds.10.java
    public final static class ResourceIdsLarge
    {
        /**
         * ridb = 2130968578 = 0x7F040002 on base 0x7F040000 = 2130968576. It is the lowest value
         * in ResourceIdsLarge, and the next single-letter value is ridk = 0x0B.
         */
        public static final int ridb = 2130968578;

        /**
         * ridjd through ridjz hold 0x7F04020C to 0x7F040222 (2130969100 to 2130969122). By the
         * shared formula, 0x35 + 52·9 + 3 = 524 = 0x20C, and ridjd is the first j-prefixed value
         * in the class.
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
         * ridk = 0x7F04000B (2130968587). The single names ridl … rids below step up to 0x13, and
         * ridt … ridz finish at 0x1A.
         */
        public static final int ridk = 2130968587;

        /**
         * ridka through ridkz hold 0x7F04023D to 0x7F040256 (2130969149 to 2130969174). Values
         * 0x223 to 0x23C, between ridjz and ridka, belong to no name in this class.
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
         * ridl = 0x7F04000C (2130968588).
         */
        public static final int ridl = 2130968588;

        /**
         * ridla through ridlz hold 0x7F040271 to 0x7F04028A (2130969201 to 2130969226).
         */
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

        /**
         * ridm = 0x7F04000D (2130968589).
         */
        public static final int ridm = 2130968589;

        /**
         * ridma through ridmz hold 0x7F0402A5 to 0x7F0402BE (2130969253 to 2130969278).
         */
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

        /**
         * ridn = 0x7F04000E (2130968590).
         */
        public static final int ridn = 2130968590;

        /**
         * ridna through ridnz hold 0x7F0402D9 to 0x7F0402F2 (2130969305 to 2130969330).
         */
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

        /**
         * rido = 0x7F04000F (2130968591).
         */
        public static final int rido = 2130968591;

        /**
         * rida_o = 2130969357 = 0x7F04030D is one below ridob. It takes the first slot of the
         * o-prefixed lowercase block, since 0x35 + 52·14 = 781 = 0x30D.
         */
        public static final int rida_o = 2130969357;

        public static final int ridob = 2130969358;

        public static final int ridoc = 2130969359;

        public static final int ridod = 2130969360;

        /**
         * rideo = 2130969361 = 0x7F040311 sits between ridod and ridof, at position q = 4 of the
         * o-prefixed block. That block ends at ridoz = 0x326.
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

        /**
         * ridp = 0x7F040010 (2130968592).
         */
        public static final int ridp = 2130968592;

        /**
         * ridpa through ridpz hold 0x7F040341 to 0x7F04035A (2130969409 to 2130969434), since 0x35
         * + 52·15 = 833 = 0x341.
         */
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

        /**
         * ridq = 0x7F040011 (2130968593).
         */
        public static final int ridq = 2130968593;

        /**
         * ridqa through ridqz hold 0x7F040375 to 0x7F04038E (2130969461 to 2130969486).
         */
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

        /**
         * ridr = 0x7F040012 (2130968594).
         */
        public static final int ridr = 2130968594;

        /**
         * ridra_r = 2130969513 = 0x7F0403A9 is one below ridrb and takes the first slot of the
         * r-prefixed lowercase block, since 0x35 + 52·17 = 937 = 0x3A9. ridrb … ridrz continue to
         * 0x3C2.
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
         * rids = 0x7F040013 (2130968595).
         */
        public static final int rids = 2130968595;

        /**
         * ridsa through ridsz hold 0x7F0403DD to 0x7F0403F6 (2130969565 to 2130969590).
         */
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
         * ridt through ridz hold 0x7F040014 to 0x7F04001A (2130968596 to 2130968602), the last
         * single values in the class.
         */
        public static final int ridt = 2130968596;

        public static final int ridu = 2130968597;

        public static final int ridv = 2130968598;

        public static final int ridw = 2130968599;

        public static final int ridx = 2130968600;

        public static final int ridy = 2130968601;

        public static final int ridz = 2130968602;

        /**
         * ridkA through ridkZ hold 0x7F040257 to 0x7F040270 (2130969175 to 2130969200), directly
         * after ridkz = 0x256. In this class, all uppercase blocks are declared after all
         * lowercase ones.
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
         * ridlA through ridlZ hold 0x7F04028B to 0x7F0402A4 (2130969227 to 2130969252), between
         * ridlz and ridma.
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
         * ridmA through ridmZ hold 0x7F0402BF to 0x7F0402D8 (2130969279 to 2130969304), between
         * ridmz and ridna.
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
         * ridnA through ridnZ hold 0x7F0402F3 to 0x7F04030C (2130969331 to 2130969356), ending one
         * below rida_o.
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
         * ridoA through ridoZ hold 0x7F040327 to 0x7F040340 (2130969383 to 2130969408), between
         * ridoz and ridpa.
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
         * ridpA through ridpZ hold 0x7F04035B to 0x7F040374 (2130969435 to 2130969460), between
         * ridpz and ridqa.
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
         * ridqA through ridqZ hold 0x7F04038F to 0x7F0403A8 (2130969487 to 2130969512), ending one
         * below ridra_r.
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
         * ridrA through ridrZ hold 0x7F0403C3 to 0x7F0403DC (2130969539 to 2130969564), between
         * ridrz and ridsa.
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
         * ridsA through ridsN hold 0x7F0403F7 to 0x7F040404 (2130969591 to 2130969604), fourteen
         * values. ridsN = 0x7F040404 (0x4F + 52·18 + 13 = 1028) is the highest in the class, and
         * from ridka up to it the values run without a gap.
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

        public static final int ridsN = 2130969604;
    }
}
