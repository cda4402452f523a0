// Stand-in for the vd service's client.
package com.qjsoft.laser.controller.facade.vd.repository;

import com.qjsoft.laser.controller.common.send.SupperFacade;
import com.qjsoft.laser.controller.facade.vd.domain.VdFaccountInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class VdFaccountServiceRepository extends SupperFacade {

    public List<VdFaccountInfo> queryOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("merchantCode", merchantCode);
        param.put("faccountType", faccountType);
        param.put("tenantCode", tenantCode);
        return call("vd.faccount.queryOuterFaccount", param);
    }
}
