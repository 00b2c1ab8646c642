/*
 * Holds the object-valued data of HttpResponseBean. Each endpoint fills only the keys it sends,
 * and the rest stay null. HttpResponseBean names this class directly rather than going through its
 * type parameter, so callers that use the raw HttpResponseBean still get typed getters such as
 * getAddress.
 */
package com.callenia.app.model.http.response;

import com.callenia.app.model.bean.DefaultAddressResult;
import com.callenia.app.model.bean.Distributor;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.bean.Im;
import com.callenia.app.model.bean.SlaveComments;

import java.util.List;

/**
 * HttpResponseBean 的 data（不随 T 变化：原始类型使用时各成员仍有类型）
 */
public class HttpResponseBeanData {

    private SlaveComments page;
    private List<String> dataList;
    private GoodsSellOrderResult comment;
    private List<String> imgs;
    private String shareUrl;
    private Im im;
    private Distributor distributor;
    private String newDatePrice;
    private String inWaitDay;
    /**
     * This is a primitive, so it reads 0 when the key is absent. Callers cannot tell a missing
     * count from a real zero.
     */
    private int num;
    private DefaultAddressResult address;

    public SlaveComments getPage() {
        return page;
    }

    public List<String> getDataList() {
        return dataList;
    }

    public GoodsSellOrderResult getComment() {
        return comment;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public Im getIm() {
        return im;
    }

    public Distributor getDistributor() {
        return distributor;
    }

    public String getNewDatePrice() {
        return newDatePrice;
    }

    public String getInWaitDay() {
        return inWaitDay;
    }

    public DefaultAddressResult getAddress() {
        return address;
    }

    public int getNum() {
        return num;
    }
}
