/*
 * Holds a left and right text pair, top and bottom divider flags, a star flag and an evaluation
 * level for one display row. The six-argument constructor is the only one, so every instance must
 * be built with all six values. Setters can change the values afterwards.
 */
package wj.retroaction.app.activity.bean;

public class CleanItem
{
    /**
     * These initial values are always replaced, because the only constructor assigns every field.
     */
    private String rightText="";
    private String leftText="";
    private boolean isShowTopDivider=false;
    private boolean isShowBootemDivider=false;
    private boolean isShowStart=false;
    private Integer evaluateLevel=1;

    public String getRightText()
    {
        return rightText;
    }

    public void setRightText(String rightText)
    {
        this.rightText = rightText;
    }

    public String getLeftText()
    {
        return leftText;
    }

    public void setLeftText(String leftText)
    {
        this.leftText = leftText;
    }

    /**
     * Reads the JavaBeans property showTopDivider; setShowTopDivider below writes it.
     */
    public boolean isShowTopDivider()
    {
        return isShowTopDivider;
    }

    public Integer getEvaluateLevel()
    {
        return evaluateLevel;
    }

    public void setEvaluateLevel(Integer evaluateLevel)
    {
        this.evaluateLevel = evaluateLevel;
    }

    public void setShowTopDivider(boolean showTopDivider)
    {
        isShowTopDivider = showTopDivider;
    }

    public boolean isShowBootemDivider()
    {
        return isShowBootemDivider;
    }

    public void setShowBootemDivider(boolean showBootemDivider)
    {
        isShowBootemDivider = showBootemDivider;
    }

    public boolean isShowStart()
    {
        return isShowStart;
    }

    public void setShowStart(boolean showStart)
    {
        isShowStart = showStart;
    }

    /**
     * Parameters come in the order top divider, bottom divider, star, left text, right text,
     * level, which differs from the field order, so callers must match this order. evaluateLevel
     * is boxed, so a null passed here is stored and later returned by getEvaluateLevel.
     */
    public CleanItem(boolean isShowTopDivider, boolean isShowBootemDivider, boolean isShowStart, String leftText,String rightText, Integer evaluateLevel)
    {
        this.rightText = rightText;
        this.leftText = leftText;
        this.isShowTopDivider = isShowTopDivider;
        this.isShowBootemDivider = isShowBootemDivider;
        this.isShowStart = isShowStart;
        this.evaluateLevel = evaluateLevel;
    }
}
