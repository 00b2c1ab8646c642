/*
 * Serializable card details with a name and an id string; getters only.
 */
package com.callenia.app.model.bean;

import java.io.Serializable;

public class UserCard implements Serializable {

    private String cardName;
    private String cardId;

    public String getCardName() {
        return cardName;
    }

    public String getCardId() {
        return cardId;
    }
}
