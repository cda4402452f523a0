// Stand-in for the dd service's client.
package com.qjsoft.laser.controller.facade.dd.repository;

import com.qjsoft.laser.controller.common.send.SupperFacade;
import com.qjsoft.laser.controller.facade.dd.domain.DdFalgSettingReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class DdFalgSettingServiceRepository extends SupperFacade {

    public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPage(Map<String, Object> param) {
        return call("dd.falgSetting.queryFalgSettingPage", param);
    }
}
