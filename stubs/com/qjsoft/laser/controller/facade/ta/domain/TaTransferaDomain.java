// Stand-in for the ta service's transfer.
package com.qjsoft.laser.controller.facade.ta.domain;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class TaTransferaDomain {
    private String transferaName;
    private String transferaOpcode;
    private String fchannelPmodeCode;
    private BigDecimal transferaMoney;
    private String tenantCode;
    private String transferaMode;
    private String fundType;
    private String transferaType;
    private String transferaCategory;
    private String userinfoCode;
    private String userinfoName;
    private String faccountId;
    private String userCode;
    private String userName;
    private String transferaUcode;
    private String transferaUname;
    private List<TaTransferaListDomain> taTransferaListDomainList;
}
