// Stand-in for the password input dialog (com.fizzer.doraemon.passwordinputdialog), not served by any registry: only the members this app calls.
package com.fizzer.doraemon.passwordinputdialog.impl;

public interface DialogCompleteListener {
    void dialogCompleteListener(String money, String password);
}
