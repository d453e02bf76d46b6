/*
 * Holds the labels chosen on the repair type screens: four name/type pairs for question, area,
 * type and project, plus the free question text. Instances are built either empty and filled
 * through setters, or all at once through the nine-argument constructor. No method here checks the
 * values or links them to each other.
 */
package wj.retroaction.activity.app.service_module.baoxiu.bean;

import java.io.Serializable;

/**
 * 报修页面的类型界面
 */
public class RepairTypeBean implements Serializable {

    /**
     * Each label group pairs a display name with a type value; the two are set independently, so
     * nothing keeps them in step.
     */
    private String question_label_name;
    private String question_label_type;
    /**
     * Free text of the question, the only field that is not part of a name/type pair.
     */
    private String question_content;
    private String area_label_name;//区域
    private String area_label_type;
    private String type_label_name;//类型
    private String type_label_type;
    private String project_label_name;//项目
    private String project_label_type;
    /**
     * Leaves every field null until the setters fill them.
     */
    public RepairTypeBean(){

    }
    /**
     * Arguments run type before name for each group, in the order question, area, type, project,
     * with question_content last. This differs from the field order, so swapping two string
     * arguments still compiles but stores values in the wrong fields.
     */
    public RepairTypeBean(String question_label_type, String question_label_name,
                          String area_label_type, String area_label_name,
                          String type_label_type, String type_label_name,
                          String project_label_type, String project_label_name,
                          String question_content) {
        // Straight copies with no checks, so null arguments leave those fields null.
        this.question_label_type = question_label_type;
        this.question_label_name = question_label_name;
        this.question_content = question_content;
        this.area_label_type = area_label_type;
        this.area_label_name = area_label_name;
        this.type_label_type = type_label_type;
        this.type_label_name = type_label_name;
        this.project_label_type = project_label_type;
        this.project_label_name = project_label_name;
    }
    public String getQuestion_label_type() {
        return question_label_type;
    }

    public void setQuestion_label_type(String question_label_type) {
        this.question_label_type = question_label_type;
    }

    public String getQuestion_label_name() {
        return question_label_name;
    }

    public void setQuestion_label_name(String question_label_name) {
        this.question_label_name = question_label_name;
    }

    public String getQuestion_content() {
        return question_content;
    }

    public void setQuestion_content(String question_content) {
        this.question_content = question_content;
    }

    public String getArea_label_type() {
        return area_label_type;
    }

    public void setArea_label_type(String area_label_type) {
        this.area_label_type = area_label_type;
    }

    public String getArea_label_name() {
        return area_label_name;
    }

    public void setArea_label_name(String area_label_name) {
        this.area_label_name = area_label_name;
    }

    public String getType_label_type() {
        return type_label_type;
    }

    public void setType_label_type(String type_label_type) {
        this.type_label_type = type_label_type;
    }

    public String getType_label_name() {
        return type_label_name;
    }

    public void setType_label_name(String type_label_name) {
        this.type_label_name = type_label_name;
    }

    public String getProject_label_type() {
        return project_label_type;
    }

    public void setProject_label_type(String project_label_type) {
        this.project_label_type = project_label_type;
    }

    public String getProject_label_name() {
        return project_label_name;
    }

    public void setProject_label_name(String project_label_name) {
        this.project_label_name = project_label_name;
    }

}
