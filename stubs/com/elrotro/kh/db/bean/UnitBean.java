/*
 * Stand-in for the account-opening SDK's stored form entry (com.elrotro.kh.db.bean, not in the tree, not served):
 * one entry's id and its text.
 */
package com.elrotro.kh.db.bean;

public class UnitBean {
    public int entityId;
    public String information;

    public UnitBean(int entityId, String information) {
        this.entityId = entityId;
        this.information = information;
    }
}
