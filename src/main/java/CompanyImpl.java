/*
 * Stores a company's name, approved byte streams and check-in events. The events are copied into a
 * list, so each getCheckinEvents call yields a fresh iterator from the start. The approved array
 * is returned as is, so a caller that sets security codes on its elements changes this company's
 * streams.
 */
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CompanyImpl implements Company
{
  private final String name;
  private final CompanyByteStream [] legalByteStreams;
  private List checkinEvents;
  private Iterator checkinEventsIterator;

  public CompanyImpl (String name, 
		      CompanyByteStream [] legalByteStreams, 
		      CheckinEvent [] checkinEvents)
  {
    this.name = name;
    this.legalByteStreams = legalByteStreams;

    this.checkinEvents = new ArrayList (checkinEvents.length);
    for (int i = 0; i < checkinEvents.length; ++i)
      this.checkinEvents.add (checkinEvents [i]);
    this.checkinEventsIterator = this.checkinEvents.iterator ();
  }

  public CompanyByteStream [] getLegalByteStreams ()
  {
    return this.legalByteStreams;
  }

  public Iterator getCheckinEvents ()
  {
    return this.checkinEvents.iterator ();
  }

  public String getName ()
  {
    return this.name;
  }

  public String getPrintableListOfEvents ()
  {
    // An empty event list prints a placeholder line instead of nothing.
    if (this.checkinEvents.size () == 0)
      return "None -- an empty array is passed\n";

    StringBuffer sb = new StringBuffer ();
    for (Iterator i = this.checkinEvents.iterator (); i.hasNext ();)
      sb.append (i.next ().toString () + "\n");
    return sb.toString ();
  }
}
