/*
 * Holds one event name mapped to the sound variable that plays it, with a time string and an
 * integer pitch. It is Serializable, so tables of these can be written to files and read back with
 * object streams.
 */
package business;

import java.io.Serializable;

public class EventSoundMapping implements Serializable
{
 private String sEventName;
 private String sSoundVariable;
 private String sTime;
 private int iPitch; 
 
 public EventSoundMapping(String sEventName,String sSoundVariable,String sTime,int iPitch)
 {
  this.sEventName=sEventName;
  this.sSoundVariable=sSoundVariable;
  this.sTime=sTime;
  this.iPitch=iPitch;
 }
 
 /**
  * Leaves all three strings null and the pitch at zero.
  */
 public EventSoundMapping()
 {	 
  iPitch=0;
 }
 
 public String getEventName()
 {
  return sEventName;	 
 }
 
 public void setEventName(String sEventName)
 {
  this.sEventName=sEventName;	 
 }
 
 public String getSoundVariable()
 {
  return sSoundVariable;	 
 }
 
 public void setSoundVariable(String sSoundVariable)
 {
  this.sSoundVariable=sSoundVariable;
 }
 
 public String getTime()
 {
  return sTime;	 
 }
 
 public void setTime(String sTime)
 {
  this.sTime=sTime;	 
 }
 
 public int getPitch()
 {
  return iPitch;	 
 }
 
 public void setPitch(int iPitch)
 {
  this.iPitch=iPitch;
 }
}
