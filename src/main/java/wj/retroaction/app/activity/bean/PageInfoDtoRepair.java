/*
 * Wraps a list of RepairsBean entries. The list starts empty, and setRepairsList replaces it by
 * reference, so getRepairsList then returns the caller's own list.
 */
package wj.retroaction.app.activity.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 报修
 */
public class PageInfoDtoRepair
{

    private List<RepairsBean> repairsList = new ArrayList<RepairsBean>();

    public List<RepairsBean> getRepairsList()
    {
        return repairsList;
    }

    public void setRepairsList(List<RepairsBean> repairsList)
    {
        this.repairsList = repairsList;
    }
}
