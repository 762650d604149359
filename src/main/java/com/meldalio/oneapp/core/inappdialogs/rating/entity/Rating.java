package com.meldalio.oneapp.core.inappdialogs.rating.entity;

import java.io.Serializable;

/**
 * The score scale of a rating question: lowest and highest score and the hints shown under both
 * ends. It travels as an intent extra, so it is Serializable.
 */
public class Rating implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer scoreMin;
    private Integer scoreMax;
    private String scoreMinHint;
    private String scoreMaxHint;

    public Rating() {
    }

    public Rating(Integer scoreMin, Integer scoreMax, String scoreMinHint, String scoreMaxHint) {
        this.scoreMin = scoreMin;
        this.scoreMax = scoreMax;
        this.scoreMinHint = scoreMinHint;
        this.scoreMaxHint = scoreMaxHint;
    }

    public Integer getScoreMin() {
        return scoreMin;
    }

    public void setScoreMin(Integer scoreMin) {
        this.scoreMin = scoreMin;
    }

    public Integer getScoreMax() {
        return scoreMax;
    }

    public void setScoreMax(Integer scoreMax) {
        this.scoreMax = scoreMax;
    }

    public String getScoreMinHint() {
        return scoreMinHint;
    }

    public void setScoreMinHint(String scoreMinHint) {
        this.scoreMinHint = scoreMinHint;
    }

    public String getScoreMaxHint() {
        return scoreMaxHint;
    }

    public void setScoreMaxHint(String scoreMaxHint) {
        this.scoreMaxHint = scoreMaxHint;
    }
}
