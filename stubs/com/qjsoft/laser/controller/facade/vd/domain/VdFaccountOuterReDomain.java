// Stand-in for the vd service's outer account.
package com.qjsoft.laser.controller.facade.vd.domain;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class VdFaccountOuterReDomain {
    private String merchantCode;
}
