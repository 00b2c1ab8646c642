package com.callenia.app.model.bean;

public class CollectResult {

    private String goodsId;
    private String collectId;

    public String getGoodsId() {
        return goodsId;
    }

    public String getCollectId() {
        return collectId;
    }
}
