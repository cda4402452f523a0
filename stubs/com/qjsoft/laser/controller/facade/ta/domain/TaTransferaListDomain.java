// Stand-in for the ta service's transfer entry.
package com.qjsoft.laser.controller.facade.ta.domain;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class TaTransferaListDomain {
    private String transferaListRemark;
    private String transferaListUno;
    private String transferaListFtype;
    private String phone;
    private BigDecimal transferaListMoney;
    private String transferaListUcode;
    private String transferaListUname;
    private String faccountId;
    private String userinfoCode;
    private String userinfoName;
    private String fundType;
    private String transferaListCategory;
}
