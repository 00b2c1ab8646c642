/*
 * A class with no fields or methods.
 */
package com.callenia.app.model.bean;

public class CartItemBean {
}
