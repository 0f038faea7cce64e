/**
 * Bundles a stakeout scenario with a printable description built once in the constructor. The
 * scenario holds a name, a company and the expected employees. The description is drawn from the
 * company's streams, its check-in events and the expected list, and stays fixed text afterwards.
 */
public class CyberPoliceAgentTestCase
  {
    private String name;
    private String description;
    private Company company;
    private Employee [] expectedCriminals;

    public CyberPoliceAgentTestCase (String name, 
				     Company company, 
				     Employee [] expectedCriminals)
    {
      this.name = name;
      this.company = company;
      this.expectedCriminals = expectedCriminals;
      // Must run last, because setUpDescription reads company and expectedCriminals, which would
      // still be null if it ran earlier.
      this.description = setUpDescription ();
    }

    public String getName ()
    {
      return this.name;
    }
		
    public String getDescription ()
    {
      return this.description;
    }

    public Company getCompany ()
    {
      return this.company;
    }

    public Employee [] getExpectedCriminals ()
    {
      return this.expectedCriminals;
    }

    public String describeExpectedCriminals ()
    {
      // A null and an empty expected list print the same line.
      if (this.expectedCriminals == null)
	return "There are no expected criminals\n";

      if (this.expectedCriminals.length == 0)
	return "There are no expected criminals\n";

      StringBuffer sb = new StringBuffer ();
      for (int i = 0; i < this.expectedCriminals.length; ++i)
	sb.append ("* " + this.expectedCriminals [i].getName () + "\n");
      return sb.toString ();
    }

    public String describeLegalByteStreams ()
    {
      CompanyByteStream [] streams = this.company.getLegalByteStreams ();
      // Null and empty stream arrays print different placeholders, unlike the expected-criminals
      // text.
      if (streams == null)
	return "None -- a null array is passed\n";

      if (streams.length == 0)
	return "None -- an empty array is passed\n";

      StringBuffer sb = new StringBuffer ();
      for (int i = 0; i < streams.length; ++i)
	{
	  CompanyByteStream stream = streams [i];
	  sb.append (stream.toString () + "\n");
	}
      return sb.toString ();
    }

    public String describeCheckinEvents ()
    {
      // The company must be a CompanyImpl; any other Company type makes this cast throw
      // ClassCastException, which aborts the constructor.
      return ((CompanyImpl)this.company).getPrintableListOfEvents ();
    }

    protected String setUpDescription ()
    {
      StringBuffer buf = new StringBuffer ();
      // Sections appear as company name, approved streams, check-in events, then expected
      // criminals, each under an underlined heading with blank lines between them.
      buf.append ("COMPANY: " + this.company.getName () + "\n");
      buf.append ("\n");
      buf.append ("LEGAL BYTE STREAMS\n");
      buf.append ("==================\n");
      buf.append (describeLegalByteStreams ());
      buf.append ("\n");
      buf.append ("CHECKIN EVENTS\n");
      buf.append ("==============\n");
      buf.append (describeCheckinEvents ());
      buf.append ("\n");
      buf.append ("EXPECTED CRIMINALS\n");
      buf.append ("==================\n");

      buf.append (describeExpectedCriminals ());
      return buf.toString ();
    }
  }
