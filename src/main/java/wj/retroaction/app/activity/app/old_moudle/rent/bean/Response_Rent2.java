package wj.retroaction.app.activity.app.old_moudle.rent.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The rent list answer (the user's contracts with their bills and the server time) and, for the
 * order query, result: "1" when the order is paid, "0" when not yet.
 */
public class Response_Rent2 {

    /**
     * This starts as an empty list, so it stays empty rather than null when the answer leaves it
     * unset.
     */
    private List<Bean_Rent2> contractList = new ArrayList<>();
    private long currentTime;
    /**
     * This is null in the rent list answer; only the order query sets it.
     */
    private String result;

    public List<Bean_Rent2> getContractList() {
        return contractList;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public String getResult() {
        return result;
    }
}
