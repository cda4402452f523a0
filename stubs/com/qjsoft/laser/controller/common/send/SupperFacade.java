// Stand-in for the web framework's facade base: hands service calls to the Platform stand-in.
package com.qjsoft.laser.controller.common.send;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class SupperFacade {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private Platform platform;

    // 调用平台服务
    @SuppressWarnings("unchecked")
    protected <T> T call(String code, Map<String, Object> param) {
        return (T) platform.call(code, param);
    }
}
