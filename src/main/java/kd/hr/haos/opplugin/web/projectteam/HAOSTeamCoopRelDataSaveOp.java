/*
 * Extends the shared team-cooperation save operation with a page model that sets three properties:
 * the localised name, effective-date column and team entity.
 */
package kd.hr.haos.opplugin.web.projectteam;

import kd.bos.dataentity.resource.ResManager;
import kd.hrmp.hbos.common.model.TeamCoopRelPageInfoModel;
import kd.hrmp.hbos.opplugin.web.teamcooprel.TeamCoopRelDataSaveOp;

public class HAOSTeamCoopRelDataSaveOp extends TeamCoopRelDataSaveOp {

    @Override
    public TeamCoopRelPageInfoModel getModelInfo() {
        // A new model is built on each call, so nothing is shared between operations.
        TeamCoopRelPageInfoModel model = new TeamCoopRelPageInfoModel();
        // The Chinese literal is the default text for this key in the resource project.
        model.setModelName(ResManager.loadKDString("项目团队", "HAOSTeamCoopRelDataSaveOp_0", "hrmp-haos-opplugin"));
        model.setOrgTeamEffectDateCol("startdate");
        model.setOrgTeamEntityNumber("haos_projteambase");
        return model;
    }
}
