/*
 * Holds compile-time int constants in two nested holder classes: four values in ResourceIdsSmall,
 * all with the high half 0x7f05, and 533 in ResourceIdsLarge, all with the high half 0x7f04. There
 * is no behaviour, shared mutable state or required call order, and callers read the fields
 * directly. Each field is a static final int set from a literal, so the Java compiler copies its
 * value into every class that uses it. A changed value therefore reaches those callers only after
 * they are recompiled. Within ResourceIdsLarge the values follow a fixed arithmetic pattern keyed
 * on the field name.
 */
package com.evlavo.fund.base;

// Resource identifier constants, grouped by resource type.
final public class ResourceConstants {

/**
 * Four constants that run in step of one, from 0x7f050001 for ridA to 0x7f050004 for ridD. Their
 * high half differs from every value in ResourceIdsLarge, so no value here can equal one there,
 * even when the names match apart from case.
 */
static public final class ResourceIdsSmall {

/**
 * All values in this file are below 0x80000000, so each stays positive as a Java int.
 * Sign-dependent code, such as a shift or a comparison against zero, sees them as ordinary
 * positive numbers.
 */
public static final int ridA = 0x7f050001;
public static final int ridB = 0x7f050002;
public static final int ridC = 0x7f050003;
/**
 * A fifth constant here would take 0x7f050005 to keep the run unbroken. That value does not appear
 * anywhere in this class.
 */
public static final int ridD = 0x7f050004;

}

/**
 * Field order in the source is not value order. Names are sorted with uppercase letters before
 * lowercase, but values within each two-letter group give the lowercase second letter first. For
 * example, ridaA (0x7f04004f) is declared before ridaa (0x7f040035) yet holds the larger value. To
 * find a neighbour by value, use the formulas below, not the line above or below.
 */
static public final class ResourceIdsLarge {

/**
 * The ridUpper run spans 26 consecutive values. The value is 0x7f04001b plus the letter's place in
 * the alphabet from zero. So ridUpperA is 0x7f04001b, and ridUpperZ is 0x7f04001b + 25 =
 * 0x7f040034.
 */
public static final int ridUpperA = 0x7f04001b;
public static final int ridUpperB = 0x7f04001c;
public static final int ridUpperC = 0x7f04001d;
public static final int ridUpperD = 0x7f04001e;
public static final int ridUpperE = 0x7f04001f;
public static final int ridUpperF = 0x7f040020;
public static final int ridUpperG = 0x7f040021;
public static final int ridUpperH = 0x7f040022;
public static final int ridUpperI = 0x7f040023;
public static final int ridUpperJ = 0x7f040024;
public static final int ridUpperK = 0x7f040025;
public static final int ridUpperL = 0x7f040026;
public static final int ridUpperM = 0x7f040027;
public static final int ridUpperN = 0x7f040028;
public static final int ridUpperO = 0x7f040029;
public static final int ridUpperP = 0x7f04002a;
public static final int ridUpperQ = 0x7f04002b;
public static final int ridUpperR = 0x7f04002c;
public static final int ridUpperS = 0x7f04002d;
public static final int ridUpperT = 0x7f04002e;
public static final int ridUpperU = 0x7f04002f;
public static final int ridUpperV = 0x7f040030;
public static final int ridUpperW = 0x7f040031;
public static final int ridUpperX = 0x7f040032;
public static final int ridUpperY = 0x7f040033;
/**
 * ridUpperZ ends at 0x7f040034. The next value, 0x7f040035, is where the two-letter groups begin,
 * with ridaa.
 */
public static final int ridUpperZ = 0x7f040034;
/**
 * Each single-letter name holds 0x7f040001 plus the letter's place from zero. So rida is
 * 0x7f040001 and ridj is 0x7f040001 + 9 = 0x7f04000a. These ten values sit below the ridUpper run
 * and every two-letter group.
 */
public static final int rida = 0x7f040001;
/**
 * Each two-letter group takes 52 consecutive values (0x34). The group for first letter x starts at
 * 0x7f040035 + 52 × place(x). Within it, the lowercase second letters come first at offsets 0 to
 * 25, then the uppercase ones at 26 to 51. For ridaA: 0x7f040035 + 0 + 26 = 0x7f04004f.
 */
public static final int ridaA = 0x7f04004f;
public static final int ridaB = 0x7f040050;
public static final int ridaC = 0x7f040051;
public static final int ridaD = 0x7f040052;
public static final int ridaE = 0x7f040053;
public static final int ridaF = 0x7f040054;
public static final int ridaG = 0x7f040055;
public static final int ridaH = 0x7f040056;
public static final int ridaI = 0x7f040057;
public static final int ridaJ = 0x7f040058;
public static final int ridaK = 0x7f040059;
public static final int ridaL = 0x7f04005a;
public static final int ridaM = 0x7f04005b;
public static final int ridaN = 0x7f04005c;
public static final int ridaO = 0x7f04005d;
public static final int ridaP = 0x7f04005e;
public static final int ridaQ = 0x7f04005f;
public static final int ridaR = 0x7f040060;
public static final int ridaS = 0x7f040061;
public static final int ridaT = 0x7f040062;
public static final int ridaU = 0x7f040063;
public static final int ridaV = 0x7f040064;
public static final int ridaW = 0x7f040065;
public static final int ridaX = 0x7f040066;
public static final int ridaY = 0x7f040067;
/**
 * ridaZ takes the last offset of the a group, 51. So 0x7f040035 + 51 = 0x7f040068, just one below
 * ridba.
 */
public static final int ridaZ = 0x7f040068;
/**
 * ridaa is the first value of the two-letter area, at offset 0. Its value, 0x7f040035, lies
 * directly after ridUpperZ.
 */
public static final int ridaa = 0x7f040035;
public static final int ridab = 0x7f040036;
public static final int ridac = 0x7f040037;
public static final int ridad = 0x7f040038;
public static final int ridae = 0x7f040039;
public static final int ridaf = 0x7f04003a;
public static final int ridag = 0x7f04003b;
public static final int ridah = 0x7f04003c;
public static final int ridai = 0x7f04003d;
public static final int ridaj = 0x7f04003e;
public static final int ridak = 0x7f04003f;
public static final int ridal = 0x7f040040;
public static final int ridam = 0x7f040041;
public static final int ridan = 0x7f040042;
public static final int ridao = 0x7f040043;
public static final int ridap = 0x7f040044;
public static final int ridaq = 0x7f040045;
public static final int ridar = 0x7f040046;
public static final int ridas = 0x7f040047;
public static final int ridat = 0x7f040048;
public static final int ridau = 0x7f040049;
public static final int ridav = 0x7f04004a;
public static final int ridaw = 0x7f04004b;
public static final int ridax = 0x7f04004c;
public static final int riday = 0x7f04004d;
public static final int ridaz = 0x7f04004e;
/**
 * ridb follows the single-letter rule: 0x7f040001 + 1 = 0x7f040002. It is unrelated to the b
 * group's values, which start much higher.
 */
public static final int ridb = 0x7f040002;
/**
 * For the b group, the start is 0x7f040035 + 52 = 0x7f040069. Uppercase B entries begin 26 later,
 * so ridbA is 0x7f040069 + 0x1a = 0x7f040083.
 */
public static final int ridbA = 0x7f040083;
public static final int ridbB = 0x7f040084;
public static final int ridbC = 0x7f040085;
public static final int ridbD = 0x7f040086;
public static final int ridbE = 0x7f040087;
public static final int ridbF = 0x7f040088;
public static final int ridbG = 0x7f040089;
public static final int ridbH = 0x7f04008a;
public static final int ridbI = 0x7f04008b;
public static final int ridbJ = 0x7f04008c;
public static final int ridbK = 0x7f04008d;
public static final int ridbL = 0x7f04008e;
public static final int ridbM = 0x7f04008f;
public static final int ridbN = 0x7f040090;
public static final int ridbO = 0x7f040091;
public static final int ridbP = 0x7f040092;
public static final int ridbQ = 0x7f040093;
public static final int ridbR = 0x7f040094;
public static final int ridbS = 0x7f040095;
public static final int ridbT = 0x7f040096;
public static final int ridbU = 0x7f040097;
public static final int ridbV = 0x7f040098;
public static final int ridbW = 0x7f040099;
public static final int ridbX = 0x7f04009a;
public static final int ridbY = 0x7f04009b;
public static final int ridbZ = 0x7f04009c;
/**
 * ridba opens the b group at 0x7f040069. Each later lowercase entry adds one, ending with ridbz at
 * 0x7f040082.
 */
public static final int ridba = 0x7f040069;
public static final int ridbb = 0x7f04006a;
public static final int ridbc = 0x7f04006b;
public static final int ridbd = 0x7f04006c;
public static final int ridbe = 0x7f04006d;
public static final int ridbf = 0x7f04006e;
public static final int ridbg = 0x7f04006f;
public static final int ridbh = 0x7f040070;
public static final int ridbi = 0x7f040071;
public static final int ridbj = 0x7f040072;
public static final int ridbk = 0x7f040073;
public static final int ridbl = 0x7f040074;
public static final int ridbm = 0x7f040075;
public static final int ridbn = 0x7f040076;
public static final int ridbo = 0x7f040077;
public static final int ridbp = 0x7f040078;
public static final int ridbq = 0x7f040079;
public static final int ridbr = 0x7f04007a;
public static final int ridbs = 0x7f04007b;
public static final int ridbt = 0x7f04007c;
public static final int ridbu = 0x7f04007d;
public static final int ridbv = 0x7f04007e;
public static final int ridbw = 0x7f04007f;
public static final int ridbx = 0x7f040080;
public static final int ridby = 0x7f040081;
public static final int ridbz = 0x7f040082;
/**
 * ridc is 0x7f040001 + 2 = 0x7f040003.
 */
public static final int ridc = 0x7f040003;
/**
 * The c group starts at 0x7f040035 + 104 = 0x7f04009d. Adding 26 for an uppercase second letter
 * gives ridcA = 0x7f0400b7, and ridcZ = 0x7f0400b7 + 25 = 0x7f0400d0.
 */
public static final int ridcA = 0x7f0400b7;
public static final int ridcB = 0x7f0400b8;
public static final int ridcC = 0x7f0400b9;
public static final int ridcD = 0x7f0400ba;
public static final int ridcE = 0x7f0400bb;
public static final int ridcF = 0x7f0400bc;
public static final int ridcG = 0x7f0400bd;
public static final int ridcH = 0x7f0400be;
public static final int ridcI = 0x7f0400bf;
public static final int ridcJ = 0x7f0400c0;
public static final int ridcK = 0x7f0400c1;
public static final int ridcL = 0x7f0400c2;
public static final int ridcM = 0x7f0400c3;
public static final int ridcN = 0x7f0400c4;
public static final int ridcO = 0x7f0400c5;
public static final int ridcP = 0x7f0400c6;
public static final int ridcQ = 0x7f0400c7;
public static final int ridcR = 0x7f0400c8;
public static final int ridcS = 0x7f0400c9;
public static final int ridcT = 0x7f0400ca;
public static final int ridcU = 0x7f0400cb;
public static final int ridcV = 0x7f0400cc;
public static final int ridcW = 0x7f0400cd;
public static final int ridcX = 0x7f0400ce;
public static final int ridcY = 0x7f0400cf;
public static final int ridcZ = 0x7f0400d0;
/**
 * ridca is at 0x7f04009d, one above ridbZ (0x7f04009c). The b and c groups meet with no gap.
 */
public static final int ridca = 0x7f04009d;
public static final int ridcb = 0x7f04009e;
public static final int ridcc = 0x7f04009f;
public static final int ridcd = 0x7f0400a0;
public static final int ridce = 0x7f0400a1;
public static final int ridcf = 0x7f0400a2;
public static final int ridcg = 0x7f0400a3;
public static final int ridch = 0x7f0400a4;
public static final int ridci = 0x7f0400a5;
public static final int ridcj = 0x7f0400a6;
public static final int ridck = 0x7f0400a7;
public static final int ridcl = 0x7f0400a8;
public static final int ridcm = 0x7f0400a9;
public static final int ridcn = 0x7f0400aa;
public static final int ridco = 0x7f0400ab;
public static final int ridcp = 0x7f0400ac;
public static final int ridcq = 0x7f0400ad;
public static final int ridcr = 0x7f0400ae;
public static final int ridcs = 0x7f0400af;
public static final int ridct = 0x7f0400b0;
public static final int ridcu = 0x7f0400b1;
public static final int ridcv = 0x7f0400b2;
public static final int ridcw = 0x7f0400b3;
public static final int ridcx = 0x7f0400b4;
public static final int ridcy = 0x7f0400b5;
public static final int ridcz = 0x7f0400b6;
/**
 * ridd is 0x7f040001 + 3 = 0x7f040004.
 */
public static final int ridd = 0x7f040004;
/**
 * The d group starts at 0x7f040035 + 156 = 0x7f0400d1, so riddA is 0x7f0400d1 + 26 = 0x7f0400eb.
 */
public static final int riddA = 0x7f0400eb;
public static final int riddB = 0x7f0400ec;
public static final int riddC = 0x7f0400ed;
public static final int riddD = 0x7f0400ee;
public static final int riddE = 0x7f0400ef;
public static final int riddF = 0x7f0400f0;
public static final int riddG = 0x7f0400f1;
public static final int riddH = 0x7f0400f2;
public static final int riddI = 0x7f0400f3;
public static final int riddJ = 0x7f0400f4;
public static final int riddK = 0x7f0400f5;
public static final int riddL = 0x7f0400f6;
public static final int riddM = 0x7f0400f7;
public static final int riddN = 0x7f0400f8;
public static final int riddO = 0x7f0400f9;
public static final int riddP = 0x7f0400fa;
public static final int riddQ = 0x7f0400fb;
public static final int riddR = 0x7f0400fc;
public static final int riddS = 0x7f0400fd;
public static final int riddT = 0x7f0400fe;
public static final int riddU = 0x7f0400ff;
public static final int riddV = 0x7f040100;
public static final int riddW = 0x7f040101;
public static final int riddX = 0x7f040102;
public static final int riddY = 0x7f040103;
public static final int riddZ = 0x7f040104;
/**
 * ridda at 0x7f0400d1 follows ridcZ (0x7f0400d0) directly. Inserting a field between groups would
 * mean shifting every later value to keep this pattern.
 */
public static final int ridda = 0x7f0400d1;
public static final int riddb = 0x7f0400d2;
public static final int riddc = 0x7f0400d3;
public static final int riddd = 0x7f0400d4;
public static final int ridde = 0x7f0400d5;
public static final int riddf = 0x7f0400d6;
public static final int riddg = 0x7f0400d7;
public static final int riddh = 0x7f0400d8;
public static final int riddi = 0x7f0400d9;
public static final int riddj = 0x7f0400da;
public static final int riddk = 0x7f0400db;
public static final int riddl = 0x7f0400dc;
public static final int riddm = 0x7f0400dd;
public static final int riddn = 0x7f0400de;
public static final int riddo = 0x7f0400df;
public static final int riddp = 0x7f0400e0;
public static final int riddq = 0x7f0400e1;
public static final int riddr = 0x7f0400e2;
public static final int ridds = 0x7f0400e3;
public static final int riddt = 0x7f0400e4;
public static final int riddu = 0x7f0400e5;
public static final int riddv = 0x7f0400e6;
public static final int riddw = 0x7f0400e7;
public static final int riddx = 0x7f0400e8;
public static final int riddy = 0x7f0400e9;
public static final int riddz = 0x7f0400ea;
/**
 * ride is 0x7f040001 + 4 = 0x7f040005.
 */
public static final int ride = 0x7f040005;
/**
 * The e group starts at 0x7f040035 + 208 = 0x7f040105. Its uppercase entries therefore run from
 * rideA = 0x7f04011f to rideZ = 0x7f040138.
 */
public static final int rideA = 0x7f04011f;
public static final int rideB = 0x7f040120;
public static final int rideC = 0x7f040121;
public static final int rideD = 0x7f040122;
public static final int rideE = 0x7f040123;
public static final int rideF = 0x7f040124;
public static final int rideG = 0x7f040125;
public static final int rideH = 0x7f040126;
public static final int rideI = 0x7f040127;
public static final int rideJ = 0x7f040128;
public static final int rideK = 0x7f040129;
public static final int rideL = 0x7f04012a;
public static final int rideM = 0x7f04012b;
public static final int rideN = 0x7f04012c;
public static final int rideO = 0x7f04012d;
public static final int rideP = 0x7f04012e;
public static final int rideQ = 0x7f04012f;
public static final int rideR = 0x7f040130;
public static final int rideS = 0x7f040131;
public static final int rideT = 0x7f040132;
public static final int rideU = 0x7f040133;
public static final int rideV = 0x7f040134;
public static final int rideW = 0x7f040135;
public static final int rideX = 0x7f040136;
public static final int rideY = 0x7f040137;
public static final int rideZ = 0x7f040138;
/**
 * ridea at 0x7f040105 follows riddZ (0x7f040104). The lowercase e entries end with ridez at
 * 0x7f04011e.
 */
public static final int ridea = 0x7f040105;
public static final int rideb = 0x7f040106;
public static final int ridec = 0x7f040107;
public static final int rided = 0x7f040108;
public static final int ridee = 0x7f040109;
public static final int ridef = 0x7f04010a;
public static final int rideg = 0x7f04010b;
public static final int rideh = 0x7f04010c;
public static final int ridei = 0x7f04010d;
public static final int ridej = 0x7f04010e;
public static final int ridek = 0x7f04010f;
public static final int ridel = 0x7f040110;
public static final int ridem = 0x7f040111;
public static final int riden = 0x7f040112;
public static final int rideo = 0x7f040113;
public static final int ridep = 0x7f040114;
public static final int rideq = 0x7f040115;
public static final int rider = 0x7f040116;
public static final int rides = 0x7f040117;
public static final int ridet = 0x7f040118;
public static final int rideu = 0x7f040119;
public static final int ridev = 0x7f04011a;
public static final int ridew = 0x7f04011b;
public static final int ridex = 0x7f04011c;
public static final int ridey = 0x7f04011d;
public static final int ridez = 0x7f04011e;
/**
 * ridf is 0x7f040001 + 5 = 0x7f040006.
 */
public static final int ridf = 0x7f040006;
/**
 * The f group starts at 0x7f040035 + 260 = 0x7f040139. So ridfA is 0x7f040139 + 26 = 0x7f040153,
 * and ridfZ is 0x7f04016c.
 */
public static final int ridfA = 0x7f040153;
public static final int ridfB = 0x7f040154;
public static final int ridfC = 0x7f040155;
public static final int ridfD = 0x7f040156;
public static final int ridfE = 0x7f040157;
public static final int ridfF = 0x7f040158;
public static final int ridfG = 0x7f040159;
public static final int ridfH = 0x7f04015a;
public static final int ridfI = 0x7f04015b;
public static final int ridfJ = 0x7f04015c;
public static final int ridfK = 0x7f04015d;
public static final int ridfL = 0x7f04015e;
public static final int ridfM = 0x7f04015f;
public static final int ridfN = 0x7f040160;
public static final int ridfO = 0x7f040161;
public static final int ridfP = 0x7f040162;
public static final int ridfQ = 0x7f040163;
public static final int ridfR = 0x7f040164;
public static final int ridfS = 0x7f040165;
public static final int ridfT = 0x7f040166;
public static final int ridfU = 0x7f040167;
public static final int ridfV = 0x7f040168;
public static final int ridfW = 0x7f040169;
public static final int ridfX = 0x7f04016a;
public static final int ridfY = 0x7f04016b;
public static final int ridfZ = 0x7f04016c;
/**
 * ridfa at 0x7f040139 is one above rideZ (0x7f040138).
 */
public static final int ridfa = 0x7f040139;
public static final int ridfb = 0x7f04013a;
public static final int ridfc = 0x7f04013b;
public static final int ridfd = 0x7f04013c;
public static final int ridfe = 0x7f04013d;
public static final int ridff = 0x7f04013e;
public static final int ridfg = 0x7f04013f;
public static final int ridfh = 0x7f040140;
public static final int ridfi = 0x7f040141;
public static final int ridfj = 0x7f040142;
public static final int ridfk = 0x7f040143;
public static final int ridfl = 0x7f040144;
public static final int ridfm = 0x7f040145;
public static final int ridfn = 0x7f040146;
public static final int ridfo = 0x7f040147;
public static final int ridfp = 0x7f040148;
public static final int ridfq = 0x7f040149;
public static final int ridfr = 0x7f04014a;
public static final int ridfs = 0x7f04014b;
public static final int ridft = 0x7f04014c;
public static final int ridfu = 0x7f04014d;
public static final int ridfv = 0x7f04014e;
public static final int ridfw = 0x7f04014f;
public static final int ridfx = 0x7f040150;
public static final int ridfy = 0x7f040151;
public static final int ridfz = 0x7f040152;
/**
 * ridg is 0x7f040001 + 6 = 0x7f040007.
 */
public static final int ridg = 0x7f040007;
/**
 * The g group starts at 0x7f040035 + 312 = 0x7f04016d. ridgA is 0x7f04016d + 26 = 0x7f040187, and
 * ridgZ is 0x7f0401a0.
 */
public static final int ridgA = 0x7f040187;
public static final int ridgB = 0x7f040188;
public static final int ridgC = 0x7f040189;
public static final int ridgD = 0x7f04018a;
public static final int ridgE = 0x7f04018b;
public static final int ridgF = 0x7f04018c;
public static final int ridgG = 0x7f04018d;
public static final int ridgH = 0x7f04018e;
public static final int ridgI = 0x7f04018f;
public static final int ridgJ = 0x7f040190;
public static final int ridgK = 0x7f040191;
public static final int ridgL = 0x7f040192;
public static final int ridgM = 0x7f040193;
public static final int ridgN = 0x7f040194;
public static final int ridgO = 0x7f040195;
public static final int ridgP = 0x7f040196;
public static final int ridgQ = 0x7f040197;
public static final int ridgR = 0x7f040198;
public static final int ridgS = 0x7f040199;
public static final int ridgT = 0x7f04019a;
public static final int ridgU = 0x7f04019b;
public static final int ridgV = 0x7f04019c;
public static final int ridgW = 0x7f04019d;
public static final int ridgX = 0x7f04019e;
public static final int ridgY = 0x7f04019f;
public static final int ridgZ = 0x7f0401a0;
/**
 * ridga at 0x7f04016d follows ridfZ (0x7f04016c). The field named ridge is a member of this run
 * like any other; its value, 0x7f040171, is offset 4.
 */
public static final int ridga = 0x7f04016d;
public static final int ridgb = 0x7f04016e;
public static final int ridgc = 0x7f04016f;
public static final int ridgd = 0x7f040170;
public static final int ridge = 0x7f040171;
public static final int ridgf = 0x7f040172;
public static final int ridgg = 0x7f040173;
public static final int ridgh = 0x7f040174;
public static final int ridgi = 0x7f040175;
public static final int ridgj = 0x7f040176;
public static final int ridgk = 0x7f040177;
public static final int ridgl = 0x7f040178;
public static final int ridgm = 0x7f040179;
public static final int ridgn = 0x7f04017a;
public static final int ridgo = 0x7f04017b;
public static final int ridgp = 0x7f04017c;
public static final int ridgq = 0x7f04017d;
public static final int ridgr = 0x7f04017e;
public static final int ridgs = 0x7f04017f;
public static final int ridgt = 0x7f040180;
public static final int ridgu = 0x7f040181;
public static final int ridgv = 0x7f040182;
public static final int ridgw = 0x7f040183;
public static final int ridgx = 0x7f040184;
public static final int ridgy = 0x7f040185;
public static final int ridgz = 0x7f040186;
/**
 * ridh is 0x7f040001 + 7 = 0x7f040008.
 */
public static final int ridh = 0x7f040008;
/**
 * The h group starts at 0x7f040035 + 364 = 0x7f0401a1. ridhA is therefore 0x7f0401bb, and ridhZ is
 * 0x7f0401d4.
 */
public static final int ridhA = 0x7f0401bb;
public static final int ridhB = 0x7f0401bc;
public static final int ridhC = 0x7f0401bd;
public static final int ridhD = 0x7f0401be;
public static final int ridhE = 0x7f0401bf;
public static final int ridhF = 0x7f0401c0;
public static final int ridhG = 0x7f0401c1;
public static final int ridhH = 0x7f0401c2;
public static final int ridhI = 0x7f0401c3;
public static final int ridhJ = 0x7f0401c4;
public static final int ridhK = 0x7f0401c5;
public static final int ridhL = 0x7f0401c6;
public static final int ridhM = 0x7f0401c7;
public static final int ridhN = 0x7f0401c8;
public static final int ridhO = 0x7f0401c9;
public static final int ridhP = 0x7f0401ca;
public static final int ridhQ = 0x7f0401cb;
public static final int ridhR = 0x7f0401cc;
public static final int ridhS = 0x7f0401cd;
public static final int ridhT = 0x7f0401ce;
public static final int ridhU = 0x7f0401cf;
public static final int ridhV = 0x7f0401d0;
public static final int ridhW = 0x7f0401d1;
public static final int ridhX = 0x7f0401d2;
public static final int ridhY = 0x7f0401d3;
public static final int ridhZ = 0x7f0401d4;
/**
 * ridha at 0x7f0401a1 is one above ridgZ (0x7f0401a0). The lowercase run ends with ridhz =
 * 0x7f0401a1 + 25 = 0x7f0401ba.
 */
public static final int ridha = 0x7f0401a1;
public static final int ridhb = 0x7f0401a2;
public static final int ridhc = 0x7f0401a3;
public static final int ridhd = 0x7f0401a4;
public static final int ridhe = 0x7f0401a5;
public static final int ridhf = 0x7f0401a6;
public static final int ridhg = 0x7f0401a7;
public static final int ridhh = 0x7f0401a8;
public static final int ridhi = 0x7f0401a9;
public static final int ridhj = 0x7f0401aa;
public static final int ridhk = 0x7f0401ab;
public static final int ridhl = 0x7f0401ac;
public static final int ridhm = 0x7f0401ad;
public static final int ridhn = 0x7f0401ae;
public static final int ridho = 0x7f0401af;
public static final int ridhp = 0x7f0401b0;
public static final int ridhq = 0x7f0401b1;
public static final int ridhr = 0x7f0401b2;
public static final int ridhs = 0x7f0401b3;
public static final int ridht = 0x7f0401b4;
public static final int ridhu = 0x7f0401b5;
public static final int ridhv = 0x7f0401b6;
public static final int ridhw = 0x7f0401b7;
public static final int ridhx = 0x7f0401b8;
public static final int ridhy = 0x7f0401b9;
public static final int ridhz = 0x7f0401ba;
/**
 * ridi is 0x7f040001 + 8 = 0x7f040009.
 */
public static final int ridi = 0x7f040009;
/**
 * The i group starts at 0x7f040035 + 416 = 0x7f0401d5. ridiA is 0x7f0401d5 + 26 = 0x7f0401ef, and
 * ridiZ is 0x7f040208.
 */
public static final int ridiA = 0x7f0401ef;
public static final int ridiB = 0x7f0401f0;
public static final int ridiC = 0x7f0401f1;
public static final int ridiD = 0x7f0401f2;
public static final int ridiE = 0x7f0401f3;
public static final int ridiF = 0x7f0401f4;
public static final int ridiG = 0x7f0401f5;
public static final int ridiH = 0x7f0401f6;
public static final int ridiI = 0x7f0401f7;
public static final int ridiJ = 0x7f0401f8;
public static final int ridiK = 0x7f0401f9;
public static final int ridiL = 0x7f0401fa;
public static final int ridiM = 0x7f0401fb;
public static final int ridiN = 0x7f0401fc;
public static final int ridiO = 0x7f0401fd;
public static final int ridiP = 0x7f0401fe;
public static final int ridiQ = 0x7f0401ff;
public static final int ridiR = 0x7f040200;
public static final int ridiS = 0x7f040201;
public static final int ridiT = 0x7f040202;
public static final int ridiU = 0x7f040203;
public static final int ridiV = 0x7f040204;
public static final int ridiW = 0x7f040205;
public static final int ridiX = 0x7f040206;
public static final int ridiY = 0x7f040207;
public static final int ridiZ = 0x7f040208;
/**
 * ridia at 0x7f0401d5 follows ridhZ (0x7f0401d4). Two names in this lowercase run are spelled with
 * a capital I, and code that refers to them must use that spelling.
 */
public static final int ridia = 0x7f0401d5;
public static final int ridib = 0x7f0401d6;
public static final int ridic = 0x7f0401d7;
public static final int ridid = 0x7f0401d8;
public static final int ridie = 0x7f0401d9;
/**
 * Spelled ridIf, this field still holds the f slot of the lowercase i run: 0x7f0401d5 + 5 =
 * 0x7f0401da, between ridie and ridig.
 */
public static final int ridIf = 0x7f0401da;
public static final int ridig = 0x7f0401db;
public static final int ridih = 0x7f0401dc;
public static final int ridii = 0x7f0401dd;
public static final int ridij = 0x7f0401de;
public static final int ridik = 0x7f0401df;
public static final int ridil = 0x7f0401e0;
public static final int ridim = 0x7f0401e1;
/**
 * Spelled ridIn, this field holds the n slot of the lowercase i run: 0x7f0401d5 + 13 = 0x7f0401e2,
 * between ridim and ridio.
 */
public static final int ridIn = 0x7f0401e2;
public static final int ridio = 0x7f0401e3;
public static final int ridip = 0x7f0401e4;
public static final int ridiq = 0x7f0401e5;
public static final int ridir = 0x7f0401e6;
public static final int ridis = 0x7f0401e7;
public static final int ridit = 0x7f0401e8;
public static final int ridiu = 0x7f0401e9;
public static final int ridiv = 0x7f0401ea;
public static final int ridiw = 0x7f0401eb;
public static final int ridix = 0x7f0401ec;
public static final int ridiy = 0x7f0401ed;
public static final int ridiz = 0x7f0401ee;
/**
 * ridj is 0x7f040001 + 9 = 0x7f04000a, the highest of the single-letter values.
 */
public static final int ridj = 0x7f04000a;
/**
 * The j group starts at 0x7f040035 + 468 = 0x7f040209. ridjA is 0x7f040209 + 26 = 0x7f040223, and
 * ridjZ is 0x7f040223 + 25 = 0x7f04023c, the largest value in this class.
 */
public static final int ridjA = 0x7f040223;
public static final int ridjB = 0x7f040224;
public static final int ridjC = 0x7f040225;
public static final int ridjD = 0x7f040226;
public static final int ridjE = 0x7f040227;
public static final int ridjF = 0x7f040228;
public static final int ridjG = 0x7f040229;
public static final int ridjH = 0x7f04022a;
public static final int ridjI = 0x7f04022b;
public static final int ridjJ = 0x7f04022c;
public static final int ridjK = 0x7f04022d;
public static final int ridjL = 0x7f04022e;
public static final int ridjM = 0x7f04022f;
public static final int ridjN = 0x7f040230;
public static final int ridjO = 0x7f040231;
public static final int ridjP = 0x7f040232;
public static final int ridjQ = 0x7f040233;
public static final int ridjR = 0x7f040234;
public static final int ridjS = 0x7f040235;
public static final int ridjT = 0x7f040236;
public static final int ridjU = 0x7f040237;
public static final int ridjV = 0x7f040238;
public static final int ridjW = 0x7f040239;
public static final int ridjX = 0x7f04023a;
public static final int ridjY = 0x7f04023b;
public static final int ridjZ = 0x7f04023c;
/**
 * ridja at 0x7f040209 follows ridiZ (0x7f040208). ridjb and ridjc continue at offsets 1 and 2.
 */
public static final int ridja = 0x7f040209;
public static final int ridjb = 0x7f04020a;
/**
 * ridjc is 0x7f040209 + 2 = 0x7f04020b. Because all values in this class are distinct compile-time
 * constants, any of them can serve as a case label in a switch. Two equal labels in one switch
 * would not compile.
 */
public static final int ridjc = 0x7f04020b;

}
}
