// 示例：按 web 程序的方式启动 AccountService，冻结、解冻并校验一个商户
import com.qjsoft.laser.controller.common.send.Platform;
import com.qjsoft.laser.controller.core.auth.UserSession;
import com.qjsoft.laser.controller.facade.dd.domain.DdFalgSettingReDomain;
import com.qjsoft.laser.controller.facade.vd.domain.VdFaccountInfo;
import com.qjsoft.laser.controller.facade.vd.domain.VdFaccountOuterReDomain;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

import facade.domain.AccountTransDomain;

import java.math.BigDecimal;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import service.AccountService;

public class AccountExample {

    public static void main(String[] args) {
        // Scanning these three packages is what creates the service, the facades and the in-memory
        // platform as beans. Closing the context at the end releases them.
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("service", "facade", "com.qjsoft.laser");
        // 平台数据：商户 2001 的基本、冻结账户，外部账户，单品设置
        Platform platform = context.getBean(Platform.class);
        // These are merchant 2001's two accounts under tenant T1, one with fund type 07 and one
        // with 08. A freeze or an unfreeze needs both, one as payer and one as receiver.
        platform.accounts.add(new VdFaccountInfo("207", "OUT2001-207", "07", "2001", "T1"));
        platform.accounts.add(new VdFaccountInfo("208", "OUT2001-208", "08", "2001", "T1"));
        // The test shows that checkAccountFrozenMoney fails without this outer account and without
        // this setting code.
        platform.outers.add(new VdFaccountOuterReDomain("2001"));
        platform.settings.add(new DdFalgSettingReDomain("auctionSingleForenAmount"));

        AccountService accountService = context.getBean(AccountService.class);
        // One request object is reused for both calls, and only transType changes. So the same
        // 100.00 is frozen first and then unfrozen.
        AccountTransDomain trans = new AccountTransDomain();
        trans.setTenantCode("T1");
        trans.setMerchantCode("2001");
        trans.setBusinessCode("AU001");
        trans.setUserinfoCode("2001");
        trans.setUserinfoName("Merchant 2001");
        trans.setUserCode("U1");
        trans.setUserName("Zhang");
        trans.setTransMoney(new BigDecimal("100.00"));
        JsonUtil json = JsonUtil.buildNormalBinder();
        for (String type : new String[] {AccountTransDomain.TRANS_TYPE_FROZEN, AccountTransDomain.TRANS_TYPE_FROZEN_RE}) {
            trans.setTransType(type);
            System.out.println(type + ": " + json.toJson(accountService.handelTransAccount(trans)));
        }
        System.out.println("check: " + json.toJson(accountService.checkAccountFrozenMoney(new UserSession("2001"))));
        // Prints what the platform recorded, so each call can be seen to have saved a transfer and
        // then sent it.
        System.out.println("saved: " + json.toJson(platform.transfers));
        System.out.println("sent: " + platform.sent);
        context.close();
    }
}
