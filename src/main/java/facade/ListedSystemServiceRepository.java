/*
 * Wraps three platform service calls: saving a transfer, sending a saved transfer by its code, and
 * querying outer accounts. Each method puts its arguments into a map under fixed keys and passes
 * that map, with a service code, to the inherited call. The result comes back unchanged. The
 * transfer code that saveTransferaOne returns is the value sendTransferaMsg takes, so a transfer
 * must be saved before it can be sent.
 */
package facade;

import com.qjsoft.laser.controller.common.send.SupperFacade;
import com.qjsoft.laser.controller.core.bean.HtmlJsonReBean;
import com.qjsoft.laser.controller.facade.ta.domain.TaTransferaDomain;
import com.qjsoft.laser.controller.facade.vd.domain.VdFaccountOuterReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * @Description 单品系统服务调用
 */
@Repository
public class ListedSystemServiceRepository extends SupperFacade {

    // 保存转账单，返回转账单号
    public String saveTransferaOne(TaTransferaDomain taTransferaDomain) {
        Map<String, Object> param = new HashMap<>();
        param.put("taTransferaDomain", taTransferaDomain);
        return call("ta.transfera.saveTransfera", param);
    }

    // 发送转账
    public HtmlJsonReBean sendTransferaMsg(String transferaCode, String tenantCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("transferaCode", transferaCode);
        param.put("tenantCode", tenantCode);
        // The tenant code goes with the transfer code, so a caller sending a transfer needs both.
        return call("ta.transfera.sendTransfera", param);
    }

    // 查询外部账户
    public SupQueryResult<VdFaccountOuterReDomain> getVdFaccountOuters(Map<String, Object> param) {
        // The caller's map is passed on unchanged, so the caller sets the filter keys itself; the
        // test expects the key merchantCode.
        return call("vd.faccountOuter.queryFaccountOuterPage", param);
    }
}
