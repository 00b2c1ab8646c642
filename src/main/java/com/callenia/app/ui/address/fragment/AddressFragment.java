package com.callenia.app.ui.address.fragment;

//地址管理
public class AddressFragment {
}
