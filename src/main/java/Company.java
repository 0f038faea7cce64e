/*
 * Gives a stakeout a company's name, approved streams and check-in events.
 */
import java.util.Iterator;

public interface Company
{
  public CompanyByteStream [] getLegalByteStreams ();
  public Iterator getCheckinEvents ();

  public String getName ();
}
