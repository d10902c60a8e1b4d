package com.evlavo.fund.base;

public final class BaseResourceIds {

	/**
	 * Every field here is a static final int set from a literal, so javac copies the value into
	 * each class that reads it. Changing a number takes effect only after every user is
	 * recompiled, and a stale class keeps the old value without any error.
	 */
	public static final class Codes {
		/**
		 * Values are not unique across the class. This run covers 7 to 18, and gS starts again at
		 * 10, so h through s overlap gS through gZ. Constants from overlapping runs cannot share
		 * one switch, because equal case labels do not compile.
		 */
		public static final int h = 7;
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
		 * This run goes from 10 to 17 with no gaps. Inserting a member here without renumbering
		 * would collide with a neighbour.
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
		 * This run starts at 2, not 0, so 0 and 1 are not taken by ga through gc.
		 */
		public static final int ga = 2;
		public static final int gb = 3;
		public static final int gc = 4;
		/**
		 * This run restarts at 0 and repeats the values 2 to 4 that ga through gc already use.
		 */
		public static final int gd = 0;
		public static final int ge = 1;
		public static final int gf = 2;
		public static final int gg = 3;
		public static final int gh = 4;
		/**
		 * This run counts from 0 to 16 (gi through gy), which is 17 values.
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
		 * gz breaks the sequence with 0 between gy at 16 and ha at 18. The value 17 is never
		 * assigned in this stretch.
		 */
		public static final int gz = 0;
		/**
		 * The count resumes at 18 and climbs by one each line up to ik at 80. The members after ik
		 * follow on without a gap.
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
		public static final int ia = 70;
		public static final int ib = 71;
		public static final int ic = 72;
		public static final int id = 73;
		public static final int ie = 74;
		/**
		 * The name if is a Java keyword and cannot be used as a field name. This member holds 75,
		 * between ie at 74 and ig at 76.
		 */
		public static final int ifCode = 75;
		public static final int ig = 76;
		public static final int ih = 77;
		public static final int ii = 78;
		public static final int ij = 79;
		public static final int ik = 80;


		/**
		 * The blank lines around here do not start a new run. il through io continue the count at
		 * 81 to 84.
		 */
		public static final int il = 81;

		public static final int im = 82;

		public static final int in = 83;

		public static final int io = 84;

		public static final int ip = 85;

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
		 * A new run starts at 0, right after iN at 109. From here on, many names share values with
		 * members of the run that ends at iN.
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
		 * kB and kC form a two-value run of 0 and 1, and kD starts another run at 0 on the next
		 * line. Code that compares these must not assume the two runs are separate.
		 */
		public static final int kB =0;
		public static final int kC =1;
		/**
		 * This run climbs from 0 to mK at 111, which is 112 values. It is the longest run in the
		 * class.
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
		 * From here the class is made of short runs that each start at 0. For each run, the number
		 * of values is its last value plus one. For example, mN through mT hold 0 to 6, which is 7
		 * values.
		 */
		public static final int mL =0;
		public static final int mM =1;

		/**
		 * mN through mT hold 0 to 6, and mU through nc then hold 0 to 8.
		 */
		public static final int mN = 0;
		public static final int mO = 1;
		public static final int mP = 2;
		public static final int mQ = 3;
		public static final int mR = 4;
		public static final int mS = 5;
		public static final int mT = 6;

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
		 * nd and ne are a two-value run of 0 and 1.
		 */
		public static final int nd = 0;
		public static final int ne = 1;

		/**
		 * nf through nw cover 0 to 17, which is 18 values.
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
		 * nx through nE cover 0 to 7, and nF through nI then cover 0 to 3.
		 */
		public static final int nx = 0;
		public static final int ny = 1;
		public static final int nz = 2;
		public static final int nA = 3;
		public static final int nB = 4;
		public static final int nC = 5;
		public static final int nD = 6;
		public static final int nE = 7;
		public static final int nF = 0;
		public static final int nG = 1;
		public static final int nH = 2;
		public static final int nI = 3;
		/**
		 * The extra spaces before the equals sign on these four lines have no effect. nJ through
		 * nV form one run from 0 to 12.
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
		 * nW through nZ hold 0 to 3, and oa through oe then hold 0 to 4.
		 */
		public static final int nW = 0;
		public static final int nX = 1;
		public static final int nY = 2;
		public static final int nZ = 3;
		public static final int oa = 0;
		public static final int ob = 1;
		public static final int oc = 2;
		public static final int od = 3;
		public static final int oe = 4;
		/**
		 * of and og are a two-value run of 0 and 1.
		 */
		public static final int of = 0;
		public static final int og = 1;
		/**
		 * oh through ox cover 0 to 16, which is 17 values.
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
		 * oy stands alone at 0. oz starts a new run on the next line that also begins at 0.
		 */
		public static final int oy = 0;
		public static final int oz = 0;
		public static final int oA = 1;
		/**
		 * oB through oG hold 0 to 5, and oH through oQ then hold 0 to 9.
		 */
		public static final int oB = 0;
		public static final int oC = 1;
		public static final int oD = 2;
		public static final int oE = 3;
		public static final int oF = 4;
		public static final int oG = 5;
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
		 * oR through oT form a three-value run from 0 to 2.
		 */
		public static final int oR = 0;
		public static final int oS = 1;
		public static final int oT = 2;
		/**
		 * oU through pw cover 0 to 28, which is 29 values.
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
		 * px through pI cover 0 to 11, and pJ and pK then form a two-value run.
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
		public static final int pJ = 0;
		public static final int pK = 1;
		/**
		 * pL through pQ hold 0 to 5, and pR through pZ then hold 0 to 8.
		 */
		public static final int pL = 0;
		public static final int pM = 1;
		public static final int pN = 2;
		public static final int pO = 3;
		public static final int pP = 4;
		public static final int pQ = 5;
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
		 * qa through qg hold 0 to 6, and qh through qj then hold 0 to 2.
		 */
		public static final int qa = 0;
		public static final int qb = 1;
		public static final int qc = 2;
		public static final int qd = 3;
		public static final int qe = 4;
		public static final int qf = 5;
		public static final int qg = 6;
		public static final int qh = 0;
		public static final int qi = 1;
		public static final int qj = 2;
		/**
		 * qk through qB cover 0 to 17, which is 18 values.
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
		 * qC through qV cover 0 to 19, which is 20 values.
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
		 * qW through rh cover 0 to 11, which is 12 values.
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
		 * ri through rB cover 0 to 19, and rC through rL then cover 0 to 9.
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
		 * The last run climbs from rM at 0 to sZ at 65, which is 66 values. Add a new member at
		 * the end as 66 to keep the run free of gaps.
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

	}
}
