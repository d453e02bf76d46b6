package wj.retroaction.app.activity.service_module.compact.bean;

import java.util.List;

/**
 * What the contract-pages screen shows, passed to it as JSON: the page images, the title, and the
 * contract and e-mail the send button uses.
 */
public class CompactPDFBean {

    /**
     * Null until set; check it before iterating.
     */
    private List<String> images;
    private String contractId;
    private String email;
    private String title;
    /**
     * A primitive, so it stays false when never set.
     */
    private boolean showRight;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowRight() {
        return showRight;
    }

    public void setShowRight(boolean showRight) {
        this.showRight = showRight;
    }
}
