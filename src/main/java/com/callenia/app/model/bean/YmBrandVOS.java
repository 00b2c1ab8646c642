/*
 * Serializable class with no fields or methods.
 */
package com.callenia.app.model.bean;

import java.io.Serializable;

public class YmBrandVOS implements Serializable {
}
