/*
 * Event type created with a CodeList argument; the class stores no fields.
 */
package com.callenia.app.model.event;

import com.callenia.app.model.bean.CodeList;

public class EventGoodsSelect {

    public EventGoodsSelect(CodeList codeList) {
    }
}
