package com.evlavo.fund.base;

// Resource identifier constants, all of resource type 0x08.
public final class BaseResourceIds {
  /**
   * Each value packs three fields as 0xPPTTEEEE: package 0x7f in the top byte, type 0x08 in the
   * next byte, and a 16-bit entry index in the low half. The name repeats that hex value, so name
   * and number must always agree. If a value is edited without renaming the field, lookups go to a
   * different resource than the name suggests.
   */
  public static final class ResourceType08 {

        /**
         * Worked example: 0x7f080000 is 2131230720. Adding the entry 0x1b (27) gives 2131230747,
         * which matches the name res_7f08001b.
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
         * Entry 0x0001 gives 2131230720 + 1 = 2131230721. This lone low entry is followed by a run
         * starting at 0x4f. Runs of that kind repeat throughout the class.
         */
        public static final int res_7f080001=2131230721;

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
         * This run, 0x35 to 0x4e, fills the gap between the 0x34 entry above and the 0x4f run
         * declared earlier. For example, 0x35 = 53 gives 2131230720 + 53 = 2131230773.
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
         * Entry 0x0002 gives 2131230722. Each single low entry 0x02 to 0x09 starts a new group of
         * about 52 consecutive entries, split into two runs listed out of order.
         */
        public static final int res_7f080002=2131230722;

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
         * 0x69 = 105, so this value is 2131230720 + 105 = 2131230825. This run closes the gap up
         * to 0x82, just below the 0x83 run above.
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
         * 2131230720 + 3 = 2131230723.
         */
        public static final int res_7f080003=2131230723;

        /**
         * 0xb7 = 183 gives 2131230903. Values above 0xff still fit, because the entry field is 16
         * bits wide. For example, 0x100 = 256 gives 2131230976.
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
         * 2131230720 + 4 = 2131230724.
         */
        public static final int res_7f080004=2131230724;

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

        /**
         * The entry crosses from 0xff to 0x100 here without disturbing the type byte. The value
         * 2131230976 is still 0x7f08xxxx.
         */
        public static final int res_7f080100=2131230976;

        public static final int res_7f080101=2131230977;

        public static final int res_7f080102=2131230978;

        public static final int res_7f080103=2131230979;

        public static final int res_7f080104=2131230980;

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
         * 2131230720 + 5 = 2131230725.
         */
        public static final int res_7f080005=2131230725;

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
         * 2131230720 + 6 = 2131230726.
         */
        public static final int res_7f080006=2131230726;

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
         * 2131230720 + 7 = 2131230727.
         */
        public static final int res_7f080007=2131230727;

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
         * 2131230720 + 8 = 2131230728.
         */
        public static final int res_7f080008=2131230728;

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
         * 2131230720 + 9 = 2131230729.
         */
        public static final int res_7f080009=2131230729;

        /**
         * 0x1d5 = 469 gives 2131231189. The highest entry in this class is 0x1e0 = 480, which
         * gives 2131231200. That is far below the 0xffff limit of the entry field.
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
         * The low entries 0x0a to 0x1a continue directly into the 0x1b run at the top of the
         * class. Taken together, the fields cover every entry from 0x01 to 0x1e0 with no gaps.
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

        /**
         * 0x1a = 26 gives 2131230746. The next entry, 0x1b, is the first field of this class.
         */
        public static final int res_7f08001a=2131230746;
    }

}
