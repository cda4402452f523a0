/*
 * Tests AccountService against the in-memory platform. Each test builds a fresh Spring context
 * over the same packages and seeds two basic and frozen account pairs. The tests cover the four
 * transfer types, refused requests, the frozen-money check and the account lookup. The request
 * helper builds a complete request for 10, trans reduces the answer to its success flag, and entry
 * and assertTransfer read back the saved transfer.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qjsoft.laser.controller.common.send.Platform;
import com.qjsoft.laser.controller.core.auth.UserSession;
import com.qjsoft.laser.controller.facade.dd.domain.DdFalgSettingReDomain;
import com.qjsoft.laser.controller.facade.ta.domain.TaTransferaDomain;
import com.qjsoft.laser.controller.facade.ta.domain.TaTransferaListDomain;
import com.qjsoft.laser.controller.facade.vd.domain.VdFaccountInfo;
import com.qjsoft.laser.controller.facade.vd.domain.VdFaccountOuterReDomain;

import constant.AuctionConstants;

import facade.domain.AccountTransDomain;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class AccountServiceTest {

    private AnnotationConfigApplicationContext context;
    private Platform platform;
    private AccountService accountService;

    @Before
    public void setUp() {
        // A new context per test starts with empty platform tables. The expected codes TF1 to TF4
        // depend on no transfer having been saved earlier.
        context = new AnnotationConfigApplicationContext("service", "facade", "com.qjsoft.laser");
        platform = context.getBean(Platform.class);
        accountService = context.getBean(AccountService.class);
        // 商户 2001 持有 207/208，商户 1001 持有 107/108
        for (String merchant : new String[] {"2001", "1001"}) {
            // The prefix is the merchant's first digit. Merchant 2001 gives account types 207 and
            // 208 with outer numbers B2001 and F2001; merchant 1001 gives 107 and 108 with B1001
            // and F1001.
            String prefix = merchant.substring(0, 1);
            platform.accounts.add(new VdFaccountInfo(prefix + "07", "B" + merchant, "07", merchant, "T1"));
            platform.accounts.add(new VdFaccountInfo(prefix + "08", "F" + merchant, "08", merchant, "T1"));
        }
    }

    @After
    public void tearDown() {
        context.close();
    }

    /**
     * Fills every field except userInfoPhone, so a test can blank out one field and show that that
     * field alone causes a refusal.
     */
    private AccountTransDomain request(String merchantCode, String transType) {
        AccountTransDomain trans = new AccountTransDomain();
        trans.setTenantCode("T1");
        trans.setMerchantCode(merchantCode);
        trans.setBusinessCode("AU1");
        trans.setUserinfoCode(merchantCode);
        trans.setUserinfoName("M");
        trans.setUserCode("U1");
        trans.setUserName("Zhang");
        trans.setTransMoney(BigDecimal.TEN);
        trans.setTransType(transType);
        return trans;
    }

    private boolean trans(String merchantCode, String transType) {
        return accountService.handelTransAccount(request(merchantCode, transType)).isSuccess();
    }

    private TaTransferaListDomain entry(String transferaCode) {
        // Only the first entry of the saved transfer is read. A transfer with no entries would
        // throw here.
        return platform.transfers.get(transferaCode).getTaTransferaListDomainList().get(0);
    }

    private void assertTransfer(String transferaCode, String payer, String receiver, String type, String fundType, String category) {
        TaTransferaDomain transfera = platform.transfers.get(transferaCode);
        TaTransferaListDomain entry = entry(transferaCode);
        // Comparing the five values as one list makes a failure show all of them at once: payer
        // account, receiving number, transfer type, fund type and entry category.
        assertEquals(Arrays.asList(payer, receiver, type, fundType, category),
                Arrays.asList(transfera.getFaccountId(), entry.getTransferaListUno(),
                        transfera.getTransferaType(), transfera.getFundType(), entry.getTransferaListCategory()));
    }

    @Test
    public void transfersAreSavedAndSent() {
        // The four calls run in this order, so the saved transfers are TF1 to TF4 and are sent in
        // that same order.
        assertTrue(trans("2001", AccountTransDomain.TRANS_TYPE_FROZEN));
        assertTrue(trans("1001", AccountTransDomain.TRANS_TYPE_FROZEN_RE));
        assertTrue(trans("2001", AccountTransDomain.TRANS_TYPE_FROZEN_RECHARGE));
        assertTrue(trans("1001", AccountTransDomain.TRANS_TYPE_WITH_DRAW));
        assertEquals(Arrays.asList("TF1", "TF2", "TF3", "TF4"), platform.sent);
        // A freeze pays from the basic account B2001 into the frozen account F2001, with type T21,
        // fund type 07 and category 2. The unfreeze for 1001 goes the other way, with T22, fund
        // type 08 and category 1.
        assertTransfer("TF1", "B2001", "F2001", AuctionConstants.TRANS_TYPE_T21, AuctionConstants.ACCOUNT_FUND_TYPE_07, "2");
        assertTransfer("TF2", "F1001", "B1001", AuctionConstants.TRANS_TYPE_T22, AuctionConstants.ACCOUNT_FUND_TYPE_08, "1");
        assertEquals(AuctionConstants.TRANS_TYPE_T20, platform.transfers.get("TF3").getTransferaType());
        // A withdrawal's entry goes to a fixed receiving number, not to one of the seeded
        // accounts.
        assertEquals("20010020052000021029052501205017", entry("TF4").getTransferaListUno());
    }

    @Test
    public void refusedTransfersSaveNothing() {
        AccountTransDomain missing = request("2001", AccountTransDomain.TRANS_TYPE_FROZEN);
        // A single space counts as blank, so it is refused in the same way as the null merchant
        // code below.
        missing.setUserName(" ");
        assertEquals("转账失败,参数异常", accountService.handelTransAccount(missing).getMsg());
        missing = request("2001", AccountTransDomain.TRANS_TYPE_FROZEN);
        missing.setMerchantCode(null);
        assertEquals("转账失败,参数异常", accountService.handelTransAccount(missing).getMsg());
        // 商户 2002 只有基本账户
        platform.accounts.add(new VdFaccountInfo("207", "B2002", "07", "2002", "T1"));
        assertFalse(trans("2002", AccountTransDomain.TRANS_TYPE_FROZEN));
        assertFalse(trans("2001", "unknown"));
        assertTrue(platform.transfers.isEmpty());
    }

    @Test
    public void checkAccountFrozenMoney() {
        UserSession user = new UserSession("2001");
        // The order of the messages shows that the setting is checked before the outer account.
        // The check succeeds only once both exist.
        assertEquals("单品系统设置不存在。请联系管理员！", accountService.checkAccountFrozenMoney(user).getMsg());
        platform.settings.add(new DdFalgSettingReDomain("auctionSingleForenAmount"));
        assertEquals("单品账号不存在", accountService.checkAccountFrozenMoney(user).getMsg());
        platform.outers.add(new VdFaccountOuterReDomain("2001"));
        assertTrue(accountService.checkAccountFrozenMoney(user).isSuccess());
    }

    @Test
    public void getVd() {
        // The result is keyed by account type and filtered by the third argument. An unknown
        // merchant with no filter gives an empty map, not null.
        assertEquals(Collections.singleton("207"), accountService.getVd("2001", "T1", "207").keySet());
        assertTrue(accountService.getVd("9999", "T1", null).isEmpty());
    }
}
