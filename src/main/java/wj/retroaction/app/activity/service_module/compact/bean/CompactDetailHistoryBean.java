/*
 * Plain holder of one history entry, with a getter and setter per field. Every value is a String,
 * the time included, so any parsing or formatting is left to the code that reads it.
 */
package wj.retroaction.app.activity.service_module.compact.bean;

/**
 * One change application of a contract (renew, move out, sublet) in its lease-change history;
 * create_time in seconds.
 */
public class CompactDetailHistoryBean {

    private String order_id;
    /**
     * Type and status are held as names rather than codes; no code here maps them.
     */
    private String application_type_name;
    private String application_status_name;
    /**
     * Seconds, as text; multiply by 1000 before handing it to APIs that take milliseconds.
     */
    private String create_time;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getApplication_type_name() {
        return application_type_name;
    }

    public void setApplication_type_name(String application_type_name) {
        this.application_type_name = application_type_name;
    }

    public String getApplication_status_name() {
        return application_status_name;
    }

    public void setApplication_status_name(String application_status_name) {
        this.application_status_name = application_status_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
