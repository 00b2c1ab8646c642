package com.callenia.app.model.event;

import com.callenia.app.model.bean.CodeList;

public class EventGoodsSelect {

    private CodeList codeList;

    public EventGoodsSelect(CodeList codeList) {
        this.codeList = codeList;
    }
}
