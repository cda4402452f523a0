// Stand-in for the dd service's flag setting.
package com.qjsoft.laser.controller.facade.dd.domain;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class DdFalgSettingReDomain {
    private String flagSettingCode;
}
