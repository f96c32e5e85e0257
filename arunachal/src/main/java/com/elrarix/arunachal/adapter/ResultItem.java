/*
 * Carries one result's name, page url and image as MainScreen parses them. The fields are final,
 * so an item never changes after it is built.
 */
package com.elrarix.arunachal.adapter;

import java.io.Serializable;

/**
 * One published result. It is Serializable so that it can travel as the "ItemDetails" extra.
 */
public class ResultItem implements Serializable {
    private final String resultName;
    private final String resultUrl;
    private final String resultImage;

    /**
     * Stores the three values as given, with no null or format check.
     */
    public ResultItem(String resultName, String resultUrl, String resultImage) {
        this.resultName = resultName;
        this.resultUrl = resultUrl;
        this.resultImage = resultImage;
    }

    public String getResultName() {
        return resultName;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public String getResultImage() {
        return resultImage;
    }
}
