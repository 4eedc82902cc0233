/*
 * Lists the names of the instruments the default MIDI synthesizer offers, opening the synthesizer
 * only long enough to fetch them.
 */
package business;

import java.util.Vector;

import javax.sound.midi.Instrument;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Synthesizer;

public class InstrumentLoader
 {
 private Synthesizer objSynth=null;
 private Instrument objInstruments[]=new Instrument[0];
 
 public InstrumentLoader()
 {
  try
  {
   objSynth=MidiSystem.getSynthesizer();
   objSynth.open();
  }
  catch(MidiUnavailableException mue)
  {
   mue.printStackTrace();
   System.out.println("MIDI EXCEPTION ");
  }
  
  // If no synthesizer could be obtained, the array stays empty, so loadInstrumentNames returns an
  // empty Vector.
  if(objSynth!=null)
  {
   objInstruments=objSynth.getAvailableInstruments();
   objSynth.close();
  }
 }
 
 public Vector loadInstrumentNames()
 {
  Vector vInstrument=new Vector();
  
  for(int iLoop=0;iLoop<objInstruments.length;iLoop++)
  {
   vInstrument.add(objInstruments[iLoop].getName().trim());	  
  }
  return vInstrument;
 }
 
 }
