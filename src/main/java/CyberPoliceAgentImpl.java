/*
 * Flags employees whose checked-in stream matches none of the company's approved streams.
 * performStakeOut first stores a SHA-256 based code on every approved stream. It then stores one
 * for each check-in stream and tests membership through equals, which compares those codes.
 */
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class CyberPoliceAgentImpl implements CyberPoliceAgent
{
  public Employee[] performStakeOut (Company company)
  {
    CompanyByteStream [] legalByteStreams = company.getLegalByteStreams ();
    for (int i = 0; i < legalByteStreams.length; ++i)
      setSecurityCode (legalByteStreams [i]);
    List legalList = Arrays.asList (legalByteStreams);

    List criminals = new ArrayList ();
    for (Iterator i = company.getCheckinEvents (); i.hasNext ();)
      {
	CheckinEvent event = (CheckinEvent)i.next ();
	setSecurityCode (event.getByteStream ());
	// Employees are added in check-in order, once per illegal check-in, so one employee can appear
	// more than once; no flagged check-ins yields an empty array.
	if (legalList.contains (event.getByteStream ()) == false)
	  criminals.add (event.getEmployee ());
      }
    return (Employee [])criminals.toArray (new Employee [criminals.size ()]);
  }

  private void setSecurityCode (CompanyByteStream stream)
  {
    // A fresh algorithm per stream keeps each digest covering that one stream's bytes only.
    stream.setSecurityCode (stream.calculateSecurityCode (new SecurityCodeAlgorithmImpl ()));
  }

  /**
   * A SHA-256 digest of all chunks fed, so the code does not depend on chunk boundaries.
   */
  public class SecurityCodeAlgorithmImpl implements SecurityCodeAlgorithm
  {
    private final MessageDigest digest;

    public SecurityCodeAlgorithmImpl ()
    {
      try
	{
	  this.digest = MessageDigest.getInstance ("SHA-256");
	}
      catch (NoSuchAlgorithmException e)
	{
	  // SHA-256 is a required algorithm on Java platforms, so this wrap is not expected to fire.
	  throw new IllegalStateException (e);
	}
    }

    public void feedData (byte [] data)
    {
      this.digest.update (data);
    }

    public String getSecurityCode ()
    {
      return convertBytesToString (this.digest.digest ());
    }

    protected String convertBytesToString (byte [] data)
    {
      return Utils.byteArrayToString (data);
    }
  }
}
