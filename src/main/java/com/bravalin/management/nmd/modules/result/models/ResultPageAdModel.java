/*
 * Carries one ad id string, set once by the constructor.
 */
package com.bravalin.management.nmd.modules.result.models;

public class ResultPageAdModel {
    public String adId;

    public ResultPageAdModel(String adId) {
        this.adId = adId;
    }
}
