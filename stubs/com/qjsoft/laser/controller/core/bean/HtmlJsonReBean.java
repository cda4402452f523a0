// Stand-in for the web framework's JSON answer.
package com.qjsoft.laser.controller.core.bean;

import lombok.Getter;

@Getter
public class HtmlJsonReBean {

    public static final String ERRORCODE = "error";

    private boolean success = true;
    private String errorCode;
    private String msg;

    public HtmlJsonReBean() {
    }

    public HtmlJsonReBean(String msg) {
        this(ERRORCODE, msg);
    }

    public HtmlJsonReBean(String errorCode, String msg) {
        this.success = false;
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
