package com.callenia.app.ui.my.datepicker;

/**
 * 日期选择器（ShoperProfitActivity中仅声明了字段，未使用）
 */
public class CustomDatePicker {
}
