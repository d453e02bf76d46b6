/*
 * Holds a browsing-record result: an obj wrapper with today's and total view counts and a list of
 * dated view entries. It is a plain getter/setter holder with no checks or derived values, so
 * every field stays at its default (0 or null) until it is set.
 */
package wj.retroaction.app.activity.service_module.compact.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * 浏览记录
 */

public class CompactHistoryViewBean extends BaseBean {

    /**
     * Null until setObj is called, so check it before reading the counts or the list.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        /**
         * Both counts default to 0 when never set, and that looks the same as a real count of
         * zero.
         */
        private int today_view_count;
        private int total_view_count;
        /**
         * Null rather than empty if never set; check for null before iterating.
         */
        private List<HistoryViewListBean> historyViewList;

        public int getToday_view_count() {
            return today_view_count;
        }

        public void setToday_view_count(int today_view_count) {
            this.today_view_count = today_view_count;
        }

        public int getTotal_view_count() {
            return total_view_count;
        }

        public void setTotal_view_count(int total_view_count) {
            this.total_view_count = total_view_count;
        }

        public List<HistoryViewListBean> getHistoryViewList() {
            return historyViewList;
        }

        public void setHistoryViewList(List<HistoryViewListBean> historyViewList) {
            this.historyViewList = historyViewList;
        }

        /**
         * One record entry. The date and the description are plain strings, and nothing here
         * parses or checks their format.
         */
        public static class HistoryViewListBean {

            private String view_date;
            private String view_desc;

            public String getView_date() {
                return view_date;
            }

            public void setView_date(String view_date) {
                this.view_date = view_date;
            }

            public String getView_desc() {
                return view_desc;
            }

            public void setView_desc(String view_desc) {
                this.view_desc = view_desc;
            }
        }
    }
}
