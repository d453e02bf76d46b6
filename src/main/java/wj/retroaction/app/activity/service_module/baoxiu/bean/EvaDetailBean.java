/*
 * Models a nested evaluation detail: the top level holds a currentTime stamp, an ObjBean and four
 * untyped Object fields; ObjBean holds an update time, a person name and an
 * EvaluationLabelMapBean; and that map holds five lists of StarsBean named stars1 to stars5. All
 * of these classes are plain getter and setter holders, so reading a label means walking getObj,
 * then getEvaluationLabelMap, then one of the getStars methods, checking each step for null.
 */
package wj.retroaction.app.activity.service_module.baoxiu.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class EvaDetailBean extends BaseBean {

    private long currentTime;
    private ObjBean obj;
    /**
     * menu_name, type, des and remarks are declared as Object, so callers get back whatever was
     * stored and must check its runtime type before casting.
     */
    private Object menu_name;
    private Object type;
    private Object des;
    private Object remarks;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public Object getMenu_name() {
        return menu_name;
    }

    public void setMenu_name(Object menu_name) {
        this.menu_name = menu_name;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getDes() {
        return des;
    }

    public void setDes(Object des) {
        this.des = des;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    /**
     * Static nested, so an ObjBean can be created and used without an EvaDetailBean instance.
     */
    public static class ObjBean {

        private String update_time;
        /**
         * Null until set; callers must check it before asking for any stars list.
         */
        private EvaluationLabelMapBean evaluationLabelMap;
        private String supplier_person_name;

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public EvaluationLabelMapBean getEvaluationLabelMap() {
            return evaluationLabelMap;
        }

        public void setEvaluationLabelMap(EvaluationLabelMapBean evaluationLabelMap) {
            this.evaluationLabelMap = evaluationLabelMap;
        }

        public String getSupplier_person_name() {
            return supplier_person_name;
        }

        public void setSupplier_person_name(String supplier_person_name) {
            this.supplier_person_name = supplier_person_name;
        }

        public static class EvaluationLabelMapBean {
            /**
             * Five separate list fields rather than one indexed collection, so code that picks a
             * list by number has to branch to the matching getter, e.g. 3 goes to getStars3; any
             * of the lists may be null or empty.
             */
            private List<StarsBean> stars1;
            private List<StarsBean> stars2;
            private List<StarsBean> stars3;
            private List<StarsBean> stars4;
            private List<StarsBean> stars5;

            public List<StarsBean> getStars1() {
                return stars1;
            }

            public void setStars1(List<StarsBean> stars1) {
                this.stars1 = stars1;
            }

            public List<StarsBean> getStars2() {
                return stars2;
            }

            public void setStars2(List<StarsBean> stars2) {
                this.stars2 = stars2;
            }

            public List<StarsBean> getStars3() {
                return stars3;
            }

            public void setStars3(List<StarsBean> stars3) {
                this.stars3 = stars3;
            }

            public List<StarsBean> getStars4() {
                return stars4;
            }

            public void setStars4(List<StarsBean> stars4) {
                this.stars4 = stars4;
            }

            public List<StarsBean> getStars5() {
                return stars5;
            }

            public void setStars5(List<StarsBean> stars5) {
                this.stars5 = stars5;
            }

            /**
             * Holds one label: an id and a name as text and a score as int.
             */
            public static class StarsBean {

                private String label_id;
                private String label_name;
                /**
                 * label_score is a primitive int, so a label whose score was never set reports 0.
                 */
                private int label_score;

                public String getLabel_id() {
                    return label_id;
                }

                public void setLabel_id(String label_id) {
                    this.label_id = label_id;
                }

                public int getLabel_score() {
                    return label_score;
                }

                public void setLabel_score(int label_score) {
                    this.label_score = label_score;
                }

                public String getLabel_name() {
                    return label_name;
                }

                public void setLabel_name(String label_name) {
                    this.label_name = label_name;
                }
            }
        }
    }
}
