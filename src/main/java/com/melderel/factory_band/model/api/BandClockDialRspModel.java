package com.melderel.factory_band.model.api;

/**
 * One clock dial (表盘) of the server's list. The list position, not the id, is what the band is
 * sent when a dial is chosen.
 */
public class BandClockDialRspModel {

    private int id;
    private String chartTableName;
    /**
     * 表盘图片地址
     */
    private String chartTableUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChartTableName() {
        return chartTableName;
    }

    public void setChartTableName(String chartTableName) {
        this.chartTableName = chartTableName;
    }

    public String getChartTableUrl() {
        return chartTableUrl;
    }

    public void setChartTableUrl(String chartTableUrl) {
        this.chartTableUrl = chartTableUrl;
    }
}
