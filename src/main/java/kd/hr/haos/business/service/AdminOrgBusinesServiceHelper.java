/*
 * Reads one admin org by id from hbss_adminorg, loading only establishmentdate, and gives null
 * when no row matches.
 */
package kd.hr.haos.business.service;

import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

/**
 * 行政组织服务
 */
public class AdminOrgBusinesServiceHelper {

    public static Date getEstablishmentDate(long adminOrgId) {
        DynamicObject adminOrg = new HRBaseServiceHelper("hbss_adminorg").queryOne("establishmentdate", adminOrgId);
        return adminOrg == null ? null : adminOrg.getDate("establishmentdate");
    }
}
