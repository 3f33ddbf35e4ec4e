package com.veldelor.base.base;

/**
 * A screen part that can show a short message to the user.
 */
public interface BaseView {

    void showMessage(String msg);
}
