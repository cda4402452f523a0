// Stand-in for the platform services (ta: transfers, vd: accounts, dd: settings), with in-memory tables.
package com.qjsoft.laser.controller.common.send;

import com.qjsoft.laser.controller.core.bean.HtmlJsonReBean;
import com.qjsoft.laser.controller.facade.dd.domain.DdFalgSettingReDomain;
import com.qjsoft.laser.controller.facade.ta.domain.TaTransferaDomain;
import com.qjsoft.laser.controller.facade.vd.domain.VdFaccountInfo;
import com.qjsoft.laser.controller.facade.vd.domain.VdFaccountOuterReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class Platform {

    public final List<VdFaccountInfo> accounts = new ArrayList<>();
    public final List<VdFaccountOuterReDomain> outers = new ArrayList<>();
    public final List<DdFalgSettingReDomain> settings = new ArrayList<>();
    public final Map<String, TaTransferaDomain> transfers = new LinkedHashMap<>();
    public final List<String> sent = new ArrayList<>();

    public Object call(String code, Map<String, Object> p) {
        switch (code) {
            case "vd.faccount.queryOuterFaccount":
                return accounts.stream().filter(a -> a.getMerchantCode().equals(p.get("merchantCode"))
                        && a.getTenantCode().equals(p.get("tenantCode"))
                        && (p.get("faccountType") == null || a.getFaccountType().equals(p.get("faccountType"))))
                        .collect(Collectors.toList());
            case "vd.faccountOuter.queryFaccountOuterPage":
                return new SupQueryResult<>(outers.stream().filter(o -> o.getMerchantCode().equals(p.get("merchantCode")))
                        .collect(Collectors.toList()));
            case "dd.falgSetting.queryFalgSettingPage":
                return new SupQueryResult<>(settings.stream().filter(s -> s.getFlagSettingCode().equals(p.get("flagSettingCode")))
                        .collect(Collectors.toList()));
            case "ta.transfera.saveTransfera":
                String transferaCode = "TF" + (transfers.size() + 1);
                transfers.put(transferaCode, (TaTransferaDomain) p.get("taTransferaDomain"));
                return transferaCode;
            case "ta.transfera.sendTransfera":
                if (!transfers.containsKey(p.get("transferaCode"))) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "转账单不存在");
                }
                sent.add((String) p.get("transferaCode"));
                return new HtmlJsonReBean();
            default:
                throw new IllegalArgumentException(code);
        }
    }
}
