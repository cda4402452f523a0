/*
 * Builds and submits single-item deposit transfers between a merchant's basic and frozen wallet
 * accounts, and offers lookups for wallet accounts, outer account records and the deposit flag
 * setting. handelTransAccount validates the request and has createTransDomain turn it into one
 * transfer header with a single line. It saves that through the listed-system repository and, only
 * when a transfer code comes back, sends a message for it. createTransDomain relies on getVd to
 * index the merchant's accounts by account type. checkAccountFrozenMoney only checks that the
 * setting and the user's outer account exist and reads no amounts.
 */
package service;

import com.qjsoft.laser.controller.common.send.SupperFacade;
import com.qjsoft.laser.controller.core.auth.UserSession;
import com.qjsoft.laser.controller.core.bean.HtmlJsonReBean;
import com.qjsoft.laser.controller.facade.dd.domain.DdFalgSettingReDomain;
import com.qjsoft.laser.controller.facade.dd.repository.DdFalgSettingServiceRepository;
import com.qjsoft.laser.controller.facade.ta.domain.TaTransferaDomain;
import com.qjsoft.laser.controller.facade.ta.domain.TaTransferaListDomain;
import com.qjsoft.laser.controller.facade.vd.domain.VdFaccountInfo;
import com.qjsoft.laser.controller.facade.vd.domain.VdFaccountOuterReDomain;
import com.qjsoft.laser.controller.facade.vd.repository.VdFaccountServiceRepository;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import constant.AuctionConstants;

import facade.ListedSystemServiceRepository;
import facade.domain.AccountTransDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * @Description 钱包相关接口
 */
@Repository
public class AccountService extends SupperFacade {

    /**
     * Prefix for most log messages written by this class.
     */
    private static String CODE = "web.at.AccountService";

    /**
     * Serves outer-account queries, transfer saving and transfer messaging.
     */
    @Autowired
    private ListedSystemServiceRepository systemServiceRepository;

    /**
     * Supplies the merchant's wallet accounts that getVd indexes by type.
     */
    @Autowired
    private VdFaccountServiceRepository vdFaccountServiceRepository;

    /**
     * Queried only by getListedSetting.
     */
    @Autowired
    private DdFalgSettingServiceRepository ddFalgSettingServiceRepository;

