/*
 * Holds a list of RentalContractBean entries in addressList. The list starts as an empty
 * ArrayList, and the setter replaces it with the caller's list instead of copying it.
 */
package wj.retroaction.app.activity.bean;

import java.util.ArrayList;
import java.util.List;

public class CleanContractList
{
    private List<RentalContractBean> addressList = new ArrayList<>();

    public List<RentalContractBean> getAddressList()
    {
        return addressList;
    }

    public void setAddressList(List<RentalContractBean> addressList)
    {
        this.addressList = addressList;
    }
}
