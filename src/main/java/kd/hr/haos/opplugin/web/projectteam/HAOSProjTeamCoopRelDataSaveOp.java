/*
 * Extends the shared team-cooperation save operation by building the page model that points it at
 * the project-team entity and its effective-date column.
 */
package kd.hr.haos.opplugin.web.projectteam;

import kd.bos.dataentity.resource.ResManager;
import kd.hrmp.hbos.common.model.TeamCoopRelPageInfoModel;
import kd.hrmp.hbos.opplugin.web.teamcooprel.TeamCoopRelDataSaveOp;

/**
 * 项目团队协作关系保存
 */
public class HAOSProjTeamCoopRelDataSaveOp extends TeamCoopRelDataSaveOp {

    @Override
    public TeamCoopRelPageInfoModel getModelInfo() {
        // A new model is built on each call, so no state carries over between calls.
        TeamCoopRelPageInfoModel model = new TeamCoopRelPageInfoModel();
        model.setOrgTeamEntityNumber("haos_projteambase");
        model.setOrgTeamEffectDateCol("startdate");
        // The Chinese literal is the default text, looked up by this key in the given resource
        // project.
        model.setModelName(ResManager.loadResFormat("项目团队", "HAOSProjTeamCoopRelDataSaveOp_0", "odc-odpta-formplugin"));
        model.setEntityCode("1020");
        return model;
    }
}