    //转账处理
    public HtmlJsonReBean handelTransAccount(AccountTransDomain accountTransDomain) {
        logger.error(CODE + ".handelTransAccount s=====转账=====", JsonUtil.buildNormalBinder().toJson(accountTransDomain));
        // Every field used to build the transfer must be present; businessCode and phone are not
        // checked here.
        if (StringUtils.isBlank(accountTransDomain.getTenantCode()) ||
                StringUtils.isBlank(accountTransDomain.getMerchantCode()) ||
                StringUtils.isBlank(accountTransDomain.getUserinfoCode()) ||
                StringUtils.isBlank(accountTransDomain.getUserinfoName()) ||
                StringUtils.isBlank(accountTransDomain.getUserCode()) ||
                accountTransDomain.getTransMoney() == null ||
                StringUtils.isBlank(accountTransDomain.getUserName()) ||
                StringUtils.isBlank(accountTransDomain.getTransType())) {
            logger.error(".handelTransAccount =====转账.参数缺失=====", JsonUtil.buildNormalBinder().toJson(accountTransDomain));
            // This failure bean is built from the message alone, while the later failures pass
            // ERRORCODE explicitly.
            return new HtmlJsonReBean("转账失败,参数异常");
        }
        //创建转账对象
        TaTransferaDomain taTransferaDomain = createTransDomain(accountTransDomain);
        // Null covers both missing basic or frozen accounts and an unrecognised transType, since
        // createTransDomain logs and returns null in each case.
        if (taTransferaDomain == null) {
            logger.error(CODE + ".handelTransAccount =====转账.创建转账对象失败=====", JsonUtil.buildNormalBinder().toJson(accountTransDomain));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "转账失败");
        }
        // The save must produce a code before any message goes out, so an empty or null code stops
        // the flow and no message refers to an unsaved transfer.
        String transferaCode = systemServiceRepository.saveTransferaOne(taTransferaDomain);
        if (StringUtils.isEmpty(transferaCode)) {
            logger.error(CODE + ".handelTransAccount =====转账.保存失败=====", JsonUtil.buildNormalBinder().toJson(taTransferaDomain));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "转账失败");
        }
        // The send result is not checked, so a success bean is returned once the save has produced
        // a code.
        systemServiceRepository.sendTransferaMsg(transferaCode, accountTransDomain.getTenantCode());
        logger.error(CODE + ".handelTransAccount e=====转账=====");
        return new HtmlJsonReBean();
    }

    // 创建转账对象
    private TaTransferaDomain createTransDomain(AccountTransDomain accountTransDomain) {
        logger.error(CODE + ".createTransDomain s=====转账.创建转账=====");
        TaTransferaDomain taTransferaDomain = new TaTransferaDomain();
        List<TaTransferaListDomain> taTransferaListDomains = new ArrayList<>();
        TaTransferaListDomain taTransferaListDomain = new TaTransferaListDomain();
        // The first character of the merchant code selects the account-type pair: "2" maps to
        // 207/208, anything else to 107/108; the caller has already checked it is not blank.
        String type = accountTransDomain.getMerchantCode().substring(0, 1);
        // Defaults used for every merchant code whose first character is not "2".
        String basic = "107";
        String frozen = "108";
        if("2".equals(type)) {
            basic = "207";
            frozen = "208";
        }
        // No account type filter is passed, so one query can supply both accounts of the pair,
        // picked below by their type keys.
        Map<String, VdFaccountInfo> vd = getVd(accountTransDomain.getMerchantCode(), accountTransDomain.getTenantCode(), null);
        VdFaccountInfo vdFaccountInfobasic = vd.get(basic);
        VdFaccountInfo vdFaccountInfofrozen = vd.get(frozen);
        // Both accounts must exist even for a withdrawal, which uses only the basic one; if either
        // is missing the method returns null and the caller reports a failed transfer.
        if(null == vdFaccountInfobasic || null == vdFaccountInfofrozen) {
            logger.error(CODE + ".createTransDomain =====转账.创建转账.账户为空=====", JsonUtil.buildNormalBinder().toJson(accountTransDomain));
            return null;
        }
        // Paying account: its outer number becomes faccountId on both header and line, and its
        // fund type becomes the line's fund type.
        VdFaccountInfo vdFaccountInfobasicOrfrozen = null;
        String transferaType;
        String fundType;
        // 冻结充值
        if (AccountTransDomain.TRANS_TYPE_FROZEN_RECHARGE.equals(accountTransDomain.getTransType())) {
            // Frozen recharge: the basic account pays and the frozen account receives as the
            // line's Uno, with header fund type 08.
            vdFaccountInfobasicOrfrozen = vdFaccountInfobasic;
            taTransferaDomain.setTransferaName("【单品保证金补款】：" + accountTransDomain.getBusinessCode());
            taTransferaListDomain.setTransferaListRemark("【单品保证金补款】：" + accountTransDomain.getBusinessCode());
            transferaType = AuctionConstants.TRANS_TYPE_T20;
            taTransferaListDomain.setTransferaListUno(vdFaccountInfofrozen.getFaccountOuterNo());
            taTransferaListDomain.setTransferaListFtype(vdFaccountInfofrozen.getFundType());
            fundType = AuctionConstants.ACCOUNT_FUND_TYPE_08;
        }
        // 冻结
        else if (AccountTransDomain.TRANS_TYPE_FROZEN.equals(accountTransDomain.getTransType())) {
            // Freeze keeps the recharge direction, basic to frozen, but is recorded as T21 with
            // header fund type 07.
            vdFaccountInfobasicOrfrozen = vdFaccountInfobasic;
            taTransferaDomain.setTransferaName("【单品保证金冻结】：" + accountTransDomain.getBusinessCode());
            taTransferaListDomain.setTransferaListRemark("【单品保证金冻结】：" + accountTransDomain.getBusinessCode());
            transferaType = AuctionConstants.TRANS_TYPE_T21;
            taTransferaListDomain.setTransferaListUno(vdFaccountInfofrozen.getFaccountOuterNo());
            taTransferaListDomain.setTransferaListFtype(vdFaccountInfofrozen.getFundType());
            fundType = AuctionConstants.ACCOUNT_FUND_TYPE_07;
        }
        //解除冻结
        else if (AccountTransDomain.TRANS_TYPE_FROZEN_RE.equals(accountTransDomain.getTransType())) {
            // Unfreeze reverses the direction, so the frozen account pays and the basic account
            // receives.
            vdFaccountInfobasicOrfrozen = vdFaccountInfofrozen;
            taTransferaDomain.setTransferaName("【单品保证金解冻】：" + accountTransDomain.getBusinessCode());
            taTransferaListDomain.setTransferaListRemark("【单品保证金解冻】：" + accountTransDomain.getBusinessCode());
            transferaType = AuctionConstants.TRANS_TYPE_T22;
            taTransferaListDomain.setTransferaListUno(vdFaccountInfobasic.getFaccountOuterNo());
            taTransferaListDomain.setTransferaListFtype(vdFaccountInfobasic.getFundType());
            fundType = AuctionConstants.ACCOUNT_FUND_TYPE_08;
        }
        //提现
        else if (AccountTransDomain.TRANS_TYPE_WITH_DRAW.equals(accountTransDomain.getTransType())) {
            // Withdrawal pays from the basic account to a fixed receiving account, and the line's
            // Ftype is set to 07 directly instead of being read from an account.
            vdFaccountInfobasicOrfrozen = vdFaccountInfobasic;
            taTransferaDomain.setTransferaName("【单品保证金提现】：" + accountTransDomain.getBusinessCode());
            taTransferaListDomain.setTransferaListRemark("【单品保证金提现】：" + accountTransDomain.getBusinessCode());
            transferaType = AuctionConstants.TRANS_TYPE_T23;
            taTransferaListDomain.setTransferaListUno("20010020052000021029052501205017"); //固定收款账户
            taTransferaListDomain.setTransferaListFtype(AuctionConstants.ACCOUNT_FUND_TYPE_07);
            fundType = AuctionConstants.ACCOUNT_FUND_TYPE_07;
        } else {
            // Any transType outside the four constants ends here.
            logger.error(CODE + ".createTransDomain =====转账.创建转账.业务异常=====", JsonUtil.buildNormalBinder().toJson(accountTransDomain));
            return null;
        }
        // The business code serves both as the operation code and as the suffix of the name and
        // remark set above.
        taTransferaDomain.setTransferaOpcode(accountTransDomain.getBusinessCode());
        taTransferaDomain.setFchannelPmodeCode("web");
        // Header and line carry the same amount, because there is only one line.
        taTransferaDomain.setTransferaMoney(accountTransDomain.getTransMoney());
        taTransferaDomain.setTenantCode(accountTransDomain.getTenantCode());
        taTransferaDomain.setTransferaMode("1");
        taTransferaDomain.setFundType(fundType);
        taTransferaDomain.setTransferaType(transferaType);
        // Category is the first character of userinfoCode, and the caller's blank check guarantees
        // at least one character for substring.
        taTransferaDomain.setTransferaCategory(accountTransDomain.getUserinfoCode().substring(0, 1));
        taTransferaDomain.setUserinfoCode(accountTransDomain.getUserinfoCode());
        taTransferaDomain.setUserinfoName(accountTransDomain.getUserinfoName());
        // Header and line share the paying account's outer number.
        taTransferaDomain.setFaccountId(vdFaccountInfobasicOrfrozen.getFaccountOuterNo());
        taTransferaDomain.setUserCode(accountTransDomain.getUserCode());
        taTransferaDomain.setUserName(accountTransDomain.getUserName());
        // The requesting user is recorded both as owner and as transfer user.
        taTransferaDomain.setTransferaUcode(accountTransDomain.getUserCode());
        taTransferaDomain.setTransferaUname(accountTransDomain.getUserName());
        taTransferaListDomain.setPhone(accountTransDomain.getUserInfoPhone());
        taTransferaListDomain.setTransferaListMoney(accountTransDomain.getTransMoney());
        taTransferaListDomain.setTransferaListUcode(accountTransDomain.getUserCode());
        taTransferaListDomain.setTransferaListUname(accountTransDomain.getUserName());
        taTransferaListDomain.setFaccountId(vdFaccountInfobasicOrfrozen.getFaccountOuterNo());
        taTransferaListDomain.setUserinfoCode(accountTransDomain.getUserinfoCode());
        taTransferaListDomain.setUserinfoName(accountTransDomain.getUserinfoName());
        taTransferaListDomain.setFundType(vdFaccountInfobasicOrfrozen.getFundType());
        // Line category reuses the merchant code's first character, e.g. "2" for a merchant code
        // starting with 2.
        taTransferaListDomain.setTransferaListCategory(type);
        // Each transfer built here carries exactly one line.
        taTransferaListDomains.add(taTransferaListDomain);
        taTransferaDomain.setTaTransferaListDomainList(taTransferaListDomains);
        logger.error(CODE + ".createTransDomain e=====转账.创建转账=====");
        return taTransferaDomain;
    }

    // 校验费用
    public HtmlJsonReBean checkAccountFrozenMoney(UserSession userSession) {
        // 获取单品系统设置
        DdFalgSettingReDomain setting = getListedSetting();
        // The setting only has to exist; none of its values are inspected.
        if(null == setting) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "单品系统设置不存在。请联系管理员！");
        }
        // 获取单品账户信息
        VdFaccountOuterReDomain outer = getVdFaccountOuter(userSession.getUserPcode());
        // The outer account is looked up by the session's pcode.
        if(null == outer) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "单品账号不存在");
        }
        // Success means only that both records were found.
        return new HtmlJsonReBean();
    }

    // 获取外部账户信息
    public VdFaccountOuterReDomain getVdFaccountOuter(String userinfoCode) {
        Map<String, Object> umParam = new HashMap<>();
        // The caller's code is queried under the merchantCode key.
        umParam.put("merchantCode", userinfoCode);
        SupQueryResult<VdFaccountOuterReDomain> outers = systemServiceRepository.getVdFaccountOuters(umParam);
        // A null or empty list gives null; with several matches only the first is returned.
        if(null == outers.getList() || outers.getList().size() <= 0) {
            return null;
        }
        return outers.getList().get(0);
    }

    // 获取单品保证金设置
    public DdFalgSettingReDomain getListedSetting() {
        Map<String, Object> param = new HashMap<>();
        // The setting is fixed by this code, so the method takes no parameters.
        param.put("flagSettingCode", "auctionSingleForenAmount");
        SupQueryResult<DdFalgSettingReDomain> queryResult = ddFalgSettingServiceRepository.queryFalgSettingPage(param);
        // A null result or empty list gives null, which checkAccountFrozenMoney reports as a
        // missing setting.
        if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
            return queryResult.getList().get(0);
        }
        return null;
    }

    // 获取账户信息
    public Map<String, VdFaccountInfo> getVd(String memberCode, String tenantCode, String faccountType) {
        // The repository takes type before tenant, unlike this method's parameter order;
        // createTransDomain passes a null type.
        List<VdFaccountInfo> vdList = vdFaccountServiceRepository.queryOuterFaccount(memberCode, faccountType, tenantCode);
        Map<String, VdFaccountInfo> account = new HashMap<>();
        if (null != vdList && !vdList.isEmpty()) {
            for (VdFaccountInfo v : vdList) {
                // Accounts sharing a type overwrite each other, so the last in list order wins,
                // e.g. two "107" accounts leave only the second.
                account.put(v.getFaccountType(), v);
            }
        }
        // Never null: a null or empty query result gives an empty map, which createTransDomain
        // treats as missing accounts.
        return account;
    }
}
