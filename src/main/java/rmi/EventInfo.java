package rmi;

import java.io.Serializable;

/**
 * Serializable so it can be passed by value through the RMI receiveEvent calls. Any field may be
 * null.
 */
public class EventInfo implements Serializable
{
    private String sEventName=null;
    private boolean bActivity=false;
    private String sActivityType=null; //This Could Be BEGIN OR END
    /**
     * Boxed so that an event can carry no data at all.
     */
    private Integer objData=null; // This data field is within each event .

    public EventInfo(String sEventName,boolean bActivity,String sActivityType,Integer objData)
    {
        this.sEventName=sEventName;
        this.bActivity=bActivity;
        this.sActivityType=sActivityType;
        this.objData=objData;
    }

    /**
     * Leaves the names and data null and the activity flag false until the setters are called.
     */
    public EventInfo()
    {

    }

    /**
     * @return the sEventName
     */
    public String getEventName()
    {
        return sEventName;

    }
    /**
     * @param sEventName the sEventName to set
     */
    public void setEventName(String sEventName)
    {
        this.sEventName = sEventName;
    }
    /**
     * @return the objData
     */
    public Integer getData()
    {
        return objData;
    }
    /**
     * @param objData the objData to set
     */
    public void setData(Integer objData)
    {
        this.objData = objData;
    }
    /**
     * @return the bActivity
     */
    public boolean isActivity()
    {
        return bActivity;
    }
    /**
     * @param activity the bActivity to set
     */
    public void setActivity(boolean activity)
    {
        bActivity = activity;
    }
    /**
     * @return the sActivityType
     */
    public String getActivityType()
    {
        return sActivityType;

    }
    /**
     * @param activityType the sActivityType to set
     */
    public void setActivityType(String activityType)
    {
        sActivityType = activityType;
    }


}
