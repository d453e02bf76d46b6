/*
 * Holds one recommended article's id, title, text, main image and creation time as a Serializable
 * value with getters only.
 */
package wj.retroaction.app.activity.module.discover.bean;

import java.io.Serializable;
import java.util.Date;

/** A recommended article of the discover feed. */
public class AiTuiListObj implements Serializable {
    private int id;
    private String title;
    private String content;
    private String mainImg;
    private Date createdAt;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMainImg() {
        return mainImg;
    }

    public Date getCreatedAt() {
        return createdAt;
    }
}
