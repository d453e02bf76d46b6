/*
 * Holds one follow-up entry on a repair record: the record it belongs to through repairsId, who
 * responded, the response text, the record state before the response and the response time. Every
 * field starts non-null, and each accessor reads or writes its field directly.
 */
package wj.retroaction.app.activity.bean;

public class RepairsFollowBean extends BaseBean
{
	private static final long	serialVersionUID = -2818541223174414778L;
	private Integer				id = 0;				// id
	private Integer				repairsId = 0;		// 报修记录Id(报修列表ID)
	private String				serviceMan = "";	// 客服名称
	private Integer				states = 0;			// 响应内容发生之前报修记录状态（主要用于接口）
	private String				responseContent = "";	// 客服响应内容
	/**
	 * A boxed Double with a zero default; getCreateTime returns null only after
	 * setCreateTime(null), and unboxing that null throws NullPointerException.
	 */
	private Double				createTime = new Double(0);	// 响应时间

	public Integer getId()
	{
		return id;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}

	public Integer getRepairsId()
	{
		return repairsId;
	}

	public void setRepairsId(Integer repairsId)
	{
		this.repairsId = repairsId;
	}

	public String getServiceMan()
	{
		return serviceMan;
	}

	public void setServiceMan(String serviceMan)
	{
		this.serviceMan = serviceMan;
	}

	public Integer getStates()
	{
		return states;
	}

	public void setStates(Integer states)
	{
		this.states = states;
	}

	public String getResponseContent()
	{
		return responseContent;
	}

	public void setResponseContent(String responseContent)
	{
		this.responseContent = responseContent;
	}

	public Double getCreateTime()
	{
		return createTime;
	}

	public void setCreateTime(Double createTime)
	{
		this.createTime = createTime;
	}
}
