/*
 * Adapts TradeListBean to SectionEntity so one list can mix header rows and record rows.
 */
package wj.retroaction.activity.app.service_module.contract.bean;

import com.android.baselibrary.recycleradapter.entity.SectionEntity;

/**
 * @Package wj.retroaction.activity.app.service_module.contract.bean
 */
public class FeiYongSection extends SectionEntity<TradeListBean> {
    /**
     * Builds a header row that carries only the header text.
     */
    public FeiYongSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Builds a record row around one TradeListBean.
     */
    public FeiYongSection(TradeListBean feiyongBean) {
        super(feiyongBean);
    }
}
