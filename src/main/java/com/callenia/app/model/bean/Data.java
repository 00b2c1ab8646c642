/*
 * Wrapper whose only content is a DefaultAddressResult reached through getAddress.
 */
package com.callenia.app.model.bean;

public class Data {

    private DefaultAddressResult address;

    public DefaultAddressResult getAddress() {
        return address;
    }
}
