// Stand-in for the vd service's account.
package com.qjsoft.laser.controller.facade.vd.domain;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class VdFaccountInfo {
    private String faccountType;
    private String faccountOuterNo;
    private String fundType;
    private String merchantCode;
    private String tenantCode;
}
