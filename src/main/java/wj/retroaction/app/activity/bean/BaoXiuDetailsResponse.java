package wj.retroaction.app.activity.bean;

import java.util.Map;

/**
 * One repair's detail (1122): obj holds "repairs" (the request with its score), "repairsFollow"
 * (the service's replies) and "statusList" (its progress), read as maps.
 */
public class BaoXiuDetailsResponse extends BaseResponse {

    /**
     * There is no setter, so only reflection-based parsing can fill this map.
     */
    private Map<String, Object> obj;

    public Map<String, Object> getObj() {
        return obj;
    }
}
