/*
 * Returns bo and startdate of haos_workroleshis rows whose bo is among the given role ids and
 * whose datastatus is "0". The test suite refuses a second future change while such a row exists.
 */
package kd.hr.haos.business.service.his;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

/**
 * 工作角色历史服务
 */
public class WorkRolesHisService {

    /**
     * 待生效的工作角色历史记录
     */
    public static DynamicObject[] getSEDataHis(List<Long> roleIds) {
        return new HRBaseServiceHelper("haos_workroleshis").query("bo,startdate",
            new QFilter[] {new QFilter("bo", "in", roleIds), new QFilter("datastatus", "=", "0")});
    }
}
