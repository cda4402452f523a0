/*
 * Fixed codes for auction transfers, kept as plain strings: transfer types T20 to T23 and fund
 * types 07 and 08.
 */
package constant;

// 单品拍卖常量
public class AuctionConstants {

    // 转账类型：保证金补款、冻结、解冻、提现
    public static final String TRANS_TYPE_T20 = "T20";
    public static final String TRANS_TYPE_T21 = "T21";
    public static final String TRANS_TYPE_T22 = "T22";
    public static final String TRANS_TYPE_T23 = "T23";

    // 资金类型
    public static final String ACCOUNT_FUND_TYPE_07 = "07";
    public static final String ACCOUNT_FUND_TYPE_08 = "08";
}
