/*
 * Carries the manager score reply as fifteen text fields behind plain getters, with no setters, no
 * parsing and no Parcelable support. Scores, ranks and averages all stay strings, so a chart that
 * plots them must parse each one and decide what to do with null or non-numeric text.
 */
package com.evlavo.fund.simu.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

/**
 * A manager's score radar (SIMU_V736_MANAGERSCORE): the overall score, its rank among how many, the five dimension scores with their averages (*pj), and the score and rank notes.
 */
public class SmManagerRadarBody extends AbsNormalBody {
    private String hmzhpf;
    private String hmzhpfpm;
    private String hmzhpfzs;
    /**
     * These five scores and the five *pj fields below come in the same order, so the nth score
     * pairs with the nth average, for example glgmpf with glgmpfpj.
     */
    private String csynlpf;
    private String kfxnlpf;
    private String glgmpf;
    private String yjwdxpf;
    private String cyjyzpf;
    private String csynlpfpj;
    private String kfxnlpfpj;
    private String glgmpfpj;
    private String yjwdxpfpj;
    private String cyjyzpfpj;
    private String jlbxjd;
    private String pfjd;

    public String getHmzhpf() {
        return hmzhpf;
    }

    public String getHmzhpfpm() {
        return hmzhpfpm;
    }

    public String getHmzhpfzs() {
        return hmzhpfzs;
    }

    public String getCsynlpf() {
        return csynlpf;
    }

    public String getKfxnlpf() {
        return kfxnlpf;
    }

    public String getGlgmpf() {
        return glgmpf;
    }

    public String getYjwdxpf() {
        return yjwdxpf;
    }

    public String getCyjyzpf() {
        return cyjyzpf;
    }

    public String getCsynlpfpj() {
        return csynlpfpj;
    }

    public String getKfxnlpfpj() {
        return kfxnlpfpj;
    }

    public String getGlgmpfpj() {
        return glgmpfpj;
    }

    public String getYjwdxpfpj() {
        return yjwdxpfpj;
    }

    public String getCyjyzpfpj() {
        return cyjyzpfpj;
    }

    public String getJlbxjd() {
        return jlbxjd;
    }

    public String getPfjd() {
        return pfjd;
    }
}
