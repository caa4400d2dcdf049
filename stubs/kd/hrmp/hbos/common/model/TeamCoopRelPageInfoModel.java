// Stand-in for the HR base-org service (kd.hrmp.hbos): the model of its team cooperation relation save.
package kd.hrmp.hbos.common.model;

/**
 * 团队协作关系模型
 */
public class TeamCoopRelPageInfoModel {

    private String orgTeamEntityNumber;

    private String orgTeamEffectDateCol;

    private String modelName;

    private String entityCode;

    public String getOrgTeamEntityNumber() {
        return orgTeamEntityNumber;
    }

    public void setOrgTeamEntityNumber(String orgTeamEntityNumber) {
        this.orgTeamEntityNumber = orgTeamEntityNumber;
    }

    public String getOrgTeamEffectDateCol() {
        return orgTeamEffectDateCol;
    }

    public void setOrgTeamEffectDateCol(String orgTeamEffectDateCol) {
        this.orgTeamEffectDateCol = orgTeamEffectDateCol;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setEntityCode(String entityCode) {
        this.entityCode = entityCode;
    }
}
