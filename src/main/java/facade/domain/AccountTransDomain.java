/*
 * Carries one transfer request: tenant, merchant, business, member and user details, an amount and
 * a transType that picks one of the four constants below. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString.
 */
package facade.domain;

import java.math.BigDecimal;

import lombok.Data;

// 转账请求
@Data
public class AccountTransDomain {

    // 转账业务：冻结充值、冻结、解除冻结、提现
    public static final String TRANS_TYPE_FROZEN_RECHARGE = "frozenRecharge";
    public static final String TRANS_TYPE_FROZEN = "frozen";
    public static final String TRANS_TYPE_FROZEN_RE = "frozenRe";
    public static final String TRANS_TYPE_WITH_DRAW = "withDraw";

    private String tenantCode;
    private String merchantCode;
    private String businessCode;
    private String userinfoCode;
    private String userinfoName;
    private String userInfoPhone;
    private String userCode;
    private String userName;
    /**
     * BigDecimal keeps the amount exact to the cent, for example 100.00.
     */
    private BigDecimal transMoney;
    private String transType;
}
