package wj.retroaction.app.activity.bean;

import java.io.Serializable;

/** The older screens' base of a bean the server sends (kept in the store or passed in intents). */
public class BaseBean implements Serializable {
    /**
     * This fixes the version for this class only; a subclass without its own serialVersionUID gets
     * a computed one.
     */
    private static final long serialVersionUID = 1L;
}
