// Stand-in for the HR base-org service (kd.hrmp.hbos): its TeamCoopRelDataSaveOp, which refuses a relation that starts before its team takes effect.
package kd.hrmp.hbos.opplugin.web.teamcooprel;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.validate.AbstractValidator;
import kd.hr.hbp.business.history.util.HistoryEntityUtils;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.hr.hbp.opplugin.web.HRDataBaseOp;
import kd.hrmp.hbos.common.model.TeamCoopRelPageInfoModel;

/**
 * 团队协作关系保存
 */
public abstract class TeamCoopRelDataSaveOp extends HRDataBaseOp {

    public abstract TeamCoopRelPageInfoModel getModelInfo();

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        TeamCoopRelPageInfoModel model = getModelInfo();
        e.addValidator(new AbstractValidator() {
            @Override
            public void validate() {
                HRBaseServiceHelper helper = new HRBaseServiceHelper(model.getOrgTeamEntityNumber());
                for (ExtendedDataEntity dataEntity : getDataEntities()) {
                    DynamicObject relation = dataEntity.getDataEntity();
                    DynamicObject team = helper.queryOne(model.getOrgTeamEffectDateCol(),
                            HistoryEntityUtils.getDynamicObjectFieldId(relation, "orgteam"));
                    if (team != null && HRDateTimeUtils.dayBefore(relation.getDate("startdate"),
                            team.getDate(model.getOrgTeamEffectDateCol()))) {
                        addErrorMessage(dataEntity, String.format(ResManager.loadKDString(
                                "协作关系的开始日期不能早于%s的生效日期", "TeamCoopRelDataSaveOp_0", "hrmp-hbos-opplugin"),
                                model.getModelName()));
                    }
                }
            }
        });
    }
}
